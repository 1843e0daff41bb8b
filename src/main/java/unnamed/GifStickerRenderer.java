/*
 * Draws one animated sticker, taken from configItem, as a textured quad with OpenGL ES 2.0, and
 * lets the user move, scale, rotate and select it by touch. onSurfaceCreated builds the shader
 * program and onSurfaceChanged records the view size. onDrawFrame loads the frames into textures
 * while mOverlayItemChanged is set, then picks the current frame by elapsed time against
 * cumulative delays, builds the MVP matrix with optional sensor parallax and draws; when selected,
 * it also draws three handle icons at corners stored in mPoints. onTouch maps screen points into
 * the same GL units, hit-tests them against mPoints, and writes offset, scale and angle back into
 * configItem for the next draw. releaseGl deletes every GL object and forces a reload.
 */
package unnamed;

import static android.opengl.GLES20.glActiveTexture;
import static android.opengl.GLES20.glBlendFunc;
import static android.opengl.GLES20.glDisable;
import static android.opengl.GLES20.glDisableVertexAttribArray;
import static android.opengl.GLES20.glEnable;
import static android.opengl.GLES20.glEnableVertexAttribArray;
import static android.opengl.GLES20.glUniformMatrix4fv;
import static android.opengl.GLES20.glUseProgram;
import static android.opengl.GLES20.glVertexAttrib1f;
import static android.opengl.GLES20.glVertexAttribPointer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.tortadex.BaseConfigItem;
import com.tortadex.edit.EditActivity;
import com.tortadex.gif.GifItem;

import java.io.File;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Holds two GL programs (sticker and handles), per-frame texture ids with their sizes, and the
 * touch state; the GL methods must run on the thread that owns the current GL context.
 */
public final class GifStickerRenderer extends AbstractEffect {

    public final Context mContext;

    /**
     * Cumulative end time in milliseconds of each frame: entry i is the sum of the delays of
     * frames 0 through i. Delays 100, 50 and 200 give 100, 150 and 350, so the list never
     * decreases and its last entry is the loop length.
     */
    public final ArrayList<Integer> frameDelays;
    /**
     * Loop length in milliseconds; onDrawFrame recomputes it on each draw from frameDelays, adding
     * intervalTime when the eraser is on.
     */
    public int duration;
    /**
     * Wall-clock time in milliseconds at which the current loop began; 0 means playback has not
     * started yet.
     */
    public long mLastTime;
    /**
     * Pixel size of frame 0; every frame's quad and selection box use this size.
     */
    public int frameWidth, frameHeight;

	/**
	 * While true, onDrawFrame reloads the frames; it is cleared only after a load succeeds, so a
	 * failed load is retried on every later draw.
	 */
	public boolean mOverlayItemChanged;

    /**
     * Shader ids filled in by createProgram, and deleted again in releaseGl.
     */
    public final int[] vertexShaders;
    public int mProgram;

    public final float[] mProjectionMatrix;
    public final float[] mViewMatrix;
    public final float[] mMVPMatrix;

    /**
     * Surface width over height. In GL units the view spans ±viewAspectRatio in x and ±1 in y.
     */
    public float viewAspectRatio;

    public final float[] quadVertices;
    public final float[] quadTexCoords;

    public int mvpLocation;
    public int positionLocation;
    public int texCoordLocation;
    /**
     * Attribute location of a_Alpha. Its array is never enabled, so the constant set with
     * glVertexAttrib1f applies to all vertices.
     */
    public int alpha;


    /**
     * Surface size in pixels from onSurfaceChanged; pixel sizes are divided by these values to
     * convert them into GL units.
     */
    public int mw, mh;
	public final float tiltFactor = 0.3f;
    /**
     * Camera eye position, reset to (0, 0, 20) on each draw before any parallax shift.
     */
    public final CameraPosition pos;
    /**
     * Milliseconds left to wait before playback starts, loaded from remainingTime when the eraser
     * is enabled.
     */
    public long sleep;
    public FloatBuffer texCoordBuffer;
    public FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public final FloatBuffer vertexBufferFloat;

    /**
     * textures, ws and hs are parallel arrays indexed by frame; textures being null means nothing
     * is loaded and drawing is skipped.
     */
    public int[] textures;
    public int[] ws;
    public int[] hs;

	/**
	 * Source of the sticker's frames and transform; onTouch writes offset, scale and angle into
	 * it, and onDrawFrame reads them back.
	 */
	public BaseConfigItem configItem;

	/**
	 * Projection, view and MVP matrices for the handle icons, kept apart from the sticker's
	 * matrices so drawing handles does not disturb them.
	 */
	public final float[] handleProjection = new float[16];
	public final float[] handleView = new float[16];
	public final float[] handleMvp = new float[16];
	public int handleProgram;
	public final int[] handleShaders = new int[2];
	public int handleMvpLocation;
	public int handlePositionLocation;
	public int handleTexCoordLocation;
	public Bitmap scaleBit;
	public Bitmap deleteBit;
	public Bitmap rotateBit;
	public int scaleTexture;
	public int deleteTexture;
	public int rotateTexture;
	public final int[] scaleSize = new int[2];
	public final int[] deleteSize = new int[2];
	public final int[] rotateSize = new int[2];
	/**
	 * modelPos holds the scaled raw sensor values; scaledPos keeps the smoothed values from one
	 * frame to the next.
	 */
	public final float[] scaledPos = new float[3];
	public final float[] modelPos = new float[3];

