/*
 * Lets the user change the grid size of the desktop or the app drawer, chosen by the
 * "display_type" extra, and for the desktop also the padding. A two-row preview of real apps is
 * shown. Seek bars with GridPaddingSeekListener handle input. The activity listens to the default
 * shared preferences, and when the desktop grid, drawer size or padding key changes, it writes
 * cellCountX/cellCountY into the device profile or re-pads the grid, then redraws. The listener
 * registered in onCreate is removed in onDestroy.
 */
package launcher.novel.launcher.app.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.ThemeWallpaperActivity;
import launcher.novel.launcher.app.v2.R;

import unnamed.GridInfo;
import unnamed.AppInfo;
import unnamed.FileUtils;
import unnamed.DeviceProfile;
import unnamed.GridPaddingSeekListener;
import unnamed.GridSizeBinding;
import unnamed.PreferenceHelper;
import unnamed.AppComponentHolder;
import unnamed.AppListManager;
import unnamed.DataBindingUtil;

public class SettingGridPaddingActivity extends ThemeWallpaperActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The layout inflated for each preview cell: the workspace layout or the drawer layout,
     * depending on displayType.
     */
    public int itemLayoutRes;

    public AppListManager gridInfo;

    /**
     * cellCountX holds rows and cellCountY holds columns; for example, cellCountX comes from
     * grid.numRows.
     */
    public int cellCountX; public int cellCountY;

    /**
     * These are padding levels, used as indexes into paddingNames and as seek bar progress.
     */
    public int paddingX; public int paddingY;

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The height of two rows before updatePreview caps it at a dimension resource.
     */
    public int previewHeight;
    /**
     * 0 means desktop and 1 means drawer; these are the only values with a setup branch.
     */
    public int displayType;
    public String[] paddingNames;
    public DeviceProfile appState;
    public GridSizeBinding binding;
    /**
     * Captured once in onCreate and reused when the desktop preview height is recomputed.
     */
    public int availableHeight;

    @Override
    public final void finish() {
        // No exit animation plays when the screen closes.
        super.finish();
        overridePendingTransition(0, 0);
    }

    public final ArrayList<BubbleTextView> gridItemViews = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (GridSizeBinding) DataBindingUtil.setContentView(this, R.layout.setting_grid_padding_activity);

        final AppComponentHolder appComponent = AppComponentHolder.getInstance(this);
        gridInfo = appComponent.model.appListManager;
        appState = appComponent.invariantProfile.getDeviceProfile(this);
        availableHeight = appState.availableHeightPx;

        displayType = getIntent().getIntExtra("display_type", 0);
        if (displayType == 0) {
            GridInfo grid = appState.grid;
            cellCountX = grid.numRows;
            cellCountY = grid.numColumns;
            itemLayoutRes = R.layout.grid_item_workspace;

            // For example, with availableHeight 2000 and 5 rows, 2000 / 5 = 400. If cellHeightPx
            // is 350, max gives 400, and two rows give 800.
            previewHeight = Math.max(
                    appState.cellHeightPx,
                    availableHeight / cellCountX) * 2;
        } else if (displayType == 1) {
            cellCountX = appState.drawerRowCount;
            cellCountY = appState.drawerColumnCount;
            itemLayoutRes = R.layout.grid_item_drawer;

            previewHeight = appState.drawerRowHeightPx * 2;
        }

        // Sixteen views are inflated once and reused. The seek bars allow 4 to 8 columns, and 8
        // columns × 2 rows = 16.
        for (int i = 0; i < 16; i++) {
            BubbleTextView bubbleTextView = (BubbleTextView)
                    getLayoutInflater().inflate(
                            itemLayoutRes, null, false);
            gridItemViews.add(bubbleTextView);
        }

        paddingNames = getResources().getStringArray(R.array.desktop_padding_name);

        final String padding = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("pref_desktop_padding", "0 x 0");

        // Only the first and last characters are parsed, so "2 x 3" gives 2 and 3. Only
        // single-digit levels read back correctly.
        paddingX = Integer.parseInt(padding.charAt(0) + "");
        paddingY = Integer.parseInt(padding.charAt(padding.length() - 1) + "");

        binding.rowSeekBar.setMax(4);
        binding.columnSeekBar.setMax(4);

        // Progress is the count minus 4, so progress 0 to 4 maps to counts 4 to 8; a count of 5
        // shows as progress 1.
        binding.rowSeekBar.setProgress(cellCountX - 4);
        binding.columnSeekBar.setProgress(cellCountY - 4);

        binding.rowLabel.setText(cellCountX + "");
        binding.columnLabel.setText(cellCountY + "");

        // Listener modes: 0 is rows, 1 is columns, 2 is horizontal padding and 3 is vertical
        // padding.
        binding.rowSeekBar.setOnSeekBarChangeListener(new GridPaddingSeekListener(this, 0));
        binding.columnSeekBar.setOnSeekBarChangeListener(new GridPaddingSeekListener(this, 1));

        scrollViews.add(binding.bottomContent);

        if (displayType == 0) {
            // The maximum is length - 1, so any progress is a valid index into paddingNames.
            binding.verticalSeekBar.setMax(paddingNames.length - 1);
            binding.horizontalSeekBar.setMax(paddingNames.length - 1);

            binding.marginHorizontalLabel.setText(paddingNames[paddingX]);
            binding.marginVerticalLabel.setText(paddingNames[paddingY]);

            binding.horizontalSeekBar.setProgress(paddingX);
            binding.verticalSeekBar.setProgress(paddingY);

            binding.horizontalSeekBar.setOnSeekBarChangeListener(new GridPaddingSeekListener(this, 2));
            binding.verticalSeekBar.setOnSeekBarChangeListener(new GridPaddingSeekListener(this, 3));

            final int[] paddings = FileUtils.getDesktopPadding(this);
            // Index 0 is used for both left and right padding and index 1 for the top; the bottom
            // padding stays 0.
            binding.gridView.setPadding(paddings[0], paddings[1], paddings[0], 0);
        } else {
            binding.marginContainer.setVisibility(View.GONE);
        }

        updatePreview();

        // The listener is registered after the first preview is drawn; onDestroy unregisters it.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (TextUtils.equals(key, "ui_desktop_grid_layout")) {
            // Columns come from cellCountY and rows from cellCountX. The height uses the same
            // formula as onCreate after the profile reloads.
            appState.grid.numColumns = cellCountY;
            appState.grid.numRows = cellCountX;
            appState.loadSettingsFromActivity(this);

            previewHeight = Math.max(
                    appState.cellHeightPx,
                    availableHeight / cellCountX) * 2;
            updatePreview();
        } else if (TextUtils.equals(key, "pref_drawer_grid_cloumn_size") ||
                   TextUtils.equals(key, "pref_drawer_grid_row_size")) {
            // The drawer profile takes the same row/column mapping, and the preview height becomes
            // two drawer rows.
            appState.drawerRowCount = cellCountX;

            appState.drawerColumnCount = cellCountY;

            appState.loadSettingsFromActivity(this);

            previewHeight = appState.drawerRowHeightPx * 2;
            updatePreview();

        } else if (TextUtils.equals(key, "pref_desktop_padding")) {
            // A padding change only re-pads the grid; the preview cells are not rebound.
            final int[] paddings = FileUtils.getDesktopPadding(this);
            binding.gridView.setPadding(paddings[0], paddings[1], paddings[0], 0);
        }
    }

    public final void updatePreview() {
        FrameLayout.LayoutParams gridSizeParams = (FrameLayout.LayoutParams) binding.gridView.getLayoutParams();
        // The height is capped at the preview dimension. The grid shows 2 rows of cellCountY
        // columns.
        gridSizeParams.height = Math.min(previewHeight,
            getResources().getDimensionPixelSize(R.dimen.grid_size_padding_preview_height));
        binding.gridView.removeAllViews();

        binding.gridView.rowCount = 2;
        binding.gridView.columnCount = cellCountY;
        binding.gridView.requestLayout();

        // Binds the first cellCountY × 2 apps in list order and stops early when the app list runs
        // out.
        for (int i = 0; i < cellCountY * 2; i++) {
            if (i < gridInfo.data.size()) {
                final AppInfo appInfo = (AppInfo) gridInfo.data.get(i);
                gridItemViews.get(i).applyFromAppInfo(appInfo);

                if (displayType == 1) {
                    final BubbleTextView bubbleTextView = gridItemViews.get(i);
                    // For example, with iconSizePx 48 and drawerIconScale 1.25, the icon size is
                    // 60.
                    final int iconSize = (int)  (appState.iconSizePx * appState.drawerIconScale);
                    // The icon is resized only when the size differs, and setBounds runs before
                    // setIcon so the drawable is drawn at the new size.
                    if (bubbleTextView.iconSize != iconSize) {
                        final Drawable icon = bubbleTextView.icon;
                        if (icon != null) {
                            icon.setBounds(0, 0, iconSize, iconSize);
                            bubbleTextView.iconSize = iconSize;
                            bubbleTextView.setIcon(bubbleTextView.icon);
                        }
                    }
                }
            } else {
                break;
            }
        }

        binding.gridView.removeAllViews();

        // All 16 views are detached just above, so adding each one back does not fail on a child
        // that still has a parent.
        for (BubbleTextView itemView : gridItemViews) {
            binding.gridView.addView(itemView);
        }
    }

    /** Stores the desktop padding levels as "X x Y", which the launcher's grid reads. */
    public static void applyGridPadding(Context context, int paddingX, int paddingY) {
        // Writes to the store named by getPrefsName. For example, levels (2, 1) give "2 x 1",
        // which onCreate's first and last character parsing reads back.
        PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context),
                "pref_desktop_padding", paddingX + " x " + paddingY);
    }

    @Override
    public final void setTopPadding(int paddingTop) {
        // The requested value is ignored, and the base class always receives -1.
        super.setTopPadding(-1);
    }
}
