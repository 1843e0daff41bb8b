package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import launcher.novel.launcher.app.Launcher;

/**
 * Holder used in three roles: a badge renderer's icon slot (a round clip of the badge size, inset
 * by the padding, that an icon shader fills), the drag controller's fling-to-delete helper (a
 * velocity tracker and the delete target a fast upward fling drops on), and a MAC key setting
 * (first the algorithm, second the key) for MacThreadLocal.
 */
public final class BadgeSlot {
    /** Icon slot: inset of the icon from the badge edge. */
    public int padding;
    /** Icon slot: the paint that draws the icon shader through the clip. */
    public Object paint;
    /** Icon slot: the round clip (ALPHA_8) of the renderer's badge size. */
    public Object bitmap;
    /** Icon slot: the BadgeRenderer the slot belongs to. */
    public Object renderer;

    /** Fling helper: the Launcher. */
    public Object launcher;
    /** Fling helper: a fling counts only below this vertical velocity (negative: upward). */
    public int minFlingVelocity;
    /** Fling helper: the VelocityTracker of the drag, made on its first touch. */
    public Object velocityTracker;
    /** Fling helper: the ButtonDropTarget a fling drops on, looked up once. */
    public Object deleteTarget;

    /** MAC key: the algorithm name (String) and the key (SecretKeySpec). */
    public Object first;
    public Object second;

    /**
     * Icon slot constructor: the fling and MAC fields stay null.
     */
    public BadgeSlot(BadgeRenderer renderer, int padding) {
        this.renderer = renderer;
        this.padding = padding;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        int size = renderer.badgeSize;
        // createBitmap rejects a zero size, so a badge size of 0 gives a 1x1 clip.
        Bitmap clip = Bitmap.createBitmap(Math.max(1, size), Math.max(1, size), Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(clip);
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // ALPHA_8 keeps only coverage, and the circle is centred with radius size/2 - padding.
        // Size 40 with padding 4 gives radius 16.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - padding, circlePaint);
        this.bitmap = clip;
    }

    public BadgeSlot(Launcher launcher) {
        this.launcher = launcher;
        // An upward fling of at least 1500 dp per second.
        this.minFlingVelocity = (int) (-1500 * launcher.getResources().getDisplayMetrics().density);
    }

    /** The angle in radians between two vectors. */
    public static float angleBetween(PointF vec1, PointF vec2) {
        // The result is 0 to π. A zero-length vector divides by zero and gives NaN, as does
        // rounding that pushes the cosine past ±1.
        return (float) Math.acos(((vec1.x * vec2.x) + (vec1.y * vec2.y)) / (vec1.length() * vec2.length()));
    }
}
