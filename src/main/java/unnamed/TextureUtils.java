package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/** Uploads pictures as GL textures. */
public final class TextureUtils {

    private TextureUtils() {
    }

    /**
     * Uploads bitmap as a linear-filtered, edge-clamped texture and returns its name; outSize
     * receives the picture's width and height. A null or recycled bitmap gives 0.
     */
    public static int loadTexture(Bitmap bitmap, int[] outSize) {
        if (bitmap == null || bitmap.isRecycled()) {
            // GL never hands out 0 as a texture name, so callers can test the result against 0.
            return 0;
        }
        int[] textures = new int[1];
        // Needs a GL context that is current on this thread; the texture name belongs to that
        // context.
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // No mipmaps are made, so the min filter must not use a mipmap mode, or the texture is
        // incomplete.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping to the edge also lets pictures whose sides are not powers of two work under
        // GLES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // Unbinds the texture, so later GL calls do not change it.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // A null or too-short array is skipped, and the texture is still made.
        if (outSize != null && outSize.length >= 2) {
            outSize[0] = bitmap.getWidth();
            outSize[1] = bitmap.getHeight();
        }
        return textures[0];
    }
}
