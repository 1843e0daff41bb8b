/*
 * Lets the user edit folder window settings (style, background color, transparency, corner radius,
 * grid and scroll orientation) while a sample folder preview updates live. onCreate loads the
 * saved FolderWindowConfig, seeds each preference widget from it, makes this activity their value
 * listener, and fills the preview with four sample app cells. Each value change goes through
 * onValueChanged to applyFolderStyle. That method rebuilds the config from all widget values,
 * saves it, and restyles the preview folder and its cells. onPause also writes the current config
 * as one colon-joined string under "folder_window_config".
 */
package launcher.novel.launcher.app.setting;

import android.content.ComponentName;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.ExtendedEditText;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.setting.preview.SettingsPreviewActivity;
import launcher.novel.launcher.app.v2.R;

import unnamed.FolderCellHost;
import unnamed.AppInfo;
import unnamed.FileUtils;
import unnamed.DeviceProfile;
import unnamed.CellMetrics;
import unnamed.FolderWindowSettingsBinding;
import unnamed.ItemInfo;
import unnamed.CellItem;
import unnamed.FolderOrientation;
import unnamed.FolderWindowConfig;
import unnamed.ViewClickHandler;
import unnamed.Logger2;
import unnamed.AppComponentHolder;
import unnamed.OnValueChangedListener;
import unnamed.CachedIcon;
import android.util.Pair;
import unnamed.Activity2;
import unnamed.Assertions;
import unnamed.DensityUtils;
import unnamed.IconCache2;
import unnamed.AppUtils;

/**
 * Settings activity for the launcher.
 */
