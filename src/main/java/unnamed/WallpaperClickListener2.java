package unnamed;

import android.view.View;

import com.tortadex.wallpaper.WallpaperItem;

/**
 * The like button of a live wallpaper tile: likes or unlikes the wallpaper on this device, keeps
 * it in or out of the favourites, and shows the new count.
 */
public final class WallpaperClickListener2 implements View.OnClickListener {
    public final WallpaperListAdapter adapter;
    public final WallpaperViewHolder2 holder;
    public final WallpaperItem item;
    public final int position;

    public WallpaperClickListener2(WallpaperListAdapter adapter, WallpaperViewHolder2 holder, WallpaperItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The new state is the opposite of the stored one, keyed by the wallpaper's name.
        boolean liked = !PrefsHelper.isLiked(view.getContext(), item.name);
        PrefsHelper.getPrefs(view.getContext()).edit().putBoolean("pref_liked_wallpaper_" + item.name, liked).apply();
        if (liked) {
            LiveEffectUtils.saveFavoriteWallpaper(view.getContext(), item);
        } else {
            LiveEffectUtils.removeFavoriteWallpaper(view.getContext(), item);
        }
        // This device's like is added to the catalog count only for display; item.likes is not
        // changed here.
        holder.likesNumberView.setText(String.valueOf(liked ? item.likes + 1 : item.likes));
        holder.likeContainer.setSelected(liked);
    }
}
