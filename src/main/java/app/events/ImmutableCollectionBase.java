/*
 * Base for read-only collections. Every mutating method is final and throws
 * UnsupportedOperationException, so subclasses cannot re-enable it. Iteration goes through the
 * abstract listIterator2. Array conversion can take a fast path: a subclass that returns a backing
 * array from getInternalArray must also override getStartIndex and getEndIndex, since their
 * defaults throw. Subclasses supply contents through size and copyInto.
 */
package app.events;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

import javax.annotation.CheckForNull;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
    /**
     * Shared zero-length array passed by toArray() so the generic path allocates an array of
     * exactly size().
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    @Deprecated
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(@CheckForNull Object obj);

    public int copyInto(Object[] objArr, int i) {
        throw null;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<Object> iterator() {
        // Delegates to the subclass's listIterator2, so iterator() and the spliterator below walk
        // the same sequence.
        return listIterator2();
    }

    @CheckForNull
    public Object[] getInternalArray() {
        // Null means there is no backing array, and toArray copies element by element through
        // copyInto.
        return null;
    }

    public abstract RowLayoutResult listIterator2();

    @Override
    @Deprecated
    public final boolean remove(@CheckForNull Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        // The spliterator reads size() and iterator() from this collection and reports a fixed set
        // of characteristic flags.
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // Throws NullPointerException on a null array before any size work is done.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] internalArray = getInternalArray();
            if (internalArray != null) {
                // Fast path: copies only the live range from start to end index, keeping the
                // caller's array runtime type.
                return Arrays.copyOfRange(internalArray, getStartIndex(), getEndIndex(), objArr.getClass());
            }
            if (length != 0) {
                // Shrinks to a zero-length array of the same component type, so the next copy
                // yields a fresh null-filled array of length size.
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // When the caller's array is longer, the slot after the last element is set to null.
            // For size 2 and length 5, index 2 becomes null and indexes 3 and 4 are left
            // untouched.
            objArr[size] = null;
        }
        copyInto(objArr, 0);
        return objArr;
    }
}
