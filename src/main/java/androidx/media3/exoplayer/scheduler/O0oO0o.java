/*
 * Wraps one of two static RequirementsWatcher.NetworkCallback methods as a Runnable bound to a
 * single callback. The selector and callback are set once in the constructor and only read in
 * run().
 */
package androidx.media3.exoplayer.scheduler;

public final class O0oO0o implements Runnable {
    // Selects which callback method is run.
    public final int O0oO0o;
    public final RequirementsWatcher.NetworkCallback o0O0o0;

    public O0oO0o(RequirementsWatcher.NetworkCallback networkCallback, int i) {
        this.O0oO0o = i;
        this.o0O0o0 = networkCallback;
    }

    @Override
    public final void run() {
        int i = this.O0oO0o;
        RequirementsWatcher.NetworkCallback networkCallback = this.o0O0o0;
        // Selector 0 runs o0O0o0, and any other value runs O0oO0o.
        switch (i) {
            case 0:
                RequirementsWatcher.NetworkCallback.o0O0o0(networkCallback);
                return;
            default:
                RequirementsWatcher.NetworkCallback.O0oO0o(networkCallback);
                return;
        }
    }
}
