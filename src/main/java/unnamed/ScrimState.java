package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import launcher.novel.launcher.app.Workspace;

/**
 * The dark scrim the drag layer draws over the workspace in states that dim it (spring-loaded,
 * overview, a folder open), and the light shade behind the status bar.
 */
public final class ScrimState {

    /** The dimming of the workspace, 0 to 1. */
    public static final ViewPropertyAccessor PROGRESS = new ViewPropertyAccessor(11, Float.class, "scrimProgress");
    /** How much of the status bar shade shows, 0 to 1. */
    public static final ViewPropertyAccessor VISIBILITY = new ViewPropertyAccessor(13, Float.class, "sysUiProgress");

    public final View view;
    public Workspace workspace;

    public float alpha;
    public int paintAlpha;
    public float offset = 1f;
    public float progress = 1f;

    /**
     * Black at alpha 0xB3 (179 of 255), about 70 percent, at full dimming.
     */
    public int fullScrimColor = 0xB3000000;
    public final Rect highlightRect = new Rect();
    public int width;
    public int height;
    public int topInset;

    public ScrimState(View view) {
        this.view = view;
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
    }

    public void onInsetsChanged(Rect insets) {
        topInset = insets.top;
    }

    public void draw(Canvas canvas) {
        if (paintAlpha > 0) {
            // The colour's own alpha is scaled by paintAlpha (0 to 255): 179 and 128 give
            // round(179 * 128 / 255) = 90.
            canvas.drawColor(Color.argb(Math.round(Color.alpha(fullScrimColor) * paintAlpha / 255f),
                    Color.red(fullScrimColor), Color.green(fullScrimColor), Color.blue(fullScrimColor)));
        }
        // The shade behind the status bar keeps its icons readable on light wallpapers.
        int shadeAlpha = Math.round(0x33 * progress * offset);
        // The shade is at most 0x33 (51): progress 1 and offset 0.5 give round(25.5) = 26. Without
        // a top inset there is nothing to shade.
        if (shadeAlpha > 0 && topInset > 0) {
            // The clip holds the shade to the inset band, and restore drops the clip for later
            // drawing.
            canvas.save();
            canvas.clipRect(0, 0, width, topInset);
            canvas.drawColor(Color.argb(shadeAlpha, 0, 0, 0));
            canvas.restore();
        }
    }
}
