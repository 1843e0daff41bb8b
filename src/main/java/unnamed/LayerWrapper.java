/*
 * Builds the rendering engine for one live-effect layer and fills its settings from a config item.
 * The constructor switches on the layer type, creates the matching AbstractEffect subclass, casts
 * the item to the matching item class and copies its settings into the engine. Some settings come
 * from shared preferences when the item asks for that. Bitmaps are loaded from app resources,
 * files, a content URI or the system wallpaper. A few engines start sensors or receivers here, so
 * the engine is live as soon as the constructor returns. The caller reads the result from the
 * public engine and itemType fields.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import androidx.core.graphics.PathParser;

import com.tortadex.BackgroundItem;
import com.tortadex.BaseConfigItem;
import com.tortadex.FootItem;
import com.tortadex.LiveEffectItem;
import com.tortadex.blooba.WaterDropItem;
import com.tortadex.finger.FingerItem;
import com.tortadex.footprint.FootPrintItem;
import com.tortadex.newtoncradle.NewtonCradleItem;
import com.tortadex.parallax.ParallaxItem;
import com.tortadex.picmotion.PicMotionItem;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.RGBLightItem;
import com.tortadex.video.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one built engine plus the item type it was built for. All the work happens in the
 * constructor.
 */
public final class LayerWrapper {
    /**
     * Set by the constructor's switch. A layer type with no case, such as 14, leaves it null.
     */
    public AbstractEffect engine;
    /**
     * Copied from the item's type first. Only the GIF sticker branch overwrites it, with 40.
     */
    public int itemType;
    public boolean dirty = false;

