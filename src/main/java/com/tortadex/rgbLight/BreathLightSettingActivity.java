package com.tortadex.rgbLight;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.colorpicker.ColorPickerView;
import com.tortadex.EffectSettingLayout;
import com.tortadex.LiveEffectItem;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.ColorHolder;
import unnamed.DispatchHolder;
import unnamed.EffectListAdapter;
import unnamed.LiveEffectUtils;
import unnamed.SharedStateHelper;

/**
 * Settings of the breath light: which light, its colour mode and colours, how wide it glows and
 * how fast it breathes, shown live; done sends the light back to the editor.
 */
public class BreathLightSettingActivity extends AppCompatActivity {
    /** Read before the screen is started so that the class is set up. */
    public static int classInit;

    public LiveEffectItem selectedItem;
    public String selectedName;
    public BreathLightPreviewView previewView;
    /** The panel showing the light's colours (the preview). */
    public BreathLightPreviewView colorPanel;
    public int colorMode;
    public int lightWidth;
    public int lightSpeed;
    public int[] breathColors;
    public LinearLayout colorRow;
    public EffectListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.live_effect_kind_light);
        LiveEffectItem given = getIntent().getParcelableExtra("extra_rgb_light_item");
        ArrayList<LiveEffectItem> lights = new ArrayList<>();
        for (Object o : LiveEffectUtils.getBreathLightEffects()) {
            if (o instanceof BreathLightItem) {
                lights.add((LiveEffectItem) o);
            }
        }
        // A given item is used only when it is a breath light, else the first one listed; an empty
        // list makes get(0) throw.
        selectedItem = given instanceof BreathLightItem ? given : lights.get(0);
        selectedName = selectedItem.getName();
        EffectSettingLayout layout = new EffectSettingLayout(this);
        previewView = new BreathLightPreviewView(this);
        colorPanel = previewView;
        // The preview is the first child, 240 dp high.
        layout.root.addView(previewView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.dp(240)));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listAdapter = new EffectListAdapter(selectedName, lights);
        listAdapter.listener = new DispatchHolder(0, this);
        list.setAdapter(listAdapter);
        layout.controls.addView(list);
        BreathLightItem light = (BreathLightItem) selectedItem;
        colorMode = light.colorMode;
        lightWidth = light.breathWidth;
        lightSpeed = light.cycleTime;
        // Colour modes 0 to 4.
        layout.addSlider(R.string.live_effect_setting_color_mode, 0, 4, colorMode,
                EffectSettingLayout.listener(0, v -> applyColorMode(v)));
        colorRow = layout.addRow(R.string.live_effect_setting_colors);
        // Width 8 to 96; speed is the breath time, 1000 to 12000 ms.
        layout.addSlider(R.string.live_effect_setting_width, 8, 96, lightWidth,
                EffectSettingLayout.listener(8, v -> { lightWidth = v; updateSelection(); }));
        layout.addSlider(R.string.live_effect_setting_speed, 1000, 12000, lightSpeed,
                EffectSettingLayout.listener(1000, v -> { lightSpeed = v; updateSelection(); }));
        layout.addDoneButton(R.string.live_effect_setting_done, () -> EffectSettingLayout.sendBack(this, selectedItem));
        setContentView(layout.root);
        // The view may not be laid out yet; it sizes the layer once it is.
        previewView.setLiveEffectItem(selectedItem);
        breathColors = light.colors;
        showColors(breathColors);
    }

    /** Uses colour mode n (0 the light's own colours, n > 0 scheme n) and shows it. */
    public void applyColorMode(int colorMode) {
        this.colorMode = colorMode;
        if (selectedItem instanceof BreathLightItem) {
            ((BreathLightItem) selectedItem).colorMode = colorMode;
        }
        if (previewView.getRenderer() != null) {
            previewView.getRenderer().setColorMode(colorMode);
        }
        // The swatches are dimmed when a scheme replaces the light's own colours.
        colorRow.setAlpha(colorMode == 0 ? 1f : 0.4f);
    }

    /** Writes the width and speed into the chosen light and shows it again. */
    public void updateSelection() {
        if (selectedItem instanceof BreathLightItem) {
            BreathLightItem light = (BreathLightItem) selectedItem;
            light.breathWidth = lightWidth;
            light.cycleTime = lightSpeed;
            light.colorMode = colorMode;
        }
        // Rebuilding the layer makes the new width and speed show.
        previewView.setLiveEffectItem(selectedItem);
    }

    /** Shows one swatch per colour; a swatch opens a colour picker for its colour. */
    public void showColors(int[] colors) {
        colorRow.removeAllViews();
        if (colors == null) {
            return;
        }
        // Swatches are 36 dp with a quarter-size gap: at density 2 that is 72 px and 18 px.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < colors.length; i++) {
            ImageView swatch = new ImageView(this);
            swatch.setImageDrawable(new ColorDrawable(colors[i]));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(size / 4);
            // The holder keeps the shared colour array and this swatch's index, so the picker
            // starts from the current colour.
            ColorHolder holder = new ColorHolder(this, swatch, colors, i);
            swatch.setOnClickListener(v -> {
                ColorPickerView picker = new ColorPickerView(this, null);
                picker.setColor(holder.colors[holder.index], false);
                picker.listener = new SharedStateHelper(holder);
                // OK only closes the dialog; colour changes go through the picker's listener.
                new AlertDialog.Builder(this).setView(picker).setPositiveButton(android.R.string.ok, null).show();
            });
            colorRow.addView(swatch, params);
        }
    }
}
