/*
 * One object serves three callback roles for an ExoPlayerImpl: a PlaybackInfoUpdateListener, a
 * per-listener ListenerSet.Event and an IterationFinishedEvent that also receives a FlagSet. Each
 * role forwards to a different static ExoPlayerImpl method, passing the held player first.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class O00oO0 implements ExoPlayerImplInternal.PlaybackInfoUpdateListener, ListenerSet.Event,
        ListenerSet.IterationFinishedEvent {
    // Selects which player callback the single-listener event forwards to.
    public final int type;
    public final ExoPlayerImpl player;

    public O00oO0(ExoPlayerImpl player, int type) {
        this.type = type;
        this.player = player;
    }

    @Override
    public void invoke(Object listener) {
        Player.Listener listener2 = (Player.Listener) listener;
        switch (this.type) {
            // Only type 1 reaches O00oO0, and type 0 and any other value go to O0l1O0. The type
            // code has no effect on the other two callbacks.
            case 1:
                ExoPlayerImpl.O00oO0(this.player, listener2);
                return;
            default:
                ExoPlayerImpl.O0l1O0(this.player, listener2);
                return;
        }
    }

    @Override
    public void onPlaybackInfoUpdate(ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate) {
        // The update object is passed through unchanged.
        ExoPlayerImpl.O0lO0l(this.player, playbackInfoUpdate);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        // The flags are forwarded exactly as received.
        ExoPlayerImpl.o0Ol1I(this.player, (Player.Listener) listener, flags);
    }
}
