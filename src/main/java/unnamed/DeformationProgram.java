/*
 * Renders an animated warp of a bitmap with OpenGL ES 2.0 in two stages. First, a mesh shader
 * draws the source texture through a triangulated control mesh into one or two offscreen
 * framebuffers. Then a second shader blends those buffer textures onto the screen with an
 * interpolated alpha. The host must call onSurfaceCreated to build both programs and onSizeChanged
 * to allocate the buffers before onDrawFrame, which uploads the bitmap on first use and advances a
 * looping progress clock. updateMesh shares the control lists, triangle set and coordinate arrays
 * with the draw passes through fields, and release and releaseGl free the CPU side and the GL side
 * separately.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class DeformationProgram extends AbstractEffect {
    /**
     * Source image; onDrawFrame uploads a copy of it only while mNeedTexture is true, and a null
     * or recycled bitmap leaves nothing drawn.
     */
    public Bitmap mBitmap;
    public int mBufferHeight;
    /**
     * 1 selects 1024-pixel square offscreen buffers and 2 selects 2048; onSizeChanged raises it to
     * 2 for views whose shorter side is at least 1080.
     */
    public int mBufferScale;
    /**
     * Color textures attached one-to-one to mFrameBuffers; index 0 receives the first mesh pass
     * and index 1 the second.
     */
    public int[] mBufferTextures;
    public int mBufferWidth;
    /**
     * Control points in source pixels, each with a start position (fromX, fromY) and an end
     * position (toX, toY) that updateMesh blends by progress.
     */
    public ArrayList<ControlPoint> mControlMesh;
    /**
     * Normalized copies of mControlMesh in the same order; they are triangulated when rebuilt and
     * then moved in place on every updateMesh call.
     */
    public ArrayList<Point2D> mControlPoints;
    public Context mContext;
    /**
     * Deformation amount per mesh pass: entry 0 is the full progress, entry 1 the part beyond 0.8.
     */
    public final float[] mFraAlpha;
    public int[] mFrameBuffers;
    public boolean mInitTexSuccess;
    public ScaleHelper mMeshBuilder;
    public final float[] mMvpMatrix;
    public boolean mNeedSetup;
    public boolean mNeedTexture;
    /**
     * When true, the next updateMesh rebuilds and retriangulates the control points; updateMesh
     * clears it, so it must be set again after mControlMesh changes.
     */
    public boolean mNeedUpdateMesh;
    public int mPositionHandle;
    /**
     * Animation position from 0 to below 1, recomputed each frame from mStartTime.
     */
    public float mProgress;
    public final BreathCurve mProgressInterpolator;
    public int mAloneProgramId;
    public int mCompoundProgramId;
    public final float[] mProjectionMatrix;
    /**
     * Four x, y, z corners of the quad drawn by the compound pass, rewritten each frame from the
     * buffer aspect ratio.
     */
    public final float[] mQuadCoords;
    public final FloatBuffer mQuadCoordsBuffer;
    public final FloatBuffer mQuadTexBuffer;
    public int mSourceHeight;
    public int[] mSourceTexId;
    public int mSourceWidth;
    /**
     * Zero means the clock has not started; onDrawFrame sets it on the first drawn frame and
     * back-dates it when looping.
     */
    public long mStartTime;
    public int mTextureCoordinateHandle;
    public ArrayList<Triangle> mTriangleIndices;
    public int mTriangleNum;
    public int mViewHeight;
    public int mViewWidth;
    public FloatBuffer mVisibleMeshCoordsBuffer;
    /**
     * Three position floats per mesh vertex, nine per triangle, derived from mVisibleTexCoords.
     */
    public float[] mVisibleMeshCoords;
    public FloatBuffer mVisibleTexCoordsBuffer;
    /**
     * Two floats per vertex, six per triangle, copied from the triangle vertices in normalized
     * source space.
     */
    public float[] mVisibleTexCoords;
    public final float[] mViewMatrix;
    /**
     * Length of one progress cycle in milliseconds, read from preferences in the constructor with
     * 10000 as fallback.
     */
    public int mAnimationDuration = 10000;

    public DeformationProgram(Context context) {
        mStartTime = 0;
        // Initial source size, replaced by the loaded texture's dimensions when onDrawFrame
        // uploads the bitmap.
        mSourceWidth = 442;
        mSourceHeight = 542;
        mBufferScale = 1;
        mProjectionMatrix = new float[16];
        mViewMatrix = new float[16];
        mMvpMatrix = new float[16];
        mNeedSetup = true;
        mNeedTexture = true;
        mNeedUpdateMesh = true;
        mInitTexSuccess = false;
        mFraAlpha = new float[2];
        mContext = context;
        mAnimationDuration = PrefsHelper.getPrefs(context).getInt("pref_pic_motion_speed_time", 10000);
        // Maps raw progress to the alpha uniform of the compound pass.
        mProgressInterpolator = new BreathCurve(0.0f, 0.8f);
        // Texture coordinates for the quad corners in the same corner order as mQuadCoords, so
        // (-1, -1) samples (0, 0) and (1, 1) samples (1, 1).
        mQuadTexBuffer = BufferUtils.createFloatBuffer(new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f});
        ((Buffer) mQuadTexBuffer).position(0);
        ((Buffer) BufferUtils.createFloatBuffer(new float[]{0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f})).position(0);
        mQuadCoords = new float[]{-1.0f, -1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 0.0f};
        mQuadCoordsBuffer = BufferUtils.createFloatBuffer(mQuadCoords);
        ((Buffer) mQuadCoordsBuffer).position(0);
    }

    /**
     * Creates two square framebuffer and texture pairs, 1024 or 2048 pixels per side depending on
     * mBufferScale, and clears each to opaque black; existing framebuffer names are deleted first.
     */
    private void initFrameBuffers() {
        if (mFrameBuffers != null) {
            GLES20.glDeleteFramebuffers(mFrameBuffers.length, mFrameBuffers, 0);
        }
        mFrameBuffers = new int[2];
        mBufferTextures = new int[2];
        if (mBufferScale != 2) {
            mBufferHeight = 1024;
            mBufferWidth = 1024;
        } else {
            mBufferHeight = 2048;
            mBufferWidth = 2048;
        }
        Log.d("DeformationProgram", "initBuffer: mBufferWidth: " + mBufferWidth);
        int[] frameBufferId = new int[1];
        int[] textureId = new int[1];
        for (int i = 0; i < 2; i++) {
            int bufferState = BufferUtils.state;
            GLES20.glGenFramebuffers(1, frameBufferId, 0);
            GLES20.glBindFramebuffer(36160, frameBufferId[0]);
            GLES20.glGenTextures(1, textureId, 0);
            GLES20.glBindTexture(3553, textureId[0]);
            // Allocates texture storage at the buffer size with no initial data; the clear below
            // gives it defined contents.
            GLES20.glTexImage2D(3553, 0, 34842, mBufferWidth, mBufferHeight, 0, 6408, 5126, null);
            GLES20.glTexParameterf(3553, 10241, 9728.0f);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId[0], 0);
            // An incomplete framebuffer is only logged; allocation continues and the names are
            // still stored.
            if (GLES20.glCheckFramebufferStatus(36160) != 36053) {
                Log.e("test", "glFramebufferTexture2D error");
            }
            GLES20.glBindTexture(3553, 0);
            GLES20.glBindFramebuffer(36160, 0);
            // Storing the pair at index i lets the draw loop pick the framebuffer by pass number.
            mFrameBuffers[i] = frameBufferId[0];
            mBufferTextures[i] = textureId[0];
            GLES20.glBindFramebuffer(36160, mFrameBuffers[i]);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(16384);
            GLES20.glBindFramebuffer(36160, 0);
        }
    }

    /**
     * Deletes every GL object this class created and nulls the name arrays, so a later
     * onSizeChanged allocates fresh buffers and the next texture upload finds no old names to
     * delete; the GL context must be current.
     */
    @Override
    public final void releaseGl() {
        if (mFrameBuffers != null) {
            GLES20.glDeleteFramebuffers(mFrameBuffers.length, mFrameBuffers, 0);
            mFrameBuffers = null;
        }
        if (mBufferTextures != null) {
            GLES20.glDeleteTextures(mBufferTextures.length, mBufferTextures, 0);
            mBufferTextures = null;
        }
        if (mSourceTexId != null) {
            GLES20.glDeleteTextures(mSourceTexId.length, mSourceTexId, 0);
            mSourceTexId = null;
        }
        GLES20.glDeleteProgram(mAloneProgramId);
        GLES20.glDeleteProgram(mCompoundProgramId);
    }

    /**
     * Runs one frame: lazy texture upload, progress update, one or two mesh passes into the
     * offscreen buffers, then the compound pass at view size; nothing is drawn until a texture
     * upload has succeeded.
     */
    @Override
    public final void onDrawFrame() {
        System.currentTimeMillis();
        // The flag is cleared even when the bitmap is missing, so a failed upload is not retried
        // until mNeedTexture is set again.
        if (mNeedTexture) {
            mInitTexSuccess = false;
            if (mBitmap != null && !mBitmap.isRecycled()) {
                if (mSourceTexId != null) {
                    GLES20.glDeleteTextures(mSourceTexId.length, mSourceTexId, 0);
                }
                int[] textureSize = new int[2];
                mSourceTexId = new int[1];
                // Uploads a mutable ARGB_8888 copy; the width and height read back from
                // textureSize become the source size used by the mesh and projection.
                mSourceTexId[0] = TextureUtils.loadTexture(mBitmap.copy(Bitmap.Config.ARGB_8888, true), textureSize);
                mSourceWidth = textureSize[0];
                mSourceHeight = textureSize[1];
                Log.d("DeformationProgram", "loadTexture: mViewWidth: " + mViewWidth + " mViewHeight: " + mViewHeight);
                Log.d("DeformationProgram", "loadTexture: mTextureWidth: " + mSourceWidth + " mTextureWidth: " + mSourceHeight);
                Log.d("DeformationProgram", "loadTexture: ratioW: " + ((float) mViewWidth / mSourceWidth) + " ratioH: " + ((float) mViewHeight / mSourceHeight));
                mInitTexSuccess = true;
            }
            mNeedTexture = false;
        }
        if (mNeedSetup) {
            mNeedSetup = false;
        }
        if (!mInitTexSuccess) {
            return;
        }
        // A zero start time marks the first drawn frame, which gets progress 0.
        if (mStartTime == 0) {
            mStartTime = System.currentTimeMillis();
        }
        mProgress = ((float) (System.currentTimeMillis() - mStartTime)) / ((float) mAnimationDuration);
        // Loops without returning to zero: progress wraps to 0.2 and the start is back-dated by
        // 20% of the duration; with 10000 ms, the new start lies 2000 ms in the past, so later
        // cycles run from 0.2 to 1.
        if (mProgress >= 1.0f) {
            mProgress = 0.2f;
            mStartTime = System.currentTimeMillis() - ((int) (mAnimationDuration * 0.2f));
        }
        // Reads names from mBufferTextures, so onSizeChanged must have allocated the buffers
        // before the first drawn frame.
        int firstTexture = mBufferTextures[0];
        int secondTexture = mBufferTextures[1];
        GLES20.glBindTexture(3553, firstTexture);
        GLES20.glTexParameterf(3553, 10241, 9728.0f);
        GLES20.glTexParameterf(3553, 10240, 9728.0f);
        GLES20.glBindTexture(3553, secondTexture);
        GLES20.glTexParameterf(3553, 10241, 9728.0f);
        GLES20.glTexParameterf(3553, 10240, 9728.0f);
        GLES20.glBindTexture(3553, 0);
        // Two passes when progress is above 0.8, otherwise one; at 0.9 the passes use 0.9 into
        // buffer 0 and about 0.1 into buffer 1, while at 0.5 only buffer 0 is redrawn and buffer 1
        // keeps its earlier contents.
        int length = mFrameBuffers.length;
        float progress = mProgress;
        mFraAlpha[0] = progress;
        if (progress > 0.8f) {
            mFraAlpha[1] = progress - 0.8f;
        } else {
            length = 1;
        }
        int aloneProgram = mAloneProgramId;
        for (int pass = 0; pass < length; pass++) {
            GLES20.glBindFramebuffer(36160, mFrameBuffers[pass]);
            GLES20.glViewport(0, 0, mBufferWidth, mBufferHeight);
            GLES20.glUseProgram(aloneProgram);
            int bufferWidth = mBufferWidth;
            int bufferHeight = mBufferHeight;
            Matrix.setIdentityM(mViewMatrix, 0);
            // Square buffers give a ratio of 1, so the orthographic range is -1 to 1 on both axes.
            float bufferRatio = (float) bufferWidth / bufferHeight;
            Matrix.orthoM(mProjectionMatrix, 0, -bufferRatio, bufferRatio, -1.0f, 1.0f, 0.1f, 100.0f);
            Matrix.setLookAtM(mViewMatrix, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            Matrix.scaleM(mViewMatrix, 0, 1.0f, 1.0f, 1.0f);
            Matrix.multiplyMM(mMvpMatrix, 0, mProjectionMatrix, 0, mViewMatrix, 0);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, mSourceTexId[0]);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(aloneProgram, "uMVPMatrix"), 1, false, mMvpMatrix, 0);
            GLES20.glVertexAttrib1f(GLES20.glGetAttribLocation(aloneProgram, "a_Alpha"), 1.0f);
            // The call at progress 0 fills and uploads the texture coordinate buffer; the
            // following call at this pass's amount rewrites only the position buffer, leaving
            // texture coordinates as uploaded here.
            updateMesh(0.0f, true);
            mTextureCoordinateHandle = GLES20.glGetAttribLocation(aloneProgram, "a_TexCoords");
            GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);
            GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, 5126, false, 0, mVisibleTexCoordsBuffer);
            updateMesh(this.mFraAlpha[pass], false);
            mPositionHandle = GLES20.glGetAttribLocation(aloneProgram, "a_Position");
            GLES20.glEnableVertexAttribArray(mPositionHandle);
            GLES20.glVertexAttribPointer(mPositionHandle, 3, 5126, false, 0, mVisibleMeshCoordsBuffer);
            // Vertex count is the position array length over three, three vertices per triangle.
            GLES20.glDrawArrays(4, 0, mVisibleMeshCoords.length / 3);
            GLES20.glDisableVertexAttribArray(mPositionHandle);
            GLES20.glDisableVertexAttribArray(mTextureCoordinateHandle);
            GLES20.glBindFramebuffer(36160, 0);
        }
        int compoundProgram = mCompoundProgramId;
        // Runs after the last pass has unbound its framebuffer, so it draws to the default
        // framebuffer, sampling buffer 0 through texture_0 and buffer 1 through texture_1.
        GLES20.glViewport(0, 0, this.mViewWidth, this.mViewHeight);
        GLES20.glUseProgram(compoundProgram);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, firstTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(compoundProgram, "texture_0"), 0);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, secondTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(compoundProgram, "texture_1"), 1);
        float viewWidth = this.mViewWidth;
        float viewHeight = this.mViewHeight;
        float sourceWidth = this.mSourceWidth;
        float sourceHeight = this.mSourceHeight;
        Matrix.setIdentityM(this.mViewMatrix, 0);
        float viewRatio = viewWidth / viewHeight;
        // For a 1080x1920 view and 442x542 source, 1080/442 is about 2.44 and 1920/542 about 3.54,
        // so the else branch applies with x from -0.5625 to 0.5625 and y from -1 to 1.
        if (viewWidth / sourceWidth > viewHeight / sourceHeight) {
            float sourceRatio = sourceWidth / sourceHeight;
            // View is relatively wider than the source: x spans the source ratio and y is divided
            // by the view ratio to keep units square.
            Matrix.orthoM(this.mProjectionMatrix, 0, -sourceRatio, sourceRatio, (-sourceRatio) / viewRatio, sourceRatio / viewRatio, 0.1f, 100.0f);
        } else {
            Matrix.orthoM(this.mProjectionMatrix, 0, -viewRatio, viewRatio, -1.0f, 1.0f, 0.1f, 100.0f);
        }
        Matrix.setLookAtM(this.mViewMatrix, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.scaleM(this.mViewMatrix, 0, 1.0f, 1.0f, 1.0f);
        Matrix.multiplyMM(this.mMvpMatrix, 0, this.mProjectionMatrix, 0, this.mViewMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(compoundProgram, "uMVPMatrix"), 1, false, this.mMvpMatrix, 0);
        // The alpha uniform is the interpolated progress, not progress itself.
        float interpolation = this.mProgressInterpolator.getInterpolation(this.mProgress);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(compoundProgram, "alpha"), interpolation);
        float bufferWidth = this.mBufferWidth;
        float bufferHeight = this.mBufferHeight;
        // Quad x extent is the buffer aspect ratio; with square buffers the corners sit at plus
        // and minus 1.
        this.mQuadCoords[0] = -bufferWidth / bufferHeight;
        this.mQuadCoords[1] = -1.0f;
        this.mQuadCoords[2] = 0.0f;
        this.mQuadCoords[3] = -bufferWidth / bufferHeight;
        this.mQuadCoords[4] = 1.0f;
        this.mQuadCoords[5] = 0.0f;
        this.mQuadCoords[6] = bufferWidth / bufferHeight;
        this.mQuadCoords[7] = -1.0f;
        this.mQuadCoords[8] = 0.0f;
        this.mQuadCoords[9] = bufferWidth / bufferHeight;
        this.mQuadCoords[10] = 1.0f;
        this.mQuadCoords[11] = 0.0f;
        ((Buffer) this.mQuadCoordsBuffer).position(0);
        this.mQuadCoordsBuffer.put(this.mQuadCoords);
        ((Buffer) this.mQuadCoordsBuffer).position(0);
        this.mTextureCoordinateHandle = GLES20.glGetAttribLocation(compoundProgram, "a_TexCoords");
        GLES20.glEnableVertexAttribArray(this.mTextureCoordinateHandle);
        GLES20.glVertexAttribPointer(this.mTextureCoordinateHandle, 2, 5126, false, 0, this.mQuadTexBuffer);
        this.mPositionHandle = GLES20.glGetAttribLocation(compoundProgram, "a_Position");
        GLES20.glEnableVertexAttribArray(this.mPositionHandle);
        GLES20.glVertexAttribPointer(this.mPositionHandle, 3, 5126, false, 0, this.mQuadCoordsBuffer);
        // Draws the four quad corners with the quad texture coordinates, spreading each buffer
        // texture over the whole quad.
        GLES20.glDrawArrays(5, 0, this.mQuadCoords.length / 3);
        GLES20.glDisableVertexAttribArray(this.mPositionHandle);
        GLES20.glDisableVertexAttribArray(this.mTextureCoordinateHandle);
        System.currentTimeMillis();
    }

    /**
     * Records the view size and allocates buffers only when none exist, so a later size change
     * keeps the current buffers until releaseGl clears them; a shorter side of 1080 or more, as in
     * 1080x2340 but not 720x1600, selects 2048-pixel buffers.
     */
    @Override
    public final void onSizeChanged(int width, int height) {
        this.mViewWidth = width;
        this.mViewHeight = height;
        if (Math.min(this.mViewWidth, this.mViewHeight) >= 1080) {
            this.mBufferScale = 2;
        }
        if (mFrameBuffers == null) {
            initFrameBuffers();
        }
    }

    /**
     * Compiles both shader programs from raw resources: the first draws the mesh into the buffers,
     * the second combines the two buffer textures on screen.
     */
    @Override
    public final void onSurfaceCreated() {
        mAloneProgramId = BufferUtils.createProgram(ResourceReader.readRawText(mContext, R.raw.pm_vex1), ResourceReader.readRawText(mContext, R.raw.pm_fra1), null);
        mCompoundProgramId = BufferUtils.createProgram(ResourceReader.readRawText(mContext, R.raw.pm_vex2), ResourceReader.readRawText(mContext, R.raw.pm_fra2), null);
    }

    /**
     * Drops CPU-side references and empties the mesh lists; GL objects are freed only by
     * releaseGl.
     */
    @Override
    public final void release() {
        mContext = null;
        this.mBitmap = null;
        if (mControlPoints != null) {
            this.mControlPoints.clear();
            this.mControlPoints = null;
        }
        if (mControlMesh != null) {
            this.mControlMesh.clear();
            this.mControlMesh = null;
        }
        if (mTriangleIndices != null) {
            this.mTriangleIndices.clear();
            this.mTriangleIndices = null;
        }
    }

    /**
     * Builds the triangle data for one pass: control points are normalized and triangulated only
     * when missing or flagged, then moved on each call to the blend of start and end at progress;
     * with updateTexCoords the vertices go to the texture coordinate buffer, otherwise into
     * position data.
     */
    public final void updateMesh(float progress, boolean updateTexCoords) {
        // An empty mesh is seeded with the four source corners, each with equal start and end, so
        // these alone produce no motion.
        if (mControlMesh == null || mControlMesh.size() == 0) {
            if (mControlMesh == null) {
                mControlMesh = new ArrayList<>();
            }
            this.mControlMesh.add(new ControlPoint(0.0f, 0.0f, 0.0f, 0.0f));
            this.mControlMesh.add(new ControlPoint(mSourceWidth, 0.0f, mSourceWidth, 0.0f));
            this.mControlMesh.add(new ControlPoint(0.0f, mSourceHeight, 0.0f, mSourceHeight));
            this.mControlMesh.add(new ControlPoint(mSourceWidth, mSourceHeight, mSourceWidth, mSourceHeight));
        }
        if (mControlPoints == null || mNeedUpdateMesh) {
            if (mControlPoints == null) {
                mControlPoints = new ArrayList<>();
            } else {
                this.mControlPoints.clear();
            }
            for (int i = 0; i < mControlMesh.size(); i++) {
                float x = mControlMesh.get(i).fromX;
                Log.d("DeformationProgram", "calculateVertices: x: " + x);
                float y = mControlMesh.get(i).fromY;
                Log.d("DeformationProgram", "calculateVertices: y: " + y);
                // Normalizes by source size; for a 442x542 source, corner (442, 542) becomes (1,
                // 1).
                Point2D point1 = new Point2D(x / mSourceWidth, y / mSourceHeight);
                mControlPoints.add(point1);
            }

            Log.d("DeformationProgram", "calculateVertices: pointSet size: " + mControlPoints.size());
            // The builder is created once and reused; later rebuilds only swap in the new point
            // list.
            if (mMeshBuilder == null) {
                mMeshBuilder = new ScaleHelper(4, false);
                mMeshBuilder.points = mControlPoints;
                mMeshBuilder.result = new TriangleSet();
            } else {
                mMeshBuilder.points = mControlPoints;
            }
            // A ValidationException is printed and not rethrown; the code below still reads the
            // builder's result.
            try {
                mMeshBuilder.triangulate();
            } catch (ValidationException e) {
                e.printStackTrace();
            }
            Log.d("DeformationProgram", "calculateVertices: triangle size: " + ((TriangleSet) mMeshBuilder.result).triangles.size());
            mNeedUpdateMesh = false;
        }
        int i = 0;
        // Interpolate each control point between its start and end position
        for (i = 0; i < mControlPoints.size(); i++) {
            // Linear blend x = (fromX(1-p) + toX p) / width; fromX 100, toX 200, p 0.25 and width
            // 442 give 125/442, about 0.283.
            mControlPoints.get(i).x = ((mControlMesh.get(i).fromX * (1.0f - progress)) + (mControlMesh.get(i).toX * progress)) / mSourceWidth;
            mControlPoints.get(i).y = ((mControlMesh.get(i).fromY * (1.0f - progress)) + (mControlMesh.get(i).toY * progress)) / mSourceHeight;
        }
        mTriangleIndices = ((TriangleSet) this.mMeshBuilder.result).triangles;
        mTriangleNum = mTriangleIndices.size();
        // Arrays and buffers are reallocated only when the triangle count changes: two triangles
        // need 12 texture floats and 18 position floats.
        if (mVisibleTexCoords == null || mVisibleTexCoords.length != mTriangleNum * 6) {
            mVisibleTexCoords = new float[(mTriangleNum * 6)];
            mVisibleMeshCoords = new float[(mTriangleNum * 9)];
            mVisibleMeshCoordsBuffer = BufferUtils.createFloatBuffer(mVisibleMeshCoords);
            mVisibleTexCoordsBuffer = BufferUtils.createFloatBuffer(mVisibleTexCoords);
        }
        i = 0;
        for (Triangle triangle : mTriangleIndices) {
            this.mVisibleTexCoords[i * 6] = (float) triangle.v1.x;
            this.mVisibleTexCoords[(i * 6) + 1] = (float) triangle.v1.y;
            this.mVisibleTexCoords[(i * 6) + 2] = (float) triangle.v2.x;
            this.mVisibleTexCoords[(i * 6) + 3] = (float) triangle.v2.y;
            this.mVisibleTexCoords[(i * 6) + 4] = (float) triangle.v3.x;
            this.mVisibleTexCoords[(i * 6) + 5] = (float) triangle.v3.y;
            i++;
        }
        // Texture mode uploads the coordinates and returns before positions are touched.
        if (updateTexCoords) {
            ((Buffer) this.mVisibleTexCoordsBuffer).position(0);
            this.mVisibleTexCoordsBuffer.put(this.mVisibleTexCoords);
            ((Buffer) this.mVisibleTexCoordsBuffer).position(0);
            return;
        }
        for (int vertex = 0; vertex < mTriangleNum * 3; vertex++) {
            // Maps normalized (u, v) to x = (2u - 1) times the source aspect ratio and y = 1 - 2v,
            // flipping the vertical axis; for 442x542, u = 1 and v = 0 give x about 0.815 and y =
            // 1.
            this.mVisibleMeshCoords[vertex * 3] = ((this.mVisibleTexCoords[vertex * 2] * 2.0f) - 1.0f) * ((float) mSourceWidth / mSourceHeight);
            this.mVisibleMeshCoords[(vertex * 3) + 1] = 1.0f - (this.mVisibleTexCoords[(vertex * 2) + 1] * 2.0f);
            this.mVisibleMeshCoords[(vertex * 3) + 2] = 0.0f;
        }
        ((Buffer) this.mVisibleMeshCoordsBuffer).position(0);
        this.mVisibleMeshCoordsBuffer.put(this.mVisibleMeshCoords);
        ((Buffer) this.mVisibleMeshCoordsBuffer).position(0);
    }
}
