/*
 * Holds the text styling for two calendar labels, one for the day and one for the week. Each label
 * is a Cfg with text size, color, font name, two centering flags and an x/y position. Neither Cfg
 * is set by a constructor, so both start null until setDay or setWeek runs.
 */
package com.welrovan.theme;

import androidx.annotation.Keep;

@Keep
public final class CalendarCfg {
    /**
     * Null until setDay is called, and getDay returns null in that case; week behaves the same.
     */
    private Cfg day;
    private Cfg week;

    public final Cfg getDay() {
        return this.day;
    }

    public final Cfg getWeek() {
        return this.week;
    }

    public final void setDay(Cfg cfg) {
        this.day = cfg;
    }

    public final void setWeek(Cfg cfg) {
        this.week = cfg;
    }

    @Override
    public String toString() {
        // StringBuilder.append of a null String writes the text null, so an unset part prints as
        // null. For example, with only week set the result is null, a space, then the week's Cfg
        // text.
        String dayText;
        String weekText;
        Cfg dayCfg = this.day;
        if (dayCfg != null) {
            dayText = dayCfg.toString();
        }
        else {
            dayText = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(dayText);
        sb.append(" ");
        Cfg weekCfg = this.week;
        if (weekCfg != null) {
            weekText = weekCfg.toString();
        }
        else {
            weekText = null;
        }
        sb.append(weekText);
        return sb.toString();
    }

    @Keep
    public static final class Cfg {
        private int textSize;
        private int textColor;
        private String textFont;
        private boolean centerX;
        private boolean centerY;
        private float x;
        private float y;

        public Cfg(int textSize, int textColor, String textFont, boolean centerX, boolean centerY, float x, float y) {
            this.textSize = textSize;
            this.textColor = textColor;
            this.textFont = textFont;
            this.centerX = centerX;
            this.centerY = centerY;
            this.x = x;
            this.y = y;
        }

        public final boolean getCenterX() {
            return this.centerX;
        }

        public final boolean getCenterY() {
            return this.centerY;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        public final String getTextFont() {
            return this.textFont;
        }

        public final int getTextSize() {
            return this.textSize;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public final void setCenterX(boolean centerX) {
            this.centerX = centerX;
        }

        public final void setCenterY(boolean centerY) {
            this.centerY = centerY;
        }

        public final void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public final void setTextFont(String textFont) {
            this.textFont = textFont;
        }

        public final void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public final void setX(float x) {
            this.x = x;
        }

        public final void setY(float y) {
            this.y = y;
        }

        @Override
        public String toString() {
            // Prints all seven fields in declaration order between braces, e.g. Cfg { textSize=12
            // ... y=0.0}.
            return "Cfg { textSize=" + this.textSize + " texColor=" + this.textColor + " textFont=" + this.textFont + " centerX=" + this.centerX + " centerY=" + this.centerY + " x=" + this.x + " y=" + this.y + "}";
        }
    }
}
