/*
 * Draws an ActionBarContainer's background layers as one drawable, reading the container's fields
 * on every call rather than caching them. When the container is split only its split background is
 * used; otherwise the main background is drawn with the stacked background painted over it while
 * stacked. getOutline makes the same split-or-main choice, so the outline follows the drawn base
 * layer.
 */
package unnamed;

public final class ContainerBackgroundDrawable extends android.graphics.drawable.Drawable {
    public final androidx.appcompat.widget.ActionBarContainer container;

    public ContainerBackgroundDrawable(androidx.appcompat.widget.ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(android.graphics.Canvas canvas) {
        androidx.appcompat.widget.ActionBarContainer container = this.container;
        // In split mode the main and stacked backgrounds are skipped entirely, even if set.
        if (container.mIsSplit) {
            android.graphics.drawable.Drawable splitBackgroundDrawable = container.mSplitBackground;
            if (splitBackgroundDrawable != null) {
                splitBackgroundDrawable.draw(canvas);
            }
        } else {
            android.graphics.drawable.Drawable backgroundDrawable = container.mBackground;
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas);
            }
            // Drawn after the main background so it lands on top, and only while both it exists
            // and mIsStacked is true.
            android.graphics.drawable.Drawable stackedBackgroundDrawable = container.mStackedBackground;
            if (stackedBackgroundDrawable != null && container.mIsStacked) {
                stackedBackgroundDrawable.draw(canvas);
            }
        }
    }

    @Override
    public final int getOpacity() {
        // Zero is PixelFormat.UNKNOWN, so no opacity is promised.
        return 0;
    }

    @Override
    public final void getOutline(android.graphics.Outline outline) {
        androidx.appcompat.widget.ActionBarContainer container = this.container;
        if (container.mIsSplit) {
            if (container.mSplitBackground != null) {
                container.mSplitBackground.getOutline(outline);
            }
        } else {
            // The outline comes from the main background alone; the stacked layer never shapes it.
            android.graphics.drawable.Drawable backgroundDrawable = container.mBackground;
            if (backgroundDrawable != null) {
                backgroundDrawable.getOutline(outline);
            }
        }
    }

    /**
     * Alpha is not passed on to any layer.
     */
    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(android.graphics.ColorFilter v) {
    }
}
