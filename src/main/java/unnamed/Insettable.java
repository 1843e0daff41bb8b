package unnamed;

import android.graphics.Rect;

/**
 * A view that takes the window insets (status bar, navigation bar) handed down by its container.
 */
public interface Insettable {
    void setInsets(Rect insets);
}
