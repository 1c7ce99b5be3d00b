/*
 * Holds twenty float samples with matching timestamps, plus a running sum, count and index.
 */
package unnamed;

public final class SampleWindow {
    public final float[] samples = new float[20];
    public final long[] timestamps = new long[20];
    public float sum = 0.0f;
    public int count = 0;
    public int index = 0;
}
