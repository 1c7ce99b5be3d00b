/*
 * Wraps one of seven static PlayerControlViewLayoutManager methods as a Runnable bound to one
 * manager. The selector is fixed at construction, so each instance runs the same method on every
 * run() call. Several instances with different selectors can share one manager.
 */
package androidx.media3.ui;

public final class o00O0o implements Runnable {
    // Selects which layout manager method is run.
    public final int O0oO0o;
    public final PlayerControlViewLayoutManager o0O0o0;

    public o00O0o(PlayerControlViewLayoutManager playerControlViewLayoutManager, int i) {
        this.O0oO0o = i;
        this.o0O0o0 = playerControlViewLayoutManager;
    }

    @Override
    public final void run() {
        int i = this.O0oO0o;
        PlayerControlViewLayoutManager playerControlViewLayoutManager = this.o0O0o0;
        // Selectors 0 to 5 map in order to o0O0o0, O0ol1I, O00oO0, o0Ol1I, l1Il1I and l11I1l. Any
        // other value, such as 6 or -1, runs I11l1I.
        switch (i) {
            case 0:
                PlayerControlViewLayoutManager.o0O0o0(playerControlViewLayoutManager);
                return;
            case 1:
                PlayerControlViewLayoutManager.O0ol1I(playerControlViewLayoutManager);
                return;
            case 2:
                PlayerControlViewLayoutManager.O00oO0(playerControlViewLayoutManager);
                return;
            case 3:
                PlayerControlViewLayoutManager.o0Ol1I(playerControlViewLayoutManager);
                return;
            case 4:
                PlayerControlViewLayoutManager.l1Il1I(playerControlViewLayoutManager);
                return;
            case 5:
                PlayerControlViewLayoutManager.l11I1l(playerControlViewLayoutManager);
                return;
            default:
                PlayerControlViewLayoutManager.I11l1I(playerControlViewLayoutManager);
                return;
        }
    }
}
