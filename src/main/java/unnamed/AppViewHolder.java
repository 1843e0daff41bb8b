package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView badgeView;
    public View content;
    public ImageView iconView;

    public AppViewHolder(View view) {
        super(view);
    }
}
