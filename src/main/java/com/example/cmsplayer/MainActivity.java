/*
 * Hosts the player screen: it binds the layout, sets up a Media3 ExoPlayer with extra mute and
 * speed controls, a WebView layer, and category and movie lists. On start it checks the app
 * signature through a native library, creates or reads an 8-character device id, and asks the
 * native code for a global-config URL to fetch. If a main API URL is cached, it loads the category
 * list and the first page of videos. List and detail requests append `ac=`, `t=`, `wd=` and `pg=`
 * parameters to the API URL held in `apiUrlValue`. API entries are stored in SharedPreferences as
 * Gson JSON and shared as AES/ECB strings in Base64, using keys returned by native methods.
 */
package com.example.cmsplayer;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ActionClickListener;
import unnamed.ActivityCallback;
import unnamed.ApiStatusTask;
import unnamed.ClearClickListener;
import unnamed.CmsCallback;
import unnamed.CustomApiClickListener;
import unnamed.DetailCallback;
import unnamed.DialogCloseListener;
import unnamed.ImportClickListener;
import unnamed.ItemClickListener;
import unnamed.EpisodeSelectListener;
import unnamed.LifecycleCallback;
import unnamed.MainClickListener;
import unnamed.PlayerButtonListener;
import unnamed.PlayerEventListener;
import unnamed.RequestInterceptor;
import unnamed.ScrollListener;
import unnamed.ToggleListener;
import unnamed.TopConfigCallback;
import unnamed.TouchForwarder;
import unnamed.TouchState;
import unnamed.UiTask;
import unnamed.UpdateNowClickListener;
import unnamed.UrlCheckItem;
import unnamed.WebLayerClient;

/**
 * Media3 marks parts of its API as unstable, so the class carries this opt-in annotation to use
 * PlayerView and ExoPlayer members that need it.
 */
@UnstableApi
public final class MainActivity extends AppCompatActivity {

    /**
     * Implemented in the `cms_sec` library loaded by the constructor, so it must not run before
     * construction completes; onCreate closes the activity when it returns false or throws.
     */
    private final native boolean verifySignature(Context context);

    /**
     * The device id from onCreate is passed in, and the result is used as a URL for the top-config
     * request; an empty result skips that request.
     */
    private final native String getGlobalConfigUrl(String prefix);

    /**
     * Key used for every `encrypt` call in this class and tried first when a share code is
     * decrypted.
     */
    private final native String getDiyKey();

    /**
     * Second key tried by decryptCode, only after decryption with the DIY key has returned null.
     */
    private final native String getCmsKey();

    /**
     * Used by loadWebLayer only when `webUrl` is null or empty.
     */
    private final native String getWebLayerUrl();

    public static final String TAG = "CmsPlayer";
    public static String stringKey;
    /**
     * Final field, so it is registered once in the constructor and can later start other
     * activities for a result.
     */
    public final ActivityResultLauncher<Intent> launcher;

