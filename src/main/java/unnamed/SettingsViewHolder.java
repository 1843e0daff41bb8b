/*
 * Holds the icon, title, summary and checkbox views of one settings row for a RecyclerView. Each
 * view is looked up first by its framework android.R.id and, when that is absent, by the app's own
 * R.id of the same name, so rows inflated from either kind of layout fill the same fields. A view
 * found under neither id leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView summary;
    public final Checkable checkBox;

    public SettingsViewHolder(View view) {
        super(view);
        view = view.findViewById(android.R.id.icon);
        if (view == null)
            view = itemView.findViewById(R.id.icon);
        icon = (ImageView) view;
        view = itemView.findViewById(android.R.id.title);
        if (view == null)
            view = itemView.findViewById(R.id.title);
        title = (TextView) view;
        view = itemView.findViewById(android.R.id.summary);
        if (view == null)
            view = itemView.findViewById(R.id.summary);
        summary = (TextView) view;
        view = itemView.findViewById(android.R.id.checkbox);
        if (view == null)
            view = itemView.findViewById(R.id.checkbox);
        checkBox = (Checkable) view;
    }
}
