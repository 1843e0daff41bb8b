/*
 * Ten int slots plus a bitmask recording which slots have been set.
 */
package unnamed;

public final class SparseSlots {
   /**
    * Bit i is set once values[i] has been written; slot 7 corresponds to bit 128.
    */
   public int mask;
   public final int[] values = new int[10];

   public final void setSlot(int index, int value) {
      // Indexes outside 0 to 9 are ignored. For example, setSlot(7, 42) sets bit 128, so
      // getOverride then returns 42.
      if (index >= 0) {
         int[] values = this.values;
         if (index < values.length) {
            this.mask |= 1 << index;
            values[index] = value;
         }
      }

   }

   // Slot 7 if set, otherwise 65535
   public final int getOverride() {
      int value;
      if ((this.mask & 128) != 0) {
         value = this.values[7];
      } else {
         value = 65535;
      }

      return value;
   }
}
