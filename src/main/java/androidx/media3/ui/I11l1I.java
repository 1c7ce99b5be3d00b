/*
 * Tests a value with one of two SubtitleViewUtils predicates chosen by the selector: 0 uses o0O0o0
 * and any other value uses O0oO0o. The value is passed on uncast.
 */
package androidx.media3.ui;

import unnamed.g50;

public final class I11l1I implements g50 {
    // Selects which test is applied.
    public final int O0oO0o;

    public I11l1I(int i) {
        this.O0oO0o = i;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.O0oO0o) {
            case 0:
                return SubtitleViewUtils.o0O0o0(obj);
            default:
                return SubtitleViewUtils.O0oO0o(obj);
        }
    }
}
