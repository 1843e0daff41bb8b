package unnamed;

/**
 * A point in three values (x, y, z) that Vec3Evaluator interpolates and a DrawableHost takes as
 * its state.
 */
public final class State {
    /**
     * The fields are public and mutable, and are never copied on read or write.
     */
    public float x;
    public float y;
    public float z;
}
