package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.example.cmsplayer.MainActivity;

/**
 * Back: leaves fullscreen first (through the player's own fullscreen button, so that its state
 * follows), then closes the web layer, and otherwise leaves the app on a
 * second press within two seconds (timestamp holds the first press).
 */
public final class LifecycleCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public LifecycleCallback(MainActivity activity) {
        // The callback is enabled from the start, so it takes every back press.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        MainActivity activity = this.activity;
        if (activity.isFullscreen) {
            activity.playerView.findViewById(androidx.media3.ui.R.id.exo_fullscreen).performClick();
            return;
        }
        if (activity.webLayerContainer != null && activity.webLayerContainer.getVisibility() == View.VISIBLE) {
            activity.webLayerContainer.setVisibility(View.GONE);
            return;
        }
        long now = System.currentTimeMillis();
        // For example, a second press 1500 ms after the first exits. At 2500 ms the press only
        // restarts the two-second window.
        if (now - activity.timestamp < 2000) {
            activity.finish();
        } else {
            activity.timestamp = now;
            Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
    }
}
