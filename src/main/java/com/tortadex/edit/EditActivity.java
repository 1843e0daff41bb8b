package com.tortadex.edit;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.midelor.ToolbarActivity;
import com.tortadex.BackgroundItem;
import com.tortadex.LiveEffectItem;
import com.tortadex.preview.CanvasPreviewView;
import com.tortadex.preview.GlPreviewView;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.wallpaper.WallpaperItem;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import org.json.JSONException;

import unnamed.CallbackAdapter2;
import unnamed.LiveEffectUtils;
import unnamed.ReceiverCompat;
import unnamed.SwitchingReceiver;

/**
 * The live wallpaper editor (DIY): the user picks a background picture and one effect of each
 * kind, sees them run, and saves the combination as a new live wallpaper of their own.
 */
public class EditActivity extends ToolbarActivity implements View.OnClickListener {
    public EffectContainerView effectContainer;
    public CanvasPreviewView canvasPreview;
    public GlPreviewView glPreview;
    public ImageView backgroundView;
    public LinearLayout tabRow;
    /** How a picked picture is used: 0 as it is (its content address), 1 copied to a file first. */
    public int pickMode;
    public String imagePath = "";
    public Uri imageUri;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SwitchingReceiver itemReceiver;
    public ActivityResultLauncher<String> pickLauncher;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.live_wallpaper_make_your_own);
        setContentView(R.layout.edit_live_wallpaper_activity);
        canvasPreview = findViewById(R.id.edit_canvas_preview);
        glPreview = findViewById(R.id.edit_gl_preview);
        backgroundView = findViewById(R.id.edit_background);
        tabRow = findViewById(R.id.edit_tabs);
        effectContainer = findViewById(R.id.effect_container);
        // The container calls back into this activity.
        effectContainer.editActivity = this;
        contentViews.add(findViewById(R.id.edit_bottom));
        findViewById(R.id.select_pic).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        // Titles and lists must have the same length and order: tab i shows list i.
        int[] titles = {R.string.live_effect_kind_rain, R.string.live_effect_kind_flower, R.string.live_effect_kind_leaf,
                R.string.live_effect_kind_particle, R.string.live_effect_kind_light, R.string.live_effect_kind_picture,
                R.string.live_effect_kind_interactive, R.string.live_effect_kind_newton};
        ArrayList[] lists = {LiveEffectUtils.getRainEffects(), LiveEffectUtils.getFlowerEffects(), LiveEffectUtils.getLeafEffects(),
                LiveEffectUtils.getParticleEffects(), LiveEffectUtils.getRgbEffects(), LiveEffectUtils.getPictureEffects(),
                LiveEffectUtils.getInteractiveEffects(), LiveEffectUtils.getNewtonEffects()};
        for (int i = 0; i < lists.length; i++) {
            // A copy, so changes in the container don't touch the lists LiveEffectUtils returns.
            effectContainer.addList(new ArrayList<LiveEffectItem>(lists[i]));
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            // Padding is in pixels, not dp.
            tab.setPadding(24, 12, 24, 12);
            // The index stored here is what onClick reads to switch tabs.
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabRow.addView(tab);
        }
        // The first kind is shown on open.
        selectTab(0);
        // The settings screens of the lights and pictures send the edited item back.
        itemReceiver = new SwitchingReceiver(5, this);
        ReceiverCompat.registerReceiver(this, itemReceiver, new IntentFilter("action_change_live_effect_item"), null, 4);
        // Registered in onCreate, before the activity starts, as the result API requires.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> new CallbackAdapter2(4, this).onPicked(uri));
        // Shows the chosen effects before any picture is picked.
        refreshPreview();
    }

    public void selectTab(int index) {
        effectContainer.showList(index);
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            tabRow.getChildAt(i).setSelected(i == index);
            ((TextView) tabRow.getChildAt(i)).setAlpha(i == index ? 1f : 0.5f);
        }
    }

    /** The background the effects run on. */
    public BackgroundItem makeBackground() {
        BackgroundItem background = new BackgroundItem();
        // Either field may be empty. loadImage prefers the Uri over the path.
        background.backPath = imagePath;
        background.backUri = imageUri;
        return background;
    }

    /** Shows the picked picture under the chosen effects. */
    public void loadImage() {
        if (imageUri != null) {
            backgroundView.setImageURI(imageUri);
        } else if (!TextUtils.isEmpty(imagePath)) {
            // decodeFile returns null for an unreadable file, which clears the view.
            backgroundView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        refreshPreview();
    }

    /** Runs the chosen effects in the preview that draws them (GL for particle-like ones). */
    public void refreshPreview() {
        ArrayList items = new ArrayList(effectContainer.getChosenEffects());
        // Only one engine gets the items; the other is given null and so draws nothing.
        boolean gl = LiveEffectUtils.hasParticleLikeEffect(items);
        glPreview.bind(gl ? items : null);
        canvasPreview.bind(gl ? null : items);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Tabs are told apart by an Integer tag and their parent. Other clicks fall through to the
        // id checks.
        if (tag instanceof Integer && view.getParent() == tabRow) {
            selectTab((Integer) tag);
            return;
        }
        int id = view.getId();
        if (id == R.id.select_pic) {
            // 0 means the picture is used by its content address, without copying.
            pickMode = 0;
            pickLauncher.launch("image/*");
        } else if (id == R.id.save) {
            save();
        }
    }

    /**
     * Saves the background and the chosen effects as a new live wallpaper of the user's own, keeps
     * it in Mine with a thumbnail of its background, and opens its preview.
     */
    public void save() {
        ArrayList<LiveEffectItem> chosen = effectContainer.getChosenEffects();
        ArrayList list = new ArrayList();
        // The background comes first in the saved list, followed by the effects.
        list.add(makeBackground());
        list.addAll(chosen);
        // A fresh name on each save, so saving creates a new wallpaper instead of overwriting one.
        String name = LiveEffectUtils.createDiyWallpaperName();
        String dataDir = LiveEffectUtils.getEffectDirectory(this, name);
        try {
            LiveEffectUtils.saveEffectsConfig(this, dataDir, list);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.live_wallpaper_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        WallpaperItem item = new WallpaperItem(name);
        item.isDiy = true;
        item.type = 0;
        item.ready = true;
        item.path = dataDir;
        String thumbnail = LiveEffectUtils.getThumbnailPath(this, name);
        // Without a readable back.jpg, the wallpaper is saved with no thumbnail or preview.
        Bitmap back = BitmapFactory.decodeFile(dataDir + java.io.File.separator + "back.jpg");
        if (back != null) {
            LiveEffectUtils.cropToPreviewSize(back, thumbnail);
            item.thumbUrl = thumbnail;
            item.preview = thumbnail;
        }
        LiveEffectUtils.saveMineWallpaper(this, item);
        Toast.makeText(this, R.string.live_wallpaper_saved, Toast.LENGTH_SHORT).show();
        PreviewActivity.start(this, item, true);
        // Closes the editor so going back from the preview skips it.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The GL preview follows the activity's resume and pause.
        glPreview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        glPreview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws for a receiver that isn't registered. Ignoring that lets
            // the previews still be released.
            unregisterReceiver(itemReceiver);
        } catch (Exception ignored) {
        }
        glPreview.release();
        canvasPreview.release();
    }
}
