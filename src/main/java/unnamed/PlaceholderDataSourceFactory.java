/*
 * A media3 DataSource factory that returns the result of PlaceholderDataSource.o0O0o0() from each
 * createDataSource call.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.PlaceholderDataSource;

public final class PlaceholderDataSourceFactory implements DataSource.Factory {
    @Override // androidx.media3.datasource.DataSource.Factory
    public final DataSource createDataSource() {
        return PlaceholderDataSource.o0O0o0();
    }
}
