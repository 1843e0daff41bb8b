package unnamed;

/**
 * What a palette looks for in a swatch: a range and target value of saturation and of lightness
 * ({minimum, target, maximum}), and how much saturation, lightness and population weigh.
 */
public final class PaletteTarget {
    /**
     * Vibrant targets want saturation of at least 0.35 and aim for 1; muted ones cap it at 0.4 and
     * aim for 0.3.
     */
    public static final PaletteTarget LIGHT_VIBRANT = new PaletteTarget(new float[]{0.35f, 1.0f, 1.0f}, new float[]{0.55f, 0.74f, 1.0f});
    public static final PaletteTarget VIBRANT = new PaletteTarget(new float[]{0.35f, 1.0f, 1.0f}, new float[]{0.3f, 0.5f, 0.7f});
    public static final PaletteTarget DARK_VIBRANT = new PaletteTarget(new float[]{0.35f, 1.0f, 1.0f}, new float[]{0.0f, 0.26f, 0.45f});
    public static final PaletteTarget LIGHT_MUTED = new PaletteTarget(new float[]{0.0f, 0.3f, 0.4f}, new float[]{0.55f, 0.74f, 1.0f});
    public static final PaletteTarget MUTED = new PaletteTarget(new float[]{0.0f, 0.3f, 0.4f}, new float[]{0.3f, 0.5f, 0.7f});
    public static final PaletteTarget DARK_MUTED = new PaletteTarget(new float[]{0.0f, 0.3f, 0.4f}, new float[]{0.0f, 0.26f, 0.45f});

    public final float[] saturationTargets;
    public final float[] lightnessTargets;
    /**
     * Lightness weighs 0.52, saturation and population 0.24 each; the three add up to 1.
     */
    public final float[] weights = {0.24f, 0.52f, 0.24f};

    public PaletteTarget(float[] saturationTargets, float[] lightnessTargets) {
        this.saturationTargets = saturationTargets;
        this.lightnessTargets = lightnessTargets;
    }
}
