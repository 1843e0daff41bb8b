package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tile of the installed-themes grid: the theme's preview, its name and the "applied" mark.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public ImageView previewImage;
    public TextView nameText;
    public RelativeLayout appliedBadge;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }
}
