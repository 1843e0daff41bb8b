/*
 * Applies a fixed bit mask to an integer: mode 0 sets the operand's bits with OR, and any other
 * mode clears them.
 */
package unnamed;

public final class FlagOperation extends BitOperation {
    public final int mode;
    public final int operand;

    public FlagOperation(int operand, int mode) {
        super();
        this.mode = mode;
        this.operand = operand;
    }

    @Override
    public final int apply(int input) {
        // Example: input 0b1010 with operand 0b0011 gives 0b1011 in mode 0 and 0b1000 in any other
        // mode.
        switch (mode) {
            case 0: // OR
                return input | operand;
            default: // AND NOT (bit clear)
                return input & (~operand);
        }
    }
}
