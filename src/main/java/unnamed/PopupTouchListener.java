/*
 * On a press inside a showing popup, schedules the popup's delayed task after 250 ms; on a lift,
 * cancels it.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final DropdownPopupWindow popupHost;

    public PopupTouchListener(DropdownPopupWindow dropdownPopupWindow) {
        this.popupHost = dropdownPopupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DropdownPopupWindow dropdownPopupWindow = this.popupHost;
        DelayedPopupTask delayedTask = dropdownPopupWindow.delayedTask;
        Handler handler = dropdownPopupWindow.handler;
        PopupWindow popupWindow = dropdownPopupWindow.popupWindow;
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Coordinates are view-local, so x equal to
        // the popup width counts as outside.
        if (action != 0 || popupWindow == null || !popupWindow.isShowing() || x < 0 || x >= popupWindow.getWidth() || y < 0 || y >= popupWindow.getHeight()) {
            if (action == 1) {
                // Every path returns false, so the touch is not consumed and normal handling
                // continues.
                handler.removeCallbacks(delayedTask);
                return false;
            }
            return false;
        }
        handler.postDelayed(delayedTask, 250L);
        return false;
    }
}