    /**
     * Branches that cast without an instanceof check (2, 3, 4, 6, 7, 9, 10, 15, 16) need
     * liveEffectItem to be of the matching item class, or the cast throws ClassCastException.
     * Branches 8, 11, 12 and 13 check the class first and otherwise skip the item-specific setup.
     */
    public LayerWrapper(Context context, int layerType, LiveEffectItem liveEffectItem) {
        itemType = liveEffectItem.getType();

        // Each case assigns engine before its item-specific setup. An early return in case 10
        // therefore still leaves a usable engine reference.
        switch (layerType) {
            case 0:
                // The particle renderer gets only the item reference here. Any further setup from
                // the item happens inside that class.
                ParticleRenderer particleRenderer = new ParticleRenderer(context);
                engine = particleRenderer;
                particleRenderer.effectItem = liveEffectItem;
                break;
            case 1:
                // Same pattern as case 0: the fallback renderer only stores the item.
                FallbackEffectRenderer fallbackRenderer = new FallbackEffectRenderer(context);
                engine = fallbackRenderer;
                fallbackRenderer.effectItem = liveEffectItem;
                break;
            case 2:
                RotatingDashPathDrawable dashPathEngine = new RotatingDashPathDrawable(context);
                engine = dashPathEngine;
                // The assignment inside the argument stores lightItem before getColors is called
                // on it. Every usePrefs check below reads that field, so it must be set first.
                dashPathEngine.setColors((dashPathEngine.lightItem = (RGBLightItem) liveEffectItem).getColors(dashPathEngine.context));
                // Each value comes from the item itself unless the item defers to the saved preferences.
                int borderWidth = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.borderWidth : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_border_width", 10);
                // Width and type are read together because setStrokeAndShape takes both in one
                // call. The defaults when preferences are used are 10 and 0.
                int borderType = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.borderType : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_border_type", 0);
                dashPathEngine.setStrokeAndShape(borderWidth, borderType);
                // The cycle time becomes the animation duration, with a default of 2500 when read
                // from preferences.
                dashPathEngine.setDuration(!dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.cycleTime : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_cycle_time", 2500));
                // The top radius feeds cornerSize and the bottom radius feeds cornerSizeSecondary,
                // both defaulting to 30.
                dashPathEngine.cornerSize = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.topRadius : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_top_radius", 30);
                dashPathEngine.cornerSizeSecondary = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.bottomRadius : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_bottom_radius", 30);
                boolean prefs = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.enableNotch : PrefsHelper.getPrefs(dashPathEngine.context).getBoolean("pref_marquee_notch_enable", false);
                // Comparing before assigning gives the same end value as a plain assignment. None
                // of these notch fields affect drawing until buildPath runs below.
                if (dashPathEngine.hasNotch != prefs) {
                    dashPathEngine.hasNotch = prefs;
                }
                // The item's field names do not line up with the engine's. notchTopWidth goes to
                // notchWidth, notchBottomWidth to notchHeight, notchHeight to notchDepth,
                // notchTopRadius to notchMargin and notchBottomRadius to notchRadius. Keep this
                // mapping when changing either side.
                int dotTopWidth = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.notchTopWidth : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_notch_top_width", 300);
                if (dashPathEngine.notchWidth != dotTopWidth) {
                    dashPathEngine.notchWidth = dotTopWidth;
                }
                int dotBottomWidth = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.notchBottomWidth : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_notch_bottom_width", 300);
                if (dashPathEngine.notchHeight != dotBottomWidth) {
                    dashPathEngine.notchHeight = dotBottomWidth;
                }
                int notchHeightValue = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.notchHeight : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_notch_height", 100);
                if (dashPathEngine.notchDepth != notchHeightValue) {
                    dashPathEngine.notchDepth = notchHeightValue;
                }
                int notchTopRadius = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.notchTopRadius : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_notch_top_radius", 50);
                if (dashPathEngine.notchMargin != notchTopRadius) {
                    dashPathEngine.notchMargin = notchTopRadius;
                }
                int notchBottomRadius = !dashPathEngine.lightItem.usePrefs ? dashPathEngine.lightItem.notchBottomRadius : PrefsHelper.getPrefs(dashPathEngine.context).getInt("pref_marquee_notch_bottom_radius", 50);
                if (dashPathEngine.notchRadius != notchBottomRadius) {
                    dashPathEngine.notchRadius = notchBottomRadius;
                }
                // Runs last so the path is built from every width, radius and notch value set
                // above. Calling it earlier would build from the engine's previous values.
                dashPathEngine.buildPath();
                break;
            case 3:
                // Period 10000, width 32 and length 0.8 are only starting values. The item or
                // preferences overwrite all three a few lines down.
                BreathLightRenderer breathEngine = new BreathLightRenderer();
                breathEngine.period = 10000;
                breathEngine.width = 32;
                breathEngine.length = 0.8f;
                breathEngine.context = context;
                (breathEngine.glowPaint = new Paint(1)).setMaskFilter(new BlurMaskFilter(65.0f, BlurMaskFilter.Blur.NORMAL));
                breathEngine.path = new Path();
                // Four schemes of two colors each. The literal ints are ARGB colors stored as
                // signed values.
                int[][] colorSchemes = new int[4][];
                breathEngine.colorSchemes = colorSchemes;
                colorSchemes[0] = new int[]{-1859932, -833961};
                colorSchemes[1] = new int[]{-7764505, -10133506};
                colorSchemes[2] = new int[]{-4726470, -6900170};
                colorSchemes[3] = new int[]{-4077871, -7431773};
                breathEngine.curve = new EasingCurve(0.5f, 0.6f);
                engine = breathEngine;
                BreathLightItem breathItem = (BreathLightItem) liveEffectItem;
                breathEngine.configItem = breathItem;
                // Progress must be set before startTime is derived from it two lines down.
                breathEngine.setProgress(!breathItem.usePrefs ? breathItem.progress : PrefsHelper.getBreathLightProgress(breathEngine.context));
                // The period must be set before the next line, which scales progress by it.
                // Otherwise the constructor default of 10000 would be used.
                breathEngine.period = breathEngine.configItem.cycleTime;
                // Back-dates the start so the cycle resumes at the saved progress. For example,
                // progress 0.25 with period 4000 gives startTime = now - 1000 ms, a quarter of the
                // way into a cycle.
                breathEngine.startTime = System.currentTimeMillis() - (long) (breathEngine.progress * breathEngine.period);
                breathEngine.width = !breathEngine.configItem.usePrefs ? breathEngine.configItem.breathWidth : PrefsHelper.getPrefs(breathEngine.context).getInt("pref_breath_light_width", 32);
                // The length is clamped to the range 0.1 to 1.0. For example, a stored 1.5 becomes
                // 1.0 and 0.05 becomes 0.1.
                breathEngine.length = Math.max(0.1f, Math.min(1.0f, !breathEngine.configItem.usePrefs ? breathEngine.configItem.breathHeight : PrefsHelper.getPrefs(breathEngine.context).getFloat("pref_breath_light_length", 0.8f)));
                break;
            case 4:
                BubbleEditor waterDropEngine = new BubbleEditor();
                // Starting gravity points straight down at 9.8 until the accelerometer reports.
                waterDropEngine.gravityY = 9.8f;
                waterDropEngine.gravityX = 0.0f;
                waterDropEngine.frontLimits = new HashMap<>();
                waterDropEngine.backLimits = new HashMap<>();
                waterDropEngine.clipPath = new Path();
                waterDropEngine.bitmapMatrix = new Matrix();
                waterDropEngine.context = context;
                // getSystemService may return null. In that case accelerometer stays unset, and
                // startSensor below runs without one. Sensor type 1 is Sensor.TYPE_ACCELEROMETER.
                SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                waterDropEngine.sensorManager = sensorManager;
                if (sensorManager != null) {
                    waterDropEngine.accelerometer = sensorManager.getDefaultSensor(1);
                }
                engine = waterDropEngine;
                WaterDropItem dropItem = (WaterDropItem) liveEffectItem;
                waterDropEngine.dropItem = dropItem;
                // Built-in items decode an app resource by id. Other items decode a file path, and
                // only when exactly one path is given.
                if (dropItem.builtIn) {
                    Bitmap ballBitmap = BitmapFactory.decodeResource(waterDropEngine.context.getResources(), waterDropEngine.dropItem.resId);
                    // Makes a same-sized ARGB_8888 bitmap so the tint is baked into a separate
                    // bitmap rather than applied at draw time.
                    Bitmap clippedBallBitmap = Bitmap.createBitmap(ballBitmap.getWidth(), ballBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(clippedBallBitmap);
                    Paint ballPaint = new Paint();
                    int[] ballColors = waterDropEngine.dropItem.bubbleColors;
                    // A null color array gives an untinted copy. One color multiplies the bitmap
                    // by that color through a color filter. Two or more paint a horizontal
                    // gradient from the first two colors, then draw the bitmap over it in MULTIPLY
                    // mode, so each pixel is shaded by the gradient at its x. Colors past the
                    // second are not used.
                    if (ballColors != null) {
                        if (ballColors.length == 1) {
                            ballPaint.setColorFilter(new PorterDuffColorFilter(ballColors[0], PorterDuff.Mode.MULTIPLY));
                        } else {
                            ballPaint.setShader(new LinearGradient(0.0f, 0.0f, ballBitmap.getWidth(), 0.0f, ballColors[0], ballColors[1], Shader.TileMode.CLAMP));
                            tempCanvas.drawRect(0.0f, 0.0f, ballBitmap.getWidth(), ballBitmap.getHeight(), ballPaint);
                            ballPaint.setShader(null);
                            ballPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                        }
                    }
                    tempCanvas.drawBitmap(ballBitmap, 0.0f, 0.0f, ballPaint);
                    waterDropEngine.bitmapHolder = new BitmapHolder(clippedBallBitmap);
                } else {
                    String[] waterDropPaths = dropItem.resourcePaths;
                    Bitmap waterDropBitmap;
                    // The decode is done inside the condition. If there is no path, more than one
                    // path, or decodeFile returns null, bitmapHolder is not assigned by this
                    // constructor.
                    if (waterDropPaths != null && waterDropPaths.length == 1 && (waterDropBitmap = BitmapFactory.decodeFile(waterDropPaths[0])) != null) {
                        Bitmap clippedBitmap = Bitmap.createBitmap(waterDropBitmap.getWidth(), waterDropBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas clipCanvas = new Canvas(clippedBitmap);
                        Paint clipPaint = new Paint();
                        int[] colors = waterDropEngine.dropItem.bubbleColors;
                        if (colors != null) {
                            if (colors.length == 1) {
                                clipPaint.setColorFilter(new PorterDuffColorFilter(colors[0], PorterDuff.Mode.MULTIPLY));
                            } else {
                                clipPaint.setShader(new LinearGradient(0.0f, 0.0f, waterDropBitmap.getWidth(), 0.0f, colors[0], colors[1], Shader.TileMode.CLAMP));
                                clipCanvas.drawRect(0.0f, 0.0f, waterDropBitmap.getWidth(), waterDropBitmap.getHeight(), clipPaint);
                                clipPaint.setShader(null);
                                clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                            }
                        }
                        clipCanvas.drawBitmap(waterDropBitmap, 0.0f, 0.0f, clipPaint);
                        waterDropEngine.bitmapHolder = new BitmapHolder(clippedBitmap);
                    }
                }
                String ballCount = waterDropEngine.dropItem.quality;
                // Maps quality to point count: "low" gives 10, "mid" 35, "high" 60, and anything
                // else, including null, gives 20. TextUtils.equals accepts null without throwing.
                waterDropEngine.pointCount = TextUtils.equals(ballCount, "low") ? 10 : TextUtils.equals(ballCount, "mid") ? 35 : TextUtils.equals(ballCount, "high") ? 60 : 20;
                waterDropEngine.stiffness = 0.9f;
                waterDropEngine.iterations = 4;

                // One border path sets only frontPath. Two set frontPath and backPath. Any other
                // length sets neither.
                String[] frontPath = waterDropEngine.dropItem.borderPaths;
                if (frontPath != null) {
                    if (frontPath.length == 1) {
                        waterDropEngine.frontPath = PathParser.createPathFromPathData(frontPath[0]);
                    } else if (frontPath.length == 2) {
                        waterDropEngine.frontPath = PathParser.createPathFromPathData(frontPath[0]);
                        waterDropEngine.backPath = PathParser.createPathFromPathData(waterDropEngine.dropItem.borderPaths[1]);
                    }
                }
                // These arrays are sized from pointCount, so they must be created after the
                // quality mapping above has set it.
                waterDropEngine.xs = new double[waterDropEngine.pointCount];
                waterDropEngine.ys = new double[waterDropEngine.pointCount];
                waterDropEngine.prevXs = new double[waterDropEngine.pointCount];
                waterDropEngine.prevYs = new double[waterDropEngine.pointCount];
                // Receivers and the sensor start only after every field is filled, so the first
                // callback sees complete state.
                waterDropEngine.registerReceivers();
                waterDropEngine.startSensor();
                break;
            case 5:
                // This layer type draws nothing. The item is used only for itemType.
                engine = new EmptyRenderer();
                break;
            case 6:
                FootPrintRenderer footPrintEngine = new FootPrintRenderer();
                footPrintEngine.leftPoint = new PointF();
                footPrintEngine.rightPoint = new PointF();
                footPrintEngine.context = context;
                footPrintEngine.random = new Random();
                footPrintEngine.paint = new Paint();
                footPrintEngine.matrix = new Matrix();
                footPrintEngine.footItems = new ArrayList<>();
                // Two fixed FootItem entries, built with (15, 10000) and (10, 6000), are always
                // present for this engine.
                FootItem item1 = new FootItem(15, 10000);
                footPrintEngine.footItems.add(item1);
                FootItem item2 = new FootItem(10, 6000);
                footPrintEngine.footItems.add(item2);
                engine = footPrintEngine;
                FootPrintItem footPrintItem = (FootPrintItem) liveEffectItem;
                // A single image is shared by both feet. With two, the first is the left foot and
                // the second the right. Any other count leaves both bitmaps unset.
                if (footPrintItem.builtIn) {
                    int[] iArr = footPrintItem.resIds;
                    if (iArr.length == 1) {
                        footPrintEngine.rightBitmap = BitmapFactory.decodeResource(footPrintEngine.context.getResources(), iArr[0]);
                        footPrintEngine.leftBitmap = footPrintEngine.rightBitmap;
                    } else if (iArr.length == 2) {
                        footPrintEngine.leftBitmap = BitmapFactory.decodeResource(footPrintEngine.context.getResources(), iArr[0]);
                        footPrintEngine.rightBitmap = BitmapFactory.decodeResource(footPrintEngine.context.getResources(), iArr[1]);
                    }
                } else {
                    String[] strArr = footPrintItem.resourcePaths;
                    if (strArr != null) {
                        if (strArr.length == 1) {
                            footPrintEngine.leftBitmap = BitmapFactory.decodeFile(strArr[0]);
                            footPrintEngine.rightBitmap = footPrintEngine.leftBitmap;
                        } else if (strArr.length == 2) {
                            footPrintEngine.leftBitmap = BitmapFactory.decodeFile(strArr[0]);
                            footPrintEngine.rightBitmap = BitmapFactory.decodeFile(strArr[1]);
                        }
                    }
                }
                break;
            case 7:
                NewtonCradleRenderer newtonCradleRenderer = new NewtonCradleRenderer();
                // ballCount 5 is replaced by the number of images loaded below, when paths exist.
                newtonCradleRenderer.duration = 600;
                newtonCradleRenderer.ballCount = 5;
                newtonCradleRenderer.startTime = 0L;
                newtonCradleRenderer.scale = 1.0f;
                newtonCradleRenderer.speedScale = 1.0f;
                newtonCradleRenderer.context = context;
                newtonCradleRenderer.paint = new Paint(1);
                newtonCradleRenderer.ballList = new ArrayList<>();
                newtonCradleRenderer.bitmaps = new ArrayList<>();
                newtonCradleRenderer.matrix = new Matrix();
                newtonCradleRenderer.random = new Random();
                // A five-value position chain running 0, 1, 0, -1, 0. Interpolators are set at
                // indices 0 to 3, alternating decelerate and accelerate.
                newtonCradleRenderer.positionChain = new InterpolatorChain(0.0f, 1.0f, 0.0f, -1.0f, 0.0f);
                newtonCradleRenderer.positionChain.setInterpolator(0, new DecelerateInterpolator());
                newtonCradleRenderer.positionChain.setInterpolator(1, new AccelerateInterpolator());
                newtonCradleRenderer.positionChain.setInterpolator(2, new DecelerateInterpolator());
                newtonCradleRenderer.positionChain.setInterpolator(3, new AccelerateInterpolator());
                // Every slot of the scale chain gets the same accelerate-decelerate interpolator.
                // The null check skips the loop if the chain allocated no array.
                newtonCradleRenderer.scaleChain = new InterpolatorChain(-1.0f, 1.0f, -1.0f);
                AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
                InterpolatorChain interpolatorChain = newtonCradleRenderer.scaleChain;
                if (interpolatorChain.interpolators != null) {
                    for (int i2 = 0; i2 < interpolatorChain.interpolators.length; i2++) {
                        interpolatorChain.interpolators[i2] = accelerateDecelerateInterpolator;
                    }
                }
                engine = newtonCradleRenderer;
                NewtonCradleItem newtonCradleItem = (NewtonCradleItem) liveEffectItem;
                Context context2 = newtonCradleRenderer.context;
                String folder = newtonCradleItem.name;
                // Built-in items carry their own paths. Others look up stored picture paths by the
                // item name.
                String[] paths = newtonCradleItem.builtIn ? newtonCradleItem.resourcePaths : PrefsHelper.getPicPaths(context2, folder);
                // The list is cleared and refilled only from paths whose files exist. ballCount
                // then follows the loaded count, so five paths with one missing file give four
                // balls, and registerPaths sees that count.
                if (paths != null && paths.length >= 1) {
                    newtonCradleRenderer.bitmaps.clear();
                    for (int index = 0; index < paths.length; index++) {
                        if (new File(paths[index]).exists()) {
                            newtonCradleRenderer.bitmaps.add(BitmapFactory.decodeFile(paths[index]));
                        }
                    }
                    newtonCradleRenderer.ballCount = newtonCradleRenderer.bitmaps.size();
                    newtonCradleRenderer.registerPaths();
                }
                Context context3 = newtonCradleRenderer.context;
                float scaleProp;
                // Built-in items give the scale directly. Otherwise the stored speed level picks
                // it: 0 gives 0.8, 2 gives 1.2, any other level 1.0.
                if (newtonCradleItem.builtIn) {
                    scaleProp = newtonCradleItem.picSize;
                } else {
                    int speedLevel = PrefsHelper.getSpeedLevel(context3, folder);
                    scaleProp = speedLevel == 0 ? 0.8f : speedLevel == 2 ? 1.2f : 1.0f;
                }
                // registerPaths reruns only when the scale differs from the 1.0 set above. A scale
                // of exactly 1.0 keeps whatever paths were registered with the images.
                if (newtonCradleRenderer.scale != scaleProp) {
                    newtonCradleRenderer.scale = scaleProp;
                    newtonCradleRenderer.registerPaths();
                    break;
                }
                break;
            case 8:
                GifStickerRenderer gifEngine = new GifStickerRenderer(context);
                engine = gifEngine;
                // The GIF sticker layer reports type 40 whatever the item's own type was.
                itemType = 40;
                // Items that are not a BaseConfigItem leave configItem unset.
                if (liveEffectItem instanceof BaseConfigItem) {
                    gifEngine.configItem = (BaseConfigItem) liveEffectItem;
                    break;
                }
                break;
            case 9:
                BackgroundRenderer backgroundEngine = new BackgroundRenderer();
                backgroundEngine.tint = 0;
                backgroundEngine.viewSize = new int[2];
                backgroundEngine.gravitySensor = new GravitySensor();
                backgroundEngine.rotationAngle = 0.0f;
                backgroundEngine.context = context;
                backgroundEngine.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // Two sensor objects are kept: gravitySensor is a fresh instance, and tiltSensor
                // is the shared one from getInstance.
                backgroundEngine.tiltSensor = GravitySensor.getInstance(context);
                backgroundEngine.rotationValues = new float[3];
                backgroundEngine.currentOffset = new float[2];
                backgroundEngine.targetOffset = new float[2];
                engine = backgroundEngine;
                BackgroundItem backgroundItem = (BackgroundItem) liveEffectItem;
                backgroundEngine.backgroundItem = backgroundItem;
                // The item's hardware flag picks between the GL buffers and the Camera-based
                // matrices set up at the end of this case.
                backgroundEngine.useGlTilt = backgroundItem.hardware;
                String picPath = backgroundItem.backPath;
                Uri picUri = backgroundItem.backUri;
                // The URI source is tried first. Any exception while opening or decoding leaves
                // background null, so the file path and wallpaper fallbacks below still run.
                if (picUri != null) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        backgroundEngine.background = BitmapFactory.decodeFileDescriptor(backgroundEngine.context.getContentResolver().openFileDescriptor(picUri, "r").getFileDescriptor(), null, options);
                    } catch (Exception ignored) {
                    }
                }
                // Fallback order is the picture file if it exists, else the system wallpaper if
                // one is set, else null.
                if (backgroundEngine.background == null) {
                    Context context4 = backgroundEngine.context;
                    File file = null;
                    if (!TextUtils.isEmpty(picPath)) {
                        file = new File(picPath);
                    }

                    Bitmap bitmap = null;
                    if (file != null && file.exists()) {
                        WindowManager windowManager = (WindowManager) context4.getSystemService(Context.WINDOW_SERVICE);
                        Point size = new Point();
                        windowManager.getDefaultDisplay().getRealSize(size);
                        int width = size.x;
                        int height = size.y;
                        // Downsample the picture to roughly the screen size.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(picPath, options);
                        // Each ratio is rounded to the nearest integer. A 4000x3000 image on a
                        // 1080x2400 screen gives widthSample (int)(3.70+0.5) = 4 and heightSample
                        // (int)(1.25+0.5) = 1, so the sample size is 4.
                        int widthSample = (int) ((((double) options.outWidth) / ((double) width)) + 0.5d);
                        int heightSample = (int) ((((double) options.outHeight) / ((double) height)) + 0.5d);
                        // Floors the sample at 1. An image smaller than the screen, such as
                        // 500/1080 = 0.46, rounds to 0, which becomes 1.
                        int max = Math.max(Math.max(heightSample, widthSample), 1);
                        options.inJustDecodeBounds = false;
                        // Out-of-memory errors and any other failure during the full decode are
                        // swallowed, leaving bitmap null.
                        try {
                            options.inSampleSize = max;
                            bitmap = BitmapFactory.decodeFile(picPath, options);
                        } catch (OutOfMemoryError e) {
                        } catch (Exception e2) {
                        }
                    } else if (WallpaperHelper.hasWallpaper(context4)) {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context4);
                        Drawable wallpaperDrawable = null;
                        try {
                            wallpaperDrawable = wallpaperManager.getDrawable();
                        } catch (Exception ignored) {
                        }
                        if (wallpaperDrawable != null) {
                            // The drawable is cast to BitmapDrawable, and its bitmap is copied to
                            // a mutable ARGB_8888 bitmap, so the engine holds its own bitmap.
                            bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                        }
                    }
                    backgroundEngine.background = bitmap;
                }
                // Tint and background are both set before init runs.
                backgroundEngine.tint = backgroundEngine.backgroundItem.tint;
                backgroundEngine.init();
                Bitmap background = backgroundEngine.background;
                // Width and aspect ratio are set only when some source produced a bitmap. For
                // example, 1080x1920 gives an aspectRatio of 0.5625.
                if (background != null) {
                    backgroundEngine.imageWidth = background.getWidth();
                    backgroundEngine.aspectRatio = backgroundEngine.imageWidth * 1.0f / backgroundEngine.background.getHeight();
                }
                if (backgroundEngine.useGlTilt) {
                    // Four x,y,z vertices covering clip space from -1 to 1: top-left, bottom-left,
                    // top-right, bottom-right.
                    backgroundEngine.quadVertices = new float[]{-1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, -1.0f, 0.0f};
                    backgroundEngine.mvpMatrix = new float[16];
                    backgroundEngine.viewMatrix = new float[16];
                    backgroundEngine.modelMatrix = new float[16];
                    // Texture coordinates pair with the vertices in the same order. Top-left takes
                    // (0,0) and bottom-left (0,1), so the bitmap's top row lands at the top of the
                    // quad.
                    backgroundEngine.texCoordBuffer = BufferUtils.toFloatBuffer(new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f});
                    backgroundEngine.vertexBuffer = BufferUtils.toFloatBuffer(backgroundEngine.quadVertices);
                    break;
                } else {
                    // The non-GL path tilts the picture with a Camera on the canvas, using two
                    // Matrix objects.
                    backgroundEngine.camera = new Camera();
                    backgroundEngine.cameraMatrix = new Matrix();
                    backgroundEngine.tempMatrix = new Matrix();
                    break;
                }
            case 10:
                ParticleLayer particleLayer = new ParticleLayer();
                // These values are used as-is only when fingerStyle is not 1 through 8. Each of
                // those styles overwrites all six below.
                particleLayer.pattern = 1;
                particleLayer.particleCount = 1;
                particleLayer.lifetime = 1000;
                particleLayer.speedRange = 10;
                particleLayer.threshold = 5;
                particleLayer.verticalRange = 5;
                particleLayer.minSpeed = 3;
                particleLayer.context = context;
                particleLayer.paint = new Paint();
                particleLayer.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                particleLayer.paint.setAntiAlias(true);
                particleLayer.bounds = new RectF();
                particleLayer.random = new Random();
                particleLayer.particles = new ArrayList<>();
                engine = particleLayer;
                FingerItem fingerItem = (FingerItem) liveEffectItem;
                particleLayer.pattern = fingerItem.fingerStyle;
                switch (particleLayer.pattern) {
                    case 1:
                        particleLayer.lifetime = 1000;
                        particleLayer.particleCount = 1;
                        particleLayer.speedRange = 4;
                        particleLayer.threshold = 0;
                        particleLayer.verticalRange = 4;
                        particleLayer.minSpeed = 0;
                        break;
                    case 2:
                        particleLayer.lifetime = 1000;
                        particleLayer.particleCount = 1;
                        particleLayer.speedRange = 4;
                        particleLayer.threshold = 0;
                        particleLayer.verticalRange = 4;
                        particleLayer.minSpeed = 0;
                        break;
                    case 3:
                        particleLayer.lifetime = 1500;
                        particleLayer.particleCount = 1;
                        particleLayer.speedRange = 6;
                        particleLayer.threshold = 3;
                        particleLayer.verticalRange = 3;
                        particleLayer.minSpeed = 0;
                        break;
                    case 4:
                        particleLayer.lifetime = 1000;
                        particleLayer.particleCount = 3;
                        particleLayer.speedRange = 30;
                        particleLayer.threshold = 20;
                        particleLayer.verticalRange = 5;
                        particleLayer.minSpeed = 0;
                        break;
                    case 5:
                        particleLayer.lifetime = 1500;
                        particleLayer.particleCount = 1;
                        particleLayer.speedRange = 4;
                        particleLayer.threshold = 0;
                        particleLayer.verticalRange = 4;
                        particleLayer.minSpeed = 0;
                        break;
                    case 6:
                        particleLayer.lifetime = 1000;
                        particleLayer.particleCount = 1;
                        particleLayer.speedRange = 4;
                        particleLayer.threshold = 0;
                        particleLayer.verticalRange = 4;
                        particleLayer.minSpeed = 0;
                        break;
                    case 7:
                        particleLayer.lifetime = 1500;
                        particleLayer.particleCount = 1;
                        particleLayer.speedRange = 4;
                        particleLayer.threshold = 0;
                        particleLayer.verticalRange = 4;
                        particleLayer.minSpeed = 0;
                        break;
                    case 8:
                        particleLayer.lifetime = 1500;
                        particleLayer.particleCount = 1;
                        particleLayer.speedRange = 4;
                        particleLayer.threshold = 0;
                        particleLayer.verticalRange = 4;
                        particleLayer.minSpeed = 0;
                        break;
                }
                // A null resource array sets bitmaps to null. An empty array leaves the field
                // unassigned here.
                if (fingerItem.builtIn) {
                    int[] iArr = fingerItem.resIds;
                    if (iArr == null) {
                        particleLayer.bitmaps = null;
                    } else if (iArr.length > 0) {
                        particleLayer.bitmaps = new Bitmap[iArr.length];
                        Drawable[] drawables = new Drawable[iArr.length];
                        for (int j = 0; j < iArr.length; j++) {
                            Drawable drawable = particleLayer.context.getResources().getDrawable(iArr[j]);
                            drawables[j] = drawable;
                            if (drawable == null) {
                                // Reports the missing resource and returns from the constructor.
                                // Bitmaps then holds only the entries loaded before this one.
                                Assertions.fail("resource didn't exist ");
                                return;
                            }
                            // The cast requires each resource to be a bitmap drawable.
                            particleLayer.bitmaps[j] = ((BitmapDrawable) drawable).getBitmap();
                        }
                    }
                } else {
                    String[] filePaths = fingerItem.resourcePaths;
                    if (filePaths == null) {
                        particleLayer.bitmaps = null;
                    } else if (filePaths.length > 0) {
                        particleLayer.bitmaps = new Bitmap[filePaths.length];
                        for (int k = 0; k < filePaths.length; k++) {
                            // decodeFile returns null for a file it cannot decode, so single
                            // entries may be null.
                            particleLayer.bitmaps[k] = BitmapFactory.decodeFile(filePaths[k]);
                        }
                    }
                }
                break;
            case 11:
                ParallaxLayer parallaxEngine = new ParallaxLayer(context);
                engine = parallaxEngine;
                if (liveEffectItem instanceof ParallaxItem) {
                    ParallaxItem parallaxItem = (ParallaxItem) liveEffectItem;
                    Context parallaxContext = parallaxEngine.context;
                    String effectFolder = parallaxItem.name;
                    // The config file is cfg.txt in the effect's directory, found by the item
                    // name.
                    String pathName = ProtoUtil.appendToString(new StringBuilder().append(LiveEffectUtils.getEffectDirectory(parallaxContext, effectFolder)), File.separator, "cfg.txt");
                    String jStr = null;
                    if (new File(pathName).exists()) {
                        jStr = FileUtils.readText(pathName);
                    }
                    Log.d("ParallaxItem", "readConfigString: " + jStr);
                    if (!TextUtils.isEmpty(jStr)) {
                        try {
                            JSONObject obj = new JSONObject(jStr);
                            JSONArray enableScale = obj.optJSONArray("enableScale");
                            JSONArray scaleUp = obj.optJSONArray("scaleUp");
                            // Both arrays must be present and non-empty. The new arrays take their
                            // length from enableScale. If scaleUp is shorter, getBoolean throws
                            // JSONException at the first missing index, which is caught, leaving
                            // later entries false.
                            if (enableScale != null && enableScale.length() > 0 && scaleUp != null && scaleUp.length() > 0) {
                                parallaxItem.enableScale = new boolean[enableScale.length()];
                                parallaxItem.scaleUp = new boolean[enableScale.length()];
                                for (int index = 0; index < enableScale.length(); index++) {
                                    parallaxItem.enableScale[index] = enableScale.getBoolean(index);
                                    parallaxItem.scaleUp[index] = scaleUp.getBoolean(index);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The scaleUp flags become the engine's invertFlags. Without a usable config,
                    // the item's existing arrays pass through unchanged.
                    parallaxEngine.enableScale = parallaxItem.enableScale;
                    parallaxEngine.invertFlags = parallaxItem.scaleUp;
                    String[] texturePaths = liveEffectItem.resourcePaths;
                    if (texturePaths != null) {
                        List<String> asList = Arrays.asList(texturePaths);
                        // Paths are appended to whatever textureFiles already holds, then sorted
                        // with DepthComparator(27).
                        parallaxEngine.textureFiles.addAll(asList);
                        Collections.sort(parallaxEngine.textureFiles, new DepthComparator(27));
                        // The registered flag keeps the listener from being added twice.
                        // needsReload makes the engine pick up the new texture list.
                        if (!parallaxEngine.registered) {
                            parallaxEngine.sensorHelper.registerListener(parallaxEngine);
                            parallaxEngine.registered = true;
                        }
                        parallaxEngine.needsReload = true;
                    }
                    break;
                }
                break;
            case 12:
                SpeedConfig videoSpeedConfig = new SpeedConfig();
                videoSpeedConfig.hasVideo = false;
                videoSpeedConfig.speed = 1.0f;
                videoSpeedConfig.context = context;
                engine = videoSpeedConfig;
                if (liveEffectItem instanceof VideoItem) {
                    VideoItem videoConfigItem = (VideoItem) liveEffectItem;
                    // Config is loaded before speed is read, so the speed reflects the stored
                    // config.
                    videoConfigItem.loadConfig(videoSpeedConfig.context);
                    videoSpeedConfig.speed = videoConfigItem.speed;
                    String[] videoPaths = liveEffectItem.resourcePaths;
                    // Playback is prepared only for exactly one existing video file, starting at
                    // position 0. Otherwise hasVideo stays false, as set above.
                    if (videoPaths != null && videoPaths.length == 1 && new File(videoPaths[0]).exists()) {
                        videoSpeedConfig.videoPath = videoPaths[0];
                        videoSpeedConfig.position = 0;
                        videoSpeedConfig.prepare();
                        break;
                    }
                }
                break;
            case 13:
                DeformationProgram dpe = new DeformationProgram(context);
                engine = dpe;

                if (liveEffectItem instanceof PicMotionItem) {
                    PicMotionItem picMotionItem = (PicMotionItem) liveEffectItem;
                    String picPathValue = picMotionItem.backPath;
                    // The picture is decoded only if the file exists. mNeedTexture tells the
                    // program to upload it.
                    if (new File(picPathValue).exists()) {
                        dpe.mBitmap = BitmapFactory.decodeFile(picPathValue);
                        dpe.mNeedTexture = true;
                    }

                    String cfgPath = picMotionItem.cfgPath;
                    Log.d("DeformationProgram", "setLiveEffectItem: cfgPath: " + cfgPath);
                    String json = FileUtils.readText(cfgPath);
                    Log.d("DeformationProgram", "setLiveEffectItem: json: ".concat(json));
                    ArrayList<ControlPoint> texturePoints = new ArrayList<>();
                    try {
                        // Expects a JSON array of objects with isFixedPoint, startX, startY, endX
                        // and endY. A malformed entry throws and is caught, keeping the points
                        // parsed before it.
                        JSONArray jsonArray = new JSONArray(json);
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(index);
                            ControlPoint texturePoint = new ControlPoint();
                            texturePoint.fixedPoint = jsonObject.getBoolean("isFixedPoint");
                            texturePoint.fromX = (float) jsonObject.getDouble("startX");
                            texturePoint.fromY = (float) jsonObject.getDouble("startY");
                            texturePoint.toX = (float) jsonObject.getDouble("endX");
                            texturePoint.toY = (float) jsonObject.getDouble("endY");
                            texturePoints.add(texturePoint);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("DeformationProgram", "setLiveEffectItem: texturePoints.size(): " + texturePoints.size());
                    // The mesh is replaced with the parsed points, which may be none.
                    // mNeedUpdateMesh makes the program rebuild it.
                    dpe.mControlMesh = texturePoints;
                    dpe.mNeedUpdateMesh = true;
                    break;
                }
                break;
            case 15:
                // Cases 15 and 16 build the same renderer and differ only in the second argument,
                // 0 or 1.
                engine = new VideoSwitchRenderer((VideoItem) liveEffectItem, 0);
                break;
            case 16:
                engine = new VideoSwitchRenderer((VideoItem) liveEffectItem, 1);
                break;
        }
    }
}
