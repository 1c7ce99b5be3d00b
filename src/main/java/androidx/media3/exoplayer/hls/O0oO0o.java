/*
 * Runnable holding an HlsSampleStreamWrapper that, when run, calls one of two static wrapper
 * methods chosen by type.
 */
package androidx.media3.exoplayer.hls;

public final class O0oO0o implements Runnable {
    // Selects which wrapper callback this runnable forwards to.
    public final int type;
    public final HlsSampleStreamWrapper wrapper;

    public O0oO0o(HlsSampleStreamWrapper wrapper, int type) {
        this.type = type;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        // Type 0 calls o0O0o0, and every other value, not just 1, calls O0oO0o.
        switch (this.type) {
            case 0:
                HlsSampleStreamWrapper.o0O0o0(this.wrapper);
                return;
            default:
                HlsSampleStreamWrapper.O0oO0o(this.wrapper);
                return;
        }
    }
}
