/*
 * Turns a photo folder into an animated 3D wallpaper with libGDX. It draws two 128×128 grid
 * meshes, a background and a foreground, through custom shaders that read the photo and its depth,
 * mask and background textures, and views them through a perspective camera whose yaw and pitch
 * ease toward targets read from the gyroscope helper. The constructor reads config.json. create()
 * queues the textures and starts the sensor. render() polls the asset manager; once everything is
 * loaded it runs loadTexture, the one-time inpaint pass and the blur pass, in that order, and then
 * draws every frame. Optional parallax layers from the config are sorted, turned into textured
 * quads and drawn over the meshes. Option changes may come from any thread; they are posted to the
 * GL thread, which rebuilds the meshes and matrices.
 */
package com.ralvoro.mesh3dparallax.parallax;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.utils.MeshBuilder;
import com.badlogic.gdx.graphics.g3d.utils.MeshPartBuilder;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.GLFrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.google.gson.Gson;
import com.ralvoro.mesh3dparallax.data.LiveWallpaperConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import s5.LiveWallpaperConfigOption;
import s5.ParallaxLayerBean;

import z8.ShaderLoader;

public class Image3DMeshRender extends c_2 {
    /**
     * Decides the order of the config's parallax layers. The list is sorted before any layer bean
     * is built, so the beans, and the order in which layers are drawn, follow this comparator.
     */
    private static final Comparator<LiveWallpaperConfig.ParallaxLayerOptions>
            sLayerComparator = new LayerComparator();
    private String albedobgName; // albedobg
    private boolean blurModelRenderEnable;
    private Texture borderbgTexture; // borderbg
    private String borderbgName; // borderbg
    private LiveWallpaperConfig liveWallpaperConfig;
    private LiveWallpaperConfigOption options = LiveWallpaperConfigOption.a;
    private float screenWidth, screenHeight;
    private PerspectiveCamera perspectiveCamera;
    /**
     * Base camera position, before rotation. updateCamera resets the camera to this point every
     * time and then rotates it around cameraLookAt, so yaw and pitch never pile up.
     */
    private final Vector3 cameraPosition = new Vector3(0, 0, 60);
    private final Vector3 cameraLookAt = new Vector3(0, 0, 0);
    private float cameraFieldOfView = 90.0f;
    /**
     * The x and y values are copied into gyroscopeSensor.a and .b. Those two values bound the
     * camera yaw and pitch and set how fast the camera moves toward its targets.
     */
    private final Vector3 cameraMaxRot = new Vector3(5f, 5f, 0f);
    private float cameraYaw = 0;
    private float cameraPitch = 0;
    private float targetYaw;
    private float targetPitch;
    /**
     * The x and y values are passed to the gyroscope helper as its third and fourth rotation
     * limits, both when it is built and again whenever options are applied.
     */
    private final Vector3 gyroMaxRot = new Vector3(15f, 15f, 0f);
    private ModelBatch modelBatch;
    /**
     * Stays true until loadTexture finishes without throwing. While it is true, render only polls
     * the asset manager instead of drawing.
     */
    private boolean needLoadTexture;
    /**
     * Set once the inpaint framebuffer exists. It stops createImg3dBkgInpaintProgram from running
     * twice, and resize ignores the new size until it is set.
     */
    private boolean hadProgramInit;
    private String salienceName; // salience
    private Texture salienceTexture;
    private String depthName; // depth
    private Texture depthTexture;
    private Texture depthbgTexture; // depthbg
    private FrameBuffer img3d_bkg_inpaint_frameBuffer;
    private String depthbgName; // depthbg
    private TextureRegion wallpaperTextureRegion;
    private s5.ExifOrientation wallpaperBackgroundExif;
    /**
     * Foreground and background centres in world units. With the default camera at z = 60, they
     * lie 70 and 72 units in front of it.
     */
    private final Vector3 foregroundPos = new Vector3(0, 0, -10f);
    private final Vector3 backgroundPos = new Vector3(0, 0, -12f);
    private boolean mirrorBorders; // 镜像模式
    private Texture wallpaperTexture;
    private Texture albedobgTexture; // albedobg
    private boolean hadTextureLoad;
    private ModelInstance borderbgModelInstance; // borderbg
    private ModelInstance blurModelInstance; // blur
    private float imgCenterX;
    private float imgCenterY;
    private float imgHeight;
    private float imgWidth;
    private float backgroundScale;
    private float foregroundScale;
    private float foregroundDepth;
    private float backgroundDepth;
    private float foregroundLeanAngle;
    private boolean inpaintBorders;
    private boolean depthMapOnly;
    private boolean debugRenderDepthMap;
    private boolean debugRenderSalience;
    private ModelInstance debugModelInstance;
    private t5.GyroscopeSensor gyroscopeSensor;
    /**
     * UV window used when building the meshes and the border model. create() sets it to the full
     * texture, 0..1.
     */
    private float uvMinU, uvMaxU, uvMinV, uvMaxV;
    /**
     * How far the mirrored meshes extend past the UV window, on each side. With an offset of 1, u
     * runs from -1 to 2, which covers three copies of the image side by side.
     */
    private float mirrorOffsetU, mirrorOffsetV;
    /**
     * Model matrices passed as u_modelMatrix to the background and foreground shaders.
     * calculateMatrix4 rebuilds them.
     */
    private Matrix4 backgroundMatrix4;
    private Matrix4 foregroundMatrix4;
    private ShaderProgram image3dBackgroundShaderProgram;
    private ShaderProgram image3dForegroundShaderProgram;
    private Mesh mirrorBorderMesh;
    private Mesh mirrorBorderMapOnlyMesh;
    private final ArrayList<ParallaxLayerBean> parallaxLayerBeans = new ArrayList<>();
    private boolean hasParallaxLayer;
    private boolean useParallax;
    private u5.BlurShader blurShader;

