/*
 * Computes the launcher's pixel layout for one display size and orientation. This covers workspace
 * icon and cell sizes, folder cells, the app drawer grid, the hotseat size and workspace insets,
 * drop target and overview panel sizes, and label colours, scales and visibility read from
 * preferences. The constructor reads dimensions through a context whose orientation follows
 * isTransposed() and sizes the hotseat. It then calls updateAvailableDimensions, which runs
 * updateIconSize and updateFolderCellSize and scales both down when the grids do not fit.
 * getCellSize and getHotseatSizeOffset rebuild hotseatBounds from hotseatSizePx on every call, so
 * hotseatSizePx has to be set before any cell size is derived. loadSettingsFromActivity re-reads
 * the settings and recomputes the sizes, and applyToLauncher writes the results into the
 * launcher's drop target bar and overview panel.
 */
package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherApplication;
import launcher.novel.launcher.app.v2.R;
import androidx.core.content.ContextCompat;

public final class DeviceProfile {

    // Workspace
    public int iconSizePx;
    public int iconTextSizePx;
    public int desktopIconDrawablePaddingPx;
    public int cellWidthPx;
    public int cellHeightPx;
    public int overviewIconRadius;

    // Folder
    public int folderCellWidthPx;
    public int folderCellHeightPx;
    public int folderIconSizePx;
    public int folderTextSizePx;
    public int folderPaddingPx;

    public int workspaceIconSizePx;

    // All apps
    public int drawerRowHeightPx;
    public int drawerCellWidthPx;
    public int workspaceIconGapPx;
    public float drawerIconTextSizePx;

    /**
     * Read only by isHotseatTransposed; when set together with a transposed layout,
     * updateHotseatBounds puts the hotseat on the left instead of the right.
     */
    public boolean transposeLayoutEnabled;
    /**
     * Fraction of full size the workspace shrinks to while spring-loaded, set at the end of
     * updateIconSize.
     */
    public float springLoadShrinkScale;

    // Icon text
    public float desktopIconScale = 1f;
    public float desktopTextScale = 1f;
    public boolean desktopTextSingleLine = true;
    public boolean desktopTextVisible = true;
    public boolean folderTextSingleLine = true;
    public boolean folderTextVisible = true;
    public boolean drawerTextSingleLine = true;
    public boolean drawerTextVisible = true;

    public final PointF appWidgetScale = new PointF(1f, 1f);
    public final Rect cellPadding = new Rect();
    /**
     * Space the workspace gives up on each side to the hotseat, drag handle and margins;
     * updateHotseatBounds rewrites it, and getHotseatSizeOffset sums opposite sides.
     */
    public final Rect hotseatBounds = new Rect();
    public final Rect scratchRect = new Rect();
    public boolean desktopTextShadow = false;

    public final GridInfo grid;
    public final boolean isLandscape;
    public final boolean isMultiWindow;
    public final int screenWidth;
    public final int screenHeight;
    public final int availableWidthPx;
    public final int availableHeightPx;
    public final boolean isTablet;
    public final boolean isPhone;
    /**
     * Resource flag that, together with isLandscape, makes isTransposed() true; when it is false,
     * landscape keeps the portrait resources and layout.
     */
    public final boolean transposeWithOrientation;
    /**
     * Context built with its orientation forced to match isTransposed(), so its resources resolve
     * the dimensions for the layout actually in use.
     */
    public final Context appContext;
    public final Rect widgetPadding;
    public final int edgeMarginPx;
    public final int sidePaddingPx;
    public final int cellLayoutPaddingPx;
    public final int cellLayoutBottomPaddingPx;
    public final int dragHandleSizePx;
    public final int dragHandleOverlapPx;
    public final int workspacePageSpacingPx;
    public final int workspaceTopPaddingPx;
    public final int iconDrawablePadding;
    public final int dropTargetSizePx;
    public final int overviewMinIconZoneHeight;
    public final int overviewMaxIconZoneHeight;
    public final int overviewBarItemWidth;
    public final int overviewBarSpacerWidth;
    public final float overviewIconZonePercent;
    public final int minSpringLoadSpace;
    public final int cellPaddingX;

    // Hotseat
    public int hotseatTopPadding;
    public int hotseatBottomPadding;
    public final int hotseatSidePadding;
    public final int hotseatQsbSpace;
    public int hotseatSizePx;

    /**
     * App drawer grid size, read from preferences with defaults of 6 rows and 4 columns;
     * updateIconSize can replace the row count with a fitted one.
     */
    public int drawerRowCount;
    public int drawerColumnCount;
    public boolean drawerTextShadow;
    public int desktopTextColor;
    public float drawerTextScale;
    public float drawerIconScale;
    public float folderIconScale;
    public int drawerTextColor;
    public boolean folderTextShadow;
    public float folderTextScale;
    public int folderTextColor;

    public final BadgeRenderer iconCache;

