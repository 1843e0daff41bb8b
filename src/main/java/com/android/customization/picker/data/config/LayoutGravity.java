/*
 * Direction values for layout gravity, read and written by Gson. Each constant is written under
 * its value name and also accepts its alternates when read, so "td", "top-down" and "TOP_BOTTOM"
 * all become TOP_BOTTOM. entries caches values() once.
 */
package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import unnamed.LayoutGravityCompanion;
import unnamed.ThemeUtils;

@Keep
public enum LayoutGravity {

    @SerializedName(
            alternate = {"top-down", "td", "TOP_BOTTOM"},
            value = "top_bottom")
    TOP_BOTTOM,
    @SerializedName(
            alternate = {"bottom-up", "bt", "BOTTOM_TOP"},
            value = "bottom_top")
    BOTTOM_TOP;

    private static final EnumEntries entries =
            ThemeUtils.createEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final LayoutGravityCompanion Companion = new LayoutGravityCompanion();
}
