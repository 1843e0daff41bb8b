/*
 * Loads a named pair of vertex and fragment shaders from the internal assets and compiles them,
 * failing with an exception when compilation fails.
 */
package z8;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Loads the GLSL programs of the 3-D parallax renderer from the app's assets
 * (shaders/&lt;name&gt;.vert and shaders/&lt;name&gt;.frag).
 */
public final class ShaderLoader {
    private ShaderLoader() {
    }

    /** The compiled program of that name; a program that does not compile fails with its log. */
    public static ShaderProgram load(String name) {
        // Example: load("blur") reads shaders/blur.vert and shaders/blur.frag.
        ShaderProgram program = new ShaderProgram(Gdx.files.internal("shaders/" + name + ".vert"),
                Gdx.files.internal("shaders/" + name + ".frag"));
        if (!program.isCompiled()) {
            // The log is read before dispose frees the program, then carried in the exception.
            String log = program.getLog();
            program.dispose();
            throw new IllegalStateException("Shader " + name + " does not compile: " + log);
        }
        return program;
    }
}
