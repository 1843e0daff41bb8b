package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import launcher.novel.launcher.app.v2.R;

/**
 * The master switch row of the badge app list; a tap on the row goes to ClickActionListener
 * action 23.
 */
public final class MasterSwitchHolder extends RecyclerView.ViewHolder {
    public final BadgeAppsAdapter adapter;
    public final SwitchMaterial switchView;

    public MasterSwitchHolder(BadgeAppsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The switch is looked up by the checkbox id of the row layout.
        this.switchView = (SwitchMaterial) view.findViewById(R.id.checkbox);
        // The whole row takes the tap, not only the switch.
        view.setOnClickListener(new ClickActionListener(23, this));
    }
}
