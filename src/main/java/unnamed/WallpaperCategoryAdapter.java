package unnamed;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.tortadex.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

public final class WallpaperCategoryAdapter extends RecyclerView.Adapter {
    // Class fields
    public final WallpaperEachCategoryActivity activity;
    public List items;
    public final int itemSize;
    public LayoutInflater inflater;
    public final GridLayoutManager layoutManager;
    public final GridSpacingDecoration itemDecoration;

    public WallpaperCategoryAdapter(WallpaperEachCategoryActivity wallpaperEachCategoryActivity, ArrayList arrayList) {
        this.activity = wallpaperEachCategoryActivity;
        this.items = arrayList;
        int integer = wallpaperEachCategoryActivity.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        this.layoutManager = new GridLayoutManager(integer);
        this.inflater = LayoutInflater.from(this.activity);
        int dimension = (int) this.activity.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        DisplayMetrics displayMetrics = wallpaperEachCategoryActivity.getResources().getDisplayMetrics();
        // Uses the shorter screen side so cells keep the same size in either orientation. For
        // example, with a 1080 px width, 24 px padding and 3 columns: (1080 - 72) / 3 = 336 px.
        this.itemSize = (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - (dimension * 3)) / integer;
        // Spacing between cells is half the edge padding.
        this.itemDecoration = new GridSpacingDecoration(integer, dimension, dimension >> 1);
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
        View inflate = this.inflater.inflate(R.layout.wallpaper_each_categroy_item, viewGroup, false);
        WallpaperViewHolder3 wallpaperViewHolder3 = new WallpaperViewHolder3(inflate);
        wallpaperViewHolder3.wallpaperImage = (RoundImageView) inflate.findViewById(R.id.wallpaperitem);
        ImageView primeIcon = (ImageView) inflate.findViewById(R.id.prime_icon);
        return wallpaperViewHolder3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WallpaperViewHolder3 wallpaperViewHolder3 = (WallpaperViewHolder3) viewHolder;
        View view = wallpaperViewHolder3.k;
        RoundImageView roundImageView = wallpaperViewHolder3.wallpaperImage;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each cell is forced square at the precomputed size.
        if (layoutParams != null) {
            layoutParams.width = this.itemSize;
            layoutParams.height = this.itemSize;
        }
        IconItem iconItem = (IconItem) this.items.get(i);
        ((ImageRequestBuilder) com.bumptech.glide.a.h(this.activity).q(iconItem.thumbnailUrl).s(new PlaceholderDrawable(roundImageView))).K(roundImageView);
        // The item is stored both as the view's tag and in the click listener.
        view.setTag(iconItem);
        view.setOnClickListener(new ItemClickListener(this, 3, iconItem));
    }
}
