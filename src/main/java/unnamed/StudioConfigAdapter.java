package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;
import java.util.Collections;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

/**
 * The saved icon packs of the icon studio (items, each an IconConfig whose folder under configsDir
 * holds its preview.png); a tap opens the pack in the studio.
 */
public final class StudioConfigAdapter extends RecyclerView.Adapter<ConfigViewHolder> {
    public final File configsDir;
    /**
     * Starts as an immutable empty list. Assign a new list rather than adding to this one, because
     * add throws on it.
     */
    public List items = Collections.emptyList();

    public StudioConfigAdapter(File configsDir) {
        this.configsDir = configsDir;
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_studio_item, parent, false);
        return new ConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder holder, int position) {
        IconConfig config = (IconConfig) items.get(position);
        holder.name.setText(config.getTitle());
        // The title also serves as the pack's folder name under configsDir.
        File preview = new File(new File(configsDir, config.getTitle()), "preview.png");
        // A missing preview clears the image, so a recycled row shows no stale picture.
        holder.preview.setImageBitmap(preview.exists() ? BitmapFactory.decodeFile(preview.getPath()) : null);
        // A new listener is made on each bind, so that it carries this row's config.
        holder.itemView.setOnClickListener(new GestureClickListener(holder, 2, config));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
