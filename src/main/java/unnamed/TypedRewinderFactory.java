/*
 * One factory class covers three data kinds, chosen by type: 0 for ByteBuffer, 1 to wrap any
 * object in a ValueHolder, and any other value for ParcelFileDescriptor. For type 1, build still
 * returns a rewinder while getDataClass throws UnsupportedOperationException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class TypedRewinderFactory implements RewinderFactory {
    public final int type;

    public TypedRewinderFactory(int type) {
        this.type = type;
    }

    @Override
    public final Class getDataClass() {
        switch (type) {
            case 0: return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default: return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Rewinder build(Object data) {
        switch (type) {
            case 0:
                return new BufferRewinder((ByteBuffer) data, 0);
            case 1:
                return new ValueHolder(data);
            default:
                return new com.bumptech.glide.load.data.O0oO0o((ParcelFileDescriptor) data);
        }
    }
}
