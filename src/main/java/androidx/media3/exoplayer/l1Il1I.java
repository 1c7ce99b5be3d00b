/*
 * ListenerSet.Event holding an index and a payload, which it forwards with each Player.Listener to
 * one of three static ExoPlayerImpl methods.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class l1Il1I implements ListenerSet.Event {
    // Selects which player callback this event forwards to.
    public final int type;
    public final Object payload;
    public final int index;

    /**
     * The parameter order (index, type, payload) differs from the field order, so callers must
     * pass the index first.
     */
    public l1Il1I(int index, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        Player.Listener listener2 = (Player.Listener) listener;
        int i = this.type;
        int i2 = this.index;
        Object obj = this.payload;
        // Types 0 and 1 treat the payload as PlaybackInfo, while type 2 and any other value treat
        // it as MediaItem. The payload class must therefore agree with type.
        switch (i) {
            case 0:
                ExoPlayerImpl.I1l1o0O0((PlaybackInfo) obj, i2, listener2);
                return;
            case 1:
                ExoPlayerImpl.O0o0O0o0((PlaybackInfo) obj, i2, listener2);
                return;
            default:
                ExoPlayerImpl.o0O0o0O0((MediaItem) obj, i2, listener2);
                return;
        }
    }
}
