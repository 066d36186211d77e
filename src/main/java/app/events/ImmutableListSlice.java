/*
 * Sublist view that maps each index onto its parent list with a fixed offset. The start and end
 * indexes translate the view into positions in the parent's internal array, which the view shares.
 */
package app.events;

import javax.annotation.CheckForNull;

public final class ImmutableListSlice extends ImmutableList {
   public final transient int offset;
   public final transient int length;
   public final ImmutableList parent;

   public ImmutableListSlice(ImmutableList parent, int offset, int length) {
      super();
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }

   /**
    * Worked case: a parent starting at 0 with offset 2 and length 3 gives start 2 and end 5.
    */
   @Override
   public final int getEndIndex() {
      return this.parent.getStartIndex() + this.offset + this.length;
   }

   @Override
   public final Object get(int index) {
      // The check uses the slice length, so the parent is only ever asked for indexes inside the
      // slice.
      IndexChecks.checkElementIndex(index, this.length, "index");
      return this.parent.get(index + this.offset);
   }

   @Override
   public final int getStartIndex() {
      return this.parent.getStartIndex() + this.offset;
   }

   @Override
   @CheckForNull
   public final Object[] getInternalArray() {
      return this.parent.getInternalArray();
   }

   @Override
   public final int size() {
      return this.length;
   }

   /**
    * Shifts the range into parent coordinates and asks the parent, so slices do not nest. With
    * offset 2, subList(1, 3) becomes parent.subList(3, 5).
    */
   @Override
   public final ImmutableList subList(int fromIndex, int toIndex) {
      IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
      ImmutableList parent = this.parent;
      int offset = this.offset;
      fromIndex += offset;
      toIndex += offset;
      return parent.subList(fromIndex, toIndex);
   }
}
