package unnamed;

/** The last touch seen on the video grid. */
public final class TouchState {
    /**
     * -1 until the first touch, which no MotionEvent action uses, since those start at 0.
     */
    public int action = -1;
    public float y;
}
