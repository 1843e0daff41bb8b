package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Holds one row of the widget list: the app header and the container of its widget cells.
 */
public final class WidgetRowViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup cellContainer;
    public final Title title;

    public WidgetRowViewHolder(ViewGroup row) {
        super(row);
        // Both ids must exist in the row layout, or these views are null.
        this.cellContainer = row.findViewById(R.id.widgets_cell_list);
        this.title = new Title((TextView) row.findViewById(R.id.section));
    }

    /**
     * The header of a row: the app's icon and name.
     */
    public static final class Title {
        public final TextView view;

        public Title(TextView view) {
            this.view = view;
        }

        public void applyFrom(PackageItem item) {
            view.setText(item.title);
            Drawable icon = null;
            // Without a bitmap, icon stays null and clears a reused row's old icon.
            if (item.iconBitmap != null) {
                icon = new BitmapDrawable(view.getResources(), item.iconBitmap);
                int size = view.getResources().getDimensionPixelSize(R.dimen.widget_section_icon_size);
                // Bounds must be set here, because setCompoundDrawablesRelative draws with the
                // bounds the drawable already has.
                icon.setBounds(0, 0, size, size);
            }
            view.setCompoundDrawablesRelative(icon, null, null, null);
            // The tag is replaced each time, so a reused row never keeps its previous item.
            view.setTag(item);
        }
    }
}
