/*
 * Removes one observer from its owner's observer map when detached; the start and stop hooks do
 * nothing.
 */
package unnamed;

import java.util.HashMap;

public final class ObserverDetacher implements LifecycleHooks {
   public final androidx.lifecycle.O0oO0o observer;
   public final ObserverRegistry owner;

   public ObserverDetacher(ObserverRegistry owner, androidx.lifecycle.O0oO0o observer) {
      this.owner = owner;
      this.observer = observer;
   }

   /**
    * The owner's observers field is cast to HashMap, so any other map type fails at run time.
    */
   @Override
   public final void detach() {
      ((HashMap)this.owner.observers).remove(this.observer);
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
