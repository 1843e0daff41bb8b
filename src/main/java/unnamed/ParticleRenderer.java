package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.tortadex.LiveEffectItem;
import com.tortadex.particle.ParticleItem;
import com.tortadex.particle.PictureParticleItem;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Random;

import launcher.novel.launcher.app.v2.R;

/**
 * GL particles: the pictures of a particle item fall, drift or rise over the screen (rain, snow,
 * petals, bubbles, fireflies), or the user's own pictures float for a picture particle item. Each
 * particle is a textured quad drawn with its own position, turn and opacity.
 */
public final class ParticleRenderer extends AbstractEffect {
    /** Move kinds of a particle item's resources. */
    public static final int MOVE_FALL = 0;
    public static final int MOVE_SWAY = 1;
    public static final int MOVE_RISE = 2;
    public static final int MOVE_DRIFT = 3;
    public static final int MOVE_RAIN = 4;

    public final Context context;
    public LiveEffectItem effectItem;
    public final Random random = new Random();
    /**
     * Rebuilt whole by buildFlakes. Each flake's texture is an index into textureIds and
     * textureSizes.
     */
    public final ArrayList<Flake> flakes = new ArrayList<>();
    public int[] textureIds;
    /**
     * Filled by TextureUtils.loadTexture. Index 0 over index 1 gives the quad's aspect, so 0 is
     * taken as width and 1 as height.
     */
    public int[][] textureSizes;
    public int program;
    public int viewWidth;
    public int viewHeight;
    /**
     * 0 means no frame has been drawn yet, so the first frame steps with dt 0.
     */
    public long lastTime;
    public final float[] projection = new float[16];
    /**
     * Four corners of x, y, z in triangle strip order. The array is reused for every flake in
     * every frame.
     */
    public final float[] quad = new float[12];
    public FloatBuffer quadBuffer = BufferUtils.createFloatBuffer(new float[12]);
    /**
     * Texture coordinates in the same corner order as the corners in onDrawFrame. Corner (-w,-h)
     * gets (0,0) and (w,h) gets (1,1). Because y grows downward, texture row 0 lands at the top.
     */
    public final FloatBuffer texBuffer = BufferUtils.createFloatBuffer(new float[]{0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f});

    /** One particle. */
    public static final class Flake {
        public int texture;
        public int move;
        public float x;
        public float y;
        public float speedX;
        public float speedY;
        public float size;
        public float angle;
        public float spin;
        public float alpha = 1f;
        public float phase;
    }

    public ParticleRenderer(Context context) {
        this.context = context;
    }

