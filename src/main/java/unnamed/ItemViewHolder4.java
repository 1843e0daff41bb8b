package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one list row's views; the fields start null and are set by whoever inflates the row, not
 * by this constructor.
 */
public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public TextView actionView;
    public ImageView iconView;
    public TextView subtitleView;
    public TextView timeView;
    public TextView titleView;

    public ItemViewHolder4(final View view) {
        super(view);
    }
}