public class FolderWindowSettingsPreviewActivity extends SettingsPreviewActivity
    implements OnValueChangedListener {

    /** Read by click handlers before they use the class, so its static state is set up. */
    public static int CLASS_INIT;

    /**
     * The base class's binding cast to the folder-specific type. It is assigned in onCreate before
     * any other method here reads it.
     */
    public FolderWindowSettingsBinding binding2;

    /**
     * Holds the most recent config. onCreate loads it, and applyFolderStyle replaces it on every
     * change. It is null until onCreate loads it, which is why onPause checks it.
     */
    public FolderWindowConfig folderConfig;
    /**
     * Holds the sample cells, kept so applyFolderStyle can rebind them after each restyle.
     */
    public final ArrayList<BubbleTextView> folderItemViews = new ArrayList<>();

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void finish() {
        // Both the close here and the open in onCreate pass zero animations, so the screen appears
        // and disappears without a transition.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This is called before super.onCreate so the opening transition is suppressed from the
        // start.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        binding2 = (FolderWindowSettingsBinding) binding;

        headerViews.add(binding2.header);
        scrollViews.add(binding2.scrollView);

        // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; 9472 adds
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192) when light system bars are set.
        binding2.folderPreview.root.setSystemUiVisibility(!DensityUtils.lightSystemBars ? 1280 : 9472);

        folderConfig = FolderWindowConfig.load(this);
        String style;
        // Stored style 1 maps to "WINDOW" and 2 maps to "IMMERSIVE". Any other stored value
        // throws, so onCreate stops before any widget is seeded.
        if (folderConfig.style == 1) {
            style = "WINDOW";
        } else if (folderConfig.style == 2) {
            style = "IMMERSIVE";
        } else {
            throw new NullPointerException();
        }
        binding2.stylePref.setValue(style);
        binding2.colorPref.setValue(folderConfig.backgroundColor);
        binding2.colorPref.setColor(folderConfig.backgroundColor);
        // The widget shows transparency, which is the inverse of alpha. Alpha 200 shows as 55, and
        // applyFolderStyle turns 55 back into 255 - 55 = 200.
        binding2.transparencyPref.setValue(255 - folderConfig.backgroundAlpha);
        binding2.cornerRadiusPref.setValue(folderConfig.cornerRadiusDp);
        // The pair is (rows, cols); applyFolderStyle reads first as rows and second as cols.
        binding2.gridPref.setValue(new Pair(
                folderConfig.rows, folderConfig.cols));
        binding2.orientationPref.setValue(((FolderOrientation) folderConfig.scrollDirection).name());

        // Listeners are attached only after every initial setValue, so seeding the widgets finds
        // no listener set on these fields.
        binding2.stylePref.valueListener = this;
        binding2.colorPref.valueListener = this;
        binding2.transparencyPref.valueListener = this;
        binding2.cornerRadiusPref.valueListener = this;
        binding2.gridPref.valueListener = this;
        binding2.gridPref.setOnClickListener(new ViewClickHandler(6, this));

        binding2.orientationPref.valueListener = this;

        // The preview title is disabled so it cannot be edited here. applyFolderStyle later
        // replaces this text with the default folder name.
        ExtendedEditText folderNameHint = binding2.folderPreview.folderName;
        folderNameHint.setText(R.string.pref_folders);
        folderNameHint.setEnabled(false);
        binding2.folderPreview.content.setGridSize(4, 2);
        binding2.folderPreview.content.arrangeChildren(4, new ArrayList<>());

        // The preview content is display-only and takes no focus, input or clicks.
        binding2.folderPreview.content.setFocusable(false);
        binding2.folderPreview.content.setEnabled(false);
        binding2.folderPreview.content.setClickable(false);

        // Each pair holds a label and a flattened component name. A leading dot in the class part
        // means the class is relative to the package.
        ArrayList<Pair> folderAppNames = new ArrayList<>();
        folderAppNames.add(new Pair("Calculator", "com.android.calculator2/.Calculator"));
        folderAppNames.add(new Pair("Clock", "com.android.deskclock/.DeskClock"));
        folderAppNames.add(new Pair("Email", "com.android.email/.activity.Welcome"));
        folderAppNames.add(new Pair("Settings", "launcher.novel.launcher.app.v2/launcher.novel.launcher.app.v2.setting.SettingsActivity"));

        ArrayList<BubbleTextView> folderChildren = new ArrayList<>();
        for (int i = 0; i < folderAppNames.size(); i++) {
            Pair folderApp = folderAppNames.get(i);

            // attachToRoot is false because the cell is placed through addViewForRank below. A
            // null inflate result stops adding further samples.
            BubbleTextView folderChild = (BubbleTextView) getLayoutInflater()
                    .inflate(R.layout.actiivty_folder_android_item, binding2.folderPreview.content, false);
            if (folderChild == null) {
                break;
            }
            folderChild.setText((CharSequence) folderApp.first);

            final ComponentName component = ComponentName
                    .unflattenFromString((String) folderApp.second);

            final CellItem cellItem = new CellItem();
            cellItem.intent = AppInfo.makeLaunchIntent(component);
            // The rank equals the loop index, so the cells keep the order of the list above.
            cellItem.rank = i;

            folderChild.setTag(cellItem);

            folderChild.setLayoutParams(new CellLayout.LayoutParams(i, 0, 1, 1));

            // The view goes into both lists: folderItemViews is kept for later restyles, and
            // folderChildren is passed once to arrangeChildren.
            folderItemViews.add(folderChild);
            folderChildren.add(folderChild);
            binding2.folderPreview.content.addViewForRank(folderChild, cellItem, i);
        }

        if (binding2.folderPreview.content.getRootView() != null) {
            binding2.folderPreview.content.arrangeChildren(folderChildren.size(), folderChildren);

            IconCache2 iconCache = AppComponentHolder.getInstance(this).iconCache;
            for (BubbleTextView folderChild : folderItemViews) {
                final Object tag = folderChild.getTag();
                if (tag != null) {
                    final CellItem cellItem = (CellItem) tag;

                    // This fills the item's title and icon from the icon cache; the fallback below
                    // covers a missing bitmap.
                    iconCache.getTitleAndIcon(cellItem, false);

                    // Fall back to the default icon when the item has none cached
                    CachedIcon cachedIcon = new CachedIcon();
                    cachedIcon.bitmap = cellItem.iconBitmap;
                    if (cachedIcon.bitmap == null) {
                        cachedIcon = iconCache.getDefaultIcon(android.os.Process.myUserHandle());
                    }
                    // The chosen bitmap is written back onto the item before applyItemInfo, so the
                    // view draws either the cached icon or the default one.
                    cellItem.iconBitmap = cachedIcon.bitmap;
                    folderChild.applyItemInfo(cellItem, false);
                }
            }

            // The first styling pass also saves the config, even when nothing has changed yet.
            applyFolderStyle();
        }
    }

    /**
     * The order matters: the config is rebuilt and saved first, then the device profile is
     * reloaded, then colors are computed and the folder and its cells are restyled with the new
     * values.
     */
    public final void applyFolderStyle() {
        final String styleName = (String) binding2.stylePref.value;
        int style;
        // A null name goes to Assertions.fail, and an unknown name goes to
        // Logger2.throwIllegalArgument. Style 0 is used only if that call returns.
        if (styleName != null) {
            if (styleName.equals("WINDOW")) {
                style = 1;
            } else if (styleName.equals("IMMERSIVE")) {
                style = 2;
            } else {
                Logger2.throwIllegalArgument("No enum constant launcher.novel.launcher.app.setting.pref.FolderWindowStyle.".concat(styleName));
                style = 0;
            }
        } else {
            Assertions.fail("Name is null");
            style = 0;
        }
        // The constructor argument order is style, alpha, color, radius, rows, cols, orientation.
        // Transparency is turned back into alpha with 255 minus the widget value.
        FolderWindowConfig.save(this, folderConfig = new FolderWindowConfig(
                style,
                255 - ((Integer) binding2.transparencyPref.value).intValue(),
                (Integer) binding2.colorPref.value,
                (Integer) binding2.cornerRadiusPref.value,
                ((Integer) ((Pair) binding2.gridPref.value).first).intValue(),
                ((Integer) ((Pair) binding2.gridPref.value).second).intValue(),
                FolderOrientation.valueOf((String) binding2.orientationPref.value)));

        // Grid editing is enabled only for the immersive style (2).
        binding2.gridPref.setEnabled(folderConfig.style == 2);

        // The profile is reloaded so that cellMetrics reflects the current settings before it is
        // restyled.
        final DeviceProfile grid = AppComponentHolder.getInstance(this).invariantProfile.getDeviceProfile(this);
        grid.loadSettingsFromActivity(this);

        final CellMetrics cellMetrics = grid.cellMetrics;

        // The scrim is the background color with the config's alpha. It is composited below to
        // choose a readable label color.
        final int scrimBasicColor = Activity2.withAlpha(folderConfig.getBackgroundColor(), folderConfig.getBackgroundAlpha());
        int colorToUse = cellMetrics.labelStyle.textColor;
        // Pick the lighter or darker gray, whichever contrasts better with the scrim
        if (colorToUse == -16514302) {
            // Label choice: the light gray wins when it contrasts more with the scrim. Otherwise
            // the mid gray is used if its contrast is at least 4.5, and the darker color if it
            // falls below 4.5.
            int finalColor = Activity2.compositeColors(scrimBasicColor, -12566464);
            double contrastLight = Activity2.contrastRatio(-986896, finalColor);
            double contrastDark = Activity2.contrastRatio(-11513776, finalColor);
            if (contrastLight > contrastDark) {
                colorToUse = -986896;
            } else if (contrastDark < 4.5) {
                colorToUse = -14671840;
            } else {
                colorToUse = -11513776;
            }
        }
        // The label color is stored on cellMetrics, which folder.applyStyle receives below.
        cellMetrics.labelColor = colorToUse;

        final Folder folder = (Folder) binding2.folderPreview.root;
        final FolderWindowConfig config = this.folderConfig;
        final FolderCellHost cellHost = folder.contentPager;
        // Cell sizing is skipped when the folder has no content pager; applyStyle still runs.
        if (cellHost != null) {
            cellHost.setCellSize(cellMetrics.cellWidth, cellMetrics.cellHeight);
            cellHost.setGridSize(config.cols, config.rows);
        }
        folder.applyStyle(config, cellMetrics);

        // Each sample cell is rebound from its own tag so it redraws with the metrics just
        // applied.
        for (int i = 0; i < folderItemViews.size(); i++) {
            folderItemViews.get(i).reapplyItemInfo((ItemInfo) folderItemViews.get(i).getTag(), false);
        }

        // All inputs here are constants, so the back icon tint comes out the same on every call.
        // It uses the same light, mid and dark rule as the label color above.
        int tintBase = Activity2.compositeColors(-16777216, -12566464);
        double tintContrastLight = Activity2.contrastRatio(-986896, tintBase);
        double tintContrastDark = Activity2.contrastRatio(-11513776, tintBase);
        int tintColor = -14671840;
        if (tintContrastLight > tintContrastDark) {
            tintColor = -986896;
        } else if (!(tintContrastDark < 4.5)) {
            tintColor = -11513776;
        }
        binding2.backIcon.setImageTintList(ColorStateList.valueOf(tintColor));

        // The preview is re-measured, and the folder name is reset at 16sp to the default folder
        // name, replacing the text set in onCreate.
        binding2.folderPreview.root.requestLayout();
        binding2.folderPreview.folderName.setTextSize(16f);
        binding2.folderPreview.folderName.setText(R.string.default_folder_name);
    }

    @Override
    public final void onValueChanged(Object o, String key) {
        // The log message includes the key and value; the whole style is then rebuilt, whichever
        // preference changed.
        Log.i("launcher.novel.launcher.app.setting.FolderWindowSettingsPreviewActivity", "onChange: "  + key + " " + o);
        applyFolderStyle();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The null check covers a pause before onCreate loaded the config. With alpha 200, color
        // -1, radius 16, 3 rows and 4 cols, the string reads
        // "<mode>:200:-1:16:true:true:3:4:<orientation>".
        if (folderConfig != null) {
            FileUtils.putString(this, "folder_window_config",
                    AppUtils.describeMode(folderConfig.style) + ':'
                    + folderConfig.backgroundAlpha + ':'
                    + folderConfig.backgroundColor + ':'
                    + folderConfig.cornerRadiusDp + ":true:true:"
                    + folderConfig.rows + ':'
                    + folderConfig.cols + ':'
                    + (FolderOrientation) folderConfig.scrollDirection);
        }
    }
}
