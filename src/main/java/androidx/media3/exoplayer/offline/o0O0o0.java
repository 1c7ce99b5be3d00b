/*
 * Orders Download objects by passing both to DownloadManager.InternalHandler.O0oO0o, and it keeps
 * no state.
 */
package androidx.media3.exoplayer.offline;

import java.util.Comparator;

public final class o0O0o0 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return DownloadManager.InternalHandler.O0oO0o((Download) obj, (Download) obj2);
    }
}
