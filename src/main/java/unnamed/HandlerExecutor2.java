/*
 * Executor that, for kinds 0 and 1, posts each runnable to the captured Handler so it runs later
 * on that handler's thread; any other kind treats the target as a SimpleBasePlayer and passes the
 * runnable to that class's static helper.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.SimpleBasePlayer;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
    public final int kind;
    public final Object target;

    public HandlerExecutor2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            case 1:
                ((Handler) this.target).post(runnable);
                return;
            default:
                SimpleBasePlayer.O0l1O0((SimpleBasePlayer) this.target, runnable);
                return;
        }
    }
}
