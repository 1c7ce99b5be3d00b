/*
 * An Executor that runs each task by posting it to the wrapped Handler's queue, instead of running
 * it on the caller's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Calling getClass on a null runnable throws NullPointerException before anything is
        // posted.
        runnable.getClass();
        Handler handler = this.handler;
        // post returns false when the handler's looper is exiting, and that is reported as a
        // rejected task.
        if (!handler.post(runnable)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
