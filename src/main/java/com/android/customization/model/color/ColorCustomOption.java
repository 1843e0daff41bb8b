package com.android.customization.model.color;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One colour option of a theme's icon colour config: the colours an icon's foreground and
 * background are painted with, and the variants (children) built from it.
 */
@Keep
public final class ColorCustomOption {
    /**
     * Each list stays null until it is set. The setters store the list they are given, not a copy.
     */
    private List<ColorCustomInfo> foregroundColors;
    private List<ColorCustomInfo> backgroundColors;
    /**
     * Each child has the same shape as this option, so options can nest to any depth.
     */
    private List<ColorCustomOption> colorOptionsChilds;

    public List<ColorCustomInfo> getForegroundColors() {
        return foregroundColors;
    }

    public void setForegroundColors(List<ColorCustomInfo> foregroundColors) {
        this.foregroundColors = foregroundColors;
    }

    public List<ColorCustomInfo> getBackgroundColors() {
        return backgroundColors;
    }

    public void setBackgroundColors(List<ColorCustomInfo> backgroundColors) {
        this.backgroundColors = backgroundColors;
    }

    public List<ColorCustomOption> getColorOptionsChilds() {
        return colorOptionsChilds;
    }

    public void setColorOptionsChilds(List<ColorCustomOption> colorOptionsChilds) {
        this.colorOptionsChilds = colorOptionsChilds;
    }

    /**
     * One paint: a single colour, or a gradient of colours at the given positions (0 to 1).
     * colorTypes tells for each colour whether it is fixed or taken from the source icon
     * ("source").
     */
    @Keep
    public static final class ColorCustomInfo {
        /**
         * Index i of colorTypes and of positions describes colors[i]. For example, a two-colour
         * gradient from one colour to the other has positions {0, 1}.
         */
        private int[] colors;
        private String[] colorTypes;
        private float[] positions;

        public int[] getColors() {
            return colors;
        }

        public void setColors(int[] colors) {
            this.colors = colors;
        }

        public String[] getColorTypes() {
            return colorTypes;
        }

        public void setColorTypes(String[] colorTypes) {
            this.colorTypes = colorTypes;
        }

        public float[] getPositions() {
            return positions;
        }

        public void setPositions(float[] positions) {
            this.positions = positions;
        }
    }
}
