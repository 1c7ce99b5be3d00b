/*
 * A Runnable whose behaviour is chosen by kind, with target, argument and extra cast differently
 * in each case. Kinds 3 and 4 send a GET to a source URL, count a 2xx or 3xx status as reachable,
 * and post the result to the given status TextView on the UI thread through
 * ConnectionStatusUpdate. They do blocking network I/O, so they belong off the main thread. Kind 5
 * builds and shows the rounded update dialog, which cannot be cancelled, with a version label and
 * cancel and update buttons. Any other kind does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.cmsplayer.ApiUrlItem;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Deferred app actions, chosen by kind: 3 and 4 check a cloud or saved source's reachability
 * (on a background thread), 5 shows the update dialog. The types of target, argument and extra
 * depend on kind.
 */
public final class ApiStatusTask implements Runnable {
    public final int kind;
    public final Object target, argument, extra;

    public ApiStatusTask(Object target, Object argument, Object extra, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        switch (this.kind) {
            case 3: {
                ApiUrlItem item = (ApiUrlItem) this.target;
                MainActivity activity = (MainActivity) this.argument;
                TextView statusText = (TextView) this.extra;


                // Starts false, so any exception (a bad URL, a timeout, or a connection that is
                // not HTTP and fails the cast) reports the source as unavailable.
                boolean reachable = false;
                try {
                    URLConnection conn = new URL(item.getUrl()).openConnection();
                    HttpURLConnection httpConn = (HttpURLConnection) conn;
                    // Connect and each read are limited to 2000 ms, so a silent host ends up
                    // reported as unavailable instead of hanging the check.
                    httpConn.setConnectTimeout(2000);
                    httpConn.setReadTimeout(2000);
                    httpConn.setRequestMethod("GET");
                    httpConn.connect();
                    int code = httpConn.getResponseCode();
                    // Redirects count as reachable: 200 and 302 give true, 404 and 500 give false.
                    reachable = (code >= 200) && (code < 400);
                } catch (Exception unused) {
                }
                // This code runs in the background, so the status text is changed on the UI
                // thread.
                activity.runOnUiThread(new ConnectionStatusUpdate(reachable, statusText, 1));
                return;
            }
            case 4: {
                // The same check as kind 3, but for a saved source, whose URL is read from a field
                // rather than a getter.
                UrlCheckItem item = (UrlCheckItem) this.target;
                MainActivity activity = (MainActivity) this.argument;
                TextView statusText = (TextView) this.extra;
                boolean reachable = false;
                try {
                    URLConnection conn = new URL(item.url).openConnection();
                    HttpURLConnection httpConn = (HttpURLConnection) conn;
                    httpConn.setConnectTimeout(2000);
                    httpConn.setReadTimeout(2000);
                    httpConn.setRequestMethod("GET");
                    httpConn.connect();
                    int code = httpConn.getResponseCode();
                    reachable = (code >= 200) && (code < 400);
                } catch (Exception unused) {
                }
                activity.runOnUiThread(new ConnectionStatusUpdate(reachable, statusText, 0));
                return;
            }
            case 5:
                MainActivity activity = (MainActivity) this.target;
                String version = (String) this.argument;
                String url = (String) this.extra;
                // Skipped when the activity is finishing or destroyed, since a dialog cannot be
                // attached to it then.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogUpdateView = inflater.inflate(R.layout.dialog_update, null);

                    // The rounded dark background goes on the inflated view; the window background
                    // is made transparent below so the square window corners do not show through.
                    GradientDrawable roundedBg = new GradientDrawable();
                    roundedBg.setColor(Color.parseColor("#1E1E1E"));
                    roundedBg.setCornerRadius(50f);
                    dialogUpdateView.setBackground(roundedBg);

                    // Because the dialog cannot be cancelled, back presses and outside taps leave
                    // it open; its buttons are the way out.
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setView(dialogUpdateView)
                            .setCancelable(false)
                            .create();

                    TextView tvVersion = dialogUpdateView.findViewById(R.id.tv_update_version);
                    View btnNow = dialogUpdateView.findViewById(R.id.btn_update_now);
                    View btnCancel = dialogUpdateView.findViewById(R.id.btn_update_cancel);
                    tvVersion.setText(version);
                    btnCancel.setOnClickListener(new DialogCloseListener(dialog, 3));
                    // The update button gets the download URL, the activity and the dialog to act
                    // on.
                    btnNow.setOnClickListener(new UpdateNowClickListener(url, activity, dialog, 4));

                    Window w = dialog.getWindow();
                    if (w != null) {
                        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog.show();

                    // The width is adjusted after show(), when the window's attributes exist: 85%
                    // of the screen width, e.g. 918 px on a 1080 px display.
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
                    if (lp != null) {
                        lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);
                    }
                    if (window != null) {
                        window.setAttributes(lp);
                    }
                }
                return;
            default:
                return;
        }
    }
}
