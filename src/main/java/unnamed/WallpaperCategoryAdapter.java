package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.tortadex.views.RoundImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

/**
 * The grids of the wallpaper store's categories, in two roles. Built with the
 * WallpaperEachCategoryActivity and its wallpapers, it lists the wallpapers of one category, each
 * opening its detail screen. Built with a plain activity (the Categories tab,
 * WallpaperCategoryView), it lists one tile per category of the catalog, showing the category's
 * first wallpaper and name and opening that category's list.
 */
public final class WallpaperCategoryAdapter extends RecyclerView.Adapter {
    // Class fields
    public WallpaperEachCategoryActivity activity;
    /** The activity the grid is shown in (in both roles). */
    public final Activity host;
    /** Whether this lists the category tiles. */
    public final boolean categoryMode;
    public List items;
    public final int itemSize;
    public LayoutInflater inflater;
    public final GridLayoutManager layoutManager;
    public final GridSpacingItemDecoration itemDecoration;

    public WallpaperCategoryAdapter(WallpaperEachCategoryActivity wallpaperEachCategoryActivity, ArrayList arrayList) {
        this((Activity) wallpaperEachCategoryActivity, arrayList, false);
        this.activity = wallpaperEachCategoryActivity;
    }

    public WallpaperCategoryAdapter(Activity activity) {
        this(activity, categoryCovers(), true);
    }

    private WallpaperCategoryAdapter(Activity wallpaperEachCategoryActivity, List arrayList, boolean categoryMode) {
        this.host = wallpaperEachCategoryActivity;
        this.categoryMode = categoryMode;
        this.items = arrayList;
        int integer = wallpaperEachCategoryActivity.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        this.layoutManager = new GridLayoutManager(wallpaperEachCategoryActivity, integer);
        this.inflater = LayoutInflater.from(this.host);
        int dimension = (int) this.host.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        DisplayMetrics displayMetrics = wallpaperEachCategoryActivity.getResources().getDisplayMetrics();
        // Uses the shorter screen side so cells keep the same size in either orientation. For
        // example, with a 1080 px width, 24 px padding and 3 columns: (1080 - 72) / 3 = 336 px.
        this.itemSize = (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - (dimension * 3)) / integer;
        // Spacing between cells is half the edge padding.
        this.itemDecoration = new GridSpacingItemDecoration(integer, dimension);
    }

    /**
     * One wallpaper for each category of the catalog, in catalog order: the first one of that
     * category, which the tile shows.
     */
    public static ArrayList categoryCovers() {
        LinkedHashMap covers = new LinkedHashMap();
        String config = WallpaperUtils.readConfig();
        if (!TextUtils.isEmpty(config)) {
            for (Object entry : WallpaperUtils.parseWallpapers(config)) {
                IconItem item = (IconItem) entry;
                if (!TextUtils.isEmpty(item.category) && !covers.containsKey(item.category.toLowerCase())) {
                    covers.put(item.category.toLowerCase(), item);
                }
            }
        }
        return new ArrayList(covers.values());
    }

    /** Opens the list of the wallpapers of one category. */
    public static void openCategory(Context context, String category) {
        Intent intent = new Intent(context, WallpaperEachCategoryActivity.class);
        intent.putExtra("wallpaper_data", category);
        context.startActivity(intent);
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list shows as empty.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(this.categoryMode ? R.layout.wallpaper_category_item : R.layout.wallpaper_each_categroy_item, viewGroup, false);
        WallpaperViewHolder3 wallpaperViewHolder3 = new WallpaperViewHolder3(inflate);
        wallpaperViewHolder3.wallpaperImage = (RoundImageView) inflate.findViewById(R.id.wallpaperitem);
        ImageView primeIcon = (ImageView) inflate.findViewById(R.id.prime_icon);
        return wallpaperViewHolder3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WallpaperViewHolder3 wallpaperViewHolder3 = (WallpaperViewHolder3) viewHolder;
        View view = wallpaperViewHolder3.itemView;
        RoundImageView roundImageView = wallpaperViewHolder3.wallpaperImage;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each cell is forced square at the precomputed size.
        if (layoutParams != null) {
            layoutParams.width = this.itemSize;
            layoutParams.height = this.itemSize;
        }
        IconItem iconItem = (IconItem) this.items.get(i);
        Glide.with(this.host).load(iconItem.previewUrl).placeholder(new PlaceholderDrawable(roundImageView)).into(roundImageView);
        // The item is stored both as the view's tag and in the click listener.
        view.setTag(iconItem);
        if (this.categoryMode) {
            ((TextView) view.findViewById(R.id.wallpaper_category_name)).setText(iconItem.category);
            view.setOnClickListener(new ItemClickListener(this, 4, iconItem.category));
            return;
        }
        view.setOnClickListener(new ItemClickListener(this, 3, iconItem));
    }
}
