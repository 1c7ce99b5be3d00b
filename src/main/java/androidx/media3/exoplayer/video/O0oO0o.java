/*
 * Delivers a video-size change or a processing error to a
 * CompositingVideoSinkProvider.VideoSinkImpl as a Runnable. The payload field is an Object that
 * must be a VideoSize for selector 0 and a VideoFrameProcessingException for any other selector.
 */
package androidx.media3.exoplayer.video;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoSize;

public final class O0oO0o implements Runnable {
    // Selects which sink method is run.
    public final int O0oO0o;
    public final CompositingVideoSinkProvider.VideoSinkImpl o0O0o0;
    public final Object O00oO0;

    public O0oO0o(CompositingVideoSinkProvider.VideoSinkImpl videoSinkImpl, Object obj, int i) {
        this.O0oO0o = i;
        this.o0O0o0 = videoSinkImpl;
        this.O00oO0 = obj;
    }

    @Override
    public final void run() {
        int i = this.O0oO0o;
        Object obj = this.O00oO0;
        CompositingVideoSinkProvider.VideoSinkImpl videoSinkImpl = this.o0O0o0;
        // Both calls pass the sink first and the payload second. A mismatched payload throws
        // ClassCastException here in run(), not at construction.
        switch (i) {
            case 0:
                CompositingVideoSinkProvider.VideoSinkImpl.O00oO0(videoSinkImpl, (VideoSize) obj);
                return;
            default:
                CompositingVideoSinkProvider.VideoSinkImpl.o0O0o0(videoSinkImpl, (VideoFrameProcessingException) obj);
                return;
        }
    }
}
