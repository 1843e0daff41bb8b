/*
 * Binds ThemeItem entries into grid cells that are each half the screen width, and opens a theme
 * preview when a preview image is clicked. onCreateViewHolder inflates a cell and finds its image,
 * name and applied badge. onBindViewHolder sizes the cell and then picks an image. For a local
 * item it uses a preview decoded from the adapter's resources or, failing that, the installed
 * app's icon on a per-package random color. A preview file on disk or a remote URL loaded through
 * Glide then replaces that image. Three HashMaps keyed by package name keep decoded bitmaps, icons
 * and colors across rebinds. Clicks are resolved back to list positions through the ImageView tag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.store.ThemePreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import launcher.novel.launcher.app.editIcon.EditInfoActivity;
import launcher.novel.launcher.app.v2.R;

public class ThemePreviewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Drawable names that getPreviewResourceId tries in this order after the string-resource
     * lookup fails.
     */
    public static final String[] PREVIEW_NAMES = {"theme_preview1", "theme_preview", "preview1", "themepreview"};

    /**
     * Maps a package name to the Integer background color chosen for its icon fallback.
     */
    public final HashMap colorByPackage;
    /**
     * Maps a package name to the app-icon bitmap already used as its fallback.
     */
    public final HashMap fallbackBitmaps;
    public final PackageManager packageManager;
    /**
     * Maps a package name to a one-element Bitmap array. The array is stored before decoding, so a
     * null slot means no decode has succeeded yet and the next call tries again.
     */
    public final HashMap previewCache;
    public Context context;
    public List items;
    public ThemeItem selectedItem;
    public final int itemPadding;
    public final GridSpacingItemDecoration itemDecoration;
    public LayoutInflater inflater;
    /**
     * Set with selectedItem when an item marked as applied is bound, and never reset for other
     * items, so it holds the last applied item bound; -1 until then.
     */
    public int selectedPosition = -1;
    /**
     * Four ARGB colors stored as signed ints; Math.random() * 4 truncates to an index from 0 to 3.
     */
    public final Integer[] PLACEHOLDER_COLORS = {-9122305, -1379187, -80821, -1399809};

    public ThemePreviewAdapter(Context ctx, List list) {
        context = ctx;
        previewCache = new HashMap();
        fallbackBitmaps = new HashMap();
        colorByPackage = new HashMap();
        packageManager = ctx.getPackageManager();
        items = list;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemPadding = context.getResources().getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end);
        itemDecoration = new GridSpacingItemDecoration(2, itemPadding);
    }

    @Override
    public final int getItemCount() {
        List items;
        // A null list reports zero items instead of throwing.
        if ((items = this.items) != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeItem item;
        float density;
        int width;
        ConstraintLayout.LayoutParams LayoutParams;
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        item = (ThemeItem) items.get(position);

        ImageView imageView = viewHolder.previewImage;
        // Clearing any pending Glide request first stops a recycled view from receiving the image
        // requested for its previous position.
        Glide.with(context).clear(imageView);
        View view = viewHolder.itemView;
        if(imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            LayoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // Items with preview URLs get a taller 19.5:9 ratio, others 16:9; the "W," prefix
            // makes ConstraintLayout compute the width from the height.
            if(CollectionUtils.isNotEmpty(item.previewUrls)){
                LayoutParams.dimensionRatio = "W,19.5:9";
            }else {
                LayoutParams.dimensionRatio = "W,16:9";
            }
            imageView.setLayoutParams(LayoutParams);
        }
        // This holds the screen width in pixels from the system display metrics. With 1080 px and
        // itemPadding 24, each cell is (1080 - 24) / 2 = 528 px wide.
        density = Resources.getSystem().getDisplayMetrics().widthPixels;
        width = ((int) (1.0f * density) - itemPadding) / 2;
        view.getLayoutParams().width = width;

        Integer color;
        try {
            // The background is reset because a recycled view may still carry the colored
            // background from an icon fallback.
            imageView.setBackgroundDrawable((Drawable) null);
            ArrayList previewUrls = item.previewUrls;
            // Remote items skip the resource and icon branches and rely only on the URL path
            // below.
            if (!item.remote) {
                Bitmap bitmap = loadPreviewBitmap(item.packageName);
                if (bitmap != null) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(bitmap);
                } else {
                    // fall back to the installed theme's app icon on a colored background
                    Bitmap bitmap2 = (Bitmap) fallbackBitmaps.get(item.packageName);
                    // The icon is looked up only on a cache miss. Any exception is swallowed,
                    // including a ClassCastException when the icon is not a BitmapDrawable, and
                    // leads to the placeholder.
                    if (bitmap2 == null && packageManager != null) {
                        try {
                            PackageItemInfo appInfo = packageManager.getPackageInfo(item.packageName, 0).applicationInfo;
                            if (appInfo != null) {
                                Drawable appIcon = appInfo.loadIcon(packageManager);
                                if (appIcon != null) {
                                    bitmap2 = ((BitmapDrawable) appIcon).getBitmap();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                    if (bitmap2 == null) {
                        imageView.setImageDrawable(new PlaceholderDrawable(context));
                    } else {
                        color = (Integer) colorByPackage.get(item.packageName);
                        if (color == null) {
                            // The color is chosen once per package and stored, so a theme keeps
                            // the same color on every rebind.
                            color = PLACEHOLDER_COLORS[((int) (Math.random() * 4.0d))];
                            colorByPackage.put(item.packageName, color);
                        }
                        // mutate() gives this view its own drawable state, so setColor does not
                        // recolor other users of the same resource.
                        imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rect_color_bg).mutate());
                        ((GradientDrawable) imageView.getBackground()).setColor(color.intValue());
                        imageView.setImageBitmap(bitmap2);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        fallbackBitmaps.put(item.packageName, bitmap2);
                    }
                }
            }
            // The first preview URL takes precedence over coverUrl.
            String value;
            if (CollectionUtils.isNotEmpty(previewUrls)) {
                value = (String) previewUrls.get(0);
            } else {
                value = item.coverUrl;
            }
            // A preview file on disk wins over the URL, and either one replaces the image set
            // above. When neither applies, the earlier bitmap, icon or placeholder stays.
            if (FileUtils2.exists(item.previewPath) && !item.remote) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                setupPreviewImage(imageView, item, position);
            } else if (value != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(value).placeholder(new PlaceholderDrawable(context)).priority(Priority.HIGH).into(imageView);
            }
        } catch (OutOfMemoryError e3) {
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        } catch (Exception e2) {
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        }
        // onClick reads this ThemeItem tag to find the item that was clicked.
        imageView.setTag(item);
        imageView.setOnClickListener(this);
        viewHolder.nameText.setText(item.name);
        view.setTag(item.packageName);
        if (item.isApplied) {
            viewHolder.appliedBadge.setVisibility(View.VISIBLE);
            selectedPosition = position;
            selectedItem = item;
        } else {
            viewHolder.appliedBadge.setVisibility(View.GONE);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mine_theme_view_item, parent, false);

        ThemeViewHolder themeViewHolder = new ThemeViewHolder(view);
        themeViewHolder.previewImage = (ImageView) view.findViewById(R.id.mine_theme_pic);
        themeViewHolder.nameText = (TextView) view.findViewById(R.id.mine_theme_name);
        themeViewHolder.appliedBadge = (RelativeLayout) view.findViewById(R.id.ic_mine_apply);
        return themeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        if (!(tag instanceof ThemeItem)) {
            return;
        }
        ThemeItem item = (ThemeItem) tag;
        // indexOf relies on ThemeItem equality; a tag whose item is no longer in the list is
        // ignored.
        int indexOf = items.indexOf(item);
        if (indexOf >= 0) {
            onItemSelected(item, indexOf);
        }
    }


    /**
     * Keys the cache by the package of the item at this position, not by filePath, so it shares a
     * slot with loadPreviewBitmap. If that method already filled the slot during the same bind,
     * its bitmap is returned and the file is not decoded.
     */
    public final Bitmap loadCachedBitmap(int position, String filePath) {
        ThemeItem item = (ThemeItem) items.get(position);
        Bitmap[] bitmaps = (Bitmap[]) previewCache.get(item.packageName);
        if (bitmaps == null) {
            bitmaps = new Bitmap[1];
            previewCache.put(item.packageName, bitmaps);
        }
        if (bitmaps[0] == null) {
            // A failed decode deletes the file and leaves the slot null.
            Bitmap bitmap3 = EditInfoActivity.decodeScaledBitmap(360, 640, filePath);
            bitmaps[0] = bitmap3;
            if (bitmap3 == null) {
                try {
                    new File(filePath).delete();
                } catch (Exception e) {
                }
            }
        }
        return bitmaps[0];
    }

    public final Bitmap loadPreviewBitmap(String packageName) {
        Context pCtx = context;
        Bitmap[] bitmapArray = (Bitmap[]) previewCache.get(packageName);
        if (bitmapArray == null) {
            // A null list returns before any cache entry is created.
            if (items == null) {
                return null;
            }
            try {
                // Flag 2 is Context.CONTEXT_IGNORE_SECURITY; a package that is not installed falls
                // back to the adapter's own context.
                pCtx = context.createPackageContext(packageName, 2);
            } catch (PackageManager.NameNotFoundException pme) {
                pCtx = context;
            }
            if (pCtx == null) {
                return null;
            }
            bitmapArray = new Bitmap[1];
            previewCache.put(packageName, bitmapArray);
        }
        // This pCtx is only set when the cache entry is created. On later calls it is still the
        // adapter's own context. The id comes from the adapter's own resources, so those are decoded.
        if (bitmapArray[0] == null) {
            // If getPreviewResourceId finds nothing it returns 0, and that id is still passed to
            // decodeResource.
            bitmapArray[0] = AdIdHelper.decodeResource(context.getResources(), getPreviewResourceId(packageName), 360, 640);
        }
        return bitmapArray[0];
    }


    /**
     * Only startThemePreview has an effect here; the cachedPreviews read is not used.
     */
    public void onItemSelected(ThemeItem item, int position) {
        ArrayList arrayList = ThemePreviewActivity.cachedPreviews;
        BootStateHelper.startThemePreview(context, item);
    }


    public final void setupPreviewImage(ImageView imageView, ThemeItem item, int position) {
        try {
            // A null bitmap shows the placeholder and deletes the preview file; loadCachedBitmap
            // may already have deleted it.
            Bitmap bitmap = loadCachedBitmap(position, item.previewPath);
            if (bitmap != null) {
                imageView.setImageDrawable(new BitmapDrawable(bitmap));
                return;
            }
            imageView.setImageDrawable(new PlaceholderDrawable(context));
            try {
                new File(item.previewPath).delete();
            } catch (Exception e) {
            }
        } catch (OutOfMemoryError e2) {
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        }
    }


    /**
     * Maps a package name to a drawable id in the adapter's own package. Exact names and then
     * suffixes are checked in order, so "x.ios" gives theme_preview_ios. Next comes the drawable
     * named by the string resource theme_preview1, then each PREVIEW_NAMES entry; getIdentifier
     * returns 0 when nothing matches.
     */
    public int getPreviewResourceId(String packageName) {
            if (packageName.equals("com.oro.launcher.Native")) {
                return context.getResources().getIdentifier("theme_preview_native", "drawable", context.getPackageName());
            }
            if (packageName.equals("native")) {
                return context.getResources().getIdentifier("theme_preview_native", "drawable", context.getPackageName());
            }
            if (packageName.endsWith(".androidL")) {
                return context.getResources().getIdentifier("theme_preview_android_n", "drawable", context.getPackageName());
            }
            if (packageName.endsWith(".colortheme")) {
                return context.getResources().getIdentifier("theme_preview_color", "drawable", context.getPackageName());
            }
            if (packageName.endsWith(".s8")) {
                return context.getResources().getIdentifier("theme_preview_s8", "drawable", context.getPackageName());
            }
            if (packageName.endsWith(".unity")) {
                return context.getResources().getIdentifier("theme_preview_s8_unity", "drawable", context.getPackageName());
            }
            if (packageName.endsWith(".ios")) {
                return context.getResources().getIdentifier("theme_preview_ios", "drawable", context.getPackageName());
            }
            Resources nres = context.getResources();
            int strId = nres.getIdentifier("theme_preview1", "string", context.getPackageName());
            int resId = 0;
            if (strId > 0) {
                String fname = nres.getString(strId);
                resId = nres.getIdentifier(fname, "drawable", context.getPackageName());
            }
            if (resId != 0) {
                return resId;
            }
            // The bound 4 equals the length of PREVIEW_NAMES.
            for (int i = 0; i < 4; i += 1) {
                resId = nres.getIdentifier(PREVIEW_NAMES[i], "drawable", context.getPackageName());
                if (resId > 0) {
                    return resId;
                }
            }
            return resId;
    }
}
