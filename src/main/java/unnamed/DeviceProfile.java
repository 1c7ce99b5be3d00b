/*
 * Gathers device facts from a Context: the activity-manager system service, a MultiTypeWrapper
 * built from 28 and the display metrics, and scaleFactor, which starts at 1 and becomes 0 on
 * low-RAM devices.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceProfile {
    public final Context context;
    public final ActivityManager activityManager;
    public final MultiTypeWrapper sizeConverter;
    public float scaleFactor;

    public DeviceProfile(Context context) {
        this.scaleFactor = 1.0f;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.sizeConverter = new MultiTypeWrapper(28, context.getResources().getDisplayMetrics());
        if (this.activityManager.isLowRamDevice()) {
            this.scaleFactor = 0.0f;
        }
    }

}
