/*
 * Read-only list view of one column of an interleaved array, where keys and values alternate. The
 * offset picks the column, 0 for keys and 1 for values, and size limits how many pairs are
 * visible.
 */
package app.events;

import java.util.Objects;

public final class ImmutableEntryList extends ImmutableList {
   public final transient int offset;
   public final transient int size;
   public final transient Object[] entries;

   public ImmutableEntryList(Object[] entries, int offset, int count) {
      super();
      this.entries = entries;
      this.offset = offset;
      // Holds count elements.
      this.size = count;
   }

   @Override
   public final Object get(int index) {
      // The bounds check runs on the logical index before it is doubled, so an index outside 0 to
      // size-1 never reaches the array.
      IndexChecks.checkElementIndex(index, this.size, "index");
      // Elements sit at every second slot of the shared array.
      index += index + this.offset;
      // Worked case: index 2 with offset 1 becomes 2 + 2 + 1, which is slot 5, the third value.
      Object element = this.entries[index];
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return this.size;
   }
}
