/*
 * Runs an AdsMediaSource listener callback as a Runnable. For selector 0 the first field must be
 * an AdPrepareListener and the second a MediaSource.MediaPeriodId, and for any other selector a
 * ComponentListener and an AdPlaybackState.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.exoplayer.source.MediaSource;

public final class O00oO0 implements Runnable {
    // Selects which listener method is run.
    public final int O0oO0o;
    public final Object o0O0o0;
    public final Object O00oO0;

    public O00oO0(Object obj, Object obj2, int i) {
        this.O0oO0o = i;
        this.o0O0o0 = obj;
        this.O00oO0 = obj2;
    }

    @Override
    public final void run() {
        int i = this.O0oO0o;
        // The local names are swapped: obj holds the second field and obj2 holds the first.
        Object obj = this.O00oO0;
        Object obj2 = this.o0O0o0;
        switch (i) {
            case 0:
                AdsMediaSource.AdPrepareListener.o0O0o0((AdsMediaSource.AdPrepareListener) obj2, (MediaSource.MediaPeriodId) obj);
                return;
            default:
                AdsMediaSource.ComponentListener.O0oO0o((AdsMediaSource.ComponentListener) obj2, (AdPlaybackState) obj);
                return;
        }
    }
}
