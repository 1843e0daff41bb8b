/*
 * Reports an unpaired surrogate; index 3 and length 10 give the message "Unpaired surrogate at
 * index 3 of 10".
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
   public UnpairedSurrogateException2(int index, int length) {
      super("Unpaired surrogate at index " + index + " of " + length);
   }
}
