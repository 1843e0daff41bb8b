package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.IconPainter;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

import launcher.novel.launcher.app.v2.R;

/**
 * The decoration sheet's catalogue: the built-in decorations and the pictures the user added;
 * tapping one hands it to the callback.
 */
public final class DecorationItemAdapter extends ListAdapter<DecorationItem, TextureViewHolder> {
    public final DecorationBottomSheetFragment fragment;
    public final DecorationCallback onSelect;

    public DecorationItemAdapter(DecorationBottomSheetFragment fragment, DecorationCallback onSelect) {
        super(new DiffUtil.ItemCallback<DecorationItem>() {
            @Override
            public boolean areItemsTheSame(DecorationItem oldItem, DecorationItem newItem) {
                // Identity is the name alone, so an item whose drawable changes is rebound in
                // place rather than replaced.
                return oldItem.name.equals(newItem.name);
            }

            @Override
            public boolean areContentsTheSame(DecorationItem oldItem, DecorationItem newItem) {
                // Full equality also compares the drawable resource.
                return oldItem.equals(newItem);
            }
        });
        this.fragment = fragment;
        this.onSelect = onSelect;
    }

    @Override
    public TextureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_texture_config_bottom_item, parent, false);
        return new TextureViewHolder((ImageView) view);
    }

    @Override
    public void onBindViewHolder(TextureViewHolder holder, int position) {
        final DecorationItem item = getItem(position);
        if (item.drawableRes != 0) {
            holder.imageView.setImageResource(item.drawableRes);
        } else {
            // Picture files are read here, at 96 pixels, each time a row is bound.
            Bitmap bitmap = IconPainter.loadPicture(holder.imageView.getContext(), item.name, "decoration", 96);
            holder.imageView.setImageBitmap(bitmap);
        }
        // A new listener on each bind replaces the old one, so a recycled view hands over the item
        // it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationItemAdapter.this.onSelect.invoke(item);
            }
        });
    }
}
