/*
 * Scores a MediaCodecInfo for MediaCodecUtil by passing it to one of two static MediaCodecUtil
 * methods, chosen by the selector fixed at construction.
 */
package androidx.media3.exoplayer.mediacodec;

public final class o00O0o implements MediaCodecUtil.ScoreProvider {
    // Selects which scoring method is called.
    public final int O0oO0o;

    public o00O0o(int i) {
        this.O0oO0o = i;
    }

    @Override
    public final int getScore(Object obj) {
        // Selector 0 uses o00O0o, and any other value falls through to O0oO0o.
        switch (this.O0oO0o) {
            case 0:
                return MediaCodecUtil.o00O0o((MediaCodecInfo) obj);
            default:
                return MediaCodecUtil.O0oO0o((MediaCodecInfo) obj);
        }
    }
}
