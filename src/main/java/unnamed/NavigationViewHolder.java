/*
 * Holds one NavigationView, given at construction and never replaced.
 */
package unnamed;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewHolder {
    public final NavigationView navigationView;

    public NavigationViewHolder(NavigationView navigationView) {
        this.navigationView = navigationView;
    }
}