    private ArrayList<Bitmap> loadBitmaps() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // Built-in particle items load their resource ids. Other items with paths load files in
        // the last branch.
        if (effectItem instanceof ParticleItem && effectItem.builtIn && ((ParticleItem) effectItem).resIds != null) {
            for (int id : ((ParticleItem) effectItem).resIds) {
                bitmaps.add(BitmapFactory.decodeResource(context.getResources(), id));
            }
        } else if (effectItem instanceof PictureParticleItem) {
            PictureParticleItem item = (PictureParticleItem) effectItem;
            String[] paths = item.resourcePaths;
            // With no resource paths, the single imagePath is used instead.
            if ((paths == null || paths.length == 0) && item.imagePath != null) {
                paths = new String[]{item.imagePath};
            }
            if (paths != null) {
                for (String path : paths) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        bitmaps.add(shape(bitmap, item.picShape, item.picEdge));
                    }
                }
            }
            // A picture item whose files all fail still gets one bubble texture, so it is never
            // left without pictures.
            if (bitmaps.isEmpty()) {
                bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.particle_bubble));
            }
        } else if (effectItem != null && effectItem.resourcePaths != null) {
            for (String path : effectItem.resourcePaths) {
                bitmaps.add(BitmapFactory.decodeFile(path));
            }
        }
        // Decoders return null on failure. Nulls are dropped here so every texture id comes from a
        // real bitmap.
        bitmaps.removeIf(b -> b == null);
        return bitmaps;
    }

    /** Cuts a picture to its shape (1 circle, 2 rounded square, others square) with an edge. */
    private static Bitmap shape(Bitmap source, int shape, int edge) {
        // Square side of at most 256 px. Example: 1024x768 gives 256, scale 256/768 ≈ 0.333,
        // scaled width ≈ 341. The x shift is (256 - 341) / 2 ≈ -43, which centres the crop.
        int size = Math.min(256, Math.min(source.getWidth(), source.getHeight()));
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        float scale = (float) size / Math.min(source.getWidth(), source.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((size - source.getWidth() * scale) / 2f, (size - source.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        RectF rect = new RectF(0, 0, size, size);
        // 1 gives a circle, 2 gives corners of a sixth of the side, and anything else gives sharp
        // corners.
        float radius = shape == 1 ? size / 2f : shape == 2 ? size / 6f : 0f;
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (edge > 0) {
            Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            edgePaint.setStyle(Paint.Style.STROKE);
            edgePaint.setColor(Color.WHITE);
            edgePaint.setStrokeWidth(edge);
            // Insetting by half the stroke keeps the whole edge inside the bitmap.
            rect.inset(edge / 2f, edge / 2f);
            canvas.drawRoundRect(rect, radius, radius, edgePaint);
        }
        return out;
    }

    private void buildFlakes() {
        flakes.clear();
        // viewWidth is 0 until onSurfaceChanged runs. With no textures or no size, no flakes are
        // made and onDrawFrame draws nothing.
        if (textureIds == null || textureIds.length == 0 || viewWidth == 0) {
            return;
        }
        if (effectItem instanceof ParticleItem) {
            ParticleItem item = (ParticleItem) effectItem;
            if (item.resourceNums != null && item.resourceMoves != null) {
                // The two arrays are paired by index up to the shorter one. Resource i uses
                // texture i wrapped by the texture count.
                for (int i = 0; i < item.resourceNums.length && i < item.resourceMoves.length; i++) {
                    for (int n = 0; n < item.resourceNums[i]; n++) {
                        flakes.add(newFlake(i % textureIds.length, item.resourceMoves[i], true));
                    }
                }
            } else {
                int move = moveOf(item.name);
                for (int n = 0; n < item.resourceNum; n++) {
                    flakes.add(newFlake(n % textureIds.length, move, true));
                }
            }
        } else if (effectItem instanceof PictureParticleItem) {
            PictureParticleItem item = (PictureParticleItem) effectItem;
            // Four flakes per picture, and always at least 4. Example: picCount 3 gives 12, and
            // picCount 0 gives 4.
            int count = Math.max(1, item.picCount) * 4;
            for (int n = 0; n < count; n++) {
                int texture = item.picRandom ? random.nextInt(textureIds.length) : n % textureIds.length;
                flakes.add(newFlake(texture, MOVE_DRIFT, true));
            }
        }
    }

    /** Rain and showers fall straight; bubbles rise; fireflies and glows drift; the rest sway. */
    private static int moveOf(String name) {
        if (name == null) {
            return MOVE_SWAY;
        }
        // Checked in order, so a name holding both "bubble" and "star" rises rather than drifts.
        if (name.startsWith("rain") || name.startsWith("shower") || name.startsWith("droping")) {
            return MOVE_RAIN;
        }
        if (name.contains("bubble") || name.contains("music") || name.contains("lamp")) {
            return MOVE_RISE;
        }
        if (name.contains("fire") || name.contains("shining") || name.contains("star") || name.contains("glow")) {
            return MOVE_DRIFT;
        }
        return MOVE_SWAY;
    }

    /**
     * anywhere spreads the start over the screen. Otherwise the flake starts just past the edge it
     * enters from. MOVE_DRIFT ignores anywhere.
     */
    private Flake newFlake(int texture, int move, boolean anywhere) {
        Flake flake = new Flake();
        flake.texture = texture;
        flake.move = move;
        // Example for 1080x1920: base is 1080 / 14 ≈ 77 px. Size is then 0.5 to 1.5 times that,
        // times sizeScale.
        float base = Math.min(viewWidth, viewHeight) / 14f;
        float sizeScale = effectItem instanceof PictureParticleItem ? ((PictureParticleItem) effectItem).picSize * 2f : 1f;
        flake.size = base * (0.5f + random.nextFloat()) * sizeScale;
        flake.x = random.nextFloat() * viewWidth;
        // Pixels per second, since dt is in seconds. For height 1920 this is 240 × (0.6 to 1.4),
        // so 144 to 336 px/s.
        float speed = viewHeight / 8f * (0.6f + random.nextFloat() * 0.8f);
        switch (move) {
            case MOVE_RISE:
                flake.y = anywhere ? random.nextFloat() * viewHeight : viewHeight + flake.size;
                // Negative speed moves upward, because the projection puts y = 0 at the top.
                flake.speedY = -speed * 0.6f;
                break;
            case MOVE_DRIFT:
                flake.y = random.nextFloat() * viewHeight;
                flake.speedX = (random.nextFloat() - 0.5f) * speed * 0.4f;
                flake.speedY = (random.nextFloat() - 0.5f) * speed * 0.4f;
                break;
            case MOVE_RAIN:
                flake.y = anywhere ? random.nextFloat() * viewHeight : -flake.size;
                flake.speedY = speed * 4f;
                break;
            default:
                flake.y = anywhere ? random.nextFloat() * viewHeight : -flake.size;
                flake.speedY = speed;
                // Degrees per second, within ±60. MOVE_FALL does not turn.
                flake.spin = move == MOVE_SWAY ? (random.nextFloat() - 0.5f) * 120f : 0f;
                break;
        }
        flake.angle = random.nextFloat() * 360f;
        flake.phase = random.nextFloat() * 6.28f;
        return flake;
    }

    @Override
    public void onSurfaceCreated() {
        // Deletes any program and textures held from an earlier call and clears their ids before
        // new ones are made.
        releaseGl();
        program = BufferUtils.createProgram(ResourceReader.readRawText(context, R.raw.vertex_particle),
                ResourceReader.readRawText(context, R.raw.fragment_particle), null);
        ArrayList<Bitmap> bitmaps = loadBitmaps();
        textureIds = new int[bitmaps.size()];
        textureSizes = new int[bitmaps.size()][2];
        for (int i = 0; i < bitmaps.size(); i++) {
            textureIds[i] = TextureUtils.loadTexture(bitmaps.get(i), textureSizes[i]);
        }
        // On first creation viewWidth may still be 0, so the flakes come from onSurfaceChanged
        // instead.
        buildFlakes();
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // The same size keeps the flakes where they are. Only a new size rebuilds them.
        boolean changed = width != viewWidth || height != viewHeight;
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        // Top-left origin in pixels with y growing downward (bottom = height, top = 0).
        Matrix.orthoM(projection, 0, 0, width, height, 0, -1, 1);
        if (changed) {
            buildFlakes();
        }
    }

    private void step(Flake flake, float dt, long now) {
        switch (flake.move) {
            case MOVE_DRIFT:
                flake.x += flake.speedX * dt;
                flake.y += flake.speedY * dt;
                // Opacity swings between 0 and 1 with a period of 2π × 400 ms, about 2.5 s.
                flake.alpha = 0.5f + 0.5f * (float) Math.sin(now / 400.0 + flake.phase);
                if (flake.x < -flake.size || flake.x > viewWidth + flake.size
                        || flake.y < -flake.size || flake.y > viewHeight + flake.size) {
                    // Only the position is taken from the fresh flake. Speed, size, texture and
                    // phase stay.
                    Flake fresh = newFlake(flake.texture, flake.move, true);
                    flake.x = fresh.x;
                    flake.y = fresh.y;
                }
                break;
            case MOVE_RISE:
                flake.y += flake.speedY * dt;
                flake.x += (float) Math.sin(now / 600.0 + flake.phase) * flake.size * dt;
                if (flake.y < -flake.size) {
                    flake.y = viewHeight + flake.size;
                    flake.x = random.nextFloat() * viewWidth;
                }
                break;
            default:
                flake.y += flake.speedY * dt;
                if (flake.move == MOVE_SWAY) {
                    flake.x += (float) Math.sin(now / 800.0 + flake.phase) * flake.size * 1.5f * dt;
                }
                flake.angle += flake.spin * dt;
                // Past the bottom, the flake wraps to just above the top at a new x.
                if (flake.y > viewHeight + flake.size) {
                    flake.y = -flake.size;
                    flake.x = random.nextFloat() * viewWidth;
                }
                break;
        }
    }

    @Override
    public void onDrawFrame() {
        if (program == 0 || textureIds == null || flakes.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        // dt is in seconds and capped at 0.1. After a 3 s pause, flakes move as if only 100 ms had
        // passed instead of jumping.
        float dt = lastTime == 0 ? 0f : Math.min(0.1f, (now - lastTime) / 1000f);
        lastTime = now;
        GLES20.glEnable(GLES20.GL_BLEND);
        boolean additive = effectItem instanceof ParticleItem && ((ParticleItem) effectItem).blendFunc == 1;
        // blendFunc 1 adds each particle's colour to what lies below. Any other value draws it
        // over using source alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, additive ? GLES20.GL_ONE : GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, projection, 0);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        int texCoords = GLES20.glGetAttribLocation(program, "a_TexCoords");
        int alpha = GLES20.glGetAttribLocation(program, "a_Alpha");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoords);
        // Texture coordinates are the same for every quad, so they are set once outside the loop.
        GLES20.glVertexAttribPointer(texCoords, 2, GLES20.GL_FLOAT, false, 0, texBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_TextureUnit"), 0);
        for (Flake flake : flakes) {
            step(flake, dt, now);
            // flake.texture must index the current textures. Flakes are rebuilt whenever textures
            // are made again.
            int[] size = textureSizes[flake.texture];
            float aspect = size[1] == 0 ? 1f : (float) size[0] / size[1];
            float halfW = flake.size * aspect / 2f;
            float halfH = flake.size / 2f;
            double rad = Math.toRadians(flake.angle);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            float[][] corners = {{-halfW, -halfH}, {-halfW, halfH}, {halfW, -halfH}, {halfW, halfH}};
            for (int i = 0; i < 4; i++) {
                // Each corner is rotated by angle about the flake's centre, then moved to x, y.
                quad[i * 3] = flake.x + corners[i][0] * cos - corners[i][1] * sin;
                quad[i * 3 + 1] = flake.y + corners[i][0] * sin + corners[i][1] * cos;
                quad[i * 3 + 2] = 0f;
            }
            // Rewinds before the put and again after it, so GL reads the 12 floats from the start.
            quadBuffer.position(0);
            quadBuffer.put(quad);
            quadBuffer.position(0);
            GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, quadBuffer);
            // The alpha array is never enabled, so this constant value applies to the whole quad.
            GLES20.glVertexAttrib1f(alpha, flake.alpha);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[flake.texture]);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoords);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void releaseGl() {
        if (textureIds != null) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            textureIds = null;
        }
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    @Override
    public void release() {
        // GL objects are left to releaseGl. This drops only the flakes and the item.
        flakes.clear();
        effectItem = null;
    }
}
