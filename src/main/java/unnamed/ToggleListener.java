/*
 * Swaps two views on click: GONE frees the first view's layout space and VISIBLE shows the second;
 * repeat clicks keep that state.
 */
package unnamed;

import android.view.View;

/** Hides the first view and shows the second. */
public final class ToggleListener implements View.OnClickListener {
    public final View hidden;
    public final View shown;

    public ToggleListener(View hidden, View shown) {
        this.hidden = hidden;
        this.shown = shown;
    }

    @Override
    public final void onClick(View view) {
        this.hidden.setVisibility(View.GONE);
        this.shown.setVisibility(View.VISIBLE);
    }
}
