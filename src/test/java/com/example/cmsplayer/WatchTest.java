/*
 * Drives MainActivity in Robolectric to check watching: the episodes dialog built from a CmsVideo,
 * playing an episode with its cover and skip countdown, the mute, speed and fullscreen controls,
 * picking a local file, back handling, the player's lifecycle and its error toast. Most tests
 * first call the inherited launch(), then work on the shared activity field. Results are read from
 * the dialog's views, the player and the shown toasts, and advance() pushes time forward wherever
 * a countdown or load must progress.
 */
package com.example.cmsplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Episodes, the pre-roll cover, player controls, local files, back. */
public class WatchTest extends AppHarness {

    /**
     * Takes the video at index from the movie list's adapter, so it needs launch() to have filled
     * that list first; the first test's dialog title shows that index 0 is 星际远航.
     */
    private CmsVideo video(int index) {
        return ((unnamed.VideoAdapter) activity.movieRecyclerView.getAdapter()).videos.get(index);
    }

    /**
     * The cast throws ClassCastException if an episode button's background is not a plain
     * ColorDrawable.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void episodesDialogShowsOnlyPlayableLines() throws Exception {
        launch();
        activity.showEpisodesDialog(video(0));
        View root = dialog().getWindow().getDecorView();
        assertEquals("选集：星际远航", text(root, R.id.tv_dialog_title));
        assertEquals("星际远航的简介：这是本地测试服务提供的影片。", text(root, R.id.tv_dialog_content));
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_dialog_ad).getVisibility());
        LinearLayout lines = (LinearLayout) root.findViewById(R.id.layout_lines);
        // A single button means the dialog kept just one line for this video, and the grid below
        // shows three episodes from it.
        assertEquals(1, lines.getChildCount());
        assertEquals("线路 1", ((Button) lines.getChildAt(0)).getText().toString());
        GridLayout grid = (GridLayout) root.findViewById(R.id.grid_episodes);
        assertEquals(3, grid.getChildCount());
        assertEquals("第2集", ((Button) grid.getChildAt(1)).getText().toString());

        root.findViewById(R.id.img_dialog_ad).performClick();
        // getNextStartedActivity returns the intent started by the ad click, so its data must be
        // the server base plus /episode-ad.
        assertEquals(server.base() + "/episode-ad", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void episodesDialogWithoutContentOrPlayableLines() throws Exception {
        launch();
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            longText.append('字');
        }
        // The only episode links to a share.invalid .html page, which the dialog does not count as
        // playable, so the grid holds one text view instead of episode buttons.
        activity.showEpisodesDialog(new CmsVideo(1, "无源", "", null, "第1集$https://share.invalid/1.html", longText.toString()));
        View root = dialog().getWindow().getDecorView();
        // 200 characters of content come back as 153, so the dialog shortens long descriptions;
        // the exact cut is set in MainActivity.
        assertEquals(153, text(root, R.id.tv_dialog_content).length());
        GridLayout grid = (GridLayout) root.findViewById(R.id.grid_episodes);
        assertEquals("暂无有效播放源", ((TextView) grid.getChildAt(0)).getText().toString());

        // Content made only of markup and whitespace counts as empty and gets the placeholder
        // text.
        activity.showEpisodesDialog(new CmsVideo(2, "空", "", null, null, "<p> </p>"));
        assertEquals("暂无简介", text(dialog().getWindow().getDecorView(), R.id.tv_dialog_content));
    }

    @Test
    public void playingAnEpisodeShowsTheCoverAndItsCountdownSeeks() throws Exception {
        launch();
        activity.showEpisodesDialog(video(0));
        GridLayout grid = (GridLayout) dialog().findViewById(R.id.grid_episodes);
        // Child 1 is the second episode, whose link the next lines expect to be /media/v1e2.mp4 on
        // the server.
        grid.getChildAt(1).performClick();
        String link = server.base() + "/media/v1e2.mp4";
        assertFalse(dialog().isShowing());
        // preferredLine keeps the playing link; the reopened dialog below uses it to pick the
        // line.
        assertEquals(link, activity.preferredLine);
        assertEquals(link, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("正在播放：星际远航 - 第2集", activity.playingTitle.getText().toString());
        // 0xFF00B578 is the same green that marks the playing episode button further down.
        assertEquals(0xFF00B578, activity.playingTitle.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.botuAdImage.getVisibility());
        assertEquals(View.VISIBLE, activity.countdownText.getVisibility());
        // 100 ms lets the countdown's first text appear; another 1000 ms must give text that sorts
        // lower, as a single-digit count going from 5s to 4s does.
        advance(100);
        String first = activity.countdownText.getText().toString();
        advance(1000);
        assertTrue(first, first.endsWith("s 跳过"));
        assertTrue(activity.countdownText.getText().toString().compareTo(first) < 0);

        // Tapping the countdown skips the cover: both views hide and the player seeks to 5000 ms.
        activity.countdownText.performClick();
        assertEquals(View.GONE, activity.botuAdImage.getVisibility());
        assertEquals(View.GONE, activity.countdownText.getVisibility());
        assertEquals(5000, activity.player.getCurrentPosition());

        // Reopened, the dialog picks the line holding the playing link and marks its episode green.
        click(R.id.btn_select_episode);
        GridLayout again = (GridLayout) dialog().findViewById(R.id.grid_episodes);
        assertEquals(0xFF00B578, color(again.getChildAt(1)));
        // Child 0 is not playing, so it keeps the grey 0xFF444444 background.
        assertEquals(0xFF444444, color(again.getChildAt(0)));
    }

    @Test
    public void coverImageTapOrTheEndOfTheCountdownOnlyHides() throws Exception {
        launch();
        activity.showEpisodesDialog(video(0));
        ((GridLayout) dialog().findViewById(R.id.grid_episodes)).getChildAt(0).performClick();
        // Tapping the cover image only hides it; a position still below 5000 ms shows that no seek
        // happened, unlike a tap on the countdown.
        activity.botuAdImage.performClick();
        assertEquals(View.GONE, activity.botuAdImage.getVisibility());
        assertTrue(activity.player.getCurrentPosition() < 5000);

        activity.showEpisodesDialog(video(0));
        ((GridLayout) dialog().findViewById(R.id.grid_episodes)).getChildAt(2).performClick();
        assertEquals(View.VISIBLE, activity.botuAdImage.getVisibility());
        // 6000 ms lets the countdown run out, after which it hides itself and the cover without a
        // tap.
        advance(6000);
        assertEquals(View.GONE, activity.countdownText.getVisibility());
        assertEquals(View.GONE, activity.botuAdImage.getVisibility());
    }

    @Test
    public void selectEpisodeWithNothingPlayingSaysSo() throws Exception {
        launch();
        // Nothing has been played since launch, so the button answers with a toast and opens no
        // dialog.
        click(R.id.btn_select_episode);
        assertEquals("当前没有播放的资源", toast());
    }

    @Test
    public void muteAndSpeedButtonsChangeThePlayer() throws Exception {
        launch();
        // The custom buttons are found by tag inside playerView, not by id.
        TextView mute = (TextView) activity.playerView.findViewWithTag("btn_custom_mute");
        mute.performClick();
        assertEquals(0f, activity.player.getVolume(), 0f);
        assertEquals("开声", mute.getText().toString());
        // A second tap restores volume 1 and the first label, so mute is a toggle.
        mute.performClick();
        assertEquals(1f, activity.player.getVolume(), 0f);
        assertEquals("关声", mute.getText().toString());

        TextView speed = (TextView) activity.playerView.findViewWithTag("btn_custom_speed");
        speed.performClick();
        assertEquals(1.25f, activity.player.getPlaybackParameters().speed, 0f);
        assertEquals("1.25x", speed.getText().toString());
        // With the tap above, six taps in all bring the speed back to 1.0x.
        for (int i = 0; i < 5; i++) {
            speed.performClick();
        }
        assertEquals(1.0f, activity.player.getPlaybackParameters().speed, 0f);
    }

    @Test
    public void fullscreenMovesThePlayerAndBackPutsItBack() throws Exception {
        launch();
        ViewGroup parent = (ViewGroup) activity.playerView.getParent();
        // Parent and index are saved so the test can check that back returns playerView to the
        // same slot.
        int index = parent.indexOfChild(activity.playerView);
        // exo_fullscreen is media3's own fullscreen button inside the PlayerView layout.
        activity.playerView.findViewById(androidx.media3.ui.R.id.exo_fullscreen).performClick();
        assertTrue(activity.isFullscreen);
        assertSame(activity.findViewById(android.R.id.content), activity.playerView.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.playerView.getLayoutParams().height);
        assertTrue(activity.landscapeMode);

        // In fullscreen, back only leaves fullscreen, restoring the parent, the index and
        // landscapeMode.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFullscreen);
        assertSame(parent, activity.playerView.getParent());
        assertEquals(index, parent.indexOfChild(activity.playerView));
        assertFalse(activity.landscapeMode);

        // Entering again after leaving proves fullscreen can be reused.
        activity.playerView.findViewById(androidx.media3.ui.R.id.exo_fullscreen).performClick();
        assertTrue(activity.isFullscreen);
    }

    @Test
    public void backClosesTheWebLayerThenAsksForASecondPress() throws Exception {
        launch();
        click(R.id.btn_web);
        // With the web layer open, the first back only hides the layer and shows no toast.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.webLayerContainer.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());

        // The next back shows the exit hint and sets timestamp; a third back right after it leaves
        // the toast count at 1, so no second hint is shown.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("再按一次退出", toast());
        assertTrue(activity.timestamp > 0);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void openLocalPicksAFileAndPlaysIt() throws Exception {
        launch();
        click(R.id.btn_open_local);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        assertEquals(2, request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES).length);
        Uri file = Uri.parse("content://media/external/video/7");
        // receiveResult sends a RESULT_OK answer carrying a content Uri back to the activity,
        // which must pass that Uri to the player as its media item.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, activity.player.getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void lifecyclePausesAndReleasesThePlayer() throws Exception {
        JsonObject data = data();
        // The local activity hides the inherited field: a separate MainActivity is built through
        // an ActivityController so the test can drive pause, stop and destroy itself.
        launch(data, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.player.play();
        // Pausing and stopping must clear playWhenReady.
        controller.pause().stop();
        assertFalse(activity.player.getPlayWhenReady());
        controller.destroy();
        // STATE_IDLE after destroy is how the test checks that the player was released.
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
    }

    @Test
    public void playbackErrorIsReported() throws Exception {
        launch();
        // /none/missing.mp4 matches none of the server's media routes and gets a 404, so loading
        // fails.
        activity.player.setMediaItem(androidx.media3.common.MediaItem.fromUri(server.base() + "/none/missing.mp4"));
        activity.player.prepare();
        // The error comes back from the player's loading work, so the loop sleeps real time and
        // runs the looper up to 200 times, about 4 s of sleeping, until a toast shows.
        for (int i = 0; i < 200 && toast() == null; i++) {
            Thread.sleep(20);
            advance(50);
        }
        assertTrue(toast(), toast().startsWith("播放出错："));
        assertNotNull(activity.player.getPlayerError());
    }
}
