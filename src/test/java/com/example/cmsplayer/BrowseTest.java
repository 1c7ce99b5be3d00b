/*
 * Robolectric tests for browsing against the stub server: the category strip and its expand panel,
 * paging the video grid, failed loads, search and direct links. Each test launches through
 * AppHarness, drives the activity by clicks or direct calls, and waits on the loading flag, item
 * counts or visibility wherever a request is still pending, because requests finish
 * asynchronously.
 */
package com.example.cmsplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import unnamed.CategoryAdapter;
import unnamed.VideoAdapter;

/** Categories, the video grid and search. */
public class BrowseTest extends AppHarness {

    private static VideoAdapter videos(MainActivity activity) {
        return (VideoAdapter) activity.movieRecyclerView.getAdapter();
    }

    /**
     * Measures and lays out the list at 1000 by 1000 first so the holder at position exists;
     * findViewHolderForAdapterPosition returns null for a position that was never laid out.
     */
    private static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void categoriesFillTheStripWithAnAllEntry() throws Exception {
        MainActivity activity = launch();
        CategoryAdapter adapter = (CategoryAdapter) activity.categoryRecyclerView.getAdapter();
        // The stub serves three categories and an All entry is put in front: 1 + 3 = 4.
        assertEquals(4, adapter.getItemCount());
        assertEquals("全部", adapter.categories.get(0).getType_name());
        assertEquals("电影", adapter.categories.get(1).getType_name());
        // The fallback All button stays hidden while the strip has entries.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_all_category).getVisibility());
    }

