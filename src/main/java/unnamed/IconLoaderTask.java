/*
 * Background job for the icon shape settings screen, run in one of two modes. Mode 0 resolves an
 * icon bitmap for every preview item, appends each one to the activity's appIcons list, and then
 * calls onIconsLoaded. Any other mode reshapes each preview item's icon, taking it from appIcons
 * where one was loaded and from defaultIcons otherwise. It stores the result on the item and posts
 * an ActionRunner to the UI thread for each item. Both modes read the static previewItems list and
 * rely on its indices lining up with the activity's icon lists.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.solririo.iconshape.activity.IconShapeSettingActivity;

import java.util.ArrayList;
import java.util.List;

public final class IconLoaderTask implements Runnable {

    public final IconShapeSettingActivity activity;
    public final int mode;

    public IconLoaderTask(IconShapeSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        IconShapeSettingActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Load each item's launcher icon, or a copy of its stored icon when no activity matches
                ArrayList appIcons = activity.appIcons;
                PackageManager packageManager = activity.getPackageManager();
                // Appends without clearing the list, so appIcons index i matches preview item i
                // only if the list starts empty.
                for (int i = 0; i < IconShapeSettingActivity.previewItems.size(); i++) {
                    AppInfo2 item = (AppInfo2) IconShapeSettingActivity.previewItems.get(i);
                    List<ResolveInfo> matches = packageManager.queryIntentActivities(item.intent, 0);
                    // Uses the first activity that resolves the item's intent. When none does, a
                    // new bitmap copied from the stored icon is added instead, so the indices
                    // still line up.
                    if (matches.size() > 0) {
                        appIcons.add(DensityUtils.drawableToBitmap(matches.get(0).loadIcon(packageManager), activity.getApplicationContext()));
                    } else {
                        appIcons.add(Bitmap.createBitmap(item.icon));
                    }
                }
                activity.onIconsLoaded();
                break;
            }
            default: {
                // Apply the selected shape to every item and refresh it on the UI thread
                ArrayList defaultIcons = activity.defaultIcons;
                ArrayList appIcons = activity.appIcons;
                activity.shapeApplied = true;
                // Clears bitmaps marked by an earlier pass before this pass starts marking again.
                IconBitmapProcessor.processedBitmaps.clear();
                ResourcePool registry = IconMaskHelper.paintPool;
                IconShape shape = IconShape.load(activity);
                // The shape path is rebuilt only when the loaded shape differs by reference from
                // the cached one, so repeated runs with the same shape reuse the path.
                if (ShapeCache.currentShape != shape) {
                    ShapeCache.shapePath = ShapeCache.createShapePath(shape);
                    ShapeCache.currentShape = shape;
                }
                if (IconShapeSettingActivity.previewItems.size() > 0) {
                    for (int i = 0; i < IconShapeSettingActivity.previewItems.size(); i++) {
                        AppInfo2 item = (AppInfo2) IconShapeSettingActivity.previewItems.get(i);
                        // Falls back per index. With three preview items and two loaded app icons,
                        // item 2 takes defaultIcons.get(2), so defaultIcons must cover every index
                        // that appIcons does not.
                        Bitmap bitmap = appIcons.size() > i ? (Bitmap) appIcons.get(i) : (Bitmap) defaultIcons.get(i);
                        if (IconSettings.isShapeEnabled(activity.getApplicationContext())) {
                            IconBitmapProcessor renderer = activity.iconRenderer;
                            Context applicationContext = activity.getApplicationContext();
                            CornerTreatment options = new CornerTreatment();
                            item.icon = renderer.applyShape("", "", bitmap, IconShape.load(applicationContext), options, 1.0F, 0);
                        } else {
                            // With shaping disabled, the default icon is always used, so
                            // defaultIcons needs an entry for every preview item.
                            Bitmap source = (Bitmap) defaultIcons.get(i);
                            if ("com.color.launcher".equals(activity.getPackageName())) {
                                IconBitmapProcessor renderer = activity.iconRenderer;
                                activity.getApplicationContext();
                                IconShape launcherShape = IconShape.COLOR_LAUNCHER;
                                CornerTreatment options = new CornerTreatment();
                                IconStyle[] infos = new IconStyle[1];
                                IconBitmapProcessor.analyzeIcon(source, infos);
                                infos[0].flags = 0;
                                // Both package names compared here are empty, so the first test is
                                // always true. The flag is therefore -1 only when specialPackages
                                // contains the empty string, and 0 otherwise.
                                int backgroundFlag = !TextUtils.equals("", "com.android.vending") && !IconBitmapProcessor.specialPackages.contains("") ? 0
                                        : -1;
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    IconStyle previous = infos[0];
                                    infos[0] = new IconStyle(previous.scale, previous.width, previous.height, IconShape.WHATSAPP, previous.overlay);
                                }
                                IconStyle info = infos[0];
                                info.iconScale = 1.0F;
                                info.scale *= 1.0F;
                                info.flags = 0;
                                Bitmap shaped = IconMaskHelper.renderIcon(launcherShape, source, renderer.size, info, backgroundFlag, options);
                                // A null result from renderIcon keeps the unshaped source.
                                if (shaped != null) {
                                    source = shaped;
                                }
                                IconBitmapProcessor.processedBitmaps.put(source, Boolean.TRUE);
                                item.icon = renderer.applyShape("", "", source, launcherShape, options, 1.0F, 0);
                            } else {
                                item.icon = source;
                            }
                        }
                        // Posts one ActionRunner per item, carrying the item and its index, after
                        // that item's icon has been set.
                        activity.runOnUiThread(new ActionRunner(this, item, i, 7, false));
                    }
                }
                break;
            }
        }
    }
}
