/*
 * Lets the user set up the launcher dock background, with a live preview: whether it is drawn, its
 * shape, colour and transparency, and whether it also covers the navigation bar. onCreate reads
 * the saved values through FileUtils and builds two preview drawables: a HotseatBackground for
 * shapes 1 to 5 and a DockDrawable for shape 6. It then hooks the radio group, colour icon and
 * seek bar to this activity and the two switches to SwitchListener fields, and selects the saved
 * shape. The callbacks update the shared fields and repaint whichever drawable is the preview
 * RecyclerView's background. onStop writes the fields back under the keys they were read from.
 */
package launcher.novel.launcher.app.setting.dock;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.colorpicker.ColorPickerPreference;

import java.util.HashMap;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.ThemeActivity;
import launcher.novel.launcher.app.v2.R;

import unnamed.ColorCircleDrawable;
import unnamed.ColorPickerDialog;
import unnamed.ComponentFilter;
import unnamed.DelayedTask;
import unnamed.DensityUtils;
import unnamed.DockDrawable;
import unnamed.DockPreviewAdapter;
import unnamed.HotseatBackground;
import unnamed.FileUtils;
import unnamed.PreferenceChangeHandler;
import unnamed.SwitchListener;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

public class DockBgSettingActivity extends ThemeActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * baseScale times drawScale scales previewHeight into the DockDrawable iconSize in
     * updateDockDrawable; for example, 1.0 × 0.45 × 150 gives 67.5.
     */
    public final float baseScale = 1.0f;
    public final float drawScale = 0.45f;
    /**
     * A single rectangle is reused on every updateDockDrawable call and handed to the DockDrawable
     * as its insetRect.
     */
    public final RectF dockRect = new RectF();
    public View disabledView;
    public CompoundButton bgEnableSwitch;
    public CompoundButton navigationSwitch;
    public TextView shapeTitle;
    /**
     * The title colour read from the layout in onCreate, so updateEnabledState can restore it
     * after greying the titles out.
     */
    public int normalTextColor;
    /**
     * An accent-colour SRC_ATOP filter that marks the compound drawables of the selected shape
     * button.
     */
    public PorterDuffColorFilter accentFilter;
    public RadioGroup shapeGroup;
    public RadioButton platformButton;
    public RadioButton rectangleButton;
    public RadioButton roundButton;
    public RadioButton iosButton;
    public RadioButton halfRoundButton;
    public RadioButton arcButton;
    public TextView colorTitle;
    public ImageView colorIcon;
    public TextView alphaTitle;
    public SeekBar alphaSeekBar;
    public TextView alphaProgressText;
    public RecyclerView previewRecycler;
    /**
     * The preview row height in pixels, taken from the first cached dock icon in onCreate; it
     * stays 0 when no icons are cached.
     */
    public int previewHeight;
    public FrameLayout previewContent;
    /**
     * The bottom system window inset, filled in by the insets listener; it stays 0 until insets
     * arrive.
     */
    public int barHeight;

    /**
     * Shape codes as set by onCheckedChanged: 1 platform, 2 rectangle, 3 round, 4 half round, 5
     * arc, 6 iOS style.
     */
    public int shapeType;
    public int backgroundColor;
    /**
     * Seek bar progress read as percent transparency; drawable alpha is (100 - value) / 100 × 255,
     * so 0 is fully opaque and 100 is invisible.
     */
    public int backgroundAlpha;
    public boolean bgEnabled;
    public boolean navigationBgEnabled;
    public HotseatBackground dockBackground;

    public DockDrawable iosBackground;

    /**
     * Applies one filter to every non-null compound drawable of the view; passing null clears any
     * earlier tint.
     */
    public static void tintCompoundDrawables(TextView view, PorterDuffColorFilter filter) {
        Drawable[] drawables = view.getCompoundDrawables();
        for (Drawable dr : drawables) {
            if (dr != null) {
                dr.setColorFilter(filter);
            }
        }
    }

    /**
     * Greys out or restores the titles, enables or disables the controls and makes the shape
     * buttons clickable or not. Only dockBackground is faded here. dockBackground must already
     * exist, which is why onCreate builds it before calling this method.
     */
    public final void updateEnabledState(boolean enabled) {
        this.bgEnabled = enabled;

        int color;
        if (enabled) {
            color = normalTextColor;
        } else {
            color = ContextCompat.getColor(this,
                    R.color.dock_setting_unavailable_color);
        }
        shapeTitle.setTextColor(color);
        colorTitle.setTextColor(color);
        alphaTitle.setTextColor(color);
        navigationSwitch.setEnabled(enabled);
        shapeGroup.setEnabled(enabled);
        colorIcon.setEnabled(enabled);
        alphaSeekBar.setEnabled(enabled);
        colorTitle.setEnabled(enabled);
        for (int i = 0; i < shapeGroup.getChildCount(); i++) {
            shapeGroup.getChildAt(i).setEnabled(enabled);
        }

        if (enabled) {
            shapeGroup.setClickable(true);
            colorIcon.setOnClickListener(this);
            platformButton.setClickable(true);
            rectangleButton.setClickable(true);
            roundButton.setClickable(true);
            iosButton.setClickable(true);
            halfRoundButton.setClickable(true);
            arcButton.setClickable(true);

            // Worked example: the default backgroundAlpha of 92 gives (8 / 100) × 255 = 20.4,
            // which truncates to 20.
            int alpha = (int) (((100 - backgroundAlpha) / 100.0f) * 0xff);
            dockBackground.setAlpha(alpha);

            return;
        }

        // In the disabled state the colour icon loses its listener, so only disabledView's click
        // handler can respond, showing its toast.
        shapeGroup.setClickable(false);
        colorIcon.setOnClickListener(null);
        platformButton.setClickable(false);
        rectangleButton.setClickable(false);
        roundButton.setClickable(false);
        iosButton.setClickable(false);
        halfRoundButton.setClickable(false);
        arcButton.setClickable(false);
        colorIcon.setClickable(false);

        dockBackground.setAlpha(0);
    }

    /**
     * The fields are written back under the keys onCreate read them from. Note that putInt takes
     * the value before the key while putBoolean takes the key first.
     */
    @Override
    public final void onStop() {
        FileUtils.putBoolean(this, "ui_dock_background_enable", bgEnabled);
        FileUtils.putInt(this, shapeType, "ui_dock_background_shape");
        FileUtils.putInt(this, backgroundColor, "ui_dock_background_color");
        FileUtils.putInt(this, backgroundAlpha, "ui_dock_background_alpha");
        FileUtils.putBoolean(this, "ui_dock_navigation_bar_bg_enable", navigationBgEnabled);
        super.onStop();
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        navigationSwitch.setEnabled(true);

        // The navigation switch is re-enabled up front and turned off again only for the platform
        // and iOS shapes.
        for (int i = 0, size = shapeGroup.getChildCount(); i < size; i++) {
            View view = shapeGroup.getChildAt(i);
            if (view instanceof TextView) {
                tintCompoundDrawables((TextView) view, null);
            }
        }

        // If checkedId matches no branch, as with -1 after a cleared selection, shapeType keeps
        // its old value and no button gets tinted.
        if (checkedId == R.id.shape_platform) {
            shapeType = 1;
            dockBackground.setShape(shapeType);
            navigationSwitch.setEnabled(false);
            tintCompoundDrawables(platformButton, accentFilter);

        } else if (checkedId == R.id.shape_rectangle) {
            shapeType = 2;
            dockBackground.setShape(shapeType);
            tintCompoundDrawables(rectangleButton, accentFilter);

        } else if (checkedId == R.id.shape_round) {
            shapeType = 3;
            dockBackground.setShape(shapeType);
            tintCompoundDrawables(roundButton, accentFilter);

        } else if (checkedId == R.id.shape_ios) {
            shapeType = 6;
            dockBackground.setShape(shapeType);
            tintCompoundDrawables(iosButton, accentFilter);
            navigationSwitch.setEnabled(false);

        } else if (checkedId == R.id.shape_half_round) {
            shapeType = 4;
            dockBackground.setShape(shapeType);
            tintCompoundDrawables(halfRoundButton, accentFilter);

        } else if (checkedId == R.id.shape_arc) {
            shapeType = 5;
            dockBackground.setShape(shapeType);
            tintCompoundDrawables(arcButton, accentFilter);

        }

        // the iOS-style shape is drawn by its own drawable
        if (shapeType == 6) {
            previewRecycler.setBackground(iosBackground);
        } else {
            previewRecycler.setBackground(dockBackground);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opens a colour picker seeded with the saved dock colour. The chosen colour comes back
        // through the preference, whose change listener is a PreferenceChangeHandler with code 1.
        if (id == R.id.dock_color_icon) {
            ColorPickerPreference preference;
            preference = new ColorPickerPreference(this);
            // -16777216 is 0xFF000000, opaque black, used as the starting colour before the stored
            // value is applied by the following setColorValue call.
            preference.colorValue = -16777216;
            preference.density = 0.0f;
            preference.alphaSliderEnabled = false;
            preference.hexValueEnabled = false;
            preference.setSummary((CharSequence) null);
            preference.setKey("ui_dock_background_color");
            preference.alphaSliderEnabled = false;
            // The stored dock colour, or the hotseat_bg resource when none is saved, becomes the
            // dialog's initial colour through preference.colorValue.
            preference.setColorValue(FileUtils.getInt(this, getResources().getInteger(R.color.hotseat_bg),
                    "ui_dock_background_color"));
            ColorPickerDialog dialog = new ColorPickerDialog();
            // The dialog shows the stored colour passed in under ColorPickerDialog.KEY_COLOR, and
            // its tag is built from the preference key.
            dialog.setup(R.string.dialog_color_picker, 4);
            dialog.putInt(ColorPickerDialog.KEY_COLOR, preference.colorValue);
            dialog.show(((Activity) preference.getContext()).getFragmentManager(),
                    "colordialog_" + preference.getKey());
            dialog.colorListener = preference;
            preference.setOnPreferenceChangeListener(
                    new PreferenceChangeHandler(1, this));
        } else if (id == R.id.disabled_dock_bg_setting_view) {
            // The overlay view only reacts while the background is switched off, telling the user
            // to enable it first.
            if (!bgEnabled) {
                Toast.makeText(getApplicationContext(),
                        R.string.enable_dock_bg_first,
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public final void onProgressChanged(SeekBar alphaSeekBar, int progress, boolean fromUser) {
        backgroundAlpha = progress;
        alphaProgressText.setText(String.format(
                getResources().getString(R.string.dock_alpha_progress),
                backgroundAlpha));

        int alpha = (int) (((100 - backgroundAlpha) / 100.0f) * 0xff);
        // For the iOS shape the transparency is folded into the DockDrawable paint colour by
        // updateDockDrawable, so the local alpha is not applied there.
        if (shapeType == 6) {
            updateDockDrawable();
            return;
        }

        dockBackground.setAlpha(alpha);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Creates the DockDrawable lazily and sizes it from previewHeight. It sets its colour, or
     * alpha 0 when the background is off, and insets it by 8 dp left and right and by barHeight at
     * the bottom.
     */
    public final void updateDockDrawable() {
        if (iosBackground == null) iosBackground = new DockDrawable();

        float scale = (float) previewHeight * baseScale * drawScale;
        iosBackground.iconSize = scale;
        iosBackground.invalidateSelf();

        if (!bgEnabled) {
            iosBackground.setAlpha(0);
        } else {
            int alpha = (int) (((100 - backgroundAlpha) / 100.0f) * 255);
            // The alpha replaces the colour's own alpha byte; for example, backgroundAlpha 50
            // gives (int) 127.5 = 127.
            int bgColor = ColorUtils.setAlphaComponent(backgroundColor, alpha);
            iosBackground.paint.setColor(bgColor);
            iosBackground.invalidateSelf();
        }

        // 8 dp in pixels on the system display metrics, truncated to an int; at density 2.75 this
        // is 22.
        float left = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
        float right = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
        float bottom = barHeight;

        dockRect.set(left, 0, right, bottom);
        iosBackground.insetRect = dockRect;
        iosBackground.invalidateSelf();

        if (barHeight > 0) {
            // The unary minus applies to the truncated int before the multiplication; at density 2
            // this gives -16 × 2.5 = -40. The offset is only set once a bottom inset is known.
            float offset = -(int) (8 * Resources.getSystem().getDisplayMetrics().density) * 2.5f;
            iosBackground.offset = offset;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are looked up and listeners attached before any saved value is applied, because
        // the later setChecked, check and setProgress calls go through these listeners.
        setContentView(R.layout.dock_bg_setting);

        bgEnableSwitch = findViewById(R.id.bg_enable_switch);
        bgEnableSwitch.setOnCheckedChangeListener(bgEnableListener);
        navigationSwitch = findViewById(R.id.dock_navigation_switch);
        navigationSwitch.setOnCheckedChangeListener(navigationListener);
        disabledView = findViewById(R.id.disabled_dock_bg_setting_view);
        disabledView.setOnClickListener(this);
        shapeTitle = findViewById(R.id.shape_title);
        normalTextColor = shapeTitle.getCurrentTextColor();
        accentFilter = new PorterDuffColorFilter(ComponentFilter.getAttrColor(this,
                R.attr.colorAccent), PorterDuff.Mode.SRC_ATOP);
        shapeGroup = findViewById(R.id.dock_shape_group);
        shapeGroup.setOnCheckedChangeListener(this);
        platformButton = findViewById(R.id.shape_platform);
        rectangleButton = findViewById(R.id.shape_rectangle);
        roundButton = findViewById(R.id.shape_round);
        iosButton = findViewById(R.id.shape_ios);
        halfRoundButton = findViewById(R.id.shape_half_round);
        arcButton = findViewById(R.id.shape_arc);
        colorTitle = findViewById(R.id.color_title);
        colorIcon = findViewById(R.id.dock_color_icon);
        alphaTitle = findViewById(R.id.seekBar_title);
        alphaSeekBar = findViewById(R.id.dock_alpha_seekBar);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        alphaProgressText = findViewById(R.id.seekbar_progress);
        previewContent = findViewById(R.id.preview_content);

        previewRecycler = findViewById(R.id.dock_preview_recyclerView);
        // The preview list is padded by the navigation bar inset (contentViews of ToolbarActivity).
        contentViews.add(previewRecycler);

        DockPreviewAdapter previewAdapter;
        HashMap iconCacheHashMap;
        // The adapter shares Launcher's static icon and label maps; the label map assigned just
        // before is replaced by Launcher.dockLabels.
        HashMap labelCacheHashMap = Launcher.dockLabels;

        iconCacheHashMap = Launcher.dockIcons;
        previewAdapter = new DockPreviewAdapter();
        previewAdapter.labels = new HashMap<>();
        previewAdapter.context = this;
        previewAdapter.icons = iconCacheHashMap;
        previewAdapter.labels = labelCacheHashMap;
        // With no cached icons, no layout manager is set and previewHeight stays 0.
        if (iconCacheHashMap.size() > 0) {
            GridLayoutManager gridLayoutManager;
            // The span count equals the icon count, so every cached icon sits in one row.
            gridLayoutManager = new GridLayoutManager(this, iconCacheHashMap.size());
            previewRecycler.setLayoutManager(gridLayoutManager);

            Drawable d = (Drawable) iconCacheHashMap.get(0);
            if (d != null) {
                // The preview height is the first icon's intrinsic height divided by 0.67; a 96 px
                // icon gives 143.28, which truncates to 143.
                previewHeight = (int) (d.getIntrinsicHeight() / 0.67f);
            } else {
                previewHeight = DensityUtils.pxFromDp(100, getResources().getDisplayMetrics());
            }
        }

        previewRecycler.setAdapter(previewAdapter);

        // The navigation bar height places the floating (iOS-style) dock preview.
        ViewCompat.setOnApplyWindowInsetsListener(previewContent, (v, insets) -> {
            barHeight = insets.getSystemWindowInsetBottom();
            updateDockDrawable();
            return insets;
        });

        // FileUtils.getInt takes the default value before the key; the alpha default is 92, which
        // maps to a drawable alpha of 20.
        shapeType = FileUtils.getInt(this, getResources().getInteger(R.integer.default_dock_shape),
                "ui_dock_background_shape");
        backgroundColor = FileUtils.getInt(this, getResources().getInteger(R.color.hotseat_bg),
                "ui_dock_background_color");
        backgroundAlpha = FileUtils.getInt(this, 92,
                "ui_dock_background_alpha");
        bgEnabled = FileUtils.getBoolean(this, "ui_dock_background_enable",
                getResources().getBoolean(R.bool.default_dock_bg_enable));
        navigationBgEnabled = FileUtils.getBoolean(this,
                "ui_dock_navigation_bar_bg_enable", getResources().getBoolean(
                        R.bool.default_dock_bg_navigation_enable));

        int alpha = (int) (((100 - backgroundAlpha) / 100.0f) * 0xff);
        dockBackground = new HotseatBackground(this, shapeType,
                backgroundColor, alpha, navigationBgEnabled);

        // iosBackground is still null at this point on a fresh activity. The insets listener may
        // build it later through updateDockDrawable, which is why that method also creates it
        // lazily.
        if (iosBackground == null) {
            iosBackground = new DockDrawable();
            iosBackground.iconSize = previewHeight * drawScale;
            iosBackground.invalidateSelf();
        }

        iosBackground.setAlpha(alpha);
        iosBackground.paint.setColor(backgroundColor);
        iosBackground.invalidateSelf();

        // Setting the switch can fire bgEnableListener; updateEnabledState then applies the loaded
        // state directly either way.
        bgEnableSwitch.setChecked(bgEnabled);
        updateEnabledState(bgEnabled);

        // Unknown codes fall back to the platform button. check fires onCheckedChanged only when
        // the checked id actually changes, so the preview background is also set explicitly below.
        shapeGroup.check(switch (shapeType) {
            case 2 -> R.id.shape_rectangle;
            case 3 -> R.id.shape_round;
            case 6 -> R.id.shape_ios;
            case 4 -> R.id.shape_half_round;
            case 5 -> R.id.shape_arc;
            default -> R.id.shape_platform;
        });

        colorIcon.setImageDrawable(new ColorCircleDrawable(getResources(), backgroundColor, 0));
        alphaSeekBar.setProgress(backgroundAlpha);
        alphaProgressText.setText(String.format(
                getResources().getString(R.string.dock_alpha_progress),
                backgroundAlpha));

        // Both drawables are hidden here, because updateEnabledState only fades dockBackground.
        if (!bgEnabled) {
            dockBackground.setAlpha(0);
            iosBackground.setAlpha(0);
        }

        if (shapeType == 6) {
            previewRecycler.setBackground(iosBackground);

            if (barHeight > 0) {
                float offset = -(int) (8 * Resources.getSystem().getDisplayMetrics().density) * 2.5f;
                iosBackground.offset = offset;
            }

        } else {
            previewRecycler.setBackground(dockBackground);
        }
        navigationSwitch.setChecked(navigationBgEnabled);

        dockBackground.animate = true;
        dockBackground.invalidateSelf();

        // The DelayedTask with code 15 runs on the shape group 200 ms after onCreate, once the
        // views are posted.
        shapeGroup.postDelayed(new DelayedTask(15, this), 200);
    }

    /**
     * Field initializers run at construction, so both listeners exist before onCreate registers
     * them; the second argument tells the two apart.
     */
    public final SwitchListener bgEnableListener = new SwitchListener(this, 0);
    public final SwitchListener navigationListener = new SwitchListener(this, 1);
}
