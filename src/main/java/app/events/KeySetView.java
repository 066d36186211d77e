/*
 * Live Set view of a map's keys, built on BaseSet. Size, emptiness, membership, clear and remove
 * all act on the backing map, so changes show on both sides. iterator wraps the map's entry-set
 * iterator in KeyIterator.
 */
package app.events;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public class KeySetView extends BaseSet {
    public final Map map;

    public KeySetView(Map map) {
        // Throws NullPointerException if map is null.
        map.getClass();
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this.map.entrySet().iterator());
    }

    @Override
    public boolean remove(@CheckForNull Object obj) {
        // containsKey is checked first because Map.remove returns the old value, which can be null
        // for a key that is present, so that return value cannot report whether anything was
        // removed.
        if (!contains(obj)) {
            return false;
        }
        this.map.remove(obj);
        return true;
    }

    @Override
    public final int size() {
        return map.size();
    }
}
