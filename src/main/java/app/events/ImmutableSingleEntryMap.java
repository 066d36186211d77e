/*
 * Immutable map holding exactly one key and value, stored in an array with the key at slot 0 and
 * the value at slot 1. The key set, values and entry set are views over that same array;
 * ImmutableEntryList reads slot 0 or slot 1 depending on the offset it is given.
 */
package app.events;

import java.util.Objects;

import javax.annotation.CheckForNull;

public final class ImmutableSingleEntryMap extends ImmutableMapBase {
   public final transient Object[] entries;

   /**
    * Only the array is kept. The table and size arguments are not stored.
    */
   public ImmutableSingleEntryMap(@CheckForNull Object table, Object[] entries, int size) {
      super();
      this.entries = entries;
   }

   /**
    * Reads the pair from the first two slots and throws if the key or the value is null before the
    * map is built.
    */
   public static ImmutableSingleEntryMap create(int size, Object[] entries, ImmutableMapBuilder builder) {
      Object key = entries[0];
      Objects.requireNonNull(key);
      Object value = entries[1];
      Objects.requireNonNull(value);
      EntryChecks.checkEntryNotNull(key, value);
      return new ImmutableSingleEntryMap(null, entries, 1);
   }

   @Override
   public final ImmutableCollectionBase createValues() {
      // Offset 1 with one element maps index 0 to slot 1, which holds the value.
      return new ImmutableEntryList(this.entries, 1, 1);
   }

   @Override
   public final ImmutableSetBase createEntrySet() {
      Object[] entries = this.entries;
      return new MapEntrySet(this, entries, 0, 1);
   }

   @Override
   public final ImmutableSetBase createKeySet() {
      // Offset 0 maps index 0 to slot 0, which holds the key.
      ImmutableEntryList keys = new ImmutableEntryList(this.entries, 0, 1);
      return new MapKeySet(this, keys);
   }

   @Override
   @CheckForNull
   public final Object get(@CheckForNull Object key) {
      Object value;
      // A null key, or a key not equal to the stored one, returns null. Otherwise the stored value
      // is returned.
      if (key != null) {
         Object[] entries = this.entries;
         Object storedKey = entries[0];
         Objects.requireNonNull(storedKey);
         if (storedKey.equals(key)) {
            value = entries[1];
            Objects.requireNonNull(value);
         } else {
            value = null;
         }
      } else {
         value = null;
      }

      if (value == null) {
         return null;
      }

      return value;
   }

   @Override
   public final int size() {
      return 1;
   }
}
