/*
 * Holds a ForwardingEventListener, a Pair and a type code as a Runnable, so that one of four
 * static ForwardingEventListener methods can run later on whichever thread executes it.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

public final class I1l1I1l1 implements Runnable {
    // Selects which listener callback this runnable forwards to.
    public final int type;
    public final MediaSourceList.ForwardingEventListener listener;
    public final Pair pair;

    public I1l1I1l1(MediaSourceList.ForwardingEventListener listener, Pair pair, int type) {
        this.type = type;
        this.listener = listener;
        this.pair = pair;
    }

    @Override
    public final void run() {
        // Types 0, 1 and 2 each pick their own method, and any other value, such as 3 or -1, falls
        // to l1Il1I. Listener and pair are passed through unchanged.
        switch (this.type) {
            case 0:
                MediaSourceList.ForwardingEventListener.o0Ol1I(this.listener, this.pair);
                break;
            case 1:
                MediaSourceList.ForwardingEventListener.O00oO0(this.listener, this.pair);
                break;
            case 2:
                MediaSourceList.ForwardingEventListener.O0ol1I(this.listener, this.pair);
                break;
            default:
                MediaSourceList.ForwardingEventListener.l1Il1I(this.listener, this.pair);
                break;
        }
    }
}
