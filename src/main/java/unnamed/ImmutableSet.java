/*
 * Builds and represents unmodifiable sets held in an open-addressed hash table. copyOf reuses an
 * existing instance when it can; otherwise it passes an array to construct. construct removes
 * duplicates, sizes the table with tableSizeFor and returns an empty, single-element or hashed
 * set. The list view is built lazily and cached per instance, and equals compares hash codes as a
 * shortcut before a full comparison.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet extends BaseImmutableCollection implements Set {
   public static final int hashSeed = 0;
   public transient ImmutableCollection cachedAsList;

   // Smallest power-of-two table that keeps the load factor under 0.7.
   public static int tableSizeFor(int setSize) {
      int size = Math.max(setSize, 2);
      // The bound is 0.7 × 2^30 rounded down. Above it, no power of two up to 2^30 keeps the 0.7
      // load factor, so 2^30 is returned instead.
      if (size < 751619276) {
         // Example: setSize 6 gives highestOneBit(5) << 1 = 8, and since 8 × 0.7 = 5.6 < 6 the
         // loop doubles it to 16.
         int tableSize = Integer.highestOneBit(size - 1) << 1;

         while ((double)tableSize * 0.7 < (double)size) {
            tableSize <<= 1;
         }

         return tableSize;
      }
      if (size < 1073741824) {
         return 1073741824;
      }

      BundleableCreator.throwIllegalArgument("collection too large");
      return 0;
   }

   // Builds a hashed set from the first n elements, dropping duplicates and compacting the array in place.
   public static ImmutableSet construct(Object[] elements, int n) {
      switch(n) {
      case 0:
         return HashedImmutableSet.EMPTY;
      case 1:
         Object single = elements[0];
         Objects.requireNonNull(single);
         return new SingleElementImmutableSet(single);
      default:
         int tableSize = tableSizeFor(n);
         Object[] table = new Object[tableSize];
         int mask = tableSize - 1;
         int hashCode = 0;
         int uniques = 0;

         // Linear probing starts from the spread hash. An empty slot means a new element, which is
         // also copied down to elements[uniques], compacting the caller's array in place; an equal
         // element ends the probe as a duplicate.
         for(int i = 0; i < n; i++) {
            Object candidate = elements[i];
            if (candidate == null) {
               StringBuilder message = new StringBuilder(20);
               message.append("at index ");
               message.append(i);
               throw new NullPointerException(message.toString());
            }

            int candidateHash = candidate.hashCode();

            for(int probe = CollectionSupport.spreadHash(candidateHash); ; ++probe) {
               int index = probe & mask;
               Object existing = table[index];
               if (existing == null) {
                  elements[uniques] = candidate;
                  table[index] = candidate;
                  hashCode += candidateHash;
                  uniques++;
                  break;
               }
               if (existing.equals(candidate)) {
                  break;
               }
            }
         }

         Arrays.fill(elements, uniques, n, (Object)null);
         if (uniques == 1) {
            Object first = elements[0];
            Objects.requireNonNull(first);
            return new SingleElementImmutableSet(first);
         } else if (tableSizeFor(uniques) < tableSize / 2) {
            return construct(elements, uniques);
         } else {
            Object[] uniqueElements = elements;
            // The array is trimmed only when uniques fill less than three quarters of it;
            // otherwise it is kept with its trailing nulls.
            if (uniques < (elements.length >> 1) + (elements.length >> 2)) {
               uniqueElements = Arrays.copyOf(elements, uniques);
            }

            return new HashedImmutableSet(hashCode, mask, uniques, uniqueElements, table);
         }
      }
   }

   public static ImmutableSet copyOf(Collection collection) {
      // Sorted sets and partial views are rebuilt even when they are already immutable.
      if (collection instanceof ImmutableSet && !(collection instanceof SortedSet)) {
         ImmutableSet set = (ImmutableSet)collection;
         if (!set.isPartialView()) {
            return set;
         }
      }
      Object[] array = collection.toArray();
      return construct(array, array.length);
   }

   @Override
   public ImmutableCollection asList() {
      ImmutableCollection cached = this.cachedAsList;
      if (cached == null) {
         cached = this.createAsList();
         this.cachedAsList = cached;
      }

      return cached;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Equal sets must have equal hash codes, so two hashed sets whose codes differ are unequal
      // without comparing elements.
      if (other instanceof ImmutableSet && this instanceof HashedImmutableSet && other instanceof HashedImmutableSet && this.hashCode() != other.hashCode()) {
         return false;
      }
      return SetSupport.setEquals(this, other);
   }

   @Override
   public int hashCode() {
      return SetSupport.setHashCode(this);
   }

   public ImmutableCollection createAsList() {
      Object[] array = this.toArray(BaseImmutableCollection.EMPTY_ARRAY);
      CollectionIterator emptyIterator = ImmutableCollection.EMPTY_ITERATOR;
      return ImmutableCollection.fromArray(array, array.length);
   }
}