    /**
     * A new OkHttpClient and Retrofit are built on every call, each with a RequestInterceptor
     * bound to this activity. Retrofit refuses to build without a base URL that ends in a slash.
     * Every request in this class hands the service a complete URL string.
     */
    public final Retrofit createRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(this)).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        
        return retrofit;
    }

    // --- UI 控件 ---
    public PlayerView playerView;
    public TextView nameText, titleText, countdownText, playingTitle;
    public ImageView logoImage, botuAdImage, searchIcon;
    public LinearLayout playingStatusLayout;
    public EditText searchEdit;
    public RecyclerView categoryRecyclerView, movieRecyclerView;
    public ExoPlayer player;
    public CountDownTimer countDownTimer;

    // --- 缓存与状态 ---
    public final String PREFS_NAME = "CmsPlayerPrefs";
    public final String KEY_MAIN_API_URL = "main_api_url";
    public final String KEY_CUSTOM_APIS = "user_custom_apis_list"; 
    public final String API_VERSION = "v1";

    /**
     * A non-empty `webUrl` takes priority over the native web-layer URL the first time the web
     * layer loads.
     */
    public String apiUrl, webUrl;
    public long timestamp;
    /**
     * Stays null until something assigns it. updateCurrentApiName and showApiListDialog both treat
     * null as an empty list.
     */
    public List<ApiUrlItem> apiList;
    
    public boolean unusedFlag = false;
    /**
     * Guard for loadPage: while it is true, further calls return at once, so it has to go back to
     * false after a response is handled or no more pages will load.
     */
    public boolean loading;
    /**
     * Set by loadPage before the request is sent; 0 means no `t=` filter is added.
     */
    public int currentTypeId;
    public boolean categoryExpanded;
    public boolean isSearchMode;

    /**
     * Each pair's first value is loaded as an image into the episodes dialog. The whole pair goes
     * to the click listener of that image, and one pair is picked at random each time the dialog
     * opens.
     */
    public final ArrayList<Pair<String, String>> episodeAds = new ArrayList<>();
    /**
     * The current API base URL. An empty string means no API is selected, and loadList and
     * loadPage then do nothing.
     */
    public String apiUrlValue = "";
    /**
     * Matched as a substring of each line's raw play text to choose which line the episodes dialog
     * opens on; an empty value keeps the first line.
     */
    public String preferredLine = "";
    // 片头封面图（TopData.botu）与秒数（TopData.bomiao）
    public String adImageUrl;
    public int adDurationSeconds;
    /**
     * Both start at 1, the first page number sent as `pg=`.
     */
    public int pageIndex = 1, pageCount = 1;
    /**
     * When non-empty, loadPage adds it URL-encoded as `wd=`.
     */
    public String searchWord = "";
    
    // --- 独立 Web 播放层状态 ---
    public FrameLayout webLayerContainer;
    public WebView webView;
    /**
     * Set after the first load so later calls to loadWebLayer only show the container and do not
     * reload the page.
     */
    public boolean webLoaded = false;

    /**
     * Set each time showEpisodesDialog opens, to the video it was opened for.
     */
    public CmsVideo currentVideo;

    // --- 全屏状态 ---
    public boolean isFullscreen;
    public ViewGroup playerParent;
    public int playerIndex;
    public ViewGroup.LayoutParams playerLayoutParams;
    public boolean landscapeMode;

    public MainActivity() {
        // The native methods declared above resolve only after this library is loaded, so it has
        // to happen before any of them run.
        System.loadLibrary("cms_sec");

        // 在生命周期进入 STARTED 之前登记 Activity 结果回调
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(this));
    }

    public boolean webVisible = false;

    public final LifecycleCallback lifecycleObserver = new LifecycleCallback(this);

    /**
     * Chooses the URL on every call but uses it only on the first load. The container is made
     * visible on every call.
     */
    public static void loadWebLayer(MainActivity activity) {
        String targetUrl;
        String webUrl = activity.webUrl;
        // A null or empty `webUrl` falls back to the URL supplied by native code.
        if (webUrl != null && webUrl.length() != 0) {
            targetUrl = activity.webUrl;
        } else {
            targetUrl = activity.getWebLayerUrl();
        }

        FrameLayout container = activity.webLayerContainer;
        if (container == null) {
            // The Kotlin runtime helper throws an exception naming the field, so the statement
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("webLayerContainer");
            throw null;
        }
        container.setVisibility(View.VISIBLE);

        // JavaScript and DOM storage are switched on before the first load, and the WebLayerClient
        // is attached before `loadUrl`, so the first page already runs with them.
        if (!activity.webLoaded) {
            WebView wv = activity.webView;
            if (wv == null) { Intrinsics.throwUninitializedPropertyAccessException("webView"); throw null; }
            wv.getSettings().setJavaScriptEnabled(true);
            wv.getSettings().setDomStorageEnabled(true);
            wv.setWebViewClient(new WebLayerClient(activity));
            wv.loadUrl(targetUrl);
            activity.webLoaded = true;
        }
    }

    /**
     * Returns the decrypted UTF-8 text, returns a blank input unchanged, and returns null on any
     * failure (bad Base64, wrong key or bad padding). Callers treat null as "try something else".
     */
    public static String decryptWith(String encrypted, String key) {
        try {
            if (StringsKt.isBlank(encrypted)) return encrypted;
            Charset charset = StandardCharsets.UTF_8;
            // The UTF-8 key bytes are cut or zero-padded to exactly 16, giving AES-128. For
            // example, a 5-byte key becomes those 5 bytes plus 11 zero bytes, and a 20-byte key
            // keeps only its first 16.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(charset), 16);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decoded = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(Objects.requireNonNull(decrypted), charset);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Mirror of decryptWith with the same 16-byte key rule. A blank input gives an empty string
     * and any exception gives null; every caller here turns null into an empty string.
     */
    public static String encrypt(String data, String key) {
        try {
            if (StringsKt.isBlank(data)) return "";
            Charset charset = StandardCharsets.UTF_8;
            byte[] keyBytes = Arrays.copyOf(key.getBytes(charset), 16);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encrypted = cipher.doFinal(data.getBytes(charset));
            // NO_WRAP keeps the Base64 on one line, so the code can be copied and pasted as a
            // single string.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ignored) {
            return null;
        }
    }

    /** 先用自定义密钥解密分享码，失败再用 CMS 密钥，都失败则原样返回。 */
    public final String decryptCode(String code) {
        // A blank code comes back unchanged from this first attempt, because decryptWith returns
        // blank input as is rather than null.
        String diyResult = decryptWith(code, getDiyKey());
        if (diyResult != null) {
            return diyResult;
        }
        String cmsResult = decryptWith(code, getCmsKey());
        if (cmsResult != null) {
            return cmsResult;
        }
        return code;
    }

    public static final boolean isVideoUrl(String url) {
        if (StringsKt.startsWith(url, "http", true)) {
            int queryIndex = url.indexOf("?");
            // Only the first "?" is used to cut. A URL with no query is checked whole.
            String path = (queryIndex != -1 ? url.substring(0, queryIndex) : url).toLowerCase(Locale.ROOT);
            if (path.endsWith(".m3u8") || path.endsWith(".mp4") || path.endsWith(".flv") || path.endsWith(".mkv")
                    || path.endsWith(".avi") || path.endsWith(".mp3") || path.endsWith(".m4a") || path.endsWith(".aac")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 固定为深色模式，并让已存在的界面代理立即应用
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // Night mode and the status bar colour are set before `super.onCreate`, so the delegate
        // applies them when it creates the views.
        getWindow().setStatusBarColor(Color.BLACK);
        super.onCreate(savedInstanceState);
        
        try {
            // `finish()` does not return from onCreate, so the setup below still runs before the
            // activity is closed.
            if (!verifySignature(this)) {
                finish();
            }
        } catch (Exception e) {
            finish();
        }

        setContentView(R.layout.activity_main);

        // 绑定 UI 元素
        this.playerView = (PlayerView) findViewById(R.id.player_view);
        this.nameText = (TextView) findViewById(R.id.tv_name);
        this.titleText = (TextView) findViewById(R.id.tv_biaoti);
        this.logoImage = (ImageView) findViewById(R.id.img_logo);
        this.botuAdImage = (ImageView) findViewById(R.id.img_botu_ad);
        this.countdownText = (TextView) findViewById(R.id.tv_countdown);
        this.playingStatusLayout = (LinearLayout) findViewById(R.id.layout_playing_status);
        this.searchEdit = (EditText) findViewById(R.id.et_search);
        this.searchIcon = (ImageView) findViewById(R.id.btn_search_icon);
        this.playingTitle = (TextView) findViewById(R.id.tv_playing_title);

        final TextView btnSelectEpisode = (TextView) findViewById(R.id.btn_select_episode);
        btnSelectEpisode.setOnClickListener(new MainClickListener(0, this));

        this.categoryRecyclerView = (RecyclerView) findViewById(R.id.category_recycler_view);
        final View btnExpandCategory = findViewById(R.id.btn_expand_category);
        final TextView tvExpandIcon = (TextView) findViewById(R.id.tv_expand_icon);
        final View tvAllCategoryTitle = findViewById(R.id.tv_all_category_title);
        final View categoryDivider = findViewById(R.id.category_divider);
        final View categoryDimOverlay = findViewById(R.id.category_dim_overlay);
        RecyclerView recyclerView = this.categoryRecyclerView;
        if (recyclerView != null) {
            // Categories scroll in one horizontal row.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
            throw null;
        }
        btnExpandCategory.setOnClickListener(new ActionClickListener(this, tvAllCategoryTitle, categoryDivider, categoryDimOverlay, tvExpandIcon));
        categoryDimOverlay.setOnClickListener(new ItemClickListener(this, btnExpandCategory, 3));

        this.movieRecyclerView = (RecyclerView) findViewById(R.id.movie_recycler_view);
        // Movies are shown in a three-column grid.
        this.movieRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        
        TouchState touchState = new TouchState();
        RecyclerView movieList = this.movieRecyclerView;
        if (movieList == null) { Intrinsics.throwUninitializedPropertyAccessException("movieRecyclerView"); throw null; }
        // Nested scrolling is off, and touches are routed through a TouchForwarder sharing one
        // TouchState. Paging relies on the ScrollListener added below.
        movieList.setNestedScrollingEnabled(false);
        movieList.setOnTouchListener(new TouchForwarder(touchState));
        ScrollListener scrollListener = new ScrollListener(1, this);
        movieList.addOnScrollListener(scrollListener);

        final TextView btnOpenLocal = (TextView) findViewById(R.id.btn_open_local);
        btnOpenLocal.setOnClickListener(new MainClickListener(8, this));

        ImageView imageView = this.searchIcon;
        if (imageView != null) {
            imageView.setOnClickListener(new MainClickListener(2, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchIcon");
            throw null;
        }

        // 播放器使用 AndroidX Media3 原生 ExoPlayer
        final ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
        this.player = exoPlayer;
        PlayerView playerViewNode = this.playerView;
        if (playerViewNode != null) {
            playerViewNode.setPlayer(exoPlayer);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }

        // Keeps the display on while the player view is attached to the window.
        this.playerView.setKeepScreenOn(true);

        if (this.player != null) {
            Player.Listener iListener = new PlayerEventListener(this);
            player.addListener(iListener);
        }

        // 隐藏 Media3 播控条自带的上一集、下一集和设置按钮
        final View btnPrev = this.playerView.findViewById(androidx.media3.ui.R.id.exo_prev);
        if (btnPrev != null) {
            btnPrev.setVisibility(View.GONE);
        }
        
        final View btnNext = this.playerView.findViewById(androidx.media3.ui.R.id.exo_next);
        if (btnNext != null) {
            btnNext.setVisibility(View.GONE);
        }

        final View btnSettings = this.playerView.findViewById(androidx.media3.ui.R.id.exo_settings);
        if (btnSettings != null) {
            btnSettings.setVisibility(View.GONE);
        }
        
        // 利用 exo_fullscreen 按钮的容器动态添加“倍速”和“关声”按钮
        View fsBtn = this.playerView.findViewById(androidx.media3.ui.R.id.exo_fullscreen);
        ViewParent parent = (fsBtn != null) ? fsBtn.getParent() : null;
        ViewGroup innerControls = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
        
        // The tag lookup stops a second pair of buttons being added when the control bar already
        // holds one.
        if (innerControls != null && fsBtn != null && innerControls.findViewWithTag("btn_custom_mute") == null) {
            final TextView muteBtn = new TextView(this);
            muteBtn.setTag("btn_custom_mute");
            muteBtn.setText("关声");
            muteBtn.setTextColor(Color.WHITE);
            muteBtn.setTextSize(14);
            muteBtn.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams muteParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            muteParams.setMargins(20, 0, 20, 0);
            muteBtn.setLayoutParams(muteParams);
            muteBtn.setOnClickListener(new PlayerButtonListener(this, muteBtn, 0));
            
            final TextView speedBtn = new TextView(this);
            speedBtn.setTag("btn_custom_speed");
            speedBtn.setText("倍速");
            speedBtn.setTextColor(Color.WHITE);
            speedBtn.setTextSize(14);
            speedBtn.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams spParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            spParams.setMargins(20, 0, 30, 0);
            speedBtn.setLayoutParams(spParams);
            speedBtn.setOnClickListener(new PlayerButtonListener(this, speedBtn, 1));

            // Mute goes at the fullscreen button's old position and speed right after it, which
            // pushes fullscreen two places right. If fullscreen was child 4, mute becomes 4, speed
            // 5 and fullscreen 6.
            int insertIndex = innerControls.indexOfChild(fsBtn);
            innerControls.addView(muteBtn, insertIndex);
            innerControls.addView(speedBtn, insertIndex + 1);
        }

        this.playerView.setFullscreenButtonClickListener(new ActivityCallback(this));

        // The player gets an initial item and is prepared during onCreate, before any video is
        // chosen.
        final MediaItem mediaItem = MediaItem.fromUri("cmsplayer.mp4");
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();

        // ================= 独立 Web 播放层初始化 =================
        this.webLayerContainer = (FrameLayout) findViewById(R.id.web_layer_container);
        this.webView = (WebView) findViewById(R.id.web_view);
        
        final TextView btnWebExpand = (TextView) findViewById(R.id.btn_web_expand);
        final LinearLayout webMenu = (LinearLayout) findViewById(R.id.layout_web_menu);

        final View btnWeb = findViewById(R.id.btn_web);
        btnWeb.setOnClickListener(new MainClickListener(9, this));

        // 展开按钮：显示 Web 菜单
        btnWebExpand.setOnClickListener(new ToggleListener(btnWebExpand, webMenu));

        // 收起按钮：收起菜单并重新显示展开按钮
        final TextView btnWebCollapse = (TextView) findViewById(R.id.btn_web_collapse);
        btnWebCollapse.setOnClickListener(new ToggleListener(webMenu, btnWebExpand));

        final TextView btnWebClose = (TextView) findViewById(R.id.btn_web_close);
        btnWebClose.setOnClickListener(new MainClickListener(1, this));

        final TextView btnWebRefresh = (TextView) findViewById(R.id.btn_web_refresh);
        btnWebRefresh.setOnClickListener(new UpdateNowClickListener(this, webMenu, btnWebExpand, 1));
        // =======================================================

        findViewById(R.id.btn_share).setOnClickListener(new MainClickListener(3, this));
        findViewById(R.id.btn_api).setOnClickListener(new MainClickListener(4, this));
        findViewById(R.id.btn_api_new).setOnClickListener(new MainClickListener(5, this));

        FrameLayout bottomAdContainer = (FrameLayout) findViewById(R.id.bottom_ad_container);
        ImageView imgBottomAd = (ImageView) findViewById(R.id.img_bottom_ad);
        TextView btnCloseBottomAd = (TextView) findViewById(R.id.btn_close_bottom_ad);

        btnCloseBottomAd.setOnClickListener(new ClearClickListener(bottomAdContainer, 1));

        // ================= 生成 8 位设备标识并拉取全局配置 =================
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = prefs.getString("app_device_uuid_8", null);
        if (deviceId == null) {
            // The pool holds 26 lowercase letters and 10 digits, 36 characters in all.
            ArrayList<Character> pool = new ArrayList<>();
            for (char c = 'a'; c <= 'z'; c++) pool.add(c);
            for (char c = '0'; c <= '9'; c++) pool.add(c);
            StringBuilder tempId = new StringBuilder(8);
            // Eight independent draws with replacement give 36^8 = 2,821,109,907,456 possible ids.
            for (int i = 1; i <= 8; i++) {
                tempId.append(CollectionsKt.random(pool, Random.Default));
            }
            deviceId = tempId.toString();
            // Stored once, so the same id is read back and reused on every later launch.
            prefs.edit().putString("app_device_uuid_8", deviceId).apply();
        }

        String topCfgUrl = "";
        try {
            // Any exception from the native call leaves the URL empty, which skips the config
            // request.
            topCfgUrl = getGlobalConfigUrl(deviceId);
        } catch(Exception ignored) {}

        if (topCfgUrl.length() != 0) {
            Retrofit retrofitClient = createRetrofit();
            ApiService service = retrofitClient.create(ApiService.class);
            
            service.getTopConfig(topCfgUrl).enqueue(new TopConfigCallback(this, imgBottomAd, bottomAdContainer, 14));
        }

        // Nothing is loaded until a main API URL has been saved with saveMainApiUrl.
        String cachedApi = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_MAIN_API_URL, null);
        if (cachedApi != null && cachedApi.length() != 0) {
            this.apiUrlValue = cachedApi;
            loadList();
            // Type 0 means no category filter; it asks for page 1 and replaces the list instead of
            // appending.
            loadPage(0, 1, false);
        }
        
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.lifecycleObserver);
    }

    @Override
    public final void onDestroy() {
        // The player is released and the timer cancelled. The fields keep their references
        // afterwards, so nothing here may be used after destroy.
        super.onDestroy();
        Player releasedPlayer = this.player;
        if (releasedPlayer != null) {
            releasedPlayer.release();
        }
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Coming back to the screen can bring the system bars back, so in fullscreen they are
        // hidden again. A swipe shows them only for a short time.
        if (isFullscreen) {
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), contentView);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Player pausedPlayer = this.player;
        if (pausedPlayer != null) {
            // Playback pauses whenever the activity is no longer visible; nothing here resumes it
            // in onStart.
            pausedPlayer.pause();
        }
    }

    /**
     * `apply()` writes asynchronously; onCreate reads this key on the next launch.
     */
    public final void saveMainApiUrl(String url) {
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_MAIN_API_URL, url).apply();
    }

    /** 分类列表不可用：隐藏分类条，显示“全部分类”按钮。 */
    public static void onCategoriesUnavailable(MainActivity activity) {
        // Both views are null-checked, so this can run from a callback even if a view is missing.
        RecyclerView list = activity.categoryRecyclerView;
        if (list != null) {
            list.setVisibility(View.GONE);
        }
        View allButton = activity.findViewById(R.id.btn_all_category);
        if (allButton != null) {
            allButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Throws the Kotlin uninitialized-property error if called before onCreate has bound the
     * views.
     */
    public final void hideBotuAd() {
        ImageView adImage = this.botuAdImage;
        if (adImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("botuAdImage");
            throw null;
        }
        adImage.setVisibility(View.GONE);
        TextView countdown = this.countdownText;
        if (countdown == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countdownText");
            throw null;
        }
        countdown.setVisibility(View.GONE);
    }

    public final void loadList() {
        // The API name is refreshed even when no URL is set, so the label is updated before the
        // early return.
        updateCurrentApiName(this);
        if (this.apiUrlValue.length() == 0) return;

        Retrofit retrofitClient = createRetrofit();
        ApiService service = retrofitClient.create(ApiService.class);
        
        String urlWithAction = this.apiUrlValue.contains("?") ? this.apiUrlValue + "&ac=list" : this.apiUrlValue + "?ac=list";
        
        // The response is handled by a CmsCallback bound to this activity.
        service.getCmsData(urlWithAction).enqueue(new CmsCallback(27, this));
    }

    public final void loadPage(final int t, final int page, final boolean append) {
        // Returns without a request when no API is set or a page is still loading.
        if (this.apiUrlValue.length() == 0 || this.loading) return;
        this.loading = true;
        this.currentTypeId = t;

        Retrofit retrofitClient = createRetrofit();
        ApiService service = retrofitClient.create(ApiService.class);

        String urlWithAction = this.apiUrlValue.contains("?") ? this.apiUrlValue + "&ac=detail" : this.apiUrlValue + "?ac=detail";
        String urlWithType = t > 0 ? urlWithAction + "&t=" + t : urlWithAction;

        String finalUrl;
        if (this.searchWord.length() > 0) {
            // `Uri.encode` escapes reserved characters and spaces, so the search word cannot break
            // the query.
            finalUrl = urlWithType + "&wd=" + Uri.encode(this.searchWord);
        } else {
            finalUrl = urlWithType;
        }

        // The page is always added last; the URL already has a query from the `ac=detail` step, so
        // "&" is always correct here.
        finalUrl = finalUrl + "&pg=" + page;

        // `append` is passed to the callback so it can tell a page to add from a full replacement.
        service.getCmsData(finalUrl).enqueue(new DetailCallback(this, append));
    }

    /**
     * Saved custom APIs are searched first, so a custom entry with the same URL as a cloud entry
     * wins.
     */
    public static final void updateCurrentApiName(MainActivity activity) {
        String currentUrl = activity.apiUrlValue;
        UrlCheckItem matchedCustom = null;
        for (UrlCheckItem customApi : activity.getSavedCustomApis()) {
            if (Intrinsics.areEqual(customApi.url, currentUrl)) {
                matchedCustom = customApi;
                break;
            }
        }
        String apiName;
        if (matchedCustom != null) {
            apiName = matchedCustom.name;
        } else {
            ApiUrlItem matchedCloud = null;
            List<ApiUrlItem> cloudList = activity.apiList;
            if (cloudList != null) {
                for (ApiUrlItem cloudItem : cloudList) {
                    if (Intrinsics.areEqual(cloudItem.getUrl(), currentUrl)) {
                        matchedCloud = cloudItem;
                        break;
                    }
                }
            }
            if (matchedCloud != null) {
                apiName = matchedCloud.getName();
                // A cloud entry whose name is null gets a generic label. When nothing matches, the
                // label "当前接口" is used.
                if (apiName == null) {
                    apiName = "未知接口";
                }
            } else {
                apiName = "当前接口";
            }
        }
        // Posted to the UI thread so the label can be updated even when this runs from a network
        // callback; on the UI thread it runs immediately.
        activity.runOnUiThread(new UiTask(activity, apiName, 6));
    }

    public final void showEpisodesDialog(CmsVideo video) {
        this.currentVideo = video;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_episodes, null);
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                .setView(dialogView)
                .create();

        final TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        final TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_dialog_content);
        final ImageView imgDialogAd = (ImageView) dialogView.findViewById(R.id.img_dialog_ad);
        final LinearLayout layoutLines = (LinearLayout) dialogView.findViewById(R.id.layout_lines);
        final GridLayout gridEpisodes = (GridLayout) dialogView.findViewById(R.id.grid_episodes);

        tvTitle.setText("选集：" + video.getVod_name());
        
        String contentText = video.getVod_content();
        String plainText;
        if (contentText == null) contentText = "";
        // HTML tags and entities in the description are turned into plain text and trimmed before
        // the length checks.
        plainText = StringsKt.trim(Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY).toString()).toString();
        if (plainText.length() == 0) plainText = "暂无简介";
        // Long text is cut to its first 150 characters plus "...". A 200-character description
        // shows 150 characters and the ellipsis.
        tvContent.setText(plainText.length() > 150 ? plainText.substring(0, 150) + "..." : plainText);

        if (!this.episodeAds.isEmpty()) {
            imgDialogAd.setVisibility(View.VISIBLE);
            // One pair is chosen at random on every opening; the list is non-empty here because of
            // the check above.
            Pair<String, String> episodeAd = CollectionsKt.random(this.episodeAds, Random.Default);
            com.bumptech.glide.Glide.with(this)
                .load(episodeAd.getFirst())
                .into(imgDialogAd);
            
            imgDialogAd.setOnClickListener(new ItemClickListener(this, episodeAd, 0));
        }

        String playUrl = video.getVod_play_url();
        if (playUrl != null && playUrl.length() != 0) {
            try {
                // 将 "$$$" 拆开不同的 "线路"
                List lines = StringsKt.split(playUrl, new String[]{"$$$"}, false, 0);
                
                // 只保留至少包含一个可直接播放的视频链接（mp4/m3u8 等）的线路
                List<String> validLines = new ArrayList<>();
                for (Object line : lines) {
                    String lineStr = (String) line;
                    List episodes = StringsKt.split(lineStr, new String[]{"#"}, false, 0);
                    if (episodes.isEmpty()) continue;
                    
                    boolean hasValidVideo = false;
                    for (Object ep : episodes) {
                        // Episodes without a "$" part are skipped and cannot make the line valid.
                        List parts = StringsKt.split((String) ep, new String[]{"$"}, false, 0);
                        if (parts.size() < 2) continue;
                        // Only the second "$" part is treated as the URL and trimmed before
                        // isVideoUrl checks it.
                        String url = StringsKt.trim((String) parts.get(1)).toString();
                        if (isVideoUrl(url)) {
                            hasValidVideo = true;
                            break;
                        }
                    }
                    
                    // One playable episode is enough to keep the whole line, including its other
                    // episodes.
                    if (hasValidVideo) {
                        validLines.add(lineStr);
                    }
                }
                
                int currentLineIndex = 0;
                java.util.ArrayList<Button> lineButtons = new java.util.ArrayList<>();
                for (String validLineStr : validLines) {
                    // Numbering counts kept lines only, so "线路 2" may be the third line in the raw
                    // string.
                    currentLineIndex++;
                    final String myLineStr = validLineStr;
                    
                    Button lineBtn = new Button(MainActivity.this);
                    lineBtn.setText("线路 " + currentLineIndex);
                    lineBtn.setTextSize(12);
                    lineBtn.setTextColor(Color.WHITE);

                    LinearLayout.LayoutParams lineBtnParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lineBtnParams.setMargins(10, 0, 10, 0);
                    lineBtn.setLayoutParams(lineBtnParams);
                    lineBtn.setPadding(50, 0, 50, 0);

                    // Every listener holds the same `lineButtons` list. By the time any button is
                    // clicked, the loop has finished filling it.
                    lineBtn.setOnClickListener(new EpisodeSelectListener(
                            lineButtons, lineBtn, myLineStr, gridEpisodes, MainActivity.this, alertDialog, video
                    ));

                    lineButtons.add(lineBtn);
                    layoutLines.addView(lineBtn);
                }

                int targetLineIndex = 0;
                // The first kept line containing `preferredLine` is chosen; without a match, index
                // 0 stays.
                if (this.preferredLine.length() > 0) {
                    int index = 0;
                    for (String line : validLines) {
                        if (line.contains(this.preferredLine)) {
                            targetLineIndex = index;
                            break;
                        }
                        index++;
                    }
                }

                if (!lineButtons.isEmpty()) {
                    // The chosen button is clicked in code, which runs the same listener as a user
                    // tap before the dialog is shown.
                    lineButtons.get(targetLineIndex).performClick();
                } else {
                    TextView emptyTv = new TextView(MainActivity.this);
                    emptyTv.setText("暂无有效播放源");
                    emptyTv.setTextColor(Color.WHITE);
                    gridEpisodes.addView(emptyTv);
                }

            } catch (Exception e) {
                // A parse failure is only logged; the dialog still opens, without line buttons.
                Log.e("CmsPlayer", "解析集数失败", e);
            }
        }

        // A transparent window background leaves only the inflated layout's own background
        // visible. The same is done for the other dialogs here.
        Window alertWindow = alertDialog.getWindow();
        if (alertWindow != null) {
            alertWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    /** 把接口放到已保存列表的最前面（同地址的旧记录先移除），最多保留 20 条。 */
    public final void saveCustomApi(UrlCheckItem customApi) {
        // getSavedCustomApis returns a fresh mutable list, so editing it here does not touch
        // stored data until saveCustomApiList runs.
        List<UrlCheckItem> savedList = getSavedCustomApis();
        Iterator<UrlCheckItem> iterator = savedList.iterator();
        int existingIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // -1 marks "no saved entry has this URL"; otherwise the counter holds the index of
                // the first match.
                existingIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(iterator.next().url, customApi.url)) {
                break;
            }
            existingIndex++;
        }
        if (existingIndex != -1) {
            savedList.remove(existingIndex);
        }
        // With [A, B, C] saved and a new item carrying B's URL, the result is [new B, A, C]. The
        // old B is gone and its position is lost.
        savedList.add(0, customApi);
        // Entries are trimmed from the end, so the oldest drop out first: a 21st item removes the
        // last one.
        while (savedList.size() > 20) {
            savedList.remove(savedList.size() - 1);
        }
        saveCustomApiList(savedList);
    }

    /** 原样写入已保存的接口列表。 */
    public final void saveCustomApiList(List<UrlCheckItem> savedList) {
        // Overwrites the whole stored list with its Gson JSON; the write is asynchronous because
        // of `apply()`.
        String json = new Gson().toJson(savedList);
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_CUSTOM_APIS, json).apply();
    }

    public final List<UrlCheckItem> getSavedCustomApis() {
        // An empty string is the default when nothing has been saved, and it leads to an empty
        // list.
        String json = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_CUSTOM_APIS, "");
        if (json != null && json.length() != 0) {
            Type listType = new TypeToken<List<UrlCheckItem>>() {}.getType();
            try {
                Object parsed = new Gson().fromJson(json, listType);
                // Gson returns null for the JSON text "null", so this call raises a
                // NullPointerException. The catch turns that, like malformed JSON, into an empty
                // list.
                parsed.getClass();
                return (List<UrlCheckItem>) parsed;
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    public final void showApiListDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_api_list, null);
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                .setView(dialogView)
                .create();

        final LinearLayout containerList = (LinearLayout) dialogView.findViewById(R.id.layout_api_list);
        final View btnCloseApiList = dialogView.findViewById(R.id.btn_close_api_list);
        final EditText etQuickImport = (EditText) dialogView.findViewById(R.id.et_quick_import_code);
        final View btnQuickImport = dialogView.findViewById(R.id.btn_quick_import);
        
        btnCloseApiList.setOnClickListener(new DialogCloseListener(alertDialog, 1));
        btnQuickImport.setOnClickListener(new ImportClickListener(etQuickImport, MainActivity.this, alertDialog, 1));

        List<ApiUrlItem> currentCloudList = this.apiList;
        // A null cloud list is treated as empty, so only custom entries and the empty message
        // depend on it.
        if (currentCloudList == null) {
            currentCloudList = new ArrayList<>();
        }
        List<UrlCheckItem> myCustomApis = getSavedCustomApis();
        containerList.removeAllViews();

        // 云端原本就提供过的 API 接口遍历
        if (!currentCloudList.isEmpty()) {
            for (ApiUrlItem cloudItem : currentCloudList) {
                // Cloud entries with a missing or empty URL or name are skipped entirely.
                if (cloudItem.getUrl() == null || cloudItem.getUrl().length() == 0 ||
                    cloudItem.getName() == null || cloudItem.getName().length() == 0) {
                    continue;
                }

                View itemView = getLayoutInflater().inflate(R.layout.item_api, null);
                LinearLayout textArea = (LinearLayout) itemView.findViewById(R.id.layout_item_text_area);
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_item_api_name);
                TextView tvIntro = (TextView) itemView.findViewById(R.id.tv_item_api_intro);
                TextView tvStatus = (TextView) itemView.findViewById(R.id.tv_item_api_status);
                MaterialButton btnSelect = (MaterialButton) itemView.findViewById(R.id.btn_item_api_select);
                View btnDelete = itemView.findViewById(R.id.btn_item_api_delete);

                tvName.setText(cloudItem.getName());
                String cloudIntro = cloudItem.getWenben();
                String introValue = (cloudIntro != null && !StringsKt.isBlank(cloudIntro)) ? cloudIntro : "暂无介绍";
                tvIntro.setText(introValue);
                btnDelete.setVisibility(View.GONE);

                textArea.setOnClickListener(new ItemClickListener(this, cloudItem, 1));

                // The entry that matches the current API is shown as selected with a disabled grey
                // button. The others get a green button and a select listener.
                if (Intrinsics.areEqual(cloudItem.getUrl(), this.apiUrlValue)) {
                    btnSelect.setText("已选");
                    btnSelect.setEnabled(false);
                    btnSelect.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#555555")));
                } else {
                    btnSelect.setText("选择");
                    btnSelect.setEnabled(true);
                    btnSelect.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00B578")));
                    btnSelect.setOnClickListener(new UpdateNowClickListener(cloudItem, this, alertDialog, 3));
                }
                containerList.addView(itemView);
                // Each row starts its own background thread, handing it the row's status view.
                new Thread(new ApiStatusTask(cloudItem, this, tvStatus, 3)).start();
            }

            // 装饰横线断开上下区
            View divider = new View(MainActivity.this);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
            lineParams.setMargins(0, 24, 0, 24);
            divider.setLayoutParams(lineParams);
            divider.setBackgroundColor(Color.parseColor("#333333"));
            containerList.addView(divider);
        }

        // 渲染本地保存下来的自定义 API
        if (myCustomApis.isEmpty() && currentCloudList.isEmpty()) {
            TextView emptyTv = new TextView(MainActivity.this);
            emptyTv.setText("暂无数据，请添加接口或粘贴分享密令");
            emptyTv.setTextColor(Color.parseColor("#555555"));
            emptyTv.setGravity(Gravity.CENTER);
            emptyTv.setPadding(0, 40, 0, 0);
            containerList.addView(emptyTv);
        } else {
            for (UrlCheckItem customApi : myCustomApis) {
                View itemView = getLayoutInflater().inflate(R.layout.item_api, null);
                LinearLayout textArea = (LinearLayout) itemView.findViewById(R.id.layout_item_text_area);
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_item_api_name);
                TextView tvIntro = (TextView) itemView.findViewById(R.id.tv_item_api_intro);
                TextView tvStatus = (TextView) itemView.findViewById(R.id.tv_item_api_status);
                MaterialButton btnSelect = (MaterialButton) itemView.findViewById(R.id.btn_item_api_select);
                View btnDelete = itemView.findViewById(R.id.btn_item_api_delete);

                tvName.setText(customApi.name);
                String customIntroValue = customApi.intro;
                // A blank intro is replaced by the placeholder text, the same as a null one.
                if (StringsKt.isBlank(customIntroValue)) {
                    customIntroValue = null;
                }
                if (customIntroValue == null) {
                    customIntroValue = "暂无介绍";
                }
                tvIntro.setText(customIntroValue);
                
                textArea.setOnClickListener(new ItemClickListener(this, customApi, 2));

                btnDelete.setVisibility(View.VISIBLE);
                // Only custom entries get a visible delete button; the same listener class handles
                // delete with 0 and select with 1.
                btnDelete.setOnClickListener(new CustomApiClickListener(this, customApi, alertDialog, 0));

                if (Intrinsics.areEqual(customApi.url, this.apiUrlValue)) {
                    btnSelect.setText("已选");
                    btnSelect.setEnabled(false);
                    btnSelect.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#555555")));
                } else {
                    btnSelect.setText("选择");
                    btnSelect.setEnabled(true);
                    btnSelect.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00B578")));
                    btnSelect.setOnClickListener(new CustomApiClickListener(this, customApi, alertDialog, 1));
                }
                containerList.addView(itemView);
                // Status checks for custom rows use mode 4 instead of the cloud rows' 3.
                new Thread(new ApiStatusTask(customApi, this, tvStatus, 4)).start();
            }
        }

        Window alertWindow = alertDialog.getWindow();
        if (alertWindow != null) {
            alertWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }


    /**
     * Builds a JSON object with name, url and intro, encrypts it with the DIY key, and puts it on
     * the clipboard; decryptCode tries that same key first.
     */
    public static void copyEncryptedApi(MainActivity activity, ApiUrlItem cloudItem) {
        try {
            JSONObject safeJson = new JSONObject();
            // `String.valueOf` turns a null name into the text "null", so the name key is always
            // present.
            safeJson.put("name", String.valueOf(cloudItem.getName()));
            safeJson.put("url", cloudItem.getUrl());
            String cloudIntro = cloudItem.getWenben();
            // A missing intro is replaced by a fixed default text.
            safeJson.put("intro", cloudIntro == null ? "Diy Cms Player" : cloudIntro);
            String rawJson = safeJson.toString();

            String payload = encrypt(rawJson, activity.getDiyKey());
            if (payload == null) {
                payload = "";
            }

            // When encryption fails, the payload is empty, and nothing is copied and no toast is
            // shown.
            if (payload.length() > 0) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                
                clipboard.setPrimaryClip(ClipData.newPlainText("Encrypted API", payload));
                Toast.makeText(activity, "您复制了【" + cloudItem.getName() + "】API 单独接口,快去分享吧", Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable thrown) {
            // org.json's `put` declares a checked JSONException; sneakyThrow rethrows it and any
            // other error unchanged, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static void copyApiItem(MainActivity activity, UrlCheckItem itemData) {
        try {
            JSONObject safeJson = new JSONObject();
            String nameStr = itemData.name;
            safeJson.put("name", nameStr);
            safeJson.put("url", itemData.url);
            // org.json removes a key whose value is null, so an entry with no intro is shared
            // without an "intro" field.
            safeJson.put("intro", itemData.intro);
            String rawJson = safeJson.toString();

            String payload = encrypt(rawJson, activity.getDiyKey());
            if (payload == null) {
                payload = "";
            }

            if (payload.length() > 0) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                
                clipboard.setPrimaryClip(ClipData.newPlainText("Encrypted API", payload));
                Toast.makeText(activity, "您复制单独【" + nameStr + "】Api接口，可以分享给你的好友使用", Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void showShareDialog(MainActivity activity) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_share, null);
        // The dialog cannot be cancelled, so back presses and taps outside are ignored and only
        // its own buttons close it.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        final View btnCloseShare = dialogView.findViewById(R.id.btn_close_share);
        final EditText etShareCode = (EditText) dialogView.findViewById(R.id.et_share_code);
        final View btnClearCode = dialogView.findViewById(R.id.btn_clear_code);
        final View btnCopyCode = dialogView.findViewById(R.id.btn_copy_code);
        final View btnUseAddCode = dialogView.findViewById(R.id.btn_use_add_code);

        etShareCode.setMovementMethod(ScrollingMovementMethod.getInstance());

        List<UrlCheckItem> savedApiList = activity.getSavedCustomApis();

        // 把本地保存的全部自定义接口加密成一串分享码
        if (!savedApiList.isEmpty()) {
            // The whole saved list is encrypted as one JSON array. The per-item copy methods
            // produce a single JSON object instead.
            String rawJson = new Gson().toJson(savedApiList);
            String encryptedCode = encrypt(rawJson, activity.getDiyKey());
            etShareCode.setText(encryptedCode == null ? "" : encryptedCode);
        } else {
            etShareCode.setHint("暂无可用的分享,请先添加后再分享...");
        }

        btnCloseShare.setOnClickListener(new DialogCloseListener(alertDialog, 0));
        btnClearCode.setOnClickListener(new ClearClickListener(etShareCode, 0));

        btnCopyCode.setOnClickListener(new UpdateNowClickListener(etShareCode, activity, savedApiList, 2));

        btnUseAddCode.setOnClickListener(new ImportClickListener(etShareCode, activity, alertDialog, 0));

        Window alertWindow = alertDialog.getWindow();
        if (alertWindow != null) {
            alertWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog is pinned to the top centre and moved 200 px down. Every step is
        // null-checked, because the window can be absent.
        WindowManager.LayoutParams params = alertWindow != null ? alertWindow.getAttributes() : null;
        if (params != null) {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }
        if (params != null) {
            params.y = 200;
        }
        if (alertWindow != null) {
            alertWindow.setAttributes(params);
        }
        alertDialog.show();
    }

    /** 不声明即可抛出受检异常（如 JSONException）。 */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any Throwable is thrown as is. The RuntimeException
        // return type lets callers write `throw sneakyThrow(x)`, but the method never returns.
        throw (T) thrown;
    }
}
