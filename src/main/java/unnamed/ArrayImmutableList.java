/*
 * An immutable list backed by an array, whose first length slots are its elements, starting at
 * index 0, so it never reports itself as a partial view. get checks the index against length, not
 * the array size, and rejects a null slot. copyIntoArray appends the elements to a caller's array.
 */
package unnamed;

import java.util.Objects;

public final class ArrayImmutableList extends BaseImmutableList {
    /**
     * Shared empty instance: a zero-length array with length 0.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public ArrayImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final Object get(int i) {
        Checks.checkIndex(i, this.length);
        Object element = this.array[i];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int copyIntoArray(Object[] destination, int offset) {
        Object[] source = this.array;
        int count = this.length;
        System.arraycopy(source, 0, destination, offset, count);
        // Returns where the next write should go; for example, offset 3 with 4 elements gives 7.
        return offset + count;
    }
}
