/*
 * Holds one app row's icon, checked overlay, badge and title views; the constructor assigns none
 * of them, so they stay null until set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView appIcon;
    public View checkedOverlay;
    public ImageView badgeIcon;
    public TextView titleText;

    public AppItemViewHolder(View view) {
        super(view);
    }
}
