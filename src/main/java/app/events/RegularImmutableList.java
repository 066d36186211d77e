/*
 * Immutable list backed by an array and a count. Only the first size slots are elements. It
 * supplies the array, start 0 and end size for the base class's toArray fast path, and copies
 * elements out in bulk through copyInto.
 */
package app.events;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    /**
     * Shared empty list: a zero-length array with size 0.
     */
    public static final ImmutableList EMPTY2 = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int size;

    public RegularImmutableList(Object[] objArr, int i) {
        this.array = objArr;
        this.size = i;
    }

    @Override
    public final int copyInto(Object[] objArr, int i) {
        System.arraycopy(this.array, 0, objArr, i, this.size);
        return i + this.size;
    }

    @Override
    public final int getEndIndex() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        // Rejects indexes outside 0 to size-1 before the array is read, so slots past size are
        // never exposed.
        Checks.checkIndex(i, this.size, "index");
        Object obj = this.array[i];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int getStartIndex() {
        return 0;
    }

    @Override
    public final Object[] getInternalArray() {
        return this.array;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
