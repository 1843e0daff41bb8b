/*
 * Defines launcher UI states and their default visual behavior. Each constructor stores its state
 * in STATES at its index, so the six indexes 0 to 5 must stay unique and within the array.
 * Subclasses override the getters and hooks for their own tint, alpha, scale, hint text and
 * transitions.
 */
package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityEvent;

import launcher.novel.launcher.app.Launcher;

public class LauncherState {
    public static final ScaleTransition ICON_SCALE = new ScaleTransition(1, Interpolators.DEFAULT);
    /**
     * Declared before the states because static fields initialize in text order. Otherwise the
     * constructors would write into a null array.
     */
    public static final LauncherState[] STATES = new LauncherState[6];
    public static final LauncherState NORMAL = new LauncherState(0, 1, 0, 780);
    public static final WorkspaceTransition COMPACT = new WorkspaceTransition(1, 6, 150, 319);
    public static final WorkspaceTransition WIDE = new WorkspaceTransition(2);
    public static final OverlayState HIDDEN = new OverlayState(3, 1);
    public static final AllAppsButtonItem OVERVIEW;
    public final int flags;
    public final int scaleMode;
    public final boolean hasAlpha;
    public final boolean hasShadow;
    public final int fadeMode;
    public final boolean hasBlur;
    public final boolean hasBorder;
    public final boolean hasOverlay;
    public final boolean isAnimated;
    public final boolean isLocked;
    public final boolean isVisible;
    public final boolean overviewUi;
    public final int index;

    static {
        // This state has index 4 and is kept in no field, so it is reachable only through
        // STATES[4].
        new OverlayState(4, 0);
        OVERVIEW = new AllAppsButtonItem(5, 4, 320, 2);
        new Rect();
    }

    public LauncherState(int index, int flags, int scaleMode, int additionalFlags) {
        this.flags = flags;
        this.scaleMode = scaleMode;
        // Bits of additionalFlags: 1 shadow, 2 fade mode 4, 4 blur, 8 border, 16 overlay, 32
        // alpha, 128 overview UI, 512 visible. For example 780 sets 4, 8 and 256 and 512, so blur, border and
        // visible.
        this.hasAlpha = (additionalFlags & 32) != 0;
        this.hasShadow = (additionalFlags & 1) != 0;
        // fadeMode is 4 when bit 2 is set, and 0 otherwise.
        this.fadeMode = (additionalFlags & 2) != 0 ? 4 : 0;
        this.hasBlur = (additionalFlags & 4) != 0;
        this.hasBorder = (additionalFlags & 8) != 0;
        this.hasOverlay = (additionalFlags & 16) != 0;
        // These two flags are false for every state built by this constructor.
        this.isAnimated = false;
        this.isLocked = false;
        this.isVisible = (additionalFlags & 512) != 0;
        this.overviewUi = (additionalFlags & 128) != 0;
        this.index = index;
        // A second state with the same index replaces the first entry. An index of 6 or more
        // throws ArrayIndexOutOfBoundsException.
        STATES[index] = this;
    }

    public float[] getRgbTint(Launcher launcher) {
        return new float[]{1.0f, 0.0f, 0.0f};
    }

    public float getAlpha() {
        return 0.0f;
    }

    public float getScale() {
        return 1.0f;
    }

    public String getHintText(Launcher launcher) {
        return launcher.workspace.getCurrentPageDescription();
    }

    public int getSystemUiFlags(Launcher launcher) {
        // Returns 33 for a transposed device profile and 35 otherwise. The two values differ only
        // in bit 2.
        return launcher.deviceProfile.isTransposed() ? 33 : 35;
    }

    public void onLeave(Launcher activity) {
    }

    public ScaleTransition getTransition(Launcher launcher) {
        if (this == NORMAL) {
            launcher.deviceProfile.getClass();
        }
        return ICON_SCALE;
    }

    public void announceAccessibility(Launcher activity) {
        // Lets accessibility services know that the window's state has changed.
        activity.getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }
}
