package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.view.Surface;

/**
 * One class for several holder roles. As loaded emoji metadata it keeps the root of the emoji
 * trie (rootNode). As the EGL setup of a video view it keeps the EGL display, the GLES 2 context
 * and the window surface drawn to (display, context, surface).
 */
public final class BufferHolder {
    public final Object rootNode;
    public Object display;
    public Object context;
    public Object surface;

    /**
     * This role leaves display, context and surface null.
     */
    public BufferHolder(EmojiNode rootNode) {
        this.rootNode = rootNode;
    }

    /**
     * Sets EGL up on the default display with an RGBA8888 GLES 2 context and a window surface on
     * the given surface.
     */
    public BufferHolder(Surface windowSurface) {
        this.rootNode = null;
        android.opengl.EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The major and minor version are written into version[0] and version[1].
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        int[] configAttribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for at most one matching config; configs[0] serves both the context and the
        // surface.
        EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, 1, count, 0);
        this.display = eglDisplay;
        // EGL_NO_CONTEXT shares objects with no other context; the attribute list asks for GLES 2.
        this.context = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // The surface is drawn through the chosen config; nothing here makes the context current.
        this.surface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], windowSurface,
                new int[]{EGL14.EGL_NONE}, 0);
    }
}
