/*
 * Runnable that carries a ForwardingEventListener, a Pair and a MediaLoadData, and on run forwards
 * all three to one of two static ForwardingEventListener methods.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaLoadData;

public final class l1I1l1I1 implements Runnable {
    // Selects which listener callback this runnable forwards to.
    public final int type;
    public final MediaSourceList.ForwardingEventListener listener;
    public final Pair pair;
    public final MediaLoadData mediaLoadData;

    public l1I1l1I1(MediaSourceList.ForwardingEventListener listener, Pair pair, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.listener = listener;
        this.pair = pair;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        // Type 0 reaches I1lI1l and every other value reaches I1lO0o. Both receive the same three
        // fields in the same order.
        switch (this.type) {
            case 0:
                MediaSourceList.ForwardingEventListener.I1lI1l(this.listener, this.pair, this.mediaLoadData);
                return;
            default:
                MediaSourceList.ForwardingEventListener.I1lO0o(this.listener, this.pair, this.mediaLoadData);
                return;
        }
    }
}
