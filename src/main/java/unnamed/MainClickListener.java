/*
 * Handles clicks for the main screen's controls by reading and changing fields of the MainActivity
 * it holds. The actions are: show the episode list for the current video, hide the web layer, run
 * the two-step search bar (direct-link playback or interface search), open the share and
 * add-interface dialogs, open the interface list, skip or dismiss the ad prompt, and pick a local
 * media file. A view field that is still null is not used;
 * Intrinsics.throwUninitializedPropertyAccessException throws instead, so the activity must bind
 * its views before any click that needs them.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.example.cmsplayer.CmsVideo;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * One listener class serves many buttons. actionId picks the branch, and ids above 8 go to
 * loadWebLayer.
 */
public final class MainClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. The same value always takes the same branch for this instance.
     */
    public final int actionId;
    /**
     * Every branch works on this activity's fields or methods. The listener keeps no state of its
     * own.
     */
    public final MainActivity activity;

    public MainClickListener(int actionId, MainActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // The episode dialog opens only when a video is set. Otherwise a short toast says
                // no resource is currently playing.
                CmsVideo cmsVideo = this.activity.currentVideo;
                if (cmsVideo != null) {
                    this.activity.showEpisodesDialog(cmsVideo);
                    return;
                } else {
                    Toast.makeText(this.activity, "当前没有播放的资源", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                // Hides the web layer. If webLayerContainer was never set, the
                // uninitialized-property exception is thrown.
                View webLayer = this.activity.webLayerContainer;
                if (webLayer != null) {
                    webLayer.setVisibility(View.GONE);
                    return;
                } else {
                    // That call never returns normally. The following throw only ends the path for
                    // Java's reachability rules.
                    Intrinsics.throwUninitializedPropertyAccessException("webLayerContainer");
                    throw null;
                }
            case 2:
                // Search works in two presses. The first press opens the field and sets
                // isSearchMode. The second press acts on the text and always clears the flag.
                MainActivity mainActivity2 = this.activity;
                // First press: hide the status row, show the search field and focus it, then enter
                // search mode.
                if (!mainActivity2.isSearchMode) {
                    View view3 = mainActivity2.playingStatusLayout;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playingStatusLayout");
                        throw null;
                    }
                    view3.setVisibility(View.GONE);
                    View view4 = mainActivity2.searchEdit;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                        throw null;
                    }
                    view4.setVisibility(View.VISIBLE);
                    View view5 = mainActivity2.searchEdit;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                        throw null;
                    }
                    view5.requestFocus();
                    mainActivity2.isSearchMode = true;
                    return;
                }
                EditText view6 = mainActivity2.searchEdit;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
                // Second press: the text is trimmed. Empty or all-space input skips straight to
                // closing the search bar.
                String input = StringsKt.trim(view6.getText().toString()).toString();
                if (input.length() > 0) {
                    MainActivity mainActivity3 = this.activity;
                    if (!StringsKt.startsWith(input, "http://", true) && !StringsKt.startsWith(input, "https://", true)) {
                        // A search needs an interface URL. If apiUrlValue is empty, only a toast
                        // appears, asking the user to add or choose a valid interface.
                        if (mainActivity3.apiUrlValue.length() == 0) {
                            Toast.makeText(mainActivity3, "请先添加或选择一个有效接口", Toast.LENGTH_SHORT).show();
                        } else {
                            // Stores the term and resets pageIndex to 1 before calling loadPage.
                            mainActivity3.searchWord = input;
                            mainActivity3.pageIndex = 1;
                            mainActivity3.loadPage(0, 1, false);
                        }
                    } else {
                        // Each player call checks for null separately. With no player nothing
                        // plays, but the title below is still changed.
                        Player player = mainActivity3.player;
                        if (player != null) {
                            player.stop();
                        }
                        // The order is stop, set the new item, prepare, then play. The old media
                        // is stopped before the typed URI replaces it.
                        MediaItem fromUri = MediaItem.fromUri(input);
                        Player player2 = mainActivity3.player;
                        if (player2 != null) {
                            player2.setMediaItem(fromUri);
                        }
                        Player player3 = mainActivity3.player;
                        if (player3 != null) {
                            player3.prepare();
                        }
                        Player player4 = mainActivity3.player;
                        if (player4 != null) {
                            player4.play();
                        }
                        TextView textView = mainActivity3.playingTitle;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playingTitle");
                            throw null;
                        }
                        // The title reads "Now playing: self-entered direct link" and is shown in
                        // green.
                        textView.setText("正在播放：自主输入直链");
                        TextView textView2 = mainActivity3.playingTitle;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playingTitle");
                            throw null;
                        }
                        textView2.setTextColor(Color.parseColor("#00B578"));
                    }
                }
                // Every second-press path ends here. The status row comes back, the search field
                // hides, search mode ends and the soft keyboard closes.
                View view7 = mainActivity2.playingStatusLayout;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playingStatusLayout");
                    throw null;
                }
                view7.setVisibility(View.VISIBLE);
                View view8 = mainActivity2.searchEdit;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
                view8.setVisibility(View.GONE);
                mainActivity2.isSearchMode = false;
                InputMethodManager inputMethodManager = (InputMethodManager) mainActivity2.getSystemService(Context.INPUT_METHOD_SERVICE);
                View view9 = mainActivity2.searchEdit;
                if (view9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
                // The keyboard is hidden through searchEdit's window token.
                inputMethodManager.hideSoftInputFromWindow(view9.getWindowToken(), 0);
                return;
            case 3:
                // Opens the share dialog through the activity's static helper.
                MainActivity.showShareDialog(this.activity);
                return;
            case 4:
                // Builds the add-interface dialog from dialog_api on a dark background with a 30px
                // corner radius.
                View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_api, null);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor("#222222"));
                gradientDrawable.setCornerRadius(30.0f);
                dialogView.setBackground(gradientDrawable);
                // setCancelable(false) ignores the back key and outside touches. The dialog can
                // only be closed through its own buttons.
                AlertDialog dialog = new AlertDialog.Builder(this.activity).setView(dialogView).setCancelable(false).create();
                EditText nameEdit = dialogView.findViewById(R.id.et_api_name);
                EditText urlEdit = dialogView.findViewById(R.id.et_api_url);
                EditText introEdit = dialogView.findViewById(R.id.et_api_intro);
                View saveButton = dialogView.findViewById(R.id.btn_save_api);
                // The close button gets a DialogCloseListener with action 2. The save listener
                // receives the name, URL and intro fields, the activity, the save button itself
                // and the dialog.
                dialogView.findViewById(R.id.btn_close_api).setOnClickListener(new DialogCloseListener(dialog, 2));
                saveButton.setOnClickListener(new SaveApiClickListener(nameEdit, urlEdit, introEdit, this.activity, saveButton, dialog));
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the 30px rounded corners of the
                    // gradient show.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                return;
            case 5:
                // Opens the activity's list of saved interfaces.
                this.activity.showApiListDialog();
                return;
            case 6:
                // Case 6 cancels the prompt timer first, so it cannot fire after the prompt is
                // gone. adDurationSeconds is converted to milliseconds for seekTo, e.g. 95 s
                // gives 95000 ms.
                CountDownTimer countDownTimer = this.activity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                this.activity.hideBotuAd();
                Player player5 = this.activity.player;
                if (player5 != null) {
                    player5.seekTo(this.activity.adDurationSeconds * 1000L);
                    return;
                }
                return;
            case 7:
                // Like case 6 it cancels the timer and hides the prompt, but it does not seek, so
                // playback stays where it is.
                CountDownTimer countDownTimer2 = this.activity.countDownTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
                this.activity.hideBotuAd();
                return;
            case 8:
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "audio/*"});
                // The picked document comes back through whatever result callback the activity
                // registered with launcher.
                this.activity.launcher.launch(intent);
                return;
            default:
                // Any actionId not matched above lands here, including negative ones.
                MainActivity.loadWebLayer(this.activity);
                return;
        }
    }
}
