/*
 * Values view over a CompactMap. size and clear pass straight to the owner, so the view always
 * reflects the map's current contents.
 */
package app.events;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class ValuesView extends AbstractCollection {
    public final CompactMap owner;

    public ValuesView(CompactMap owner) {
        this.owner = owner;
    }

    @Override
    public final void clear() {
        this.owner.clear();
    }

    @Override
    public final Iterator iterator() {
        CompactMap map = this.owner;
        // Iterates the delegate map's values when the map has switched to one.
        Map delegate = map.delegateOrNull();
        if (delegate != null) {
            return delegate.values().iterator();
        }
        // When there is no delegate, iteration goes through CompactMapValueIterator on the owner
        // itself.
        return new CompactMapValueIterator(map);
    }

    @Override
    public final int size() {
        return this.owner.size();
    }
}
