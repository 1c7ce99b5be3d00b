package unnamed;

import android.widget.TextView;

import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;

/** Runs on the UI thread; kind 6 shows the current source's name on the main screen. */
public final class UiTask implements Runnable {
    public final MainActivity activity;
    public final String text;
    public final int kind;

    public UiTask(MainActivity activity, String text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    /**
     * Every kind sets the text the same way. The view is looked up on each run, and a missing one
     * is skipped.
     */
    @Override
    public final void run() {
        TextView currentApi = (TextView) this.activity.findViewById(R.id.tv_current_api);
        if (currentApi != null) {
            currentApi.setText(this.text);
        }
    }
}
