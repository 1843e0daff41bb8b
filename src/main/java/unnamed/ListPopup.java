/*
 * Declares what a list popup exposes: whether it is showing, its size and offsets, its title and
 * background, and the adapter that supplies rows, plus dismiss to hide it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/**
 * A popup that shows a list of items.
 */
public interface ListPopup {

    boolean isShowing();

    int getWidth();

    void setWidth(int width);

    CharSequence getTitle();

    void dismiss();

    Drawable getBackground();

    void setTitle(CharSequence title);

    void setBackgroundDrawable(Drawable layerDrawable);

    void setVerticalOffset(int verticalOffset);

    void setHorizontalOffset(int horizontalOffset);

    void setSize(int width, int height);

    int getHeight();

    void setAdapter(ListAdapter adapter);
}
