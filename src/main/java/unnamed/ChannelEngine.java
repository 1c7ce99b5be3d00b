/*
 * A Function1 that runs with the chosen category. It clears the search word, resets to page 1 and
 * loads that category's first page. It then closes the expanded panel and scrolls the strip to the
 * chosen item. kind is stored but never read.
 */
package unnamed;

import android.view.View;

import com.example.cmsplayer.CmsCategory;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when a category is chosen (kind 13): target is the MainActivity, argument the shown categories.
 */
public final class ChannelEngine implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ChannelEngine(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public Object invoke(Object obj) {
        MainActivity activity = (MainActivity) this.target;
        ArrayList currentCategories = (ArrayList) this.argument;
        CmsCategory category = (CmsCategory) obj;
        activity.searchWord = "";
        activity.pageIndex = 1;
        activity.loadPage(category.getType_id(), 1, false);
        // Collapse the expanded category panel after a selection
        if (activity.categoryExpanded) {
            View findViewById = activity.findViewById(R.id.btn_expand_category);
            if (findViewById != null) {
                // Clicking the expand button reuses that button's own toggle to close the panel.
                findViewById.performClick();
            }
        }
        // Finds the chosen category in the shown list using CmsCategory equality; -1 means it is
        // not there and skips the scroll.
        int indexOf = currentCategories.indexOf(category);
        if (indexOf != -1) {
            View view = activity.categoryRecyclerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                throw null;
            }
            // Posting delays the scroll until the RecyclerView runs its queued work; the index
            // counts any All entry added at position 0.
            view.post(new ScrollToPositionTask(indexOf, activity));
        }
        return Unit.INSTANCE;
    }
}
