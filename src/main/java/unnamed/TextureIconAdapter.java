/*
 * Shows texture choices as image cells in a bottom-sheet fragment, with items diffed by
 * TextureDiffCallback. Each item's name is first looked up as a drawable in the app's package.
 * When no such drawable exists, a bitmap file with that name is loaded from icon_studio/texture
 * under the app's external files directory. Clicking a cell hands the adapter and the item to a
 * GestureClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

import java.io.File;

import launcher.novel.launcher.app.v2.R;

public final class TextureIconAdapter extends ListAdapter {
    public final TextureBottomSheetFragment fragment;
    public final TextureSelectListener listener;

    public TextureIconAdapter(TextureBottomSheetFragment textureBottomSheetFragment, TextureSelectListener textureSelectListener) {
        super(new TextureDiffCallback());
        this.fragment = textureBottomSheetFragment;
        this.listener = textureSelectListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextureViewHolder holder = (TextureViewHolder) viewHolder;
        TextureItem item = (TextureItem) getItem(i);
        androidx.fragment.app.Fragment resourceFragment = this.fragment;
        Context context = resourceFragment.getContext();
        context.getClass();
        // getIdentifier returns 0 when no drawable has that name, which selects the file fallback
        // below.
        int identifier = context.getResources().getIdentifier(item.name, "drawable", resourceFragment.requireContext().getPackageName());
        ImageView imageView = holder.imageView;
        if (identifier != 0) {
            imageView.setImageResource(identifier);
            // A color filter of -1, opaque white, tints bundled drawables; the fallback clears it
            // so file bitmaps keep their own colors.
            imageView.setColorFilter(-1);
        } else {
            // Not a bundled drawable: fall back to a texture file stored on external storage
            imageView.clearColorFilter();
            Context context2 = resourceFragment.requireContext();
            String name = item.name;
            name.getClass();
            // getExternalFilesDir can return null, for example when storage is unavailable; null
            // is then passed to concat as the directory part.
            File externalFilesDir = context2.getExternalFilesDir(null);
            String path = ProtoUtil.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null,
                    "/icon_studio/texture/", name);
            File file = new File(path);
            // When the file is missing, the image view is left unchanged, which for a recycled
            // holder means it still shows its earlier image.
            if (file.exists()) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            }
        }
        imageView.setOnClickListener(new GestureClickListener(this, 9, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lib_texture_config_bottom_item, parent, false);
        view.getClass();
        // The layout's root must itself be an ImageView, since it is cast directly.
        ImageView imageView = (ImageView) view;
        return new TextureViewHolder(imageView);
    }
}
