package unnamed;

/** The position of a GL layer's camera. */
public final class CameraPosition {
    public float x;
    public float y;
    public float z;

    /**
     * Sets all three coordinates together.
     */
    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
