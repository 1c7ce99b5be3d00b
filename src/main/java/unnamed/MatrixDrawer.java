/*
 * An abstract drawer that takes a matrix, a Transformable, an int and a canvas; each instance owns
 * one Matrix, and all instances share SCRATCH_MATRIX.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawer {
    public static final Matrix SCRATCH_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void drawWithMatrix(Matrix matrix, Transformable transformable, int i, Canvas canvas);
}
