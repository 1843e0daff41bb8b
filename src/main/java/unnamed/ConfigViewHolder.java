package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * One saved icon pack of the icon studio's list (lib_studio_item): its preview over its name.
 */
public final class ConfigViewHolder extends RecyclerView.ViewHolder {
    public final ImageView preview;
    public final TextView name;

    public ConfigViewHolder(View itemView) {
        super(itemView);
        // Looked up once here, so binding a recycled row needs no further view searches.
        this.preview = (ImageView) itemView.findViewById(R.id.item_icon);
        this.name = (TextView) itemView.findViewById(R.id.item_name);
    }
}
