package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import launcher.novel.launcher.app.v2.R;

/**
 * List rows of an icon and a label for {@link ThemeInfo} entries (the icon pack chooser). Rows are
 * inflated from layoutResId, which must hold an ImageView {@code R.id.icon} and a TextView
 * {@code R.id.title}.
 */
public final class IconTextAdapter extends ArrayAdapter<ThemeInfo> {
    public int layoutResId;
    private final LayoutInflater inflater;

    @SuppressWarnings("unchecked")
    public IconTextAdapter(Context context, int layoutResId, List themes) {
        // Unchecked: every element must be a ThemeInfo, or getItem fails later.
        super(context, layoutResId, (List<ThemeInfo>) themes);
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A reused row must come from the same layout, since its views are looked up by id on
        // every call.
        if (view == null) {
            view = inflater.inflate(layoutResId, parent, false);
        }
        ThemeInfo info = getItem(position);
        // An id the layout lacks gives null, and that view is skipped.
        ImageView icon = view.findViewById(R.id.icon);
        TextView title = view.findViewById(R.id.title);
        // With a null item, a reused row keeps its previous icon and title.
        if (info != null) {
            if (icon != null) icon.setImageDrawable(info.icon);
            if (title != null) title.setText(info.title);
        }
        return view;
    }
}
