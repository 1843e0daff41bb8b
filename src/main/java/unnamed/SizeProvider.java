package unnamed;

import android.content.res.Resources;

/**
 * Turns sizes in dp into pixels of the device's screen.
 */
public final class SizeProvider {
    private static SizeProvider instance;

    private final float density;

    private SizeProvider(float density) {
        this.density = density;
    }

    public static synchronized SizeProvider getInstance() {
        if (instance == null) {
            // Density is read once from the system resources. A later density change does not
            // reach this instance.
            instance = new SizeProvider(Resources.getSystem().getDisplayMetrics().density);
        }
        return instance;
    }

    /**
     * The size of dp density-independent pixels in pixels, rounded, e.g. 3 at density 2 gives 6.
     */
    public int getSize(int dp) {
        // Math.round rounds half up, e.g. 1 dp at density 1.5 gives 2 pixels.
        return Math.round(dp * density);
    }
}
