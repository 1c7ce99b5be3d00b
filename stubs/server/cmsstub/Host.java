package cmsstub;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * The Robolectric host's part of a run: the settings that the native stand-in reads, pointing at the stub
 * server, and waiting for the app's network answers on the main looper.
 */
public final class Host {
    private Host() {
    }

    /** Starts the stub server over the given data and points the app's settings at it. */
    public static StubServer startServer(JsonObject data) throws Exception {
        // Retrofit hands its answers to the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        StubServer server = StubServer.start(data, 0);
        System.setProperty("cmsplayer.config.url", server.base() + "/config");
        System.setProperty("cmsplayer.web.url", server.base() + "/web");
        System.setProperty("cmsplayer.diy.key", System.getProperty("cmsplayer.diy.key.local", "local-diy-key-16"));
        System.setProperty("cmsplayer.cms.key", System.getProperty("cmsplayer.cms.key.local", "local-cms-key-16"));
        return server;
    }

    /** Saves url as the current source, as the app does when one is chosen. */
    public static void chooseSource(String url) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("CmsPlayerPrefs", Context.MODE_PRIVATE).edit().putString("main_api_url", url).commit();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper for the given time, letting image loads and other answers arrive. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
