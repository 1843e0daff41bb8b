/*
 * Applies one app-drawer setting change from a settings screen, and the kind given at construction
 * picks which setting. Kind 0 stores a row and column grid size on the drawer's DeviceProfile and
 * in preferences. Kind 1 handles the background colour mode, and kind 2 adjusts the scrollbar
 * style choices to the scroll direction. Any other kind stores a custom scrollbar colour and turns
 * automatic scrollbar colour off. Every write goes through PreferenceHelper under the prefs name
 * taken from the drawer's activity or context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import launcher.novel.launcher.app.setting.fragment.SettingDrawer;
import launcher.novel.launcher.app.v2.R;

public final class DrawerSettingsListener implements OnValueChangedListener {

    /**
     * Selects the branch in onValueChanged: 0, 1 and 2 have their own cases, and every other value
     * takes the scrollbar-colour branch.
     */
    public final int kind;
    public final SettingDrawer drawer;
    public DrawerSettingsListener(SettingDrawer drawer, int kind) {
        this.kind = kind;
        this.drawer = drawer;
    }

    @Override
    public void onValueChanged(Object newValue, String szie) {
        int i = this.kind;
        final SettingDrawer drawer = this.drawer;
        switch (i) {
            case 0:
                Context context = drawer.getActivity();
                ValuePair grid = (ValuePair) newValue;
                Object rows = grid.first;
                Object columns = grid.second;
                context.getString(R.string.desktop_grid_default, rows, columns);
                DeviceProfile profile = drawer.getProfile();
                // Row and column counts go into the live profile first and are then persisted
                // under their two keys, so the in-memory profile and the stored values hold the
                // same numbers.
                Number rowCount = (Number) rows;
                profile.drawerRowCount = rowCount.intValue();
                profile = drawer.getProfile();
                Number columnCount = (Number) columns;
                profile.drawerColumnCount = columnCount.intValue();
                FragmentActivity activity = drawer.getActivity();
                PreferenceHelper.getInstance(activity).putInt(rowCount.intValue(), PreferenceHelper.getPrefsName(activity), "pref_drawer_grid_row_size");
                activity = drawer.getActivity();
                PreferenceHelper.getInstance(activity).putInt(columnCount.intValue(), PreferenceHelper.getPrefsName(activity), "pref_drawer_grid_cloumn_size");
                break;
            case 1:
                // Transparent resets the drawer colour to the drawer_background_color resource,
                // Custom opens a colour picker, and any other value changes nothing in this
                // branch.
                if (TextUtils.equals(newValue.toString(), "Transparent")) {
                    context = drawer.getContext();
                    Context colorContext = drawer.getContext();
                    int color = colorContext.getResources().getColor(R.color.drawer_background_color);
                    ContextUtils.setDrawerColor(context, color);
                } else if (TextUtils.equals(newValue.toString(), "Custom")) {
                    int currentColor = ContextUtils.getBackgroundColor(drawer.getActivity());
                    Context activityContext = drawer.getActivity();
                    activityContext.getResources().getString(R.string.pref_color_mode_custom);
                    ColorPickerDialog dialog = new ColorPickerDialog();
                    dialog.setup(R.string.pref_color_mode_custom, 5);
                    // The picker opens on the background colour currently in use.
                    dialog.putInt(ColorPickerDialog.KEY_COLOR, currentColor);
                    context = drawer.getContext();
                    dialog.show(((Activity) context).getFragmentManager(), "Custom color");
                    // prepare runs after show, and only then is transparencyLayout read; if it
                    // exists it is made visible.
                    dialog.prepare();
                    View extraView = dialog.transparencyLayout;
                    if (extraView != null) {
                        extraView.setVisibility(View.VISIBLE);
                    }

                    // The drawer becomes the colour listener, so the chosen colour goes back to
                    // SettingDrawer rather than to this listener.
                    dialog.colorListener = drawer;
                }
                break;
            case 2:
                // Horizontal scrolling offers only a-z or none. A stored native style is changed
                // to none in preferences and in the visible preference, so the stored value stays
                // among the offered entries.
                if (TextUtils.equals("horizontal", newValue.toString())) {
                    if (TextUtils.equals(ContextUtils.getScrollbarStyle(drawer.getContext()), "native")) {
                        context = drawer.getContext();
                        PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context), "pref_drawer_scrollbar_style", "none");
                        drawer.getBinding().scrollbarPref.setValue("none");
                    }

                    drawer.getBinding().scrollbarPref.setEntries(new String[]{"a-z", "none"});
                } else {
                    // Any direction other than horizontal offers native again alongside a-z and
                    // none.
                    drawer.getBinding().scrollbarPref.setEntries(new String[]{"a-z", "native", "none"});
                }
                break;
            default:
                // Picking a colour by hand turns auto colour off, in the binding and in
                // preferences, before the colour itself is stored.
                drawer.getBinding().scrollbarColorPref.autoColor = false;
                context = drawer.getContext();
                PreferenceHelper.getInstance(context).putBoolean(PreferenceHelper.getPrefsName(context), "pref_drawer_auto_scrollbar_color", false);
                context = drawer.getContext();
                // The cast comes after the auto flag is already cleared, so a non-Integer value
                // leaves auto off but stores no colour.
                int color = (Integer) newValue;
                PreferenceHelper.getInstance(context).putInt(color, PreferenceHelper.getPrefsName(context), "pref_drawer_scrollbar_color");
        }

    }
}
