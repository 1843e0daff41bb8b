package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of a suspended resolve call: when resumed it calls the owner's resolve again
 * with itself, and the owner goes on from {@link #label}.
 */
public final class SuspendContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final Resolver owner;

   public SuspendContinuation(Resolver owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit on the label before handing control back to the owner with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolve(null, this);
   }
}
