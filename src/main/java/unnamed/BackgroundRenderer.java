package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.view.WindowManager;

import com.tortadex.BackgroundItem;

import java.nio.FloatBuffer;

/**
 * The wallpaper's picture behind the effects. It covers the screen; with a background effect
 * (bgEffect other than 0) it follows the device's tilt: on the canvas by turning it a little in 3-D
 * (camera), on GL by shifting its quad. The tint, when set, is laid over it.
 */
public final class BackgroundRenderer extends AbstractEffect implements MatrixConsumer {
    public int tint;
    public int[] viewSize;
    public GravitySensor gravitySensor;
    public float rotationAngle;
    public Context context;
    public WindowManager windowManager;
    public GravitySensor tiltSensor;
    public float[] rotationValues;
    public float[] currentOffset;
    public float[] targetOffset;
    public BackgroundItem backgroundItem;
    public boolean useGlTilt;
    public Bitmap background;
    public int imageWidth;
    public float aspectRatio;
    public float[] quadVertices;
    public float[] mvpMatrix;
    public float[] viewMatrix;
    public float[] modelMatrix;
    public FloatBuffer texCoordBuffer;
    public FloatBuffer vertexBuffer;
    public Camera camera;
    public Matrix cameraMatrix;
    public Matrix tempMatrix;
    public boolean registered;
    public int program;
    public int textureId;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /** Starts following the tilt when the background moves. */
    public void init() {
        // Registers only when the picture moves. The registered flag keeps repeated resumes from
        // adding the listener twice.
        if (backgroundItem != null && backgroundItem.bgEffect != 0 && tiltSensor != null && !registered) {
            tiltSensor.registerListener(this);
            registered = true;
        }
    }

    @Override
    public void transformPoints(float[] values) {
        // Gravity along x, y and z.
        rotationValues[0] = values[0];
        rotationValues[1] = values[1];
        rotationValues[2] = values[2];
        // Gravity is +-9.8 at most; a full tilt moves the picture by its whole margin.
        targetOffset[0] = Math.max(-1f, Math.min(1f, values[0] / 9.8f));
        // For example, 4.9 gives 0.5, and anything beyond 9.8 either way stops at 1 or -1.
        targetOffset[1] = Math.max(-1f, Math.min(1f, values[1] / 9.8f));
    }

    @Override
    public void onSizeChanged(int width, int height) {
        viewSize[0] = width;
        viewSize[1] = height;
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn before the picture is set and the view has a size; a zero view size
        // would scale the picture to nothing.
        if (background == null || viewSize[0] == 0 || viewSize[1] == 0) {
            return;
        }
        int width = viewSize[0];
        int height = viewSize[1];
        // Moves 10% of the remaining way to the target each frame, which smooths sensor jitter.
        ParallaxLayer.lerpInto(currentOffset, targetOffset, 0.1f);
        // Scaled to cover the screen, with 5% margin to move in when the picture tilts.
        float margin = backgroundItem.bgEffect != 0 ? 1.05f : 1.0f;
        // For example, a 1080x2340 screen and a 1000x1000 picture give max(1.08, 2.34) * 1.05 =
        // 2.457.
        float scale = Math.max((float) width / background.getWidth(), (float) height / background.getHeight()) * margin;
        tempMatrix.reset();
        tempMatrix.postScale(scale, scale);
        // Centres the scaled picture, splitting the overflow evenly between both sides.
        tempMatrix.postTranslate((width - background.getWidth() * scale) / 2f, (height - background.getHeight() * scale) / 2f);
        if (backgroundItem.bgEffect != 0) {
            // A full tilt turns the picture at most 8 degrees about y and 6 about x.
            rotationAngle = currentOffset[0] * 8f;
            camera.save();
            camera.rotateY(-rotationAngle);
            camera.rotateX(currentOffset[1] * 6f);
            camera.getMatrix(cameraMatrix);
            // restore undoes the rotations, so the next frame starts from an untilted camera.
            camera.restore();
            // The camera turns about the origin. Shifting to the centre before and back after
            // turns the picture about the screen centre.
            cameraMatrix.preTranslate(-width / 2f, -height / 2f);
            cameraMatrix.postTranslate(width / 2f, height / 2f);
            tempMatrix.postConcat(cameraMatrix);
        }
        canvas.drawBitmap(background, tempMatrix, paint);
        // The tint is drawn over the picture with its own alpha; 0 skips the pass.
        if (tint != 0) {
            canvas.drawColor(tint);
        }
    }

