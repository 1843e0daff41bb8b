/*
 * Binds a list of image folders into RecyclerView rows. Each row shows the folder name, an
 * image-count label, a cover loaded with Glide from the folder's first image, and a mark on the
 * row at selectedIndex. Each row's click is routed through a FolderClickHandler that holds this
 * adapter, the holder and the folder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class FolderAdapter extends RecyclerView.Adapter {
    public ImageSelectorActivity activity;
    public ArrayList folders;
    public LayoutInflater inflater;
    public OnFolderSelectListener listener;
    public int selectedIndex;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.folders;
        // A null folder list is shown as an empty list.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        AppCompatActivity appCompatActivity = this.activity;
        Folder folder = (Folder) this.folders.get(i);
        ArrayList arrayList = folder.images;
        holder.nameView.setText(folder.name);
        // 0 is View.VISIBLE and 8 is View.GONE, so only the row at selectedIndex shows the mark.
        holder.selectView.setVisibility(this.selectedIndex == i ? 0 : 8);
        if (arrayList != null && !arrayList.isEmpty()) {
            // A count of exactly 1 uses the singular string; any larger count uses the plural
            // string.
            if (arrayList.size() == 1) {
                holder.sizeView.setText(arrayList.size() + " " + appCompatActivity.getResources().getString(R.string.single_picture));
            } else {
                holder.sizeView.setText(arrayList.size() + " " + appCompatActivity.getResources().getString(R.string.more_picture));
            }
            // The cover comes from the first image: its uri when set, otherwise a File built from
            // its path.
            if (((Image) arrayList.get(0)).uri != null) {
                ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.with(appCompatActivity).m(((Image) arrayList.get(0)).uri).setCacheSkipped(false)).setCacheStrategy(CacheStrategy.DEFAULT)).into(holder.imageView);
            } else {
                ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.with(appCompatActivity).n(new File(((Image) arrayList.get(0)).path)).setCacheSkipped(false)).setCacheStrategy(CacheStrategy.DEFAULT)).into(holder.imageView);
            }
        } else {
            // Clearing the image keeps a recycled row from showing the previous folder's cover.
            holder.sizeView.setText(appCompatActivity.getResources().getString(R.string.none_picture));
            holder.imageView.setImageBitmap(null);
        }
        holder.itemView.setOnClickListener(new FolderClickHandler(this, holder, folder, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false is needed because RecyclerView attaches the row
        // itself.
        View inflate = this.inflater.inflate(R.layout.adapter_folder, viewGroup, false);
        FolderViewHolder holder = new FolderViewHolder(inflate);
        holder.imageView = (ImageView) inflate.findViewById(R.id.iv_image);
        holder.selectView = (ImageView) inflate.findViewById(R.id.iv_select);
        holder.nameView = (TextView) inflate.findViewById(R.id.tv_folder_name);
        holder.sizeView = (TextView) inflate.findViewById(R.id.tv_folder_size);
        return holder;
    }
}
