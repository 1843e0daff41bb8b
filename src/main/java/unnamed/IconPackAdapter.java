package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * The icon packs of the icon studio's pack choice, by name; tapping one hands its
 * {@link IconPackEntry} to the callback.
 */
public final class IconPackAdapter extends ListAdapter<DocumentFile, IconPackAdapter.Holder> {
    public final Function1 onSelect;

    public IconPackAdapter(Function1 onSelect) {
        super(new DiffUtil.ItemCallback<DocumentFile>() {
            @Override
            public boolean areItemsTheSame(DocumentFile oldItem, DocumentFile newItem) {
                return oldItem.getUri().equals(newItem.getUri());
            }

            @Override
            public boolean areContentsTheSame(DocumentFile oldItem, DocumentFile newItem) {
                return String.valueOf(oldItem.getName()).equals(String.valueOf(newItem.getName()));
            }
        });
        this.onSelect = onSelect;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final DocumentFile file = getItem(position);
        final String name = file.getName() != null ? file.getName() : "";
        holder.name.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IconPackAdapter.this.onSelect.invoke(new IconPackEntry(name, file));
            }
        });
    }

    /** One pack's name. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(android.R.id.text1);
        }
    }
}
