package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Abstraction over an object that draws a drawable on a canvas and keeps a State.
 */
public abstract interface DrawableHost {
    void draw(Canvas canvas);

    int getSize();

    void invalidate();

    boolean isOpaque();

    void setAlpha(int alpha);

    void setDrawable(Drawable drawable);

    void reset();

    void setState(State state);

    State currentState();
}
