package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.NewThemeTabActivity;

import launcher.novel.launcher.app.v2.R;

/**
 * The theme tab's selected filter labels, each with a button that removes it: the button carries
 * the label's position as its tag, and the activity handles its click.
 */
public final class ThemeTabAdapter extends RecyclerView.Adapter<ThemeTabAdapter.LabelHolder> {
    public final NewThemeTabActivity activity;

    public ThemeTabAdapter(NewThemeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_theme_label_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        // The position indexes selectedItems directly, so the list must not shrink without the
        // adapter being notified.
        holder.label.setText(activity.selectedItems.get(position));
        // The tag holds the position at bind time; after a removal the list must be rebound for
        // tags to match labels again.
        holder.delete.setTag(position);
        // All delete buttons share the activity as listener, which tells them apart by tag.
        holder.delete.setOnClickListener(activity);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return activity.selectedItems == null ? 0 : activity.selectedItems.size();
    }

    public static final class LabelHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final View delete;

        public LabelHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.new_theme_label_text);
            delete = itemView.findViewById(R.id.iv_new_theme_delete);
        }
    }
}
