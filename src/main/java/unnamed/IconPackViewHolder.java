/*
 * Recycler view holder that keeps the owning icon pack adapter and the row's name text view, found
 * once by its id when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

public final class IconPackViewHolder extends RecyclerView.ViewHolder {

    public final IconPackAdapter iconPack;
    public final TextView nameView;

    public IconPackViewHolder(IconPackAdapter adapter, View view) {
        super(view);
        this.iconPack = adapter;
        this.nameView = (TextView) view.findViewById(R.id.tv_iconpack_name);
    }
}
