/*
 * Static helpers that set an ImageDecoder's allocator to hardware or software, or its memory-size
 * policy to low-RAM.
 */
package unnamed;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderOptions {
    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void checkSource(Object o) {
        ImageDecoder.Source source = (ImageDecoder.Source) o;
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