    /**
     * Reads the config and sets the starting placement values. applyLiveWallpaperConfigOption
     * overwrites all of them once options arrive. Only a missing config.json falls back to
     * LiveWallpaperConfig.EMPTY; any other read or parse exception leaves the constructor.
     */
    public Image3DMeshRender(Context context, String rootPath) {
        super(context, rootPath);
        // 先加载配置文件
        File configFile = new File(rootPath, "config.json");
        LiveWallpaperConfig clwConfig = null;
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(configFile));
            Gson gson = new Gson();
            clwConfig = gson.fromJson(bufferedReader, LiveWallpaperConfig.class);
        } catch (FileNotFoundException e1) {
            clwConfig = LiveWallpaperConfig.EMPTY;
        }
        liveWallpaperConfig = clwConfig;
        mirrorBorders = true;
        foregroundScale = 1f;
        backgroundScale = 1f;
        // Only the z of each of these vectors is used: it becomes the starting foreground and
        // background depth of 10.
        Vector3 gyroMaxRotForeground = new Vector3(45, 45, 10);
        Vector3 gyroMaxRotBackground = new Vector3(45, 45, 10);
        foregroundDepth = gyroMaxRotForeground.z;
        backgroundDepth = gyroMaxRotBackground.z;
        foregroundLeanAngle = 5;
        mirrorBorders = true;

    }

    /**
     * Maps value linearly from [i1, i2] onto [o1, o2]. For example, remapRange(0.5, 0, 1, -1, 2) =
     * 3 × 0.5 − 1 = 0.5. Ranges where i1 equals i2 divide by zero.
     */
    private static float remapRange(
            final float value, final float i1, final float i2,
            final float o1, final float o2) {
        return (o2 - o1) * (value - i1) / (i2 - i1) + o1;
    }

    /**
     * Adds to the yaw and clamps it to ±gyroscopeSensor.a, then rebuilds the camera. For example,
     * with a = 5, a yaw of 4 plus 3 gives 7, which is clamped to 5. It needs gyroscopeSensor to be
     * set whenever the camera exists.
     */
    private void addYaw(float dX) {
        if(perspectiveCamera != null){
            cameraYaw += dX;
            float absX = Math.abs(cameraYaw);
            if (Float.compare(absX, gyroscopeSensor.a) > 0){
                cameraYaw = (cameraYaw > 0 ? 1 : -1) * gyroscopeSensor.a;
            }
            updateCamera();
        }
    }

    /**
     * Same as addYaw but for pitch, clamped to ±gyroscopeSensor.b. It holds the renderer's monitor
     * while it updates the pitch.
     */
    private void addPitch(float dY) {
        synchronized (Image3DMeshRender.this) {
            if (perspectiveCamera != null){
                cameraPitch += dY;
                float absY = Math.abs(cameraPitch);
                if (Float.compare(absY, gyroscopeSensor.b) > 0){
                    cameraPitch = (cameraPitch > 0 ? 1 : -1) * gyroscopeSensor.b;
                }
                updateCamera();
            }
        }
    }

    /**
     * Moves yaw and pitch one frame toward their targets. If more than 2000 ms have passed since
     * the time stored in gyroscopeSensor.i, and videoRecorderLooper() is false, both angles
     * instead ease back to zero and the zero targets are written back into the sensor's g and h.
     */
    private void updateCameraAngles(float deltaTime) {
        if (System.currentTimeMillis() - gyroscopeSensor.i > 2000 && !videoRecorderLooper()) {
            // The return speed is the limit per second, so leaving the full limit takes about one
            // second. For example, with a = 5 and a 0.016 s frame, each step is 0.08. A yaw of
            // 0.05 would overshoot, so it snaps straight to 0.
            float dx = gyroscopeSensor.a * 1.0f * deltaTime;
            if (Float.compare(Math.abs(cameraYaw) - dx, 0.0f) > 0) {
                addYaw(cameraYaw > 0 ? -dx : dx);
            } else {
                addYaw(-cameraYaw);
            }
            targetYaw = cameraYaw;
            float dy = gyroscopeSensor.b * 1.0f * deltaTime;
            if (Float.compare(Math.abs(cameraPitch) - dy, 0.0f) > 0) {
                addPitch(cameraPitch > 0 ? -dy : dy);
            } else {
                addPitch(-cameraPitch);
            }
            targetPitch = cameraPitch;
            gyroscopeSensor.g = targetYaw;
            gyroscopeSensor.h = targetPitch;
            return;
        }
        // In the looper case the targets are kept, because updateWobble has just written
        // targetYaw.
        if (!videoRecorderLooper()) {
            targetYaw = gyroscopeSensor.g;
            targetPitch = gyroscopeSensor.h;
        }
        if (Float.compare(cameraYaw, targetYaw) != 0) {
            float direction = Float.compare(targetYaw, cameraYaw) > 0 ? 1.0f : -1.0f;
            // The step is 100 times the limit per second, so the camera nearly jumps. For example,
            // with a = 5 and a 0.016 s frame, the step is 8. Going from a yaw of 0 toward a target
            // of 3 would give 8, which passes the target, so the yaw is set exactly to 3.
            float dx = 100.0f * direction * gyroscopeSensor.a * deltaTime;
            float newYaw = cameraYaw + dx;
            if (Float.compare(
                    (newYaw - targetYaw) * direction, 0.0f) > 0) {
                addYaw(targetYaw - cameraYaw);
            } else {
                addYaw(dx);
            }
        }
        if (Float.compare(cameraPitch, targetPitch) != 0) {
            float direction = Float.compare(targetPitch, cameraPitch) > 0 ? 1.0f : -1.0f;
            float dy = 100.0f * direction * gyroscopeSensor.b * deltaTime;
            float newPitch = cameraPitch + dy;
            if (Float.compare(
                    (newPitch - targetPitch) * direction, 0.0f) > 0) {
                addPitch(targetPitch - cameraPitch);
            } else {
                addPitch(dy);
            }
        }
    }

    /**
     * Length in seconds of each half of the wobble sweep. The full sweep lasts 2T = 3.6 s, after
     * which the target stays at -a.
     */
    private float T = 1.8f;

    /**
     * Drives targetYaw through a cosine-eased sweep while videoRecorderLooper() is true, and
     * resets the timer L to 0 when it is false. The ease -(cos(πt) − 1)/2 gives 0, 0.5 and 1 at t
     * = 0, 0.5 and 1. Over the first T seconds the target goes from -a to a, and over the next T
     * it goes back. It must run before updateCameraAngles, which then steps the camera toward this
     * target.
     */
    private void updateWobble(float deltaTime) {
        if (!videoRecorderLooper()) {
            L = 0.0f;
            return;
        }
        if (Float.compare(L, T) < 0) {
            targetYaw = MathUtils.lerp(-gyroscopeSensor.a,
                    gyroscopeSensor.a,
                    (float) (-(Math.cos((L / T)
                                * Math.PI) - 1) / 2.0f));
        } else if (Float.compare(L, T) >= 0
                && Float.compare(L, 2 * T) < 0) {
            targetYaw = MathUtils.lerp(gyroscopeSensor.a,
                    -gyroscopeSensor.a,
                    (float) (-(Math.cos((L - T) / T
                            * Math.PI) - 1) / 2.0f));
        } else {
            targetYaw = -gyroscopeSensor.a;
        }
        L += deltaTime;
    }

    /**
     * Static bridge used by the runnable that onLiveWallpaperConfigOptionChange posts, so the
     * option change runs on the GL thread.
     */
    public static void a(Image3DMeshRender render, LiveWallpaperConfigOption options) {
        render.applyLiveWallpaperConfigOption(options);
    }

    /**
     * Sizes the background image so it covers the view at the background's distance. The results
     * are half extents, because the meshes and quads span -1..1. EXIF orientations 5 to 8 swap
     * width and height.
     */
    private void calculateImgCenter() {
        final int exifOrientation = wallpaperBackgroundExif.b;
        final boolean flipDims =
                exifOrientation == ExifInterface.ORIENTATION_TRANSPOSE ||
                        exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                        exifOrientation == ExifInterface.ORIENTATION_TRANSVERSE ||
                        exifOrientation == ExifInterface.ORIENTATION_ROTATE_270;
        final int imageWidth = flipDims ? wallpaperTextureRegion.getRegionHeight() : wallpaperTextureRegion.getRegionWidth();
        final int imageHeight = flipDims ? wallpaperTextureRegion.getRegionWidth() : wallpaperTextureRegion.getRegionHeight();
        // tan(fov/2) × distance gives half the visible height. For example, with a fov of 90 and
        // the camera at z = 60, the background at z = -12 is 72 away, so imgHeight is 72. A
        // 1080×1920 viewport then gives a half width of 40.5.
        double imgFrustumHeightAtDepth = Math.tan((cameraFieldOfView * 0.5f) * Math.PI / 180f) * perspectiveCamera.position.dst(backgroundPos);
        double imgFrustumWidthAtDepth = perspectiveCamera.viewportWidth / perspectiveCamera.viewportHeight * imgFrustumHeightAtDepth;
        imgHeight = (float) imgFrustumHeightAtDepth;
        if (liveWallpaperConfig.clwVersion < 1){
            imgHeight *= 1.0f;
        }
        // The width follows the image aspect ratio. For example, a 4000×3000 image gives 96, which
        // is wider than 40.5 and is kept. A 1000×3000 image gives 24, so both sides are scaled by
        // 1.6875 to 40.5 × 121.5 and the screen stays covered.
        imgWidth = (float) imageWidth / (float) imageHeight * imgHeight;
        if (Double.compare(imgWidth, imgFrustumWidthAtDepth) < 0) {
            float ratio = (float) (imgFrustumWidthAtDepth / imgWidth);
            imgHeight *= ratio;
            imgWidth *= ratio;
        }
        if (liveWallpaperConfig.clwVersion >= 2){
            imgCenterX = 0;
        }else {
            imgCenterX = 0;
        }
        imgCenterY = 0;
    }

    /**
     * Returns name + ".jpg" if that file exists under rootPath, and otherwise name + ".png". It
     * does not check that the png exists.
     */
    private String getImageSuffixName(String name){
        name = name.concat(".jpg");
        File new_files =  new File(rootPath + File.separator + name);
        if (!new_files.exists()){
            name = name.replace(".jpg", ".png");
        }
        return name;
    }

    /**
     * Makes a blurred copy of the inpaint framebuffer at one eighth of its size and puts it on a
     * quad behind the background. For example, a 4000×3000 texture becomes 500×375, using integer
     * division. If shader or buffer setup throws, i is false and no blur passes run.
     */
    private void initBlurShader() {
        Texture texture = img3d_bkg_inpaint_frameBuffer.getColorBufferTexture();
        final int blurWidth = texture.getWidth() / 8;
        final int blurHeight = texture.getHeight() / 8;
        u5.BlurShader shader2 = new u5.BlurShader();
        try {
            shader2.f = blurWidth;
            shader2.g = blurHeight;
            // 虚化强度的设置 虚化强度越高，启动越卡顿
            shader2.h = 20;
            shader2.b = new FrameBuffer(Pixmap.Format.RGBA8888, blurWidth, blurHeight, false);
            shader2.c = new FrameBuffer(Pixmap.Format.RGBA8888, blurWidth, blurHeight, false);
            ShaderProgram shaderProgram = ShaderLoader.load("blur");
            shader2.a = shaderProgram;
            shaderProgram.begin();
            shaderProgram.setUniformf("dir", 0.0f, 0.0f);
            shaderProgram.setUniformf("resolution", (float) blurWidth, (float) blurHeight);
            shaderProgram.setUniformf("radius", 1.0f);
            shader2.d = new SpriteBatch();
            shader2.i = true;
        } catch (Exception e) {
            shader2.i = false;
        }
        blurShader = shader2;
        shader2.e = texture;
        if (shader2.i) {
            GLFrameBuffer frameBuffer1 = shader2.b;
            frameBuffer1.begin();
            Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
            Gdx.gl.glClear(16384);
            SpriteBatch batch = shader2.d;
            batch.setShader((ShaderProgram) null);
            Matrix4 projectionMatrix = batch.getProjectionMatrix();
            float f = shader2.f;
            float f2 = shader2.g;
            projectionMatrix.setToOrtho2D(0.0f, 0.0f, f, f2);
            batch.begin();
            // Copies the source into buffer b with a vertical flip, using the batch's default
            // shader, before any blur pass.
            batch.draw(shader2.e, 0.0f, 0.0f, f, f2, 0, 0,
                    shader2.e.getWidth(), shader2.e.getHeight(), false, true);
            batch.flush();
            frameBuffer1.end();
            // Each round draws b into c with dir = (1, 0), then c back into b with dir = (0, 1).
            // After the loop, the result is always in b.
            for (int i = 0; i < shader2.h; i++) {
                batch.setShader(shader2.a);
                shader2.a.setUniformf("dir", 1.0f, 0.0f);
                shader2.a.setUniformf("radius", 1.0f);
                GLFrameBuffer frameBuffer2 = shader2.c;
                frameBuffer2.begin();
                batch.draw((Texture) frameBuffer1.getColorBufferTexture(),
                        0.0f, 0.0f, f, f2);
                batch.flush();
                frameBuffer2.end();
                shader2.a.setUniformf("dir", 0.0f, 1.0f);
                shader2.a.setUniformf("radius", 1.0f);
                frameBuffer1.begin();
                batch.draw((Texture) frameBuffer2.getColorBufferTexture(),
                        0.0f, 0.0f, f, f2);
                batch.flush();
                frameBuffer1.end();
            }
            batch.end();
        }
        blurShader.b.getColorBufferTexture().setWrap(Texture.TextureWrap.ClampToEdge,
                Texture.TextureWrap.ClampToEdge);
        blurModelInstance = generateModelInstance(blurShader.b.getColorBufferTexture());
        // Places the blurred quad 10 units behind the background at 1.4 times the image extents.
        // calculateMatrix4 later resets it to 2 times.
        blurModelInstance.transform.idt()
                .translate(new Vector3(backgroundPos).add(0, 0, -10f))
                .translate(imgCenterX, imgCenterY, 0)
                .scale(imgWidth * 1.4f,
                        imgHeight * 1.4f, 1f)
                .mul(wallpaperBackgroundExif.a);
    }

    /**
     * Runs on the GL thread via postRunnable, because it disposes and rebuilds meshes. It needs
     * create() and loadTexture() to have run first so the camera, sensor and meshes exist. Every
     * camera, placement and flag value is taken from the value argument, which is also kept in
     * options.
     */
    private void applyLiveWallpaperConfigOption(LiveWallpaperConfigOption value) {
        // The meshes are rebuilt because the mirror flags change their UV span. imgWidth and
        // imgHeight from loadTexture are reused without being recomputed.
        options = value;
        cameraFieldOfView = value.fieldOfView;
        cameraPosition.z = value.cameraZ;
        cameraLookAt.z = value.lookAtZ;
        cameraMaxRot.set(value.cameraMaxRotX, value.cameraMaxRotY, cameraMaxRot.z);
        gyroMaxRot.set(value.gyroMaxRotX, value.gyroMaxRotY, gyroMaxRot.z);
        foregroundPos.x = value.foregroundX;
        foregroundPos.y = value.foregroundY;
        foregroundPos.z = value.foregroundZ;
        backgroundPos.x = value.backgroundX;
        backgroundPos.y = value.backgroundY;
        backgroundPos.z = value.backgroundZ;
        foregroundScale = value.foregroundScale;
        backgroundScale = value.backgroundScale;
        foregroundDepth = value.foregroundDepth;
        backgroundDepth = value.backgroundDepth;
        foregroundLeanAngle = value.foregroundLeanAngle;
        inpaintBorders = value.inpaintBorders;
        mirrorBorders = value.mirrorBorders;
        depthMapOnly = value.depthMapOnly;
        debugRenderDepthMap = value.debugRenderDepthMap;
        debugRenderSalience = value.debugRenderSalience;
        perspectiveCamera.fieldOfView = cameraFieldOfView;
        updateCamera();
        gyroscopeSensor.a = cameraMaxRot.x;
        gyroscopeSensor.b = cameraMaxRot.y;
        gyroscopeSensor.c = gyroMaxRot.x;
        gyroscopeSensor.d = gyroMaxRot.y;

        mirrorBorderMesh.dispose();
        mirrorBorderMesh = generateMesh(mirrorBorders);
        mirrorBorderMapOnlyMesh.dispose();
        // The foreground mesh is mirrored only when both mirrorBorders and depthMapOnly are set,
        // matching the scale of 3 chosen in calculateMatrix4.
        mirrorBorderMapOnlyMesh = generateMesh(mirrorBorders && depthMapOnly);
        calculateMatrix4();
        // The debug quad is looked up by its "debug_material" id so that switching between depth
        // and salience only swaps its texture.
        if (debugModelInstance != null && (debugRenderDepthMap || debugRenderSalience)){
            debugModelInstance.getMaterial("debug_material").set(TextureAttribute
                    .createDiffuse(debugRenderDepthMap ? depthTexture : salienceTexture));
        }
    }

    /**
     * Picks a uniform scale so the layer quad fits 80% of the view at its own depth. Here the
     * frustum height is the full height, because the distance is doubled. For example, with a fov
     * of 90, a layer 60 from the camera and a 0.5625 aspect, the view is 67.5 × 120. A 1000×500
     * quad gives min(0.0675, 0.24) × 0.8 = 0.054.
     */
    private void updateLayerBeanScale(ParallaxLayerBean layerBean) {
        Vector2 vector2 = layerBean.f;
        Vector3 imgVector3 = new Vector3(vector2.x, vector2.y, layerBean.b);
        BoundingBox boundingBox = new BoundingBox();
        layerBean.i.model.calculateBoundingBox(boundingBox);
        float height = 2.0f * (float) perspectiveCamera.position.dst(imgVector3);
        double imgFrustumHeightAtDepth =
                Math.tan((cameraFieldOfView * .5f) * Math.PI / 180f) * height;
        float imgFrustumWidthAtDepth = (float) ((perspectiveCamera.viewportWidth / perspectiveCamera.viewportHeight) *
                imgFrustumHeightAtDepth);
        float width = imgFrustumWidthAtDepth / boundingBox.getWidth();
        float height1 = (float) imgFrustumHeightAtDepth / boundingBox.getHeight();
        final float layerBeanScaleRatio = 0.8f;
        float aFloat = Math.min(width, height1) * layerBeanScaleRatio;
        layerBean.d = aFloat;
    }

    /**
     * Rebuilds the layer transform, applied to the quad's vertices from right to left: the
     * orientation matrix g first, then a uniform scale by d, then a rotation of e degrees about Z,
     * then a move to offset f at depth b. It holds the renderer's monitor while doing this.
     */
    private void updateLayerBeanTransform(ParallaxLayerBean paramB) {
        synchronized (this) {
            ModelInstance modelInstance = paramB.i;
            if (modelInstance != null) {
                 modelInstance.transform.idt()
                        .translate(paramB.f.x , paramB.f.y,
                                paramB.b)
                        .rotate(Vector3.Z, paramB.e)
                        .scale(paramB.d,
                                paramB.d, 1.0f)
                        .mul(paramB.g);
            }
        }
    }

    /**
     * Makes one bean per configured layer, in list order. Fields a to f take the filename, oz,
     * steady == 1, scale, rotation and the first two offset entries.
     */
    private void updateParallaxLayers() {
        List<LiveWallpaperConfig.ParallaxLayerOptions> options =
                liveWallpaperConfig.parallaxOptions.layers;
        for(LiveWallpaperConfig.ParallaxLayerOptions option: options){
            ParallaxLayerBean layerBean = new ParallaxLayerBean();
            layerBean.a = option.filename;
            layerBean.b = option.oz;
            layerBean.c = option.steady == 1;
            layerBean.d = option.scale;
            layerBean.e = option.rotation;
            layerBean.f = new Vector2(option.offset[0], option.offset[1]);
            parallaxLayerBeans.add(layerBean);
        }
    }

    /**
     * Runs once the GL context exists. The textures are only queued here. render() finishes
     * loading them across frames through assetManager.update().
     */
    @Override
    public void create() {
        super.create();
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        initCamera(screenWidth, screenHeight);
        modelBatch = new ModelBatch();
        viewport.setCamera(perspectiveCamera);
        // 加载ShaderProgram
        image3dBackgroundShaderProgram = ShaderLoader.load("image3d_background");
        image3dForegroundShaderProgram = ShaderLoader.load("image3d_foreground");
        // Sets standard alpha blending for later draws.
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // 选项初始化
        uvMinU = 0.0f;
        uvMaxU = 1.0f;
        uvMinV = 0.0f;
        uvMaxV = 1.0f;
        mirrorOffsetU = 1.0f;
        mirrorOffsetV = 1.0f;
        hasParallaxLayer = false;
        useParallax = false;
        // Parallax is enabled only when the config has a parallax section with a non-null layer
        // list.
        if (liveWallpaperConfig.parallaxOptions != null){
            hasParallaxLayer = liveWallpaperConfig.parallaxOptions.layers != null;
        }
        if (hasParallaxLayer){
            Collections.sort(liveWallpaperConfig.parallaxOptions.layers, sLayerComparator);
            updateParallaxLayers();
            useParallax = true;
        }
        needLoadTexture = true;

        depthName = getImageSuffixName("depth");
        salienceName = getImageSuffixName( "salience");
        depthbgName = getImageSuffixName( "depthbg");
        albedobgName = getImageSuffixName( "albedobg");
        borderbgName = getImageSuffixName( "borderbg");

        // Depth, salience and depthbg load as single-channel Intensity textures with linear
        // filtering. The wallpaper, albedobg and borderbg load in their own format.
        TextureLoader.TextureParameter depthMapParameter = new TextureLoader.TextureParameter();
        depthMapParameter.format = Pixmap.Format.Intensity;
        depthMapParameter.magFilter = depthMapParameter.minFilter = Texture.TextureFilter.Linear;
        assetManager.load("wallpaper.jpg", Texture.class);
        assetManager.load(depthName, Texture.class, depthMapParameter);
        assetManager.load(salienceName, Texture.class, depthMapParameter);
        assetManager.load(depthbgName, Texture.class, depthMapParameter);
        assetManager.load(albedobgName, Texture.class);
        assetManager.load(borderbgName, Texture.class);
        if (hasParallaxLayer){
            loadParallaxLayerTexture();
        }
        setCameraTransition(perspectiveCamera);
        // 初始化移动传感器
        gyroscopeSensor = new t5.GyroscopeSensor(context, cameraMaxRot.x,
                cameraMaxRot.y, gyroMaxRot.x, gyroMaxRot.y);
        // Unregisters before registering so the listener is never added twice.
        if (gyroscopeSensor.f != null) {
            gyroscopeSensor.e.unregisterListener(gyroscopeSensor.s);
            gyroscopeSensor.e.registerListener(gyroscopeSensor.s, gyroscopeSensor.f,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Releases the GL objects this class created or fetched. Every release is guarded by a null
     * check, so it also works when loading never finished.
     */
    @Override
    public void dispose() {
        if (gyroscopeSensor != null){
            gyroscopeSensor.e.unregisterListener(gyroscopeSensor.s);
        }
        if (modelBatch != null){
            modelBatch.dispose();
        }
        if (mirrorBorderMapOnlyMesh != null){
            mirrorBorderMapOnlyMesh.dispose();
        }
        if (mirrorBorderMesh != null){
            mirrorBorderMesh.dispose();
        }
        if (borderbgModelInstance != null){
            borderbgModelInstance.model.dispose();
        }
        if (wallpaperTexture != null){
            wallpaperTexture.dispose();
        }
        if (albedobgTexture != null){
            albedobgTexture.dispose();
        }
        if (depthTexture != null){
            depthTexture.dispose();
        }
        if (depthbgTexture != null){
            depthbgTexture.dispose();
        }
        if (salienceTexture != null){
            salienceTexture.dispose();
        }
        if (img3d_bkg_inpaint_frameBuffer != null){
            img3d_bkg_inpaint_frameBuffer.dispose();
        }
        if (blurModelInstance != null){
            blurModelInstance.model.dispose();
        }
        if (blurShader != null){
            if (blurShader.b != null){
                blurShader.b.dispose();
            }
            if (blurShader.c != null){
                blurShader.c.dispose();
            }
            if (blurShader.d != null){
                blurShader.d.dispose();
            }
            if (blurShader.a != null){
                blurShader.a.dispose();
            }
        }
    }

    /**
     * Can be called from any thread. The change is posted to the GL thread, because applying it
     * disposes and rebuilds meshes.
     */
    public void onLiveWallpaperConfigOptionChange(LiveWallpaperConfigOption value) {
        Gdx.app.postRunnable(() -> a(this, value));
    }

    @Override
    public void pause() {
        if (gyroscopeSensor != null){
            gyroscopeSensor.e.unregisterListener(gyroscopeSensor.s);
        }
    }

    /**
     * Clears the screen every frame. Until needLoadTexture is false, each call only advances the
     * asset manager. When the manager reports all assets loaded, it loads the textures, builds the
     * inpaint buffer and then the blur from it, in that order, because each step reads the result
     * of the previous one.
     */
    @Override
    public void render() {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        if (!needLoadTexture) {
            viewport.apply();
            if (!hadTextureLoad) {
                return;
            }
            renderDelta = Gdx.graphics.getDeltaTime();
            // The sensor's l flag is true only outside looper mode, and only on frames that have
            // elapsed time.
            gyroscopeSensor.l = !videoRecorderLooper() && Float.compare(renderDelta, 0.0f) > 0;
            // The wobble runs first so its targetYaw is in place before the camera steps toward
            // it.
            updateWobble(this.renderDelta);
            updateCameraAngles(this.renderDelta);
            if (useParallax){
                videoRecorderLooper();
            }
            renderModelBatch();
            // Parallax layers are drawn after the meshes, so they sit on top of them.
            if (useParallax){
                renderParallaxLayers();
            }
        } else if (assetManager.update()) {
            loadTexture();
            createImg3dBkgInpaintProgram();
            initBlurShader();
        }
    }

    /**
     * Before the inpaint buffer exists, only the base class sees the resize. Rebuilding the camera
     * resets it to its base position, so yaw and pitch only show again at the next updateCamera.
     */
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        if (!hadProgramInit){
            return;
        }
        screenWidth = width;
        screenHeight = height;
        initCamera(screenWidth, screenHeight);
        viewport.setCamera(perspectiveCamera);
        viewport.setWorldSize(this.screenWidth, this.screenHeight);
        viewport.update(width, height);
        viewport.apply();
        if (gyroscopeSensor != null){
            gyroscopeSensor.k = isLandscape();
        }
    }

    /**
     * Re-registers the sensor listener, which pause() removed, and refreshes the landscape flag.
     */
    @Override
    public void resume() {
        if (gyroscopeSensor != null){
            gyroscopeSensor.k = isLandscape();
            if (gyroscopeSensor.f != null) {
                gyroscopeSensor.e.unregisterListener(gyroscopeSensor.s);
                gyroscopeSensor.e.registerListener(gyroscopeSensor.s, gyroscopeSensor.f,
                        SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    /**
     * Rebuilds the placement of every background element from imgWidth, imgHeight and the current
     * options. The border and blur quads sit 10 units behind the background at twice the image
     * extents. On each matrix, the EXIF matrix is the rightmost factor, so it is applied to the
     * vertices first.
     */
    private void calculateMatrix4() {
        float scale;
        if (borderbgModelInstance != null){
            borderbgModelInstance.transform.idt()
                    .translate(new Vector3(backgroundPos).add(0, 0, -10f))
                    .translate(imgCenterX, imgCenterY, 0)
                    .scale(imgWidth * 2, imgHeight * 2, 1f)
                    .mul(wallpaperBackgroundExif.a);
        }

        if (blurModelInstance != null) {
            blurModelInstance.transform.idt()
                    .translate(new Vector3(backgroundPos).add(0, 0, -10f))
                    .translate(imgCenterX, imgCenterY, 0)
                    .scale(imgWidth * 2, imgHeight * 2, 1f)
                    .mul(wallpaperBackgroundExif.a);
        }

        // A mirrored mesh spans three image widths in UV. Scaling it by 3 keeps each copy at the
        // same size as the unmirrored image, and the centre copy lines up with it.
        scale = mirrorBorders ? 3 : 1;

        backgroundMatrix4 = new Matrix4()
                .translate(backgroundPos)
                .translate(imgCenterX, imgCenterY, 0)
                .scale(imgWidth * backgroundScale * scale,
                        imgHeight * backgroundScale * scale,
                        backgroundDepth)
                .mul(wallpaperBackgroundExif.a);

        scale = mirrorBorders && depthMapOnly ? 3 : 1;

        // The first three steps rotate by foregroundLeanAngle degrees about X, around the pivot
        // foregroundPos + (0, 0.5, 0). With the default position, that pivot is (0, 0.5, -10). The
        // plane then moves to foregroundPos and is scaled, with foregroundDepth as the z scale.
        foregroundMatrix4 = new Matrix4()
                .translate(new Vector3(0.0f, 0.5f, 0.0f).mul(new Matrix4().translate(foregroundPos)))
                .rotate(Vector3.X, foregroundLeanAngle)
                .translate(new Vector3(0.0f, 0.5f, 0.0f).mul(new Matrix4().translate(foregroundPos)).scl(-1f))
                .translate(foregroundPos)
                .translate(imgCenterX, imgCenterY, 0)
                .scale(imgWidth * foregroundScale * scale,
                        imgHeight * foregroundScale * scale,
                        foregroundDepth)
                .mul(wallpaperBackgroundExif.a);
    }

    /**
     * Builds the background colour texture once. The first pass draws the wallpaper through the
     * img3d_bkg_inpaint shader, with albedobg on unit 1 and the salience mask on unit 2. Then 10
     * ping-pong rounds of the inpaint blur shader run between two buffers, 20 passes in all, and
     * the last pass always writes into inpaintFrameBuffer.
     */
    private void createImg3dBkgInpaintProgram() {
        if (hadProgramInit) {
            return;
        }
        final int inpaintWidth = wallpaperTexture.getWidth();
        final int inpaintHeight = wallpaperTexture.getHeight();
        final int inpaintIterations = 10;
        FrameBuffer inpaintFrameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888,
                inpaintWidth, inpaintHeight, false);
        GLFrameBuffer<Texture> texture = new FrameBuffer(Pixmap.Format.RGBA8888,
                inpaintWidth, inpaintHeight, false);
        SpriteBatch spriteBatch = new SpriteBatch();
        spriteBatch.getProjectionMatrix().setToOrtho2D(0f, 0f,
                inpaintWidth, inpaintHeight);
        ShaderProgram shaderProgram = ShaderLoader.load("img3d_bkg_inpaint");
        ShaderProgram blurShaderProgram = ShaderLoader.load("img3d_bkg_inpaint_blur");
        inpaintFrameBuffer.begin();
        spriteBatch.setShader(shaderProgram);
        spriteBatch.begin();
        albedobgTexture.bind(1);
        shaderProgram.setUniformi("u_InpaintedTexture", 1);
        salienceTexture.bind(2);
        shaderProgram.setUniformi("u_MaskTexture", 2);
        // Returns to unit 0 so that SpriteBatch binds the drawn texture there, away from the extra
        // textures on units 1 and 2.
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
        // Only this first draw flips vertically; the later passes copy between framebuffers
        // without flipping.
        spriteBatch.draw(wallpaperTexture, 0.0f, 0.0f,
                inpaintWidth, inpaintHeight, 0, 0,
                inpaintWidth, inpaintHeight, false, true);
        spriteBatch.flush();
        inpaintFrameBuffer.end();
        for (int i = 0; i < inpaintIterations; i++) {
            texture.begin();
            spriteBatch.setShader(blurShaderProgram);
            salienceTexture.bind(1);
            blurShaderProgram.setUniformi("u_MaskTexture", 1);
            blurShaderProgram.setUniformf("u_resolution", inpaintWidth, inpaintHeight);
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
            spriteBatch.draw(inpaintFrameBuffer.getColorBufferTexture(), 0.0f, 0.0f,
                    inpaintWidth, inpaintHeight, 0, 0, inpaintWidth, inpaintHeight,
                    false, false);
            spriteBatch.flush();
            texture.end();
            inpaintFrameBuffer.begin();
            spriteBatch.setShader(blurShaderProgram);
            salienceTexture.bind(1);
            blurShaderProgram.setUniformi("u_MaskTexture", 1);
            blurShaderProgram.setUniformf("u_resolution", inpaintWidth, inpaintHeight);
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
            spriteBatch.draw(texture.getColorBufferTexture(), 0.0f, 0.0f,
                    inpaintWidth, inpaintHeight, 0, 0, inpaintWidth,
                    inpaintHeight, false, false);
            spriteBatch.flush();
            inpaintFrameBuffer.end();
        }
        spriteBatch.end();
        shaderProgram.dispose();
        texture.dispose();
        img3d_bkg_inpaint_frameBuffer = inpaintFrameBuffer;
        // MirroredRepeat makes UVs outside 0..1 on the mirrored background mesh show flipped
        // copies instead of clamped edges.
        img3d_bkg_inpaint_frameBuffer.getColorBufferTexture().setWrap(
                Texture.TextureWrap.MirroredRepeat, Texture.TextureWrap.MirroredRepeat);
        hadProgramInit = true;
    }

    /**
     * Builds a 129×129 grid of vertices over x, y in [-1, 1], from the top row down. With
     * mirroring, the UVs stretch so that u and v run from -1 to 2 instead of 0 to 1. The grid has
     * 16641 vertices, whose indices fit in a short, and 128 × 128 × 6 = 98304 indices.
     */
    private Mesh generateMesh(boolean isGenerateMirror) {
        final int horizontalSegments = 128;
        final int verticalSegments = 128;
        final int indicesPerQuad = 6;
        MeshBuilder meshBuilder = new MeshBuilder();
        meshBuilder.begin(new VertexAttributes(new VertexAttribute[]{
                new VertexAttribute(1, 3, "a_v3Position"),
                new VertexAttribute(16, 2, "a_v2UV")}), GL20.GL_TRIANGLES);
        // The step is 2/128 = 0.015625, which is exact in binary, so adding it 128 times reaches 1
        // with no drift.
        float stepX = 2.0f / horizontalSegments;
        float stepY = 2.0f / verticalSegments;
        float vX = -1.0f;
        float vY = 1.0f;
        for (int i = 0; i < verticalSegments+1; i++) {
            vX = -1.0f;
            for (int i2 = 0; i2 < horizontalSegments+1; i2++) {
                // For example, vX = -1 gives u = 0, which mirroring remaps to -1, and vX = 1 gives
                // u = 1, which becomes 2. v is inverted, so the top row gets the smallest v.
                float u = remapRange((vX + 1.0f) * 0.5f, 0.0f, 1.0f,
                        uvMinU, uvMaxU);
                float v = remapRange((-vY + 1.0f) * 0.5f, 0.0f, 1.0f,
                        uvMinV, uvMaxV);
                if (isGenerateMirror) {
                    u = remapRange(u, uvMinU, uvMaxU,
                            uvMinU - mirrorOffsetU, uvMaxU + mirrorOffsetU);
                    v = remapRange(v, uvMinV, uvMaxV,
                            uvMinV - mirrorOffsetV, uvMaxV + mirrorOffsetV);
                }
                meshBuilder.vertex(new MeshPartBuilder.VertexInfo()
                        .setPos(vX, vY, 0f).setUV(u, v));
                vX += stepX;
            }
            vY -= stepY;
        }
        int totalIndices = horizontalSegments * verticalSegments * indicesPerQuad;
        meshBuilder.ensureIndices(totalIndices);
        for (int segmentRow = 0;
             segmentRow < verticalSegments; segmentRow++) {
            for (int segmentColumn = 0;
                 segmentColumn < horizontalSegments; segmentColumn++) {
                final int vertexColCount = horizontalSegments+1;
                // Each quad becomes two triangles: top-left, bottom-right, top-right, and then
                // top-left, bottom-left, bottom-right. For row 0, column 0, the indices are 0,
                // 130, 1, 0, 129, 130.
                int vertex1 = (segmentRow * vertexColCount) + segmentColumn;
                int vertex2 = vertex1 + vertexColCount + 1;
                int vertex3 = vertex1 + 1;
                int vertex4 = vertex1;
                int vertex5 = vertex1 + vertexColCount;
                int vertex6 = vertex2;
                meshBuilder.index((short) vertex1, (short) vertex2,
                        (short) vertex3, (short) vertex4,
                        (short) vertex5, (short) vertex6);
            }
        }
        return meshBuilder.end();
    }

    /**
     * Makes a textured quad spanning -1..1 with the current UV window, alpha test and blending. A
     * scale on its transform therefore equals the half extent of the quad.
     */
    private ModelInstance generateModelInstance(Texture texture) {
        final TextureAttribute textureAttribute = TextureAttribute.createDiffuse(texture);
        Material material = new Material();
        material.set(textureAttribute, FloatAttribute.createAlphaTest(0.0f),
                new BlendingAttribute());
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.begin();
        MeshPartBuilder meshPartBuilder = modelBuilder.part("rect", GL20.GL_TRIANGLES,
                VertexAttributes.Usage.Position | VertexAttributes.Usage.TextureCoordinates,
                material);
        meshPartBuilder.setUVRange(uvMinU, uvMinV, uvMaxU, uvMaxV);
        meshPartBuilder.rect(-1, -1, 0, 1, -1, 0, 1, 1, 0, -1, 1, 0, 0, 0, 1);
        return new ModelInstance(modelBuilder.end());
    }

    /**
     * Creates the camera on first use and afterwards only resets its viewport, field of view and
     * base position, with near and far planes at 1 and 1000.
     */
    private void initCamera(float width, float height) {
        if (perspectiveCamera == null) {
            perspectiveCamera = new PerspectiveCamera();
        }
        perspectiveCamera.fieldOfView = cameraFieldOfView;
        perspectiveCamera.viewportWidth = width;
        perspectiveCamera.viewportHeight = height;
        perspectiveCamera.position.set(cameraPosition);
        perspectiveCamera.lookAt(cameraLookAt);
        perspectiveCamera.near = 1.0f;
        perspectiveCamera.far = 1000.0f;
        perspectiveCamera.update();
    }

    /**
     * A centred unit square scaled to 60×60 at the origin. Its "debug_material" id is what
     * applyLiveWallpaperConfigOption looks up to swap the texture.
     */
    private void initDebugModelInstance() {
        float width = 1f;
        float height = width;
        float x = -width * .5f;
        float y = -height * .5f;
        Texture texture = debugRenderDepthMap ? depthTexture : salienceTexture;
        Material material = new Material("debug_material");
        material.set(TextureAttribute.createDiffuse(texture),
                FloatAttribute.createAlphaTest(0.0f),
                new BlendingAttribute());
        ModelBuilder modelBuilder = new ModelBuilder();
        Model model = modelBuilder.createRect(x, y, 0, width + x, y,
                0, width + x, height + y, 0, x, height + y, 0, 0.0f,
                0.0f, 1.0f, material, VertexAttributes.Usage.Position | VertexAttributes.Usage.TextureCoordinates);
        debugModelInstance = new ModelInstance(model);
        debugModelInstance.transform.idt()
                .translate(0, 0, 0)
                .scale(60, 60, 1);
    }

    /**
     * Reads the system display metrics rather than the GL surface size; a square display counts as
     * portrait.
     */
    private boolean isLandscape() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels > metrics.heightPixels;
    }

    private void loadParallaxLayerTexture() {
        List<LiveWallpaperConfig.ParallaxLayerOptions> options =
                liveWallpaperConfig.parallaxOptions.layers;
        for(LiveWallpaperConfig.ParallaxLayerOptions option: options){
            assetManager.load(option.filename, Texture.class);
        }
    }

    /**
     * Fetches the loaded textures and builds everything that depends on their size. The flags are
     * set last, so if any step throws, needLoadTexture stays true and render keeps going through
     * the loading branch.
     */
    private void loadTexture() {
        try {
            String wallpaperName = "wallpaper.jpg";
            wallpaperBackgroundExif = z7.ExifOrientationReader.read(rootPath + File.separator + wallpaperName);
            wallpaperTexture = assetManager.get(wallpaperName, Texture.class);
            wallpaperTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            wallpaperTexture.setWrap(Texture.TextureWrap.MirroredRepeat, Texture.TextureWrap.MirroredRepeat);
            // The region covers the whole texture, so its width and height are the image size in
            // pixels that calculateImgCenter uses.
            wallpaperTextureRegion = new TextureRegion(wallpaperTexture,
                    0.0f, 0.0f,
                    1.0f, 1.0f);
            wallpaperTextureRegion.flip(false, true);
            depthTexture = assetManager.get(depthName, Texture.class);
            depthTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            salienceTexture = assetManager.get(salienceName, Texture.class);
            salienceTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            albedobgTexture = assetManager.get(albedobgName, Texture.class);
            albedobgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            depthbgTexture = assetManager.get(depthbgName, Texture.class);
            depthbgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            // The border texture is optional. It is only used if the asset manager reports it as
            // loaded, and its quad is built only once.
            if (assetManager.isLoaded(borderbgName, Texture.class)){
                borderbgTexture = assetManager.get(borderbgName, Texture.class);
                borderbgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
            if (this.borderbgTexture != null && borderbgModelInstance == null){
                borderbgModelInstance = generateModelInstance(borderbgTexture);
            }
            mirrorBorderMesh = generateMesh(mirrorBorders);
            mirrorBorderMapOnlyMesh = generateMesh(mirrorBorders && depthMapOnly);
            // Must run before calculateMatrix4 and initBlurShader, which read imgWidth and
            // imgHeight.
            calculateImgCenter();
            calculateMatrix4();
            updateAllLayerBean();
            needLoadTexture = false;
            hadTextureLoad = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In debug mode it clears to white and draws only the debug quad. Otherwise it draws, in
     * order: the border quad if inpaintBorders is set, the blur quad if enabled, the background
     * mesh unless depthMapOnly is set, and then the foreground mesh. Any exception is printed and
     * the rest of the frame is skipped.
     */
    private void renderModelBatch() {
        try {
            if (debugRenderDepthMap || debugRenderSalience) {
                if (debugModelInstance == null){
                    initDebugModelInstance();
                }
                Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
                modelBatch.begin(perspectiveCamera);
                modelBatch.render(debugModelInstance);
                modelBatch.end();
                return;
            }
            if (this.inpaintBorders && borderbgModelInstance != null) {
                modelBatch.begin(perspectiveCamera);
                Gdx.gl.glEnable(GL20.GL_DEPTH_TEST);
                Gdx.gl.glDepthFunc(GL20.GL_LEQUAL);
                modelBatch.render(this.borderbgModelInstance);
                modelBatch.end();
            }
            if (blurModelRenderEnable && blurModelInstance != null) {
                modelBatch.begin(perspectiveCamera);
                Gdx.gl.glEnable(GL20.GL_DEPTH_TEST);
                Gdx.gl.glDepthFunc(GL20.GL_LEQUAL);
                modelBatch.render(blurModelInstance);
                modelBatch.end();
            }
            if (mirrorBorderMesh != null && img3d_bkg_inpaint_frameBuffer != null && !depthMapOnly) {
                modelBatch.begin(perspectiveCamera);
                Gdx.gl.glEnable(GL20.GL_DEPTH_TEST);
                Gdx.gl.glDepthFunc(GL20.GL_LEQUAL);
                modelBatch.getRenderContext().setBlending(true, GL20.GL_SRC_ALPHA,
                        GL20.GL_ONE_MINUS_SRC_ALPHA);
                image3dBackgroundShaderProgram.begin();
                image3dBackgroundShaderProgram.setUniformMatrix("u_projTrans",
                        perspectiveCamera.combined);
                image3dBackgroundShaderProgram.setUniformMatrix("u_modelMatrix",
                        backgroundMatrix4);
                // The background shader reads the inpainted buffer on unit 0, depthbg on unit 1,
                // albedobg on unit 2 and the salience mask on unit 3.
                img3d_bkg_inpaint_frameBuffer.getColorBufferTexture().bind(0);
                image3dBackgroundShaderProgram.setUniformi("u_AlbedoTexture", 0);
                depthbgTexture.bind(1);
                image3dBackgroundShaderProgram.setUniformi("u_DepthTexture", 1);
                albedobgTexture.bind(2);
                image3dBackgroundShaderProgram.setUniformi("u_InpaintedTexture", 2);
                salienceTexture.bind(3);
                image3dBackgroundShaderProgram.setUniformi("u_MaskTexture", 3);
                mirrorBorderMesh.render(image3dBackgroundShaderProgram, 4);
                modelBatch.end();
                // Resets the active unit to 0 after the multi-unit binds.
                Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
            }
            if (mirrorBorderMapOnlyMesh == null) {
                return;
            }
            modelBatch.begin(perspectiveCamera);
            Gdx.gl.glEnable(GL20.GL_DEPTH_TEST);
            // Unless depthMapOnly is set, the depth test always passes, so the foreground draws
            // over the background wherever it covers it.
            Gdx.gl.glDepthFunc(depthMapOnly ? GL20.GL_LEQUAL : GL20.GL_ALWAYS);
            modelBatch.getRenderContext().setBlending(true, GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            image3dForegroundShaderProgram.begin();
            image3dForegroundShaderProgram.setUniformMatrix("u_projTrans",
                    perspectiveCamera.combined);
            image3dForegroundShaderProgram.setUniformMatrix("u_modelMatrix",
                    foregroundMatrix4);
            // bind() with no unit argument uses the currently active unit, while the sampler reads
            // unit 0.
            wallpaperTexture.bind();
            image3dForegroundShaderProgram.setUniformi("u_AlbedoTexture", 0);
            depthTexture.bind(1);
            image3dForegroundShaderProgram.setUniformi("u_DepthTexture", 1);
            salienceTexture.bind(2);
            image3dForegroundShaderProgram.setUniformi("u_MaskTexture", 2);
            image3dForegroundShaderProgram.setUniformf("u_DepthMapOnly",
                    depthMapOnly ? 1.0f : 0.0f);
            mirrorBorderMapOnlyMesh.render(image3dForegroundShaderProgram, 4);
            modelBatch.end();
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws layers in list order with the depth test always passing, so later layers cover earlier
     * ones. Beans whose c flag is set (steady == 1 in the config) and beans without a model are
     * skipped. Each transform is rebuilt the same way as in updateLayerBeanTransform.
     */
    private void renderParallaxLayers() {
        if (parallaxLayerBeans.isEmpty()) {
            return;
        }
        modelBatch.begin(perspectiveCamera);
        Gdx.gl.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl.glDepthFunc(GL20.GL_ALWAYS);
        for (ParallaxLayerBean layerBean : parallaxLayerBeans) {
            if (layerBean.c) {
                continue;
            }
            ModelInstance modelInstance = layerBean.i;
            if (modelInstance == null) {
                continue;
            }
            modelInstance.transform.idt()
                    .translate(layerBean.f.x , layerBean.f.y,
                            layerBean.b)
                    .rotate(Vector3.Z, layerBean.e)
                    .scale(layerBean.d,
                            layerBean.d, 1.0f)
                    .mul(layerBean.g);
            modelBatch.render(layerBean.i);
        }
        modelBatch.end();
    }

    /**
     * For each bean, builds a quad the size of its texture in pixels, centred at the origin,
     * applies its EXIF orientation, then sizes and places it. If fetching a texture or building
     * its model throws, the method returns and the remaining beans get no model. A failed EXIF
     * read leaves g as the identity.
     */
    private void updateAllLayerBean() {
        for (ParallaxLayerBean layerBean : parallaxLayerBeans) {
            try {
                layerBean.h = assetManager.get(layerBean.a, Texture.class);
                layerBean.h.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                float hX = (float) layerBean.h.getWidth() / 2.0f;
                float hY = (float) layerBean.h.getHeight() / 2.0f;
                Material material = new Material(new TextureAttribute(TextureAttribute.Diffuse,
                        layerBean.h));
                material.set(FloatAttribute.createAlphaTest(0.0f),
                        new BlendingAttribute());
                ModelBuilder modelBuilder = new ModelBuilder();
                Model model = modelBuilder.createRect(
                        -hX, -hY, 0,
                        hX, -hY, 0,
                        hX, hY, 0,
                        -hX, hY, 0,
                        0.0f, 0.0f, 1.0f,
                        material,
                        VertexAttributes.Usage.Position | VertexAttributes.Usage.TextureCoordinates
                );
                layerBean.i = new ModelInstance(model);
                layerBean.g = new Matrix4();
            } catch (Exception ignored) {
                return;
            }
            try {
                String key = rootPath + File.separator + layerBean.a;
                ExifInterface exif = new ExifInterface(key);
                // Orientations 2 to 8 get the matching mirror and quarter-turn combinations. Value
                // 1, the default when the tag is absent, and any other value leave g unchanged.
                switch (exif.getAttributeInt("Orientation",
                        ExifInterface.ORIENTATION_NORMAL)) {
                    case 2:
                        layerBean.g.scale(-1.0f, 1.0f, 1.0f);
                        break;
                    case 3:
                        layerBean.g.rotate(0.0f, 0.0f, 1.0f, 180.0f);
                        break;
                    case 4:
                        layerBean.g.rotate(0.0f, 0.0f, 1.0f, 180.0f);
                        layerBean.g.scale(-1.0f, 1.0f, 1.0f);
                        break;
                    case 5:
                        layerBean.g.rotate(0.0f, 0.0f, 1.0f, -90.0f);
                        layerBean.g.scale(1.0f, -1.0f, 1.0f);
                        break;
                    case 6:
                        layerBean.g.rotate(0.0f, 0.0f, 1.0f, -90.0f);
                        break;
                    case 7:
                        layerBean.g.rotate(0.0f, 0.0f, 1.0f, 90.0f);
                        layerBean.g.scale(1.0f, -1.0f, 1.0f);
                        break;
                    case 8:
                        layerBean.g.rotate(0.0f, 0.0f, 1.0f, 90.0f);
                        break;
                    default:
                        break;
                }
            } catch (Exception ignored) {
            }
            try {
                // A configured scale of 0 means the layer is automatically fitted to 80% of the
                // view at its depth.
                if (layerBean.d == 0.0f) {
                    updateLayerBeanScale(layerBean);
                }
                updateLayerBeanTransform(layerBean);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Rebuilds the camera from its base position every time: it looks at cameraLookAt, turns
     * around it by yaw degrees about the world Y axis, then by pitch degrees about X.
     */
    private void updateCamera() {
        if (perspectiveCamera != null){
            perspectiveCamera.position.set(cameraPosition);
            perspectiveCamera.lookAt(cameraLookAt);
            perspectiveCamera.rotateAround(cameraLookAt, Vector3.Y, cameraYaw);
            perspectiveCamera.rotateAround(cameraLookAt, Vector3.X, cameraPitch);
            perspectiveCamera.update();
        }
    }
}
