/*
 * Returns, on every get() call, a fresh result of
 * MediaCodecVideoRenderer.ReflectiveDefaultVideoFrameProcessorFactory.O0oO0o(), and no value is
 * kept.
 */
package androidx.media3.exoplayer.video;

import unnamed.se0;

public final class O00oO0 implements se0 {
    @Override
    public final Object get() {
        return MediaCodecVideoRenderer.ReflectiveDefaultVideoFrameProcessorFactory.O0oO0o();
    }
}