	public final PointF downPoint;
	public final PointF lastTouchPoint;
	public final PointF touchPoint;
	/**
	 * Drag threshold in GL y-units, derived from the system slop in onSurfaceChanged.
	 */
	public float touchSlop;
	/**
	 * The four rotated corners of the sticker box in GL units, as x,y pairs in the order top-left,
	 * bottom-left, bottom-right, top-right before rotation; rebuilt on every draw and used both
	 * for handle placement and for touch hit tests.
	 */
	public float[] mPoints = new float[8];
	/**
	 * Axis-aligned bounds of the rotated box, with top holding the larger y to suit the y-up GL
	 * coordinates.
	 */
	public final RectF selectRect = new RectF();
	/**
	 * Set on ACTION_UP by a hit test; handles are drawn and moves edit configItem only while it is
	 * true.
	 */
	public boolean selected = false;
	public boolean inited = false;
	/**
	 * Handle quad in strip order; drawHandle rewrites its corners to the size of each icon.
	 */
	public final float[] quadVertices2 = {
			-1, 1f, 0.0f,     // top left
			-1, -1f, 0.0f,    // bottom left
			1.0f, 1f, 0.0f,   // top right
			1.0f, -1f, 0.0f   // bottom right
	};
	public final float[] handleTexCoords = {
			0.0f, 0.0f,
			0.0f, 1f,
			1f, 0.0f,
			1f, 1f
	};
	/**
	 * 0 idle, 1 dragging the body, 2 rotate handle (scales and rotates), 3 scale handle (scales
	 * only), 4 delete handle (no move action).
	 */
	public int touchMode = 0;

	/**
	 * Sets up CPU-side state only and makes no GL calls; the float buffers wrap the quad arrays
	 * and are refilled with put whenever those arrays change.
	 */
	public GifStickerRenderer(Context context) {
        this.lastTouchPoint = new PointF();
		this.touchPoint = new PointF();
		this.downPoint = new PointF();
		this.mContext = context;
        this.pos = new CameraPosition();
        this.frameDelays = new ArrayList<>();
        this.duration = 1000;
        this.mLastTime = 0;
        this.mOverlayItemChanged = true;
        this.vertexShaders = new int[2];
        this.mProjectionMatrix = new float[16];
        this.mViewMatrix = new float[16];
        this.mMVPMatrix = new float[16];

        // 顶点坐标 (顶部左，底部左，顶部右，底部右)
        this.quadVertices = new float[]{
                -1, 1f, 0.0f,     // top left
                -1, -1f, 0.0f,    // bottom left
				1.0f, 1f, 0.0f,   // top right
				1.0f, -1f, 0.0f   // bottom right
        };

        this.quadTexCoords = new float[]{
                0.0f, 0.0f,
                0.0f, 1f,
                1f, 0.0f,
                1f, 1f
        };
        this.sleep = 0;
        this.textureBuffer = BufferUtils.createFloatBuffer(this.quadTexCoords);
        this.vertexBufferFloat = BufferUtils.createFloatBuffer(this.quadVertices);
    }

	/**
	 * Twice the signed area of triangle p1 p2 p3, whose sign tells which side of the line through
	 * p2 and p3 p1 lies on. For p1 (0,1), p2 (1,0) and p3 (0,0): 0*0 - 1*1 = -1.
	 */
	public static float triangleSign(final PointF p1, final PointF p2, final PointF p3) {
		return (p1.x - p3.x) * (p2.y - p3.y) - (p2.x - p3.x) * (p1.y - p3.y);
	}

	/**
	 * Uses y-up coordinates, so a point is inside when top >= y >= bottom; the box from -1 to 1 on
	 * both axes contains (0,0), and points on an edge count as inside.
	 */
	public static boolean containsPoint(final float left, final float top, final float right, final float bottom, final float pointX, final float pointY) {
		return left <= pointX && right >= pointX && top >= pointY && bottom <= pointY;
	}

	/**
	 * Euclidean distance; (0,0) to (3,4) gives 5.
	 */
	public static float distance(final float startX, final float startY, final float currentX, final float currentY) {
		return (float) Math.sqrt(Math.pow(startX - currentX, 2.0D) + Math.pow(startY - currentY, 2.0D));
	}

