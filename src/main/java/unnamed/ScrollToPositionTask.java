/*
 * Stores a position and, when run, jumps the activity's category list straight there with
 * scrollToPosition, without a smooth-scroll animation.
 */
package unnamed;

import com.example.cmsplayer.MainActivity;

/** Scrolls the category strip to the chosen category. */
public final class ScrollToPositionTask implements Runnable {
    public final int position;
    public final MainActivity activity;

    public ScrollToPositionTask(int position, MainActivity activity) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.categoryRecyclerView.scrollToPosition(this.position);
    }
}
