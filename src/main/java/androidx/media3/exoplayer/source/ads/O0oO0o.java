/*
 * Binds an AdsMediaSource and its ComponentListener into a Runnable that calls one of two static
 * AdsMediaSource methods, chosen by the selector fixed at construction.
 */
package androidx.media3.exoplayer.source.ads;

public final class O0oO0o implements Runnable {
    // Selects which source method is run.
    public final int O0oO0o;
    public final AdsMediaSource o0O0o0;
    public final AdsMediaSource.ComponentListener O00oO0;

    public O0oO0o(AdsMediaSource adsMediaSource, AdsMediaSource.ComponentListener componentListener, int i) {
        this.O0oO0o = i;
        this.o0O0o0 = adsMediaSource;
        this.O00oO0 = componentListener;
    }

    @Override
    public final void run() {
        int i = this.O0oO0o;
        AdsMediaSource.ComponentListener componentListener = this.O00oO0;
        AdsMediaSource adsMediaSource = this.o0O0o0;
        // Selector 0 calls o0O0o0 and any other value calls O00oO0, both with the source first and
        // the listener second.
        switch (i) {
            case 0:
                AdsMediaSource.o0O0o0(adsMediaSource, componentListener);
                return;
            default:
                AdsMediaSource.O00oO0(adsMediaSource, componentListener);
                return;
        }
    }
}
