package unnamed;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Vertex buffers and shader programs for the GL wallpaper layers. */
public final class BufferUtils {
    /** The GL error seen by the last program build, 0 when it succeeded. */
    public static int state;

    private BufferUtils() {
    }

    /** A direct, native-order buffer holding values, positioned at 0. */
    public static FloatBuffer createFloatBuffer(float[] values) {
        // Four bytes per float, in direct native-order memory as GL vertex arrays read it.
        // Example: 8 values take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        // Rewound so GL reads from the first value, not from after the last one put.
        buffer.position(0);
        return buffer;
    }

    public static FloatBuffer toFloatBuffer(float[] values) {
        return createFloatBuffer(values);
    }

    /** Compiles one shader; returns 0 and logs the reason when it does not compile. */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        // 0 means GL could not create a shader; nothing else is tried.
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("BufferUtils", "compileShader: " + GLES20.glGetShaderInfoLog(shader));
            // The failed shader is deleted so it does not stay allocated.
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** Links the two shaders into a program; returns 0 when linking fails. */
    public static int linkProgram(int vertexShader, int fragmentShader) {
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            return 0;
        }
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("BufferUtils", "linkProgram: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            // state is set only by linking; a compile failure leaves the earlier value in place.
            state = GLES20.glGetError();
            return 0;
        }
        state = 0;
        return program;
    }

    /**
     * Builds a program from the two sources. When shaders is given, the shader names are kept in
     * it so the caller can delete them later.
     */
    public static int createProgram(String vertexSource, String fragmentSource, int[] shaders) {
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // If either shader fails, 0 comes back before linking and shaders is left untouched.
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0;
        }
        // A null or shorter array is ignored rather than treated as an error.
        if (shaders != null && shaders.length >= 2) {
            shaders[0] = vertexShader;
            shaders[1] = fragmentShader;
        }
        return linkProgram(vertexShader, fragmentShader);
    }
}
