package unnamed;

public final class SuspendContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final KindHolder owner;

   public SuspendContinuation(KindHolder owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit on the label before handing control back to the owner with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.call(null, this);
   }
}
