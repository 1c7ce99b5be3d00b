/*
 * Adapts a Predicate call to one of two static filters in
 * DefaultHttpDataSource.NullFilteringHeadersMap, chosen per instance by type.
 */
package androidx.media3.datasource;

import java.util.Map;

import unnamed.Predicate;

public final class O0oO0o implements Predicate {
    // Selects which header filter this instance applies.
    public final int type;

    public O0oO0o(int type) {
        this.type = type;
    }

    @Override
    public final boolean apply(Object input) {
        // Type 0 tests a Map.Entry, and every other value tests a String, so an input of the other
        // kind throws ClassCastException.
        switch (this.type) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.o0O0o0((Map.Entry) input);
            default:
                return DefaultHttpDataSource.NullFilteringHeadersMap.O00oO0((String) input);
        }
    }
}
