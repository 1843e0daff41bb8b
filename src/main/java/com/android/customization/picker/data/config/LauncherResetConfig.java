package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A theme's launcher layout (launcher_layout_cfg.json): the widgets it places and the direction
 * they fill the page in, with whether the workspace is cleared first, the screen the widgets go
 * to and when the config was made. An empty config (no widgets) changes nothing.
 */
@Keep
public final class LauncherResetConfig {
    @SerializedName("widgets")
    private final List<WidgetConfig> widgets;
    @SerializedName("layout_gravity")
    private final LayoutGravity layoutGravity;
    @SerializedName("clear_workspace")
    private final boolean clearWorkspace;
    @SerializedName("screen")
    private final int screen;
    @SerializedName("timestamp")
    private final long timestamp;

    public LauncherResetConfig(List<WidgetConfig> widgets, LayoutGravity layoutGravity, boolean clearWorkspace, int screen, long timestamp) {
        this.widgets = widgets;
        this.layoutGravity = layoutGravity;
        this.clearWorkspace = clearWorkspace;
        this.screen = screen;
        this.timestamp = timestamp;
    }

    /**
     * The constructor with defaults: each bit of mask set takes the default of that argument (bit 0
     * widgets: none, bit 1 gravity: top to bottom, bits 2 to 4: false, 0, 0).
     */
    public LauncherResetConfig(List<WidgetConfig> widgets, LayoutGravity layoutGravity, boolean clearWorkspace, int screen, long timestamp, int mask, DefaultConstructorMarker marker) {
        // A set bit ignores the matching argument. For example, mask 5 (bits 0 and 2) gives an
        // empty widget list and clearWorkspace false, and keeps the given gravity, screen and
        // timestamp.
        this((mask & 1) != 0 ? new ArrayList<>() : widgets,
                (mask & 2) != 0 ? LayoutGravity.TOP_BOTTOM : layoutGravity,
                (mask & 4) == 0 && clearWorkspace,
                (mask & 8) != 0 ? 0 : screen,
                (mask & 16) != 0 ? 0L : timestamp);
    }

    /**
     * Returns the stored list itself, not a copy, so callers see and can change it.
     */
    public List<WidgetConfig> getWidgets() {
        return widgets;
    }
}
