package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * The theme tab's filter labels from the label config: the style, shape, colour and life options,
 * in that order. refresh() reads them again once the activity has reloaded the config.
 */
public final class ThemeFilterAdapter extends RecyclerView.Adapter<ThemeTabAdapter.LabelHolder> {
    public final NewThemeTabActivity activity;
    public final ArrayList<String> labels = new ArrayList<>();

    public ThemeFilterAdapter(NewThemeTabActivity activity) {
        this.activity = activity;
        // Filled in the constructor, so the first layout already has the labels.
        collectLabels();
    }

    /** Reads the activity's option lists again and shows them. */
    public void refresh() {
        collectLabels();
        // The whole list is redrawn, because the option lists can change in size.
        notifyDataSetChanged();
    }

    private void collectLabels() {
        // Cleared first, so a refresh never doubles the labels.
        labels.clear();
        // This order sets the positions: style, then shape, colour and life.
        addAll(activity.styleOptions);
        addAll(activity.shapeOptions);
        addAll(activity.colorOptions);
        addAll(activity.lifeOptions);
    }

    private void addAll(ArrayList<String> options) {
        // An option list that has not been loaded yet is skipped.
        if (options != null) {
            labels.addAll(options);
        }
    }

    @Override
    public ThemeTabAdapter.LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same label item layout as the theme tab's selected labels.
        return new ThemeTabAdapter.LabelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_theme_label_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeTabAdapter.LabelHolder holder, int position) {
        holder.label.setText(labels.get(position));
        // Options have no remove button; only the selected labels do.
        holder.delete.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
