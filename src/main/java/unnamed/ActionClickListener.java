/*
 * Handles two kinds of click on the player screen, chosen by which constructor built the listener.
 * One kind plays the source picked from a dialog. The other switches the category list between a
 * compact one-row strip and an expanded grid. Both paths read and change state held on
 * MainActivity: the preferred line, the player, the ad countdown timer and the expanded flag. They
 * also use views the activity owns, so those views must exist before a click arrives, or Kotlin's
 * uninitialized-property exception is thrown. The four generic fields are shared by both modes and
 * cast back in onClick according to mode.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.cmsplayer.CmsVideo;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener{

    // 0: play the chosen source, 1: expand or collapse the category list
    public final int mode;
    public final MainActivity activity;
    /**
     * Holds the URL string in mode 0 and the expanded-area view in mode 1. The next three fields
     * are shared the same way, so each cast in onClick has to match mode or it throws
     * ClassCastException.
     */
    public final Object urlOrView;
    public final Object sourceNameOrView;
    public final KeyEvent.Callback dialogOrView;
    public final Object videoOrToggle;

    /**
     * Mode 0 carries the raw URL, the dialog to dismiss, and the video and source name used for
     * the title.
     */
    public ActionClickListener(MainActivity activity, String videoUrl, AlertDialog dialog, CmsVideo video, String sourceName) {
        this.mode = 0;
        this.activity = activity;
        this.urlOrView = videoUrl;
        this.sourceNameOrView = sourceName;
        this.dialogOrView = dialog;
        this.videoOrToggle = video;
    }

    /**
     * Mode 1 carries the three views that are visible only while expanded, and the button whose
     * glyph and colour flip.
     */
    public ActionClickListener(MainActivity activity, View expandedView, View divider, View spacer, TextView toggleBtn) {
        this.mode = 1;
        this.activity = activity;
        this.urlOrView = expandedView;
        this.sourceNameOrView = divider;
        this.dialogOrView = spacer;
        this.videoOrToggle = toggleBtn;
    }

    @Override
    public final void onClick(View clickedView) {
        // Any mode other than 0 is handled as the category toggle.
        if (this.mode != 0) {
            MainActivity activity = this.activity;
            View expandedView = (View) this.urlOrView;
            View divider = (View) this.sourceNameOrView;
            View spacer = (View) this.dialogOrView;
            TextView toggleBtn = (TextView) this.videoOrToggle;
            // The flag is flipped first, so the branch below applies the new state rather than the
            // old one.
            activity.categoryExpanded = !activity.categoryExpanded;
            View view = activity.categoryRecyclerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                throw null;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The cast requires the category list's parent to be a RelativeLayout, since the rules
            // used below exist only there.
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            if (activity.categoryExpanded) {
                expandedView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                spacer.setVisibility(View.VISIBLE);
                // Expanded, the list drops below the divider instead of sitting beside the expand
                // button, and wraps its content height.
                params.removeRule(RelativeLayout.START_OF);
                params.addRule(RelativeLayout.BELOW, R.id.category_divider);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                View view2 = activity.categoryRecyclerView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                    throw null;
                }
                view2.setLayoutParams(params);
                RecyclerView recyclerView = activity.categoryRecyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                    throw null;
                }
                // When expanded, the categories are laid out as a four-column grid.
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
                // The button turns white, shows the close glyph and is lifted 6 pixels.
                toggleBtn.setTextColor(Color.parseColor("#FFFFFF"));
                toggleBtn.setText("✖");
                toggleBtn.setTranslationY(-6.0f);
            } else {
                expandedView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                spacer.setVisibility(View.GONE);
                // When collapsed, swapping BELOW for START_OF puts the list back in the row to the
                // left of the expand button.
                params.removeRule(RelativeLayout.BELOW);
                params.addRule(RelativeLayout.START_OF, R.id.btn_expand_category);
                Resources resources = activity.getResources();
                // The 28dp height is converted to pixels for the current screen, for example 56 px
                // at density 2.0.
                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, resources.getDisplayMetrics());
                View view3 = activity.categoryRecyclerView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                    throw null;
                }
                view3.setLayoutParams(params);
                RecyclerView recyclerView2 = activity.categoryRecyclerView;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                    throw null;
                }
                // A horizontal, non-reversed LinearLayoutManager keeps the collapsed list to one
                // scrolling row.
                recyclerView2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                toggleBtn.setTextColor(Color.parseColor("#AAAAAA"));
                toggleBtn.setText("☰");
                toggleBtn.setTranslationY(0.0f);
            }
        } else {
            MainActivity activity = this.activity;
            String videoUrl = (String) this.urlOrView;
            String sourceName = (String) this.sourceNameOrView;
            AlertDialog dialog = (AlertDialog) this.dialogOrView;
            CmsVideo video = (CmsVideo) this.videoOrToggle;
            // The chosen URL is stored as the preferred line before the dialog is dismissed. It
            // keeps any surrounding whitespace, which is trimmed only for playback.
            activity.preferredLine = videoUrl;
            dialog.dismiss();
            String processedUrl = StringsKt.trim(videoUrl).toString();
            // Any countdown still running from an earlier selection is cancelled before the new
            // item starts.
            CountDownTimer timer = activity.countDownTimer;
            if (timer != null) {
                timer.cancel();
            }
            MediaItem mediaItem = MediaItem.fromUri(processedUrl);
            // Each player call checks for null on its own, so with no player nothing plays but the
            // ad and title updates still run.
            Player player = activity.player;
            if (player != null) {
                player.setMediaItem(mediaItem);
            }
            Player player2 = activity.player;
            if (player2 != null) {
                player2.prepare();
            }
            Player player3 = activity.player;
            if (player3 != null) {
                player3.play();
            }
            String adImageUrl = activity.adImageUrl;
            // The ad is shown only when it has a non-empty image URL and a positive duration.
            // Otherwise hideBotuAd clears it.
            if (adImageUrl == null || adImageUrl.length() == 0 || activity.adDurationSeconds <= 0) {
                activity.hideBotuAd();
            } else {
                // Both the ad image and the countdown text must already exist. A null in either
                // throws instead of skipping the ad.
                ImageView imageView = activity.botuAdImage;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    View view4 = activity.countdownText;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                        RequestBuilder<Drawable> request = Glide.with(activity).load(activity.adImageUrl);
                        ImageView imageView2 = activity.botuAdImage;
                        if (imageView2 != null) {
                            request.into(imageView2);
                            // The duration is given in seconds and converted to milliseconds, so 5
                            // becomes 5000. The started timer is stored so the next selection can
                            // cancel it.
                            activity.countDownTimer = new AdCountdownTimer(activity, activity.adDurationSeconds * 1000).start();
                            View view5 = activity.countdownText;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("countdownText");
                                throw null;
                            }
                            // The click handlers are attached only after the timer has started.
                            view5.setOnClickListener(new MainClickListener(6, activity));
                            ImageView imageView3 = activity.botuAdImage;
                            if (imageView3 != null) {
                                imageView3.setOnClickListener(new MainClickListener(7, activity));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("botuAdImage");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("botuAdImage");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("countdownText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("botuAdImage");
                    throw null;
                }
            }
            TextView textView = activity.playingTitle;
            if (textView != null) {
                // The title is the fixed prefix followed by the video name and the source name
                // joined by " - ", shown in green.
                textView.setText("正在播放：" + video.getVod_name() + " - " + sourceName);
                TextView textView2 = activity.playingTitle;
                if (textView2 != null) {
                    textView2.setTextColor(Color.parseColor("#00B578"));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playingTitle");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playingTitle");
                throw null;
            }
        }
    }
}
