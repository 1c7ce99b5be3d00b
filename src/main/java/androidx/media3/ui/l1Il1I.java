/*
 * Forwards each ValueAnimator update to one of four static PlayerControlViewLayoutManager methods,
 * passing the stored manager and the animator. The selector and manager are fixed at construction,
 * so one listener instance always drives the same handler on the same manager.
 */
package androidx.media3.ui;

import android.animation.ValueAnimator;

public final class l1Il1I implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update handler is called.
    public final int O0oO0o;
    public final PlayerControlViewLayoutManager o0O0o0;

    public l1Il1I(PlayerControlViewLayoutManager playerControlViewLayoutManager, int i) {
        this.O0oO0o = i;
        this.o0O0o0 = playerControlViewLayoutManager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.O0oO0o;
        PlayerControlViewLayoutManager playerControlViewLayoutManager = this.o0O0o0;
        // Selectors 0, 1 and 2 call o00O0o, I1lI1l and O0oO0o. Any other value, for example 3 or
        // -1, calls I1lO0o.
        switch (i) {
            case 0:
                PlayerControlViewLayoutManager.o00O0o(playerControlViewLayoutManager, valueAnimator);
                return;
            case 1:
                PlayerControlViewLayoutManager.I1lI1l(playerControlViewLayoutManager, valueAnimator);
                return;
            case 2:
                PlayerControlViewLayoutManager.O0oO0o(playerControlViewLayoutManager, valueAnimator);
                return;
            default:
                PlayerControlViewLayoutManager.I1lO0o(playerControlViewLayoutManager, valueAnimator);
                return;
        }
    }
}
