/*
 * ListenerSet.Event that delivers one of nine listener notifications to each Player.Listener and
 * carries its argument as an untyped payload. The type code picks both the static target, in
 * ExoPlayerImpl or its ComponentListener, and the class the payload is cast to. The two must be
 * set consistently at construction.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class o00O0o implements ListenerSet.Event {
    // Selects which player callback this event forwards to; the payload type depends on it.
    public final int type;
    /**
     * A payload that does not match the type surfaces only when invoke runs, as
     * ClassCastException, not when the event is built.
     */
    public final Object payload;

    public o00O0o(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        Player.Listener listener2 = (Player.Listener) listener;
        // Cases 0 to 2 call ExoPlayerImpl directly and cases 3 to 7 call ComponentListener. Type 8
        // and any out-of-range value expect a DeviceInfo. For example, type 7 with a VideoSize
        // payload reaches ComponentListener.l1Il1I.
        switch (this.type) {
            case 0:
                ExoPlayerImpl.l1I1l1I1((AudioAttributes) this.payload, listener2);
                return;
            case 1:
                ExoPlayerImpl.o0O0I1l1((TrackSelectionParameters) this.payload, listener2);
                return;
            case 2:
                ExoPlayerImpl.I1l1I1l1((MediaMetadata) this.payload, listener2);
                return;
            case 3:
                ExoPlayerImpl.ComponentListener.o00O0o((CueGroup) this.payload, listener2);
                return;
            case 4:
                // Here the payload is the ComponentListener itself rather than a data value.
                ExoPlayerImpl.ComponentListener.I11l1I((ExoPlayerImpl.ComponentListener) this.payload, listener2);
                return;
            case 5:
                ExoPlayerImpl.ComponentListener.O00oO0((Metadata) this.payload, listener2);
                return;
            case 6:
                // The cast is to a raw List, so element types are not checked here.
                ExoPlayerImpl.ComponentListener.o0O0o0((List) this.payload, listener2);
                return;
            case 7:
                ExoPlayerImpl.ComponentListener.l1Il1I((VideoSize) this.payload, listener2);
                return;
            default:
                ExoPlayerImpl.ComponentListener.I1lI1l((DeviceInfo) this.payload, listener2);
                return;
        }
    }
}
