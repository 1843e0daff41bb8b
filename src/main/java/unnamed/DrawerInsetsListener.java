package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
  @Override
  public final WindowInsets onApplyWindowInsets(final View v, final WindowInsets insets) {
        final DrawerLayout drawerLayout = (DrawerLayout) v;
        drawerLayout.mLastInsets = insets;
        drawerLayout.mDrawStatusBarBackground = (insets.getSystemWindowInsetTop() > 0);
        // Drawing stays on if either a status-bar strip or a background has to be painted.
        drawerLayout.setWillNotDraw(!drawerLayout.mDrawStatusBarBackground && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        // Insets are consumed so children do not apply them again.
        return insets.consumeSystemWindowInsets();
    }
}
