/*
 * Kinds of widget, each with a type identifier, default X and Y spans, and a standard flag. Every
 * constant except STANDARD goes through the masked constructor with bit 8 set, so only STANDARD
 * reports isStandardWidget as true.
 */
package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ThemeUtils;
import unnamed.WidgetTypeCompanion;

@Keep
public enum WidgetType {

    /**
     * The arguments are identifier, span X, span Y, standard flag, default mask, and a marker the
     * constructor ignores. GALLERY alone defaults to 4 by 4; BATTERY and OS_WEATHER_INTERNAL are 2
     * by 2, and QUOTE is 4 by 1.
     */
    CLOCK("clock", 4, 2, false, 8, null),
    WEATHER("weather", 4, 2, false, 8, null),
    CALENDAR("calendar", 4, 2, false, 8, null),
    MUSIC("music", 4, 2, false, 8, null),
    BATTERY("battery", 2, 2, false, 8, null),
    COUNTDOWN("countdown", 4, 2, false, 8, null),
    GALLERY("gallery", 4, 4, false, 8, null),
    QUOTE("quote", 4, 1, false, 8, null),
    NEW_COMPOSE_INTERNAL("new_compose_internal", 4, 2, false, 8, null),
    COMPOSE_INTERNAL("compose_internal", 4, 2, false, 8, null),
    OS_WEATHER_INTERNAL("internal_os_weather", 2, 2, false, 8, null),
    OTHER("other", 4, 2, false, 8, null),
    STANDARD("standard", 4, 2, true);

    private static final EnumEntries entries =
            ThemeUtils.createEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final WidgetTypeCompanion Companion = new WidgetTypeCompanion();

    private final int defaultSpanX;
    private final int defaultSpanY;
    private final boolean isStandardWidget;
    private final String typeIdentifier;

    WidgetType(String str, int i, int i2, boolean z) {
        this.typeIdentifier = str;
        this.defaultSpanX = i;
        this.defaultSpanY = i2;
        this.isStandardWidget = z;
    }

    /**
     * When bit 8 of the mask is set, the passed flag is replaced by false. For CLOCK, 8 & 8 is 8,
     * which is nonzero, so isStandardWidget becomes false whatever z was.
     */
    WidgetType(
            String str,
            int i,
            int i2,
            boolean z,
            int i3,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(str, i, i2, (i3 & 8) != 0 ? false : z);
    }

    public final int getDefaultSpanX() {
        return this.defaultSpanX;
    }

    public final int getDefaultSpanY() {
        return this.defaultSpanY;
    }

    public final String getTypeIdentifier() {
        return this.typeIdentifier;
    }

    public final boolean isStandardWidget() {
        return this.isStandardWidget;
    }
}
