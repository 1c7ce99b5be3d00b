/*
 * Checks the web layer through Robolectric's ShadowWebView: the URL the web button loads, the
 * WebView settings and client it sets, that closing and reopening keeps the current page, the
 * fallback to the cmsplayer.web.url property when the config has no weburl, and the floating
 * menu's expand, collapse and refresh.
 */
package com.example.cmsplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import unnamed.WebLayerClient;

/** The web layer. */
public class WebLayerTest extends AppHarness {

    @Test
    public void webButtonOpensTheConfiguredPageOnce() throws Exception {
        MainActivity activity = launch();
        click(R.id.btn_web);
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(View.VISIBLE, activity.webLayerContainer.getVisibility());
        assertEquals(server.base() + "/web", web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        // The client must be a WebLayerClient, so pages open inside this WebView and not in
        // another app.
        assertTrue(web.getWebViewClient() instanceof WebLayerClient);

        click(R.id.btn_web_close);
        assertEquals(View.GONE, activity.webLayerContainer.getVisibility());
        // The page is swapped to about:blank by hand; reopening must not load the configured URL
        // again, so the last loaded URL stays about:blank.
        activity.webView.loadUrl("about:blank");
        click(R.id.btn_web);
        assertEquals(View.VISIBLE, activity.webLayerContainer.getVisibility());
        assertEquals("about:blank", web.getLastLoadedUrl());
    }

    @Test
    public void withoutAConfiguredPageTheNativeSettingIsUsed() throws Exception {
        JsonObject data = data();
        // With weburl gone from config.data, the button falls back to the system property; the
        // property is set only after launch, so it is read when the button is clicked.
        data.getAsJsonObject("config").getAsJsonObject("data").remove("weburl");
        MainActivity activity = launch(data, false);
        System.setProperty("cmsplayer.web.url", server.base() + "/web?fallback=1");
        click(R.id.btn_web);
        assertEquals(server.base() + "/web?fallback=1", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void menuExpandsCollapsesAndRefreshes() throws Exception {
        MainActivity activity = launch();
        click(R.id.btn_web);
        View menu = activity.findViewById(R.id.layout_web_menu);
        View expand = activity.findViewById(R.id.btn_web_expand);
        click(R.id.btn_web_expand);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.GONE, expand.getVisibility());
        click(R.id.btn_web_collapse);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, expand.getVisibility());

        click(R.id.btn_web_expand);
        // Refresh reloads the page once, shows a toast and folds the menu back, as the checks
        // below show.
        click(R.id.btn_web_refresh);
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        assertEquals("正在刷新网页", toast());
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, expand.getVisibility());
    }
}
