package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.novel.launcher.app.v2.R;

/**
 * The views of the quick setup layout (quick_setting_act) that the activity reaches directly.
 */
public final class QuickSettingBinding {
    /** Carries the blurred background. */
    public final View rootView;
    /** Padded below the status bar. */
    public final ConstraintLayout containerLayout;
    /** Shown on the theme step only. */
    public final View themeHint;
    /** Padded above the navigation bar. */
    public final View bottomContainer;

    public QuickSettingBinding(View root) {
        this.rootView = root;
        // If the view with this id is not a ConstraintLayout, the cast throws ClassCastException.
        this.containerLayout = (ConstraintLayout) root.findViewById(R.id.quick_setting_container);
        this.themeHint = root.findViewById(R.id.quick_setting_theme_hint);
        // These ids must be in the root passed in. findViewById leaves the field null for a
        // missing one.
        this.bottomContainer = root.findViewById(R.id.quick_setting_bottom);
    }
}
