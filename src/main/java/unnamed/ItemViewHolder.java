/*
 * RecyclerView holder for a list row with an icon, title, subtitle, badge and arrow. The
 * constructor binds no views, so every field stays null until something else assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout badgeContainer;
    public ImageView badgeIcon;
    public ImageView arrowIcon;
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
