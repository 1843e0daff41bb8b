package unnamed;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconColorOptionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that make a theme's icon colour options complete before they are used.
 */
public final class ColorOptionUtil {
    private ColorOptionUtil() {
    }

    /**
     * A colour list the option leaves out is taken from the first option of the config that has
     * one, so every option paints both the icon's foreground and its background.
     */
    public static void inheritDefaults(IconColorOptionBean bean, ColorCustomOption option) {
        // Only a null or empty list is filled in, from the first other option that has a non-empty
        // one.
        if (option.getForegroundColors() == null || option.getForegroundColors().isEmpty()) {
            for (ColorCustomOption other : bean.getIcon_colors()) {
                if (other.getForegroundColors() != null && !other.getForegroundColors().isEmpty()) {
                    // A copy, so later edits to one option's list never change another's.
                    option.setForegroundColors(new ArrayList<>(other.getForegroundColors()));
                    break;
                }
            }
        }
        if (option.getBackgroundColors() == null || option.getBackgroundColors().isEmpty()) {
            for (ColorCustomOption other : bean.getIcon_colors()) {
                if (other.getBackgroundColors() != null && !other.getBackgroundColors().isEmpty()) {
                    option.setBackgroundColors(new ArrayList<>(other.getBackgroundColors()));
                    break;
                }
            }
        }
        // When no option of the config has colours, the list ends up empty rather than null, so
        // callers can iterate it without a check.
        if (option.getForegroundColors() == null) {
            option.setForegroundColors(new ArrayList<>());
        }
        if (option.getBackgroundColors() == null) {
            option.setBackgroundColors(new ArrayList<>());
        }
    }

    /**
     * Gives each colour of the list a type and a position: a colour without a type is fixed, and
     * positions that do not match the colours are spread evenly from 0 to 1.
     */
    public static void normalizeColors(List<ColorCustomOption.ColorCustomInfo> infos) {
        if (infos == null) {
            return;
        }
        for (ColorCustomOption.ColorCustomInfo info : infos) {
            int[] colors = info.getColors();
            // Null colours count as zero, which gives empty type and position arrays.
            int count = colors != null ? colors.length : 0;
            String[] types = info.getColorTypes();
            // Types are rebuilt only when their count differs; existing non-null types keep their
            // slot, e.g. one type for three colours stays first and two "fixed" follow.
            if (types == null || types.length != count) {
                String[] fixed = new String[count];
                for (int i = 0; i < count; i++) {
                    fixed[i] = types != null && i < types.length && types[i] != null ? types[i] : "fixed";
                }
                info.setColorTypes(fixed);
            }
            float[] positions = info.getPositions();
            if (positions == null || positions.length != count) {
                float[] even = new float[count];
                for (int i = 0; i < count; i++) {
                    // Evenly spaced: 3 colours give 0, 0.5 and 1; a single colour gets 0.
                    even[i] = count > 1 ? (float) i / (count - 1) : 0f;
                }
                info.setPositions(even);
            }
        }
    }
}