    /**
     * Runs once per frame: reloads the frames if needed, computes the selection corners, picks the
     * frame for the current time, draws it with the sticker program, then lazily creates and draws
     * the handles.
     */
    @Override
    public final void onDrawFrame() {
		// Loading happens only for a GifItem. inAssets and isGifRes choose among four sources: an
		// asset GIF, resource images, a GIF file, or a folder of image files.
		if (mOverlayItemChanged && (configItem instanceof GifItem)) {
            GifItem configItem = ((GifItem) this.configItem);
            boolean enableEraser = configItem.enableEraser;
			if (enableEraser) {
				this.sleep = configItem.remainingTime;
			}

			// Common part: frameDelays.clear()
            this.frameDelays.clear();

			boolean inAssetsFolder = configItem.inAssets;
            boolean inAssetsGif = configItem.isGifRes;
			if (inAssetsFolder) {
				if (inAssetsGif) {
                    String assetPath = configItem.assetPath;
					try {
						// The GIF is decoded from an asset file descriptor; each frame is uploaded
						// to a texture right after seeking to it, before the next seek.
						GifDrawable gifDrawable = new GifDrawable(mContext.getAssets().openFd(assetPath));
						int frameCount = gifDrawable.getNumberOfFrames();
						textures = new int[frameCount];
						ws = new int[frameCount];
						hs = new int[frameCount];
						// Overwritten later in this method from frameDelays, so the GIF's own
						// total length is not kept.
						duration = gifDrawable.getDuration();
						for (int i = 0; i < frameCount; i++) {
							// Running sum of frame durations: with durations 100, 50 and 200, the
							// entries become 100, 150 and 350.
							int delay = gifDrawable.getFrameDuration(i);
							if (i != 0) {
								delay += frameDelays.get(i - 1);
							}
							frameDelays.add(delay);
							Bitmap bitmap = gifDrawable.seekToFrameAndGet(i);
							int[] outSize = new int[2];
							int texId = TextureUtils.loadTexture(bitmap, outSize);
							textures[i] = texId;
							ws[i] = outSize[0];
							hs[i] = outSize[1];

						}
						gifDrawable.recycle();
					} catch (Exception exc) {
						textures = null;
					}
                } else {

					int[] drawableIds = configItem.resIds;
                    int[] displayTimes = configItem.frameTimes;
					ArrayList<Bitmap> bitmaps = new ArrayList<>();
					int frameCount = drawableIds.length;
					// Arrays are sized from resIds, so frameTimes needs at least as many entries.
					textures = new int[drawableIds.length];
					ws = new int[drawableIds.length];
					hs = new int[drawableIds.length];
					for (int i = 0; i < frameCount; i++) {
						int frameTime = displayTimes[i];
						if (i != 0) {
							frameTime += frameDelays.get(i - 1);
						}
						frameDelays.add(frameTime);
						Resources re = mContext.getResources();
						Bitmap bitmap;
						try {
							// A mutable ARGB_8888 copy is made; an undecodable resource gives null
							// from decodeResource, which throws at copy and lands in the catch.
							bitmap = BitmapFactory.decodeResource(re, drawableIds[i]).copy(Bitmap.Config.ARGB_8888, true);
						} catch (Exception exc) {
							// Deletes only the first i textures, which were the ones uploaded
							// before the failing frame.
							GLES20.glDeleteTextures(i, textures, 0);
							textures = null;
							break;
						}
						int[] outSize = new int[2];
						int texId = TextureUtils.loadTexture(bitmap, outSize);
						textures[i] = texId;
						ws[i] = outSize[0];
						hs[i] = outSize[1];

						bitmaps.add(bitmap);
					}
				}
			} else {
				if (inAssetsGif) {
                    // label acts as a directory holding the GIF named by assetPath.
                    String gifFilePath = configItem.label + File.separator + configItem.assetPath;
					frameDelays.clear();
					try {
						GifDrawable gifDrawable = new GifDrawable(gifFilePath);
						int frameCount = gifDrawable.getNumberOfFrames();
						textures = new int[frameCount];
						ws = new int[frameCount];
						hs = new int[frameCount];
						duration = gifDrawable.getDuration();
						for (int i = 0; i < frameCount; i++) {
							int delay = gifDrawable.getFrameDuration(i);
							if (i != 0) {
								delay += frameDelays.get(i - 1);
							}
							frameDelays.add(delay);
							Bitmap bitmap = gifDrawable.seekToFrameAndGet(i);
							int[] outSize = new int[2];
							int texId = TextureUtils.loadTexture(bitmap, outSize);
							textures[i] = texId;
							ws[i] = outSize[0];
							hs[i] = outSize[1];
						}
						gifDrawable.recycle();
					} catch (Exception exc) {
						textures = null;
					}
				} else {
					String[] frameFiles = configItem.frameFiles;
                    int[] delays = configItem.frameTimes;
					frameDelays.clear();
					textures = new int[frameFiles.length];
					ws = new int[frameFiles.length];
					hs = new int[frameFiles.length];
					int frameCount = frameFiles.length;
					for (int i = 0; i < frameCount; i++) {
						int delay = delays[i];
						if (i != 0) {
							delay += frameDelays.get(i - 1);
						}
						frameDelays.add(delay);
						Bitmap bitmap;
						try {
							// Each frame file lives under label/assetPath.
							bitmap = BitmapFactory.decodeFile(configItem.label + File.separator + ((GifItem) configItem).assetPath + File.separator + frameFiles[i]).copy(Bitmap.Config.ARGB_8888, true);
						} catch (Exception exc) {
							GLES20.glDeleteTextures(i, textures, 0);
							textures = null;
							break;
						}
						int[] outSize = new int[2];
						int texId = TextureUtils.loadTexture(bitmap, outSize);
						textures[i] = texId;
						ws[i] = outSize[0];
						hs[i] = outSize[1];
					}
				}
			}
			// The size of frame 0 becomes the size used for all frames.
			if (textures != null) {
                mOverlayItemChanged = false;
				frameWidth = ws[0];
				frameHeight = hs[0];
			}
		}

        // check if assets are ready, if not, just jump away
		if (textures == null) {
			return;
		}

		// offsetXConfig and offsetYConfig are the box center. Half-sizes in GL units are pixels
		// over view size times the half-span: frameWidth 540, mw 1080 and aspect 0.5 give 0.25,
		// half of the 0.5 half-width of the view.
		final float scissorsLeft = configItem.offsetXConfig;
        final float scissorsBottom = configItem.offsetYConfig;
        float itemWidth = ((float) frameWidth * 1.0f) / mw * viewAspectRatio;
        float itemHeight = ((float) frameHeight * 1.0f) / mh * 1.0f;
        // scissorsRight is the center minus the scaled half-width, and scissorsRight2 the center
        // plus it; scissorsTop and scissorsBottom2 are the center plus and minus the scaled
        // half-height.
        final float scissorsRight = scissorsLeft - (itemWidth * configItem.scale);
        final float scissorsTop = scissorsBottom + (itemHeight * configItem.scale);

        final float scissorsRight2 = scissorsLeft + (itemWidth * configItem.scale);
        final float scissorsBottom2 = scissorsBottom - (itemHeight * configItem.scale);
        selectRect.set(scissorsRight, scissorsTop, scissorsRight2, scissorsBottom2);
        Matrix m = new Matrix();
        mPoints = new float[8];
		mPoints[0] = scissorsRight;
		mPoints[1] = scissorsTop;
		mPoints[2] = scissorsRight;
		mPoints[3] = scissorsBottom2;
		mPoints[4] = scissorsRight2;
		mPoints[5] = scissorsBottom2;
		mPoints[6] = scissorsRight2;
		mPoints[7] = scissorsTop;
		m = new Matrix();
		// Rotates the corners about the box center by the item angle. The quad's view transform
		// below uses the same center and angle, so mPoints track the drawn corners while the
		// camera stays at its default position.
		m.setRotate(0 + configItem.angle, scissorsLeft, scissorsBottom);
		m.mapPoints(mPoints);
		m.mapRect(selectRect);
		// RectF.mapRect leaves top as the smaller y; swapping makes top the upper edge in y-up GL
		// units, as containsPoint expects.
		float tmp = selectRect.top;
		selectRect.top = selectRect.bottom;
		selectRect.bottom = tmp;
		glUseProgram(mProgram);
		glEnable(GLES20.GL_BLEND);
		// GL_ONE as the source factor expects the texture colors to be premultiplied by alpha.
		glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		glActiveTexture(GLES20.GL_TEXTURE0);

		glEnableVertexAttribArray(positionLocation);

		glEnableVertexAttribArray(texCoordLocation);

        long current = System.currentTimeMillis();
		if (configItem instanceof GifItem) {
            // Recomputed on each draw from frameDelays. The eraser interval extends the loop past
            // the last frame's end, and during that time the last frame stays on screen because
            // the search below finds no window.
            duration = ((Integer) ProtoUtil.getFromEnd(1, frameDelays));
            GifItem item = (GifItem) configItem;
            if (item.enableEraser) {
                duration += item.intervalTime;
            }
		}
        // sleep counts down in milliseconds while frameDelta is in seconds; playback starts only
        // once it reaches zero or below.
        if (sleep > 0 && frameDelta > 0) {
            sleep -= (frameDelta * 1000.0f);
		}

		if (sleep <= 0) {
			// Starts a new loop on the first draw or once a whole loop has passed, so diff stays
			// between 0 and duration.
			if (mLastTime == 0 || current > mLastTime + duration) {
                mLastTime = current;
			}
			int diff = (int)(current - mLastTime);
			int frame = frameDelays.size() - 1;
            if (diff <= duration) {
				// Picks the frame whose cumulative window holds diff. With ends 100, 150 and 350,
				// diff 120 falls between 100 and 150 and selects frame 1. A diff in the first
				// window selects frame 0, and one past the last frame's end keeps the default of
				// the last frame.
				for (int i = 0; i < frameDelays.size(); i++) {
					if (diff < frameDelays.get(i)) {
						frame = i;
						break;
					}
				}
			}
            // Guards against a frame index beyond the textures array.
            if (textures != null && frame < textures.length) {
                final int textureId = textures[frame];
                final int w = this.frameWidth;
                final int h = this.frameHeight;
                {
                    if (configItem != null) {
                        float scale = configItem.scale;
                        float gifScrW = ((float) w / (float) mw * viewAspectRatio);
                        float gifScrH = ((float) h / (float) mh * 1f);
                        // Corners are filled in strip order top-left, bottom-left, top-right,
                        // bottom-right, using the same scaled half-sizes as the selection box.
                        quadVertices[0] = -scale * gifScrW;
                        quadVertices[1] = scale * gifScrH;
                        quadVertices[3] = -scale * gifScrW;
                        quadVertices[4] = -scale * gifScrH;
                        quadVertices[6] = scale * gifScrW;
                        quadVertices[7] = scale * gifScrH;
                        quadVertices[9] = scale * gifScrW;
                        quadVertices[10] = -scale * gifScrH;
                        vertexBufferFloat.position(0);
                        vertexBufferFloat.put(quadVertices);
                        vertexBufferFloat.position(0);


                        // Each corner is paired with the matching texture corner in the same strip
                        // order.
                        quadTexCoords[0] = 0.0f;
                        quadTexCoords[1] = 0.0f;




                        quadTexCoords[2] = 0.0f;
                        quadTexCoords[3] = 1f;



                        quadTexCoords[4] = 1f;
                        quadTexCoords[5] = 0.0f;




                        quadTexCoords[6] = 1f;
                        quadTexCoords[7] = 1f;
                        textureBuffer.position(0);
                        textureBuffer.put(quadTexCoords);
                        textureBuffer.position(0);
                    }


                    // 设置正确的模型视图矩阵，在画布上移动位置和旋转
                    if (configItem != null) {
                        android.opengl.Matrix.setIdentityM(mViewMatrix, 0);
	                    // Near plane at 1 with half-width aspect/20 and half-height 0.05. With the
	                    // eye at z 20, the z=0 plane shows x in ±aspect and y in ±1, the units the
	                    // item sizes use.
	                    android.opengl.Matrix.frustumM(mProjectionMatrix, 0, -viewAspectRatio / 20, viewAspectRatio / 20, -0.05f, 0.05f, 1f, 40f);
                        pos.set(0, 0, 20.f);
                        float[] viewMatrix = this.mViewMatrix;
	                    if (viewMatrix.length == 16) {
	                        // Sensor x and y are doubled before smoothing. z is blended by hand
	                        // with frameDelta as the weight: with frameDelta 0.016, target 1 and
	                        // previous 0, it becomes 0.016.
	                        modelPos[0] = sensorValues[0] * 2f;
	                        modelPos[1] = sensorValues[1] * 2f;
	                        modelPos[2] = sensorValues[2];
	                        LowPassFilter.filter(scaledPos, modelPos, frameDelta);
	                        scaledPos[2] = (modelPos[2] * frameDelta) + (scaledPos[2] * (1 - frameDelta));
	                        if (configItem.parallaxMode) {
		                        // The x shift range is max(0, aspect*1.3 - aspect), which is 0.3
		                        // times aspect; aspect 0.5 gives 0.15 per unit of smoothed tilt. y
		                        // uses tiltFactor directly.
		                        float px = scaledPos[0] * Math.max(0, viewAspectRatio * (tiltFactor + 1) - viewAspectRatio);
		                        float x = pos.x + px * configItem.parallaxOffsetX;
		                        float py = scaledPos[1] * (tiltFactor);
		                        float y = pos.y + py * configItem.parallaxOffsetY;
		                        // Depth pushes the camera back. For |scaledPos z| 0.5 and
		                        // parallaxOffsetZ 1: pz is about 0.5, pz2 about 5, and z about 50,
		                        // clamped to 1*2+8 = 10, so pos.z becomes 30.
		                        float pz = 0.9999986f - Math.abs(scaledPos[2]);
		                        float pz2 = Math.min(pz * 10.f, 5.f);
		                        float z = pz2 * configItem.parallaxOffsetZ * 10.f;
		                        z = z > 0 ? Math.min(z, (configItem.parallaxOffsetZ * 2 + 8)) : Math.max(z, (configItem.parallaxOffsetZ * 2 + -8));
		                        pos.x = x;
		                        pos.y = y;
		                        pos.z += z;
	                        }
                        }
                        // The eye looks straight down -z at (x, y, 0), so parallax slides the view
                        // instead of tilting it.
                        android.opengl.Matrix.setLookAtM(mViewMatrix, 0, pos.x, pos.y, pos.z, pos.x, pos.y, 0f, 0f, 1f, 0f);
                        // Translating before rotating spins the quad about its own center at the
                        // offset, matching the rotation of mPoints.
                        android.opengl.Matrix.translateM(viewMatrix, 0, configItem.offsetXConfig, this.configItem.offsetYConfig, configItem.offsetZConfig);
                        android.opengl.Matrix.rotateM(mViewMatrix, 0, configItem.angle, 0, 0, 1f);
                        android.opengl.Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mViewMatrix, 0);
					}

                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

                    glUniformMatrix4fv(mvpLocation, 1, false, mMVPMatrix, 0);

                    glVertexAttrib1f(alpha, 1f);

					glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 0, vertexBufferFloat);

                    glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);

                    // Four vertices as one triangle strip give the two triangles of the quad.
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, quadVertices.length / 3);
                }


            }
			glDisableVertexAttribArray(positionLocation);
			glDisableVertexAttribArray(texCoordLocation);
			glDisable(GLES20.GL_BLEND);
			// Handle resources are created lazily on the first draw that has a loaded sticker,
			// because GL calls need the current context. The flag is cleared when GL resources
			// are released, so they are rebuilt for each new context.
			if (!inited) {
				texCoordBuffer = BufferUtils.createFloatBuffer(handleTexCoords);
				vertexBuffer = BufferUtils.createFloatBuffer(quadVertices2);
				scaleBit = loadHandleBitmap(R.drawable.ic_option_resize);
				deleteBit = loadHandleBitmap(R.drawable.ic_option_delete);
				rotateBit = loadHandleBitmap(R.drawable.ic_option_rotate);
				scaleTexture = TextureUtils.loadTexture(scaleBit, scaleSize);
				deleteTexture = TextureUtils.loadTexture(deleteBit, deleteSize);
				rotateTexture = TextureUtils.loadTexture(rotateBit, rotateSize);
				// The vertex shader is reused from the raw resource, paired with an inline
				// fragment shader that outputs the texture color unchanged.
				handleProgram = BufferUtils.createProgram(ResourceReader.readRawText(mContext, R.raw.vertex_particle), "precision mediump float;\nuniform sampler2D u_TextureUnit;\nvarying vec2 v_TexCoords;\nvoid main() {\n  gl_FragColor = texture2D(u_TextureUnit, v_TexCoords);\n}", handleShaders);
				handleMvpLocation = GLES20.glGetUniformLocation(handleProgram, "uMVPMatrix");
				handleTexCoordLocation = GLES20.glGetAttribLocation(handleProgram, "a_TexCoords");
				handlePositionLocation = GLES20.glGetAttribLocation(handleProgram, "a_Position");
				inited = true;
			}


			// Handles are drawn at corner 0 (delete), corner 2 (scale) and corner 3 (rotate), the
			// same corners evalTouchPoint tests for touchMode 4, 3 and 2.
			if (selected) {
				glUseProgram(handleProgram);
				GLES20.glEnable(GLES20.GL_BLEND);
				glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
				GLES20.glEnableVertexAttribArray(handlePositionLocation);
				GLES20.glEnableVertexAttribArray(handleTexCoordLocation);
				drawHandle(mPoints[0], mPoints[1], deleteTexture, deleteSize);
				drawHandle(mPoints[4], mPoints[5], scaleTexture, scaleSize);
				drawHandle(mPoints[6], mPoints[7], rotateTexture, rotateSize);
				GLES20.glDisableVertexAttribArray(handlePositionLocation);
				GLES20.glDisableVertexAttribArray(handleTexCoordLocation);
				GLES20.glDisable(GLES20.GL_BLEND);
			}
		}
    }

	/**
	 * Draws one icon centered on a GL point, sized from its pixel size in the same units as the
	 * sticker. The camera is fixed, so icons ignore parallax and the sticker angle; translating to
	 * z 1 puts them one unit nearer the eye than the z=0 plane, drawing them about 20/19 larger.
	 */
	public final void drawHandle(final float srcX, final float srcY, final int textureId, final int[] bitSize) {
		final float halfSizeW = (bitSize[0] * 1.0f / mw * viewAspectRatio);
		final float halfSizeH = (bitSize[1] * 1.0f / mh * 1.0f);
		quadVertices2[0] = -1f * halfSizeW;
		quadVertices2[1] = 1f * halfSizeH;

		quadVertices2[3] = -1f * halfSizeW;
		quadVertices2[4] = -1f * halfSizeH;

		quadVertices2[6] = 1f * halfSizeW;
		quadVertices2[7] = 1f * halfSizeH;

		quadVertices2[9] = 1f * halfSizeW;
		quadVertices2[10] = -1f * halfSizeH;

		vertexBuffer.position(0);
		vertexBuffer.put(quadVertices2);
		vertexBuffer.position(0);

		handleTexCoords[0] = 0.0f;
		handleTexCoords[1] = 0.0f;

		handleTexCoords[2] = 0.0f;
		handleTexCoords[3] = 1f;

		handleTexCoords[4] = 1f;
		handleTexCoords[5] = 0.0f;

		handleTexCoords[6] = 1f;
		handleTexCoords[7] = 1f;
		texCoordBuffer.position(0);
		texCoordBuffer.put(handleTexCoords);
		texCoordBuffer.position(0);

		// 设置正确的模型视图矩阵，在画布上移动位置和旋转
		android.opengl.Matrix.setIdentityM(handleView, 0);
		android.opengl.Matrix.frustumM(handleProjection, 0, -viewAspectRatio / 20, viewAspectRatio / 20, -0.05f, 0.05f, 1f, 40f);

		android.opengl.Matrix.setLookAtM(handleView, 0,
				0f, 0f, 20.f,
				0f, 0f, 0f,
				0f, 1f, 0f);
		android.opengl.Matrix.translateM(handleView, 0, srcX, srcY, 1.0f);
		android.opengl.Matrix.rotateM(handleView, 0, 0, 0f, 0f, 1f);
		android.opengl.Matrix.multiplyMM(handleMvp, 0, handleProjection, 0, handleView, 0);

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		GLES20.glUniformMatrix4fv(handleMvpLocation, 1, false, handleMvp, 0);
		// vertex
		GLES20.glVertexAttribPointer(handlePositionLocation, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		// texture coordinate information
		GLES20.glVertexAttribPointer(handleTexCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

		// Draw the plane
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, quadVertices2.length / 3);
	}


	/**
	 * Rasterizes a vector drawable into a 28 dp square ARGB_8888 bitmap for texture upload.
	 */
	public final Bitmap loadHandleBitmap(final int drawableId) {
		int dim = DensityUtils.pxFromDp(28, mContext.getResources().getDisplayMetrics());
		VectorDrawableCompat drawable = VectorDrawableCompat.create(mContext.getResources(), drawableId, null);
		Bitmap bitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(new Rect(0, 0, dim, dim));
		drawable.draw(canvas);
		return bitmap;
	}

	@Override
	public final void onSurfaceChanged(int viewWidth, int viewHeight) {
		if (viewWidth != mw || viewHeight != mh) {
			this.mw = viewWidth;
			this.mh = viewHeight;
			ViewConfiguration configuration = ViewConfiguration.get(mContext);
			int distance;
			// API 28 and up use the hover slop; older versions use half the touch slop.
			if (Build.VERSION.SDK_INT >= 28) {
				distance = ViewConfigurationCompat.getScaledHoverSlop(configuration);
			} else {
				distance = configuration.getScaledTouchSlop() / 2;

			}
			touchSlop = (distance * 2.0f) / mh;
		}
		viewAspectRatio = (float) viewWidth / (float) viewHeight;
	}

    @Override
    public final void onSurfaceCreated() {
        // Drops GL objects from any earlier context. Clearing textures and setting
        // mOverlayItemChanged forces the next draw to reload frames.
        releaseGl();
		Context context = mContext;
		// Uniform and attribute locations are cached here; the names must match those in the
		// shader sources.
		mProgram = BufferUtils.createProgram(ResourceReader.readRawText(context, R.raw.vertex_particle), ResourceReader.readRawText(context, R.raw.fragment_particle), vertexShaders);
		mvpLocation = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
		positionLocation = GLES20.glGetAttribLocation(mProgram, "a_Position");
		texCoordLocation = GLES20.glGetAttribLocation(mProgram, "a_TexCoords");
		alpha = GLES20.glGetAttribLocation(mProgram, "a_Alpha");
    }

    /**
     * Frees the GL objects; it needs the GL context to still be current.
     */
    public final void onDestroy() {
		releaseGl();
    }

    @Override
    public final void releaseGl() {
		glUseProgram(0);
		GLES20.glDeleteShader(vertexShaders[0]);
		GLES20.glDeleteShader(vertexShaders[1]);
		GLES20.glDeleteProgram(mProgram);
		if (textures != null && textures.length > 0) {
			GLES20.glDeleteTextures(textures.length, textures, 0);
			textures = null;
			mOverlayItemChanged = true;
		}
		if (inited) {
			GLES20.glDeleteTextures(3, new int[]{scaleTexture, deleteTexture, rotateTexture}, 0);
			GLES20.glDeleteShader(handleShaders[0]);
			GLES20.glDeleteShader(handleShaders[1]);
			GLES20.glDeleteProgram(handleProgram);
			inited = false;
		}
    }

	/**
	 * 将屏幕的Y坐标转换为OpenGL ES坐标
	 */
	private static float transY2OpenGL(final float screenY, int screenHeight, float translateY, float scaleY) {
		// Flips the y axis: y 0 maps to translateY + scaleY and the bottom edge to translateY -
		// scaleY. With height 2000, y 500 gives 500/1000 - 1 = -0.5, returned as 0.5.
		float tmp = screenY / (screenHeight / 2) - 1.0f;
		return translateY - tmp * scaleY;
	}

	/**
	 * 将屏幕的X坐标转换为OpenGL ES坐标
	 */
	private static float transX2OpenGL(final float screenX, int screenWidth, float translateX, float scaleX) {
		// With scaleX set to the aspect ratio, x 0 maps to -aspect and the right edge to +aspect,
		// matching the sticker's GL x range.
		float tmp = screenX / (screenWidth / 2) - 1.0f;
		return tmp * scaleX + translateX;
	}

	/**
	 * Tests the delete, scale and rotate handle boxes first, setting touchMode to 4, 3 or 2 on a
	 * hit. All three boxes use deleteSize: 56 px on a 1080 px surface gives 56/540*2, about 0.207
	 * wide. Otherwise it tests the rotated body, leaving touchMode unchanged.
	 */
	public final boolean evalTouchPoint(final float[] points, float x, float y) {
		final PointF v1 = new PointF(points[0], points[1]);
		final PointF v2 = new PointF(points[2], points[3]);
		final PointF v3 = new PointF(points[4], points[5]);
		final PointF v4 = new PointF(points[6], points[7]);
		final PointF pt = new PointF(x, y);
		RectF rect = new RectF();
		{
			float handleSizeW = deleteSize[0] * 1.0f / (mw / 2) * 2;
			float handleSizeH = deleteSize[1] * 1.0f / mh * 2;
			rect.left = (v1.x) - handleSizeW / 2;
			rect.top = (v1.y) + handleSizeH / 2;
			rect.right = (v1.x) + handleSizeW / 2;
			rect.bottom = (v1.y) - handleSizeH / 2;
			if (containsPoint(rect.left, rect.top, rect.right, rect.bottom, x, y)) {
				touchMode = 4;
				return true;
			}
		}

		{
			float handleSizeW = deleteSize[0] * 1.0f / (mw / 2) * 2;
			float handleSizeH = deleteSize[1] * 1.0f / mh * 2;
			rect.left = (v3.x) - handleSizeW / 2;
			rect.top = (v3.y) + handleSizeH / 2;
			rect.right = (v3.x) + handleSizeW / 2;
			rect.bottom = (v3.y) - handleSizeH / 2;
			if (containsPoint(rect.left, rect.top, rect.right, rect.bottom, x, y)) {
				touchMode = 3;
				return true;
			}
		}

		{
			float handleSizeW = deleteSize[0] * 1.0f / (mw / 2) * 2;
			float handleSizeH = deleteSize[1] * 1.0f / mh * 2;
			rect.left = (v4.x) - handleSizeW / 2;
			rect.top = (v4.y) + handleSizeH / 2;
			rect.right = (v4.x) + handleSizeW / 2;
			rect.bottom = (v4.y) - handleSizeH / 2;
			if (containsPoint(rect.left, rect.top, rect.right, rect.bottom, x, y)) {
				touchMode = 2;
				return true;
			}
		}

		// A point lies between two opposite edges when its signs relative to them differ or one is
		// zero, so the product is at most 0. The left and right edges are checked first, then the
		// top and bottom edges; points on an edge count as inside.
		final float d1 = triangleSign(pt, v1, v2);
		final float d2 = triangleSign(pt, v4, v3);
		if (d1 * d2 <= 0.f) {
			final float d3 = triangleSign(pt, v4, v1);
			final float d4 = triangleSign(pt, v3, v2);
			if (d3 * d4 <= 0.f) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Angle of p2 around p1 in radians, measured from the +y axis toward +x, because dx is passed
	 * as atan2's first argument.
	 */
	private static double angle(PointF p1, PointF p2) {
		return Math.atan2(p2.x - p1.x, p2.y - p1.y);
	}


	/**
	 * 处理手势事件
	 */
	@Override
	public final void onTouch(final MotionEvent event, final int[] position) {
		if (!(mContext instanceof EditActivity)) return;
		touchPoint.x = event.getX();
		touchPoint.x = transX2OpenGL(touchPoint.x, mw, 0.0f, this.viewAspectRatio);
		touchPoint.y = event.getY();
		touchPoint.y = transY2OpenGL(touchPoint.y, mh, 0.0f, 1.0f);
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (selected) {
					if (touchMode == 1) {
						float dragVertical = touchPoint.y - lastTouchPoint.y;
						float dragHorizontal = touchPoint.x - lastTouchPoint.x;
						if (configItem != null) {
							configItem.offsetXConfig += dragHorizontal;
							configItem.offsetYConfig += dragVertical;
						}
					} else if (touchMode == 2 || touchMode == 3) {
						// The midpoint of diagonal corners 0 and 2 is the box center. The scale
						// factor is the ratio of the current to the previous distance from it: 0.2
						// to 0.3 multiplies scale by 1.5.
						PointF center = new PointF((mPoints[0] + mPoints[4]) / 2.0f, (mPoints[1] + mPoints[5]) / 2.0f);
						float down = distance(center.x, center.y, lastTouchPoint.x, lastTouchPoint.y);
						float current = distance(center.x, center.y, touchPoint.x, touchPoint.y);
						float scale = current / down;
						if (configItem != null) {
							configItem.scale *= scale;
						}

						PointF center2 = new PointF((mPoints[0] + mPoints[4]) / 2.0f, (mPoints[1] + mPoints[5]) / 2.0f);
						double currentAngle = angle(center2, touchPoint);
						double downAngle = angle(center2, lastTouchPoint);
						// Positive when the finger moves counter-clockwise around the center in
						// y-up coordinates, which is also the direction rotateM turns for a
						// positive angle.
						float angle = (float) Math.toDegrees(downAngle - currentAngle);

						// Only the rotate handle changes the angle; the scale handle leaves it as
						// it was.
						if (configItem != null && touchMode == 2) {
							configItem.angle += angle;
						}
					} else if (touchMode == 0) {
						// From idle, a single step larger than touchSlop switches to dragging and
						// applies that step at once.
						if (distance(touchPoint.x, touchPoint.y, lastTouchPoint.x, lastTouchPoint.y) > touchSlop) {
							touchMode = 1;
							float dragVertical = touchPoint.y - lastTouchPoint.y;
							float dragHorizontal = touchPoint.x - lastTouchPoint.x;
							if (configItem != null) {
								configItem.offsetXConfig += dragHorizontal;
								configItem.offsetYConfig += dragVertical;
							}
						}
					}
				}
				break;
			case MotionEvent.ACTION_DOWN:
				// A hit records downPoint and a miss deselects. Selection itself is only set on
				// ACTION_UP, so a first tap selects the sticker when the finger lifts, and later
				// moves edit it.
				if (evalTouchPoint(mPoints, touchPoint.x, touchPoint.y)) {
					downPoint.x = touchPoint.x;
					downPoint.y = touchPoint.y;
				} else {
					selected = false;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				touchMode = 0;
				downPoint.x = -0.0f;
				downPoint.y = -0.0f;
				break;
			case MotionEvent.ACTION_UP:
				final boolean lastSelected = selected;
				// The sticker stays selected only if the finger lifts on the body or a handle; the
				// touchMode set by this test is reset to 0 just after.
				selected = evalTouchPoint(mPoints, touchPoint.x, touchPoint.y);
				if (lastSelected && Math.abs(touchPoint.x - downPoint.x) <= viewAspectRatio / mw * 10.0f && Math.abs(touchPoint.y - downPoint.y) <= 10 / mh) {
				}
				touchMode = 0;
				downPoint.x = -0.0f;
				downPoint.y = -0.0f;
				break;
			default:
				break;
		}
		// Stored for every action, so the next move measures from this event's point.
		lastTouchPoint.x = touchPoint.x;
		lastTouchPoint.y = touchPoint.y;
		Log.i("测试", "handleTouchEvent: " + configItem + " " + event.getAction() + " " + touchMode);
	}
}
