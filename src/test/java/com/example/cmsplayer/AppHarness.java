package com.example.cmsplayer;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cmsstub.Host;
import cmsstub.StubServer;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Starts the stub server and MainActivity as the app joins them; shared by the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected StubServer server;
    protected MainActivity activity;

    /**
     * Runs after every test, and only stops a server that launch actually started.
     */
    @After
    public void stopServer() {
        if (this.server != null) {
            this.server.stop();
        }
    }

    protected JsonObject data() throws Exception {
        return StubServer.loadData();
    }

    /**
     * Starts the server over data and MainActivity, and waits for the config (when it has data) and, with a
     * source (the stub's CMS saved as the current one), for the first page and the categories' outcome.
     */
    protected MainActivity launch(JsonObject data, boolean withSource) throws Exception {
        // The server and the chosen source are in place before the activity is built, because
        // setup() starts its first requests.
        this.server = Host.startServer(data);
        if (withSource) {
            Host.chooseSource(this.server.base() + "/api.php");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.activity = activity;
        // The config's name appearing on screen signals that the config answer was applied.
        // Without a data object this wait is skipped.
        JsonObject config = data.getAsJsonObject("config").getAsJsonObject("data");
        if (config != null) {
            String name = config.get("name").getAsString();
            waitFor(() -> activity.nameText.getText().toString().equals(name));
        }
        if (withSource) {
            // Done when loading has ended and the categories either filled the strip or failed,
            // which shows the all button.
            waitFor(() -> !activity.loading && (activity.categoryRecyclerView.getAdapter() != null
                    || activity.findViewById(R.id.btn_all_category).getVisibility() == View.VISIBLE));
        }
        // Lets the remaining posted UI work run before the test asserts.
        settle();
        return activity;
    }

    protected MainActivity launch() throws Exception {
        return launch(data(), true);
    }

    /** Waits for the page that a click or call asked for. */
    protected void waitForPage() throws InterruptedException {
        MainActivity activity = this.activity;
        // Only waits for loading to end, so call it after the load has begun. Called earlier, it
        // may return at once.
        waitFor(() -> !activity.loading);
    }

    protected static void settle() throws InterruptedException {
        Host.settle(400);
    }

    protected static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        Host.waitFor(condition);
    }

    protected static void advance(long millis) {
        // Runs main-looper tasks due within the given time, so timers advance without real
        // waiting.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected void click(int id) throws InterruptedException {
        // Settles after the click so the work the click posts has run.
        this.activity.findViewById(id).performClick();
        settle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog() {
        // The latest shown dialog, or null if none was shown.
        return ShadowDialog.getLatestDialog();
    }

    protected static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
