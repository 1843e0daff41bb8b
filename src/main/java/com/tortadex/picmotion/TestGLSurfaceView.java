package com.tortadex.picmotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.ControlPoint;
import unnamed.DeformationProgram;

/**
 * Plays the picture-motion effect of the editor: the picture flowing along the arrows the user
 * drew, drawn by the same program the live wallpaper uses.
 */
public class TestGLSurfaceView extends GLSurfaceView {
    public final MotionRenderer renderer;

    /** Draws the program on this view's GL thread. */
    public static final class MotionRenderer implements GLSurfaceView.Renderer {
        public final DeformationProgram program;

        public MotionRenderer(Context context) {
            program = new DeformationProgram(context);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            program.onSurfaceCreated();
            // Set on each new surface, since textures of an earlier GL context do not carry over.
            program.mNeedTexture = true;
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            program.onSurfaceChanged(width, height);
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Opaque black clear, so areas the picture does not cover show black.
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            program.onDrawFrame();
        }
    }

    public TestGLSurfaceView(Context context) {
        this(context, null);
    }

    public TestGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Asks for a GLES 2 context. It must be set before setRenderer.
        setEGLContextClientVersion(2);
        renderer = new MotionRenderer(context);
        setRenderer(renderer);
    }

    /** Plays bitmap with these control points from the start. */
    public void play(Bitmap bitmap, ArrayList<ControlPoint> points) {
        // Runs on the GL thread, so the program's fields change only between frames and never
        // while drawing.
        queueEvent(() -> {
            DeformationProgram program = renderer.program;
            program.mBitmap = bitmap;
            program.mNeedTexture = true;
            // A copy of the list, so adding or removing marks on the UI thread does not change the
            // mesh the GL thread uses. The ControlPoint objects themselves are shared.
            program.mControlMesh = new ArrayList<>(points);
            program.mNeedUpdateMesh = true;
            // A start time of 0 restarts the motion from its beginning.
            program.mStartTime = 0;
        });
    }

    /** Starts the motion again from the beginning. */
    public void reset() {
        queueEvent(() -> renderer.program.mStartTime = 0);
    }
}
