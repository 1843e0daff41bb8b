package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.functions.Function1;

import launcher.novel.launcher.app.v2.R;

/**
 * The icon packs of the icon studio's pack choice, by name; tapping one hands its
 * {@link IconPackEntry} to the callback.
 */
public final class IconPackAdapter extends ListAdapter<DocumentFile, IconPackViewHolder> {
    public final Function1 onSelect;

    public IconPackAdapter(Function1 onSelect) {
        super(new DiffUtil.ItemCallback<DocumentFile>() {
            @Override
            public boolean areItemsTheSame(DocumentFile oldItem, DocumentFile newItem) {
                // Two entries are the same item when their document Uris are equal.
                return oldItem.getUri().equals(newItem.getUri());
            }

            @Override
            public boolean areContentsTheSame(DocumentFile oldItem, DocumentFile newItem) {
                // String.valueOf turns a null name into "null", so two unnamed files compare equal
                // without a NullPointerException.
                return String.valueOf(oldItem.getName()).equals(String.valueOf(newItem.getName()));
            }
        });
        this.onSelect = onSelect;
    }

    @Override
    public IconPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_iconpack_item, parent, false);
        return new IconPackViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(IconPackViewHolder holder, int position) {
        final DocumentFile file = getItem(position);
        // A file without a name is shown as "" and handed to the callback under "".
        final String name = file.getName() != null ? file.getName() : "";
        holder.nameView.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name and file captured at bind time go to the callback as a new entry on
                // every tap.
                IconPackAdapter.this.onSelect.invoke(new IconPackEntry(name, file));
            }
        });
    }
}
