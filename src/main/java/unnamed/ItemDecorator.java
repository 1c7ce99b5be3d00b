/*
 * An abstract drawing hook that paints onto a canvas for a given RecyclerView; subclasses supply
 * the drawing.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorator {
    public abstract void draw(Canvas canvas, RecyclerView recyclerView);
}
