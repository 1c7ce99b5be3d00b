/*
 * Maps a CuesWithTiming to a result through one of two MergingCuesResolver methods: selector 0
 * uses o0O0o0 and any other uses O0oO0o. An input of any other type throws ClassCastException.
 */
package androidx.media3.exoplayer.text;

import androidx.media3.extractor.text.CuesWithTiming;

import unnamed.sp;

public final class O0oO0o implements sp {
    // Selects which resolver method maps the value.
    public final int O0oO0o;

    public O0oO0o(int i) {
        this.O0oO0o = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.O0oO0o) {
            case 0:
                return MergingCuesResolver.o0O0o0((CuesWithTiming) obj);
            default:
                return MergingCuesResolver.O0oO0o((CuesWithTiming) obj);
        }
    }
}
