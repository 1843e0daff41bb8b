/*
 * Holds the views of one recycler item; the four view fields are not set by the constructor and
 * stay null until assigned elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ImageView badgeView;
    public View container;
    public ImageView iconView;
    public TextView titleView;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }
}
