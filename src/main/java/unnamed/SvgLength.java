package unnamed;

/**
 * A length of a vector drawing: a value and its unit code (1 px, 2 em, 3 ex, 4 in, 5 cm, 6 mm,
 * 7 pt, 8 pc, 9 percent).
 */
public final class SvgLength {
    public static final String[] UNITS = {"px", "em", "ex", "in", "cm", "mm", "pt", "pc"};

    public final float value;
    public final int unit;

    public SvgLength(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    /** The code of a two-letter unit name; an unknown name throws IllegalArgumentException. */
    public static int parseUnit(String name) {
        for (int i = 0; i < UNITS.length; i++) {
            if (UNITS[i].equals(name)) {
                // Codes start at 1, so "px" is 1 and "pc" is 8. Percent (9) has no name here and
                // cannot be parsed.
                return i + 1;
            }
        }
        throw new IllegalArgumentException("Unknown unit: " + name);
    }
}
