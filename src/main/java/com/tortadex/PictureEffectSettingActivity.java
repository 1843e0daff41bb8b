package com.tortadex;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.newtoncradle.NewtonCradleItem;
import com.tortadex.particle.PictureParticleItem;
import com.tortadex.preview.CanvasPreviewView;
import com.tortadex.preview.GlPreviewView;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.BitmapUtils;
import unnamed.CallbackAdapter2;
import unnamed.LiveEffectUtils;
import unnamed.PrefsHelper;
import unnamed.PreviewAdapter;

/**
 * Settings of a picture effect (picture particles or Newton's cradle): the user's own pictures,
 * how many are shown, their size and the speed; done sends the effect back to the editor.
 */
public class PictureEffectSettingActivity extends AppCompatActivity {
    /** The picture effects the screen offers. */
    public static ArrayList pictureEffects = LiveEffectUtils.getPictureEffects();

    public LiveEffectItem item;
    public String effectName;
    /** The effect the picked pictures belong to. */
    public String effectId;
    /** The effect's kind ("picture_disc" wants round pictures). */
    public String effectType;
    /** The picked pictures, scaled to bitmapSize. */
    public final ArrayList bitmaps = new ArrayList();
    public int bitmapSize = 256;
    public PreviewAdapter previewAdapter;
    public Button doneButton;
    /** How many pictures are shown. */
    public int intensity = 1;
    public TextView countLabel;
    public CanvasPreviewView preview;
    public GlPreviewView glPreview;
    public ActivityResultLauncher<String> pickLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.live_effect_kind_picture);
        effectName = getIntent().getStringExtra("extra_picture_effect_name");
        // An item passed in the intent wins. Otherwise the effect is looked up by its name.
        item = getIntent().getParcelableExtra("extra_rgb_light_item");
        if (item == null) {
            item = LiveEffectUtils.findEffectByName(effectName);
        }
        if (item instanceof PictureParticleItem) {
            // Only picture particles carry a count. Other kinds keep the default of 1.
            intensity = ((PictureParticleItem) item).picCount;
        }
        EffectSettingLayout layout = new EffectSettingLayout(this);
        preview = new CanvasPreviewView(this);
        glPreview = new GlPreviewView(this);
        android.widget.FrameLayout previews = new android.widget.FrameLayout(this);
        previews.addView(preview);
        // Both previews are stacked in one frame; showPreview gives the item to only one of them.
        previews.addView(glPreview);
        // Inserted at index 0 so the previews sit above the scroll area, 240 dp high.
        layout.root.addView(previews, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.dp(240)));
        Button pick = new Button(this);
        pick.setText(R.string.live_effect_setting_pick_pictures);
        // pickLauncher is read when the button is clicked, so assigning it later in onCreate is in
        // time.
        pick.setOnClickListener(v -> pickLauncher.launch("image/*"));
        layout.controls.addView(pick);
        RecyclerView pictures = new RecyclerView(this);
        pictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewAdapter = new PreviewAdapter(bitmaps);
        pictures.setAdapter(previewAdapter);
        layout.controls.addView(pictures);
        countLabel = new TextView(this);
        layout.controls.addView(countLabel);
        // Count runs 1..10. The listener adds min back, so v is already the count.
        layout.addSlider(R.string.live_effect_setting_count, 1, 10, intensity,
                EffectSettingLayout.listener(1, v -> { intensity = v; applyIntensity(); updateLabel(); }));
        float size = item instanceof PictureParticleItem ? ((PictureParticleItem) item).picSize
                : item instanceof NewtonCradleItem ? ((NewtonCradleItem) item).picSize : 1f;
        // The size is a float handled in tenths: 0.5..2.0 maps to 5..20, e.g. 1.3 gives 13. The
        // cast truncates, so 1.25 shows as 12.
        layout.addSlider(R.string.live_effect_setting_size, 5, 20, (int) (size * 10),
                EffectSettingLayout.listener(5, v -> setSize(v / 10f)));
        layout.addSlider(R.string.live_effect_setting_speed, 0, 2, PrefsHelper.getSpeedLevel(this, item.name),
                EffectSettingLayout.listener(0, v -> PrefsHelper.getPrefs(this).edit().putInt("pref_speed_level_" + item.name, v).apply()));
        doneButton = layout.addDoneButton(R.string.live_effect_setting_done, () -> EffectSettingLayout.sendBack(this, item));
        setContentView(layout.root);
        effectId = item.name;
        effectType = item.name;
        // Registered in onCreate, before the activity starts, as the result API requires.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(),
                uris -> new CallbackAdapter2(13, this).onPicked(uris));
        // Runs after doneButton exists; it reads the button.
        updateButtons();
        updateLabel();
        showPreview();
    }

    /**
     * Saves the picked pictures into the effect's folder and makes them the effect's pictures.
     */
    public void updatePreview() {
        previewAdapter.refresh();
        // With nothing picked, the effect keeps its current pictures and no files are written.
        if (bitmaps.isEmpty()) {
            return;
        }
        File folder = new File(LiveEffectUtils.getDataDir(this), "pictures_" + item.name);
        folder.mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < bitmaps.size(); i++) {
            // The time plus the loop index keeps names distinct, even for pictures saved within
            // the same millisecond.
            String path = new File(folder, System.currentTimeMillis() + "_" + i + ".png").getAbsolutePath();
            // A picture that fails to save is left out, so the path list can be shorter than
            // bitmaps.
            if (BitmapUtils.saveBitmap((Bitmap) bitmaps.get(i), path, Bitmap.CompressFormat.PNG)) {
                paths.add(path);
            }
        }
        String[] array = paths.toArray(new String[0]);
        item.setResourcePaths(array);
        // The item now points at files instead of its bundled pictures.
        item.builtIn = false;
        // Paths are stored joined by ';'.
        PrefsHelper.getPrefs(this).edit().putString("pref_pic_paths_" + item.name, TextUtils.join(";", array)).apply();
        showPreview();
    }

    /** The effect can be sent back once it has pictures (a built-in one always has). */
    public void updateButtons() {
        boolean ready = item.builtIn || !bitmaps.isEmpty() || (item.resourcePaths != null && item.resourcePaths.length > 0);
        doneButton.setEnabled(ready);
    }

    /** Shows as many pictures as intensity says. */
    public void applyIntensity() {
        if (item instanceof PictureParticleItem) {
            ((PictureParticleItem) item).picCount = intensity;
        }
        showPreview();
    }

    public void updateLabel() {
        countLabel.setText(getString(R.string.live_effect_setting_count) + ": " + intensity);
    }

    public void setSize(float size) {
        if (item instanceof PictureParticleItem) {
            ((PictureParticleItem) item).picSize = size;
        } else if (item instanceof NewtonCradleItem) {
            ((NewtonCradleItem) item).picSize = size;
        }
        showPreview();
    }

    public void showPreview() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(item);
        // Picture particles are drawn by the GL engine, the cradle by the canvas engine.
        boolean gl = item instanceof PictureParticleItem;
        // The engine that doesn't draw this kind gets null, so only one preview runs.
        glPreview.bind(gl ? items : null);
        preview.bind(gl ? null : items);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both previews are released, whichever one was in use.
        preview.release();
        glPreview.release();
    }
}
