/*
 * Packs one deferred call into a Runnable so that it can be handed to a handler or executor. The
 * int kind picks which call run() makes, and target, argument and extra are cast to that call's
 * parameter types. Most kinds forward to a static helper on a media event dispatcher or utility
 * class. Kind 2 instead starts an emoji font load on a caller-supplied thread pool. The casts
 * succeed only if the constructor got objects that match the chosen kind; otherwise run() throws
 * ClassCastException.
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

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.example.cmsplayer.ApiUrlItem;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable implements Runnable {
    /**
     * Selector read by run(); any value with no matching case, such as 3, 4 or 5, falls through to
     * the video renderer dispatch.
     */
    public final int kind;
    public final Object target, argument, extra;

    /**
     * The kind comes last here although it is the first field. Nothing is checked at construction,
     * so mismatched objects only fail later, when run() casts them.
     */
    public DispatchRunnable(Object target, Object argument, Object extra, int i)
    {
        this.kind = i;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.I11l1I(
                        ((AudioRendererEventListener.EventDispatcher)this.target),
                        (Format)this.argument,
                        (DecoderReuseEvaluation)this.extra);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.l1Il1I(
                        ((DrmSessionEventListener.EventDispatcher)this.target),
                        (DrmSessionEventListener)this.argument,
                        (Exception)this.extra);
                return;
            case 2: {
                // Kind 2 expects target to be the load parameters, argument the callback and extra
                // the pool.
                EmojiInitParams loadParams = (EmojiInitParams) this.target;
                EmojiLoadCallback loadCallback = (EmojiLoadCallback) this.argument;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                try {
                    FontProviderHolder holder = EmojiFontProviderFactory.create(loadParams.context);
                    if (holder == null) {
                        // A null holder means no provider could be built for the context; throwing
                        // sends this into the catch below, so the callback still learns of it.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontProvider provider = (FontProvider) holder.provider;
                    FontRequestWorker worker = (FontRequestWorker) provider;
                    // The executor is assigned under the worker's lock, so code that synchronizes
                    // on the same lock sees the new value before the load begins.
                    synchronized (worker.lock) {
                        worker.executor = executor;
                    }
                    provider.load(new ExecutorLoadCallback(loadCallback, executor));
                } catch (Throwable t) {
                    loadCallback.onFailed(t);
                    executor.shutdown();
                }
                return;
            }
            case 6:
                MediaSourceEventListener.EventDispatcher.l1Il1I(
                        ((MediaSourceEventListener.EventDispatcher)this.target),
                        (MediaSourceEventListener)this.argument,
                        (MediaLoadData)this.extra);
                return;
            case 7:
                ServerSideAdInsertionMediaSource.O0oO0o(
                        ((ServerSideAdInsertionMediaSource)this.target),
                        (AdInsertionListener)this.argument,
                        (Timeline)this.extra);
                return;
            case 8:
                Util.O00oO0(
                        ((EventSinkHolder)this.target),
                        (HandlerWrapper)this.argument,
                        (ReleaseCallback)this.extra);
                return;
            case 9:
                Util.O0oO0o(
                        ((HandlerWrapper)this.target),
                        (Runnable)this.argument,
                        this.extra);
                return;
            // Also reached for negative kinds and for any kind above 9.
            default:
                VideoRendererEventListener.EventDispatcher.I11l1I(
                        ((VideoRendererEventListener.EventDispatcher)this.target),
                        (Format)this.argument,
                        (DecoderReuseEvaluation)this.extra);
                return;
        }
    }
}
