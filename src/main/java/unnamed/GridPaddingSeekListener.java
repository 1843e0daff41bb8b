/*
 * Handles seek bar moves on the grid settings screen, with one listener per bar chosen by the mode
 * given at construction. Modes 0 and 1 set a cell count on the activity, show it in its label and
 * save it under a preference chosen by the activity's display type. Mode 2 and any other mode set
 * horizontal or vertical padding, show its name and apply both paddings together. Only progress
 * changes act; touch start and stop read the mode and do nothing more.
 */
package unnamed;

import android.widget.SeekBar;

import launcher.novel.launcher.app.setting.SettingGridPaddingActivity;
import launcher.novel.launcher.app.v2.R;

public final class GridPaddingSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Picks the bar served: 0 rows, 1 columns, 2 horizontal padding, any other value vertical
     * padding.
     */
    public final int mode;
    /**
     * Activity whose counts, paddings and labels all four bars update, so it holds the state they
     * share.
     */
    public final SettingGridPaddingActivity activity;

    public GridPaddingSeekListener(SettingGridPaddingActivity settingGridPaddingActivity, int i) {
        this.mode = i;
        this.activity = settingGridPaddingActivity;
    }

    private final void onBarEventA(SeekBar seekBar) {
    }

    private final void onBarEventB(SeekBar seekBar) {
    }

    private final void onBarEventC(SeekBar seekBar) {
    }

    private final void onBarEventD(SeekBar seekBar) {
    }

    private final void onBarEventE(SeekBar seekBar) {
    }

    private final void onBarEventF(SeekBar seekBar) {
    }

    private final void onBarEventG(SeekBar seekBar) {
    }

    private final void onBarEventH(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        SettingGridPaddingActivity settingGridPaddingActivity = this.activity;
        switch (mode) {
            case 0:
                int rowFlags = SettingGridPaddingActivity.DEFAULT_FLAGS;
                // Progress is offset by four, so progress 0 gives 4 cells and progress 3 gives 7.
                settingGridPaddingActivity.cellCountX = progress + 4;
                settingGridPaddingActivity.binding.rowLabel.setText("" + settingGridPaddingActivity.cellCountX);
                int rowDisplayType = settingGridPaddingActivity.displayType;
                // Type 0 saves both counts as one formatted layout string, type 1 saves only this
                // count under the drawer row key, and any other type saves nothing.
                if (rowDisplayType == 0) {
                    // Formats with cellCountX then cellCountY, so a row change keeps the column
                    // count already stored on the activity.
                    String rowLayout = settingGridPaddingActivity.getString(R.string.desktop_grid_default, Integer.valueOf(settingGridPaddingActivity.cellCountX), Integer.valueOf(settingGridPaddingActivity.cellCountY));
                    PreferenceHelper.getInstance(settingGridPaddingActivity).putString(PreferenceHelper.getPrefsName(settingGridPaddingActivity), "ui_desktop_grid_layout", rowLayout);
                    return;
                } else if (rowDisplayType == 1) {
                    PreferenceHelper.getInstance(settingGridPaddingActivity).putInt(settingGridPaddingActivity.cellCountX, PreferenceHelper.getPrefsName(settingGridPaddingActivity), "pref_drawer_grid_row_size");
                    return;
                } else {
                    return;
                }
            case 1:
                int columnFlags = SettingGridPaddingActivity.DEFAULT_FLAGS;
                settingGridPaddingActivity.cellCountY = progress + 4;
                settingGridPaddingActivity.binding.columnLabel.setText("" + settingGridPaddingActivity.cellCountY);
                int columnDisplayType = settingGridPaddingActivity.displayType;
                if (columnDisplayType == 0) {
                    String columnLayout = settingGridPaddingActivity.getString(R.string.desktop_grid_default, Integer.valueOf(settingGridPaddingActivity.cellCountX), Integer.valueOf(settingGridPaddingActivity.cellCountY));
                    PreferenceHelper.getInstance(settingGridPaddingActivity).putString(PreferenceHelper.getPrefsName(settingGridPaddingActivity), "ui_desktop_grid_layout", columnLayout);
                    return;
                } else if (columnDisplayType == 1) {
                    PreferenceHelper.getInstance(settingGridPaddingActivity).putInt(settingGridPaddingActivity.cellCountY, PreferenceHelper.getPrefsName(settingGridPaddingActivity), "pref_drawer_grid_cloumn_size");
                    return;
                } else {
                    return;
                }
            case 2:
                // Progress is stored as is and also indexes paddingNames, so the bar's maximum
                // must stay below that array's length.
                settingGridPaddingActivity.paddingX = progress;
                settingGridPaddingActivity.binding.marginHorizontalLabel.setText(settingGridPaddingActivity.paddingNames[progress]);
                // Both paddings go in together, so a horizontal change reapplies the stored
                // vertical value.
                SettingGridPaddingActivity.applyGridPadding(settingGridPaddingActivity, settingGridPaddingActivity.paddingX, settingGridPaddingActivity.paddingY);
                return;
            default:
                // Every mode other than 0, 1 and 2 lands here as vertical padding.
                settingGridPaddingActivity.paddingY = progress;
                settingGridPaddingActivity.binding.marginVerticalLabel.setText(settingGridPaddingActivity.paddingNames[progress]);
                SettingGridPaddingActivity.applyGridPadding(settingGridPaddingActivity, settingGridPaddingActivity.paddingX, settingGridPaddingActivity.paddingY);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
    }
}
