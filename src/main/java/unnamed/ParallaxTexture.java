package unnamed;

import android.graphics.Bitmap;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * One picture layer of a parallax wallpaper, uploaded as a GL texture. The quad is two units high
 * and as wide as the picture's aspect; a layer with a depth mask is drawn as an indexed mesh whose
 * texture is shifted by the mask in the shader.
 */
public final class ParallaxTexture {
    /** Program for plain layers and for masked layers; shared by every layer of the surface. */
    public static int programPlain;
    public static int programMask;
    /** The zoom direction the next layer gets when no per-layer flags are given. */
    public static float nextScaleFrom = 1.0f;
    public static float nextScaleTo = 1.1f;

    public String name;
    public float scaleFrom = 1.0f;
    public float scaleTo = 1.0f;
    public float offsetX;
    public float offsetY;
    /** Half the quad's width, in units of half its height. */
    public float size;
    /** How much nearer the viewer this layer sits; shifts the view further with the tilt. */
    public float depthFactor = 0.1f;
    public final float[] offsetVec = new float[2];
    public boolean hasMask;
    public boolean visible = true;
    public long animStartTime;
    public float animProgress;
    public boolean animReverse;
    public final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public int[] textureIds;
    public int[] maskIds;
    public final float[] vertexCoords;
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer texCoordBuffer;
    public FloatBuffer maskVertexBuffer;
    public FloatBuffer maskTexCoordBuffer;
    public short[] indices;
    public ShortBuffer indexBuffer;

    /** Uploads bitmap; must run on the GL thread. The bitmap is recycled once uploaded. */
    public ParallaxTexture(Bitmap bitmap) {
        // A zero height falls back to a square; a 1080 x 1920 picture gives size 0.5625.
        size = bitmap.getHeight() == 0 ? 1.0f : (float) bitmap.getWidth() / bitmap.getHeight();
        // Corners in the order top-left, bottom-left, top-right, bottom-right, all at z 0.
        vertexCoords = new float[]{-size, 1.0f, 0.0f, -size, -1.0f, 0.0f, size, 1.0f, 0.0f, size, -1.0f, 0.0f};
        vertexBuffer = BufferUtils.createFloatBuffer(vertexCoords);
        // Texture v grows downward, so v 0 is the picture's top row and matches the top vertices.
        texCoordBuffer = BufferUtils.createFloatBuffer(new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f});
        textureIds = new int[]{TextureUtils.loadTexture(bitmap, null)};
        // Recycled right after upload; the caller must not use the bitmap afterwards.
        bitmap.recycle();
    }

    /** Adds the depth mask of this layer and builds the mesh it is drawn with. */
    public void setMask(Bitmap mask) {
        maskIds = new int[]{TextureUtils.loadTexture(mask, null)};
        mask.recycle();
        hasMask = true;
        // A grid of 16 x 16 cells so the shader's shift varies smoothly over the picture.
        int cells = 16;
        // 17 x 17 vertices for 16 x 16 cells: 289 vertices, 867 position floats and 578 texture
        // floats.
        float[] vertices = new float[(cells + 1) * (cells + 1) * 3];
        float[] texCoords = new float[(cells + 1) * (cells + 1) * 2];
        int v = 0;
        int t = 0;
        for (int row = 0; row <= cells; row++) {
            for (int col = 0; col <= cells; col++) {
                float u = (float) col / cells;
                float w = (float) row / cells;
                vertices[v++] = -size + 2.0f * size * u;
                // y runs from 1 on the top row to -1 on the bottom, matching the plain quad.
                vertices[v++] = 1.0f - 2.0f * w;
                vertices[v++] = 0.0f;
                texCoords[t++] = u;
                texCoords[t++] = w;
            }
        }
        // Two triangles per cell over 256 cells make 1536 indices; every index stays below 289,
        // well inside short range.
        indices = new short[cells * cells * 6];
        int i = 0;
        for (int row = 0; row < cells; row++) {
            for (int col = 0; col < cells; col++) {
                short topLeft = (short) (row * (cells + 1) + col);
                // The vertex right below, one grid row of 17 further on.
                short bottomLeft = (short) (topLeft + cells + 1);
                indices[i++] = topLeft;
                indices[i++] = bottomLeft;
                indices[i++] = (short) (topLeft + 1);
                indices[i++] = (short) (topLeft + 1);
                indices[i++] = bottomLeft;
                indices[i++] = (short) (bottomLeft + 1);
            }
        }
        maskVertexBuffer = BufferUtils.createFloatBuffer(vertices);
        maskTexCoordBuffer = BufferUtils.createFloatBuffer(texCoords);
        // Two bytes per short, in native order as GL reads it; the position is reset so GL reads
        // from the start.
        indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);
    }
}
