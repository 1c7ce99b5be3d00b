/*
 * Wraps a PlaybackInfo and a type code as a ListenerSet.Event. Each Player.Listener the set
 * invokes then receives one of nine static ExoPlayerImpl callbacks with the same captured
 * PlaybackInfo.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class I1lI1l implements ListenerSet.Event {
    // Selects which player callback this event forwards to.
    public final int type;
    /**
     * Set once at construction and shared by every listener invocation of this event, so all
     * listeners receive the same object.
     */
    public final PlaybackInfo playbackInfo;

    public I1lI1l(PlaybackInfo playbackInfo, int type) {
        this.type = type;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object listener) {
        // The cast assumes the ListenerSet holds Player.Listener instances, and any other element
        // throws ClassCastException here.
        Player.Listener listener2 = (Player.Listener) listener;
        // Types 0 to 7 each map to their own method, while 8 and any out-of-range value fall to
        // o0O0o0.
        switch (this.type) {
            case 0:
                ExoPlayerImpl.I1lI1l(this.playbackInfo, listener2);
                return;
            case 1:
                ExoPlayerImpl.O0o0l1I1(this.playbackInfo, listener2);
                return;
            case 2:
                ExoPlayerImpl.l1Il1I(this.playbackInfo, listener2);
                return;
            case 3:
                ExoPlayerImpl.I1lO0o(this.playbackInfo, listener2);
                return;
            case 4:
                ExoPlayerImpl.l1IO0o(this.playbackInfo, listener2);
                return;
            case 5:
                ExoPlayerImpl.I1oI1o(this.playbackInfo, listener2);
                return;
            case 6:
                ExoPlayerImpl.I1o0I1(this.playbackInfo, listener2);
                return;
            case 7:
                ExoPlayerImpl.l1Ol1O(this.playbackInfo, listener2);
                return;
            default:
                ExoPlayerImpl.o0O0o0(this.playbackInfo, listener2);
                return;
        }
    }
}
