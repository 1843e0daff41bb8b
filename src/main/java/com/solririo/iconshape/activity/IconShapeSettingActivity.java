package com.solririo.iconshape.activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.IconLoaderTask;
import unnamed.IconBitmapProcessor;

/**
 * The icon shape settings screen: a row of app icons previews the selected shape. IconLoaderTask
 * loads the apps' icons (mode 0) and then draws them in the shape (mode 1); each icon is shown in
 * its preview view on the UI thread.
 */
public class IconShapeSettingActivity extends AppCompatActivity {
    /** The apps whose icons preview the shape. */
    public static final ArrayList previewItems = new ArrayList();

    /** The preview apps' own icons, in the order of previewItems. */
    public final ArrayList appIcons = new ArrayList();
    /** The icons stored with the preview apps, used where an app's own icon is not loaded. */
    public final ArrayList defaultIcons = new ArrayList();
    /** The text views that show the preview icons above their labels, in the order of previewItems. */
    public final ArrayList shapeViews = new ArrayList();
    /** The size in pixels the preview icons are drawn at. */
    public int iconSize;
    /** True once the selected shape has been applied to the preview icons. */
    public boolean shapeApplied;
    public IconBitmapProcessor iconRenderer;

    /**
     * Every preview app's icon is loaded (on the loader's worker thread): the selected shape is
     * applied to them there.
     */
    public void onIconsLoaded() {
        // run() is called directly, so mode 1 runs on the calling thread, the loader's worker
        // thread, and starts no new one.
        new IconLoaderTask(this, 1).run();
    }
}
