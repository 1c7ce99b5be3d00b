/*
 * Player listener that shows a short toast with the error code name whenever playback fails; it
 * handles no other player events.
 */
package unnamed;

import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.example.cmsplayer.MainActivity;

/** Tells the user when playback fails. */
public final class PlayerEventListener implements Player.Listener {
    public final MainActivity activity;

    public PlayerEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Toast.makeText(this.activity, "播放出错：" + error.getErrorCodeName(), Toast.LENGTH_SHORT).show();
    }
}
