/*
 * Runs the icon theme settings screen. onCreate gathers installed icon packs from five activity
 * queries into themeEntries, fills the list preference and five checkable preferences from stored
 * values, then tags, wires and sizes the shape radio buttons. A toggled preference reaches
 * onValueChanged, which stores the flag, keeps the theme mask and icon shape flags from both being
 * on, resets the normalizer's cached scale and calls reloadIconTheme. reloadIconTheme clears the
 * shared icon cache, switches its icon pack when themePackage changed, redraws the four preview
 * icons through loadPreviewIcon and posts further work to the model's worker thread. Changes to
 * the shape preferences rebuild the shape drawable through the shared-preference listener, which
 * onCreate registers and onDestroy removes.
 */
package launcher.novel.launcher.app.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefIconView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSummaryListView;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.ThemeWallpaperActivity;
import launcher.novel.launcher.app.compat.LauncherAppsCompat;
import launcher.novel.launcher.app.v2.R;

import unnamed.CallbackAdapter2;
import unnamed.ResourcePool;
import unnamed.FileUtils;
import unnamed.IconFactory;
import unnamed.IconMaskHelper;
import unnamed.IconPackManager;
import unnamed.DispatchRunnable;
import unnamed.StringUtils;
import unnamed.AppComponentHolder;
import unnamed.AppListManager;
import unnamed.ViewDataBinding;
import unnamed.IconBitmapInfo;
import unnamed.ThemeViewProvider;
import unnamed.LiveEffectUtils;
import unnamed.ActivityAdaptiveiconLayoutBinding;
import unnamed.ThemeClickListener;
import unnamed.OnValueChangedListener;
import unnamed.DataBindingUtil;
import unnamed.IconShapeSwitchListener;
import unnamed.ThemeEntry;
import unnamed.DensityUtils;
import unnamed.IconCache2;
import unnamed.ShapeCache;
import unnamed.AppUtils;
import unnamed.IconShape;

/**
 * getBinding throws until onCreate assigns themeSettingBinding, so no method that touches the
 * layout may run before that assignment.
 */
