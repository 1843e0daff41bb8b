/*
 * Static helpers behind the app's live wallpapers: lazily built catalogs of built-in effects,
 * conversion between effect items and the cfg.txt JSON in each wallpaper folder under .data, and
 * wallpaper lists kept as JSON strings in preferences. saveEffectsConfig writes images and
 * cfg.txt, then deletes files the new config does not name. loadWallpaperEffects picks a loader by
 * wallpaper type, and loadEffectsFromConfig rebuilds items through create methods that read the
 * keys the save writes. Catalogs live in static fields that all callers share once built. The rest
 * are standalone utilities: slice searches, image header probing, zip record lookup, color
 * arithmetic, coroutine context delegation and API-level fallbacks.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.slice.Slice;
import androidx.slice.SliceItem;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.tortadex.BackgroundItem;
import com.tortadex.LiveEffectItem;
import com.tortadex.bezierclock.BezierClockItem;
import com.tortadex.blooba.WaterDropItem;
import com.tortadex.edit.EditActivity;
import com.tortadex.finger.FingerItem;
import com.tortadex.footprint.FootPrintItem;
import com.tortadex.gif.GifItem;
import com.tortadex.newtoncradle.NewtonCradleItem;
import com.tortadex.parallax.ParallaxItem;
import com.tortadex.particle.ParticleItem;
import com.tortadex.particle.PictureParticleItem;
import com.tortadex.picmotion.PicMotionItem;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.RGBLightItem;
import com.tortadex.video.VideoItem;
import com.tortadex.wallpaper.WallpaperItem;
import com.tortadex.wave.WaveItem;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import launcher.novel.launcher.app.v2.R;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract, so it is never instantiated directly. Apart from the two empty instance
 * callbacks at the end, every member is static and is used without an instance.
 */
