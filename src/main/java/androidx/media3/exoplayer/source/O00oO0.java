/*
 * Wraps one of three static ProgressiveMediaPeriod methods as a Runnable bound to a single period,
 * chosen by the selector given at construction.
 */
package androidx.media3.exoplayer.source;

public final class O00oO0 implements Runnable {
    // Selects which period method is run.
    public final int O0oO0o;
    public final ProgressiveMediaPeriod o0O0o0;

    public O00oO0(ProgressiveMediaPeriod progressiveMediaPeriod, int i) {
        this.O0oO0o = i;
        this.o0O0o0 = progressiveMediaPeriod;
    }

    @Override
    public final void run() {
        int i = this.O0oO0o;
        ProgressiveMediaPeriod progressiveMediaPeriod = this.o0O0o0;
        // Selector 0 runs o00O0o and 1 runs o0O0o0, while any other value, such as 2 or -1, runs
        // O00oO0. An out-of-range selector still calls a method rather than failing.
        switch (i) {
            case 0:
                ProgressiveMediaPeriod.o00O0o(progressiveMediaPeriod);
                return;
            case 1:
                ProgressiveMediaPeriod.o0O0o0(progressiveMediaPeriod);
                return;
            default:
                ProgressiveMediaPeriod.O00oO0(progressiveMediaPeriod);
                return;
        }
    }
}