    public final CellMetrics cellMetrics;

    /** The window insets (status and navigation bars), as the root view last got them. */
    public final Rect insets = new Rect();
    /** The height of the workspace's page indicator above the dock. */
    public final int pageIndicatorHeightPx;
    /** The size the wallpaper is asked for: the screen's long side wide enough to scroll over. */
    public final Point wallpaperSize;

    public DeviceProfile(Context context, GridInfo displayOption, Point minSize,
                         Point maxSize, int width, int height, boolean isLandscape, boolean isMultiWindow) {
        this.grid = displayOption;
        this.isLandscape = isLandscape;
        this.isMultiWindow = isMultiWindow;

        this.screenWidth = width;
        this.screenHeight = height;

        // Landscape takes the largest width and the smallest height from the size range; portrait
        // takes the smallest width and the largest height.
        if (isLandscape) {
            this.availableWidthPx = maxSize.x;
            this.availableHeightPx = minSize.y;
        } else {
            this.availableWidthPx = minSize.x;
            this.availableHeightPx = maxSize.y;
        }

        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();

        this.isTablet = res.getBoolean(R.bool.is_tablet);
        boolean isLargeTablet = res.getBoolean(R.bool.is_large_tablet);

        this.isPhone = !isTablet && !isLargeTablet;

        // For 1080x2340 the ratio is about 2.17, so tallDevice is true; 1080x1920 gives about
        // 1.78, and the hotseat then gets the extra non-tall bottom padding below.
        float maxAspectRatio = (float) Math.max(width, height) / Math.min(width, height);
        boolean tallDevice = Float.compare(maxAspectRatio, 2f) >= 0;

        this.transposeWithOrientation = res.getBoolean(R.bool.hotseat_transpose_layout_with_orientation);

        Configuration currentConfig = context.getResources().getConfiguration();
        Configuration configuration = new Configuration(currentConfig);
        // Forcing the orientation means a landscape screen without transposeWithOrientation still
        // reads portrait resources, and appContext supplies most dimensions below.
        configuration.orientation = isTransposed() ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        appContext = context.createConfigurationContext(configuration);
        Resources appResources = appContext.getResources();

        // Default widget padding for a component named after this class; applyToLauncher subtracts
        // its right side from the phone drop target margin.
        widgetPadding = AppWidgetHostView.getDefaultPaddingForWidget(appContext,
                new ComponentName(appContext.getPackageName(), DeviceProfile.class.getName()),
                null);

        this.edgeMarginPx = appResources.getDimensionPixelSize(R.dimen.dynamic_grid_edge_margin);
        this.sidePaddingPx = isTransposed() ? 0 : this.edgeMarginPx;

        // Workspace
        int multiplier = (!isTransposed() && isTablet) ? 4 : 1;
        // Untransposed tablets get four times the cell-layout padding, which narrows the cells in
        // getCellSize and the drawer columns in updateIconSize.
        this.cellLayoutPaddingPx = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_cell_layout_padding) * multiplier;
        this.cellLayoutBottomPaddingPx = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_cell_layout_bottom_padding);
        this.dragHandleSizePx = appResources.getDimensionPixelSize(
                R.dimen.vertical_drag_handle_size);
        this.dragHandleOverlapPx = appResources.getDimensionPixelSize(
                R.dimen.vertical_drag_handle_overlap_workspace);
        this.workspacePageSpacingPx = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_workspace_page_spacing);
        this.workspaceTopPaddingPx = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_workspace_top_padding);
        this.iconDrawablePadding = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_icon_drawable_padding);
        this.dropTargetSizePx = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_drop_target_size);
        this.overviewMinIconZoneHeight = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_overview_min_icon_zone_height);
        this.overviewMaxIconZoneHeight = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_overview_max_icon_zone_height);
        this.overviewBarItemWidth = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_overview_bar_item_width);
        this.overviewBarSpacerWidth = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_overview_bar_spacer_width);
        // The resource is a whole percentage, so 60 becomes 0.6.
        this.overviewIconZonePercent = appResources.getInteger(
                R.integer.config_dynamic_grid_overview_icon_zone_percentage) / 100f;
        this.minSpringLoadSpace = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_min_spring_loaded_space);
        this.cellPaddingX = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_cell_padding_x);
        this.pageIndicatorHeightPx = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_page_indicator_height);
        // The wallpaper scrolls over twice the short side, as wide as the long side at least.
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        // For 1080x2340 this is max(2340, 2160) = 2340, giving 2340x2340; for 1200x1920 it is
        // max(1920, 2400), giving 2400x1920.
        this.wallpaperSize = new Point(Math.max(longSide, shortSide * 2), longSide);

        this.hotseatTopPadding = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_hotseat_top_padding);
        // Devices below a 2:1 aspect ratio add the non-tall padding under the hotseat.
        this.hotseatBottomPadding = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_hotseat_bottom_padding)
                + (tallDevice ? 0 : appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_hotseat_bottom_non_tall_padding));
        this.hotseatSidePadding = appResources.getDimensionPixelSize(
                R.dimen.dynamic_grid_hotseat_side_padding);

        // Extra hotseat width applies only to a transposed layout in multi-window mode, and equals
        // the edge margin.
        this.hotseatQsbSpace = isMultiWindow && isTransposed() ? this.edgeMarginPx : 0;

        // With the search bar shown, its height goes above the hotseat when the second preference
        // is set and below it otherwise; either way it enlarges the untransposed hotseat computed
        // next.
        boolean showSearchBar = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("pref_hotseat_show_search_bar", false);
        boolean showSearchWidgetAboveHotseatWhenQSBHidden = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("pref_search_bar_above_hotseat", false);
        if (showSearchBar) {
            if (showSearchWidgetAboveHotseatWhenQSBHidden) {
                hotseatTopPadding += appContext.getResources().getDimensionPixelSize(R.dimen.dynamic_grid_hotseat_search_bar_height);
            } else {
                hotseatBottomPadding += appContext.getResources().getDimensionPixelSize(R.dimen.dynamic_grid_hotseat_search_bar_height);
            }
        }

        // A transposed hotseat is a column as wide as one unscaled icon plus its side padding;
        // otherwise it is the base dimension plus both paddings. updateIconSize later resets the
        // transposed width from the scaled icon.
        this.hotseatSizePx = isTransposed()
                ? DensityUtils.pxFromDp(grid.iconSize, dm) + hotseatQsbSpace + this.hotseatSidePadding
                : appResources.getDimensionPixelSize(R.dimen.dynamic_grid_hotseat_size)
                + this.hotseatTopPadding + this.hotseatBottomPadding;

        // These counts are read before updateAvailableDimensions because updateIconSize divides
        // the drawer space by them.
        drawerRowCount = FileUtils.getInt(appContext, 6, "pref_drawer_grid_row_size");
        drawerColumnCount = FileUtils.getInt(appContext, 4, "pref_drawer_grid_cloumn_size");
        // Calculate the remaining vars
        updateAvailableDimensions(dm, appResources);

        // The result only picks the icon-scale defaults in loadSettingsFromActivity; here every
        // scale defaults to 1.
        DensityUtils.useFullSizeIcons(appContext);
        // No size computation in this class reads these label and scale settings, so reading them
        // after updateAvailableDimensions leaves the sizes unchanged.
        desktopTextShadow = FileUtils.getBoolean(appContext, "ui_desktop_text_shadow", false);
        drawerTextShadow = FileUtils.getBoolean(appContext, "ui_drawer_text_shadow", false);
        desktopIconScale = FileUtils.getFloat(appContext, "ui_desktop_icon_scale", 1f);
        desktopTextScale = FileUtils.getFloat(appContext, "ui_desktop_text_size", 1f);
        desktopTextVisible = FileUtils.getBoolean(appContext, "ui_desktop_text_visible", true);
        desktopTextSingleLine = FileUtils.getBoolean(appContext, "ui_desktop_text_single_lines", true);
        int myTextColor = ContextCompat.getColor(appContext, R.color.workspace_icon_text_color);
        desktopTextColor = FileUtils.getInt(appContext, myTextColor, "ui_desktop_text_color");

        drawerTextScale = FileUtils.getFloat(appContext, "ui_drawer_text_size", 1f);
        // When matching is on, the drawer and folder icon scales copy the desktop icon scale
        // preference instead of using their own.
        if (FileUtils.getBoolean(appContext, "ui_drawer_match_desktop_size", false)) {
            drawerIconScale = FileUtils.getFloat(appContext, "ui_desktop_icon_scale", 1f);
        } else {
            drawerIconScale = FileUtils.getFloat(appContext, "ui_drawer_icon_scale", 1f);
        }
        if (FileUtils.getBoolean(appContext, "ui_folder_match_desktop_size", false)) {
            folderIconScale = FileUtils.getFloat(appContext, "ui_desktop_icon_scale", 1f);
        } else {
            folderIconScale = FileUtils.getFloat(appContext, "ui_folder_icon_scale", 1f);
        }

        drawerTextSingleLine = FileUtils.getBoolean(appContext, "ui_drawer_text_single_lines", true);
        drawerTextColor = FileUtils.getInt(appContext, ContextCompat.getColor(appContext, R.color.allapps_icon_text_color), "ui_drawer_color");
        drawerTextVisible = FileUtils.getBoolean(appContext, "ui_drawer_text_visible", true);

        folderTextShadow = FileUtils.getBoolean(appContext, "ui_folder_text_shadow", false);
        folderTextScale = FileUtils.getFloat(appContext, "ui_folder_text_size", 1f);
        folderTextSingleLine = FileUtils.getBoolean(appContext, "ui_folder_text_single_lines", true);
        folderTextColor = FileUtils.getInt(appContext, ContextCompat.getColor(appContext, R.color.folder_icon_text_color), "ui_folder_text_color");
        folderTextVisible = FileUtils.getBoolean(appContext, "ui_folder_text_visible", true);

        // On tall phones the spare cell height is given to the hotseat
        if (!isTransposed() && this.isPhone && tallDevice) {
            // Half of the space left in a cell after its icon, both paddings and the drag handle
            // goes to the hotseat, split between its top and bottom padding. Example: cell height
            // 300, icon 150, padding 10 and handle 40 leave 90, so the hotseat grows by 45 and
            // each padding by 22.
            int unusedAppWidgetBottom =
                    getCellSize().y - iconSizePx - (desktopIconDrawablePaddingPx * 2) - dragHandleSizePx;
            hotseatSizePx += unusedAppWidgetBottom / 2;
            int paddingIncrease = unusedAppWidgetBottom / 4;
            hotseatBottomPadding += paddingIncrease;
            hotseatTopPadding += paddingIncrease;
            Log.i("测试", "DeviceProfile: 增加Hotseat高度 " + paddingIncrease);
            // The larger hotseat leaves less room for cells, so icon, folder and drawer sizes are
            // computed again.
            updateAvailableDimensions(dm, appResources);
        }
        // Brings hotseatBounds in line with the final hotseatSizePx and cell sizes.
        updateHotseatBounds();
        // This is done last, after iconSizePx is calculated above.

        iconCache = new BadgeRenderer(appContext, iconSizePx);

        LabelStyle labelStyle = new LabelStyle();
        labelStyle.textColor = -16514302;
        labelStyle.fontFamily = "sans-serif-condensed";
        labelStyle.customFont = true;
        labelStyle.enabled = true;
        CellMetrics metrics = new CellMetrics();
        metrics.labelStyle = labelStyle;
        metrics.highlightColor = -65281;
        cellMetrics = metrics;
        // Takes overviewIconRadius and folderPaddingPx, so this call has to follow
        // updateAvailableDimensions.
        cellMetrics.update(appContext, dm, overviewIconRadius, folderPaddingPx);
    }

    /**
     * Drops the workspace labels and sizes the drawer rows for the transposed layout.
     */
    public final void updateWorkspaceCellSize() {
        this.iconTextSizePx = 0;
        this.desktopIconDrawablePaddingPx = 0;
        // With no label or padding, a cell is only as tall as its icon.
        this.cellHeightPx = iconSizePx;
        int drawerPadding = workspaceIconGapPx * (isTransposed() ? 2 : 1);
        // Each row gets the drawer padding above and below, plus label height, cell width and one
        // gap. Example: a transposed gap of 12 gives padding 24, and with a 30 px label and a 144
        // px cell width the row is 48 + 30 + 156 = 234.
        this.drawerRowHeightPx = drawerPadding * 2
                + (DensityUtils.calculateTextHeight(drawerIconTextSizePx) + (drawerCellWidthPx + workspaceIconGapPx));
    }

    /**
     * Divides the space left after the hotseat insets and cell-layout padding by the grid: width
     * by columns (0 when there are no columns), and height by rows (the whole height when there
     * are no rows). Example: width 1080 minus a 32 inset and 2x10 padding is 1028, which over 5
     * columns gives 205; height 2200 minus a 400 inset and 20 bottom padding is 1780, which over 5
     * rows gives 356.
     */
    public final Point getCellSize() {
        Point result = new Point();

        // Since we are only concerned with the overall padding, layout direction does
        // not matter.
        Point hotseatSize = getHotseatSizeOffset();
        int cLayoutPadding = cellLayoutPaddingPx * 2;
        int cellWidth = availableWidthPx - hotseatSize.x - cLayoutPadding;
        GridInfo grid = this.grid;
        int numColumns = grid.numColumns;
        result.x = numColumns != 0 ? cellWidth / numColumns : numColumns;
        int cellHeight = (availableHeightPx - hotseatSize.y
                - cellLayoutBottomPaddingPx);
        int numRows = grid.numRows;
        result.y = numRows != 0 ? cellHeight / numRows : cellHeight;
        return result;
    }

    /**
     * Refreshes hotseatBounds first, then returns the total horizontal (left + right) and vertical
     * (top + bottom) insets.
     */
    public final Point getHotseatSizeOffset() {
        updateHotseatBounds();
        return new Point(hotseatBounds.left + hotseatBounds.right, hotseatBounds.top + hotseatBounds.bottom);
    }

    /**
     * Decides which side the transposed hotseat sits on in updateHotseatBounds.
     */
    public final boolean isHotseatTransposed() {
        return isTransposed() && transposeLayoutEnabled;
    }

    /**
     * True only in landscape when the resource flag allows it; this one test switches resources,
     * icon size, hotseat placement and padding throughout the class.
     */
    public final boolean isTransposed() {
        return isLandscape && transposeWithOrientation;
    }

    /**
     * Sizes the drop target bar and the overview panel of the given launcher.
     */
    public final void applyToLauncher(Launcher launcher) {
        boolean transposeLayout = isTransposed();

        Point dropTargetSize;
        // A transposed layout gets a vertical bar dropTargetSizePx wide, as tall as the available
        // height less one edge margin at each end.
        if (transposeLayout) {
            dropTargetSize = new Point(dropTargetSizePx, this.availableHeightPx - edgeMarginPx * 2);
        } else {
            int dropTargetEdgeMargin;
            if (this.isTablet) {
                // On tablets, maxWidth is the screen side matching the orientation, less two edge
                // margins. The width the columns leave free is split over 2(n+1) parts, and one
                // edge margin is added. Example: 1600 wide with a 16 margin gives 1568; six 150 px
                // columns leave 668, and 668 / 14 = 47, plus 16 is 63.
                int maxWidth = (isLandscape ? Math.max(screenWidth, screenHeight)
                        : Math.min(screenWidth, screenHeight)) - edgeMarginPx * 2;
                int numColumns = grid.numColumns;
                dropTargetEdgeMargin = (maxWidth - cellWidthPx * numColumns) / ((numColumns + 1) * 2)
                        + edgeMarginPx;
            } else {
                // Phones use the side padding less the widget's right padding.
                dropTargetEdgeMargin = sidePaddingPx - widgetPadding.right;
            }
            dropTargetSize = new Point(this.availableWidthPx - dropTargetEdgeMargin * 2, dropTargetSizePx);
        }

        View dropTargetBar = launcher.dropTargetBar;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dropTargetBar.getLayoutParams();
        lp.width = dropTargetSize.x;
        lp.height = dropTargetSize.y;
        lp.topMargin = cellPadding.top + edgeMarginPx;
        dropTargetBar.setLayoutParams(lp);

        ViewGroup overviewPanel = (ViewGroup) launcher.overviewPanel;
        if (overviewPanel != null) {
            int visibleElements = 0;
            for (int i = 0; i < overviewPanel.getChildCount(); i++) {
                if (overviewPanel.getChildAt(i).getVisibility() != View.GONE) {
                    visibleElements++;
                }
            }
            // n items have n - 1 spacers between them; for example, 4 items of 48 with 24 px
            // spacers give 192 + 72 = 264.
            int baseWidth = overviewBarItemWidth * visibleElements + overviewBarSpacerWidth * (visibleElements - 1);

            lp = (FrameLayout.LayoutParams) overviewPanel.getLayoutParams();
            lp.width = Math.min(availableWidthPx, baseWidth);
            // The height is a percentage of the available height, passed with the min and max
            // icon-zone heights as its range, plus the bottom cell padding.
            lp.height = DensityUtils.boundToRange((int) (overviewIconZonePercent * availableHeightPx),
                    overviewMinIconZoneHeight, overviewMaxIconZoneHeight) + cellPadding.bottom;
            overviewPanel.setLayoutParams(lp);
        }
    }

    /**
     * Reloads the icon and label settings from the preferences and recomputes the dimensions.
     */
    public final void loadSettingsFromActivity(Activity activity) {
        // When this returns false, the icon-scale defaults passed below are 0.9 instead of 1.
        boolean getFontHScale = DensityUtils.useFullSizeIcons(activity);
        desktopTextShadow = FileUtils.getBoolean(activity, "ui_desktop_text_shadow", false);
        drawerTextShadow = FileUtils.getBoolean(activity, "ui_drawer_text_shadow", false);

        desktopIconScale = FileUtils.getFloat(activity, "ui_desktop_icon_scale", getFontHScale ? 1f : 0.9f);
        desktopTextScale = FileUtils.getFloat(activity, "ui_desktop_text_size", 1f);
        desktopTextVisible = FileUtils.getBoolean(activity, "ui_desktop_text_visible", true);
        desktopTextSingleLine = FileUtils.getBoolean(activity, "ui_desktop_text_single_lines", true);
        int myTextColor = ContextCompat.getColor(activity, R.color.workspace_icon_text_color);
        desktopTextColor = FileUtils.getInt(activity, myTextColor, "ui_desktop_text_color");

        drawerTextScale = FileUtils.getFloat(activity, "ui_drawer_text_size", 1f);
        if (FileUtils.getBoolean(activity, "ui_drawer_match_desktop_size", false)) {
            drawerIconScale = FileUtils.getFloat(activity, "ui_desktop_icon_scale", getFontHScale ? 1f : 0.9f);
        } else {
            drawerIconScale = FileUtils.getFloat(activity, "ui_drawer_icon_scale", getFontHScale ? 1f : 0.9f);
        }

        drawerTextSingleLine = FileUtils.getBoolean(activity, "ui_drawer_text_single_lines", true);
        drawerTextColor = FileUtils.getInt(activity, ContextCompat.getColor(activity, R.color.allapps_icon_text_color), "ui_drawer_color");
        drawerTextVisible = FileUtils.getBoolean(activity, "ui_drawer_text_visible", true);

        if (FileUtils.getBoolean(activity, "ui_folder_match_desktop_size", false)) {
            folderIconScale = FileUtils.getFloat(activity, "ui_desktop_icon_scale", getFontHScale ? 1f : 0.9f);
        } else {
            folderIconScale = FileUtils.getFloat(activity, "ui_folder_icon_scale", getFontHScale ? 1f : 0.9f);
        }
        folderTextShadow = FileUtils.getBoolean(activity, "ui_folder_text_shadow", false);
        folderTextScale = FileUtils.getFloat(activity, "ui_folder_text_size", 1f);
        folderTextSingleLine = FileUtils.getBoolean(activity, "ui_folder_text_single_lines", true);
        folderTextColor = FileUtils.getInt(activity, ContextCompat.getColor(activity, R.color.folder_icon_text_color), "ui_folder_text_color");
        folderTextVisible = FileUtils.getBoolean(activity, "ui_folder_text_visible", true);

        // Resources and metrics come from the activity here, not from the orientation-forced
        // appContext the constructor used.
        Resources appResources = activity.getResources();
        DisplayMetrics dm = appResources.getDisplayMetrics();
        cellMetrics.update(activity, dm, overviewIconRadius, folderPaddingPx);

        drawerRowCount = FileUtils.getInt(activity, 6, "pref_drawer_grid_row_size");
        drawerColumnCount = FileUtils.getInt(activity, 4, "pref_drawer_grid_cloumn_size");
        updateAvailableDimensions(dm, appResources);
    }

    public final void updateAvailableDimensions(DisplayMetrics metrics, Resources appResources) {
        updateIconSize(1f, appResources, metrics);
        float usedHeight = (cellHeightPx * grid.numRows);
        int hotseatHeightSpace = getHotseatSizeOffset().y;
        int maxHeight = availableHeightPx - hotseatHeightSpace;
        // Cells taller than the space left beside the hotseat are scaled down by the ratio and
        // recomputed; sizes never go above scale 1. Example: 5 rows of 400 need 2000 px, but 2200
        // minus a 400 inset leaves 1800, so the scale is 0.9.
        if (usedHeight > maxHeight) {
            float scale = maxHeight / usedHeight;
            updateIconSize(scale, appResources, metrics);
        }

        // Folder
        Resources res = appResources;
        int folderLabelTopPadding = res.getDimensionPixelSize(R.dimen.folder_label_padding_top);
        int folderLabelBottomPadding = res.getDimensionPixelSize(R.dimen.folder_label_padding_bottom);
        int iconLabelHeight = DensityUtils.calculateTextHeight(res.getDimension(R.dimen.folder_label_text_size));

        int folderLabelSize = folderLabelTopPadding + folderLabelBottomPadding + iconLabelHeight;
        // Folders are first sized at scale 1, and the label strip under the folder grid is added
        // to the grid's height.
        updateFolderCellSize(1f, appResources, metrics);
        Point hotseatSize = getHotseatSizeOffset();
        float cellFolderHeight = folderCellHeightPx * grid.numFolderRows + folderLabelSize;
        int availableFolderHeight = availableHeightPx - hotseatSize.y;

        int edgeMargin = edgeMarginPx;

        float cellFolderWidth = folderCellWidthPx * grid.numFolderColumns;

        // The smaller of the width and height ratios wins, so the folder grid fits both ways.
        // Example: 4 columns of 200 against 1032 free gives 1.29, and 4 rows of 250 plus a 60
        // label against 1784 gives 1.68; the minimum, 1.29, is not below 1, so nothing shrinks.
        float folderScale = Math.min((availableWidthPx - hotseatSize.x - edgeMargin) / cellFolderWidth,
                (availableFolderHeight - edgeMargin) / cellFolderHeight);
        if (folderScale < 1f) {
            updateFolderCellSize(folderScale, appResources, metrics);
        }
    }

    public final void updateFolderCellSize(float folderScale, Resources resources, DisplayMetrics dm) {
        folderIconSizePx = (int) (DensityUtils.pxFromDp(grid.iconSize, dm) * folderScale);
        // The folder label size scales from the workspace label size, which updateIconSize may
        // already have scaled.
        folderTextSizePx = (int) (iconTextSizePx * folderScale);
        int textHeight = DensityUtils.calculateTextHeight(folderTextSizePx);
        int cellXPadding = (int) (resources.getDimensionPixelSize(R.dimen.folder_cell_x_padding) * folderScale);
        int cellYPadding = (int) (resources.getDimensionPixelSize(R.dimen.folder_cell_y_padding) * folderScale);
        folderCellWidthPx = cellXPadding * 2 + folderIconSizePx;
        folderCellHeightPx = cellYPadding * 2 + folderIconSizePx + textHeight;
        folderPaddingPx = desktopIconDrawablePaddingPx;
    }

    /**
     * Updates {@link #iconSizePx} and {@link #desktopIconDrawablePaddingPx} based on a scale.
     *
     * @param scale the scale factor to use for the icon size.
     */
    public final void updateIconSize(float scale, Resources resources, DisplayMetrics dm) {
        // Transposed layouts use the landscape icon size; dp becomes px, then the scale is applied
        // and the result truncated.
        iconSizePx = (int) (DensityUtils.pxFromDp(isTransposed() ? grid.landscapeIconSize : grid.iconSize, dm) * scale);

        // The label size is converted from sp, rounded, then scaled and truncated.
        iconTextSizePx = (int) (Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, grid.iconTextSize,
                dm)) * scale);
        desktopIconDrawablePaddingPx = (int) (iconDrawablePadding * scale);
        cellHeightPx = iconSizePx + desktopIconDrawablePaddingPx + DensityUtils.calculateTextHeight(iconTextSizePx);
        // This is half of the spare height in a cell from getCellSize. If the icon padding exceeds
        // it in an untransposed, single-window layout, the padding is cut down to it and the cell
        // height shrinks by the same amount. Example: a cell of 220 and content of 150 + 20 + 40 =
        // 210 give 5, so the padding drops to 5 and the cell height to 195.
        int cellPaddingY = (getCellSize().y - cellHeightPx) / 2;
        if (desktopIconDrawablePaddingPx > cellPaddingY && !isTransposed() && !isMultiWindow) {
            cellHeightPx -= (desktopIconDrawablePaddingPx - cellPaddingY);
            desktopIconDrawablePaddingPx = cellPaddingY;
        }
        cellWidthPx = iconSizePx + desktopIconDrawablePaddingPx;

        Context context = appContext == null ? LauncherApplication.instance : appContext;
        // Only in portrait, and only while the row-count preference is absent, the drawer row
        // count is fitted to the icon size and stored.
        if (!isLandscape && !PreferenceManager.getDefaultSharedPreferences(context)
                .contains("pref_drawer_grid_row_size")) {
            int searchViewHeight = (int) resources.getDimension(R.dimen.all_apps_search_bar_field_height);
            // Example: 2000 px high with no cell padding and a 100 px search bar leaves 1900. Six
            // rows of 316 give a 192 px icon a ratio of 0.61, so the loop tries five rows of 380
            // (ratio 0.51) and keeps 5.
            int targetHeightForMaxRow = (availableHeightPx - cellPadding.top -
                    cellPadding.bottom - searchViewHeight) / 6;

            // Drop rows while the icon takes more than 60% of the row height
            float iconRatio = iconSizePx * 1f / targetHeightForMaxRow;
            int maxRows = 6;

            // Starting from six rows, drops a row until the icon is at most 60% of the row height;
            // maxRows cannot go below one.
            while (iconRatio > 0.6f && maxRows > 1) {
                maxRows--;
                int rowHeight = (availableHeightPx - cellPadding.top -
                        cellPadding.bottom - searchViewHeight) / maxRows;
                iconRatio = iconSizePx * 1f / rowHeight;
            }

            LauncherApplication app = LauncherApplication.instance;
            // The fitted count is stored under the row-count key through PreferenceHelper and used
            // right away for the drawer sizing below.
            PreferenceHelper.getInstance(app).putInt(maxRows, PreferenceHelper.getPrefsName(app), "pref_drawer_grid_row_size");
            drawerRowCount = maxRows;
        }

        // All apps
        Point cellSize = new Point();
        int drawerWidthSpace = availableWidthPx - cellLayoutPaddingPx * 2;
        // Drawer column width is the width less the cell-layout padding, divided by the column
        // count (0 when there are no columns). Row height is the height less the cell padding and
        // search bar, divided by the row count, or left undivided when there are no rows.
        cellSize.x = drawerColumnCount != 0 ? drawerWidthSpace / drawerColumnCount : drawerColumnCount;
        int searchBarHeight = (int) resources.getDimension(R.dimen.all_apps_search_bar_field_height);
        int drawerHeightSpace = availableHeightPx - cellPadding.top - cellPadding.bottom - searchBarHeight;
        if (drawerRowCount != 0) {
            drawerHeightSpace /= drawerRowCount;
        }
        cellSize.y = drawerHeightSpace;

        drawerRowHeightPx = drawerHeightSpace;
        // Up to six rows and six columns, the drawer reuses the workspace label size and icon
        // width. Larger grids scale the label by 6 over the larger count. They take the cell width
        // from 80% of a column when columns outnumber rows, otherwise from 60% of a row. Example:
        // 8 columns and 6 rows give 0.75 of the label size and 0.8 of the column width.
        if (drawerRowCount <= 6 && drawerColumnCount <= 6) {
            drawerIconTextSizePx = iconTextSizePx;
            drawerCellWidthPx = iconSizePx;
        } else {
            drawerIconTextSizePx = iconTextSizePx * 6f / Math.max(drawerColumnCount, drawerRowCount);
            if (drawerColumnCount > drawerRowCount) {
                drawerCellWidthPx = (int) ((cellSize.x) * 0.8f);
            } else {
                drawerCellWidthPx = (int) ((drawerRowHeightPx) * 0.6f);
            }
        }
        workspaceIconGapPx = desktopIconDrawablePaddingPx;

        if (isTransposed()) {
            updateWorkspaceCellSize();
        }
        if (isTransposed()) {
            hotseatSizePx = iconSizePx + hotseatQsbSpace + hotseatSidePadding;
        }
        workspaceIconSizePx = iconSizePx;
        if (!isTransposed()) {
            // Untransposed, the shrink scale is the configured percentage unless that would leave
            // less than the drop target plus the minimum spring-load space. Example: 2200 minus a
            // 300 hotseat, a 40 handle and 60 top padding is 1800; 100 + 200 = 300 gives 1 -
            // 300/1800 = 0.83, which is below a configured 0.9.
            int availableSpace = availableHeightPx - hotseatSizePx - dragHandleSizePx
                    - workspaceTopPaddingPx;
            float minSpace = dropTargetSizePx + minSpringLoadSpace;
            springLoadShrinkScale = Math.min(resources.getInteger(R.integer.config_workspaceSpringLoadShrinkPercentage) / 100f,
                    1f - minSpace / availableSpace);
        } else {
            springLoadShrinkScale = resources.getInteger(R.integer.config_workspaceSpringLoadShrinkPercentage) / 100f;
        }
        float iconAreaFactor = 0.6597222f;
        float iconCircleArea = iconSizePx * iconSizePx * iconAreaFactor;
        // The result is sqrt(4A/π) for an area A that is a fixed fraction of the icon's square.
        // Example: a 144 px icon gives A = 20736 x 0.6597222 = 13680, and sqrt(17418) rounds to
        // 132.
        overviewIconRadius = (int) Math.round(Math.sqrt(iconCircleArea * 4f / Math.PI));
    }

    /**
     * Recomputes the workspace padding around the hotseat and the drag handle.
     */
    public final void updateHotseatBounds() {
        int cellHPadding = dragHandleSizePx;
        // The vertical hotseat inset includes the drag handle, less the part of it that overlaps
        // the workspace.
        int hbSize = hotseatSizePx + dragHandleSizePx - dragHandleOverlapPx;
        // Transposed: no top inset, an edge margin at the bottom, and the hotseat on one side with
        // the drag handle on the other.
        if (isTransposed()) {
            hotseatBounds.top = 0;
            hotseatBounds.bottom = edgeMarginPx;
            if (isHotseatTransposed()) {
                hotseatBounds.left = hotseatSizePx;
                hotseatBounds.right = cellHPadding;
            } else {
                hotseatBounds.left = cellHPadding;
                hotseatBounds.right = hotseatSizePx;
            }
        } else {
            int sidePadding = sidePaddingPx;
            if (isTablet) {
                GridInfo grid = this.grid;
                int numColumns = grid.numColumns;
                // This is (2n - 1) cell widths. The horizontal inset is half of the screen width
                // it leaves free, capped at 14% of the screen width, and applies to both sides.
                // Example: 1600 wide with 6 columns of 100 leaves 500, capped at 224, which gives
                // 112 a side. These reads use cellWidthPx and cellHeightPx from the last
                // updateIconSize pass.
                int cellWidth = (numColumns - 1) * cellWidthPx + numColumns * cellWidthPx;
                int cellLayoutPadding = (int) Math.min(
                        Math.max(0, screenWidth - cellWidth),
                        screenWidth * 0.14f);

                // Vertical slack after the top padding, the hotseat, twice the rows' cell heights
                // and both hotseat paddings is never negative; it is halved and added to the top
                // and bottom insets.
                int heightUsedMax = Math.max(0, screenHeight - workspaceTopPaddingPx - hbSize
                        - grid.numRows * 2 * cellHeightPx - hotseatTopPadding - hotseatBottomPadding);
                int horizontalPadding = cellLayoutPadding / 2;
                int verticalPadding = heightUsedMax / 2;

                hotseatBounds.set(horizontalPadding, workspaceTopPaddingPx + verticalPadding,
                        horizontalPadding, hbSize + verticalPadding);
            } else {
                // Phones: side padding left and right, workspace top padding above, and the
                // hotseat plus drag handle below.
                hotseatBounds.set(sidePadding, workspaceTopPaddingPx, sidePadding, hbSize);
            }
        }
    }
}
