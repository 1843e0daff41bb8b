/*
 * Feeds a list of themes, choosing for each row a preview image from the first source that yields
 * one. getView first asks loadPackagePreview for a preview bundled with this app or supplied by
 * the theme package. It then tries a local preview file through loadIntoView and
 * loadCachedPreview, then a remote cover URL through Glide, and finally the theme app's launcher
 * icon on a colored background. Decoded previews, icons and chosen colors are cached per package
 * name for the adapter's lifetime. After release, getCount returns 0 and getView must not run.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.store.ThemeTabActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.Glide;

import launcher.novel.launcher.app.editIcon.EditInfoActivity;
import launcher.novel.launcher.app.v2.R;

public final class ThemePreviewAdapter2 extends BaseAdapter {
    // Candidate preview image names (order = priority)
    public static final String[] previewFileNames = {"theme_preview1", "theme_preview", "preview1", "themepreview"};

    // Background colors shown behind the app icon of themes without a preview
    public final Integer[] placeholderColors = {-9122305, -1379187, -80821, -1399809};

    /**
     * Holds the caller's list itself rather than a copy, so release empties the caller's list as
     * well.
     */
    public List<ThemeItem> items;
    public Context context;
    public LayoutInflater inflater;

    // Per-theme caches of loaded bitmaps and assigned background colors
    public final HashMap<String, Bitmap[]> previewCache;
    public final HashMap<String, Bitmap> iconCache;
    /**
     * Keeps a package's background color fixed once chosen, so a row that is rebound at another
     * position keeps its color.
     */
    public final HashMap<String, Integer> colorCache;
    /**
     * Read once at construction; getView checks it for null before trying the icon fallback.
     */
    public final PackageManager packageManager;

    public ThemePreviewAdapter2(Context context, ArrayList<ThemeItem> items) {
        this.context = context;
        packageManager = context.getPackageManager();
        if (ThemeTabActivity.isSmallScreen) {
            this.context.getResources();
        }
        previewCache = new HashMap<String, Bitmap[]>();
        iconCache = new HashMap<String, Bitmap>();
        colorCache = new HashMap<String, Integer>();
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Decodes the file at path scaled for a 360 by 640 target and keeps it in slot 0 of the
     * previewCache entry for the package of the item at position. A file that cannot be decoded is
     * deleted and null is returned. Slot 0 then stays null, so the next call decodes again.
     */
    public final Bitmap loadCachedPreview(int position, String path) {
        Bitmap bitmap = null;
        String packageName = items.get(position).packageName;
        // This is the same array that loadPackagePreview creates for the package. A bitmap stored
        // here is therefore returned by loadPackagePreview on the next bind, and the file path is
        // skipped from then on.
        Bitmap[] array = (Bitmap[]) this.previewCache.get(packageName);
        if (array == null) {
            array = new Bitmap[1];
            this.previewCache.put(packageName, array);
        }
        bitmap = array[0];
        if (bitmap == null) {
            array[0] = EditInfoActivity.decodeScaledBitmap(360, 640, path);
            bitmap = array[0];
            if (bitmap == null) {
                try {
                    new File(path).delete();
                } catch (Exception e) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Returns the cached slot for the package, or resolves a preview and caches it. On the first
     * lookup it opens the package's context with flag 2 (Context.CONTEXT_IGNORE_SECURITY); if the
     * package is not installed, it uses this adapter's context instead.
     */
    public final Bitmap loadPackagePreview(String packageName) {
        Bitmap bitmap = null;
        Bitmap[] array = (Bitmap[]) this.previewCache.get(packageName);
        Context context = this.context;
        if (array == null) {
            // A released adapter, whose items are null, returns null before any context is
            // created.
            if (items == null) {
                return null;
            }
            try {
                context = this.context.createPackageContext(packageName, 2);
            } catch (PackageManager.NameNotFoundException e) {
                context = this.context;
            }
            if (context == null) {
                return null;
            }
            array = new Bitmap[1];
            this.previewCache.put(packageName, array);
        }
        bitmap = array[0];
        if (bitmap == null) {
            Resources resources = context.getResources();
            int previewResId;
            // Exact names and then suffixes are tested in order, and the first match wins. Each
            // match decodes a drawable bundled with this app, looked up under this app's package
            // name, at 360 by 640. Several names share a drawable, such as .colortheme and
            // .wallpaper_adapter.
            if (packageName.equals("com.oro.launcher.Native")) {
                previewResId = resources.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if (packageName.equals("native")) {
                previewResId = resources.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if (packageName.endsWith(".androidL")) {
                previewResId = resources.getIdentifier("theme_preview_android_n", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if (packageName.endsWith(".colortheme")) {
                previewResId = resources.getIdentifier("theme_preview_color", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if (packageName.endsWith(".s8")) {
                previewResId = resources.getIdentifier("theme_preview_s8", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if (packageName.endsWith(".unity")) {
                previewResId = resources.getIdentifier("theme_preview_s8_unity", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if (packageName.endsWith(".cube_3d")) {
                previewResId = resources.getIdentifier("theme_preview_android_cube_3d", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if (packageName.endsWith(".wallpaper_adapter")) {
                previewResId = resources.getIdentifier("theme_preview_color", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if (packageName.endsWith(".ios")) {
                previewResId = resources.getIdentifier("theme_preview_ios", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if ("com.welrovan.theme.Nature love".equals(packageName)) {
                previewResId = resources.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if ("com.welrovan.theme.Neon love".equals(packageName)) {
                previewResId = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if ("com.welrovan.theme.Pink love".equals(packageName)) {
                previewResId = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if ("com.welrovan.theme.Purple jigsaw".equals(packageName)) {
                previewResId = resources.getIdentifier("wallpaper_internal_thumbnail_5_360", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if ("com.welrovan.theme.Black & purple gradient".equals(packageName)) {
                previewResId = resources.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if ("com.welrovan.theme.Black & color".equals(packageName)) {
                previewResId = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if ("com.welrovan.theme.Black & white".equals(packageName)) {
                previewResId = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else if ("com.welrovan.theme.Neon Dark".equals(packageName)) {
                previewResId = resources.getIdentifier("wallpaper_internal_thumbnail_6_360", "drawable", this.context.getPackageName());
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            } else {
                // Look up the preview drawable inside the theme package itself
                previewResId = 0;
                resources = context.getResources();
                // A theme can name its preview through a string resource called theme_preview1.
                // The string's value is then looked up as a drawable name in the theme package.
                int res = resources.getIdentifier(previewFileNames[0], "string", context.getPackageName());
                if (res > 0) {
                    previewResId = resources.getIdentifier(resources.getString(res), "drawable", context.getPackageName());
                }
                // Without that string, or when it names no drawable, the candidate names are tried
                // in array order and the first drawable found wins. If none is found,
                // getIdentifier has returned 0 on each try, so 0 is passed to the decoder.
                if (previewResId == 0) {
                    for (String name : previewFileNames) {
                        previewResId = resources.getIdentifier(name, "drawable", context.getPackageName());
                        if (previewResId > 0) {
                            break;
                        }
                    }
                }
                bitmap = AdIdHelper.decodeResource(resources, previewResId, 360, 640);
            }
            // The slot is written even when the result is null. A null slot lets loadCachedPreview
            // fill it later with a decoded local file.
            array[0] = bitmap;
        }
        return bitmap;
    }

    /**
     * Recycles each item and empties the list, then drops the context and inflater. The three
     * caches keep their bitmaps and colors.
     */
    public final void release() {
        context = null;
        inflater = null;
        for (ThemeItem themeListInfo : items) {
            themeListInfo.recycle();
        }
        items.clear();
        items = null;
    }

    /**
     * Shows the local preview file, or a placeholder when the file cannot be decoded, and in that
     * case deletes the file. An OutOfMemoryError during decoding is caught, a GC is requested and
     * the placeholder is shown, so one large image does not end the list.
     */
    public final void loadIntoView(ImageView imageView, ThemeItem themeListInfo, int position) {
        try {
            Bitmap bitmapCache = loadCachedPreview(position, themeListInfo.previewPath);
            if (bitmapCache != null) {
                imageView.setImageDrawable(new BitmapDrawable(bitmapCache));
            } else {
                imageView.setImageDrawable(new PlaceholderDrawable(context));
                String imagePath = themeListInfo.previewPath;
                try {
                    new File(imagePath).delete();
                } catch (Exception e) {
                }
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        }
    }

    @Override
    public int getCount() {
        // Returns 0 after release, when items is null.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the row's place in the list, not the theme.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused as it is; a new row is inflated only when none is
        // supplied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.theme_list_themeonline_item, parent, false);
        }
        ThemeItem themeListInfo = items.get(position);
        TextView themeName = (TextView) convertView.findViewById(R.id.theme_name);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);
        ImageView applyIconView = (ImageView) convertView.findViewById(R.id.apply_icon);
        // A reused row may still have a Glide load running for the previous theme; clearing it
        // stops that image from landing in this row later.
        Glide.with(this.context).clear(imageView);

        HashMap cmap = this.colorCache;
        HashMap imap = this.iconCache;
        try {
            // Sources are tried in this order: the cached or resource preview, then the local file
            // unless ignoreLocalPreview is set, then the remote cover URL, then the installed app
            // icon.
            Bitmap b2 = loadPackagePreview(themeListInfo.packageName);
            if (b2 != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(b2);
            } else {
                Bitmap b;
                if (FileUtils2.exists(themeListInfo.previewPath) && !themeListInfo.ignoreLocalPreview) {
                    loadIntoView(imageView, themeListInfo, position);
                } else if (themeListInfo.coverUrl != null) {
                    Glide.with(this.context).load(themeListInfo.coverUrl).placeholder(new PlaceholderDrawable(context)).into(imageView);
                } else {
                    int placeholderColor;
                    // Only successful icon lookups are cached, so a package that yields no icon is
                    // queried again on each bind.
                    b = (Bitmap) imap.get(themeListInfo.packageName);
                    if (b == null && this.packageManager != null) {
                        try {
                            PackageInfo pi = this.packageManager.getPackageInfo(themeListInfo.packageName, 0);
                            if (pi != null) {
                                ApplicationInfo ai = pi.applicationInfo;
                                if (ai != null) {
                                    Drawable loadIcon = ai.loadIcon(this.packageManager);
                                    if (loadIcon != null) {
                                        // On API 26 and later an adaptive icon gives only its
                                        // foreground layer. If a drawable is not bitmap-backed,
                                        // the cast throws ClassCastException, which the catch just
                                        // below absorbs, leaving b null and the placeholder shown.
                                        if (Build.VERSION.SDK_INT >= 26 && loadIcon instanceof AdaptiveIconDrawable) {
                                            b = ((BitmapDrawable) ((AdaptiveIconDrawable) loadIcon).getForeground()).getBitmap();
                                        } else {
                                            b = ((BitmapDrawable) loadIcon).getBitmap();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    if (b != null) {
                        Integer cachedColor = (Integer) cmap.get(themeListInfo.packageName);
                        if (cachedColor == null) {
                            // The index is the position modulo 3; for example, position 4 gives
                            // index 1 (4 % 3). The chosen color is then cached under the package
                            // name.
                            placeholderColor = this.placeholderColors[position % 3];
                            cmap.put(themeListInfo.packageName, placeholderColor);
                        } else {
                            placeholderColor = cachedColor;
                        }
                        // A mutated background drawable is set before it is tinted, so the color
                        // change does not leak to other views that share the same drawable state.
                        imageView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.rect_color_bg).mutate());
                        ((GradientDrawable) imageView.getBackground()).setColor(placeholderColor);
                        imageView.setImageBitmap(b);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        imap.put(themeListInfo.packageName, b);
                    } else {
                        imageView.setImageDrawable(new PlaceholderDrawable(this.context));
                    }
                }
            }
        } catch (OutOfMemoryError e2) {
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(this.context));
        } catch (Exception e3) {
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        }
        themeName.setText(themeListInfo.name);
        // A tag of 1 shows the new badge, 2 shows the hot badge, and any other value hides both.
        // Both views are set on every bind, so a reused row drops the previous theme's badge.
        int badgeType = themeListInfo.newHotTag;
        View newView1 = (View) convertView.findViewById(R.id.new_icon);
        View hot_view = (View) convertView.findViewById(R.id.hot_icon);
        switch (badgeType) {
            case 1:
                newView1.setVisibility(View.VISIBLE);
                hot_view.setVisibility(View.GONE);
                break;
            case 2:
                newView1.setVisibility(View.GONE);
                hot_view.setVisibility(View.VISIBLE);
                break;
            default:
                newView1.setVisibility(View.GONE);
                hot_view.setVisibility(View.GONE);
                break;
        }
        // The package name becomes the row's tag, so code holding only the view can tell which
        // theme it shows.
        convertView.setTag(themeListInfo.packageName);
        // The apply icon is hidden when isApplied is false, so a reused row does not keep the
        // previous theme's mark.
        if (themeListInfo.isApplied) {
            applyIconView.setVisibility(View.VISIBLE);
            applyIconView.setImageResource(R.drawable.theme_apply_icon);
        } else {
            applyIconView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
