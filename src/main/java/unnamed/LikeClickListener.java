package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.ThemeLoader;

import launcher.novel.launcher.app.v2.R;

/**
 * Like button of a store tile; each tap likes or unlikes. Kind 0: a theme of the detail screen's
 * recommendations (ThemeDetailAdapter, ThemeItem, tile binding); kind 1: a theme of the theme feed
 * or the search results (their Context, ThemeItem, tile binding); kind 2: a theme of the latest grid (ThemeAdapter,
 * ThemeItem, tile binding); kind 3: a wallpaper of the search results
 * (WallpaperItem, WallpaperFeedItemBinding, WallpaperFeedAdapter). A theme's like and its count are
 * kept under its name and the vote goes to the vote server; a wallpaper's like is kept under its id.
 */
public final class LikeClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final Object binding;
    public final int kind;

    public LikeClickListener(Object owner, Object item, Object binding, int kind) {
        this.owner = owner;
        this.item = item;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 is handled as a wallpaper.
        switch (kind) {
            case 0:
                toggleTheme(((ThemeDetailAdapter) owner).context, (ThemeItem) item,
                        (ThemeLatestViewItemBinding) binding);
                return;
            case 1:
                toggleTheme((Context) owner, (ThemeItem) item,
                        (ThemeLatestViewItemBinding) binding);
                return;
            case 2:
                toggleTheme(((ThemeAdapter) owner).activity, (ThemeItem) item,
                        (ThemeLatestViewItemBinding) binding);
                return;
            default:
                // Here the roles shift: owner holds the wallpaper and item holds its binding.
                IconItem wallpaper = (IconItem) owner;
                WallpaperFeedItemViewBinding wallpaperBinding = (WallpaperFeedItemViewBinding) item;
                Context context = view.getContext();
                wallpaper.liked = !wallpaper.liked;
                // The count moves with the flag. For example, 41 becomes 42 on a like and drops
                // back to 41 on an unlike.
                wallpaper.likeCount += wallpaper.liked ? 1 : -1;
                // A wallpaper's like is stored under its name.
                WallpaperUtils.setLiked(context, wallpaper.name, wallpaper.liked);
                wallpaperBinding.loveButton.setImageResource(wallpaper.liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
                wallpaperBinding.likeCount.setText(String.valueOf(wallpaper.likeCount));
        }
    }

    /** Likes or unlikes a theme: saves the flag and the count, votes and updates the tile. */
    public static void toggleTheme(Context context, ThemeItem theme, ThemeLatestViewItemBinding tile) {
        int likeNum = ThemeLoader.getLikeNum(context, theme.likeCount, theme.name);
        // The new state is the opposite of the stored flag, not of theme.liked.
        boolean liked = !ThemeLoader.isLiked(context, theme.name);
        if (liked) {
            // For example, a stored count of 10 becomes 11 on a like and 9 on an unlike.
            likeNum++;
            ThemeLoader.voteUp(context, theme);
        } else {
            likeNum--;
            ThemeLoader.voteDown(context, theme);
        }
        // The count and the flag are saved before the tile changes. The tile then shows the saved
        // count.
        ThemeLoader.setLikeNum(context, likeNum, theme.name);
        ThemeLoader.setLiked(context, theme.name, liked);
        theme.liked = liked;
        ImageView loveIcon = tile.loveIcon;
        // The selected state and the heart image both follow the new flag.
        loveIcon.setSelected(liked);
        loveIcon.setImageResource(liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        TextView countText = tile.likeCountText;
        countText.setText(String.valueOf(likeNum));
    }
}
