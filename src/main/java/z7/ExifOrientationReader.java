/*
 * Maps the EXIF orientation tag of a file to a libGDX Matrix4 of z-axis rotations and mirrors,
 * returned together with the raw tag value.
 */
package z7;

import android.media.ExifInterface;

import com.badlogic.gdx.math.Matrix4;

import java.io.IOException;

import s5.ExifOrientation;

/**
 * Reads the EXIF orientation of a picture.
 */
public final class ExifOrientationReader {
    private ExifOrientationReader() {
    }

    /**
     * The orientation of the picture at path and the matrix that turns its plane upright; a
     * picture without readable EXIF data counts as upright.
     */
    public static ExifOrientation read(String path) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            // A missing tag reads as ORIENTATION_NORMAL as well.
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            orientation = ExifInterface.ORIENTATION_NORMAL;
        }
        // The matrix starts as identity; rotate and scale post-multiply it, so for a point the
        // scale acts before the rotation.
        Matrix4 matrix = new Matrix4();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.scale(-1.0f, 1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.rotate(0.0f, 0.0f, 1.0f, 180.0f);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // Example: x is mirrored, then turned 180 degrees, which leaves x unchanged and
                // negates y, a vertical mirror.
                matrix.rotate(0.0f, 0.0f, 1.0f, 180.0f);
                matrix.scale(-1.0f, 1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.rotate(0.0f, 0.0f, 1.0f, -90.0f);
                matrix.scale(1.0f, -1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.rotate(0.0f, 0.0f, 1.0f, -90.0f);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.rotate(0.0f, 0.0f, 1.0f, 90.0f);
                matrix.scale(1.0f, -1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.rotate(0.0f, 0.0f, 1.0f, 90.0f);
                break;
            // NORMAL and any unknown value keep the identity.
            default:
                break;
        }
        return new ExifOrientation(matrix, orientation);
    }
}
