/*
 * Click listener that dismisses the dialog it was given; kind is never read, so every caller's
 * kind acts the same.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** Dismisses its dialog; kind only tells the callers apart. */
public final class DialogCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogCloseListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
