/*
 * Holds the two values, fixed at construction; the matrix object passed in is kept itself, not
 * copied.
 */
package s5;

import com.badlogic.gdx.math.Matrix4;

/**
 * The EXIF orientation of a wallpaper picture: the orientation value and the matrix that turns
 * the picture's plane upright.
 */
public final class ExifOrientation {
    public final Matrix4 a;
    public final int b;

    public ExifOrientation(Matrix4 a, int b) {
        this.a = a;
        this.b = b;
    }
}