    @Test
    public void sourceWithItsOwnAllEntryGetsNoSecond() throws Exception {
        JsonObject data = data();
        JsonObject all = new JsonObject();
        all.addProperty("type_id", 0);
        all.addProperty("type_name", "全部");
        JsonArray categories = new JsonArray();
        categories.add(all);
        categories.addAll(data.getAsJsonArray("categories"));
        data.add("categories", categories);
        launch(data, true);
        // Still 4: the served All entry with type_id 0 plus the three served categories, so no
        // second one is added.
        assertEquals(4, activity.categoryRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void emptyOrFailedCategoriesShowTheAllButton() throws Exception {
        JsonObject data = data();
        data.add("categories", new JsonArray());
        MainActivity activity = launch(data, true);
        assertEquals(View.GONE, activity.categoryRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_all_category).getVisibility());

        // Forced visible so the wait can only pass if the failed category call at missing.php
        // hides the strip again.
        activity.categoryRecyclerView.setVisibility(View.VISIBLE);
        activity.apiUrlValue = server.base() + "/missing.php";
        activity.loadList();
        waitFor(() -> activity.categoryRecyclerView.getVisibility() == View.GONE);
    }

    @Test
    public void choosingACategoryLoadsItsVideosAndCollapsesThePanel() throws Exception {
        MainActivity activity = launch();
        // A search word is set first to prove that choosing a category clears it.
        activity.searchWord = "星";
        click(R.id.btn_expand_category);
        assertTrue(activity.categoryExpanded);
        clickItem(activity.categoryRecyclerView, 2);
        waitForPage();
        CategoryAdapter adapter = (CategoryAdapter) activity.categoryRecyclerView.getAdapter();
        // Position 2 is the second served category, which has type_id 2 and five videos.
        assertEquals(2, adapter.selectedPosition);
        assertEquals("", activity.searchWord);
        assertEquals(2, activity.currentTypeId);
        assertFalse(activity.categoryExpanded);
        assertEquals(5, videos(activity).getItemCount());
        assertEquals("海边的夏天", videos(activity).videos.get(0).getVod_name());
    }

    @Test
    public void expandButtonAndOverlayToggleThePanel() throws Exception {
        MainActivity activity = launch();
        click(R.id.btn_expand_category);
        assertEquals("✖", text(activity.getWindow().getDecorView(), R.id.tv_expand_icon));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_all_category_title).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.category_divider).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.category_dim_overlay).getVisibility());
        // The expanded panel turns the strip into a four-column grid; collapsing restores a
        // horizontal list.
        assertEquals(4, ((GridLayoutManager) activity.categoryRecyclerView.getLayoutManager()).getSpanCount());

        click(R.id.category_dim_overlay);
        assertFalse(activity.categoryExpanded);
        assertEquals("☰", text(activity.getWindow().getDecorView(), R.id.tv_expand_icon));
        assertEquals(View.GONE, activity.findViewById(R.id.category_dim_overlay).getVisibility());
        assertFalse(activity.categoryRecyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) activity.categoryRecyclerView.getLayoutManager()).getOrientation());
    }

    @Test
    public void gridPagesOnScrollAndOpensAVideo() throws Exception {
        MainActivity activity = launch();
        assertEquals(6, videos(activity).getItemCount());
        assertEquals(1, activity.pageIndex);
        assertEquals(3, activity.pageCount);
        // Last visible position 5 is at least 6 - 3, so ScrollListener asks for page 2; item 6 is
        // that page's first video.
        activity.movieRecyclerView.scrollToPosition(5);
        waitFor(() -> videos(activity).getItemCount() > 6);
        assertEquals(2, activity.pageIndex);
        assertEquals("雨夜追踪", videos(activity).videos.get(6).getVod_name());
        assertFalse(activity.loading);

        clickItem(activity.movieRecyclerView, 0);
        // Tapping the first poster opens the episodes dialog titled with that video's name.
        assertEquals("选集：星际远航", text(dialog().getWindow().getDecorView(), R.id.tv_dialog_title));
    }

    @Test
    public void lastPageLoadsNoMore() throws Exception {
        JsonObject data = data();
        // A page size of 20 fits all 14 videos on one page, so pageIndex 1 already equals
        // pageCount and scrolling to the end requests nothing; settle waits a fixed time because
        // no change is expected.
        data.addProperty("pageSize", 20);
        MainActivity activity = launch(data, true);
        assertEquals(1, activity.pageCount);
        activity.movieRecyclerView.scrollToPosition(13);
        settle();
        assertEquals(14, videos(activity).getItemCount());
        assertEquals(1, activity.pageIndex);
    }

    @Test
    public void failedPageKeepsTheGridAndEndsLoading() throws Exception {
        MainActivity activity = launch();
        activity.apiUrlValue = server.base() + "/missing.php";
        activity.loadPage(1, 1, false);
        // loading is already set when loadPage returns, before the request finishes.
        assertTrue(activity.loading);
        waitForPage();
        // The failed page leaves the six shown videos and the page index alone.
        assertEquals(6, videos(activity).getItemCount());
        assertEquals(1, activity.pageIndex);
    }

    @Test
    public void searchShowsOnlyMatchingVideos() throws Exception {
        MainActivity activity = launch();
        // The first press opens the search field in place of the playing status; the second
        // submits the trimmed word.
        click(R.id.btn_search_icon);
        assertEquals(View.GONE, activity.playingStatusLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.searchEdit.getVisibility());
        activity.searchEdit.setText(" 星 ");
        click(R.id.btn_search_icon);
        waitForPage();
        assertEquals(View.VISIBLE, activity.playingStatusLayout.getVisibility());
        assertEquals(View.GONE, activity.searchEdit.getVisibility());
        assertEquals("星", activity.searchWord);
        // Three served videos contain the word.
        assertEquals(3, videos(activity).getItemCount());
        for (CmsVideo video : videos(activity).videos) {
            assertTrue(video.getVod_name().contains("星"));
        }
    }

    @Test
    public void searchWithALinkPlaysItAndWithoutASourceAsksForOne() throws Exception {
        MainActivity activity = launch(data(), false);
        click(R.id.btn_search_icon);
        activity.searchEdit.setText("星");
        click(R.id.btn_search_icon);
        // With no source saved, a word search is refused with a toast.
        assertEquals("请先添加或选择一个有效接口", toast());

        click(R.id.btn_search_icon);
        String link = server.base() + "/media/direct.mp4";
        activity.searchEdit.setText(link);
        click(R.id.btn_search_icon);
        // A link typed into search plays straight away with a fixed title, even without a source.
        assertEquals(link, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("正在播放：自主输入直链", activity.playingTitle.getText().toString());

        click(R.id.btn_search_icon);
        // One more open-and-submit pair leaves search mode.
        click(R.id.btn_search_icon);
        assertFalse(activity.isSearchMode);
    }
}
