/*
 * Pages the video grid: each scroll event may ask the activity for the current category's next
 * page.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cmsplayer.MainActivity;

/** The video grid's scroll (kind 1): near the end it loads the next page while pages remain. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final MainActivity activity;

    public ScrollListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MainActivity activity = this.activity;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Stops while a load runs, so one page isn't requested twice, and once pageIndex reaches
        // pageCount.
        if (layoutManager == null || activity.loading || activity.pageIndex >= activity.pageCount) {
            return;
        }
        // Within three items of the end: with 6 items, a last visible position of 3 or more
        // triggers the load.
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3) {
            activity.loadPage(activity.currentTypeId, activity.pageIndex + 1, true);
        }
    }
}
