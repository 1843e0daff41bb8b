/*
 * Handles item selections from an adapter view for three screens chosen by kind: the color
 * editor's color type, the search bar's voice icon, and a theme name. target and data are plain
 * Objects cast on every callback, so a pairing that does not match kind fails with
 * ClassCastException only when an item is selected. The first two cases store the selected
 * position, while the third saves the name found at that position.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.welrovan.searchstyle.SearchStyleActivity;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.fragment.ThemeFragment;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class SelectionDispatcher implements AdapterView.OnItemSelectedListener {
    /**
     * 0 drives the color editor, 1 the voice icon picker, and any other value the theme picker.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * Fixes kind to 1; the voice icon array is indexed by position, so it must hold at least as
     * many entries as the adapter shows.
     */
    public SelectionDispatcher(SearchStyleActivity activity, String[] voiceIcons) {
        this.kind = 1;
        this.target = activity;
        this.data = voiceIcons;
    }

    /**
     * The types of data and target depend on kind: for 0, data is a List of strings and target the
     * color fragment; otherwise data is the ThemeFragment and target a Ref.ObjectRef holding the
     * theme names.
     */
    public SelectionDispatcher(Object data, int kind, Object target) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    private void onSelectionReset(AdapterView<?> parent) {
    }

    private void onSelectionChanged(AdapterView<?> parent) {
    }

    private void onSelectionCleared(AdapterView<?> parent) {
    }

    /**
     * Reads the label or name at position from data or target, updates the matching model or
     * preferences, then triggers a refresh; position must be a valid index into that list or
     * array.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                ColorEditBottomSheetFragment fragment = (ColorEditBottomSheetFragment) this.target;
                final Object itemWrapper = this.data;
                String itemValue = (String) ((List) itemWrapper).get(position);
                // Labels are matched by hash code and confirmed with equals; a label other than
                // Linear, Normal or Radius skips every branch but still reaches setType below.
                switch (itemValue.hashCode()) {
                    case -2018804923:
                        if (itemValue.equals("Linear")) {
                            fragment.getBinding().secondColorView.setVisibility(View.VISIBLE);
                            fragment.getBinding().playView.setVisibility(View.VISIBLE);
                            fragment.getBinding().angleSlider.setVisibility(View.VISIBLE);
                            fragment.getBinding().radiusSlider.setVisibility(View.GONE);
                            // A one-entry hex list grows to two by appending "#FF000000", so
                            // ["#FF112233"] becomes ["#FF112233", "#FF000000"]; lists of any other
                            // size stay as they are, and a null first entry throws.
                            if (!fragment.getColorInfo().getHexCode().isEmpty()
                                    && fragment.getColorInfo().getHexCode().size() == 1) {
                                ColorInfo colorInfo = fragment.getColorInfo();
                                Object internalValue = fragment.getColorInfo().getHexCode().get(0);
                                colorInfo.setHexCode(ArrayUtils.arrayListOf(new String[]{
                                        (String) Objects.requireNonNull(internalValue), "#FF000000"}));
                            }
                            // The color source list is padded the same way, with ColorInfo.FIXED
                            // as the second entry.
                            if (!fragment.getColorInfo().getColorSource().isEmpty()
                                    && fragment.getColorInfo().getColorSource().size() == 1) {
                                ColorInfo colorInfo = fragment.getColorInfo();
                                Object internalValue = fragment.getColorInfo().getColorSource().get(0);
                                colorInfo.setColorSource(ArrayUtils.arrayListOf(new String[]{
                                        (String) Objects.requireNonNull(internalValue), ColorInfo.FIXED}));
                            }
                        }
                        break;
                    case -1955878649:
                        if (itemValue.equals("Normal")) {
                            fragment.getBinding().secondColorView.setVisibility(View.GONE);
                            fragment.getBinding().playView.setVisibility(View.GONE);
                            // An empty hex list gets the default "#FFFFFFFF", a two-entry list is
                            // cut to its first entry, and lists of one entry or of three or more
                            // are left alone.
                            if (fragment.getColorInfo().getHexCode().isEmpty()) {
                                String valueToInsert = "#FFFFFFFF";
                                fragment.getColorInfo().setHexCode(ArrayUtils.arrayListOf(new String[]{valueToInsert}));
                            } else if (fragment.getColorInfo().getHexCode().size() == 2) {
                                ColorInfo colorInfo = fragment.getColorInfo();
                                Object internalValue = fragment.getColorInfo().getHexCode().get(0);
                                colorInfo.setHexCode(ArrayUtils.arrayListOf(new String[]{
                                        (String) Objects.requireNonNull(internalValue)}));
                            }
                            // The color source list follows the same rule, defaulting to
                            // ColorInfo.FIXED.
                            if (fragment.getColorInfo().getColorSource().isEmpty()) {
                                fragment.getColorInfo().setColorSource(ArrayUtils.arrayListOf(new String[]{ColorInfo.FIXED}));
                            } else if (fragment.getColorInfo().getColorSource().size() == 2) {
                                ColorInfo colorInfo = fragment.getColorInfo();
                                Object internalValue = fragment.getColorInfo().getColorSource().get(0);
                                colorInfo.setColorSource(ArrayUtils.arrayListOf(new String[]{
                                        (String) Objects.requireNonNull(internalValue)}));
                            }
                        }
                        break;
                    case -1854711630:
                        if (itemValue.equals("Radius")) {
                            // Radius mirrors Linear, showing the radius slider instead of the
                            // angle slider and padding one-entry lists the same way.
                            fragment.getBinding().secondColorView.setVisibility(View.VISIBLE);
                            fragment.getBinding().playView.setVisibility(View.VISIBLE);
                            fragment.getBinding().angleSlider.setVisibility(View.GONE);
                            fragment.getBinding().radiusSlider.setVisibility(View.VISIBLE);
                            if (!fragment.getColorInfo().getHexCode().isEmpty()
                                    && fragment.getColorInfo().getHexCode().size() == 1) {
                                ColorInfo colorInfo = fragment.getColorInfo();
                                Object internalValue = fragment.getColorInfo().getHexCode().get(0);
                                colorInfo.setHexCode(ArrayUtils.arrayListOf(new String[]{
                                        (String) Objects.requireNonNull(internalValue), "#FF000000"}));
                            }
                            if (!fragment.getColorInfo().getColorSource().isEmpty()
                                    && fragment.getColorInfo().getColorSource().size() == 1) {
                                ColorInfo colorInfo = fragment.getColorInfo();
                                Object internalValue = fragment.getColorInfo().getColorSource().get(0);
                                colorInfo.setColorSource(ArrayUtils.arrayListOf(new String[]{
                                        (String) Objects.requireNonNull(internalValue), ColorInfo.FIXED}));
                            }
                        }
                        break;
                }
                // The type is saved as the position, not the label, so the order of labels in data
                // decides which type each choice stores.
                fragment.getColorInfo().setType(position);
                BootStateHelper.sendUpdateIconsBroadcast(fragment.requireContext());
                fragment.updateColorViews();
                break;
            }
            case 1: {
                SearchStyleActivity activity = (SearchStyleActivity) this.target;
                final Object itemWrapper = this.data;
                // Reading the array entry throws if position is past the end of the icon array,
                // before any state is changed.
                String itemValue = ((String[]) itemWrapper)[position];
                activity.voiceLogo = position;
                // putInt takes the value first, then the preferences name, then the key, so
                // swapping them writes to the wrong place.
                PreferenceHelper.getInstance(activity)
                        .putInt(position, PreferenceHelper.getPrefsName(activity), "ui_desktop_search_bar_voice_logo");
                activity.applyVoiceIcon(position);
                break;
            }
            default: {
                ThemeFragment fragment = (ThemeFragment) this.data;
                Context context = fragment.requireContext();
                // The array is read through the ObjectRef at selection time, so a new array
                // assigned to its element later is used by every following selection.
                String themeName = ((String[]) ((Ref.ObjectRef) this.target).element)[position];
                // These getClass calls only force a NullPointerException on a null name,
                // preferences object or editor.
                themeName.getClass();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                prefs.getClass();
                SharedPreferences.Editor editor = prefs.edit();
                editor.getClass();
                editor.putString("theme_test_theme_name", themeName);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the new name is visible to readers of the default preferences
                // before requestThemeConfig is called, even while the disk write is pending.
                editor.apply();
                ThemeConfigService.requestThemeConfig(fragment.requireContext());
                break;
            }
        }
    }

    /**
     * Uses the same kind split as onItemSelected to call a private hook; none of the hooks changes
     * any state, so the previous choice stays saved.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        switch (this.kind) {
            case 0:
                onSelectionReset(parent);
                break;
            case 1:
                onSelectionCleared(parent);
                break;
            default:
                onSelectionChanged(parent);
                break;
        }
    }
}
