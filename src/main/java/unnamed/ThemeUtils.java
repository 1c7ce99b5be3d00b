/*
 * Looks up colors and color state lists from a Context's theme and derives a disabled-state color.
 * The lookups share one static single-slot attribute array, which each method fills just before
 * obtaining styled attributes, and every TypedArray they obtain is recycled in a finally block.
 * The disabled color comes from the state list when that list is stateful, and otherwise from the
 * plain color with its alpha scaled by the theme's disabledAlpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    /**
     * Per-thread TypedValue reused by resolveDisabledColor so repeated calls avoid allocating; it
     * is created lazily on first use in each thread.
     */
    public static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * resolveAttrColor and resolveColorStateList both overwrite slot 0 on every call, so no caller
     * may rely on its contents.
     */
    public static final int[] TEMP_ARRAY = new int[1];

    public static int resolveAttrColor(Context context, int colorAttr) {
        ThemeUtils.TEMP_ARRAY[0] = colorAttr;
        TypedArray styledAttributes = context.obtainStyledAttributes(null, ThemeUtils.TEMP_ARRAY);
        try {
            // Yields 0 when the attribute is absent or does not hold a color.
            return styledAttributes.getColor(0, 0);
        } finally {
            styledAttributes.recycle();
        }
    }

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray styledAttributes = context.obtainStyledAttributes(StyleableAttrs.APP_COMPAT_THEME);
        try {
            // A missing value only logs an error; nothing throws and the view keeps working.
            if (!styledAttributes.hasValue(117)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            styledAttributes.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int colorAttr) {
        ThemeUtils.TEMP_ARRAY[0] = colorAttr;
        TypedArray styledAttributes = context.obtainStyledAttributes(null, ThemeUtils.TEMP_ARRAY);
        try {
            // A referenced color resource is loaded through the helper first; if the attribute has
            // no resource id or the helper returns null, the TypedArray's own state list is
            // returned, and that list may be null.
            if (styledAttributes.hasValue(0)) {
                int resourceId = styledAttributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList colorStateList = EmojiLoadCallback.getColorStateList(context, resourceId);
                    if (colorStateList != null) {
                        return colorStateList;
                    }
                }
            }
            return styledAttributes.getColorStateList(0);
        } finally {
            styledAttributes.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, int colorAttr) {
        ColorStateList colorStateListResolveColorStateList = resolveColorStateList(context, colorAttr);
        if (colorStateListResolveColorStateList != null && colorStateListResolveColorStateList.isStateful()) {
            return colorStateListResolveColorStateList.getColorForState(ThemeUtils.DISABLED_STATE_SET, colorStateListResolveColorStateList.getDefaultColor());
        }
        ThreadLocal<TypedValue> threadLocal = ThemeUtils.TL_TYPED_VALUE;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        float disabledAlpha = typedValue.getFloat();
        int color = resolveAttrColor(context, colorAttr);
        // Example: a color with alpha 255 and a disabledAlpha of 0.5 gives round(127.5) = 128, so
        // the same RGB at about half opacity.
        return ColorMath.setAlpha(color, Math.round(Color.alpha(color) * disabledAlpha));
    }
}
