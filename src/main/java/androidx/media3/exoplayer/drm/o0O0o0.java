/*
 * Consumer that passes each EventDispatcher it receives to DefaultDrmSession.o0O0o0.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.common.util.Consumer;

public final class o0O0o0 implements Consumer {
    @Override
    public final void accept(Object dispatcher) {
        DefaultDrmSession.o0O0o0((DrmSessionEventListener.EventDispatcher) dispatcher);
    }
}
