package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.tortadex.LiveEffectItem;
import com.tortadex.wave.WaveItem;

import java.nio.FloatBuffer;

/**
 * The GL layer of an item that has no moving renderer of its own: it shows the item's picture
 * (the wave's background, or its first resource) covering the screen.
 */
public final class FallbackEffectRenderer extends AbstractEffect {
    public final Context context;
    public LiveEffectItem effectItem;
    public int program;
    public int textureId;
    public final int[] textureSize = new int[2];
    public int viewWidth;
    public int viewHeight;
    public final float[] mvpMatrix = new float[16];
    /**
     * A full-screen quad drawn as a triangle strip in clip space: top-left, bottom-left,
     * top-right, bottom-right.
     */
    public final FloatBuffer vertexBuffer = BufferUtils.createFloatBuffer(new float[]{-1f, 1f, 0f, -1f, -1f, 0f, 1f, 1f, 0f, 1f, -1f, 0f});
    /**
     * Texture coordinates in the same vertex order; (0,0) goes to the top-left corner.
     */
    public final FloatBuffer texCoordBuffer = BufferUtils.createFloatBuffer(new float[]{0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f});

    public FallbackEffectRenderer(Context context) {
        this.context = context;
    }

    private Bitmap loadPicture() {
        // A wave with a background path uses it; otherwise the first resource path is used.
        if (effectItem instanceof WaveItem && ((WaveItem) effectItem).backPath != null) {
            return BitmapFactory.decodeFile(((WaveItem) effectItem).backPath);
        }
        if (effectItem != null && effectItem.resourcePaths != null && effectItem.resourcePaths.length > 0) {
            return BitmapFactory.decodeFile(effectItem.resourcePaths[0]);
        }
        return null;
    }

    @Override
    public void onSurfaceCreated() {
        // Frees any earlier texture and program first, so a repeated onSurfaceCreated does not
        // leave the old ones behind.
        releaseGl();
        program = BufferUtils.createProgram(
                "uniform mat4 uMVPMatrix;attribute vec4 aPosition;attribute vec2 aTexCoords;varying vec2 vTexCoords;"
                        + "void main(){vTexCoords = aTexCoords;gl_Position = uMVPMatrix * aPosition;}",
                "precision mediump float;uniform sampler2D uTexture;varying vec2 vTexCoords;"
                        + "void main(){gl_FragColor = texture2D(uTexture, vTexCoords);}",
                null);
        Bitmap picture = loadPicture();
        // textureSize is read as width and height in onDrawFrame for the aspect ratio.
        textureId = TextureUtils.loadTexture(picture, textureSize);
        if (picture != null) {
            // The texture now holds the pixels, so the bitmap's memory is freed at once.
            picture.recycle();
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // Zero until the first size change; drawing is skipped until then.
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame() {
        // Nothing is drawn until the program, texture and sizes exist; the height checks keep the
        // divisions below from dividing by zero.
        if (program == 0 || textureId == 0 || viewWidth == 0 || viewHeight == 0 || textureSize[1] == 0) {
            return;
        }
        float pictureAspect = (float) textureSize[0] / textureSize[1];
        float viewAspect = (float) viewWidth / viewHeight;
        Matrix.setIdentityM(mvpMatrix, 0);
        // Stretches the quad past the screen on one axis so the picture covers it without
        // distortion. E.g. a 2000x1000 picture (aspect 2) on a 1000x2000 view (0.5): x scales by
        // 4, so the middle 500x1000 of the picture shows.
        if (pictureAspect > viewAspect) {
            Matrix.scaleM(mvpMatrix, 0, pictureAspect / viewAspect, 1f, 1f);
        } else {
            Matrix.scaleM(mvpMatrix, 0, 1f, viewAspect / pictureAspect, 1f);
        }
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoords = GLES20.glGetAttribLocation(program, "aTexCoords");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoords);
        GLES20.glVertexAttribPointer(texCoords, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        // The four vertices of the strip make the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Leaves the attribute arrays disabled for whatever draws next.
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoords);
    }

    @Override
    public void releaseGl() {
        // Zero means nothing to delete; resetting to 0 makes a second call do nothing.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
