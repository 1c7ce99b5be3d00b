package unnamed;

import android.webkit.WebViewClient;

import com.example.cmsplayer.MainActivity;

/** Keeps the web layer's pages inside its WebView. */
public final class WebLayerClient extends WebViewClient {
    /**
     * Having a WebViewClient set keeps link navigation inside the WebView instead of handing it to
     * a browser.
     */
    public final MainActivity activity;

    public WebLayerClient(MainActivity activity) {
        this.activity = activity;
    }
}
