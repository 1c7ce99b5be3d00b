/*
 * A Runnable that carries a content-type string and two times to a renderer event dispatcher. run
 * sends them to the audio dispatcher when kind is 0 and to the video dispatcher for any other
 * kind. target is cast to match, so a mismatched dispatcher throws ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String tag;
    public final long timeMs;
    public final long elapsedMs;

    public EventDispatchTask(Object eventDispatcher, String contentType, long timeMs, long elapsedMs, int kind) {
        this.kind = kind;
        this.target = eventDispatcher;
        this.tag = contentType;
        this.timeMs = timeMs;
        this.elapsedMs = elapsedMs;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                AudioRendererEventListener.EventDispatcher.l1IO0o((AudioRendererEventListener.EventDispatcher) target, this.tag, this.timeMs, this.elapsedMs);
            }
            default -> {
                VideoRendererEventListener.EventDispatcher.O0oO0o((VideoRendererEventListener.EventDispatcher) target, this.tag, this.timeMs, this.elapsedMs);
            }
        }
    }
}
