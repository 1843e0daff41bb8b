/*
 * Recycler view holder that looks up its icon and title views once, at construction, and keeps the
 * adapter that created it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final IconPreviewAdapter owner;
    public final TextView title;

    public PreviewViewHolder(IconPreviewAdapter adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
        this.icon = (ImageView) itemView.findViewById(R.id.preview_icon);
        this.title = (TextView) itemView.findViewById(R.id.preview_title);
    }
}
