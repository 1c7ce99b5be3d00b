/*
 * Implements the media3 CMCD configuration factory by handing each MediaItem to the interface's
 * static O0oO0o method and returning its result.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

public final class CmcdConfigurationFactory implements CmcdConfiguration.Factory {
    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.O0oO0o(mediaItem);
    }
}
