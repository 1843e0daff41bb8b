/*
 * Row holder for a list driven by BadgeAppsAdapter that pairs a switch with a prime banner. The
 * banner is shown only to users who are not prime, and a click anywhere on the row goes to a
 * shared click listener built with action code 22 and this holder.
 */
package unnamed;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

public final class PrimeToggleViewHolder extends RecyclerView.ViewHolder {

    public final BadgeAppsAdapter owner;
    public final Switch toggleSwitch;

    public PrimeToggleViewHolder(BadgeAppsAdapter owner, View view) {
        super(view);
        TextView primeBanner;

        this.owner = owner;
        this.toggleSwitch = view.findViewById(R.id.checkbox);
        primeBanner = view.findViewById(R.id.prime_banner);
        // Prime status is read only here, so the banner's visibility follows the status at the
        // time the holder was created.
        if (!PrefsUtil.isPrimeUser(owner.activity)) {
            primeBanner.setVisibility(View.VISIBLE);
        } else {
            primeBanner.setVisibility(View.GONE);
        }
        view.setOnClickListener(new ClickActionListener(22, this));
    }
}
