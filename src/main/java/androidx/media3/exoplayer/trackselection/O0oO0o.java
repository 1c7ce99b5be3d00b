/*
 * Compares pairs for DefaultTrackSelector by forwarding to a per-type method. Selectors 0, 1 and 2
 * compare Lists with the audio, video and text compareSelections. Selector 3 compares two
 * VideoTrackInfo objects with o0O0o0, and any other value compares them with O0oO0o.
 */
package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;
import java.util.List;

public final class O0oO0o implements Comparator {
    // Selects which comparison is used.
    public final int O0oO0o;

    public O0oO0o(int i) {
        this.O0oO0o = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must have the type the selector expects, so passing a List to selector 3
        // throws ClassCastException.
        switch (this.O0oO0o) {
            case 0:
                return DefaultTrackSelector.AudioTrackInfo.compareSelections((List) obj, (List) obj2);
            case 1:
                return DefaultTrackSelector.VideoTrackInfo.compareSelections((List) obj, (List) obj2);
            case 2:
                return DefaultTrackSelector.TextTrackInfo.compareSelections((List) obj, (List) obj2);
            case 3:
                return DefaultTrackSelector.VideoTrackInfo.o0O0o0((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            default:
                return DefaultTrackSelector.VideoTrackInfo.O0oO0o((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
        }
    }
}