public abstract class LiveEffectUtils {
    /**
     * Each of the effect list fields here is a lazily built catalog. It stays null until its
     * getter first runs, and after that the getter returns the same instance on every call. A
     * caller that changes a returned list therefore changes what every later caller sees.
     */
    public static ArrayList newtonEffects;
    public static ArrayList breathLightEffects;
    /**
     * -1 means the version has not been read yet. getMiuiVersion leaves it at -1 when the property
     * read gives no line, and sets it to 0 when the line cannot be parsed.
     */
    public static int miuiVersion = -1;
    public static int miuiFlag = -1;
    /**
     * suppressLayoutCompat clears this below API 29 once suppressLayout throws NoSuchMethodError.
     * Later calls on those versions then return without trying.
     */
    public static boolean reflectionEnabled = true;
    public static Method cachedMethod;
    public static boolean cachedMethodFetched;
    public static int mode = 2;
    /**
     * getAllEffects fills this with the group catalogs. It is its own list, so entries added to a
     * group list after it is built do not appear here.
     */
    public static ArrayList allEffects;
    public static ArrayList particleEffects;
    public static ArrayList rgbEffects;
    public static ArrayList pictureEffects;
    public static ArrayList rinaEffects;
    public static ArrayList flowerEffects;
    public static ArrayList leafEffects;
    public static ArrayList interactiveEffects;
    /**
     * The ads SDK's provider of the remote event listener of an ad loader: it gives none, as no ads
     * service is bound in this build.
     */
    public static final LazyHolder intTag1 = InstanceProvider.createNullable(null);
    /**
     * The ads SDK's output device state on a television (1: no separate output device; 2, the state
     * elsewhere, is the default).
     */
    public static int defaultCount = 1;
    public static final float[][] xyzToConeMatrix = {{0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    /**
     * Reference white as X, Y, Z on the 0–100 scale that toLinearLuminance returns and toSrgbByte
     * takes, with Y at exactly 100.
     */
    public static final float[] whitePoint = {95.047F, 100.0F, 108.883F};
    /**
     * Row-major matrix from linear sRGB to XYZ. Its middle row holds the same 0.2126, 0.7152,
     * 0.0722 weights that getLuminance applies, so the Y it gives for a linear color is that
     * weighted sum.
     */
    public static final double[][] srgbToXyzMatrix = {{0.41233895, 0.35762064, 0.18051042}, {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478}};
    /**
     * Row-major matrix for the opposite direction, from XYZ to linear sRGB. Its output is still
     * linear and needs the transfer curve, such as the one in toSrgbByte, to become channel
     * values.
     */
    public static final double[][] xyzToSrgbMatrix = {{3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}};
    // The job states and thread-context pieces of kotlinx.coroutines (its JobSupport and
    // ThreadContext), taken from the library itself.
    public static final Object completingAlreadySymbol = coroutinesConstant("kotlinx.coroutines.JobSupportKt", "COMPLETING_ALREADY");
    /**
     * Referenced directly, with no reflection, unlike the neighbouring constants that go through
     * coroutinesConstant.
     */
    public static final Symbol completingWaitingChildrenSymbol = JobSupportKt.COMPLETING_WAITING_CHILDREN;
    public static final Object completingRetrySymbol = coroutinesConstant("kotlinx.coroutines.JobSupportKt", "COMPLETING_RETRY");
    public static final Object tooLateToCancelSymbol = coroutinesConstant("kotlinx.coroutines.JobSupportKt", "TOO_LATE_TO_CANCEL");
    public static final Object sealedSymbol = coroutinesConstant("kotlinx.coroutines.JobSupportKt", "SEALED");
    public static final Object emptyInactive = coroutinesConstant("kotlinx.coroutines.JobSupportKt", "EMPTY_NEW");
    public static final Object emptyActive = coroutinesConstant("kotlinx.coroutines.JobSupportKt", "EMPTY_ACTIVE");
    public static final Symbol noThreadElementsSymbol = ThreadContextKt.NO_THREAD_ELEMENTS;
    public static final Object countAll = coroutinesConstant("kotlinx.coroutines.internal.ThreadContextKt", "countAll");
    public static final Object findOne = coroutinesConstant("kotlinx.coroutines.internal.ThreadContextKt", "findOne");
    public static final Object updateState = coroutinesConstant("kotlinx.coroutines.internal.ThreadContextKt", "updateState");
    // The ads SDK's flag "gads:sdk_core_location".
    public static final AdFlag sdkCoreLocationFlag = new AdFlag(
            "https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/sdk-core-v40-loader.html");
    public static final IndexedRunnable indexedRunnable = new IndexedRunnable(7, null);
    public static final IndexedFactory indexedFactory = new IndexedFactory(1);

    /**
     * A private constant of kotlinx.coroutines, read through reflection as the library offers no
     * public way to it.
     */
    private static Object coroutinesConstant(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            // The target fields are private, so access checks must be lifted before get. null is
            // passed as the receiver because the fields are static.
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            // This runs while the class's static fields are initialized. The exception therefore
            // surfaces as ExceptionInInitializerError, and the class cannot be used after that.
            throw new IllegalStateException(className + "." + fieldName, e);
        }
    }

    /**
     * Checks only the slice's direct items, never nested slices, and returns the first item that
     * passes all three tests. A null format, a null subtype or a null hint array each match any
     * item. Returns null when nothing matches.
     */
    public static SliceItem findSubtype(Slice slice, String format, String subtype, String[] hints) {
        SliceItem[] items = slice.mItems;
        for (int i = 0; i < items.length; i++) {
            SliceItem item = items[i];
            if (matchesType(item, format) && (subtype == null || subtype.equals(item.mSubType))
                    && matchesHints(item, hints)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Failure is handed to Assertions.throwCheckFailed, the same path that ensureNotNull and
     * ensureConditionMet take.
     */
    public static void ensureTrue(boolean condition) {
        if (!condition) {
            Assertions.throwCheckFailed();
        }
    }

    /**
     * Returns the first element in the container's iteration order. The default string is returned
     * only when the iterator is empty.
     */
    public static Object firstOrDefault(SetPairContainer setPairContainer, String defaultValue) {
        Iterator iterator = setPairContainer.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return defaultValue;
    }

    /**
     * Rebuilds a GifItem from one cfg.txt entry written by saveEffectsConfig. A missing locationX
     * or locationY becomes NaN, since org.json's optDouble without a fallback returns NaN; a
     * missing scale becomes 0. Each resource name is joined to dir with the platform separator, so
     * dir "/d" and name "100.gif" give "/d/100.gif". A missing effectClassResourceList throws
     * JSONException, which ends the caller's loading loop.
     */
    public static GifItem createGifEffect(String dir, String effectName, JSONObject json) throws JSONException {
        float positionX = (float) json.optDouble("locationX");
        float positionY = (float) json.optDouble("locationY");
        float scale = (float) json.optDouble("scale", 0.0);
        float[] position = new float[]{positionX, positionY};
        JSONArray resourcesArray = json.getJSONArray("effectClassResourceList");
        String[] resourcePaths = new String[resourcesArray.length()];
        for (int index = 0; index < resourcesArray.length(); index++) {
            resourcePaths[index] = ProtoUtil.builderOf(dir).append(File.separator).append(resourcesArray.getString(index)).toString();
        }
        boolean isGif = json.optBoolean("isGifRes", false);
        GifItem effect = new GifItem(effectName);
        // A missing frame counts as 40. A stored value of 0 or less leaves the frame rate that the
        // GifItem constructor set.
        int frameCount = json.optInt("frame", 40);
        if (frameCount > 0) {
            effect.frameRate = frameCount;
        }
        effect.location = position;
        effect.isGifRes = isGif;
        // Ends with the separator, unlike the full resource paths built above, which already
        // include the file name.
        effect.resourceDir = ProtoUtil.builderOf(dir).append(File.separator).toString();
        effect.scale = scale;
        // Timing data is read only for picture sequences. With isGifRes set these keys are
        // ignored, which matches saveEffectsConfig writing them only for non-gif items.
        if (!isGif) {
            JSONArray frameTimes = json.optJSONArray("gifFrameTimesMs");
            JSONArray intervals = json.optJSONArray("intervalTimes");
            JSONArray frameNos = json.optJSONArray("intervalPics");
            // Pairs are matched by position: intervalPics[i] is the frame number key and
            // intervalTimes[i] its time. If either array is missing or their lengths differ, none
            // of them are read. A repeated frame number keeps the later time, because
            // SparseArray.put replaces.
            if (intervals != null && frameNos != null && intervals.length() == frameNos.length()) {
                for (int i = 0; i < intervals.length(); i++) {
                    int interval = intervals.getInt(i);
                    int frameNo = frameNos.getInt(i);
                    effect.intervals.put(frameNo, (long) interval);
                }
            }
            if (frameTimes != null) {
                int[] frameTimeList = new int[frameTimes.length()];
                for (int i = 0; i < frameTimes.length(); i++) {
                    frameTimeList[i] = frameTimes.getInt(i);
                }
                effect.frameTimes = frameTimeList;
            }
        }
        effect.setResourcePaths(resourcePaths);
        return effect;
    }

    /**
     * Two nulls are equal, and a null against a non-null is not. Otherwise a.equals(b) decides, so
     * the result follows a's equals even if b's would disagree.
     */
    public static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns -1, 0 or 1 by comparison rather than subtraction. A pair such as Integer.MIN_VALUE
     * and 1 therefore cannot overflow into the wrong sign.
     */
    public static int compareInts(int x, int y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    /**
     * Thin delegate to ThreadContextKt.threadContextElements for the given context. resolveNonNull
     * forwards to this method.
     */
    public static final Object nonNullValue(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    /**
     * picShape is required and throws JSONException when absent; picSize falls back to 1.0.
     * Resource paths are joined to dir the same way as in the other create methods.
     */
    public static NewtonCradleItem createNewtonCradleEffect(String dir, String effectName, JSONObject json) throws JSONException {
        float picSize = (float) json.optDouble("picSize", 1.0);
        int picShape = json.getInt("picShape");
        JSONArray resourcesArray = json.getJSONArray("effectClassResourceList");
        String[] resourcePaths = new String[resourcesArray.length()];
        for (int index = 0; index < resourcesArray.length(); index++) {
            resourcePaths[index] = ProtoUtil.builderOf(dir).append(File.separator).append(resourcesArray.getString(index)).toString();
        }

        NewtonCradleItem effect = new NewtonCradleItem(effectName);
        effect.setResourcePaths(resourcePaths);
        effect.picSize = picSize;
        effect.picShape = picShape;
        return effect;
    }

    /**
     * On API 29 and later the public Theme.rebase is called. On API 23 to 28 the hidden method is
     * found by reflection once per process and then cached in PrefsHelper under rebaseLock, so
     * concurrent callers share a single lookup. Below API 23 nothing happens.
     */
    public static void rebaseTheme(Resources.Theme t) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            t.rebase();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            synchronized (PrefsHelper.rebaseLock) {
                if (!PrefsHelper.rebaseMethodFetched) {
                    try {
                        PrefsHelper.rebaseMethod = Resources.Theme.class.getDeclaredMethod("rebase");
                        PrefsHelper.rebaseMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e);
                    }
                    // Set even when the lookup failed, so a missing method is searched for once
                    // rather than on every call.
                    PrefsHelper.rebaseMethodFetched = true;
                }
                if (PrefsHelper.rebaseMethod != null) {
                    try {
                        PrefsHelper.rebaseMethod.invoke(t);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                        // Cleared after a failed invocation so later calls skip reflection
                        // entirely. rebaseMethodFetched stays true, which keeps the method from
                        // being looked up again.
                        PrefsHelper.rebaseMethod = null;
                    }
                }
            }
        }
    }

    /**
     * Returns the first item in effects whose name matches effName by TextUtils.equals, where null
     * equals null. If nothing matches, the result is the first entry of getAllEffects, the "none"
     * item at the head of the rain list, not an element of effects.
     */
    public static LiveEffectItem findEffectInList(String effName, ArrayList effects) {
        for (LiveEffectItem effectItem : (ArrayList<LiveEffectItem>) effects) {
            if (TextUtils.equals(effectItem.getName(), effName)) {
                return effectItem;
            }
        }

        return (LiveEffectItem) getAllEffects().get(0);
    }

    /**
     * Rebuilds a ParticleItem from a "particle" cfg.txt entry. Resource names become full paths
     * under dir, and the instance counts decide which of two layouts is used. The layouts are a
     * single resourceNum, or parallel resourceNums, resourceMoves and optional drawOrders arrays.
     * blendFunc defaults to 0.
     */
    public static ParticleItem createParticleEffect(String dir, String effectName, JSONObject json) throws JSONException {
        JSONArray resourcesArray = json.getJSONArray("effectClassResourceList");
        String[] resourcePaths = new String[resourcesArray.length()];
        for (int index = 0; index < resourcesArray.length(); index++) {
            resourcePaths[index] = ProtoUtil.builderOf(dir).append(File.separator).append(resourcesArray.getString(index)).toString();
        }

        JSONArray resourceCountArray = json.getJSONArray("particleInstanceResourceNumList");
        int resourceCountLen = resourceCountArray.length();
        int[] resourceCounts = new int[resourceCountLen];
        for (int i = 0; i < resourceCountArray.length(); i++) {
            resourceCounts[i] = resourceCountArray.getInt(i);
        }

        JSONArray particleJsonConfig = json.optJSONArray("particleConfig");
        // The particle config is kept as the array's JSON text and is empty when absent.
        // saveEffectsConfig parses that text back into an array and writes nothing when it is
        // empty.
        String particleConfig = "";
        if (particleJsonConfig != null) {
            particleConfig = particleJsonConfig.toString();
        }
        int blendFunc = json.optInt("blendFunc", 0);
        ParticleItem item = new ParticleItem(effectName);
        item.blendFunc = blendFunc;
        // A list of exactly one count gives a single group. Any other length, including 0, takes
        // the multi-group branch, which requires particleInstanceResourceMoveList and throws
        // JSONException without it.
        if (resourceCountLen == 1) {
            item.resourceNum = resourceCounts[0];
        } else {
            JSONArray resourceMoveArray = json.getJSONArray("particleInstanceResourceMoveList");
            int[] resourceMoves = new int[resourceMoveArray.length()];
            for (int i = 0; i < resourceMoveArray.length(); i++) {
                resourceMoves[i] = resourceMoveArray.getInt(i);
            }
            // The draw order list is optional. An empty array is treated like a missing one and
            // leaves drawOrders null.
            JSONArray orderArray = json.optJSONArray("particleDrawOderTypeList");
            int[] orders = null;
            if (orderArray != null && orderArray.length() > 0) {
                orders = new int[orderArray.length()];
                for (int i = 0; i < orderArray.length(); i++) {
                    orders[i] = orderArray.getInt(i);
                }
            }
            item.resourceNums = resourceCounts;
            item.resourceMoves = resourceMoves;
            item.drawOrders = orders;
        }
        item.particleConfig = particleConfig;
        item.setResourcePaths(resourcePaths);
        return item;
    }

    /**
     * Installs the context's thread-local state and returns the previous state. That value must
     * later be passed to handleResult with the same context, once the work is done, so the earlier
     * thread state is put back.
     */
    public static final Object resolveResult(CoroutineContext context, Object obj) {
        return ThreadContextKt.updateThreadContext(context, obj);
    }

    /**
     * fingerStyle falls back to 0 when absent. The resource list is required and throws
     * JSONException when missing.
     */
    public static FingerItem createFingerEffect(String dir, String effectName, JSONObject json) throws JSONException {
        int fingerStyle = json.optInt("fingerStyle", 0);
        JSONArray resourcesArray = json.getJSONArray("effectClassResourceList");
        String[] resourcePaths = new String[resourcesArray.length()];
        for (int index = 0; index < resourcesArray.length(); index++) {
            resourcePaths[index] = ProtoUtil.builderOf(dir).append(File.separator).append(resourcesArray.getString(index)).toString();
        }

        FingerItem effect = new FingerItem(effectName);
        effect.fingerStyle = fingerStyle;
        effect.setResourcePaths(resourcePaths);
        return effect;
    }

    /**
     * Not included in getAllEffects. findEffectByName("lamb1"), for example, finds no match and
     * falls back to the first entry of that list.
     */
    public static ArrayList getBreathLightEffects() {
        if (breathLightEffects != null) return breathLightEffects;
        breathLightEffects = new ArrayList();
        // Every catalog getter puts a plain LiveEffectItem named "none" at index 0, ahead of the
        // real effects.
        breathLightEffects.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
        breathLightEffects.add(new BreathLightItem(R.drawable.ic_lamp1, R.string.live_effect_lamp1, "lamb1",
                new int[]{-39579, -255, -16646399, -16646145, -10133506, -65026}));
        breathLightEffects.add(new BreathLightItem(R.drawable.ic_lamp2, R.string.live_effect_lamp2, "lamb2", new int[]{-8553996}));
        breathLightEffects.add(new BreathLightItem(R.drawable.ic_lamp3, R.string.live_effect_lamp3, "lamb3", new int[]{-39579}));
        breathLightEffects.add(new BreathLightItem(R.drawable.ic_lamp4, R.string.live_effect_lamp4, "lamb4", new int[]{-2037280}));
        return breathLightEffects;
    }

    /**
     * Built-in particle effects for flowers. Each ParticleItem gets its preview icon, a label
     * string, the drawables it scatters and a name, which saveEffectsConfig writes as
     * effectInstanceName.
     */
    public static ArrayList getFlowerEffects() {
        if (flowerEffects != null) return flowerEffects;
        flowerEffects = new ArrayList();
        flowerEffects.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
        int[] icons = new int[]{R.drawable.particle_peach2_1, R.drawable.particle_peach2_2, R.drawable.particle_peach2_3,
                R.drawable.particle_peach2_4, R.drawable.particle_peach2_5, R.drawable.particle_peach2_6};
        flowerEffects.add(new ParticleItem(R.drawable.ic_peach1, R.string.live_effect_peach1, icons, "peach_blossom1", 10));
        icons = new int[]{R.drawable.particle_peach1_1, R.drawable.particle_peach1_2, R.drawable.particle_peach1_3, R.drawable.particle_peach1_4};
        flowerEffects.add(new ParticleItem(R.drawable.ic_peach2, R.string.live_effect_peach2, icons, "peach_blossom2", 6));
        icons = new int[]{R.drawable.particle_rose2_1, R.drawable.particle_rose2_2, R.drawable.particle_rose2_3, R.drawable.particle_rose2_4,
                R.drawable.particle_rose2_5};
        flowerEffects.add(new ParticleItem(R.drawable.ic_rose2, R.string.live_effect_rose2, icons, "rose2", 10));
        icons = new int[]{R.drawable.particle_lotus_1, R.drawable.particle_lotus_2, R.drawable.particle_lotus_3, R.drawable.particle_lotus_4,
                R.drawable.particle_lotus_5, R.drawable.particle_lotus_6};
        flowerEffects.add(new ParticleItem(R.drawable.ic_lotus_lamp, R.string.live_effect_lotus_lamp, icons, "lotus_lamp", 6));
        icons = new int[]{R.drawable.partic_rose1, R.drawable.partic_rose2, R.drawable.partic_rose3};
        flowerEffects.add(new ParticleItem(R.drawable.ic_flower, R.string.live_effect_rose, icons, "rose", 20));
        icons = new int[]{R.drawable.particle_flower1_2, R.drawable.particle_flower1_3};
        flowerEffects.add(new ParticleItem(R.drawable.ic_flower1, R.string.live_effect_flower1, icons, "petal", 20));
        icons = new int[]{R.drawable.particle_flower2_1, R.drawable.particle_flower2_2, R.drawable.particle_flower2_3};
        flowerEffects.add(new ParticleItem(R.drawable.ic_flower2, R.string.live_effect_flower2, icons, "cosmos", 20));
        icons = new int[]{R.drawable.particle_sunflower};
        flowerEffects.add(new ParticleItem(R.drawable.ic_flower3, R.string.live_effect_flower3, icons, "sunflower",
                new int[]{8, 1}, new int[]{0, 0}));
        icons = new int[]{R.drawable.particle_flower4_1, R.drawable.particle_flower4_2, R.drawable.particle_flower4_3};
        flowerEffects.add(new ParticleItem(R.drawable.ic_flower4, R.string.live_effect_flower4, icons, "turpeth",
                new int[]{1, 1, 1, 1, 1, 1, 1}, new int[]{0, 1, 2, 2, 2, 2, 2}));
        icons = new int[]{R.drawable.particle_flower5_1, R.drawable.particle_flower5_2, R.drawable.particle_flower5_3,
                R.drawable.particle_flower5_4, R.drawable.particle_flower5_5};
        flowerEffects.add(new ParticleItem(R.drawable.ic_flower5, R.string.live_effect_flower5, icons, "sakura", 15));
        return flowerEffects;
    }

    /**
     * Linear scan by name using TextUtils.equals, so a null targetName matches an item whose name
     * is null. An empty list gives false.
     */
    public static boolean containsEffect(String targetName, ArrayList effects) {
        for (LiveEffectItem effect : (ArrayList<LiveEffectItem>) effects) {
            if (TextUtils.equals(effect.getName(), targetName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the app's external files directory when the platform provides one. Otherwise it builds
     * <external storage>/Android/data/<package>/files by hand, then appends ".data". The directory
     * is created on every call that finds it missing, and the mkdirs result is not checked, so the
     * path is returned either way.
     */
    public static String getDataDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        String absolutePath;
        if (externalFilesDir != null) {
            absolutePath = externalFilesDir.getAbsolutePath();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            String separator = File.separator;
            AppUtils.appendStrings(sb, separator, "Android", separator, "data");
            absolutePath = sb.append(separator).append(context.getPackageName()).append(separator).append("files")
                    .toString();
        }
        String dataDir = ProtoUtil.appendToString(ProtoUtil.builderOf(absolutePath), File.separator, ".data");
        File file = new File(dataDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dataDir;
    }

    /**
     * Every key except the notch ones is required and throws JSONException when absent. The colors
     * array is copied in order into an int array.
     */
    public static RGBLightItem createRgbLightEffect(JSONObject json, String effectName) throws JSONException {
        JSONArray colorsArray = json.getJSONArray("colors");
        int[] colors = new int[colorsArray.length()];
        for (int i = 0; i < colorsArray.length(); i++) {
            colors[i] = colorsArray.getInt(i);
        }
        RGBLightItem breathEffect = new RGBLightItem(effectName);
        int cycleTime = json.getInt("cycleTime");
        int borderType = json.getInt("borderType");
        int borderWidth = json.getInt("borderWidth");
        int topRadius = json.getInt("topRadius");
        int bottomRadius = json.getInt("bottomRadius");
        boolean enableNotch = json.getBoolean("enableNotch");

        breathEffect.colors = colors;
        breathEffect.borderWidth = borderWidth;
        breathEffect.cycleTime = cycleTime;
        breathEffect.borderType = borderType;
        breathEffect.topRadius = topRadius;
        breathEffect.bottomRadius = bottomRadius;
        breathEffect.enableNotch = enableNotch;
        // Notch values are read only when enableNotch is true. Otherwise the item keeps its own
        // defaults, even though saveEffectsConfig writes all five notch keys each time.
        if (enableNotch) {
            int notchTopWidth = json.getInt("notchTopWidth");
            int notchBottomWidth = json.getInt("notchBottomWidth");
            int notchTopRadius = json.getInt("notchTopRadius");
            int notchBottomRadius = json.getInt("notchBottomRadius");
            int notchHeight = json.getInt("notchHeight");
            breathEffect.notchTopWidth = notchTopWidth;
            breathEffect.notchBottomWidth = notchBottomWidth;
            breathEffect.notchTopRadius = notchTopRadius;
            breathEffect.notchBottomRadius = notchBottomRadius;
            breathEffect.notchHeight = notchHeight;
        }
        return breathEffect;
    }

    /**
     * Built-in picture effects. The third constructor argument differs per entry, 3, 1 and 3, and
     * is passed to PictureParticleItem as given.
     */
    public static ArrayList getPictureEffects() {
        if (pictureEffects != null) return pictureEffects;
        pictureEffects = new ArrayList();
        pictureEffects.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
        pictureEffects.add(new PictureParticleItem(R.drawable.ic_picture1, R.string.live_effect_picture, 3, "picture_paper"));
        pictureEffects.add(new PictureParticleItem(R.drawable.ic_picture2, R.string.live_effect_picture2, 1, "picture_disc"));
        pictureEffects.add(new PictureParticleItem(R.drawable.ic_picture3, R.string.live_effect_picture3, 3, "picture_bubbles"));
        return pictureEffects;
    }

    /**
     * Removes every entry whose "name" equals wp.name. Blank input, unparsable input, or input
     * without a "wallpapers" array starts from an empty list. The result is a new object holding
     * only the "wallpapers" key, so other top-level keys in the input are not kept. An entry
     * without a string name throws JSONException out of the method.
     */
    public static String removeWallpaperFromJson(String json, WallpaperItem wp)
            throws JSONException {
        JSONArray wallpapers;
        if (TextUtils.isEmpty(json)) {
            wallpapers = new JSONArray();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                wallpapers = jsonObject.getJSONArray("wallpapers");
            } catch (JSONException e) {
                e.printStackTrace();
                wallpapers = new JSONArray();
            }
        }
        boolean isWpExist = false;
        ArrayList<String> wps = new ArrayList<String>();
        for (int i = 0; i < wallpapers.length(); i++) {
            JSONObject w = wallpapers.getJSONObject(i);
            if (!TextUtils.equals(w.getString("name"), wp.name)) {
                wps.add(w.toString());
            } else {
                isWpExist = true;
            }
        }
        // Entries are rebuilt from their string form only when something was removed. When nothing
        // matched, the parsed array is reused as it is.
        if (isWpExist) {
            wallpapers = new JSONArray();
            for (int i = 0; i < wps.size(); i++) {
                wallpapers.put(new JSONObject(wps.get(i)));
            }
        }

        JSONObject obj = new JSONObject();
        obj.put("wallpapers", wallpapers);
        return obj.toString();
    }

    /**
     * picSize defaults to 1.0 and picCount to 1. picRandom, picShape and picEdge overwrite the
     * item's values only when present, so files without those keys keep the defaults set by the
     * PictureParticleItem constructor.
     */
    public static PictureParticleItem createPictureEffect(String dir, String effectName, JSONObject json) throws JSONException {
        float picSize = (float) json.optDouble("picSize", 1.0);
        int picCount = json.optInt("picCount", 1);
        JSONArray resourcesArray = json.getJSONArray("effectClassResourceList");
        String[] resourcePaths = new String[resourcesArray.length()];
        for (int i = 0; i < resourcesArray.length(); i++) {
            resourcePaths[i] = ProtoUtil.builderOf(dir).append(File.separator).append(resourcesArray.getString(i)).toString();
        }
        PictureParticleItem picutreParticleEffect = new PictureParticleItem(effectName);
        picutreParticleEffect.setResourcePaths(resourcePaths);
        picutreParticleEffect.picCount = picCount;
        picutreParticleEffect.picSize = picSize;
        if (json.has("picRandom")) {
            picutreParticleEffect.picRandom = json.getBoolean("picRandom");
        }
        if (json.has("picShape")) {
            picutreParticleEffect.picShape = json.getInt("picShape");
        }
        if (json.has("picEdge")) {
            picutreParticleEffect.picEdge = json.getInt("picEdge");
        }
        return picutreParticleEffect;
    }

    /**
     * Mode 1 looks for every .mp4 file directly inside path, which is how a pure video wallpaper
     * folder is read. Any other mode looks only for path/video/back.mp4, the layout used inside
     * combined wallpapers. One VideoItem holding all found paths is added to effects.
     */
    public static void addVideoEffects(int mode, String effectName, String path, ArrayList effects) {
        String[] videoFiles = null;

        switch (mode) {
            case 1:
                File f = new File(path);
                if (f.exists() && f.isDirectory()) {
                    File[] files = f.listFiles();
                    if (files != null) {
                        int n = files.length;
                        ArrayList<String> videoList = new ArrayList<>();
                        for (int i = 0; i < n; i++) {
                            File file = files[i];
                            String fileName = file.getName();
                            // Only plain files whose names end exactly in ".mp4" count, with case
                            // mattering, so "clip.MP4" is skipped. The order follows
                            // File.listFiles, which guarantees no order.
                            if (file.isFile() && fileName.endsWith(".mp4")) {
                                videoList.add(ProtoUtil.builderOf(path).append(File.separator).append(fileName).toString());
                            }
                        }
                        if (!videoList.isEmpty()) {
                            videoFiles = videoList.toArray(new String[0]);
                        }
                    }
                }
                break;
            default:
                String videoBackPath = ProtoUtil.appendToString(ProtoUtil.builderOf(path), File.separator, "video/back.mp4");
                if (new File(videoBackPath).exists()) {
                    videoFiles = new String[]{videoBackPath};
                }
                break;
        }
        // When nothing was found, no item is added and effects is left unchanged.
        if (videoFiles != null) {
            LiveEffectItem effect = new VideoItem(effectName);
            effect.setResourcePaths(videoFiles);
            effects.add(effect);
        }
    }

    /**
     * Example with list [a,b,c,d,e,f], startIndex 1 and endIndex 3. The first loop tests f and e
     * and removes those the matcher accepts. The second loop then removes c and b without testing
     * them, leaving a, d and the kept tail. The item at endIndex itself is neither tested nor
     * removed.
     */
    public static void removeMatchingInRange(List list, ObjectMatcher matcher, int startIndex, int endIndex) {
        for (int i = list.size() - 1; i > endIndex; i--) {
            if (matcher.matches(list.get(i))) {
                list.remove(i);
            }
        }
        // By iterating backwards, we guarantee that all items will be checked, even though we are
        // removing items.
        for (int i = endIndex - 1; i >= startIndex; i--) {
            list.remove(i);
        }
    }

    /**
     * Asks each parser in list order for the image type and returns the first answer that is not
     * UNKNOWN. A null stream gives UNKNOWN at once. A stream without mark support is wrapped in
     * Glide's RecyclableBufferedInputStream, which borrows buffers from byteArrayPool, so that it
     * can be rewound.
     */
    public static ImageHeaderParser.ImageType getImageHeaderType(List parsers, InputStream is,
            final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark limit must cover what any single parser reads. The reset in finally rewinds
        // after each parser, even when it throws, so the next parser starts at the first byte. An
        // exception from a parser still propagates after the reset.
        is.mark(5242880);
        int n = parsers.size();
        for (int i = 0; i < n; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Leaf and seed particle effects. Entries either give one count as the last argument or two
     * int arrays of equal length, as in "willow" with ten values in each.
     */
    public static ArrayList getLeafEffects() {
        if (leafEffects != null) return leafEffects;
        leafEffects = new ArrayList();
        leafEffects.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
        leafEffects.add(new ParticleItem(R.drawable.ic_leaves1, R.string.live_effect_dandelion2, new int[]{R.drawable.particle_dandelion2},
                "dandelion2",
                2));
        leafEffects.add(new ParticleItem(R.drawable.ic_leaves, R.string.live_effect_leaves0, new int[]{R.drawable.particle_red_leaves1,
                R.drawable.particle_red_leaves2},
                "red_leaves", new int[]{1, 1, 1}, new int[]{1, 1, 0}));
        leafEffects.add(new ParticleItem(R.drawable.ic_leaves1, R.string.live_effect_leaves1, new int[]{R.drawable.particle_dandelion1,
                R.drawable.particle_dandelion2}, "dandelion", new int[]{4, 1}, new int[]{1, 0}));
        leafEffects.add(new ParticleItem(R.drawable.ic_leaves2, R.string.live_effect_leaves2, new int[]{R.drawable.particle_leaves2_1,
                R.drawable.particle_leaves2_2, R.drawable.particle_leaves2_3}, "maple", 20));
        leafEffects.add(new ParticleItem(R.drawable.ic_leaves3, R.string.live_effect_leaves3, new int[]{R.drawable.particle_leaves3_1,
                R.drawable.particle_leaves3_2, R.drawable.particle_leaves3_3}, "ginkgo", 20));
        leafEffects.add(new ParticleItem(R.drawable.ic_leaves4, R.string.live_effect_leaves4, new int[]{R.drawable.particle_leaves4_1,
                R.drawable.particle_leaves4_2},
                "lotus", new int[]{1, 1, 1, 1}, new int[]{0, 1, 0, 1}));
        leafEffects.add(new ParticleItem(R.drawable.ic_leaves5, R.string.live_effect_leaves5, new int[]{R.drawable.particle_leaves5_1},
                "clover", 1));
        leafEffects.add(new ParticleItem(R.drawable.ic_leaves7, R.string.live_effect_leaves7, new int[]{R.drawable.particle_willow1,
                R.drawable.particle_willow2, R.drawable.particle_willow3, R.drawable.particle_willow4, R.drawable.particle_willow5},
                "willow", new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1}, new int[]{1, 3, 2, 1, 4, 2, 0, 1, 1, 0}));
        leafEffects.add(new ParticleItem(R.drawable.ic_leaves8, R.string.live_effect_leaves8, new int[]{R.drawable.particle_leaves8_1,
                R.drawable.particle_leaves8_2},
                "fan_palm", new int[]{1, 1, 1, 1}, new int[]{0, 0, 0, 0}));
        return leafEffects;
    }

    /**
     * quality is required and throws JSONException when missing. Files written by
     * saveEffectsConfig always carry it, because the save writes "high" when the item has none.
     */
    public static WaterDropItem createWaterDropEffect(String dir, String effectName, JSONObject json) throws JSONException {
        String quality = json.getString("quality");
        JSONArray resourcesArray = json.getJSONArray("effectClassResourceList");
        String[] resourcePaths = new String[resourcesArray.length()];
        for (int index = 0; index < resourcesArray.length(); index++) {
            resourcePaths[index] = ProtoUtil.builderOf(dir).append(File.separator).append(resourcesArray.getString(index)).toString();
        }

        WaterDropItem effect = new WaterDropItem(effectName);
        effect.quality = quality;
        effect.setResourcePaths(resourcePaths);
        return effect;
    }

    /**
     * The pendulums item has usePrefs cleared and its frame rate fixed at 60 after construction,
     * overriding whatever the NewtonCradleItem constructor set.
     */
    public static ArrayList getNewtonEffects() {
        if (newtonEffects != null) return newtonEffects;
        newtonEffects = new ArrayList();
        newtonEffects.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
        NewtonCradleItem pendulums = new NewtonCradleItem(R.drawable.ic_pendulums, R.string.live_effect_pendulums, "pendulums");
        pendulums.usePrefs = false;
        pendulums.frameRate = 60;
        newtonEffects.add(pendulums);
        return newtonEffects;
    }

    /**
     * Throws IllegalStateException with exactly messagePrefix as the message; nothing is appended
     * to it.
     */
    public static void ensureConditionWithMessage(String messagePrefix, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(messagePrefix);
        }
    }

    /**
     * Only the resource list is stored for footprints. Each name is joined to dir, and a missing
     * list throws JSONException.
     */
    public static FootPrintItem createFootPrintEffect(String dir, String effectName, JSONObject json) throws JSONException {
        JSONArray resourcesArray = json.getJSONArray("effectClassResourceList");
        String[] resourcePaths = new String[resourcesArray.length()];
        for (int index = 0; index < resourcesArray.length(); index++) {
            resourcePaths[index] = ProtoUtil.builderOf(dir).append(File.separator).append(resourcesArray.getString(index)).toString();
        }

        FootPrintItem effect = new FootPrintItem(effectName);
        effect.setResourcePaths(resourcePaths);
        return effect;
    }

    /**
     * Writes a wallpaper's effect list into dataDir, which is created if missing. Background
     * images go to back.jpg, per-effect images become numbered PNG or GIF copies, and cfg.txt
     * lists the effects plus bgEffect. After writing, it rereads cfg.txt and deletes every file in
     * dataDir the new config does not use. Items of a class not handled below produce no entry.
     * JSONException from building an entry aborts the save before cfg.txt is written.
     */
    public static void saveEffectsConfig(EditActivity editActivity, final String dataDir, ArrayList li) throws JSONException {
        String configPath = ProtoUtil.appendToString(ProtoUtil.builderOf(dataDir), File.separator, "cfg.txt");
        String drawPath = ProtoUtil.concat(dataDir, File.separator, "back.jpg");
        File file = new File(dataDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // index counts only effects that produced JSON, so background items and skipped items do
        // not use a number. It keeps file names apart: index 2 gives prefix "200", so that
        // effect's first two images are "2000.png" and "2001.png".
        JSONArray arrayJson = new JSONArray();
        // Ends up holding the bgEffect of the last BackgroundItem in the list, or 0 when the list
        // has none.
        int bgopt = 0;
        int index = 0;
        // The branches are tried in order and the first instanceof match wins. If one item class
        // extends another, the subclass must therefore be tested before its parent.
        for (LiveEffectItem e : (ArrayList<LiveEffectItem>) li) {
            JSONObject effectJson = null;
            if (e instanceof WaveItem) {
                WaveItem waveEffect = (WaveItem) e;
                String backpath = waveEffect.backPath;
                Uri uridata = waveEffect.backUri;
                Bitmap bm = null;
                // The picked image is decoded through a content resolver file descriptor. Any
                // failure, including a URI that can no longer be opened, leaves bm null so the
                // fallbacks below apply.
                if (uridata != null) {// 将url转成bitmap
                    try {
                        ParcelFileDescriptor parcelFileDescriptor =
                                editActivity.getContentResolver().openFileDescriptor(uridata, "r");
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bm = BitmapFactory.decodeFileDescriptor(
                                parcelFileDescriptor.getFileDescriptor(), null, options);
                    } catch (Exception e1) {
                        bm = null;
                    }
                }
                // Order of preference for the saved background: a non-empty backPath is decoded
                // and replaces any bitmap taken from the URI; without a path, the URI bitmap is
                // used; with neither, the system wallpaper is copied. That is the built-in image
                // when SystemFlags.useBuiltInDrawable is set, otherwise the current one if
                // WallpaperHelper allows reading it.
                if (TextUtils.isEmpty(backpath)) {
                    if (bm == null) {
                        // 如果没选中
                        WallpaperManager wm = WallpaperManager.getInstance(editActivity);
                        Drawable lastDrawable = null;
                        if (SystemFlags.useBuiltInDrawable) {
                            lastDrawable = wm.getBuiltInDrawable();
                        } else {
                            if (WallpaperHelper.canReadWallpaper(editActivity)) {
                                lastDrawable = wm.getDrawable();
                            }
                        }
                        if (lastDrawable != null) {
                            // The cast requires the wallpaper drawable to be a BitmapDrawable.
                            // Copying to ARGB_8888 gives a separate, mutable bitmap rather than
                            // the manager's own.
                            bm = ((BitmapDrawable) lastDrawable).getBitmap().copy(
                                    Bitmap.Config.ARGB_8888, true);
                        }
                    }
                } else {
                    bm = BitmapFactory.decodeFile(backpath);
                }
                // When no bitmap is found, back.jpg is not rewritten. Any existing back.jpg
                // survives, because the cleanup below always keeps that name.
                if (bm != null) {
                    BitmapUtils.saveBitmap(bm, drawPath, Bitmap.CompressFormat.JPEG);
                }
                // The wave entry holds only its class and name. On load, loadEffectsFromConfig
                // gives the new WaveItem the saved back image path.
                effectJson = new JSONObject();
                effectJson.put("effectClass", "wave")
                        .put("effectInstanceName", e.name);


            } else if (e instanceof BackgroundItem) {
                // A background produces no JSON entry and does not advance index. It only writes
                // back.jpg and sets bgopt. On load, a BackgroundItem is recreated whenever the
                // file has no wave entry.
                BackgroundItem backgroundEffect = (BackgroundItem) e;
                String backpath = backgroundEffect.backPath;
                bgopt = backgroundEffect.bgEffect;// 背景的效果
                Uri uridata = backgroundEffect.backUri;
                Bitmap bm = null;
                if (uridata != null) {// 将url转成bitmap
                    try {
                        ParcelFileDescriptor parcelFileDescriptor =
                                editActivity.getContentResolver().openFileDescriptor(uridata, "r");
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bm = BitmapFactory.decodeFileDescriptor(
                                parcelFileDescriptor.getFileDescriptor(), null, options);
                    } catch (Exception w) {
                        bm = null;
                    }
                }
                if (TextUtils.isEmpty(backpath)) {
                    if (bm == null) {
                        // 如果没选中
                        WallpaperManager wm = WallpaperManager.getInstance(editActivity);
                        Drawable lastDrawable = null;
                        if (SystemFlags.useBuiltInDrawable) {
                            lastDrawable = wm.getBuiltInDrawable();
                        } else {
                            if (WallpaperHelper.canReadWallpaper(editActivity)) {
                                lastDrawable = wm.getDrawable();
                            }
                        }
                        if (lastDrawable != null) {
                            bm = ((BitmapDrawable) lastDrawable).getBitmap().copy(
                                    Bitmap.Config.ARGB_8888, true);
                        }
                    }
                } else {
                    bm = BitmapFactory.decodeFile(backpath);
                }
                if (bm != null) {
                    BitmapUtils.saveBitmap(bm, drawPath, Bitmap.CompressFormat.JPEG);
                }
            } else if (e instanceof ParticleItem) {
                JSONArray resourceNum = new JSONArray();
                JSONArray resourceArray = null;
                // Built-in items save their drawable resources, and user items re-encode the
                // images at their paths. Both helpers return null for an empty input, which
                // suppresses the entry below.
                if (e.builtIn) {
                    resourceArray =
                            saveResourceBitmaps(editActivity, ((ParticleItem) e).resIds,
                                    dataDir, "" + (index * 100));
                } else {
                    resourceArray =
                            saveParticleBitmaps(e.resourcePaths, dataDir, "" + (index * 100));
                }

                JSONArray moveResources = null;
                JSONArray drawOrders = null;
                ParticleItem realParticle = (ParticleItem) e;
                int[] tmNumInstanceArray = realParticle.resourceNums;
                int[] tmResNumInstanceArray;

                // Multi-group data is written only when both arrays exist. The loop walks
                // resourceNums and reads resourceMoves at the same index, so the moves array must
                // be at least as long.
                if (tmNumInstanceArray != null && (tmResNumInstanceArray = realParticle.resourceMoves) != null) {
                    moveResources = new JSONArray();
                    for (int i = 0; i < tmNumInstanceArray.length; i++) {
                        resourceNum.put(tmNumInstanceArray[i]);
                        moveResources.put(tmResNumInstanceArray[i]);
                    }
                    int[] orders = realParticle.drawOrders;
                    if (orders != null) {
                        drawOrders = new JSONArray();
                        for (int i = 0; i < orders.length; i++) {
                            drawOrders.put(orders[i]);
                        }
                    }
                } else {
                    // A single-group item stores its count as a one-element list, which
                    // createParticleEffect reads back into resourceNum.
                    resourceNum.put(realParticle.resourceNum);

                }
                JSONArray particleConfigJson = null;
                // Stored config text that is not a valid JSON array is dropped rather than failing
                // the whole save.
                try {
                    String particleJsonStr = ((ParticleItem) e).particleConfig;
                    if (!TextUtils.isEmpty(particleJsonStr)) {
                        particleConfigJson = new JSONArray(particleJsonStr);
                    }
                } catch (JSONException e1) {
                    particleConfigJson = null;
                }
                // Without resources the particle item gets no entry and uses no index number.
                if (resourceArray != null) {
                    effectJson = new JSONObject();
                    effectJson.put("effectClass", "particle")
                            .put("effectInstanceName", e.name)
                            .put("effectClassResourceList", resourceArray)
                            .put("particleInstanceResourceNumList", resourceNum)
                            .put("blendFunc", realParticle.blendFunc);
                    if (moveResources != null) {
                        effectJson.put("particleInstanceResourceMoveList", moveResources);
                    }
                    if (drawOrders != null) {
                        effectJson.put("particleDrawOderTypeList", drawOrders);
                    }
                    if (particleConfigJson != null) {
                        effectJson.put("particleConfig", particleConfigJson);
                    }
                }
            } else if (e instanceof FootPrintItem) {
                JSONArray resourceArray = null;
                if (e.builtIn) {
                    resourceArray =
                            saveResourceBitmaps(editActivity, ((FootPrintItem) e).resIds,
                                    dataDir, "" + (index * 100));
                } else {
                    resourceArray =
                            saveParticleBitmaps(e.resourcePaths, dataDir, "" + (index * 100));
                }
                if (resourceArray != null) {
                    effectJson = new JSONObject();
                    effectJson.put("effectClass", "foot").put("effectInstanceName", e.name)
                            .put("effectClassResourceList", resourceArray);
                }
            } else if (e instanceof NewtonCradleItem) {
                NewtonCradleItem newtonCradleEffect = (NewtonCradleItem) e;
                float picSize = newtonCradleEffect.picSize;
                int picShape = newtonCradleEffect.picShape;
                // saveParticleBitmaps returns null when there are no paths. org.json's put with a
                // null value removes the key, so the entry then has no resource list.
                JSONArray resourceArray =
                        saveParticleBitmaps(e.resourcePaths, dataDir, "" + (index * 100));
                effectJson = new JSONObject();
                effectJson.put("effectClass", "newtonCradle")
                        .put("effectInstanceName", e.name)
                        .put("effectClassResourceList", resourceArray)
                        .put("picSize", picSize).put("picShape", picShape);
            } else if (e instanceof PictureParticleItem) {
                PictureParticleItem pictureEffect = (PictureParticleItem) e;
                float picSize = pictureEffect.picSize;
                int picShape = pictureEffect.picShape;
                int picEdge = pictureEffect.picEdge;
                int picCount = pictureEffect.picCount;
                boolean picRandom = pictureEffect.picRandom;
                JSONArray resourceArray =
                        saveParticleBitmaps(e.resourcePaths, dataDir, "" + (index * 100));
                effectJson = new JSONObject();
                effectJson.put("effectClass", "picture")
                        .put("effectInstanceName", e.name)
                        .put("effectClassResourceList", resourceArray)
                        .put("picShape", picShape).put("picSize", picSize)
                        .put("picCount", picCount)
                        .put("picRandom", picRandom)
                        .put("picEdge", picEdge);
            } else if (e instanceof GifItem) {
                JSONArray resourceArray = null;
                GifItem gifEffect = (GifItem) e;
                boolean isResource = gifEffect.isGifRes;
                if (e.builtIn) {
                    // A built-in gif resource is copied byte for byte from the app's assets
                    // instead of being decoded into frames.
                    if (isResource) {// 保存resource的gif
                        resourceArray = new JSONArray();
                        String assetPath = gifEffect.assetPath;
                        // The copy is named from index, so the effect at index 2 writes "200.gif"
                        // in dataDir.
                        String fileNam = (index * 100) + ".gif";
                        String filePath =
                                ProtoUtil.appendToString(ProtoUtil.builderOf(dataDir),
                                        File.separator, fileNam);
                        try {
                            InputStream assetStream =
                                    editActivity.getAssets().open(assetPath);
                            try {
                                FileOutputStream localOutputStream =
                                        new FileOutputStream(filePath);
                                byte[] arrayOfByte2 = new byte[1444];
                                int j = 0;
                                while (true) {
                                    int k = assetStream.read(arrayOfByte2);
                                    if (k == -1)
                                        break;
                                    j += k;
                                    System.out.println(j);
                                    localOutputStream.write(arrayOfByte2, 0, k);
                                }
                                assetStream.close();
                            } catch (FileNotFoundException fe) {
                                fe.printStackTrace();
                            } catch (IOException fe) {
                                fe.printStackTrace();
                            }
                            // The name is listed after the copy attempt even if writing failed.
                            // Only a failure to open the asset skips the entry.
                            resourceArray.put(fileNam);
                        } catch (IOException los) {
                            los.printStackTrace();
                        }
                    } else {
                        resourceArray =
                                saveResourceBitmaps(editActivity, gifEffect.resIds,
                                        dataDir, "" + (index * 100));
                    }


                } else {
                    String[] res = e.resourcePaths;

                    if (isResource) {
                        resourceArray = new JSONArray();
                        String fileNam = (index * 100) + ".gif";
                        String filePath =
                                ProtoUtil.appendToString(ProtoUtil.builderOf(dataDir),
                                        File.separator, fileNam);

                        // A user gif is copied only when exactly one source path is given.
                        // Otherwise the list stays empty, which still yields an entry with no
                        // resources. The file name is added even when the source file does not
                        // exist.
                        if (res != null && res.length == 1) {
                            String sourcePath = res[0];
                            try {
                                if (new File(sourcePath).exists()) {
                                    InputStream assetStream =
                                            new FileInputStream(sourcePath);
                                    FileOutputStream localOutputStream =
                                            new FileOutputStream(filePath);
                                    byte[] arrayOfByte2 = new byte[1444];
                                    int j = 0;
                                    while (true) {
                                        int k = assetStream.read(arrayOfByte2);
                                        if (k == -1)
                                            break;
                                        j += k;
                                        System.out.println(j);
                                        localOutputStream.write(arrayOfByte2, 0, k);
                                    }
                                    assetStream.close();
                                }
                            } catch (Exception fe) {
                                fe.printStackTrace();
                            }
                            resourceArray.put(fileNam);

                        }
                    } else {
                        resourceArray =
                                saveParticleBitmaps(res, dataDir, "" + (index * 100));
                    }


                }
                JSONArray frameTimesJson = null, intervalTimes = null, intervalPics = null;
                // Frame timing is saved only for picture sequences, matching what createGifEffect
                // reads back.
                if (!isResource) {
                    int[] frameTime = gifEffect.frameTimes;
                    frameTimesJson = new JSONArray();
                    for (int i = 0; i < frameTime.length; i++) {
                        frameTimesJson.put(frameTime[i]);
                    }

                    intervalPics = new JSONArray();
                    intervalTimes = new JSONArray();
                    // SparseArray keeps keys sorted, so intervalPics comes out in ascending order
                    // and intervalTimes[i] belongs to intervalPics[i].
                    SparseArray intervals = gifEffect.intervals;
                    for (int i = 0; i < intervals.size(); i++) {
                        int picIndex = intervals.keyAt(i);
                        Long time = (Long) intervals.get(picIndex);
                        intervalPics.put(picIndex);
                        intervalTimes.put(time);
                    }
                }


                if (resourceArray != null) {
                    effectJson = new JSONObject();
                    float[] location = gifEffect.location;
                    effectJson.put("effectClass", "gif")
                            .put("effectInstanceName", e.name)
                            .put("effectClassResourceList", resourceArray)
                            .put("isGifRes", isResource)
                            .put("locationX", location[0])
                            .put("locationY", location[1])
                            .put("scale", gifEffect.scale);


                    // frameRate is written for every gif, and createGifEffect restores it only
                    // when it is above 0.
                    effectJson.put("frame", e.frameRate);
                    if (frameTimesJson != null) {
                        effectJson.put("gifFrameTimesMs", frameTimesJson);
                    }
                    if (intervalPics != null) {
                        effectJson.put("intervalPics", intervalPics);
                    }
                    if (intervalTimes != null) {
                        effectJson.put("intervalTimes", intervalTimes);
                    }
                }
            } else if (e instanceof BezierClockItem) {
                // The clock needs only its class and name. loadEffectsFromConfig rebuilds it with
                // -1 for both resource ids.
                effectJson = new JSONObject();
                effectJson.put("effectClass", "clock");
                effectJson.put("effectInstanceName", e.name);
            } else if (e instanceof RGBLightItem) {// rgb灯
                // All notch fields are written even when enableNotch is false. The loader reads
                // them only when it is true.
                RGBLightItem breathEffect = (RGBLightItem) e;
                int[] colors = breathEffect.colors;
                int cycleTime = breathEffect.cycleTime;
                int borderType = breathEffect.borderType;
                int borderWidth = breathEffect.borderWidth;
                int topRadius = breathEffect.topRadius;
                int bottomRadius = breathEffect.bottomRadius;

                boolean enableNotch = breathEffect.enableNotch;
                int notchTopWidth = breathEffect.notchTopWidth;
                int notchBottomWidth = breathEffect.notchBottomWidth;
                int notchHeight = breathEffect.notchHeight;
                int notchTopRadius = breathEffect.notchTopRadius;
                int notchBottomRadius = breathEffect.notchBottomRadius;

                JSONArray colorsJson = new JSONArray();
                for (int i = 0; i < colors.length; i++) {
                    colorsJson.put(colors[i]);
                }
                effectJson = new JSONObject();
                effectJson.put("effectClass", "rgbLight")
                        .put("effectInstanceName", e.name)
                        .put("colors", colorsJson)
                        .put("cycleTime", cycleTime)
                        .put("borderType", borderType)
                        .put("borderWidth", borderWidth)
                        .put("topRadius", topRadius)
                        .put("bottomRadius", bottomRadius)
                        .put("enableNotch", enableNotch)
                        .put("notchTopWidth", notchTopWidth)
                        .put("notchBottomWidth", notchBottomWidth)
                        .put("notchHeight", notchHeight)
                        .put("notchTopRadius", notchTopRadius)
                        .put("notchBottomRadius", notchBottomRadius);
            } else if (e instanceof BreathLightItem) {// 呼吸灯
                BreathLightItem breathEffect = (BreathLightItem) e;
                int[] colors = breathEffect.colors;
                int cycleTime = breathEffect.cycleTime;
                int breathWidth = breathEffect.breathWidth;
                float breathHeight = breathEffect.breathHeight;
                JSONArray colorsJson = new JSONArray();
                for (int i = 0; i < colors.length; i++) {
                    colorsJson.put(colors[i]);
                }
                effectJson = new JSONObject();
                effectJson.put("effectClass", "breathLight")
                        .put("effectInstanceName", e.name)
                        .put("colors", colorsJson)
                        .put("cycleTime", cycleTime)
                        .put("breathWidth", breathWidth)
                        .put("breathHeight", breathHeight);
            } else if (e instanceof WaterDropItem) {
                WaterDropItem waterDropEffect = (WaterDropItem) e;
                String quality = waterDropEffect.quality;
                // A missing quality is saved as "high", because createWaterDropEffect requires the
                // key.
                if (quality == null) {
                    quality = "high";
                }

                // Lists of one or two strings are flattened into one string. Two border paths join
                // with ";", so {"a","b"} becomes "a;b". A single empty string, null, or any other
                // length gives "".
                String[] borderPaths = waterDropEffect.borderPaths;// 边线区域的图片
                String bordersrc = "";
                if (borderPaths != null) {
                    if (borderPaths.length == 1) {
                        if (!TextUtils.equals(borderPaths[0], "")) {
                            bordersrc = borderPaths[0];
                        }

                    } else if (borderPaths.length == 2) {
                        bordersrc = borderPaths[0] + ";" + borderPaths[1];
                    }
                }
                int dividePoint = waterDropEffect.dividePoint;
                String divideType = waterDropEffect.divideType;// 分界线的类型

                if (divideType == null) {
                    divideType = "";
                }

                int bgWidth = waterDropEffect.bgWidth;
                int bgHeight = waterDropEffect.bgHeight;

                String[] ratioPath = waterDropEffect.orientations;
                String ratioItem = "";
                if (ratioPath != null) {
                    if (ratioPath.length == 1) {
                        if (!TextUtils.equals(ratioPath[0], "")) {
                            ratioItem = ratioPath[0];
                        }
                    } else if (ratioPath.length == 2) {
                        // Orientations join with "," instead of the ";" used for border paths. The
                        // compare types below follow the same rule.
                        ratioItem = ratioPath[0] + "," + ratioPath[1];
                    }
                }


                String[] compareRe = waterDropEffect.compareTypes;
                String compareResouItem = "";
                if (compareRe != null) {
                    if (compareRe.length == 1) {
                        if (!TextUtils.equals(compareRe[0], "")) {
                            compareResouItem = compareRe[0];
                        }
                    } else if (compareRe.length == 2) {
                        compareResouItem = compareRe[0] + "," + compareRe[1];
                    }
                }
                // 颜色
                int[] colorStr = waterDropEffect.bubbleColors;
                String color = "";
                if (colorStr != null) {
                    if (colorStr.length == 1) {
                        color = colorStr[0] + "";
                    } else if (colorStr.length == 2) {
                        color = colorStr[0] + "," + colorStr[1];
                    }
                }

                double bubbleSize = waterDropEffect.bubbleSize;
                double bubbleSpeed = waterDropEffect.bubbleSpeed;

                JSONArray resourceArray = null;
                // A built-in water drop saves its single drawable under the index prefix. A user
                // item re-encodes each of its resource paths.
                if (e.builtIn) {
                    resourceArray =
                            saveResourceBitmaps(editActivity,
                                    new int[]{waterDropEffect.resId}, dataDir,
                                    "" + (index * 100));
                } else {
                    resourceArray =
                            saveParticleBitmaps(e.resourcePaths, dataDir, "" + (index * 100));
                }
                if (resourceArray != null) {
                    effectJson = new JSONObject();
                    effectJson.put("effectClass", "ball")
                            .put("effectInstanceName", e.name)
                            .put("effectClassResourceList", resourceArray)
                            .put("quality", quality)
                            .put("borderPath", bordersrc)
                            .put("dividePoint", dividePoint)
                            .put("divideType", divideType)
                            .put("bgWidth", bgWidth)
                            .put("bgHeight", bgHeight)
                            .put("orientation", ratioItem)
                            .put("compareType", compareResouItem)
                            .put("bubbleColor", color)
                            .put("bubbleSize", bubbleSize)
                            .put("bubbleSpeed", bubbleSpeed);
                }


            } else if (e instanceof FingerItem) {
                FingerItem finerEffect = (FingerItem) e;
                int fingerStyle = finerEffect.fingerStyle;
                JSONArray resourceArray = null;
                if (e.builtIn) {
                    resourceArray =
                            saveResourceBitmaps(editActivity, finerEffect.resIds,
                                    dataDir, "" + (index * 100));
                } else {
                    resourceArray =
                            saveParticleBitmaps(e.resourcePaths, dataDir, "" + (index * 100));
                }

                if (resourceArray != null) {
                    effectJson = new JSONObject();
                    effectJson.put("effectClass", "finger")
                            .put("effectInstanceName", e.getName())
                            .put("effectClassResourceList", resourceArray)
                            .put("fingerStyle", fingerStyle);
                }
            }

            // Only effects that produced JSON are listed, and only they advance index. That keeps
            // index equal to the entry's position in the "effects" array.
            if (effectJson != null) {
                arrayJson.put(effectJson);
                index++;
            }
        }
        JSONObject cfgJson = new JSONObject();
        cfgJson.put("effects", arrayJson);
        cfgJson.put("bgEffect", bgopt);
        // cfg.txt is written first, so the cleanup below works from the file just saved.
        FileUtils.writeString(configPath, cfgJson.toString());

        // remove files in the directory that the new config no longer uses
        StringBuilder dirBuilder = new StringBuilder().append(dataDir);
        String separator = File.separator;
        String keptCfgPath = ProtoUtil.appendToString(dirBuilder, separator, "cfg.txt");
        String keptBackPath = ProtoUtil.concat(dataDir, separator, "back.jpg");
        String keptBackHdPath = ProtoUtil.concat(dataDir, separator, "back_hd.jpg");
        // The keep list always holds cfg.txt, back.jpg and back_hd.jpg, whether or not they exist,
        // plus every resource named in the new config.
        File cur = new File(dataDir);
        if (cur.exists()) {
            ArrayList<String> pickFiles = new ArrayList<>();
            pickFiles.add(keptCfgPath);
            pickFiles.add(keptBackPath);
            pickFiles.add(keptBackHdPath);
            String cfgPath = ProtoUtil.concat(dataDir, separator, "cfg.txt");
            ArrayList<String> inUseFiles = new ArrayList<>();
            try {
                // If the saved text cannot be parsed, inUseFiles stays empty. In that case only
                // the three fixed names survive the deletion below.
                JSONArray cfgArray = new JSONObject(FileUtils.readText(cfgPath)).getJSONArray("effects");
                for (int i = 0; i < cfgArray.length(); i++) {
                    JSONObject effectJson = cfgArray.getJSONObject(i);
                    if (effectJson.has("effectClassResourceList")) {
                        JSONArray resArray = effectJson.getJSONArray("effectClassResourceList");
                        for (int j = 0; j < resArray.length(); j++) {
                            // Paths are built as dataDir plus separator plus name and compared as
                            // strings with each file's absolute path. A file is kept only when
                            // dataDir is absolute and spelled the same way.
                            inUseFiles.add(dataDir + File.separator + resArray.getString(j));
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            pickFiles.addAll(inUseFiles);
            File[] files = cur.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    boolean deleteFlag = true;
                    for (String pickCur : pickFiles) {
                        if (TextUtils.equals(pickCur, f.getAbsolutePath())) {
                            deleteFlag = false;
                            break;
                        }
                    }
                    // Delete results are ignored, so a file that cannot be removed stays without
                    // any report.
                    if (deleteFlag) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * Searches the combined catalog, so the first item with a matching name wins even where
     * several groups share it, as the "none" entries do. Without a match it returns the first
     * entry of that list.
     */
    public static LiveEffectItem findEffectByName(String effectName) {
        ArrayList effects = getAllEffects();
        for (LiveEffectItem effectItem : (ArrayList<LiveEffectItem>) effects) {
            if (TextUtils.equals(effectItem.getName(), effectName)) {
                return effectItem;
            }
        }

        return (LiveEffectItem) effects.get(0);
    }

    /**
     * Interactive effects: water-drop style items, the clock, footprints and two GifItems. Each
     * WaterDropItem gets a preview icon, label, drawable, name and quality string, and that
     * quality is later written to cfg.txt.
     */
    public static ArrayList getInteractiveEffects() {
        if (interactiveEffects != null) return interactiveEffects;
        interactiveEffects = new ArrayList();
        interactiveEffects.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
        interactiveEffects.add(new WaterDropItem(R.drawable.ic_bird, R.string.live_effect_naughty_bird,
                R.drawable.blooba_bird, "bird", "low"));
        // Built with the no-argument constructor. Only the location is set here, at 0.5, 0.5.
        GifItem meteor = new GifItem();
        meteor.location = new float[]{0.5f, 0.5f};
        interactiveEffects.add(meteor);
        interactiveEffects.add(new WaterDropItem(R.drawable.ic_waterdrop, R.string.live_effect_waterdrop, R.drawable.blooba_bubble,
                "waterdrop", "high"));
        interactiveEffects.add(new WaterDropItem(R.drawable.ic_laugh, R.string.live_effect_laugh, R.drawable.blooba_laugh, "laugh", "low"));
        interactiveEffects.add(new WaterDropItem(R.drawable.ic_pathetic, R.string.live_effect_pathetic, R.drawable.blooba_pathetic,
                "blooba_pathetic", "low"));
        interactiveEffects.add(new WaterDropItem(R.drawable.ic_color, R.string.live_effect_color, R.drawable.blooba_color, "blooba_color",
                "low"));
        interactiveEffects.add(new WaterDropItem(R.drawable.ic_cool, R.string.live_effect_cool, R.drawable.blooba_cool, "blooba_cool", "low"));
        interactiveEffects.add(new BezierClockItem(R.drawable.ic_digital_clock, R.string.live_effect_clock, "clock"));
        int[] footps = new int[]{R.drawable.foot_left, R.drawable.foot_right};
        interactiveEffects.add(new FootPrintItem(R.drawable.ic_foot, R.string.live_effect_foot, "footprint", footps));
        footps = new int[]{R.drawable.foot_cat};
        interactiveEffects.add(new FootPrintItem(R.drawable.ic_foot_cat, R.string.live_effect_foot_cat, "footprint_cat", footps));
        int[] pics = new int[]{R.drawable.water1, R.drawable.water2, R.drawable.water3, R.drawable.water4, R.drawable.water5,
                R.drawable.water6, R.drawable.water7, R.drawable.water8, R.drawable.water9,
                R.drawable.water10, R.drawable.water11, R.drawable.water12};
        // One value per picture, with twelve of each, passed together to the GifItem constructor.
        int[] frames = new int[]{66, 66, 66, 66, 66, 66, 66, 66, 66, 66, 66, 66};
        GifItem motion = new GifItem(pics, frames);
        motion.location = new float[]{0.5f, 0.5f};
        interactiveEffects.add(motion);
        return interactiveEffects;
    }

    /**
     * General particle effects plus the wave item. The trailing int of each ParticleItem is passed
     * to its constructor as given.
     */
    public static ArrayList getParticleEffects() {
        if (particleEffects != null) return particleEffects;
        particleEffects = new ArrayList();
        particleEffects.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
        particleEffects.add(new ParticleItem(R.drawable.ic_firefly, R.string.live_effect_firefly,
                new int[]{R.drawable.particle_firefly1, R.drawable.particle_firefly2}, "firefly", 24));
        particleEffects.add(new WaveItem(R.drawable.ic_wave, R.string.live_effect_wave, "wave"));
        particleEffects.add(new ParticleItem(R.drawable.ic_blow_bubble, R.string.live_effect_blow_bubbles,
                new int[]{R.drawable.particle_bubble, R.drawable.particle_bubble, R.drawable.particle_bubble2,
                        R.drawable.particle_bubble3, R.drawable.particle_bubble4, R.drawable.particle_bubble5},
                "blow_bubbles", 10));
        particleEffects.add(new ParticleItem(R.drawable.ic_music, R.string.live_effect_music,
                new int[]{R.drawable.particle_music, R.drawable.particle_music2, R.drawable.particle_music3,
                        R.drawable.particle_music4, R.drawable.particle_music5}, "music", 15));
        particleEffects.add(new ParticleItem(R.drawable.ic_rock_music, R.string.live_effect_rock_music,
                new int[]{R.drawable.particle_rock_music1, R.drawable.particle_rock_music2, R.drawable.particle_rock_music3,
                        R.drawable.particle_rock_music4, R.drawable.particle_rock_music5, R.drawable.particle_rock_music6,
                        R.drawable.particle_rock_music7, R.drawable.particle_rock_music8, R.drawable.particle_rock_music9,
                        R.drawable.particle_rock_music10, R.drawable.particle_rock_music11}, "rock_music", 15));
        particleEffects.add(new ParticleItem(R.drawable.ic_shining1, R.string.live_effect_shinning1,
                new int[]{R.drawable.partic_shining1_0, R.drawable.partic_shining1_1, R.drawable.partic_shining1_2,
                        R.drawable.partic_shining1_3, R.drawable.partic_shining1_4, R.drawable.partic_shining1_5,
                        R.drawable.partic_shining1_6, R.drawable.partic_shining1_7}, "shining1", 30));
        particleEffects.add(new ParticleItem(R.drawable.ic_shining2, R.string.live_effect_shinning2,
                new int[]{R.drawable.partic_shining2}, "shining2", 12));
        particleEffects.add(new ParticleItem(R.drawable.ic_shining3, R.string.live_effect_shinning3,
                new int[]{R.drawable.partic_shining3}, "shining3", 24));
        particleEffects.add(new ParticleItem(R.drawable.ic_shining4, R.string.live_effect_shinning4,
                new int[]{R.drawable.partic_shining4}, "shining4", 34));
        particleEffects.add(new ParticleItem(R.drawable.ic_shining5, R.string.live_effect_shinning5,
                new int[]{R.drawable.partic_shining5}, "shining5", 24));
        particleEffects.add(new ParticleItem(R.drawable.ic_fireworm, R.string.live_effect_fireworm,
                new int[]{R.drawable.partic_fireworm1, R.drawable.partic_fireworm2}, "fireworm", 10));
        particleEffects.add(new ParticleItem(R.drawable.ic_evening_glow, R.string.live_effect_evening_glow,
                new int[]{R.drawable.partic_evening_glow, R.drawable.partic_dropwater5}, "evening_glow", 40));
        particleEffects.add(new ParticleItem(R.drawable.ic_droping_water, R.string.live_effect_droping_water,
                new int[]{R.drawable.partic_dropwater1, R.drawable.partic_dropwater2, R.drawable.partic_dropwater3,
                        R.drawable.partic_dropwater5}, "droping_water", 200));
        return particleEffects;
    }

    /**
     * Reads the version once and caches it in miuiVersion, so later calls return the stored value.
     * If the read fails with an IOException the value stays -1, and the next call tries again. Any
     * other Throwable is rethrown after the reader is closed.
     */
    public static int getMiuiVersion() {
        if (miuiVersion < 0) {
            String line = null;
            BufferedReader input = null;
            try {
                // Runs the getprop tool as a child process and keeps only the first line it
                // prints.
                Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
                input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                String result = input.readLine();
                input.close();
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e("MiuiUtil", "Exception while closing InputStream", e);
                }
                line = result;
            } catch (IOException ex) {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Log.e("MiuiUtil", "Exception while closing InputStream", e);
                    }
                }
            } catch (Throwable t) {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Log.e("MiuiUtil", "Exception while closing InputStream", e);
                    }
                }
                throw t;
            }

            // A null line means the read failed or printed nothing. It keeps -1, so the next call
            // runs the command again.
            if (line != null) {
                try {
                    // The first character is dropped before parsing, so a value such as "V12"
                    // gives 12. An empty line, or a remainder that is not an integer, is logged
                    // and stored as 0, which also stops further reads.
                    miuiVersion = Integer.parseInt(line.substring(1));
                } catch (Exception e) {
                    Log.w("MiuiUtil", "get miui version code error, version : " + line);
                    Log.w("MiuiUtil", Log.getStackTraceString(e));
                    miuiVersion = 0;
                }
            }
        }
        return miuiVersion;
    }

    /**
     * Maps a linear value on the 0–100 scale to an 8-bit sRGB channel. It divides by 100, applies
     * the sRGB transfer curve and clamps to 0..255. Example: 100 gives 1.0 and 255. 20 gives 0.2,
     * then 0.2^(1/2.4) × 1.055 − 0.055 = 0.4845, × 255 = 123.6, rounded to 124.
     */
    public static int toSrgbByte(double linearLuminance) {
        double xr = linearLuminance / 100.0;
        double srgb = xr <= 0.0031308
                ? 12.92 * xr
                : 1.055 * Math.pow(xr, 1.0 / 2.4) - 0.055;
        int bits = (int) Math.round(srgb * 255.0);
        return bits < 0 ? 0 : (bits > 255 ? 255 : bits);
    }

    /**
     * True as soon as any item is one of the listed particle-like classes. An empty list gives
     * false. loadEffectsFromConfig stores the result on the background item it adds.
     */
    public static boolean hasParticleLikeEffect(ArrayList items) {
        for (LiveEffectItem item : (ArrayList<LiveEffectItem>) items) {
            if (item instanceof ParticleItem) {
                return true;
            }
            if (item instanceof PictureParticleItem) {
                return true;
            }
            if (item instanceof WaveItem) {
                return true;
            }
            if (item instanceof ParallaxItem) {
                return true;
            }
            if (item instanceof GifItem || item instanceof PicMotionItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Second half of the pair with resolveResult. obj must be the value resolveResult returned for
     * this context.
     */
    public static final void handleResult(CoroutineContext context, Object obj) {
        ThreadContextKt.restoreThreadContext(context, obj);
    }

    /**
     * A null array accepts every item, and null or empty hint entries are skipped. Every remaining
     * hint must appear in the item's hints for a match.
     */
    public static boolean matchesHints(SliceItem item, String... hints) {
        if (hints == null) {
            return true;
        }
        for (String hint : hints) {
            if (!TextUtils.isEmpty(hint) && !FileUtils2.contains(hint, item.mHints)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null format accepts any item. Otherwise the item's format must equal it exactly.
     */
    public static boolean matchesType(SliceItem item, String format) {
        return format == null || format.equals(item.mFormat);
    }

    /**
     * Passes when x is not null. A null value goes to Assertions.throwCheckFailed.
     */
    public static void ensureNotNull(Object x) {
        if (x != null) {
            return;
        }
        Assertions.throwCheckFailed();
    }

    /**
     * Same mark and reset scheme as getImageHeaderType, but it asks each parser for the
     * orientation. -1 means unknown, both as a parser's answer and as the result for a null
     * stream.
     */
    public static int getOrientation(List parsers, InputStream is,
            final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        is.mark(5242880);
        int n = parsers.size();
        for (int i = 0; i < n; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }

        return -1;
    }

    /**
     * Decodes each source image and re-saves it into dataDir as fileNamePrefix + position +
     * ".png". It returns the list of new names in order, which callers store as
     * effectClassResourceList. Null or empty input returns null.
     */
    public static JSONArray saveParticleBitmaps(String[] particleRes, final String dataDir,
            String fileNamePrefix) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        // The two literals differ, so the format stays PNG, matching the ".png" names.
        if (TextUtils.equals(".jpg", ".png")) {
            format = Bitmap.CompressFormat.JPEG;
        }
        JSONArray particleArray = null;
        if (particleRes != null && particleRes.length > 0) {
            particleArray = new JSONArray();
            for (int i = 0; i < particleRes.length; i++) {
                String f = particleRes[i];
                // decodeFile gives null for a missing or unreadable file. The name is still
                // listed, and saveBitmap receives null.
                Bitmap bm = BitmapFactory.decodeFile(f);
                String fileName = fileNamePrefix + i + ".png";
                particleArray.put(fileName);
                String destFile = ProtoUtil.builderOf(dataDir).append(File.separator).append(fileName).toString();
                BitmapUtils.saveBitmap(bm, destFile, format);
            }
        }
        return particleArray;
    }

    /**
     * Like saveParticleBitmaps, but it decodes app drawables by resource id through the activity's
     * resources. Names follow the same prefix-plus-position pattern.
     */
    public static JSONArray saveResourceBitmaps(EditActivity editActivity, int[] resIds, String dataDir,
            String fileNamePrefix) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        if (TextUtils.equals(".jpg", ".png")) {
            format = Bitmap.CompressFormat.JPEG;
        }
        JSONArray resourceArray = null;
        if (resIds != null && resIds.length > 0) {
            resourceArray = new JSONArray();
            for (int i = 0; i < resIds.length; i++) {
                Bitmap bm = BitmapFactory.decodeResource(editActivity.getResources(), resIds[i]);
                String fileName = fileNamePrefix + i + ".png";
                resourceArray.put(fileName);
                String destFile = ProtoUtil.builderOf(dataDir).append(File.separator).append(fileName).toString();
                BitmapUtils.saveBitmap(bm, destFile, format);
            }
        }
        return resourceArray;
    }

    /**
     * Breadth-first walk that starts with startItem itself. It collects every item that matches
     * the format, has all wanted hints and none of the excluded ones. Items of format "slice" or
     * "action" also queue their children, so nested slices are searched. Matches come out in
     * breadth-first order.
     */
    public static ArrayList collectSliceItems(SliceItem startItem, String itemType,
            String[] hints, String[] nonHints) {
        ArrayList<SliceItem> matches = new ArrayList<SliceItem>();
        ArrayDeque<SliceItem> searchQueue = new ArrayDeque<SliceItem>();
        searchQueue.add(startItem);
        while (!searchQueue.isEmpty()) {
            SliceItem current = searchQueue.poll();
            if (matchesType(current, itemType) && matchesHints(current, hints)
                    && !hasExcludedHint(current, nonHints)) {
                matches.add(current);
            }
            if ("slice".equals(current.mFormat)
                    || "action".equals(current.mFormat)) {
                Collections.addAll(searchQueue, current.getSlice().mItems);
            }
        }
        return matches;
    }

    /**
     * Polls items breadth-first and returns the first one the filter accepts, expanding "slice"
     * and "action" items as it goes. The caller's queue is consumed. Returns null when it runs
     * empty.
     */
    public static SliceItem searchSliceQueue(ArrayDeque searchQueue, SliceItemFilter filter) {
        while (!searchQueue.isEmpty()) {
            SliceItem current = (SliceItem) searchQueue.poll();
            if (filter.matches(current)) {
                return current;
            }
            if ("slice".equals(current.mFormat)
                    || "action".equals(current.mFormat)) {
                Collections.addAll(searchQueue, current.getSlice().mItems);
            }
        }
        return null;
    }

    public static void ensureConditionMet(boolean x) {
        if (x) {
            return;
        }
        Assertions.throwCheckFailed();
    }

    /**
     * The end-of-central-directory fields are little-endian. Reading them through a big-endian
     * buffer would give wrong numbers, so the order is checked first.
     */
    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() == ByteOrder.LITTLE_ENDIAN) {
            return;
        }
        throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
    }

    /**
     * Reads the tail of the file and looks for a zip end-of-central-directory record whose comment
     * length agrees with its position. It returns the record as a little-endian buffer slice
     * starting at the record, paired with the record's absolute file offset. Returns null when the
     * file is shorter than 22 bytes or no record is found.
     */
    public static Pair findEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) throws IOException {
        long length = file.length();
        if (length >= 22L) {
            // The tail holds the 22-byte fixed record plus room for at most maxCommentSize comment
            // bytes, limited by the file length. For a 1000-byte file and a limit of 100, it reads
            // 122 bytes starting at offset 878.
            ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, -22L + length) + 22);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            long bufferOffset = length - buffer.capacity();
            file.seek(bufferOffset);
            file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
            checkLittleEndian(buffer);
            int capacity = buffer.capacity();
            int recordOffset = -1;
            // scan backwards for the end-of-central-directory signature whose comment length matches
            if (capacity >= 22) {
                capacity -= 22;
                int maxComment = Math.min(capacity, 65535);
                for (int commentLength = 0; commentLength < maxComment; commentLength++) {
                    int offset = capacity - commentLength;
                    // A record with a k-byte comment starts 22 + k bytes before the end, so each
                    // candidate offset is paired with the comment length it implies. The (char)
                    // cast reads the 2-byte length at +20 as unsigned, so values above 32767 still
                    // compare correctly.
                    if (buffer.getInt(offset) == 101010256 && (char) buffer.getShort(offset + 20) == commentLength) {
                        recordOffset = offset;
                        break;
                    }
                }
            }
            if (recordOffset != -1) {
                ((Buffer) buffer).position(recordOffset);
                ByteBuffer record = buffer.slice();
                record.order(ByteOrder.LITTLE_ENDIAN);
                // Continuing the example, a record with no comment sits at buffer offset 100, so
                // the returned offset is 878 + 100 = 978.
                return Pair.create(record, bufferOffset + recordOffset);
            }
        }
        return null;
    }

    /**
     * Every key is required, and a missing one throws JSONException. breathHeight is read as a
     * double and narrowed to float, matching the float field that saveEffectsConfig writes.
     */
    public static BreathLightItem createBreathLightEffect(JSONObject json, String effectName) throws JSONException {
        JSONArray colorsArray = json.getJSONArray("colors");
        int[] colors = new int[colorsArray.length()];
        for (int i = 0; i < colorsArray.length(); i++) {
            colors[i] = colorsArray.getInt(i);
        }
        int cycleTime = json.getInt("cycleTime");
        int breathWidth = json.getInt("breathWidth");
        float breathHeight = (float) json.getDouble("breathHeight");
        BreathLightItem breathEffect = new BreathLightItem(effectName);
        breathEffect.colors = colors;
        breathEffect.cycleTime = cycleTime;
        breathEffect.breathWidth = breathWidth;
        breathEffect.breathHeight = breathHeight;

        return breathEffect;
    }

    /**
     * Checks for <data dir>/<name>/back_hd.jpg. Resolving the data directory creates .data if it
     * is missing.
     */
    public static boolean hasHdWallpaper(PreviewActivity context, String name) {
        String dir = getEffectDirectory(context, name);
        String hdPath = ProtoUtil.appendToString(ProtoUtil.builderOf(dir), File.separator, "back_hd.jpg");
        File hdFile = new File(hdPath);
        return hdFile.exists();
    }

    /**
     * Rebuilds the effect list from dataDir/cfg.txt into dest, with each effectClass dispatched to
     * its create method. Unknown classes are skipped. The background image path prefers
     * back_hd.jpg and falls back to back.jpg. Wave items use that image themselves; when no wave
     * is present, a BackgroundItem carrying it is put first.
     */
    public static void loadEffectsFromConfig(String dataDir, ArrayList dest) {
        String cfgPath = ProtoUtil.appendToString(ProtoUtil.builderOf(dataDir), File.separator, "cfg.txt");
        String backPath = ProtoUtil.concat(dataDir, File.separator, "back_hd.jpg");
        if (!new File(backPath).exists()) {
            backPath = ProtoUtil.concat(dataDir, File.separator, "back.jpg");
        }
        try {
            JSONObject cfgJson = new JSONObject(FileUtils.readText(cfgPath));
            JSONArray effectsArray = cfgJson.getJSONArray("effects");
            int bgEffect = cfgJson.optInt("bgEffect", 0);
            boolean hasWave = false;
            for (int i = 0; i < effectsArray.length(); i++) {
                JSONObject effectJson = effectsArray.getJSONObject(i);
                String effectClass = effectJson.getString("effectClass");
                String effectName = effectJson.getString("effectInstanceName");
                LiveEffectItem effectItem = null;
                switch (effectClass) {
                    case "wave":
                        effectItem = new WaveItem(effectName, backPath);
                        hasWave = true;
                        break;
                    case "particle":
                        effectItem = createParticleEffect(dataDir, effectName, effectJson);
                        break;
                    case "gif":
                        effectItem = createGifEffect(dataDir, effectName, effectJson);
                        break;
                    case "clock":
                        effectItem = new BezierClockItem(-1, -1, effectName);
                        break;
                    case "rgbLight":
                        effectItem = createRgbLightEffect(effectJson, effectName);
                        break;
                    case "breathLight":
                        effectItem = createBreathLightEffect(effectJson, effectName);
                        break;
                    case "ball":
                        effectItem = createWaterDropEffect(dataDir, effectName, effectJson);
                        break;
                    case "foot":
                        effectItem = createFootPrintEffect(dataDir, effectName, effectJson);
                        break;
                    case "newtonCradle":
                        effectItem = createNewtonCradleEffect(dataDir, effectName, effectJson);
                        break;
                    case "picture":
                        effectItem = createPictureEffect(dataDir, effectName, effectJson);
                        break;
                    case "finger":
                        effectItem = createFingerEffect(dataDir, effectName, effectJson);
                        break;
                    default:
                        break;
                }
                if (effectItem != null) {
                    dest.add(effectItem);
                }
            }
            // Computed before the background is inserted, so the background itself is not counted.
            // Items already in dest before this call count too.
            boolean v = hasParticleLikeEffect(dest);
            if (!hasWave) {
                BackgroundItem backgroundEffect = new BackgroundItem();
                backgroundEffect.backPath = backPath;
                backgroundEffect.hasParticleEffect = v;
                backgroundEffect.bgEffect = bgEffect;
                // Inserted at index 0 so the background sits before all effects loaded from the
                // file.
                dest.add(0, backgroundEffect);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Type 1 or 4 loads parallax images and type 2 loads the .mp4 files, both from the wallpaper
     * folder itself. Type 3 loads a picture-motion item, type 5 yields an empty list, and any
     * other type reads cfg.txt effects. Type 7 combines parts listed in cfg.txt's combineTypes,
     * each read from its own subfolder. combineTypes is read for every type but used only for 7.
     */
    public static ArrayList loadWallpaperEffects(Context context, int mode, String name) {
        String dataDir = getEffectDirectory(context, name);
        ArrayList effects = new ArrayList<>();
        String cfgPath = ProtoUtil.appendToString(ProtoUtil.builderOf(dataDir), File.separator, "cfg.txt");
        JSONArray combineTypes;
        if (new File(cfgPath).exists()) {
            try {
                combineTypes = new JSONObject(FileUtils.readText(cfgPath)).getJSONArray("combineTypes");
            } catch (JSONException e) {
                e.printStackTrace();
                combineTypes = null;
            }
        } else {
            combineTypes = null;
        }
        switch (mode) {
            case 1:
            case 4:
                addParallaxEffects(1, name, dataDir, effects);
                return effects;
            case 2:
                addVideoEffects(1, name, dataDir, effects);
                return effects;
            case 3:
                addPicMotionEffects(1, name, dataDir, effects);
                return effects;
            case 5:
                return effects;
            case 7:
                // Without cfg.txt or a combineTypes array, a combined wallpaper yields an empty
                // list.
                if (combineTypes != null) {
                    for (int i = 0; i < combineTypes.length(); i++) {
                        try {
                            int combineType = combineTypes.getInt(i);
                            switch (combineType) {
                                case 1:
                                case 4:
                                    addParallaxEffects(2, name, dataDir, effects);
                                    break;
                                case 2:
                                    addVideoEffects(2, name, dataDir, effects);
                                    break;
                                case 3:
                                    addPicMotionEffects(2, name, dataDir, effects);
                                    break;
                                case 5:
                                    break;
                                default:
                                    // Any combine type other than 1 to 5, such as 0 or 6, loads
                                    // the effect config from the "effect" subfolder. A non-integer
                                    // entry is logged and skipped.
                                    loadEffectsFromConfig(dataDir + File.separator + "effect", effects);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return effects;
            default:
                loadEffectsFromConfig(dataDir, effects);
                return effects;
        }
    }

    /**
     * Does nothing for a null closeable. Without a cause, any exception from close propagates
     * unchanged, checked ones included, through sneakyThrow. With a cause, a close failure is
     * attached to it as suppressed and swallowed, so the caller keeps throwing the original cause.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable throwable) {
                    cause.addSuppressed(throwable);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Cuts every frame up to and including the last one from trimClass. For an exception created
     * in throwUninitialized, the trace starts [LiveEffectUtils.throwUninitialized, Caller.method,
     * ...]. The last match is at 0, so the trace then starts at Caller.method. With no match,
     * toTrim goes from -1 to 0 and nothing is cut.
     */
    public static void trimStackTrace(RuntimeException e, String trimClass) {
        StackTraceElement[] trace = e.getStackTrace();
        int toTrim = -1;
        for (int i = 0, n = trace.length; i < n; i++) {
            if (trimClass.equals(trace[i].getClassName())) {
                toTrim = i;
            }
        }
        toTrim++;
        StackTraceElement[] trimmed = Arrays.copyOfRange(trace, toTrim, trace.length);
        e.setStackTrace(trimmed);
    }

    /**
     * The message reads "lateinit property <name> has not been initialized". The trace is trimmed
     * so it starts at the code that touched the property.
     */
    public static void throwUninitialized(String propertyName) {
        String message = ProtoUtil.concat("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(exception, LiveEffectUtils.class.getName());
        throw exception;
    }

    /**
     * Center-crops the bitmap to a 2:3 shape and scales it to 360×540 JPEG at path; null input
     * writes nothing. A 1080×1920 bitmap (ratio 0.5625) uses scale 3 and crops 150 rows top and
     * bottom, giving 0,150,1080,1770. A 1920×1080 bitmap uses scale 2 and crops 600 columns each
     * side, giving 600,0,1320,1080.
     */
    public static void cropToPreviewSize(Bitmap bm, String path) {
        if (bm == null) {
            return;
        }
        float ratio = bm.getWidth() * 1.0F / bm.getHeight();
        Rect srcRect = null;
        if (ratio >= 0.6666667F) {
            float scaleRatio = bm.getHeight() * 1.0F / 540.0F;
            int w = (int) (bm.getWidth() - 360.0F * scaleRatio) / 2;
            srcRect = new Rect(w, 0, bm.getWidth() - w, bm.getHeight());
        } else {
            float scaleRatio = bm.getWidth() * 1.0F / 360.0F;
            int h = (int) (bm.getHeight() - 540.0F * scaleRatio) / 2;
            srcRect = new Rect(0, h, bm.getWidth(), bm.getHeight() - h);
        }
        Bitmap temp = Bitmap.createBitmap(360, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);
        Rect desRect = new Rect(0, 0, 360, 540);
        canvas.drawBitmap(bm, srcRect, desRect, null);
        // Detaches the canvas from temp before the bitmap is saved.
        canvas.setBitmap(null);
        BitmapUtils.saveBitmap(temp, path, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Weather particle effects. This list comes first in getAllEffects, so its "none" entry is the
     * fallback for name lookups.
     */
    public static ArrayList getRainEffects() {
        if (rinaEffects != null) return rinaEffects;
        rinaEffects = new ArrayList();
        rinaEffects.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
        rinaEffects.add(new ParticleItem(R.drawable.ic_rain, R.string.live_effect_rain, new int[]{R.drawable.particle_rain}, "rain", 20));
        rinaEffects.add(new ParticleItem(R.drawable.ic_shower, R.string.live_effect_shower, new int[]{R.drawable.particle_shower},
                "shower", 30));
        rinaEffects.add(new ParticleItem(R.drawable.ic_snow1, R.string.live_effect_snow, new int[]{R.drawable.particle_snow1, R.drawable.particle_snow3,
                R.drawable.particle_snow4, R.drawable.particle_snow5}, "snow", 30));
        rinaEffects.add(new ParticleItem(R.drawable.ic_snow_flake, R.string.live_effect_snow2, new int[]{R.drawable.particle_snow2_1,
                R.drawable.particle_snow2_2, R.drawable.particle_snow2_3, R.drawable.particle_snow2_4,
                R.drawable.particle_snow2_5, R.drawable.particle_snow2_6}, "snow_flake", 20));
        rinaEffects.add(new ParticleItem(R.drawable.ic_star, R.string.live_effect_star, new int[]{R.drawable.particle_star}, "star", 30));
        return rinaEffects;
    }

    /**
     * Relative luminance from 0 to 1. Each channel is linearized with the sRGB curve, then
     * weighted. White gives 1.0, black 0, and pure red 0.2126. A gray of 128 per channel gives
     * about 0.216.
     */
    public static double getLuminance(int color) {
        double r = Color.red(color) / 255.0;
        r = (r < 0.03928) ? (r / 12.92) : Math.pow((r + 0.055) / 1.055, 2.4);
        double g = Color.green(color) / 255.0;
        g = (g < 0.03928) ? (g / 12.92) : Math.pow((g + 0.055) / 1.055, 2.4);
        double b = Color.blue(color) / 255.0;
        b = (b < 0.03928) ? (b / 12.92) : Math.pow((b + 0.055) / 1.055, 2.4);
        return (0.2126 * r + 0.7152 * g + 0.0722 * b);
    }

    /**
     * Linearizes one 0–255 channel and scales the result to 0–100. 255 gives 100 and 0 gives 0.
     * 124 gives 124/255 = 0.486, ((0.486 + 0.055)/1.055)^2.4 = 0.2016, so about 20.2, roughly
     * undoing toSrgbByte's 20 to 124.
     */
    public static float toLinearLuminance(int channelValue) {
        float value = channelValue / 255.f;
        value = value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4f);
        return value * 100.f;
    }

    /**
     * A null array excludes nothing. Otherwise the first hint that FileUtils2.contains finds among
     * the item's hints makes this true.
     */
    public static boolean hasExcludedHint(SliceItem item, String... hints) {
        if (hints == null) {
            return false;
        }
        for (String hint : hints) {
            if (FileUtils2.contains(hint, item.mHints)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Concatenates the groups in a fixed order: rain, flower, leaf, particle, rgb, picture,
     * interactive and newton. The breath-light group is left out. Each group keeps its own "none"
     * entry, so "none" appears several times and lookups stop at the first.
     */
    public static ArrayList getAllEffects() {
        if (allEffects != null) return allEffects;
        allEffects = new ArrayList();
        allEffects.addAll(getRainEffects());
        allEffects.addAll(getFlowerEffects());
        allEffects.addAll(getLeafEffects());
        allEffects.addAll(getParticleEffects());
        allEffects.addAll(getRgbEffects());
        allEffects.addAll(getPictureEffects());
        allEffects.addAll(getInteractiveEffects());
        allEffects.addAll(getNewtonEffects());
        return allEffects;
    }

    /**
     * Same location rule as getDataDir, but without the ".data" suffix and without creating
     * anything.
     */
    public static String getExternalFilesPath(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            return externalFilesDir.getAbsolutePath();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        String separator = File.separator;
        AppUtils.appendStrings(sb, separator, "Android", separator, "data");
        return sb.append(separator).append(context.getPackageName()).append(separator)
                .append("files").toString();
    }

    /**
     * Returns <files dir>/.thumb/<name>.jpg, creating .thumb if missing. Only the directory is
     * made; the thumbnail file itself is not checked or written.
     */
    public static String getThumbnailPath(Context context, String name) {
        StringBuilder result = new StringBuilder();
        File externalFilesDir = context.getExternalFilesDir(null);
        String absolutePath;
        if (externalFilesDir != null) {
            absolutePath = externalFilesDir.getAbsolutePath();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            String separator = File.separator;
            AppUtils.appendStrings(sb, separator, "Android", separator, "data");
            absolutePath = sb.append(separator).append(context.getPackageName()).append(separator).append("files")
                    .toString();
        }
        StringBuilder dirBuilder = ProtoUtil.builderOf(absolutePath);
        String separator = File.separator;
        String thumbDir = ProtoUtil.appendToString(dirBuilder, separator, ".thumb");
        File file = new File(thumbDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return result.append(thumbDir).append(separator).append(name).append(".jpg").toString();
    }

    /**
     * Mode 1 reads images directly from path, and any other mode reads from path/parallax. One
     * ParallaxItem with a slot per directory entry is added. Entries that are not plain files
     * leave their slot null, and an empty directory still adds an item with zero paths.
     */
    public static void addParallaxEffects(int mode, String effectName, String path, ArrayList items) {
        if (mode != 1) {
            path = ProtoUtil.appendToString(ProtoUtil.builderOf(path),
                    File.separator, "parallax");
        }
        File f = new File(path);
        if (f.exists() && f.isDirectory()) {
            File[] imgFiles = f.listFiles();
            if (imgFiles != null) {
                int n = imgFiles.length;
                String[] imgs = new String[n];
                for (int i = 0; i < n; i++) {
                    if (imgFiles[i].isFile()) {
                        imgs[i] = ProtoUtil.builderOf(path).append(File.separator)
                                .append(imgFiles[i].getName()).toString();
                    }
                }
                LiveEffectItem effect = new ParallaxItem(effectName);
                effect.setResourcePaths(imgs);
                items.add(effect);
            }
        }
    }

    /**
     * Adds a PicMotionItem only when both the config and the back image exist. Mode 1 uses cfg.txt
     * and back.jpg in path; mode 2 uses the same names under path/picmotion.
     */
    public static void addPicMotionEffects(int mode, String effectName, String path, ArrayList items) {
        String cfgPath = "", backPath = "";
        switch (mode) {
            case 1:
                cfgPath = ProtoUtil.appendToString(ProtoUtil.builderOf(path), File.separator, "cfg.txt");
                backPath = ProtoUtil.concat(path, File.separator, "back.jpg");
                break;
            case 2:
                cfgPath = ProtoUtil.appendToString(ProtoUtil.builderOf(path),
                        File.separator, "picmotion/cfg.txt");
                backPath = ProtoUtil.concat(path, File.separator, "picmotion/back.jpg");
                break;
            default:
                break;
        }

        File cfgFile = new File(cfgPath);
        File backFile = new File(backPath);
        if (cfgFile.exists() && backFile.exists()) {
            PicMotionItem effect = new PicMotionItem(effectName);
            effect.backPath = backPath;
            effect.cfgPath = cfgPath;
            items.add(effect);
        }

    }

    /**
     * Returns <data dir>/<effectName>. Resolving the data directory creates .data, but the effect
     * folder itself is not created here.
     */
    public static String getEffectDirectory(Context context, String effectName) {
        return ProtoUtil.appendToString(new StringBuilder().append(getDataDir(context)),
                File.separator, effectName);
    }

    /**
     * Converts CIE L* to relative luminance Y on the 0–100 scale. The cube applies above 8 and the
     * linear segment at 8 or below. L* 50 gives (66/116)^3 × 100 = 18.42. L* 8 gives 8 / 903.296…
     * × 100 = 0.886.
     */
    public static double labLightnessToY(double labLightness) {
        return (labLightness > 8.0 ? Math.pow((labLightness + 16.0) / 116.0, 3.0)
                : labLightness / 903.2962962962963) * 100.0;
    }

    public static final Object resolveNonNull(CoroutineContext context) {
        return nonNullValue(context);
    }

    /**
     * Breadth-first search of the slice's items for one hint with no exclusions. It does not test
     * the slice itself as a SliceItem.
     */
    public static SliceItem findSliceItem(Slice slice, final String format, final String hint) {
        return findSliceItemWithHints(slice, format, new String[]{hint}, new String[]{null});
    }

    public static SliceItem findSliceItemWithHints(
            Slice slice, final String itemType, String[] withHints, String[] excludedHints) {
        if (slice == null) {
            return null;
        }
        ArrayDeque<SliceItem> searchQueue = new ArrayDeque<SliceItem>();
        Collections.addAll(searchQueue, slice.mItems);
        // The search starts from the slice's children; findSubItemWithHints instead starts from
        // the item itself.
        return searchSliceQueue(searchQueue, new HintedItemFilter(itemType, withHints, excludedHints, 0));
    }

    /**
     * Like findSliceItem, but the search starts at item, so item itself can be the answer.
     */
    public static SliceItem findSubItem(SliceItem item, final String format, final String hint) {
        return findSubItemWithHints(item, format, new String[]{hint}, new String[]{null});
    }

    public static SliceItem findSubItemWithHints(
            SliceItem item, final String itemType, String[] withHints, String[] excludedHints) {
        if (item == null) {
            return null;
        }
        ArrayDeque<SliceItem> searchQueue = new ArrayDeque<SliceItem>();
        searchQueue.add(item);
        return searchSliceQueue(searchQueue, new HintedItemFilter(itemType, withHints, excludedHints, 20));
    }

    /**
     * Breadth-first search of the slice's items by format and subtype. Returns null for a null
     * slice.
     */
    public static SliceItem findSliceItemWithSubtype(Slice slice, String format, String subtype) {
        if (slice == null) {
            return null;
        }
        ArrayDeque<SliceItem> searchQueue = new ArrayDeque<SliceItem>();
        Collections.addAll(searchQueue, slice.mItems);
        return searchSliceQueue(searchQueue, new SubtypeFilter(format, subtype, 11));
    }

    /**
     * Like findSliceItemWithSubtype, but item itself is tested first.
     */
    public static SliceItem findSubItemWithSubtype(SliceItem item, String format, String subtype) {
        if (item == null) {
            return null;
        }
        ArrayDeque<SliceItem> searchQueue = new ArrayDeque<SliceItem>();
        searchQueue.add(item);
        return searchSliceQueue(searchQueue, new SubtypeFilter(format, subtype, 0));
    }

    /**
     * Produces "name:value". A null value prints as "null" through String.valueOf.
     */
    public static String describe(NamedValue namedValue) {
        return namedValue.name + ":" + String.valueOf(namedValue.value);
    }

    /**
     * Parses the serialized key proto with SingletonHolder.DEFAULT as its registry. An IOException
     * is wrapped as GeneralSecurityException. The record is keyed by the proto's type URL as
     * bytes. When the global registry has a parser for that type URL, the registry parses it;
     * otherwise a LegacyParsedKey wraps the raw record.
     */
    public static ParsedKey parseKeyset(byte[] serialized) throws GeneralSecurityException {
        KeyProto proto;
        try {
            SingletonHolder extensionRegistry = SingletonHolder.getDefault();
            proto = KeyProto.parseFrom(serialized, SingletonHolder.DEFAULT);
        } catch (IOException e) {
            throw new GeneralSecurityException("Failed to parse proto", e);
        }
        SerializationRegistry registry = SerializationRegistry.globalInstance;
        ByteString typeUrl;
        SerializationRecord record = new SerializationRecord(proto, 0, typeUrl = AsciiUtil.toBytes(proto.getTypeUrl()));
        ParserRegistry parsers = (ParserRegistry) registry.registryRef.get();
        // getClass on the registry reference throws NullPointerException when it holds null,
        // before any lookup is tried.
        parsers.getClass();
        ParserIndex parserIndex = new ParserIndex(SerializationRecord.class, typeUrl);
        if (!parsers.keyParsers.containsKey(parserIndex)) {
            return new LegacyParsedKey(record);
        }
        return registry.parseKey(record);
    }

    /**
     * Returns the shared converter, creating it on first use under the class lock. It is enabled
     * only when Collator offers Locale.CHINESE or Locale.CHINA. The result, enabled or not, is
     * cached, so the locale scan and the warning happen once per process.
     */
    public static HanziToPinyin getHanziToPinyin() {
        // reading the table makes sure the class is initialized before locking on it
        char[] table = HanziToPinyin.TABLE;
        HanziToPinyin converter;
        synchronized (HanziToPinyin.class) {
            converter = HanziToPinyin.instance;
            if (converter == null) {
                Locale[] availableLocales = Collator.getAvailableLocales();
                for (int i = 0; i < availableLocales.length; i++) {
                    if (availableLocales[i].equals(Locale.CHINESE) || availableLocales[i].equals(Locale.CHINA)) {
                        return HanziToPinyin.instance = new HanziToPinyin(true);
                    }
                }
                Log.w("HanziToPinyin", "There is no Chinese collator, HanziToPinyin is disabled");
                return HanziToPinyin.instance = new HanziToPinyin(false);
            }
        }
        return converter;
    }

    /** Tells the pooling-container listeners of the view and all views under it that it is released. */
    public static final void releasePoolingContainer(View view) {
        PoolingContainer.callPoolingContainerOnRelease(view);
    }

    /**
     * From API 29 the method is public and is called directly. Below that the same call is
     * attempted; if the runtime lacks it, NoSuchMethodError clears reflectionEnabled, and later
     * calls there return without trying.
     */
    public static void suppressLayoutCompat(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
            return;
        }
        if (reflectionEnabled) {
            try {
                group.suppressLayout(suppress);
                return;
            } catch (NoSuchMethodError e) {
                reflectionEnabled = false;
                return;
            }
        }
    }

    /**
     * Adds or replaces wp in the favourites JSON kept in preferences. Unparsable stored data is
     * replaced by a fresh list inside addWallpaperToJson. A JSONException from an entry without a
     * name is logged, and then nothing is saved.
     */
    public static void saveFavoriteWallpaper(Context c, WallpaperItem wp) {
        try {
            String oldStr =
                    PrefsHelper.getPrefs(c).getString("pref_favorite_wallpaper_data", "");
            String newStr = addWallpaperToJson(oldStr, wp);
            PrefsHelper.saveFavoriteData(c, newStr, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new {"wallpapers": [...]} string with wp's fields. An entry with the same name is
     * replaced in place, at the last such position if several match; otherwise wp is appended.
     * modify_time is set to the current time on each call. Null string fields are dropped by
     * org.json's put, and null tab arrays are written as empty arrays.
     */
    public static String addWallpaperToJson(String json, WallpaperItem wp) throws JSONException {
        JSONArray wallpapers;
        if (TextUtils.isEmpty(json)) {
            wallpapers = new JSONArray();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                wallpapers = jsonObject.getJSONArray("wallpapers");
            } catch (JSONException e) {
                e.printStackTrace();
                wallpapers = new JSONArray();
            }
        }
        String name = wp.name;
        String url = wp.url;
        String preview = wp.preview;
        int version = wp.version;
        long size = wp.size;
        int likes = wp.likes;
        int downloads = wp.downloads;
        int type = wp.type;
        String category = wp.category;
        String category_cn = wp.categoryCn;
        String hdWallpaperUrl = wp.hdWallpaperUrl;
        long hdWallpaperSize = wp.hdWallpaperSize;
        boolean isDiy = wp.isDiy;
        boolean isHdWallPaper = wp.isHdWallpaper;
        String thumbUrl = wp.thumbUrl;
        String[] tabs = wp.tabs;
        JSONArray tabArr = new JSONArray();
        if (tabs != null) {
            for (int i = 0; i < tabs.length; i++) {
                tabArr.put(tabs[i]);
            }
        }

        String[] tabCNs = wp.tabsCn;
        JSONArray tabCNsArr = new JSONArray();
        if (tabCNs != null) {
            for (int i = 0; i < tabCNs.length; i++) {
                tabCNsArr.put(tabCNs[i]);
            }
        }

        JSONObject jo = new JSONObject();
        try {
            jo.put("name", name).put("url", url).put("preview", preview).put("version", version)
                    .put("tab", tabArr).put("tab_cn", tabCNsArr).put("is_diy", isDiy)
                    .put("thumb_url", thumbUrl).put("size", size).put("likes", likes)
                    .put("downloads", downloads).put("type", type).put("category", category)
                    .put("category_cn", category_cn).put("hd_wallpaper_size", hdWallpaperSize)
                    .put("hd_wallpaper_url", hdWallpaperUrl).put("is_hd_wallpaper", isHdWallPaper)
                    .put("modify_time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the last matching index is kept. If several entries share the name, the earlier
        // ones stay unchanged.
        boolean isDuplicate = false;
        int duplicatedIndex = 0;
        for (int i = 0; i < wallpapers.length(); i++) {
            JSONObject w = wallpapers.getJSONObject(i);
            if (TextUtils.equals(w.getString("name"), wp.name)) {
                duplicatedIndex = i;
                isDuplicate = true;
            }

        }
        if (!isDuplicate) {
            wallpapers.put(jo);
        } else {
            wallpapers.put(duplicatedIndex, jo);
        }
        JSONObject obj = new JSONObject();
        obj.put("wallpapers", wallpapers);
        return obj.toString();
    }

    /**
     * Makes wp the live wallpaper the app's wallpaper services run: its name and type are saved,
     * and a running service is told to load its effects.
     */
    public static void apply(Context c, WallpaperItem wp) {
        PrefsHelper.getPrefs(c).edit().putString("pref_live_wallpaper_name", wp.name)
                .putInt("pref_live_wallpaper_type", wp.type).apply();
        android.content.Intent intent = new android.content.Intent("action_changed_live_wallpaper_items");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(c.getPackageName());
        c.sendBroadcast(intent);
    }

    /**
     * Same as saveFavoriteWallpaper, but for the user's own wallpapers list under its own
     * preference key.
     */
    public static void saveMineWallpaper(Context c, WallpaperItem wp) {
        try {
            String oldStr =
                    PrefsHelper.getPrefs(c).getString("pref_mine_wallpaper_data", "");
            String newStr = addWallpaperToJson(oldStr, wp);
            PrefsHelper.saveMineData(c, newStr, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes wp by name from the favourites list. If it was not in the list, the stored string is
     * rewritten with the same entries.
     */
    public static void removeFavoriteWallpaper(Context c, WallpaperItem wp) {
        try {
            String oldStr =
                    PrefsHelper.getPrefs(c).getString("pref_favorite_wallpaper_data", "");
            String newStr = removeWallpaperFromJson(oldStr, wp);
            PrefsHelper.saveFavoriteData(c, newStr, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds WallpaperItems from the "wallpapers" array. Missing fields take org.json's opt
     * defaults: "" for strings, 0 for numbers, false for flags. Empty tab arrays become null, so a
     * null tabs field survives a round trip through addWallpaperToJson. Input that is not an
     * object or lacks the array throws JSONException.
     */
    public static ArrayList parseWallpapers(String json) throws JSONException {
        ArrayList wallpapers = new ArrayList();
        JSONObject jsonObject = new JSONObject(json);
        JSONArray arr = jsonObject.getJSONArray("wallpapers");
        for (int i = 0; i < arr.length(); i++) {
            JSONObject jo = arr.getJSONObject(i);
            String name = jo.optString("name");
            String url = jo.optString("url");
            String preview = jo.optString("preview");
            int version = jo.optInt("version");
            boolean isDiy = jo.optBoolean("is_diy");
            String thumbUrl = jo.optString("thumb_url");
            long size = jo.optLong("size");
            int likes = jo.optInt("likes");
            int downloads = jo.optInt("downloads");
            int type = jo.optInt("type", 0);
            String category = jo.optString("category", "");
            String category_cn = jo.optString("category_cn", "");
            String hdWallpaperUrl = jo.optString("hd_wallpaper_url", "");
            long size_hd = jo.optLong("hd_wallpaper_size", 0L);
            boolean isHdWallPaper = jo.optBoolean("is_hd_wallpaper");
            long modifyTime = jo.optLong("modify_time");
            String[] tab;
            String[] tab_cn;
            JSONArray tabArr = jo.optJSONArray("tab");
            if (tabArr != null && tabArr.length() > 0) {
                tab = new String[tabArr.length()];
                for (int j = 0; j < tabArr.length(); j++) {
                    tab[j] = tabArr.getString(j);
                }
            } else {
                tab = null;
            }
            JSONArray tabArr_cn = jo.optJSONArray("tab_cn");
            if (tabArr_cn != null && tabArr_cn.length() > 0) {
                tab_cn = new String[tabArr_cn.length()];
                for (int j = 0; j < tabArr_cn.length(); j++) {
                    tab_cn[j] = tabArr_cn.getString(j);
                }
            } else {
                tab_cn = null;
            }
            WallpaperItem w = new WallpaperItem(name);
            w.preview = preview;
            w.url = url;
            w.version = version;
            w.tabs = tab;
            w.tabsCn = tab_cn;
            w.isDiy = isDiy;
            w.thumbUrl = thumbUrl;
            w.downloads = downloads;
            w.size = size;
            w.likes = likes;

            w.type = type;
            w.category = category;
            w.categoryCn = category_cn;

            w.hdWallpaperUrl = hdWallpaperUrl;
            w.hdWallpaperSize = size_hd;
            w.isHdWallpaper = isHdWallPaper;
            w.modifyTime = modifyTime;
            wallpapers.add(w);
        }
        return wallpapers;
    }

    /**
     * The "yyy" year field formats as the full year number. The default locale and time zone
     * apply. Two calls within the same second return the same name.
     */
    public static String createDiyWallpaperName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyy_MM_dd_HH_mm_ss");
        return AppUtils.concatStrings("diy_wallpaper_", sdf.format(new Date(System.currentTimeMillis())));
    }

    /**
     * RGB catalog: a marquee RGBLightItem and a BreathLightItem named "neon_light". The marquee's
     * color list begins and ends with the same value. Its three trailing ints go to the
     * RGBLightItem constructor as given.
     */
    public static ArrayList getRgbEffects() {
        if (rgbEffects != null) return rgbEffects;
        rgbEffects = new ArrayList();
        rgbEffects.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));

        int[] colorList = {-196608, -255, -16646399, -16646145, -16711170, -65026, -196608};
        rgbEffects.add(new RGBLightItem(R.drawable.ic_marquee1, R.string.live_effect_marquee, "marquee", colorList, 2500, 0, 10));
        rgbEffects.add(new BreathLightItem(R.drawable.ic_lamp1, R.string.live_effect_neon_light, "neon_light",
                new int[]{-39579, -255, -16646399, -16646145, -10133506, -65026}));
        return rgbEffects;
    }

    /**
     * Font-callback role (a text appearance waiting for its font): told that the font could not be
     * fetched, with the reason. Only the subclasses that wait for a font override it; the others
     * (the merged classes that share this base) never get this call.
     */
    public void setEffectMode(int reason) {
    }

    /** Font-callback role: told the fetched typeface, and whether it came at once. */
    public void setTypefaceStyle(Typeface typeface, boolean immediate) {
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked ones included, is
     * thrown without being declared. The RuntimeException return type lets callers write "throw
     * sneakyThrow(t)" to satisfy the compiler; the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
