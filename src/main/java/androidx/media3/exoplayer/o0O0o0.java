/*
 * ListenerSet.Event carrying one boolean, which it forwards with each Player.Listener to one of
 * three static methods picked by type.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class o0O0o0 implements ListenerSet.Event {
    // Selects which player callback this event forwards to.
    public final int type;
    public final boolean flag;

    public o0O0o0(boolean flag, int type) {
        this.type = type;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        Player.Listener listener2 = (Player.Listener) listener;
        // Types 0 and 1 go to ExoPlayerImpl methods, while type 2 and any other value go to
        // ComponentListener.l11I1l with the same flag.
        switch (this.type) {
            case 0:
                ExoPlayerImpl.I11l1I(this.flag, listener2);
                return;
            case 1:
                ExoPlayerImpl.O0ol1I(this.flag, listener2);
                return;
            default:
                ExoPlayerImpl.ComponentListener.l11I1l(this.flag, listener2);
                return;
        }
    }
}
