/*
 * Settings screen that previews and edits how icons and labels look on one of three surfaces:
 * desktop, all apps or folder. The "AppearanceType" intent extra picks the surface, and each
 * setting is read through FileUtils under a key named for that surface. onCreate loads the saved
 * icon scale, label colour, size, shadow, single-line and visibility values and applies them to
 * the preview BubbleTextViews. It then hands each control its key and a listener object.
 * onColorChanged swaps between the dark and light wallpaper themes and recreates the activity.
 */
package launcher.novel.launcher.app.IconSetting;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefColorView;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.ThemeWallpaperActivity;
import launcher.novel.launcher.app.v2.R;

import unnamed.ColorChangeListener;
import unnamed.AppInfo;
import unnamed.FileUtils;
import unnamed.LabelToggleListener;
import unnamed.ColorChangeTarget;
import unnamed.DeviceProfile;
import unnamed.ResultCallback2;
import unnamed.IconLayoutChangeListener;
import unnamed.SeekBarListener;
import unnamed.ReceiverCompat;
import unnamed.AppComponentHolder;
import unnamed.AppListManager;
import androidx.core.content.ContextCompat;

public class IconLayoutActivity extends ThemeWallpaperActivity implements ColorChangeListener {
    /** Intent flags the screen is opened with (none). */
    public static final int DEFAULT_FLAGS = 0;

    public Context appContext;
    public DeviceProfile deviceProfile;
    public LinearLayout previewIcons;

    public static final int DEFAULT_STATE = 0;

    /**
     * 1 is desktop, 0 all apps and 2 folder; it stays 1 when the extra has none of the three
     * expected values.
     */
    public int appearanceType = 1;
    public TextView iconSizeHint;
    public ViewGroup fragmentContainer;
    /**
     * Raw list filled in onCreate with the preview_icons children; every loop below casts its
     * items back to BubbleTextView.
     */
    public final ArrayList previewViews = new ArrayList();
    public int defaultTextColor;
    public AppListManager previewModel;
    public TextView scaleTextView;
    public TextView labelScaleTextView;
    public int screenHeight;
    public AppCompatSeekBar scaleSeekBar;
    public AppCompatSeekBar labelSizeSeekBar;
    public MDPrefCheckableView matchDesktopSize;
    public MDPrefCheckableView labelSingleLine;
    public MDPrefCheckableView labelShadow;
    public MDPrefColorView labelColor;
    public MDPrefCheckableView labelVisible;

    @Override
    public final void setSystemBarColor(int color) {
        // The requested colour is ignored, and -1 is always passed up.
        super.setSystemBarColor(-1);
    }

    @Override
    public final void setupSystemBars(View root, boolean forceImmersiveNav) {
        // Always passes false for forceImmersiveNav, whatever the caller asked for.
        super.setupSystemBars(root, false);
    }

