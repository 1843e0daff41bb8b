/*
 * A mutable record of one layer with no behaviour; every field is public and starts as null, zero
 * or false until other code fills it.
 */
package s5;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

/**
 * One parallax layer being drawn: its file name (a), depth (b), whether it stays still (c),
 * scale (d), rotation in degrees (e), offset (f), EXIF orientation matrix (g), texture (h) and the
 * model drawn (i).
 */
public final class ParallaxLayerBean {
    public String a;
    public float b;
    public boolean c;
    public float d;
    public float e;
    public Vector2 f;
    public Matrix4 g;
    public Texture h;
    public ModelInstance i;

    public ParallaxLayerBean() {
    }
}
