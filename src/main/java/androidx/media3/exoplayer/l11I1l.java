/*
 * ListenerSet.Event that carries old and new Player.PositionInfo plus an int, and passes all three
 * to ExoPlayerImpl.l11I1l for each listener.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class l11I1l implements ListenerSet.Event {
    /**
     * Unlike the sibling events, this int chooses no branch here and is forwarded as the first
     * argument.
     */
    public final int type;
    public final Player.PositionInfo newPosition;
    public final Player.PositionInfo oldPosition;

    public l11I1l(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int type) {
        this.type = type;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        Player.Listener listener2 = (Player.Listener) listener;
        int i = this.type;
        Player.PositionInfo positionInfo = this.oldPosition;
        Player.PositionInfo positionInfo2 = this.newPosition;
        // The argument order (type, old, new, listener) differs from the constructor's order (old,
        // new, type).
        ExoPlayerImpl.l11I1l(i, positionInfo, positionInfo2, listener2);
    }
}
