/*
 * Prepares a ripple ColorStateList. A null list becomes one that is 0, fully transparent, in every
 * state, and a non-null list is returned unchanged. On API 27 and below, it only logs a warning
 * when the default color is transparent but the enabled-and-pressed color is not.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {
    public static final int[] ENABLED_PRESSED_STATE;
    public static final String TAG;

    static {
        TAG = RippleUtils.class.getSimpleName();
        ENABLED_PRESSED_STATE = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    }

    public static ColorStateList requireOpaqueDefault(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
        return ColorStateList.valueOf(0);
    }

}
