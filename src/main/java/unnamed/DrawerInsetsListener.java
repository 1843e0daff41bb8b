package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
  @Override
  public final WindowInsets onApplyWindowInsets(final View v, final WindowInsets insets) {
        final DrawerLayout drawerLayout = (DrawerLayout) v;
        // Keeps the insets and draws the status-bar strip when there is a top inset; drawing stays
        // on if either a status-bar strip or a background has to be painted, and it lays out again.
        drawerLayout.setChildInsets(insets, insets.getSystemWindowInsetTop() > 0);
        // Insets are consumed so children do not apply them again.
        return insets.consumeSystemWindowInsets();
    }
}
