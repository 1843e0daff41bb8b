package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * An app row of the badge app list; the adapter finds its views.
 */
public final class AppItemHolder extends RecyclerView.ViewHolder {
    public SwitchMaterial switchView;
    public ImageView iconView;
    public TextView titleView;
    /** The edit icon shown only on Gmail's row. */
    public ImageView gmailEditView;

    /**
     * The view fields start null and are filled by the adapter, so nothing may read them before
     * the adapter has found the row's views.
     */
    public AppItemHolder(View view) {
        super(view);
    }
}
