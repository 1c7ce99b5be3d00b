/*
 * Supplies a new, empty ArrayList with initial capacity two on each get call, so no two callers
 * ever share a list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements ValueSupplier, Serializable {
   public final int expectedValuesPerKey;

   public ArrayListSupplier() {
      CollectionSupport.checkNonNegative(2, "expectedValuesPerKey");
      this.expectedValuesPerKey = 2;
   }

   @Override
   public final Object get() {
      return new ArrayList(this.expectedValuesPerKey);
   }
}
