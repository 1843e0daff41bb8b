/*
 * Tells a grid how many columns each feed position spans, reading the feed view's wallpaper list
 * afresh on every call.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.view.WallpaperFeedView;

public final class FeedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperFeedView feedView;

    public FeedSpanSizeLookup(WallpaperFeedView wallpaperFeedView) {
        this.feedView = wallpaperFeedView;
    }

    // The item right after the last wallpaper spans two columns.
    @Override
    public final int getSpanSize(int position) {
        // Every other position takes one span, so a list change applies on the next layout.
        return position == this.feedView.wallpaperList.size() ? 2 : 1;
    }
}
