/*
 * Holds shared blur state only, with no methods; the public fields are set and read by code
 * outside this class.
 */
package u5;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * The pieces of the background blur of a 3-D parallax wallpaper: the blur shader (a), the two
 * frame buffers the passes alternate between (b, c), the batch that draws them (d), the source
 * texture (e), the blur size (f by g), the number of passes (h), and whether the setup worked (i).
 */
public final class BlurShader {
    public ShaderProgram a;
    public FrameBuffer b;
    public FrameBuffer c;
    public SpriteBatch d;
    public Texture e;
    public float f;
    public float g;
    public int h;
    public boolean i;

    /**
     * Every field starts null, zero or false until it is set.
     */
    public BlurShader() {
    }
}
