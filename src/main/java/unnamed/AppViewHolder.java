/*
 * Caches one chooser row's views so an adapter can rebind them without repeated lookups; the
 * constructor resolves them once from the inflated row.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * A row of the app chooser (choose_app_item_layout): icon, label and the selection box.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView badgeView;
    public View content;
    public ImageView iconView;
    public TextView titleView;
    public CompoundButton checkBox;

    public AppViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.title);
        // R.id.mark must be a checkable widget, or the assignment to CompoundButton fails with
        // ClassCastException.
        checkBox = view.findViewById(R.id.mark);
    }
}
