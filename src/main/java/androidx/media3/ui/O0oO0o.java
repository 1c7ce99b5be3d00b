/*
 * Handles a View click by forwarding the clicked view and a stored target to one of four
 * player-control handlers. The target must be an AudioTrackSelectionAdapter for selector 0, a
 * SettingViewHolder for 1, a TextTrackSelectionAdapter for 2, and a PlayerControlViewLayoutManager
 * for any other value.
 */
package androidx.media3.ui;

import android.view.View;

public final class O0oO0o implements View.OnClickListener {
    // Selects which click handler is called.
    public final int O0oO0o;
    public final Object o0O0o0;

    /**
     * Here the selector is the first constructor argument and the target the second.
     */
    public O0oO0o(int i, Object obj) {
        this.O0oO0o = i;
        this.o0O0o0 = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.O0oO0o;
        Object obj = this.o0O0o0;
        // A target of the wrong type is only caught when a click arrives, as a ClassCastException.
        switch (i) {
            case 0:
                PlayerControlView.AudioTrackSelectionAdapter.o0O0o0((PlayerControlView.AudioTrackSelectionAdapter) obj, view);
                return;
            case 1:
                PlayerControlView.SettingViewHolder.O0oO0o((PlayerControlView.SettingViewHolder) obj, view);
                return;
            case 2:
                PlayerControlView.TextTrackSelectionAdapter.o0O0o0((PlayerControlView.TextTrackSelectionAdapter) obj, view);
                return;
            default:
                PlayerControlViewLayoutManager.O0l1O0((PlayerControlViewLayoutManager) obj, view);
                return;
        }
    }
}
