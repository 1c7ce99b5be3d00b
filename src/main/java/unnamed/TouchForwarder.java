package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Records each touch in its TouchState and leaves the event to the view. */
public final class TouchForwarder implements View.OnTouchListener {
    public final TouchState state;

    public TouchForwarder(TouchState state) {
        this.state = state;
    }

    /**
     * Returning false leaves the event unconsumed, so the view still scrolls and clicks. Only the
     * masked action and y are kept.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.state.action = event.getActionMasked();
        this.state.y = event.getY();
        return false;
    }
}
