/*
 * Returns one minus value's fraction of the min-to-max span; for example, value 25, min 0 and max
 * 100 give 0.75.
 */
package unnamed;

public abstract class InverseLerp {
    public float minValue;
    public float maxValue;

    public static float inverseLerp(float value, float max, float min) {
        return 1.0F - (value - min) / (max - min);
    }
}
