/*
 * Runnable that defers one of two DRM session callbacks. Its argument is carried in an untyped
 * payload whose runtime class must match the branch that type selects.
 */
package androidx.media3.exoplayer.drm;

public final class o00O0o implements Runnable {
    // Selects which callback this runnable forwards to; the payload type depends on it.
    public final int type;
    public final Object payload;

    public o00O0o(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Type 0 expects a PreacquiredSessionReference and any other type expects a
        // DefaultDrmSession. A mismatch throws ClassCastException at run time, not at
        // construction.
        switch (this.type) {
            case 0:
                DefaultDrmSessionManager.PreacquiredSessionReference.O00oO0((DefaultDrmSessionManager.PreacquiredSessionReference) this.payload);
                return;
            default:
                DefaultDrmSessionManager.ReferenceCountListenerImpl.O0oO0o((DefaultDrmSession) this.payload);
                return;
        }
    }
}
