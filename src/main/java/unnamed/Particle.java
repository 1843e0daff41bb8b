package unnamed;

/** One picture thrown from the finger: where it is, how fast it moves and how long it lives. */
public final class Particle {
    public float x;
    public float y;
    public float velocityX;
    public float velocityY;
    public int bitmapIndex;
    public long startTime;
    public int elapsed;
    public int lifetime;

    /** How much of its life has passed, 0 to 1. */
    public float getProgress() {
        // A lifetime of zero or less counts as fully passed.
        if (lifetime <= 0) {
            return 1.0f;
        }
        // Capped at 1 once elapsed passes lifetime.
        return Math.min(1.0f, (float) elapsed / lifetime);
    }
}
