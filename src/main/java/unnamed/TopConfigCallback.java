/*
 * Applies a successful config answer to MainActivity: fills the header views and shared fields,
 * rebuilds the episode ad list, shows the bottom ad when there is one, opens a pop-up ad whose
 * close button starts disabled, and posts an update notice when the served version differs from
 * the installed one. Every step writes into fields or views of the passed activity, so later
 * screens read what this callback stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.cmsplayer.AdItem;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;
import com.example.cmsplayer.TopData;
import com.example.cmsplayer.TopResponse;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.Pair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The global config (kind 14): logo, name, title, web page, cloud sources, episode ads, the
 * pre-roll cover, the bottom ad, the pop-up ad and the update notice. A failed call or an answer
 * without data leaves the screen as it is.
 */
public final class TopConfigCallback implements Callback<TopResponse> {
    public final MainActivity activity;
    public final ImageView bottomAdImage;
    public final FrameLayout bottomAdContainer;
    public final int kind;

    public TopConfigCallback(MainActivity activity, ImageView bottomAdImage, FrameLayout bottomAdContainer, int kind) {
        this.activity = activity;
        this.bottomAdImage = bottomAdImage;
        this.bottomAdContainer = bottomAdContainer;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<TopResponse> call, Response<TopResponse> response) {
        MainActivity activity = this.activity;
        TopResponse body = response.body();
        // The later steps read body.getData() and the body's ad lists, so any of these three
        // checks returns before anything changes.
        if (!response.isSuccessful() || body == null || body.getData() == null) {
            return;
        }
        TopData data = body.getData();
        Glide.with(activity).load(data.getLogo()).placeholder(R.drawable.placeholder_logo).into(activity.logoImage);
        activity.nameText.setText(data.getName());
        activity.titleText.setText(data.getBiaoti());
        activity.webUrl = data.getWeburl();
        activity.apiList = body.getApiurl();
        MainActivity.updateCurrentApiName(activity);

        // Cleared first so a repeated answer replaces the list rather than appending to it;
        // entries with a null or empty image are dropped.
        activity.episodeAds.clear();
        if (body.getGuanggao() != null) {
            for (AdItem ad : body.getGuanggao()) {
                if (ad.getImg() != null && ad.getImg().length() != 0) {
                    activity.episodeAds.add(new Pair<>(ad.getImg(), ad.getUrl()));
                }
            }
        }
        activity.adImageUrl = data.getBotu();
        try {
            // Trimmed integer text: " 5 " gives 5; null gives 0 through the ternary, and text like
            // "5s" gives 0 through the catch.
            activity.adDurationSeconds = data.getBomiao() == null ? 0 : Integer.parseInt(data.getBomiao().trim());
        } catch (NumberFormatException e) {
            activity.adDurationSeconds = 0;
        }

        AdItem bottomAd = first(body.getDibuad());
        // Without a usable first entry the container keeps its current visibility, since nothing
        // here hides it.
        if (bottomAd != null) {
            this.bottomAdContainer.setVisibility(View.VISIBLE);
            Glide.with(activity).load(bottomAd.getImg()).placeholder(R.drawable.placeholder_ad).into(this.bottomAdImage);
            this.bottomAdImage.setOnClickListener(new ItemClickListener(activity, new Pair<>(bottomAd.getImg(), bottomAd.getUrl()), 0));
        }

        AdItem popupAd = first(body.getTanchuang());
        if (popupAd != null) {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_popup_ad, null);
            // Not cancelable, so back presses and outside taps leave the dialog open.
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
            ImageView image = (ImageView) view.findViewById(R.id.img_popup_ad);
            Glide.with(activity).load(popupAd.getImg()).placeholder(R.drawable.placeholder_ad).into(image);
            image.setOnClickListener(new ItemClickListener(activity, new Pair<>(popupAd.getImg(), popupAd.getUrl()), 0));
            MaterialButton close = (MaterialButton) view.findViewById(R.id.btn_popup_close);
            // Stays disabled until DialogCountdownTimer, which is given both the button and the
            // dialog, runs its countdown.
            close.setEnabled(false);
            if (dialog.getWindow() != null) {
                // Clears the window's own background so only the inflated layout is drawn; the
                // null check covers a dialog without a window.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Shown before the timer starts, so the countdown begins with the dialog on screen.
            dialog.show();
            new DialogCountdownTimer(close, dialog).start();
        }

        String version = data.getBanben();
        // Any difference counts, not only a newer number: "2.0" served against an installed "1.0"
        // or "3.0" posts the notice either way; an empty or missing banben never does.
        if (version != null && version.length() != 0 && !version.equals(versionName(activity))) {
            activity.runOnUiThread(new ApiStatusTask(activity, version, data.getNewapp(), 5));
        }
    }

    @Override
    public void onFailure(Call<TopResponse> call, Throwable t) {
    }

    /**
     * Null when the list is null or empty or its first entry has no image; later entries are never
     * looked at.
     */
    private static AdItem first(List<AdItem> ads) {
        return ads == null || ads.isEmpty() || ads.get(0).getImg() == null ? null : ads.get(0);
    }

    /**
     * The installed versionName, or an empty string if the package can't be found, so then any
     * non-empty served version counts as different.
     */
    private static String versionName(MainActivity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
