/*
 * Orders SlidingPercentile.Sample objects through one of two SlidingPercentile comparison methods.
 * Both arguments are cast before the switch, so a wrong type fails whatever the selector is.
 */
package androidx.media3.exoplayer.upstream;

import java.util.Comparator;

public final class o0O0o0 implements Comparator {
    // Selects which comparison is used.
    public final int O0oO0o;

    public o0O0o0(int i) {
        this.O0oO0o = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SlidingPercentile.Sample sample = (SlidingPercentile.Sample) obj;
        SlidingPercentile.Sample sample2 = (SlidingPercentile.Sample) obj2;
        // Selector 0 uses o0O0o0, and any other value uses O0oO0o.
        switch (this.O0oO0o) {
            case 0:
                return SlidingPercentile.o0O0o0(sample, sample2);
            default:
                return SlidingPercentile.O0oO0o(sample, sample2);
        }
    }
}
