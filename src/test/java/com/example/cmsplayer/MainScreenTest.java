/*
 * Robolectric tests for the main screen's start-up and the config answer: what the activity binds
 * on creation, the kept device id, fields and ads filled from the config, the pop-up ad countdown,
 * the update notice, empty or failed config, and the shown source name. Most tests launch without
 * a source, so only the config request has to finish.
 */
package com.example.cmsplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDelegate;

import cmsstub.Host;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Main screen and the global config. */
public class MainScreenTest extends AppHarness {

    @Test
    public void startBindsTheScreenAndKeepsTheDeviceId() throws Exception {
        MainActivity activity = launch(data(), false);
        // The activity finishes during start-up here, yet the checks below show the views, player
        // and back handling were all set up first.
        assertTrue("the stand-in's signature check refuses", activity.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertSame(activity.player, activity.playerView.getPlayer());
        // The player controls hide previous and settings and gain custom mute and speed buttons,
        // found by tag.
        assertEquals(View.GONE, activity.playerView.findViewById(androidx.media3.ui.R.id.exo_prev).getVisibility());
        assertEquals(View.GONE, activity.playerView.findViewById(androidx.media3.ui.R.id.exo_settings).getVisibility());
        assertNotNull(activity.playerView.findViewWithTag("btn_custom_mute"));
        assertNotNull(activity.playerView.findViewWithTag("btn_custom_speed"));
        assertTrue(activity.getOnBackPressedDispatcher().hasEnabledCallbacks());

        String id = activity.getSharedPreferences(activity.PREFS_NAME, Context.MODE_PRIVATE).getString("app_device_uuid_8", null);
        // Eight lowercase letters or digits; a second activity reads the same value, so the id is
        // created once and then reused.
        assertTrue(id, id.matches("[a-z0-9]{8}"));
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(id, second.getSharedPreferences(second.PREFS_NAME, Context.MODE_PRIVATE).getString("app_device_uuid_8", null));
    }

    @Test
    public void configFillsTheScreenAndKeepsItsValues() throws Exception {
        MainActivity activity = launch(data(), false);
        assertEquals("本地影院", activity.nameText.getText().toString());
        assertEquals("本地 CMS 测试服务", activity.titleText.getText().toString());
        assertEquals(server.base() + "/web", activity.webUrl);
        assertEquals(1, activity.apiList.size());
        // Episode ad pairs hold the image first; the 5 comes from the config's bomiao text.
        assertEquals(server.base() + "/img/episode_ad.png", activity.episodeAds.get(0).getFirst());
        assertEquals(server.base() + "/img/cover.png", activity.adImageUrl);
        assertEquals(5, activity.adDurationSeconds);

        View container = activity.findViewById(R.id.bottom_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        activity.findViewById(R.id.img_bottom_ad).performClick();
        // Tapping the bottom ad starts an activity for its link; the close button then hides the
        // whole container.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.base() + "/bottom-ad", opened.getDataString());
        activity.findViewById(R.id.btn_close_bottom_ad).performClick();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void popupAdCountsDownThenCloses() throws Exception {
        launch(data(), false);
        Dialog popup = dialog();
        assertTrue(popup.isShowing());
        Button close = (Button) popup.findViewById(R.id.btn_popup_close);
        assertFalse(close.isEnabled());
        List<String> labels = new ArrayList<>();
        // Reads at most three labels, one per simulated second, and stops once the button turns
        // on.
        for (int i = 0; i < 3 && !close.isEnabled(); i++) {
            labels.add(close.getText().toString());
            advance(1000);
        }
        // Robolectric's clock stands still between start() and the first tick, so the labels may begin one higher.
        assertTrue(labels.toString(), labels.contains("关闭 (3s)") && labels.contains("关闭 (2s)"));
        // One more second finishes the count: the button enables, shows its plain label and closes
        // the dialog.
        advance(1000);
        assertTrue(close.isEnabled());
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void updateNoticeStaysBehindTheRefusedSignatureCheck() throws Exception {
        JsonObject data = data();
        // A different served version takes the notice path; dropping the pop-up ad keeps dialog()
        // from finding that dialog instead.
        data.getAsJsonObject("config").getAsJsonObject("data").addProperty("banben", "2.0");
        data.getAsJsonObject("config").remove("tanchuang");
        MainActivity activity = launch(data, false);
        // The update dialog is skipped on a finishing activity, and the stand-in's check has finished this one.
        assertTrue(activity.isFinishing());
        assertNull(dialog());
        assertEquals("本地影院", activity.nameText.getText().toString());
    }

    @Test
    public void configWithoutDataOrAFailedCallLeavesTheScreen() throws Exception {
        JsonObject data = data();
        data.getAsJsonObject("config").remove("data");
        MainActivity activity = launch(data, false);
        // The name keeps the layout's text, webUrl stays unset and no pop-up opens.
        assertEquals("CmsPlayer", activity.nameText.getText().toString());
        assertNull(activity.webUrl);
        assertNull(dialog());

        // Points the config request at a path the stub doesn't serve; a fixed settle is used
        // because no change is expected.
        System.setProperty("cmsplayer.config.url", server.base() + "/missing");
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(1000);
        assertEquals("CmsPlayer", second.nameText.getText().toString());
    }

    @Test
    public void currentSourceNameFollowsTheSource() throws Exception {
        MainActivity activity = launch();
        // The name comes from the cloud list entry for the current URL.
        assertEquals("本地源", text(activity.getWindow().getDecorView(), R.id.tv_current_api));

        // A saved source with the same URL takes over the name.
        activity.saveCustomApi(new unnamed.UrlCheckItem("我的源", activity.apiUrlValue, ""));
        activity.loadList();
        assertEquals("我的源", text(activity.getWindow().getDecorView(), R.id.tv_current_api));

        // A URL in neither list falls back to the generic label.
        activity.apiUrlValue = server.base() + "/other.php";
        activity.loadList();
        assertEquals("当前接口", text(activity.getWindow().getDecorView(), R.id.tv_current_api));
    }
}
