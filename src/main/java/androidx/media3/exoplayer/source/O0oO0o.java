/*
 * Supplies a value on demand by calling one of four
 * DefaultMediaSourceFactory.DelegateFactoryLoader methods with a stored object and
 * DataSource.Factory. The stored object must be a Class for selectors 0 to 2 and a
 * DelegateFactoryLoader for any other selector, or get() throws ClassCastException.
 */
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DataSource;

import unnamed.se0;

public final class O0oO0o implements se0 {
    // Selects which loader method supplies the value.
    public final int O0oO0o;
    public final Object o0O0o0;
    public final DataSource.Factory O00oO0;

    public O0oO0o(Object obj, DataSource.Factory factory, int i) {
        this.O0oO0o = i;
        this.o0O0o0 = obj;
        this.O00oO0 = factory;
    }

    @Override
    public final Object get() {
        int i = this.O0oO0o;
        DataSource.Factory factory = this.O00oO0;
        Object obj = this.o0O0o0;
        // Nothing is cached here, so each get() call repeats the delegate call with the same
        // object and factory.
        switch (i) {
            case 0:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.l1Il1I((Class) obj, factory);
            case 1:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.o0O0o0((Class) obj, factory);
            case 2:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.O0oO0o((Class) obj, factory);
            default:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.o00O0o((DefaultMediaSourceFactory.DelegateFactoryLoader) obj, factory);
        }
    }
}
