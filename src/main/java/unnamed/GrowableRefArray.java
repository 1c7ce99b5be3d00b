/*
 * Holds references in an index-addressed array that grows on demand. A write past the end copies
 * everything into a larger AtomicReferenceArray and publishes it through the volatile field, and a
 * read beyond the current length returns null instead of throwing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableRefArray {

    private volatile AtomicReferenceArray<Object> array;

    public GrowableRefArray(int capacity) {
        array = new AtomicReferenceArray<>(capacity);
    }

    public final void setAt(int index, ItemSlot item) {
        // Reading the field once means the length check and the write both use the same array.
        AtomicReferenceArray<Object> oldArray = array;
        int oldLength = oldArray.length();

        if (index < oldLength) {
            oldArray.set(index, item);
        } else {
            // Grows to at least double: with length 4, index 9 gives max(10, 8) = 10, and index 5
            // gives max(6, 8) = 8.
            int newLength = Math.max(index + 1, oldLength * 2);
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newLength);

            for (int i = 0; i < oldLength; i++) {
                newArray.set(i, oldArray.get(i));
            }
            newArray.set(index, item);
            array = newArray;
        }
    }

    public final int capacity() {
        return array.length();
    }

    public final Object getAt(int index) {
        AtomicReferenceArray<Object> currentArray = array;
        return index < currentArray.length() ? currentArray.get(index) : null;
    }
}
