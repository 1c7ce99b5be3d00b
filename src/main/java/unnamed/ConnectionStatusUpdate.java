package unnamed;

import android.graphics.Color;
import android.widget.TextView;

/** Shows a source's reachability in its row; kind 1 is a cloud source, 0 a saved one. */
public final class ConnectionStatusUpdate implements Runnable {
    public final boolean reachable;
    public final TextView statusText;
    public final int kind;

    public ConnectionStatusUpdate(boolean reachable, TextView statusText, int kind) {
        this.reachable = reachable;
        this.statusText = statusText;
        this.kind = kind;
    }

    /**
     * The post comes from ApiStatusTask onto the UI thread. kind does not change what is shown.
     */
    @Override
    public final void run() {
        this.statusText.setText(this.reachable ? "可用" : "不可用");
        this.statusText.setTextColor(Color.parseColor(this.reachable ? "#00B578" : "#FF5555"));
    }
}
