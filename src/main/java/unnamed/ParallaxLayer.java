package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;

/**
 * Draws a stack of image layers that shift, tilt and slowly zoom with device tilt; layers are
 * reloaded from textureFiles on the GL thread whenever needsReload is set.
 */
public final class ParallaxLayer extends AbstractEffect implements MatrixConsumer {
    public final float[] mvpMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public final ArrayList textures = new ArrayList();

    public float aspect;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public boolean hasTextures = false;
    public boolean useParallax = true;

    public Context context;

    public boolean needsReload;

    public final float[] gravity;
    public float smoothTiltX, tiltX, tiltY;
    public GravitySensor sensorHelper;
    public boolean registered;

    public int rotation;
    public final WindowManager windowManager;

    public final float[] currentOffset = new float[2];

    public final float[] targetOffset = new float[2];

    public boolean[] enableScale;

    public boolean[] invertFlags;

    /** How far the offset moves toward the tilt each frame when the layers have no masks. */
    public float smoothingFactor = 0.08f;

    public final ArrayList textureFiles = new ArrayList();

    public ParallaxLayer(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        sensorHelper = GravitySensor.getInstance(context);
        gravity = new float[3];
    }

    /**
     * Blends dst toward target by t in place, only the first two components; t = 0.08 moves a 0
     * offset toward 1 to 0.08 in one frame.
     */
    public static void lerpInto(float[] dst, float[] target, float t) {
        float inv = 1.0F - t;
        dst[0] = dst[0] * inv + target[0] * t;
        dst[1] = dst[1] * inv + target[1] * t;
    }

    @Override
    public final void transformPoints(float[] values) {
        // remap the sensor axes to the current display rotation
        switch (rotation) {
            case 0:
                gravity[0] = values[0];
                gravity[1] = values[1];
                gravity[2] = values[2];
                break;

            case 1:
                gravity[0] = -values[1];
                gravity[1] = values[0];
                gravity[2] = values[2];
                break;

            case 2:
                gravity[0] = values[0];
                gravity[1] = values[1];
                gravity[2] = values[2];
                break;

            case 3:
                gravity[0] = values[1];
                gravity[1] = -values[0];
                gravity[2] = values[2];
                break;

            default:
                break;
        }

        // Dividing by 9.8 turns gravity into a tilt in [-1, 1]; 4.9 on x gives 0.5, and anything
        // past one g is clamped.
        float tx = Math.max(Math.min(gravity[0] / 9.8F, 1.0F), -1.0F);
        float ty = Math.max(Math.min(gravity[1] / 9.8F, 1.0F), -1.0F);
        tiltX = tx;
        // Both tilt fields get the same value, so no smoothing happens here; smoothing is done per
        // frame by lerpInto.
        smoothTiltX = tx;
        tiltY = ty;
    }

    @Override
    public final void releaseGl() {
        for (ParallaxTexture texture : (Iterable<ParallaxTexture>) textures) {
            if (texture.textureIds != null) {
                GLES20.glDeleteTextures(texture.textureIds.length, texture.textureIds, 0);
                texture.textureIds = null;
            }
            if (texture.maskIds != null) {
                GLES20.glDeleteTextures(texture.maskIds.length, texture.maskIds, 0);
                texture.maskIds = null;
            }
        }
        release();
    }

