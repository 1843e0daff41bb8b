package unnamed;

import android.content.Intent;
import android.view.View;

import com.tortadex.wallpaper.WallpaperListActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/** "View all" of the most liked row: opens the whole list of them. */
public final class ViewAllClickListener implements View.OnClickListener {
    public final WallpaperListAdapter adapter;
    public final int position;

    public ViewAllClickListener(WallpaperListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is made, so the payload must still be the same
        // list of WallpaperListEntry at click time.
        ArrayList wallpapers = ((WallpaperListEntry) ((ArrayList) adapter.dataHolder.payload).get(position)).wallpapers;
        // An entry without wallpapers opens nothing.
        if (wallpapers == null) {
            return;
        }
        Intent intent = new Intent(view.getContext(), WallpaperListActivity.class);
        intent.putExtra("extra_title", view.getContext().getString(R.string.live_wallpaper_top_like));
        // The items are passed as parcelables, so each one must be Parcelable.
        intent.putParcelableArrayListExtra("extra_wallpaper_items", wallpapers);
        view.getContext().startActivity(intent);
    }
}
