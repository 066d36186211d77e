/*
 * Key-set view over a map whose values are collections, tied to a StripCandidate that keeps a
 * running total of all values. Equality, hashing and containsAll defer to the map's own key set.
 * Iteration wraps the map's entry iterator. Removing a key clears its collection and subtracts its
 * size from the parent's total, keeping that total in step with the map.
 */
package app.events;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class MapKeySetView extends KeySetView {
    public final StripCandidate parent;

    public MapKeySetView(StripCandidate stripCandidate, Map map) {
        super(map);
        this.parent = stripCandidate;
    }

    @Override
    public final void clear() {
        // Removes keys one by one through this view's iterator rather than calling map.clear()
        // directly.
        Iterators2.clear(iterator());
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        // Compares against the map's real key set, so this view equals any set with the same keys.
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        // KeyIterator receives this view and the entry iterator, so it walks entries and yields
        // their keys.
        Iterator entryIterator = this.map.entrySet().iterator();
        return new KeyIterator(this, entryIterator);
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        Collection collection = (Collection) this.map.remove(obj);
        // A key that was absent gives null, and the method returns false without touching the
        // total.
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            StripCandidate stripCandidate = this.parent;
            // For a key holding 4 values and a parent total of 10, the total drops to 6.
            StripCandidate.setTotalSize(stripCandidate, StripCandidate.getTotalSize(stripCandidate) - size);
            // A key mapped to an empty collection is still removed from the map, but the method
            // reports false.
            if (size > 0) {
                return true;
            }
        }
        return false;
    }
}
