/*
 * A BroadcastRegistrar built from a Context and a Class, the pair the base build method reads.
 * Each of its three abstract hooks throws UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class ContextBroadcastRegistrar extends BroadcastRegistrar {
    public ContextBroadcastRegistrar(Context context, Class cls) {
        super(context, cls);
    }

    @Override
    public IntentFilter createIntentFilter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getFlags() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRegister() {
        throw new UnsupportedOperationException();
    }
}
