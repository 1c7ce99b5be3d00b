/*
 * Handles two UI events for MainActivity by writing into its shared fields. When the file picker
 * returns a URI, that URI replaces the player's media item, playback starts and the title turns
 * green. The fullscreen button moves the PlayerView between its layout slot and the window's
 * content frame. On entry it hides the system bars and asks for sensor landscape. The saved
 * parent, index and layout params let exit put the view back exactly where it was, and
 * isFullscreen, written last, guards against repeated calls in the same direction.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.ui.PlayerView;

import com.example.cmsplayer.MainActivity;

/**
 * The file picker's result (the chosen file plays) and the player's fullscreen button (the player
 * moves to fill the screen in landscape, and back to where it was).
 */
public final class ActivityCallback implements ActivityResultCallback<ActivityResult>, PlayerView.FullscreenButtonClickListener {
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Cancelled picks, and results without an Intent or a URI, leave current playback
        // untouched.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        this.activity.player.setMediaItem(MediaItem.fromUri(uri));
        this.activity.player.prepare();
        this.activity.player.play();
        this.activity.playingTitle.setText("正在播放：本地文件");
        this.activity.playingTitle.setTextColor(Color.parseColor("#00B578"));
    }

    @Override
    public final void onFullscreenButtonClick(boolean isFullScreen) {
        MainActivity activity = this.activity;
        // A request that matches the current state is ignored. Without this check, a second enter
        // would save the content frame as playerParent, and exit could not restore the original
        // slot.
        if (isFullScreen == activity.isFullscreen) {
            return;
        }
        PlayerView playerView = activity.playerView;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), content);
        if (isFullScreen) {
            // Parent, child index and layout params are recorded before removal so the exit branch
            // can reinsert the view at the same position with the same size.
            activity.playerParent = (ViewGroup) playerView.getParent();
            activity.playerIndex = activity.playerParent.indexOfChild(playerView);
            activity.playerLayoutParams = playerView.getLayoutParams();
            // A view can have only one parent, so it must be detached before it is added to
            // content.
            activity.playerParent.removeView(playerView);
            content.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Drawing behind the system bars and hiding them lets the player cover the whole
            // screen; a swipe shows the bars only briefly.
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            activity.landscapeMode = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            content.removeView(playerView);
            // Uses the fields saved on entry; the state check above ensures an entry came first.
            activity.playerParent.addView(playerView, activity.playerIndex, activity.playerLayoutParams);
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
            controller.show(WindowInsetsCompat.Type.systemBars());
            activity.landscapeMode = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Written after both branches so the guard sees the new state on the next click.
        activity.isFullscreen = isFullScreen;
    }
}
