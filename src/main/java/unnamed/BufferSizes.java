/*
 * Supplies a fixed buffer size of 512 through a stateless static method.
 */
package unnamed;

public abstract class BufferSizes {
    public static int getBufferSize() {
        return 512;
    }
}
