/*
 * Consumes a value by handing it to SampleQueue.O0oO0o or SpannedData.O0oO0o, depending on the
 * selector. Selector 0 needs a SampleQueue.SharedSampleMetadata, or the cast fails, while any
 * other selector passes the value on uncast.
 */
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Consumer;

public final class l1Il1I implements Consumer {
    // Selects which method consumes the value.
    public final int O0oO0o;

    public l1Il1I(int i) {
        this.O0oO0o = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.O0oO0o) {
            case 0:
                SampleQueue.O0oO0o((SampleQueue.SharedSampleMetadata) obj);
                return;
            default:
                SpannedData.O0oO0o(obj);
                return;
        }
    }
}