    @Override
    public final void onColorChanged(ColorChangeTarget target) {
        if (target != null) {
            int style = target.isDark ?
                    R.style.Launcher_Wallpaper : R.style.Launcher_DayNight_Wallpaper;
            // Because it compares against themeStyle first, a change that keeps the same darkness
            // does not recreate the activity.
            if (style != themeStyle) {
                themeStyle = style;
                recreate();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the enter transition; onPause does the same for the exit transition.
        overridePendingTransition(0, 0);
        setContentView(R.layout.icon_layout_activity);
        appContext = getApplicationContext();
        AppComponentHolder component = AppComponentHolder.getInstance(appContext);
        deviceProfile = component.invariantProfile.getDeviceProfile(appContext);

        float dpi = getResources().getDisplayMetrics().density;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        Bundle bundle = getIntent().getExtras();
        String appearanceLopl = bundle.getString("AppearanceType");
        if (TextUtils.equals(appearanceLopl, "desktop"))
            appearanceType = 1;
        else if (TextUtils.equals(appearanceLopl, "allapps"))
            appearanceType = 0;
        else if (TextUtils.equals(appearanceLopl, "folder"))
            appearanceType = 2;

        fragmentContainer = findViewById(R.id.fragment_container);
        previewIcons = findViewById(R.id.preview_icons);

        for (int i = 0; i < previewIcons.getChildCount(); i++) {
            // Every child of preview_icons must be a BubbleTextView, or this cast throws.
            previewViews.add((BubbleTextView) previewIcons.getChildAt(i));
        }

        ViewGroup.LayoutParams layoutParams = fragmentContainer.getLayoutParams();
        // The fragment container gets 23 % of the screen height, e.g. 2000 px gives 460 px.
        layoutParams.height = (int) (screenHeight * 0.23f);

        if (appearanceType == 0) {
            String prev = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_drawer_bg_color_style", "Dark");

            String drawerBgColorStyle = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_drawer_bg_color_style", "Dark");
            if (!TextUtils.equals(drawerBgColorStyle, "Light") && !TextUtils.equals(drawerBgColorStyle, "Dark") && !TextUtils.equals(drawerBgColorStyle, "Transparent") && !TextUtils.equals(drawerBgColorStyle, "Blur wallpaper"))
                PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_drawer_bg_color", 0xff000000);
            if (!TextUtils.equals(prev, "Dark") && !TextUtils.equals(prev, "Transparent") && !TextUtils.equals(prev, "Light"))
                TextUtils.equals(prev, "Custom");
        }

        scaleSeekBar = findViewById(R.id.scale_seekbar);
        Switch scaleAll = findViewById(R.id.scale_switch);
        scaleTextView = findViewById(R.id.scale_textview);
        labelScaleTextView = findViewById(R.id.label_scale_textview);
        iconSizeHint = findViewById(R.id.icon_size_hint);
        defaultTextColor = iconSizeHint.getCurrentTextColor();
        matchDesktopSize = findViewById(R.id.label_match_desktop_size);
        labelVisible = findViewById(R.id.label_visible);
        labelSizeSeekBar = findViewById(R.id.label_size_seekbar);
        labelShadow = findViewById(R.id.label_shadow);
        labelSingleLine = findViewById(R.id.label_single_line);
        labelColor = findViewById(R.id.label_color);

        previewModel = component.model.appListManager;
        // Binds the first apps in the list to the preview icons in order and stops at whichever
        // runs out first, the apps or the previews.
        if (previewModel.data.size() > 0) {
            for (int i = 0; i < previewModel.data.size(); i++) {
                if (i < previewViews.size()) {
                    BubbleTextView view = (BubbleTextView) previewViews.get(i);
                    AppInfo appInfo = (AppInfo) previewModel.data.get(i);
                    view.applyFromAppInfo(appInfo);
                }
            }
        }

        // The match-desktop toggle is hidden for the desktop and shown for the drawer and folder.
        if (appearanceType == 1)
            matchDesktopSize.setVisibility(View.GONE);
        else {
            matchDesktopSize.setVisibility(View.VISIBLE);
            String key = "ui_drawer_match_desktop_size";
            if (appearanceType == 0)
                key = "ui_drawer_match_desktop_size";
            else if (appearanceType == 2)
                key = "ui_folder_match_desktop_size";
            matchDesktopSize.key = key;
            boolean isMatchDesktop = FileUtils.getBoolean(this, key, false);
            // When the toggle is on, the scale seek bar is disabled and its hint shown in the
            // disabled colour.
            if (isMatchDesktop) {
                matchDesktopSize.setChecked(true);
                scaleSeekBar.setEnabled(false);
                iconSizeHint.setTextColor(getResources().getColor(R.color.setting_text_color_unenable));
            } else {
                matchDesktopSize.setChecked(false);
                scaleSeekBar.setEnabled(true);
                iconSizeHint.setTextColor(defaultTextColor);
            }
            // The same listener class is used for the label colour below, with 1 in place of 0.
            matchDesktopSize.valueListener = new IconLayoutChangeListener(this, 0);
        }

        // Icon scale key for the chosen surface; a missing value reads as 1, i.e. 100 %.
        String key = "ui_desktop_icon_scale";
        if (appearanceType == 1)
            key = "ui_desktop_icon_scale";
        else if (appearanceType == 0)
            key = "ui_drawer_icon_scale";
        else
            key = "ui_folder_icon_scale";
        float savedIconScale = FileUtils.getFloat(appContext, key, 1);

        for (int i = 0; i < previewViews.size(); i++) {
            BubbleTextView tv = (BubbleTextView) previewViews.get(i);
            tv.setIconScale(savedIconScale);
        }

        // The seek bar starts at 80 %.
        int scaleValue = (int) (100 * savedIconScale - 80);
        // E.g. a saved scale of 1.0 gives progress 20 and the text "100 %"; 0.8 gives progress 0.
        scaleSeekBar.setProgress(scaleValue);
        scaleTextView.setText((scaleValue + 80) + " %");

        // The listener gets the same key that was used to read the saved scale.
        scaleSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, key, 0));

        key = "ui_desktop_text_color";
        int defaultColor;
        // Each surface has its own resource default colour; the drawer's key is ui_drawer_color,
        // not a name ending in _text_color.
        if (appearanceType == 1) {
            defaultColor = ContextCompat.getColor(appContext, R.color.workspace_icon_text_color);
            key = "ui_desktop_text_color";
        } else if (appearanceType == 0) {
            defaultColor = ContextCompat.getColor(appContext, R.color.allapps_icon_text_color);
            key = "ui_drawer_color";
        } else {
            defaultColor = ContextCompat.getColor(appContext, R.color.folder_icon_text_color);
            key = "ui_folder_text_color";
        }
        // Falls back to the resource default chosen above when no colour is saved.
        int savedTextColor = FileUtils.getInt(appContext, defaultColor, key);

        for (int i = 0; i < previewViews.size(); i++) {
            BubbleTextView tv = (BubbleTextView) previewViews.get(i);
            tv.setTextColor(savedTextColor);
        }

        labelColor.setColor(savedTextColor);
        labelColor.key = key;
        labelColor.valueListener = new IconLayoutChangeListener(this, 1);

        key = "ui_desktop_text_size";
        float defaultTextSize;
        float defaultTextScale;
        // The base size comes from the device profile in pixels, while the saved value is only a
        // scale factor that defaults to 1.
        if (appearanceType == 1) {
            defaultTextSize = deviceProfile.iconTextSizePx;
            key = "ui_desktop_text_size";
        } else if (appearanceType == 0) {
            defaultTextSize = deviceProfile.drawerIconTextSizePx;
            key = "ui_drawer_text_size";
        } else {
            defaultTextSize = deviceProfile.folderTextSizePx;
            key = "ui_folder_text_size";
        }
        defaultTextScale = FileUtils.getFloat(appContext, key, 1);

        // E.g. a 36 px base at scale 1.2 gives 43.2 px.
        float textSize = defaultTextSize * defaultTextScale;

        for (int i = 0; i < previewViews.size(); i++) {
            BubbleTextView tv = (BubbleTextView) previewViews.get(i);
            // Pixel units match the DeviceProfile sizes this value came from.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        ((AppCompatSeekBar) labelSizeSeekBar).setProgress((int) (10 * defaultTextScale - 8));
        // The label seek bar was just set to 10 × scale − 8, so 1.0 gives progress 2 and 0.8 gives
        // 0. The percentage text is truncated to an int, e.g. 1.25 shows "125 %"; all three
        // branches set the same text.
        if (appearanceType == 1)
            ((TextView) labelScaleTextView).setText((int) (defaultTextScale * 100) + " %");
        else if (appearanceType == 0)
            ((TextView) labelScaleTextView).setText((int) (defaultTextScale * 100) + " %");
        else
            ((TextView) labelScaleTextView).setText((int) (defaultTextScale * 100) + " %");

        ((AppCompatSeekBar) labelSizeSeekBar).setOnSeekBarChangeListener(new SeekBarListener(this, key, 1));

        key = "ui_desktop_text_shadow";
        if (appearanceType == 1)
            key = "ui_desktop_text_shadow";
        else if (appearanceType == 0)
            key = "ui_drawer_text_shadow";
        else
            key = "ui_folder_text_shadow";
        // Shadow is off when nothing is saved.
        boolean isShadowOn = FileUtils.getBoolean(appContext, key, false);

        labelShadow.setChecked(isShadowOn);

        for (int i = 0; i < previewViews.size(); i++) {
            BubbleTextView tv = (BubbleTextView) previewViews.get(i);
            tv.setTextShadow(isShadowOn);
        }
        labelShadow.key = key;
        // LabelToggleListener is built with 0 for shadow, 1 for single line and 2 for visibility.
        labelShadow.valueListener = new LabelToggleListener(this, 0);

        key = "ui_desktop_text_single_lines";
        if (appearanceType == 1)
            key = "ui_desktop_text_single_lines";
        else if (appearanceType == 0)
            key = "ui_drawer_text_single_lines";
        else
            key = "ui_folder_text_single_lines";
        // The stored value defaults to true, and both the toggle and the previews get its
        // negation: true leaves the toggle unchecked and calls setSingleLine(false).
        boolean isSingleLine = FileUtils.getBoolean(appContext, key, true);

        labelSingleLine.setChecked(!isSingleLine);

        for (int i = 0; i < previewViews.size(); i++) {
            BubbleTextView tv = (BubbleTextView) previewViews.get(i);
            tv.setSingleLine(!isSingleLine);
        }
        labelSingleLine.key = key;
        labelSingleLine.valueListener = new LabelToggleListener(this, 1);

        key = "ui_desktop_text_visible";
        if (appearanceType == 1)
            key = "ui_desktop_text_visible";
        else if (appearanceType == 0)
            key = "ui_drawer_text_visible";
        else
            key = "ui_folder_text_visible";
        // Labels are visible when nothing is saved.
        boolean isVisible = FileUtils.getBoolean(appContext, key, true);

        labelVisible.setChecked(isVisible);

        for (int i = 0; i < previewViews.size(); i++) {
            BubbleTextView tv = (BubbleTextView) previewViews.get(i);
            tv.setTextVisibility(isVisible);
        }
        labelVisible.key = key;
        labelVisible.valueListener = new LabelToggleListener(this, 2);
    }

    @Override
    public final void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
