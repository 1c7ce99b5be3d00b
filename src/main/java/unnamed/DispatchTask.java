/*
 * A Runnable that packs several deferred callbacks into one class, with kind choosing how run
 * reads target, payload and index. Kinds 0 and 1 finish an activity-result request in a
 * ResultRegistry, 2 hands index and payload to a holder's callback, and 3 forwards to a DRM
 * session event dispatcher. Any other kind goes to a media ListenerSet. Each kind must be paired
 * with matching object types, or run throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int index;

    /**
     * Fixes kind at 3, so run forwards the dispatcher, listener and index to the DRM event
     * dispatcher.
     */
    public DispatchTask(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        this.kind = 3;
        this.target = eventDispatcher;
        this.payload = drmSessionEventListener;
        this.index = i;
    }

    public DispatchTask(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) this.target;
                Object result = ((ValueHolder) this.payload).value;
                int requestCode = this.index;
                // index carries the request code; a code with no registered key drops the result.
                String key = (String) registry.requestCodeToKey.get(requestCode);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                    ResultCallback callback = entry != null ? entry.callback : null;
                    // With no callback yet, the already parsed result is kept in
                    // parsedPendingResults for later, replacing any raw pending result for the key.
                    if (callback == null) {
                        registry.pendingResults.remove(key);
                        registry.parsedPendingResults.put(key, result);
                        break;
                    } else {
                        ResultCallback entryCallback = entry.callback;
                        // The result reaches the callback only if the key is in launchedKeys. The
                        // remove call both tests for the key and clears its mark, so a second
                        // result for the same key without a new launch is dropped.
                        if (registry.launchedKeys.remove(key)) {
                            entryCallback.onResult(result);
                            break;
                        }
                    }
                }
                break;
            case 1:
                ResultRegistry failedRegistry = (ResultRegistry) this.target;
                int failedRequestCode = this.index;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.payload;
                // Reports the send failure as a result with code 0 (Activity.RESULT_CANCELED) and
                // an intent that carries the exception, so the normal result path handles it.
                failedRegistry.dispatchResult(failedRequestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                break;
            case 2:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                callbackHolder.callback.deliver(this.index, this.payload);
                break;
            case 3:
                DrmSessionEventListener.EventDispatcher.O00oO0((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.payload, this.index);
                break;
            default:
                // Any kind outside 0 to 3 lands here, with target as the listener set and payload
                // as the event.
                ListenerSet.O0oO0o((CopyOnWriteArraySet) this.target, this.index, (ListenerSet.Event) this.payload);
                break;
        }
    }
}
