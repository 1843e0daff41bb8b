package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * The pages of the title bar pager of the wallpaper detail screen, one per wallpaper: its name
 * and the button that opens the set-wallpaper screen for it. The pager follows the other views
 * and takes no swipes of its own.
 */
public final class WpDetailHeaderScreenPreviewAdapter extends RecyclerView.Adapter<WpDetailHeaderScreenPreviewAdapter.ScreenHolder> {
    public WallpaperDetailPagerActivity activity;
    public final ArrayList beans;

    public WpDetailHeaderScreenPreviewAdapter(WallpaperDetailPagerActivity activity, ArrayList beans) {
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    public final int getItemCount() {
        return beans.size();
    }

    @Override
    public final ScreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so it gets layout params, but not attached; RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_detail_screen_item, parent, false);
        return new ScreenHolder(view);
    }

    @Override
    public final void onBindViewHolder(ScreenHolder holder, int position) {
        final IconItem item = (IconItem) beans.get(position);
        holder.name.setText(item.name);
        // Set on every bind, so a recycled holder opens the wallpaper it shows now rather than the
        // one it was first bound to.
        holder.setButton.setOnClickListener(v -> WpDetailHeaderPreviewAdapter.openSetScreen(activity, item));
    }

    /** Holds one page: the name and the set button. */
    public static final class ScreenHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView setButton;

        /**
         * The views are looked up once per holder, not on each bind.
         */
        public ScreenHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.wallpaper_name);
            this.setButton = itemView.findViewById(R.id.set_button);
        }
    }
}
