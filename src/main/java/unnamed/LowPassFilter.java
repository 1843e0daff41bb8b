package unnamed;

/** Smooths sensor values from frame to frame. */
public final class LowPassFilter {

    private LowPassFilter() {
    }

    /**
     * Moves the first two components of smoothed toward input by alpha (0 keeps smoothed, 1 takes
     * input); the third component is left to the caller.
     */
    public static void filter(float[] smoothed, float[] input, float alpha) {
        // alpha is clamped to 0..1, so 1.5 acts as 1 and the input is taken whole.
        float a = Math.max(0f, Math.min(1f, alpha));
        // With smoothed 10, input 20 and alpha 0.25, the result is 20*0.25 + 10*0.75 = 12.5.
        smoothed[0] = input[0] * a + smoothed[0] * (1f - a);
        smoothed[1] = input[1] * a + smoothed[1] * (1f - a);
    }
}
