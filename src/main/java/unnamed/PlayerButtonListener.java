/*
 * Handlers for the player's added buttons, which return early while there is no player. Kind 0
 * switches the volume between 0 and 1 and relabels the button. Kind 1 moves to the next speed in
 * SPEEDS and shows it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.example.cmsplayer.MainActivity;

/** The player's added buttons: kind 0 mutes and unmutes, kind 1 steps the playback speed. */
public final class PlayerButtonListener implements View.OnClickListener {
    /**
     * Speed cycle order: after 2x it wraps to 0.5x, then 0.75x, then back to 1x.
     */
    public static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.5f, 0.75f};
    public final MainActivity activity;
    public final TextView button;
    public final int kind;

    public PlayerButtonListener(MainActivity activity, TextView button, int kind) {
        this.activity = activity;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Player player = this.activity.player;
        if (player == null) {
            return;
        }
        if (this.kind == 0) {
            // Only a volume of exactly 0 counts as muted; the label names what the next tap will
            // do.
            boolean muted = player.getVolume() == 0f;
            player.setVolume(muted ? 1f : 0f);
            this.button.setText(muted ? "关声" : "开声");
        } else {
            float speed = player.getPlaybackParameters().speed;
            // A speed not in the table leaves next at 0, so the tap resets to 1x. For example, 1.5
            // is at index 2, so next is 3, which is 2.0.
            int next = 0;
            for (int i = 0; i < SPEEDS.length; i++) {
                if (SPEEDS[i] == speed) {
                    next = (i + 1) % SPEEDS.length;
                }
            }
            player.setPlaybackSpeed(SPEEDS[next]);
            // Float text: 2.0 shows as 2.0x and 1.25 as 1.25x.
            this.button.setText(SPEEDS[next] + "x");
        }
    }
}
