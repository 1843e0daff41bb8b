package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

/**
 * The pictures of the image selector's current folder, in a grid; the selected ones are kept in
 * selected and shown dimmed.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {
    /**
     * refresh never leaves this null. A null argument becomes an empty list.
     */
    public ArrayList images = new ArrayList();
    /**
     * Not touched by refresh, so a selection lasts across a change of folder.
     */
    public final ArrayList selected = new ArrayList();

    /** Shows these pictures instead. */
    public void refresh(ArrayList images) {
        this.images = images != null ? images : new ArrayList();
        notifyDataSetChanged();
    }

    /** Takes the picture out of the selection. */
    public void removeSelected(Image image) {
        // The index is looked up first. A selected picture that is not in the shown folder leaves
        // the selection without a redraw.
        int index = images.indexOf(image);
        if (selected.remove(image) && index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Four columns: a parent 1080 px wide gives 270 px squares. Before layout the width is 0
        // and the cell wraps its content.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageViewHolder holder = new ImageViewHolder(view);
        holder.imageView = view;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Image image = (Image) images.get(position);
        ImageView view = ((ImageViewHolder) holder).imageView;
        // Set on every bind because views are reused. Without it, a recycled cell could stay
        // dimmed.
        view.setAlpha(selected.contains(image) ? 0.5f : 1f);
        // A uri is preferred. The path is loaded only when there is no uri.
        if (image.uri != null) {
            Glide.with(view).load(image.uri).into(view);
        } else {
            Glide.with(view).load(new File(image.path)).into(view);
        }
    }
}
