/*
 * An abstract base that serves three separate roles through the same pair of Object fields. It
 * registers a BroadcastHandler through a ReceiverHost's context, caches MenuItemWrapper objects
 * per SupportMenuItem, and, as a LoaderFactoryProvider, builds a FileUriLoader. registerReceiver
 * and unregisterReceiver need host to be a ReceiverHost. wrapMenuItem needs receiver to be a
 * Context, and build needs a Context in receiver and a Class in host.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import java.io.File;

// The two fields hold different objects depending on which constructor was used.
public abstract class BroadcastRegistrar implements LoaderFactoryProvider {
    public Object receiver;
    public Object host;

    public BroadcastRegistrar(Context context, Class cls) {
        this.receiver = context;
        this.host = cls;
    }

    public BroadcastRegistrar(ReceiverHost receiverHost) {
        this.host = receiverHost;
    }

    public BroadcastRegistrar(Context context) {
        this.receiver = context;
    }

    /**
     * Unregistering first drops any handler from an earlier call, so repeated calls never leave
     * two handlers registered. A filter with zero actions returns early and leaves nothing
     * registered.
     */
    public void registerReceiver() {
        unregisterReceiver();
        IntentFilter intentFilter = createIntentFilter();
        if (intentFilter.countActions() == 0) {
            return;
        }
        if ((BroadcastHandler) this.receiver == null) {
            this.receiver = new BroadcastHandler(this);
        }
        ((ReceiverHost) this.host).context.registerReceiver((BroadcastHandler) this.receiver, intentFilter);
    }

    /**
     * Only SupportMenuItem instances are wrapped, and the wrapper is cached, so the same item
     * always yields the same wrapper. Other items are returned unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if ((WrapperCache) this.host == null) {
                this.host = new WrapperCache(0);
            }
            MenuItem menuItem2 = (MenuItem) ((WrapperCache) this.host).get(supportMenuItem);
            if (menuItem2 == null) {
                menuItem2 = new MenuItemWrapper((Context) this.receiver, supportMenuItem);
                ((WrapperCache) this.host).put(supportMenuItem, menuItem2);
            }
            return menuItem2;
        }
        return menuItem;
    }

    /**
     * The context throws IllegalArgumentException for a receiver it does not hold. Ignoring it
     * still lets the field be cleared, so later calls treat the handler as gone.
     */
    public void unregisterReceiver() {
        BroadcastHandler broadcastHandler = (BroadcastHandler) this.receiver;
        if (broadcastHandler != null) {
            try {
                ((ReceiverHost) this.host).context.unregisterReceiver(broadcastHandler);
            } catch (IllegalArgumentException e) {
            }
            this.receiver = null;
        }
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getFlags();

    public abstract void onRegister();

    @Override
    public ModelLoader build(LoaderRegistry loaderRegistry) {
        Class cls = (Class) this.host;
        return new FileUriLoader((Context) this.receiver, loaderRegistry.getLoader(File.class, cls), loaderRegistry.getLoader(Uri.class, cls), cls);
    }
}