    @Override
    public final void onDrawFrame() {
        // Reload runs here rather than where the flag is set because GL texture calls must run on
        // the thread that owns the context.
        if (needsReload) {
            hasTextures = false;
            useParallax = false;
            ArrayList textures = this.textures;
            ArrayList fileList = textureFiles;
            Iterator iterator = textures.iterator();
            while (true) {
                // The loop first frees every old texture's GL names (code after this block), then,
                // once the iterator is exhausted, clears the list and rebuilds it.
                if (!iterator.hasNext()) {
                    textures.clear();
                    try {
                        for (int i = 0; i < fileList.size(); i++) {
                            String filePath = (String) fileList.get(i);
                            // Mask files are never layers themselves; they are picked up below as
                            // the companion of the image with the same base name.
                            if (filePath.endsWith("_mask.png"))
                                continue;

                            File fileObj = new File(filePath);
                            if (fileObj.exists() && 
                                    (fileObj.getName().endsWith(".png") ||
                                            fileObj.getName().endsWith(".jpg") ||
                                            fileObj.getName().endsWith(".jpeg"))) {
                                Log.d("ParallaxProgram", "loadTexture: " + fileObj.getName());


                                String[] parts = filePath.split(File.separator);
                                String rawName = "";
                                if (parts.length > 0) {
                                    String namePart = parts[parts.length - 1].trim();


                                    // The name drops everything from the last dot, so
                                    // "a_b_c_0.5_-0.2.png" becomes "a_b_c_0.5_-0.2"; a name
                                    // without a dot would throw and end the whole reload through
                                    // the outer catch.
                                    rawName = namePart.substring(0, namePart.lastIndexOf("."));
                                }


                                String[] nameSegments = ((String) fileList.get(i)).split("_");
                                try {
                                    String segment = nameSegments[1];
                                } catch (Exception ignored) {
                                }


                                Bitmap bitmap = BitmapFactory.decodeFile(((String) fileList.get(i)));
                                ParallaxTexture texture = new ParallaxTexture(bitmap);


                                // The mask must sit beside the image as <base>_mask.png; any mask
                                // found turns on parallax mode for every layer.
                                String maskPath = filePath.substring(0, filePath.lastIndexOf(".")) + "_mask.png";
                                if ((new File(maskPath)).exists()) {
                                    try {
                                        Log.d("ParallaxProgram", "loadTexture: mask: " + maskPath);
                                        Bitmap maskBitmap = BitmapFactory.decodeFile(maskPath);
                                        texture.setMask(maskBitmap);
                                        useParallax = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                texture.name = rawName;
                                textures.add(texture);
                            }
                        }

                        for (int i = 0; i < textures.size(); i++) {
                            ParallaxTexture texture = (ParallaxTexture) textures.get(i);
                            if (useParallax) {
                                // Explicit per-layer scale flags apply only when their count
                                // matches the loaded layer count; otherwise the alternating
                                // default is used.
                                if (enableScale != null && invertFlags != null && enableScale.length == textures.size()) {
                                    Log.d("ParallaxProgram", "loadTexture: enableScale[" + i + "] " + enableScale[i]);
                                    if (enableScale[i]) {
                                        if (invertFlags[i]) {
                                            texture.scaleFrom = 1.0F;
                                            texture.scaleTo = 1.1F;
                                        } else {
                                            texture.scaleFrom = 1.1F;
                                            texture.scaleTo = 1.0F;
                                        }
                                    } else {
                                        texture.scaleFrom = 1.0F;
                                        texture.scaleTo = 1.0F;
                                    }
                                } else {
                                    // alternate the zoom direction from one layer to the next
                                    float from = ParallaxTexture.nextScaleFrom;
                                    texture.scaleFrom = from;
                                    texture.scaleTo = ParallaxTexture.nextScaleTo;
                                    ParallaxTexture.nextScaleFrom = ParallaxTexture.nextScaleTo;
                                    ParallaxTexture.nextScaleTo = from;
                                }
                            }

                            // a name of five "_"-separated parts carries the layer's factors in its last two
                            String name = texture.name;
                            float factorX = 0.0F;
                            float factorY = 0.0F;
                            boolean hasFactors = false;
                            if (!TextUtils.isEmpty(name)) {
                                String[] nameParts = name.split("_");
                                if (nameParts.length == 5) {
                                    try {
                                        factorX = Float.parseFloat(nameParts[3].trim());
                                        factorY = Float.parseFloat(nameParts[4].trim());
                                        // Factors outside [-1, 1] or that fail to parse fall back
                                        // to the position-based default instead of being clamped.
                                        hasFactors = factorX <= 1.0 && factorY <= 1.0
                                                && factorX >= -1.0F && factorY >= -1.0F;
                                    } catch (Exception e) {
                                        hasFactors = false;
                                    }
                                }
                            }
                            if (hasFactors) {
                                Log.d("ParallaxProgram", "loadTexture: parameter(" + factorX + ", " + factorY + ")");
                                texture.offsetX = Math.min(1.0F, Math.max(-1.0F, factorX));
                                texture.offsetY = Math.min(1.0F, Math.max(-1.0F, factorY));
                            } else {
                                // Default strength falls with list position: with 4 layers, index
                                // 0 gets 1.0 and index 3 gets 0.25.
                                texture.offsetX = (textures.size() - i) * 1.0F / textures.size();
                                texture.offsetY = (textures.size() - i) * 1.0F / textures.size();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    hasTextures = textures.size() > 0;
                    Log.d("ParallaxProgram", "loadTexture: end");
                    // The decoded bitmaps are large and short-lived, so a collection is requested
                    // once they have been handed over.
                    System.gc();
                    needsReload = false;
                    break;
                }
                ParallaxTexture texture = (ParallaxTexture) iterator.next();
                if (texture.textureIds != null) {
                    GLES20.glDeleteTextures(texture.textureIds.length, texture.textureIds, 0);
                    texture.textureIds = null;
                }
                if (texture.maskIds != null) {
                    GLES20.glDeleteTextures(texture.maskIds.length, texture.maskIds, 0);
                    texture.maskIds = null;
                }
            }
        }
        if (!hasTextures) return;

        GLES20.glEnable(GLES20.GL_BLEND);
        // GL_ONE for the source assumes premultiplied alpha in the textures.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        if (useParallax) {
            float tx = smoothTiltX;
            float ty = tiltY;
            targetOffset[0] = tx * scaleX;
            targetOffset[1] = ty * scaleY;
            // Inside this branch useParallax is true, so the factor is always 0.08.
            float smoothFactor = useParallax ? 0.08F : smoothingFactor;
            lerpInto(currentOffset, targetOffset, smoothFactor);
        }

        for (int idx = 0; idx < textures.size(); idx++) {
            ParallaxTexture texture = (ParallaxTexture) textures.get(idx);
            // Without parallax the offset is smoothed once per layer, so later layers see a
            // slightly more advanced offset than earlier ones.
            if (!useParallax) {
                float tx = smoothTiltX;
                float ty = tiltY;
                targetOffset[0] = tx * scaleX;
                targetOffset[1] = ty * scaleY;
                float smoothFactor = useParallax ? 0.08F : smoothingFactor;
                lerpInto(currentOffset, targetOffset, smoothFactor);
            }

            float tilt = currentOffset[0];
            float depth = texture.depthFactor;
            // Horizontal shift is limited to how far the scaled layer overflows the screen width;
            // a layer no wider than the aspect does not move sideways.
            float eyeX = Math.max(0.0F, (depth + 1.0F) * texture.size - aspect) * tilt * texture.offsetX;
            float eyeY = currentOffset[1] * depth * texture.offsetY;


            if (useParallax) {

                float[] offset = texture.offsetVec;
                if (texture.hasMask) {
                    // Masked layers move by a shader offset instead of rotating; y is negated,
                    // matching texture space where y grows downward.
                    offset[0] = currentOffset[0] * 0.15F;
                    offset[1] = -currentOffset[1] * 0.15F;
                    Matrix.setLookAtM(
                            viewMatrix, 0,
                            eyeX, eyeY, 2.0F,
                            eyeX, eyeY, 0.0F,
                            0.0F, 1.0F, 0.0F);
                } else {
                    Matrix.setLookAtM(
                            viewMatrix, 0,
                            eyeX, eyeY, 2.0F,
                            eyeX, eyeY, 0.0F,
                            0.0F, 1.0F, 0.0F);
                    // Unmasked layers rotate up to 20 degrees about y and 15 about x at full tilt.
                    Matrix.rotateM(viewMatrix, 0, -currentOffset[0] * 20.0F, 0.0F, 1.0F, 0.0F);
                    Matrix.rotateM(viewMatrix, 0, currentOffset[1] * 15.0F, 1.0F, 0.0F, 0.0F);
                }
                if ((texture.animStartTime) == 0L) {
                    texture.animStartTime = System.currentTimeMillis();
                }
                // Each zoom cycle lasts 3000 ms; past the end the clock restarts and direction
                // flips, so zoom goes back and forth.
                texture.animProgress = (System.currentTimeMillis() - texture.animStartTime) / 3000.0F;
                if (texture.animProgress > 1.0F) {
                    texture.animProgress = 0.0F;
                    texture.animStartTime = 0L;
                    texture.animReverse = !texture.animReverse;
                }

                float scale = texture.scaleFrom;
                if (texture.scaleFrom != texture.scaleTo) {
                    float interpolation;
                    if (texture.animReverse) {
                        interpolation = texture.interpolator.getInterpolation(1.0F - texture.animProgress);
                    } else {
                        interpolation = texture.interpolator.getInterpolation(texture.animProgress);
                    }
                    scale = texture.scaleTo * interpolation + (1.0F - interpolation) * texture.scaleFrom;
                }

                Matrix.scaleM(viewMatrix, 0, scale, scale, scale);
            } else {
                Matrix.setLookAtM(
                        viewMatrix, 0,
                        eyeX, eyeY, 2.0F,
                        eyeX, eyeY, 0.0F,
                        0.0F, 1.0F, 0.0F);
            }

            // The matrix is built even for hidden layers so that the per-layer offset smoothing
            // above still advances.
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

            if (!texture.visible)
                continue;

            int program = texture.hasMask ? texture.programMask : texture.programPlain;
            GLES20.glUseProgram(program);


            int uMatrix = GLES20.glGetUniformLocation(program, "uMVPMatrix");
            GLES20.glUniformMatrix4fv(uMatrix, 1, false, mvpMatrix, 0);


            int aPosition = GLES20.glGetAttribLocation(program, "aPosition");
            GLES20.glEnableVertexAttribArray(aPosition);
            if (texture.hasMask) {
                GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 0, texture.maskVertexBuffer);
            } else {
                GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 0, texture.vertexBuffer);
            }


            int aTexCoords = GLES20.glGetAttribLocation(program, "aTexCoords");
            GLES20.glEnableVertexAttribArray(aTexCoords);
            if (texture.hasMask) {
                GLES20.glVertexAttribPointer(aTexCoords, 2, GLES20.GL_FLOAT, false, 0, texture.maskTexCoordBuffer);
            } else {
                GLES20.glVertexAttribPointer(aTexCoords, 2, GLES20.GL_FLOAT, false, 0, texture.texCoordBuffer);
            }


            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // Only the first texture name is ever bound for a layer.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureIds[0]);
            int uTexture = GLES20.glGetUniformLocation(program, "uTexture");
            GLES20.glUniform1i(uTexture, 0);

            if (texture.hasMask) {

                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.maskIds[0]);
                int uMask = GLES20.glGetUniformLocation(program, "uMask");
                GLES20.glUniform1i(uMask, 1);

                int uOffset = GLES20.glGetUniformLocation(program, "uOffset");
                GLES20.glUniform2f(uOffset, texture.offsetVec[0], texture.offsetVec[1]);

                GLES20.glDrawElements(GLES20.GL_TRIANGLES, texture.indices.length,
                        GLES20.GL_UNSIGNED_SHORT, texture.indexBuffer);
            } else {
                // Unmasked layers draw as a strip of vertexCoords.length / 3 points, three floats
                // per vertex.
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, texture.vertexCoords.length / 3);
            }
            GLES20.glDisableVertexAttribArray(aPosition);
            GLES20.glDisableVertexAttribArray(aTexCoords);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        // 0 stops sensor updates and 1 starts them; other values leave registration as it is.
        if (visibility == 0) {
            if (registered) {
                sensorHelper.unregisterListener(this);
                registered = false;
            }
        } else if (visibility == 1 && !registered) {
            sensorHelper.registerListener(this);
            registered = true;
        }
    }

    @Override
    public final void onResume() {
        if (!registered) {
            sensorHelper.registerListener(this);
            registered = true;
        }
    }

    @Override
    public final void onPause() {
        if (registered) {
            sensorHelper.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public final void onSurfaceChanged(int width, int height) {
        // A zero height is treated as 1 so the aspect division cannot be by zero.
        if (height == 0) {
            height = 1;
        }
        aspect = (float) width / height;
        GLES20.glViewport(0, 0, width, height);
        float aspectRatio = aspect;
        // The frustum is the aspect wide and 1 high at the near plane, range 1 to 10; the camera
        // sits at z = 2.
        Matrix.frustumM(projectionMatrix, 0, -aspectRatio / 2.0F, aspectRatio / 2.0F, -0.5F, 0.5F, 1.0F, 10.0F);
        if (windowManager != null) {
            // Rotation is read here so transformPoints can remap sensor axes to the current
            // display orientation.
            rotation = windowManager.getDefaultDisplay().getRotation();
        }
    }

    @Override
    public final void onSurfaceCreated() {
        Context ctx = context;

        // 35633 and 35632 are GL_VERTEX_SHADER and GL_FRAGMENT_SHADER.
        int plainVs = BufferUtils.compileShader(35633,
                "uniform mat4 uMVPMatrix;" +
                        "attribute vec4 aPosition;" +
                        "attribute vec2 aTexCoords;" +
                        "varying vec2 vTexCoords;" +
                        "void main(){" +
                        "  vTexCoords = aTexCoords;" +
                        "  gl_Position = uMVPMatrix * aPosition;" +
                        "}");

        int plainFs = BufferUtils.compileShader(35632,
                "precision mediump float;" +
                        "uniform sampler2D uTexture;" +
                        "varying vec2 vTexCoords;" +
                        "void main(){" +
                        "  gl_FragColor = texture2D(uTexture, vTexCoords);" +
                        "}");

        // Program names are static, so every layer shares the programs from the latest surface
        // creation.
        ParallaxTexture.programPlain = BufferUtils.linkProgram(plainVs, plainFs);

        String vsSource = ResourceReader.readRawText(ctx, R.raw.vertex);
        String fsSource = ResourceReader.readRawText(ctx, R.raw.fragment);

        int maskVs = BufferUtils.compileShader(35633, vsSource);

        int maskFs = BufferUtils.compileShader(35632, fsSource);

        ParallaxTexture.programMask = BufferUtils.linkProgram(maskVs, maskFs);
    }

    @Override
    public final void release() {
        // After release the sensor helper is null, so lifecycle calls that use it would fail.
        context = null;
        if (sensorHelper != null) {
            if (registered) {
                sensorHelper.unregisterListener(this);
                registered = false;
            }
            sensorHelper = null;
        }
    }
}
