/*
 * Bundles a numeric kind with two captured objects into one callback that the media library's
 * listener sets and track selector can call. Each interface method casts the captured target and
 * argument to the types the kind implies and forwards them, with the call's own arguments, to a
 * static helper on DefaultTrackSelector or DefaultAnalyticsCollector. The kind fixed at
 * construction must match both the interface the instance is handed to and the runtime types of
 * the captured objects, since a mismatch shows up only as a ClassCastException when the callback
 * fires.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.example.cmsplayer.CmsCategory;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;

import java.util.ArrayList;
import java.util.List;

public final class DispatchingCallback implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, SingleArgFunction {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameters arrive as target, argument, kind, so callers must pass the kind last even though
     * it is stored first.
     */
    public DispatchingCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        int kind = this.kind;
        Object arg = this.argument;
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.target;
        switch (kind) {
            case 11:
                return DefaultTrackSelector.O00oO0(parameters, (int[]) arg, rendererIndex, trackGroup, formatSupport);
            default:
                return DefaultTrackSelector.I1lI1l(parameters, (String) arg, rendererIndex, trackGroup, formatSupport);
        }
    }

    @Override
    public void invoke_2(Object listener) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.argument, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) this.target, (Player.Commands) this.argument, (AnalyticsListener) listener);
                return;
            case 3:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.target, (AudioAttributes) this.argument, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.k((AnalyticsListener.EventTime) this.target, (Metadata) this.argument, (AnalyticsListener) listener);
                return;
            case 5:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) this.target, (Tracks) this.argument, (AnalyticsListener) listener);
                return;
            case 6:
                DefaultAnalyticsCollector.e((AnalyticsListener.EventTime) this.target, (List) this.argument, (AnalyticsListener) listener);
                return;
            case 7:
                DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) this.target, (DeviceInfo) this.argument, (AnalyticsListener) listener);
                return;
            case 8:
                DefaultAnalyticsCollector.I1lI1l((AnalyticsListener.EventTime) this.target, (VideoSize) this.argument, (AnalyticsListener) listener);
                return;
            case 9:
                DefaultAnalyticsCollector.I1oI1o((AnalyticsListener.EventTime) this.target, (CueGroup) this.argument, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.o0O0o0O0((AnalyticsListener.EventTime) this.target, (TrackSelectionParameters) this.argument, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public void invoke(Object listener, FlagSet events) {
        DefaultAnalyticsCollector.O0oO0oO((DefaultAnalyticsCollector) this.target, (Player) this.argument, (AnalyticsListener) listener, events);
    }
}
