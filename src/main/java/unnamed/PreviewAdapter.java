package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The pictures chosen for a picture effect, shown in a row; selectedKey names the effect they
 * belong to.
 */
public final class PreviewAdapter extends RecyclerView.Adapter {
    /**
     * A raw list; every element must be a Bitmap, since binding casts it.
     */
    public final ArrayList bitmaps;
    public String selectedKey;

    public PreviewAdapter(ArrayList bitmaps) {
        this.bitmaps = bitmaps;
    }

    /** Shows the pictures again. */
    public void refresh() {
        // Call after the owner changes the list, which this adapter holds by reference.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // A square of 64 dp: at density 3 that is 192 px, with a margin of an eighth (24 px) on
        // each side.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageViewHolder holder = new ImageViewHolder(view);
        // onBindViewHolder reads this field, so it must be set before the holder is returned.
        holder.imageView = view;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageViewHolder) holder).imageView.setImageBitmap((Bitmap) bitmaps.get(position));
    }
}
