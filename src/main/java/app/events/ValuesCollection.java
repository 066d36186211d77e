/*
 * Live view of a map's values in which reads, clear and iteration go to the map, and iteration
 * wraps the entry iterator in ValueIterator. remove, removeAll and retainAll first try
 * AbstractCollection's iterator-based versions. If those throw UnsupportedOperationException, the
 * methods work through the map's entry set and key set instead.
 */
package app.events;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class ValuesCollection extends AbstractCollection {

    public final Map map;

    public ValuesCollection(Map map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        return this.map.containsValue(o);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ValueIterator(this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        try {
            // AbstractCollection removes through the iterator, so this path depends on
            // ValueIterator supporting remove.
            return super.remove(obj);
        } catch (UnsupportedOperationException e) {
            // Only the first entry whose value matches, in entry-set order, is removed. For
            // example, {a=1, b=1} with remove(1) keeps one entry with value 1.
            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                if (ObjectUtils.equal(obj, entry.getValue())) {
                    this.map.remove(entry.getKey());
                    // Returning at once means the entry-set iterator is never advanced after the
                    // map has changed.
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            if (collection == null) {
                throw null;
            }
            return super.removeAll(collection);
        } catch (UnsupportedOperationException e) {
            // Keys are gathered first and then removed together through the key set. For example,
            // {a=1, b=2, c=1} with [1] deletes a and c, which leaves {b=2}.
            Set set = new HashSet();
            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    set.add(entry.getKey());
                }
            }
            return this.map.keySet().removeAll(set);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) {
                throw null;
            }
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // Only keys whose values are in the collection are kept. For example, {a=1, b=2} with
            // [1] keeps just a, and the call returns true because b was removed.
            Set set = new HashSet();
            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    set.add(entry.getKey());
                }
            }
            return this.map.keySet().retainAll(set);
        }
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
