/*
 * List view over a delegate list that keeps the owner's total element count in step with each
 * change. Before most reads and writes it calls refreshIfEmpty on the inherited state. It
 * registers itself with addToMap when it goes from empty to non-empty and calls removeIfEmpty
 * after a removal. Sublists are wrapped through the owner, so changes made through them are
 * counted in the same total.
 */
package app.events;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.CheckForNull;

public class WrappedList extends CharacterBandAnalyzer implements List {
   /**
    * Owner whose total size counter each mutator adjusts through StripCandidate's static
    * accessors.
    */
   public final StripCandidate owner;

   public WrappedList(StripCandidate owner, Object key, List delegate, CharacterBandAnalyzer ancestor) {
      super(owner, key, delegate, ancestor);
      this.owner = owner;
   }

   @Override
   public final void add(int index, Object element) {
      this.refreshIfEmpty();
      // Emptiness is recorded before the insert, because after it the delegate is never empty.
      // That earlier value is what triggers addToMap.
      boolean wasEmpty = this.delegate.isEmpty();
      ((List)this.delegate).add(index, element);
      StripCandidate.setTotalSize(this.owner, StripCandidate.getTotalSize(this.owner) + 1);
      if (wasEmpty) {
         this.addToMap();
      }

   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      // An empty collection returns false at once, with no change to counts or map registration.
      if (elements.isEmpty()) {
         return false;
      } else {
         int oldSize = this.size();
         boolean changed = ((List)this.delegate).addAll(index, elements);
         if (changed) {
            int newSize = this.delegate.size();
            // The total grows by the actual change in size. For example, going from 2 to 5
            // elements adds 3.
            StripCandidate.setTotalSize(this.owner, StripCandidate.getTotalSize(this.owner) + (newSize - oldSize));
            // A list that was empty before this call is registered now, as in add.
            if (oldSize == 0) {
               this.addToMap();
               return true;
            }
         }

         return changed;
      }
   }

   @Override
   public final Object get(int index) {
      this.refreshIfEmpty();
      return ((List)this.delegate).get(index);
   }

   @Override
   public final int indexOf(@CheckForNull Object element) {
      this.refreshIfEmpty();
      return ((List)this.delegate).indexOf(element);
   }

   @Override
   public final int lastIndexOf(@CheckForNull Object element) {
      this.refreshIfEmpty();
      return ((List)this.delegate).lastIndexOf(element);
   }

   @Override
   public final ListIterator listIterator() {
      this.refreshIfEmpty();
      return new RegionProvider(this);
   }

   @Override
   public final Object remove(int index) {
      this.refreshIfEmpty();
      Object removed = ((List)this.delegate).remove(index);
      // Each single removal lowers the owner's total by one. removeIfEmpty then handles the case
      // where the list has just become empty.
      StripCandidate.setTotalSize(this.owner, StripCandidate.getTotalSize(this.owner) - 1);
      this.removeIfEmpty();
      return removed;
   }

   @Override
   public final Object set(int index, Object element) {
      // Replacing an element leaves the size unchanged, so the total is not touched.
      this.refreshIfEmpty();
      return ((List)this.delegate).set(index, element);
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      this.refreshIfEmpty();
      List subList = ((List)this.delegate).subList(fromIndex, toIndex);
      // A sublist records the top-level list as its ancestor. Sublists of sublists therefore keep
      // that same top-level ancestor instead of building a chain.
      CharacterBandAnalyzer ancestor = this.ancestor;
      if (ancestor == null) {
         ancestor = this;
      }

      return this.owner.wrapList(this.key, subList, ancestor);
   }

   @Override
   public final ListIterator listIterator(int index) {
      this.refreshIfEmpty();
      return new RegionProvider(this, index);
   }
}
