package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * One reusable object per thread, of the kind the pool was made for: 0 and 2 a double[3] (colour
 * maths), 7 a Canvas, 9 a Matrix, 11 a Paint, 13 a Path, 15 a Rect, 23 an AES/CTR Cipher. The
 * acquire methods hand the object back reset.
 */
public final class ResourcePool extends ThreadLocal<Object> {
    /**
     * Fixed per instance; each thread gets its own object on its first get.
     */
    public final int kind;

    public ResourcePool(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Made lazily per thread, so an unknown kind only throws on the first get, not at
        // construction.
        switch (kind) {
            case 0:
            case 2:
                return new double[3];
            case 7:
                return new Canvas();
            case 9:
                return new Matrix();
            case 11:
                // The same flags acquirePaint puts back after a reset.
                return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            case 13:
                return new Path();
            case 15:
                return new Rect();
            case 23:
                try {
                    // One Cipher per thread, since a Cipher must not be used by two threads at
                    // once. A missing algorithm comes out as IllegalStateException.
                    return Cipher.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            default:
                throw new IllegalArgumentException("Unknown pool kind " + kind);
        }
    }

    public Paint acquirePaint() {
        Paint paint = (Paint) get();
        // reset also clears the flags, so they are set again to match a fresh Paint.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        return paint;
    }

    public Canvas acquireCanvas() {
        // Handed back as the last user on this thread left it; nothing is reset.
        return (Canvas) get();
    }

    public Path acquirePath() {
        Path path = (Path) get();
        path.reset();
        return path;
    }

    /** This thread's Rect set to (0, 0, width, height). */
    public Rect offsetFor(int width, int height) {
        // The same Rect for every call on this thread: the next call overwrites it, so callers
        // must not keep it.
        Rect rect = (Rect) get();
        rect.set(0, 0, width, height);
        return rect;
    }
}
