package com.tortadex.rgbLight;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortadex.EffectSettingLayout;
import com.tortadex.LiveEffectItem;
import com.tortadex.preview.CanvasPreviewView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.LiveEffectUtils;

/**
 * Settings of the running border light: round time, border width and shape, corner radii and the
 * cut-out around the camera, shown live on a preview; done sends the light back to the editor.
 */
public class RGBLightSettingActivity extends AppCompatActivity {
    /** Read before the screen is started so that the class is set up. */
    public static int classInit;

    public RGBLightItem item;
    public CanvasPreviewView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.live_effect_kind_light);
        // Without an item in the intent, the first border light among the built-in effects is
        // edited.
        item = getIntent().getParcelableExtra("extra_rgb_light_item");
        if (item == null) {
            for (Object o : LiveEffectUtils.getRgbEffects()) {
                if (o instanceof RGBLightItem) {
                    item = (RGBLightItem) o;
                    break;
                }
            }
        }
        EffectSettingLayout layout = new EffectSettingLayout(this);
        preview = new CanvasPreviewView(this);
        // Index 0 puts the preview above every control, at 260 dp high.
        layout.root.addView(preview, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.dp(260)));
        // Round time runs from 500 to 10000 ms. Each listener is given the same value as its
        // slider's minimum.
        layout.addSlider(R.string.live_effect_setting_speed, 500, 10000, item.cycleTime,
                EffectSettingLayout.listener(500, v -> { item.cycleTime = v; update(); }));
        layout.addSlider(R.string.live_effect_setting_width, 2, 60, item.borderWidth,
                EffectSettingLayout.listener(2, v -> { item.borderWidth = v; update(); }));
        // Eight border shapes, numbered 0 to 7.
        layout.addSlider(R.string.live_effect_setting_shape, 0, 7, item.borderType,
                EffectSettingLayout.listener(0, v -> { item.borderType = v; update(); }));
        layout.addSlider(R.string.live_effect_setting_top_radius, 0, 150, item.topRadius,
                EffectSettingLayout.listener(0, v -> { item.topRadius = v; update(); }));
        layout.addSlider(R.string.live_effect_setting_bottom_radius, 0, 150, item.bottomRadius,
                EffectSettingLayout.listener(0, v -> { item.bottomRadius = v; update(); }));
        Switch notch = new Switch(this);
        notch.setText(R.string.live_effect_setting_notch);
        notch.setChecked(item.enableNotch);
        // Every change redraws the preview at once, so the user sees each step.
        notch.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> { item.enableNotch = checked; update(); });
        layout.controls.addView(notch);
        layout.addSlider(R.string.live_effect_setting_notch_width, 50, 600, item.notchTopWidth,
                EffectSettingLayout.listener(50, v -> { item.notchTopWidth = v; item.notchBottomWidth = Math.max(0, v - 60); update(); }));
        layout.addSlider(R.string.live_effect_setting_notch_height, 20, 200, item.notchHeight,
                EffectSettingLayout.listener(20, v -> { item.notchHeight = v; update(); }));
        // Done returns the edited item to the screen that opened this one.
        layout.addDoneButton(R.string.live_effect_setting_done, () -> EffectSettingLayout.sendBack(this, item));
        setContentView(layout.root);
        // Draws the starting values once, before any control has changed.
        update();
    }

    /** Shows the light as it is now. */
    public void update() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        // The preview takes a list of effects; here it holds just this light.
        items.add(item);
        preview.bind(items);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the preview when the screen goes away.
        preview.release();
    }
}