public class ThemeSettingActivity extends ThemeWallpaperActivity implements OnValueChangedListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Paint color for the shape preview while the customize shape is checked; onCreate loads it
     * from theme_color_accent.
     */
    public int accentColor;
    public BitmapDrawable shapeDrawable;
    /**
     * Paint color for the shape preview in every other case; onCreate assigns it.
     */
    public int fallbackColor;
    public static final int MODE_DEFAULT = 0;
    /**
     * Receives the path bounds in buildShapeDrawable; each call overwrites it.
     */
    public final RectF pathBounds = new RectF();

    /**
     * Icon pack for themePackage, built in onCreate. The preview code reads it whenever
     * themePackage is not the built-in system value.
     */
    public IconPackManager themeInfo;
    /**
     * Selected theme package. The string "launcher.novel.launcher.app.v2.Native" marks the
     * built-in entry and turns off every icon-pack lookup in the preview code.
     */
    public String themePackage;
    /**
     * Choices for the theme list. Index 0 is the built-in entry, and the packages from
     * addThemePackages follow in query order.
     */
    public ArrayList themeEntries;

    public ActivityAdaptiveiconLayoutBinding themeSettingBinding;
    /**
     * Each child of preview_icons, cast to BubbleTextView, in layout order.
     */
    public ArrayList previewIcons;
    /**
     * The model's app list manager, refreshed on each updatePreviewIcons call; it is null when the
     * holder or its model is missing.
     */
    public AppListManager iconCache;
    /**
     * Package names already added, joined into one string and searched with StringUtils.contains.
     */
    public String seenPackages;

    /**
     * Each lazy value builds its view on the first getValue through ThemeViewProvider with its own
     * index, and later calls return that same instance.
     */
    public final kotlin.Lazy summaryListPref = kotlin.LazyKt.lazy(new ThemeViewProvider(this, 0));
    public final kotlin.Lazy maskCheckablePref = kotlin.LazyKt.lazy(new ThemeViewProvider(this, 1));
    public final kotlin.Lazy reshapeCheckablePref = kotlin.LazyKt.lazy(new ThemeViewProvider(this, 2));
    public final kotlin.Lazy normalizeCheckablePref = kotlin.LazyKt.lazy(new ThemeViewProvider(this, 3));
    public final kotlin.Lazy adaptiveAnimCheckablePref = kotlin.LazyKt.lazy(new ThemeViewProvider(this, 4));
    public final kotlin.Lazy preferLegacyCheckablePref = kotlin.LazyKt.lazy(new ThemeViewProvider(this, 5));

    public ThemeSettingActivity() {
        seenPackages = "";
    }

    /**
     * Turns each ResolveInfo into a ThemeEntry holding the package name, label and icon loaded
     * through pm, and appends it to themeEntries when that list exists. onCreate calls this once
     * per query, so a package that matches several queries keeps the entry from its first query.
     */
    public final void addThemePackages(PackageManager pm, List list) {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            ResolveInfo ri = (ResolveInfo) list.get(i);
            ThemeEntry theme = new ThemeEntry();
            String packageName = ri.activityInfo.packageName;
            theme.packageName = packageName;
            // Calling getClass throws a NullPointerException on a null package name before the
            // name is used.
            packageName.getClass();
            // packages already listed are skipped
            if (StringUtils.contains(seenPackages, packageName, false)) {
                continue;
            }
            // The package is recorded before its entry is built, so any later query that returns
            // it skips it.
            seenPackages = AppUtils.concatStrings(seenPackages, theme.packageName);
            String title = ri.activityInfo.loadLabel(pm).toString();
            theme.icon = ri.activityInfo.loadIcon(pm);
            theme.title = title;
            LiveEffectUtils.equalsNullable(theme.packageName, themePackage);
            ArrayList entries = themeEntries;
            if (entries != null) {
                entries.add(theme);
                continue;
            }
        }
    }

    /**
     * Applies to btv the icon for componentKey, a braced component string. It uses the theme
     * pack's mapped drawable when one exists; otherwise it uses the app's launcher icon, masked by
     * the pack's icon backs when the options allow it. If neither source gives a usable bitmap,
     * btv keeps its current icon.
     */
    public final void loadPreviewIcon(BubbleTextView btv, String componentKey) {
        Drawable br = null;
        String drawableBackName = null;
        Resources res = null;
        if (!LiveEffectUtils.equalsNullable(themePackage, "launcher.novel.launcher.app.v2.Native")) {
            if (themeInfo != null) {
                // The pack looks drawables up by "ComponentInfo" plus the braced key, for example
                // "ComponentInfo{com.a/com.a.Main}".
                drawableBackName = themeInfo.getComponentDrawableName("ComponentInfo" + componentKey);
            }
            // If the theme package's resources fail to load, res stays null, and the code below
            // falls back to the app's own icon.
            try {
                PackageManager pk = getPackageManager();
                themePackage.getClass();
                res = pk.getResourcesForApplication(themePackage);
            } catch (Exception ignore) {

            }
            if (res != null && !TextUtils.isEmpty(drawableBackName)) {
                int drawableResId = res.getIdentifier(drawableBackName, "drawable", themePackage);
                // getIdentifier returns 0 when the pack has no drawable with that name.
                if (drawableResId != 0) {
                    // The drawable is loaded at density 480, whatever the screen density is.
                    br = res.getDrawableForDensity(drawableResId, 480);
                }
            }
        }
        IconBitmapInfo icon = new IconBitmapInfo();
        IconFactory iconFactory = IconFactory.obtain(getBaseContext());
        // Example: "{com.a/com.a.Main}" loses its braces to give "com.a/com.a.Main", and the first
        // part of the split on "/" gives the package "com.a".
        String componentName = componentKey.replace("{", "").replace("}", "");
        String packageName = ((String) StringUtils.split(componentName, new String[]{"/"}).get(0));
        if(br != null) {
            IconBitmapInfo cachedIcon = iconFactory.createIconBitmap(br, packageName, null);
            icon.bitmap = cachedIcon.bitmap;
            icon.color = cachedIcon.color;
        } else {
            // Only the first launcher activity of the package for the current user is used. If the
            // list is empty, icon.bitmap stays null and the check below skips btv.
            List<LauncherActivityInfo> lais = LauncherAppsCompat.getInstance(getBaseContext()).getActivityList(packageName, android.os.Process.myUserHandle());
            lais.getClass();
            if (!lais.isEmpty()) {
                Drawable d = lais.get(0).getIcon(480);
                UserHandle uh = lais.get(0).getUser();
                int targetApiLevel = lais.get(0).getApplicationInfo().targetSdkVersion;
                // This builds the icon through createBadgedIcon, passing "" and false.
                IconBitmapInfo defaultIcon = iconFactory.createBadgedIcon(d, "", uh, false);
                icon.bitmap = defaultIcon.bitmap;
                icon.color = defaultIcon.color;
            }
            if (!LiveEffectUtils.equalsNullable(themePackage, "launcher.novel.launcher.app.v2.Native")) {
                boolean maskIcon;
                IconPackManager mIconPackManager = themeInfo;
                mIconPackManager.getClass();
                // Masking needs all three conditions: the pack has icon backs, the mask option is
                // checked and reshape is unchecked. For example, with reshape checked the icon
                // stays unmasked even when the mask option is on.
                if (mIconPackManager.hasIconBacks() && getBinding().iconMaskOption.checkBox.isChecked() && !getReshapePref().checkBox.isChecked()) {
                    maskIcon = true;
                } else {
                    maskIcon = false;
                }
                if (maskIcon) {
                    // The mask is applied by the shared icon cache from AppComponentHolder, not by
                    // themeInfo.
                    Bitmap b = AppComponentHolder.getInstance(this).iconCache.applyIconMask(icon.bitmap, "");
                    icon.bitmap = b;
                }
            }
        }

        // A missing or recycled bitmap is never applied to the view.
        if (icon.bitmap != null && !icon.bitmap.isRecycled()) {
            btv.applyIconInfo(icon);
        }

        // Returns the factory obtained above, so iconFactory must not be used after this line.
        iconFactory.recycle();
    }

    /**
     * Renders the current IconShape path as a filled 44dp square bitmap, stretched on each axis to
     * fill the square. It loads IconShape.current first if it is unset. Example: if pxFromDp gives
     * 132, a path 100 wide and 50 high is scaled by 1.32 across and 2.64 down.
     */
    public final BitmapDrawable buildShapeDrawable() {
        if (IconShape.current == null) {
            IconShape.current = IconShape.load(this);
        }
        Path path = IconShape.current.path.getPath();
        path.getClass();
        int size = DensityUtils.pxFromDp(44.0F, getResources().getDisplayMetrics());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        RectF bounds = this.pathBounds;
        boolean exact = true;
        path.computeBounds(bounds, exact);
        // This guards the division in the scale below; a zero-width path produces no drawable.
        if (bounds.width() > 0.0f) {
            Matrix matrix = new Matrix();
            float scaleX = size;
            float scaleX1 = bounds.width();
            float scaleY = size;
            float scaleY1 = bounds.height();
            matrix.setScale(scaleX / scaleX1, scaleY / scaleY1);
            Path scaledPath = new Path();
            scaledPath.addPath(path, matrix);
            // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
            int paintFlag = 1;
            Canvas canvas = new Canvas();
            Paint paint = new Paint();
            paint.setFlags(paintFlag);
            // The checked state of the customize radio button chooses between accentColor and
            // fallbackColor.
            if (getBinding().shapeCustomize.isChecked()) {
                paint.setColor(accentColor);
            } else {
                paint.setColor(fallbackColor);
            }

            canvas.setBitmap(bitmap);
            canvas.drawPath(scaledPath, paint);
            BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
            // Detaches the bitmap from the canvas; the returned drawable keeps the bitmap.
            canvas.setBitmap(null);
            return bd;
        } else {
            return null;
        }
    }

    /**
     * Returns the lazy mask view cast to MDPrefCheckableView; the first call creates the view.
     */
    public final MDPrefCheckableView getMaskPref() {
        Object obj = maskCheckablePref.getValue();
        obj.getClass();
        return (MDPrefCheckableView) obj;
    }

    /**
     * Returns the lazy reshape view the same way as getMaskPref.
     */
    public final MDPrefCheckableView getReshapePref() {
        Object obj = reshapeCheckablePref.getValue();
        obj.getClass();
        return (MDPrefCheckableView) obj;
    }

    /**
     * Returns the binding set in onCreate, or throws through throwUninitialized when called before
     * it is set.
     */
    public final ActivityAdaptiveiconLayoutBinding getBinding() {
        ActivityAdaptiveiconLayoutBinding b2 = this.themeSettingBinding;
        if (b2 != null) {
            return b2;
        } else {
            LiveEffectUtils.throwUninitialized("themeSettingBinding");
            throw null;
        }
    }

    /**
     * Redraws the first four children of preview_icons in a fixed order: the settings app, the
     * calculator app, the adaptive placeholder and the default placeholder. The two app keys come
     * from the stored strings system_settings and system_calculator. Any of those four children
     * that is not a BubbleTextView throws a ClassCastException.
     */
    public final void updatePreviewIcons() {
        ViewGroup group = findViewById(R.id.preview_icons);
        View previewSettings = group.getChildAt(0);
        previewSettings.getClass();
        BubbleTextView btvSettings = (BubbleTextView) previewSettings;
        View previewCalculator = group.getChildAt(1);
        previewCalculator.getClass();
        BubbleTextView btvCalculator = (BubbleTextView) previewCalculator;
        View previewDefaultIconMask = group.getChildAt(2);
        previewDefaultIconMask.getClass();
        BubbleTextView btvDefaultIconMask = (BubbleTextView) previewDefaultIconMask;
        View previewDefaultXXXHDIcon = group.getChildAt(3);
        previewDefaultXXXHDIcon.getClass();
        BubbleTextView btvDefaultXXXHDIcon = (BubbleTextView) previewDefaultXXXHDIcon;
        AppComponentHolder holder = AppComponentHolder.getInstance(this);
        LauncherModel model;
        AppListManager icache;
        // iconCache ends up null unless both the holder and its model exist.
        if (holder != null && (model = holder.model) != null) {
            icache = model.appListManager;
        } else {
            icache = null;
        }
        iconCache = icache;
        String settingsApp = FileUtils.getString(this, "system_settings", "");
        String calculatorApp = FileUtils.getString(this, "system_calculator", "");

        settingsApp.getClass();
        loadPreviewIcon(btvSettings, settingsApp);
        calculatorApp.getClass();
        loadPreviewIcon(btvCalculator, calculatorApp);

        IconFactory iconFactory2 = IconFactory.obtain(getBaseContext());
        Drawable adaptivePlaceholderIcon = getResources().getDrawable(R.mipmap.ic_launcher_adaptive);
        // The adaptive placeholder is never masked; only the default placeholder below can be.
        IconBitmapInfo adaptiveIcon = iconFactory2.createBadgedIcon(adaptivePlaceholderIcon, "", null, false);
        btvDefaultIconMask.applyIconInfo(adaptiveIcon);
        iconFactory2.recycle();

        IconFactory iconFactory3 = IconFactory.obtain(getBaseContext());
        Drawable defaultPlaceholderIcon = getResources().getDrawable(R.mipmap.ic_launcher_default);
        IconBitmapInfo defaultIcon = iconFactory3.createBadgedIcon(defaultPlaceholderIcon, "", null, false);
        // This uses the same three-part mask rule as loadPreviewIcon.
        if(!LiveEffectUtils.equalsNullable(themePackage, "launcher.novel.launcher.app.v2.Native")) {
            IconPackManager themeInfo = this.themeInfo;
            themeInfo.getClass();
            if (themeInfo.hasIconBacks() && getBinding().iconMaskOption.checkBox.isChecked() && !getReshapePref().checkBox.isChecked()) {
                Bitmap b = AppComponentHolder.getInstance(this).iconCache.applyIconMask(defaultIcon.bitmap, "");
                defaultIcon.bitmap = b;
            }
        }
        btvDefaultXXXHDIcon.applyIconInfo(defaultIcon);
        iconFactory3.recycle();
    }

    /**
     * Builds the shape twice. One drawable goes into the shape preference's image view; the other,
     * bounded to its intrinsic size, is placed above the customize button's text.
     * setCompoundDrawables draws nothing without bounds, which is why the bounds are set first.
     */
    public final void refreshShapeDrawable() {
        MDPrefIconView shapePreview = getBinding().iconShapePref;
        Drawable sd = buildShapeDrawable();
        shapePreview.iconView.setImageDrawable(sd);
        shapeDrawable = buildShapeDrawable();
        // buildShapeDrawable returns null when the shape has zero width; then no drawable is
        // shown.
        if (shapeDrawable != null) {
            BitmapDrawable bd = shapeDrawable;
            int width = bd.getIntrinsicWidth();
            int height = shapeDrawable.getIntrinsicHeight();
            shapeDrawable.setBounds(0, 0, width, height);
        }
        getBinding().shapeCustomize.setCompoundDrawables((Drawable)null, shapeDrawable, (Drawable)null, (Drawable)null);
    }

    /**
     * true shows the shape panel and hides the settings panel, and false reverses this, so exactly
     * one of the two is visible after each call.
     */
    public final void setPreviewPanelVisible(boolean visible) {
        if (visible) {
            getBinding().settingsPanel.setVisibility(View.GONE);
            getBinding().shapePanel.setVisibility(View.VISIBLE);
        } else {
            getBinding().settingsPanel.setVisibility(View.VISIBLE);
            getBinding().shapePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds icon state for the current choices in this order: it refreshes the mask bitmap if
     * the shape changed, clears the ShapeCache statics and the shared icon cache, switches the
     * cache's pack on a package change, rereads the mask flag, sets the mask option's visibility,
     * redraws the previews and then posts DispatchRunnable with 22 to the worker looper.
     */
    public final void reloadIconTheme() {
        ResourcePool resourcePool = IconMaskHelper.paintPool;
        IconShape currentShape = IconShape.getCurrent();
        // Shapes are compared by reference, so the mask bitmap is rebuilt only when a different
        // IconShape object is current.
        if (IconMaskHelper.currentShape != currentShape) {
            IconMaskHelper.maskBitmap = IconMaskHelper.createShapeIcon(currentShape);
            IconMaskHelper.currentShape = currentShape;
        }

        ShapeCache.cachedMask = null;
        ShapeCache.cachedOutline = null;
        Handler workerHandler = new Handler(LauncherModel.workerThread.getLooper());
        IconCache2 iconCache = AppComponentHolder.getInstance(this).iconCache;
        iconCache.clearCache();
        iconCache.clearShapeCache();
        String pkg = themePackage;

        Context context = iconCache.context;
        // The pack is replaced only when the package changed. If setThemePackage throws, the cache
        // keeps the new, empty IconPackManager and a reset themeKey.
        if (!TextUtils.equals(pkg, iconCache.themePackage)) {
            iconCache.themePackage = pkg;
            iconCache.themeKey = "";
            iconCache.iconPack = new IconPackManager();
            try {
                IconPackManager iconPackManager2 = iconCache.iconPack;
                iconPackManager2.setThemePackage(context, iconCache.themePackage);
            } catch (Exception e) {
            }
        }
        // The default for the mask flag comes from the icon_theme_pkg_mask resource.
        iconCache.useIconMask = FileUtils.getBoolean(context, "icon_theme_mask",
                context.getResources().getBoolean(R.bool.icon_theme_pkg_mask));
        FileUtils.getBoolean(context, "use_icon_shape", false);

        IconPackManager iconPackManager = iconCache.iconPack;
        // A null pack hides the mask option, just as a pack without icon backs does.
        if (iconPackManager != null ? iconPackManager.hasIconBacks() : false) {
            getMaskPref().setVisibility(View.VISIBLE);
        } else {
            getMaskPref().setVisibility(View.GONE);
        }

        // The previews are redrawn on the calling thread against the caches just cleared, before
        // the worker task is queued.
        updatePreviewIcons();
        workerHandler.post(new DispatchRunnable(this, 22, iconCache));
    }

    /**
     * Checks the radio button in shapeGrid whose String tag equals tag and unchecks every other
     * button with a String tag; when nothing matches, all of them end unchecked. Buttons whose
     * state changes notify the IconShapeSwitchListener attached to them, if there is one.
     */
    public final void selectShapeTag(String tag) {
        int count = getBinding().shapeGrid.getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getBinding().shapeGrid.getChildAt(i);
            if (child instanceof RadioButton) {
                Object tagObj = ((RadioButton)child).getTag();
                if (tagObj instanceof String) {
                    RadioButton radioButton = (RadioButton)child;
                    radioButton.setChecked(TextUtils.equals((CharSequence)tagObj, tag));
                }
            }
        }
    }

    /**
     * Handles every checkable preference keyed in onCreate; the cast throws if value is not a
     * Boolean. Example: switching icon_theme_mask on also stores use_icon_shape as false and
     * selects the "none" shape. Switching use_icon_shape on stores icon_theme_mask as false and
     * unchecks the mask view. Switching either one off changes nothing else.
     */
    @Override
    public final void onValueChanged(Object value, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        value.getClass();
        // commit writes synchronously, so the new flag is stored before reloadIconTheme runs
        // below.
        pref.edit().putBoolean(key, (Boolean) value).commit();
        if ((Boolean) value) {
            if (LiveEffectUtils.equalsNullable(key, "icon_theme_mask")) {
                FileUtils.putBoolean(this, "use_icon_shape", false);
                selectShapeTag("none");
            } else if (LiveEffectUtils.equalsNullable(key, "use_icon_shape")) {
                FileUtils.putBoolean(this, "icon_theme_mask", false);
                getMaskPref().setChecked(false);
            }
        }
        IconFactory iconFactory = IconFactory.obtain(getBaseContext());
        // The normalizer's cached scale is reset for every key, not only for normalize_icon.
        iconFactory.getNormalizer().cachedScale = 0;
        iconFactory.recycle();
        // Only normalize_icon also copies the new value into the normalizer's normalizeIcons flag.
        if (LiveEffectUtils.equalsNullable(key, "normalize_icon")) {
            IconFactory iconFactory2 = IconFactory.obtain(getBaseContext());
            iconFactory2.getNormalizer().normalizeIcons = (Boolean) value;
            iconFactory2.getNormalizer().cachedScale = 0;
            iconFactory2.recycle();
        }
        reloadIconTheme();
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit transition, matching the zero transition set in onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // While the shape panel is showing, back returns to the settings panel; the next press
        // leaves the screen.
        if (getBinding().shapePanel.getVisibility() == View.VISIBLE) {
            setPreviewPanelVisible(false);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the binding must be assigned before any getBinding call,
        // themeEntries must be filled before the list arrays are built, and themeInfo must exist
        // before updatePreviewIcons reads it.
        overridePendingTransition(0, 0);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_adaptiveicon_layout);
        binding.getClass();
        themeSettingBinding = (ActivityAdaptiveiconLayoutBinding) binding;
        RelativeLayout layout = getBinding().headerLayout;
        layout.getClass();
        // Adds the header and content frame to the headerViews and contentViews lists of
        // ThemeWallpaperActivity.
        headerViews.add(layout);
        FrameLayout layout2 = getBinding().contentFrame;
        layout2.getClass();
        contentViews.add(layout2);

        ViewGroup group = (ViewGroup)this.findViewById(R.id.preview_icons);
        previewIcons = new ArrayList();

        int count = group.getChildCount();
        for (int i = 0; i < count; ++i) {
            ArrayList icons = previewIcons;
            if (icons != null) {
                View child = group.getChildAt(i);
                child.getClass();
                BubbleTextView targetChild = (BubbleTextView)child;
                icons.add(targetChild);
            }
        }

        // The list preference is later set to this stored theme package.
        themePackage = IconPackManager.getThemePackageName(getBaseContext());
        themeEntries = new ArrayList();
        // The built-in entry always comes first in themeEntries.
        ThemeEntry theme = new ThemeEntry();
        theme.packageName = "launcher.novel.launcher.app.v2.Native";
        theme.icon = getDrawable(R.drawable.ic_sys_theme_default);
        theme.title = getResources().getString(R.string.system);
        ArrayList icons = themeEntries;
        if (icons != null) {
            icons.add(theme);
        }
        // An exception stops the remaining queries, and entries already added are kept.
        try {
            PackageManager pm = this.getPackageManager();
            // Runs five activity queries, three by action and two by MAIN plus a category;
            // addThemePackages drops packages that repeat across them.
            Intent intent = new Intent("com.gau.go.launcherex.theme");
            List list = pm.queryIntentActivities(intent, 0);
            list.getClass();
            List ril = list;
            this.addThemePackages(pm, ril);

            Intent intent2 = new Intent("org.adw.launcher.THEMES");
            List list2 = pm.queryIntentActivities(intent2, 0);
            list2.getClass();
            List ril2 = list2;
            this.addThemePackages(pm, ril2);

            Intent intent3 = new Intent("com.oplus.launcher.themes");
            List list3 = pm.queryIntentActivities(intent3, 0);
            list3.getClass();
            List ril3 = list3;
            this.addThemePackages(pm, ril3);

            Intent intent4 = new Intent("android.intent.action.MAIN");
            intent4.addCategory("com.fede.launcher.THEME_ICONPACK");
            List list4 = pm.queryIntentActivities(intent4, 0);
            list4.getClass();
            List ril4 = list4;
            this.addThemePackages(pm, ril4);

            Intent intent5 = new Intent("android.intent.action.MAIN");
            intent5.addCategory("com.anddoes.launcher.THEME");
            List list5 = pm.queryIntentActivities(intent5, 0);
            list5.getClass();
            List ril5 = list5;
            this.addThemePackages(pm, ril5);
        } catch (Exception ignore) {

        }

        Object summaryPrefView = summaryListPref.getValue();
        summaryPrefView.getClass();
        MDPrefSummaryListView summaryPref = (MDPrefSummaryListView) summaryPrefView;
        // This key is where the list preference keeps the chosen package.
        summaryPref.key = "pref_theme_package_name";
        // If setThemePackage throws, themeInfo is left as a fresh manager without the package
        // applied.
        themeInfo = new IconPackManager();
        try {
            IconPackManager packManager = themeInfo;
            packManager.setThemePackage(this, themePackage);
        } catch (Exception ignore) {

        }

        accentColor = getResources().getColor(R.color.theme_color_accent);
        fallbackColor = -4013374;
        new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        new PorterDuffColorFilter(fallbackColor, PorterDuff.Mode.SRC_ATOP);


        // Builds three parallel arrays, with index i taken from themeEntries[i]. Example: with the
        // built-in entry and one pack, titles holds two labels and values holds the Native string
        // followed by the pack's package.
        CharSequence[] values = themeEntries != null ? new CharSequence[themeEntries.size()] : null;
        Drawable[] images = themeEntries != null ? new Drawable[themeEntries.size()] : null;
        CharSequence[] titles = this.themeEntries != null ? new CharSequence[themeEntries.size()] : null;
        ArrayList entries = this.themeEntries;
        entries.getClass();
        int count2 = entries.size();
        for (int i = 0; i < count2; ++i) {
            if (titles != null) {
                ArrayList themes = this.themeEntries;
                themes.getClass();
                ThemeEntry themeEntry = (ThemeEntry)themes.get(i);
                titles[i] = themeEntry.title;
            }

            if (images != null) {
                ArrayList themes = this.themeEntries;
                themes.getClass();
                ThemeEntry themeEntry = (ThemeEntry)themes.get(i);
                images[i] = themeEntry.icon;
            }

            if (values != null) {
                ArrayList themes = this.themeEntries;
                themes.getClass();
                ThemeEntry themeEntry = (ThemeEntry)themes.get(i);
                values[i] = themeEntry.packageName;
            }
        }

        // This is the same lazily created view as summaryPref above. The lazy value returns the
        // one instance.
        Object showOnGridPrefView = summaryListPref.getValue();
        showOnGridPrefView.getClass();
        MDPrefSummaryListView showOnGridPref = (MDPrefSummaryListView)showOnGridPrefView;
        // The list shows titles and icons and reports the matching package from entryValues.
        showOnGridPref.entries = titles;
        showOnGridPref.entryIcons = images;
        showOnGridPref.entryValues = values;
        showOnGridPref.setValue(this.themePackage);
        showOnGridPref.loadItems();
        // Later selections in the list go to CallbackAdapter2 built with 21 and this activity.
        showOnGridPref.valueListener = new CallbackAdapter2(21, this);
        // Each checkable view starts from its stored flag. The defaults for mask and normalize
        // come from resources, and the others default to false.
        boolean checked = FileUtils.getBoolean(this, "icon_theme_mask", this.getResources().getBoolean(R.bool.icon_theme_pkg_mask));
        this.getMaskPref().setChecked(checked);
        checked = FileUtils.getBoolean(this, "reshape_legacy", false);
        this.getReshapePref().setChecked(checked);
        Object adaptiveAnimsPrefView = this.adaptiveAnimCheckablePref.getValue();
        adaptiveAnimsPrefView.getClass();
        MDPrefCheckableView adaptiveAnimsPref = (MDPrefCheckableView)adaptiveAnimsPrefView;
        checked = FileUtils.getBoolean(this, "adaptive_icon_animations", false);
        adaptiveAnimsPref.setChecked(checked);
        Object preferLegacyPrefdView = this.preferLegacyCheckablePref.getValue();
        preferLegacyPrefdView.getClass();
        MDPrefCheckableView preferLegacyPref = (MDPrefCheckableView)preferLegacyPrefdView;
        checked = FileUtils.getBoolean(this, "prefer_legacy", false);
        preferLegacyPref.setChecked(checked);
        Object normalizePrefView = this.normalizeCheckablePref.getValue();
        normalizePrefView.getClass();
        MDPrefCheckableView normalizePref = (MDPrefCheckableView)normalizePrefView;
        boolean normalizeDefault = this.getResources().getBoolean(R.bool.normalize_icon_flag);
        checked = FileUtils.getBoolean(this, "normalize_icon", normalizeDefault);
        normalizePref.setChecked(checked);
        // Each key names the preference that onValueChanged stores when that view reports a
        // change.
        this.getMaskPref().key = "icon_theme_mask";
        this.getReshapePref().key = "reshape_legacy";
        adaptiveAnimsPref = (MDPrefCheckableView)this.adaptiveAnimCheckablePref.getValue();
        adaptiveAnimsPref.key = "adaptive_icon_animations";
        preferLegacyPref = (MDPrefCheckableView)this.preferLegacyCheckablePref.getValue();
        preferLegacyPref.key = "prefer_legacy";
        normalizePref = (MDPrefCheckableView)this.normalizeCheckablePref.getValue();
        normalizePref.key = "normalize_icon";
        this.getMaskPref().valueListener = this;
        this.getReshapePref().valueListener = this;
        adaptiveAnimsPref = (MDPrefCheckableView)this.adaptiveAnimCheckablePref.getValue();
        adaptiveAnimsPref.valueListener = this;
        preferLegacyPref = (MDPrefCheckableView)this.preferLegacyCheckablePref.getValue();
        preferLegacyPref.valueListener = this;
        normalizePref = (MDPrefCheckableView)this.normalizeCheckablePref.getValue();
        normalizePref.valueListener = this;
        // Visibility here follows the shared cache's pack rather than themeInfo; reloadIconTheme
        // applies the same rule later.
        IconPackManager iconPack = AppComponentHolder.getInstance(this).iconCache.iconPack;
        if (iconPack != null && iconPack.hasIconBacks()) {
            this.getMaskPref().setVisibility(View.VISIBLE);
        } else {
            this.getMaskPref().setVisibility(View.GONE);
        }

        getBinding().topActionButton.setOnClickListener(new ThemeClickListener(this, 0));
        TextView titleView = getBinding().iconShapePref.titleView;
        if (titleView != null) {
            titleView.setTextColor(-1);
        }

        getBinding().iconShapePref.setOnClickListener(new ThemeClickListener(this, 1));
        // Registered here and unregistered in onDestroy, so shape preference changes are heard
        // only while the activity exists.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        refreshShapeDrawable();
        // The internal shape comes from the stored internal_icon_shape, with a resource default.
        String internalShape = FileUtils.getString(this, "internal_icon_shape", getResources().getString(R.string.icon_default_internal_shape));
        // selectShapeTag and IconShapeSwitchListener identify each radio button by these tags.
        getBinding().shapeNone.setTag("none");
        getBinding().shapeCustomize.setTag("customize");
        getBinding().shapeSquare.setTag("square");
        getBinding().shapeCircle.setTag("circle");
        getBinding().shapeSquircle.setTag("squircle");
        getBinding().shapeRoundSquare.setTag("round_square");
        getBinding().shapeTeardrop.setTag("teardrop");
        getBinding().shapeHeart.setTag("heart");
        getBinding().shapeStar.setTag("star");
        getBinding().shape1.setTag("shape1");
        getBinding().shape2.setTag("shape2");
        getBinding().shape3.setTag("shape3");
        getBinding().shape4.setTag("shape4");
        getBinding().shape5.setTag("shape5");
        getBinding().shape6.setTag("shape6");
        getBinding().shape7.setTag("shape7");
        getBinding().shape8.setTag("shape8");
        getBinding().shape9.setTag("shape9");
        getBinding().shape10.setTag("shape10");
        getBinding().shape11.setTag("shape11");
        getBinding().shape12.setTag("shape12");
        getBinding().shape13.setTag("shape13");
        getBinding().shape14.setTag("shape14");
        getBinding().shape15.setTag("shape15");
        getBinding().shapeAmber.setTag("amber");
        getBinding().shapeHexagon.setTag("hexagon");
        getBinding().shapeHive.setTag("hive");
        getBinding().shapeLemon.setTag("lemon");
        getBinding().shapeOctagon.setTag("octagon");
        getBinding().shapeRoundPentagon.setTag("round_pentagon");
        getBinding().shapeRoundRectangle.setTag("round_rectangle");
        getBinding().shapeStamp.setTag("stamp");
        // The initial selection runs before any listener is attached, so selecting it triggers no
        // shape switch.
        if (FileUtils.getBoolean(this, "use_icon_shape", false)) {
            internalShape.getClass();
            selectShapeTag(internalShape);
        } else {
            selectShapeTag("none");
        }

        int shapeCount = getBinding().shapeGrid.getChildCount();

        View child;
        // Attaches an IconShapeSwitchListener to each radio button in shapeGrid that has a String
        // tag.
        for (int shapeIndex = 0; shapeIndex < shapeCount; ++shapeIndex) {
            child = getBinding().shapeGrid.getChildAt(shapeIndex);
            if (child instanceof RadioButton) {
                Object tagObj = ((RadioButton)child).getTag();
                if (tagObj instanceof String) {
                    ((RadioButton)child).setOnCheckedChangeListener(new IconShapeSwitchListener(this, (String)tagObj, this));
                }
            }
        }

        updatePreviewIcons();

        // four shape options per grid row
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: with widthPixels 1080 and 24 px of padding on each side, each column is (1080 -
        // 48) / 4 = 258 px.
        int columnWidth = (metrics.widthPixels - getBinding().shapeGrid.getPaddingLeft() - getBinding().shapeGrid.getPaddingRight()) / 4;
        int gridCount = getBinding().shapeGrid.getChildCount();

        for(int i = 0; i < gridCount; ++i) {
            child = getBinding().shapeGrid.getChildAt(i);
            child.getClass();
            // Every child of shapeGrid, not just the radio buttons, is given the column width, so
            // each child needs GridLayout.LayoutParams.
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.getClass();
            ((GridLayout.LayoutParams)params).width = columnWidth;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener registered in onCreate.
        super.onDestroy();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any of the eight custom corner keys reloads IconShape.current and redraws the shape
        // preview, and reloads the theme only while the customize shape is checked.
        // internal_icon_shape on its own reloads the theme. All other keys are ignored.
        if (!TextUtils.equals(key, "custom_icon_shape_top_left_corner_value") && !TextUtils.equals(key, "custom_icon_shape_top_left_corner_type") && !TextUtils.equals(key, "custom_icon_shape_top_right_corner_value") && !TextUtils.equals(key, "custom_icon_shape_top_right_corner_type") && !TextUtils.equals(key, "custom_icon_shape_bottom_left_corner_value") && !TextUtils.equals(key, "custom_icon_shape_bottom_left_corner_type") && !TextUtils.equals(key, "custom_icon_shape_bottom_right_corner_value") && !TextUtils.equals(key, "custom_icon_shape_bottom_right_corner_type")) {
            if (TextUtils.equals(key, "internal_icon_shape")) {
                this.reloadIconTheme();
            }

        } else {
            // noneShape is read but never used. IconShape.current is reloaded from prefs.
            IconShape noneShape = IconShape.NONE;
            IconShape.current = IconShape.load(this);
            this.refreshShapeDrawable();
            if (this.getBinding().shapeCustomize.isChecked()) {
                this.reloadIconTheme();
            }

        }
    }
}
