/*
 * Weak reference to a CachedResource that is enqueued on the given queue once collected. The
 * target key and the resource's cacheable flag stay readable after that, and holder starts as
 * null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakTargetRef extends WeakReference {
   public final boolean flag;
   public final TargetKey target;
   public DecodedResource holder;

   public WeakTargetRef(TargetKey target, CachedResource resource, ReferenceQueue queue) {
      super(resource, queue);
      ArgumentChecks.checkNotNull("Argument must not be null", target);
      this.target = target;
      this.flag = resource.cacheable;
      this.holder = null;
   }
}
