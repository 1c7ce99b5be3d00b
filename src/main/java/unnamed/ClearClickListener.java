package unnamed;

import android.view.View;
import android.widget.EditText;

/** Kind 0 clears the text field, kind 1 hides the view (the bottom ad container). */
public final class ClearClickListener implements View.OnClickListener {
    public final View target;
    public final int kind;

    public ClearClickListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs the target to be an EditText. Every other kind hides the view.
        if (this.kind == 0) {
            ((EditText) this.target).setText("");
        } else {
            this.target.setVisibility(View.GONE);
        }
    }
}
