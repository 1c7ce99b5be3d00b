/*
 * Picks the edge-effect implementation for a NestedScrollView once, at construction. On API 35 and
 * above it uses the scroll-view-based one; otherwise it uses the legacy one built with the
 * argument 9.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class EdgeEffectSelector {
    public final EdgeEffectImpl effect;

    public EdgeEffectSelector(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.effect = new Api35EdgeEffect(nestedScrollView);
        } else {
            this.effect = new LegacyEdgeEffect(9);
        }
    }
}
