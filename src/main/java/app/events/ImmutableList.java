/*
 * Base class for immutable, random-access lists. Subclasses supply get and size, and every query
 * here is built on those two calls: search, equality, hashing, copying and iteration. All mutators
 * throw UnsupportedOperationException. subList and listIterator reuse shared empty instances when
 * there is nothing to show. Slices share storage with this list rather than copying elements.
 */
package app.events;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
   public static final int PLACEHOLDER_SIZE;
   /**
    * Shared iterator handed out by listIterator for any empty list, built over the empty list at
    * position 0.
    */
   public static final AnchoredRects EMPTY;

   static {
      PLACEHOLDER_SIZE = 0;
      EMPTY = new RecognitionOutcome(RegularImmutableList.EMPTY2, 0);
   }

   /**
    * A length of 0 always yields the shared empty list, so callers can test for emptiness by
    * identity.
    */
   public static ImmutableList fromArray(Object[] elements, int length) {
      return (ImmutableList)(length == 0 ? RegularImmutableList.EMPTY2 : new RegularImmutableList(elements, length));
   }

   public static ImmutableList of() {
      return RegularImmutableList.EMPTY2;
   }

   /**
    * Both arguments are checked before the list is built. A null in the second position throws
    * with the message "at index 1".
    */
   public static ImmutableList of(Object first, Object second) {
      Object[] elements = new Object[]{first, second};

      for(int i = 0; i < 2; ++i) {
         if (elements[i] == null) {
            StringBuilder message = new StringBuilder("at index ");
            message.append(i);
            throw new NullPointerException(message.toString());
         }
      }

      return fromArray(elements, 2);
   }

   @Override
   @Deprecated
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int copyInto(Object[] target, int offset) {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         target[offset + i] = this.get(i);
      }

      return offset + size;
   }

   @Override
   public final boolean contains(@CheckForNull Object element) {
      boolean found;
      if (this.indexOf(element) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final boolean equals(@CheckForNull Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof List)) {
         return false;
      } else {
         List otherList = (List)other;
         int size = this.size();
         if (size != otherList.size()) {
            return false;
         } else if (otherList instanceof RandomAccess) {
            for(int i = 0; i < size; ++i) {
               if (!ObjectUtil.equal(this.get(i), otherList.get(i))) {
                  return false;
               }
            }

            return true;
         } else {
            // For lists without random access the elements are compared in pairs while walking
            // both iterators.
            Iterator ownIterator = this.iterator();
            Iterator otherIterator = otherList.iterator();

            while(ownIterator.hasNext()) {
               if (!otherIterator.hasNext()) {
                  return false;
               }

               Object ownElement = ownIterator.next();
               Object otherElement = otherIterator.next();
               if (!ObjectUtil.equal(ownElement, otherElement)) {
                  return false;
               }
            }

            // The other list is equal only if its iterator is also exhausted here.
            return otherIterator.hasNext() ^ true;
         }
      }
   }

   /**
    * Uses the List hash formula, so the result matches other List implementations. For [a, b] it
    * computes (31 + h(a)) * 31 + h(b). A null element would throw here.
    */
   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for(int i = 0; i < size; ++i) {
         hash = hash * 31 + this.get(i).hashCode();
      }

      return hash;
   }

   @Override
   public final int indexOf(@CheckForNull Object element) {
      // A null search returns -1 without scanning. contains relies on this and so reports false
      // for null.
      if (element == null) {
         return -1;
      }

      int size = this.size();

      for(int i = 0; i < size; ++i) {
         if (element.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final ReadOnlyIterator readOnlyIterator() {
      return this.listIterator(0);
   }

   /**
    * Scans from the end, so it returns the highest matching index.
    */
   @Override
   public final int lastIndexOf(@CheckForNull Object element) {
      if (element == null) {
         return -1;
      }

      for(int i = this.size() - 1; i >= 0; --i) {
         if (element.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   @Deprecated
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public ImmutableList subList(int fromIndex, int toIndex) {
      IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      } else {
         return (ImmutableList)(length == 0 ? RegularImmutableList.EMPTY2 : new ImmutableListSlice(this, fromIndex, length));
      }
   }

   /**
    * Index may equal size, which places the cursor at the end. An empty list ignores the index
    * after the bounds check and returns the shared EMPTY.
    */
   @Override
   public final AnchoredRects listIterator(int index) {
      IndexChecks.checkPositionIndex(index, this.size(), "index");
      if (this.isEmpty()) {
         return EMPTY;
      } else {
         return new RecognitionOutcome(this, index);
      }
   }
}
