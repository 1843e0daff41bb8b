package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header above the recommended apps.
 */
public final class RecommendedHeaderHolder extends RecyclerView.ViewHolder {
    public RecommendedHeaderHolder(View view) {
        // Only wraps the view; nothing in the header is bound here.
        super(view);
    }
}
