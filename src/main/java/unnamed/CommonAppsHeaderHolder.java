package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The header above the common apps, with the switch that turns all of them on or off.
 */
public final class CommonAppsHeaderHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor does not set this, so it stays null until something assigns it.
     */
    public SwitchMaterial switchView;

    public CommonAppsHeaderHolder(View view) {
        super(view);
    }
}
