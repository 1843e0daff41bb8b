/*
 * Handles a click on one image in the crop selection list, and mode chooses the action. Mode 0
 * drops the entry at position from the activity's selected list, from the image adapter's
 * selection, from the shared static result list and from the crop items. It then redraws the list
 * and posts message 0 to the activity's handler after 100 ms. Any other mode records the position
 * and the output path, then starts an activity for the com.android.camera.action.CROP intent. When
 * the image carries no uri, a content URI is built through the FileProvider path table.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public final class SelectedImageClickListener implements View.OnClickListener {
    // 0 removes the image from the selection, any other value starts cropping it
    public final int mode;
    public final CropImageAdapter adapter;
    public final Image image;
    public final int position;

    public SelectedImageClickListener(CropImageAdapter adapter, int position, Image image, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.image = image;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                int i = this.position;
                CropImageAdapter selectionAdapter = this.adapter;
                ImageSelectorActivity imageSelectorActivity = selectionAdapter.activity;
                try {
                    // The size checks only skip removal from an empty list; a non-empty list that
                    // is too short for the position still throws, and the catch below absorbs it.
                    if (imageSelectorActivity.selectedImages.size() > 0) {
                        imageSelectorActivity.selectedImages.remove(i);
                    }
                    ImageListAdapter imageAdapter = imageSelectorActivity.imageAdapter;
                    if (imageAdapter != null) {
                        imageAdapter.removeSelected(this.image);
                    }
                    ArrayList resultList = ImageSelectorActivity.resultList;
                    if (resultList.size() > 0) {
                        resultList.remove(i);
                    }
                    // cropItems has no size check, so an out-of-range position throws here after
                    // the earlier lists have already changed.
                    imageSelectorActivity.cropItems.remove(i);
                    selectionAdapter.refresh();
                    imageSelectorActivity.handler.sendEmptyMessageDelayed(0, 100L);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                CropImageAdapter cropAdapter = this.adapter;
                ImageSelectorActivity selectorActivity = cropAdapter.activity;
                int cropIndex = this.position;
                // The index is kept on the activity even when a later check stops the crop.
                selectorActivity.cropPosition = cropIndex;
                StringBuilder sb = new StringBuilder();
                sb.append(cropAdapter.activity.getExternalCacheDir().getAbsolutePath());
                String separator = File.separator;
                // The default output directory is the app's external cache dir plus temp; from API
                // 30 on it is replaced by Download/<package name> under external storage.
                String dir = ProtoUtil.appendToString(sb, separator, "temp");
                if (Build.VERSION.SDK_INT >= 30) {
                    dir = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "Download" + separator + cropAdapter.activity.getPackageName();
                }
                String fileName = AppUtils.buildString3(cropIndex, "temp", ".png");
                ((CropBitmapItem) cropAdapter.activity.cropItems.get(cropIndex)).croppedPath = ProtoUtil.concat(dir, separator, fileName);
                ImageSelectorActivity cropActivity = cropAdapter.activity;
                int cropWidth = cropActivity.cropWidth;
                int cropHeight = cropActivity.cropHeight;
                Uri uri = this.image.uri;
                String mPath = this.image.path;
                String imagePathCropped = ProtoUtil.concat(dir, separator, fileName);
                File file = new File(dir);
                // The result of mkdirs is not checked.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File imageFile = new File(mPath);
                // A missing source file ends the click with a toast, although cropPosition and
                // croppedPath have already been set.
                if (!imageFile.exists()) {
                    ToastHelper.makeText(cropActivity, 0, "image file not found").show();
                } else {
                    // An image that already has a uri uses it as is; only a null uri is built from
                    // the path.
                    if (uri == null) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            String authority = cropActivity.getPackageName() + ".provider";
                            HashMap hashMap = FileProvider.sCache;
                            ProviderPathStrategy strategy;
                            // The per-authority strategy is read, and when absent it is built and
                            // stored, all under the shared cache's lock, so concurrent clicks
                            // build it once per authority.
                            synchronized (hashMap) {
                                strategy = (ProviderPathStrategy) hashMap.get(authority);
                                if (strategy == null) {
                                    try {
                                        strategy = FileProvider.b(cropActivity, authority);
                                    } catch (IOException ioException) {
                                        // Both parse failures are rethrown unchecked, with the
                                        // same message and the original cause.
                                        throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", ioException);
                                    } catch (XmlPullParserException parserException) {
                                        throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", parserException);
                                    }
                                    hashMap.put(authority, strategy);
                                }
                            }
                            String path;
                            try {
                                // The canonical path resolves "." and ".." and symbolic links, so
                                // the prefix test below compares real locations.
                                path = imageFile.getCanonicalPath();
                            } catch (IOException canonicalException) {
                                Assertions.failForFile(imageFile, "Failed to resolve canonical path for ");
                                return;
                            }
                            // A root is kept if, after both strings pass through FileProvider.a,
                            // the file's path equals it or starts with it plus "/", and the
                            // longest such root wins. Roots /a and /a/b both contain /a/b/c.png,
                            // so /a/b wins, while /a/b does not match /a/bc.png.
                            Iterator it = strategy.roots.entrySet().iterator();
                            Map.Entry entry = null;
                            while (it.hasNext()) {
                                Map.Entry candidate = (Map.Entry) it.next();
                                String rootPath = ((File) candidate.getValue()).getPath();
                                String trimmedPath = FileProvider.a(path);
                                String trimmedRoot = FileProvider.a(rootPath);
                                if (trimmedPath.equals(trimmedRoot) || trimmedPath.startsWith(trimmedRoot + "/")) {
                                    if (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length()) {
                                        entry = candidate;
                                    }
                                }
                            }
                            // A null entry means no configured root contains the file, and no URI
                            // is built.
                            if (entry == null) {
                                Logger2.throwIllegalArgument(AppUtils.concatBuilder("Failed to find configured root that contains ", path));
                                return;
                            } else {
                                String matchedRoot = ((File) entry.getValue()).getPath();
                                // The relative part is cut after the root, also skipping the
                                // separator unless the root already ends in "/": root /a/b with
                                // path /a/b/c.png leaves c.png.
                                if (matchedRoot.endsWith("/")) {
                                    path = path.substring(matchedRoot.length());
                                } else {
                                    path = path.substring(matchedRoot.length() + 1);
                                }
                                uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(Uri.encode((String) entry.getKey()) + '/' + Uri.encode(path, "/")).build();
                            }
                        } else {
                            // Before API 24 a plain file URI is used.
                            uri = Uri.fromFile(imageFile);
                        }
                    }
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    // 3 combines the read (1) and write (2) URI grant flags for the data URI.
                    intent.addFlags(3);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    // Both the aspect ratio and the output size come from cropWidth and
                    // cropHeight; 300 and 200 ask for a 3:2 crop scaled to 300x200 pixels.
                    intent.putExtra("aspectX", cropWidth);
                    intent.putExtra("aspectY", cropHeight);
                    intent.putExtra("outputX", cropWidth);
                    intent.putExtra("outputY", cropHeight);
                    intent.putExtra("scale", true);
                    // The output is a file URI for imagePathCropped, which is the same path stored
                    // in croppedPath.
                    intent.putExtra("output", Uri.fromFile(new File(imagePathCropped)));
                    intent.putExtra("outputFormat", "PNG");
                    intent.resolveActivity(cropActivity.getPackageManager());
                    try {
                        // Request code 1000 tags this crop's result. If the start throws, as when
                        // no activity handles the action, a toast is shown instead.
                        cropActivity.startActivityForResult(intent, 1000);
                        return;
                    } catch (Exception startException) {
                        ToastHelper.makeText(cropActivity, 1, "No app found").show();
                        return;
                    }
                }
                return;
        }
    }
}