    @Override
    public void onSurfaceCreated() {
        program = BufferUtils.createProgram(
                "uniform mat4 uMVPMatrix;attribute vec4 aPosition;attribute vec2 aTexCoords;varying vec2 vTexCoords;"
                        + "void main(){vTexCoords = aTexCoords;gl_Position = uMVPMatrix * aPosition;}",
                "precision mediump float;uniform sampler2D uTexture;uniform vec4 uTint;varying vec2 vTexCoords;"
                        + "void main(){vec4 c = texture2D(uTexture, vTexCoords);gl_FragColor = vec4(mix(c.rgb, uTint.rgb, uTint.a), c.a);}",
                null);
        // Without a picture there is no texture, and onDrawFrame then draws nothing.
        textureId = background != null ? TextureUtils.loadTexture(background, null) : 0;
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        onSizeChanged(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame() {
        // Skipped until the program and texture exist and the height is known; the aspect below
        // divides by the height.
        if (program == 0 || textureId == 0 || viewSize[1] == 0) {
            return;
        }
        ParallaxLayer.lerpInto(currentOffset, targetOffset, 0.1f);
        float viewAspect = (float) viewSize[0] / viewSize[1];
        // The quad is two units high; it is widened to the picture's aspect and scaled to cover.
        float cover = Math.max(1f, viewAspect / Math.max(0.01f, aspectRatio)) * (backgroundItem.bgEffect != 0 ? 1.05f : 1f);
        // x runs from -aspect to +aspect and y from -1 to 1, so a unit has the same length on both
        // axes.
        android.opengl.Matrix.orthoM(mvpMatrix, 0, -viewAspect, viewAspect, -1f, 1f, -1f, 1f);
        android.opengl.Matrix.setIdentityM(modelMatrix, 0);
        if (backgroundItem.bgEffect != 0) {
            // Shifts by up to 5% of each half-extent, opposite the tilt in x.
            android.opengl.Matrix.translateM(modelMatrix, 0, -currentOffset[0] * 0.05f * viewAspect, currentOffset[1] * 0.05f, 0f);
        }
        // For example, a view aspect of 0.5 and a picture aspect of 0.25 give cover = max(1, 2) =
        // 2. The quad then scales to 0.5 by 2, exactly filling the width.
        android.opengl.Matrix.scaleM(modelMatrix, 0, aspectRatio * cover, cover, 1f);
        // viewMatrix holds projection times model, the single matrix the shader receives.
        android.opengl.Matrix.multiplyMM(viewMatrix, 0, mvpMatrix, 0, modelMatrix, 0);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, viewMatrix, 0);
        // Channels become 0..1. Alpha is the tint's weight in the mix, so an alpha of 0 leaves the
        // picture unchanged.
        GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "uTint"),
                ((tint >> 16) & 0xff) / 255f, ((tint >> 8) & 0xff) / 255f, (tint & 0xff) / 255f, ((tint >>> 24) & 0xff) / 255f);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoords = GLES20.glGetAttribLocation(program, "aTexCoords");
        GLES20.glEnableVertexAttribArray(position);
        // Three floats per vertex, four vertices drawn as a triangle strip.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoords);
        GLES20.glVertexAttribPointer(texCoords, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler reads texture unit 0, which is bound just above.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabled again so the next draw call does not use these arrays.
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoords);
    }

    @Override
    public void releaseGl() {
        if (textureId != 0) {
            // Must run on the GL thread with the context current. Ids reset to 0, so drawing skips
            // and a second release does nothing.
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    @Override
    public void onResume() {
        init();
    }

    @Override
    public void onPause() {
        if (registered && tiltSensor != null) {
            tiltSensor.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public void release() {
        // Stops the sensor first, so no tilt arrives after the picture is dropped.
        onPause();
        background = null;
        context = null;
    }
}
