/*
 * Declares a single conversion of an object into an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleSerializable {
    Bundle toBundle();
}
