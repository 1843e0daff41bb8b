/*
 * Backs a RecyclerView of decorations followed by one trailing add cell. Binding a decoration
 * looks up its image through the fragment's icon pack manager, falling back to a file under the
 * app's external files directory. Disabled decorations are shown in grey. selectedIndex decides
 * which cell shows the two overlay icons, and refresh() must be called after changing it or the
 * list. Clicks go to DecorationClickListener for the image and add button, and to
 * IndexedClickListener for the selected cell's overlay.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class DecorationAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList decorations;
    public final DecorationBottomSheetFragment fragment;
    public final DecorationCallback itemClickListener;
    public final DecorationCallback addClickListener;
    /**
     * Starts at 0, so the first cell shows as selected until it is changed.
     */
    public int selectedIndex;

    public DecorationAdapter(DecorationBottomSheetFragment decorationBottomSheetFragment, Context context2, ArrayList arrayList, DecorationCallback itemClickListener, DecorationCallback addClickListener) {
        this.fragment = decorationBottomSheetFragment;
        this.context = context2;
        this.decorations = arrayList;
        this.itemClickListener = itemClickListener;
        this.addClickListener = addClickListener;
    }

    /** Shows the decorations again, after one of them or the selection changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    // One extra item at the end for the "add" button.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // An empty list still gives a count of 1, so only the add cell shows.
        return this.decorations.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Bitmap bitmap;
        DecorationViewHolder viewHolder = (DecorationViewHolder) holder;
        ImageRowViewHolder imageRowViewHolder = viewHolder.binding;
        ArrayList arrayList = this.decorations;
        // Positions below the list size are decoration cells. Position size is the add cell, which
        // skips image loading.
        if (position < arrayList.size()) {
            bitmap = null;
            Decoration decoration = (Decoration) arrayList.get(position);
            DecorationBottomSheetFragment decorationBottomSheetFragment = this.fragment;
            // The fragment must have set iconPackManager before any cell is bound. Otherwise the
            // else branch throws.
            IconPackManager iconPackManager = decorationBottomSheetFragment.iconPackManager;
            if (iconPackManager != null) {
                Context context2 = this.context;
                Resources resources = context2.getResources();
                String packageName = context2.getPackageName();
                // The drawable is looked up by the decoration's name among this app's own
                // resources.
                Drawable drawable = iconPackManager.loadDrawable(resources, packageName, decoration.getName(), null);
                if (drawable != null) {
                    bitmap = AppInfo2.toBitmap(drawable);
                }
                if (bitmap == null) {
                    // Fall back to a decoration image stored in the app's external files.
                    String name = decoration.getName();
                    File externalFilesDir = context2.getExternalFilesDir(null);
                    String path = ProtoUtil.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/decoration/", name);
                    File file = new File(path);
                    // If the file is missing, bitmap stays null. The next line then clears
                    // whatever image a recycled holder showed before.
                    if (file.exists()) {
                        String absolutePath = file.getAbsolutePath();
                        bitmap = BitmapFactory.decodeFile(absolutePath);
                    }
                }
                imageRowViewHolder.icon3.setImageBitmap(bitmap);
                // Both branches set the filter explicitly, because a recycled holder may still
                // carry the grey filter of another item.
                if (decoration.getEnabled()) {
                    imageRowViewHolder.icon3.clearColorFilter();
                } else {
                    ColorMatrix colorMatrix = new ColorMatrix();
                    // Saturation 0 removes all colour, leaving a greyscale image.
                    colorMatrix.setSaturation(0.0f);
                    imageRowViewHolder.icon3.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                }
            } else {
                LiveEffectUtils.throwUninitialized("iconPackManager");
                throw null;
            }
        }
        imageRowViewHolder.icon4.setVisibility(position == this.selectedIndex ? View.VISIBLE : View.GONE);
        imageRowViewHolder.icon2.setVisibility(position == this.selectedIndex ? View.VISIBLE : View.GONE);
        ImageView imageView = imageRowViewHolder.icon1;
        // The add cell hides the image and both overlays, even when selectedIndex equals the list
        // size.
        if (position == arrayList.size()) {
            imageView.setVisibility(View.VISIBLE);
            imageRowViewHolder.icon3.setVisibility(View.GONE);
            imageRowViewHolder.icon2.setVisibility(View.GONE);
            imageRowViewHolder.icon4.setVisibility(View.GONE);
        } else {
            // Resets a holder recycled from the add cell back to decoration form.
            imageView.setVisibility(View.GONE);
            imageRowViewHolder.icon3.setVisibility(View.VISIBLE);
        }
        // The first two listeners get the holder and read its position when clicked.
        // IndexedClickListener keeps the position from this bind.
        imageRowViewHolder.icon3.setOnClickListener(new DecorationClickListener(this, viewHolder, 0));
        imageView.setOnClickListener(new DecorationClickListener(this, viewHolder, 1));
        imageRowViewHolder.icon2.setOnClickListener(new IndexedClickListener(position, 2, this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ImageRowViewHolder binding = (ImageRowViewHolder) DataBindingUtil.inflate(inflater, R.layout.lib_decoration_display_item, viewGroup, false);
        return new DecorationViewHolder(binding);
    }
}
