/*
 * A ResourceDecoder whose kind picks the input type: kind 0 decodes a ByteBuffer and any other
 * kind decodes a ParcelFileDescriptor. Both wrap the input in an ImageSource built from the
 * decoder's parsers and byteArrayPool. They then call decodeSource with the two int arguments, the
 * options and DEFAULT_CALLBACKS.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageSourceDecoder implements ResourceDecoder {
    public final int kind;
    public final ImageDecoder decoder;

    public ImageSourceDecoder(ImageDecoder imageDecoder, int i) {
        this.kind = i;
        this.decoder = imageDecoder;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions decodeOptions) {
        switch (this.kind) {
            case 0:
                // Buffers are accepted unconditionally.
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return true;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                String manufacturer = Build.MANUFACTURER;
                // Descriptors are refused when the manufacturer is HUAWEI or HONOR, compared
                // ignoring case, and the file exceeds 536870912 bytes (512 MiB). They are also
                // refused when the fingerprint equals "robolectric". For example, a 600 MiB file
                // on a HONOR device gives false.
                return !(("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) && parcelFileDescriptor.getStatSize() > 536870912) && !"robolectric".equals(Build.FINGERPRINT);
        }
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions decodeOptions) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ImageDecoder imageDecoder = this.decoder;
                return imageDecoder.decodeSource(new ImageSource(byteBuffer, imageDecoder.parsers, imageDecoder.byteArrayPool, 11), i, i2, decodeOptions, ImageDecoder.DEFAULT_CALLBACKS);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                ImageDecoder imageDecoder2 = this.decoder;
                return imageDecoder2.decodeSource(new ImageSource(parcelFileDescriptor, imageDecoder2.parsers, imageDecoder2.byteArrayPool), i, i2, decodeOptions, ImageDecoder.DEFAULT_CALLBACKS);
        }
    }
}
