package unnamed;

/**
 * One class for several small roles; kind picks the role. Kind 27 is the gif decoder's native
 * library loader (the library goes through System.loadLibrary).
 */
public final class Lock {
    public final int kind;

    public Lock(int kind) {
        this.kind = kind;
    }
}
