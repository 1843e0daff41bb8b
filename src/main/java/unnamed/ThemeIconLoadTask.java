/*
 * Runs the four background steps of a theme preview screen, chosen by kind. Step 0 loads a
 * launcher layout config from the theme folder and publishes it when it lists widgets. Step 1
 * builds the list of preview shortcuts, applies the theme package and then launches step 2. Step 2
 * redraws each cached shortcut icon with the theme's icon pack or theme drawable, and step 3
 * refreshes the screen's list adapter. All steps work on state held by the activity and on the
 * static preview list in ThemePreviewActivity, which step 1 appends to and step 2 reads and
 * updates item by item.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.wallpaper.util.IconColorPackBean;
import com.welrovan.theme.store.ThemePreviewActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

/**
 * A coroutine body in the shape Kotlin suspend lambdas take: invoke receives the scope and
 * continuation, create makes a fresh instance carrying the same activity and kind, and
 * invokeSuspend runs the step. No step suspends, so each runs to its end in a single invokeSuspend
 * call and returns Unit.
 */
public final class ThemeIconLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects the step this task runs: 0 layout config, 1 preview items, 2 icon processing, 3 adapter refresh
    public final int kind;
    /**
     * The preview screen every step reads from and writes to; create passes this same reference to
     * each new instance, so copies made from one task act on the same activity.
     */
    public final ThemePreviewActivity activity;

    /**
     * The kind value picks the step; callers pass 0 to 3, and any other value is handled like 3 by
     * invokeSuspend.
     */
    public ThemeIconLoadTask(ThemePreviewActivity activity, Continuation continuation, int i) {
        // Arity 2 matches the two arguments invoke takes, the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Step 2: walks the shared preview list and sets processedIcon on each item that has a source
     * bitmap. When the theme's icon pack colours are loaded, the icon is composed from pack layers
     * and options; otherwise the theme config supplies a drawable for the item's title and
     * component.
     */
    private final Object processPreviewIcons(Object obj) {
        // Rethrows a failure passed in as the resume value, so a failed start never reaches the
        // icon work.
        ResultKt.throwOnFailure(obj);
        ThemePreviewActivity themePreviewActivity = this.activity;
        // displayMetrics must be set before icons are built; when it is missing,
        // throwUninitialized is given the property name and the throw null makes sure this path
        // does not go on.
        if (themePreviewActivity.displayMetrics == null) {
            LiveEffectUtils.throwUninitialized("dm");
            throw null;
        }
        // One processor serves the whole pass, sized from 48 dp converted for this screen by
        // BitmapUtil.dpToPx.
        IconBitmapProcessor iconBitmapProcessor = new IconBitmapProcessor(themePreviewActivity, BitmapUtil.dpToPx(themePreviewActivity, 48.0f));
        // The static list filled by step 1; it is iterated directly, so step 1 must finish
        // appending first, which it ensures by launching this step only after adding its items.
        ArrayList previews = ThemePreviewActivity.cachedPreviews;
        Iterator it3 = previews.iterator();
        while (it3.hasNext()) {
            ShortcutItem shortcutItem = (ShortcutItem) it3.next();
            Bitmap bitmap = shortcutItem.bitmap;
            // An entry without a source bitmap is skipped and keeps whatever processedIcon it
            // already had.
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                // This flag decides between the icon pack path and the plain theme drawable path,
                // for every item in this pass.
                if (themePreviewActivity.getThemeUtil().iconColorAdapterLoaded) {
                    IconPackConfig iconPackConfig = themePreviewActivity.getThemeUtil().iconPackConfig;
                    ComponentName component = shortcutItem.component;
                    ArrayList extraList = new ArrayList();
                    ArrayList extraList2 = new ArrayList();
                    iconPackConfig.getClass();
                    // Splits the icon into the pack's data: monochrome foreground bitmaps,
                    // foreground and background colour lists and the internalMono flag. The two
                    // new empty lists are passed in as extra arguments.
                    ProcessedForeground process = iconPackConfig.process(themePreviewActivity, bitmapDrawable, component, extraList, extraList2);
                    // The sizes are only logged together with the component, to trace how many
                    // colours the pack produced for each icon.
                    int fgSize = process.fgColors.size();
                    int bgSize = process.bgColors.size();
                    StringBuilder sb = new StringBuilder("testModeGetIcon: cn=");
                    sb.append(component);
                    sb.append(" fgsize=");
                    sb.append(fgSize);
                    sb.append(" bgsize=");
                    sb.append(bgSize);
                    Log.i("IconPackConfig", sb.toString());
                    ArrayList monoBitmaps = process.foregroundBitmaps;
                    ArrayList fgColors = process.fgColors;
                    ArrayList bgColors = process.bgColors;
                    boolean internalMono = process.internalMono;
                    Bitmap processedIcon;
                    // The block locks the shared config because it rewrites stroke, shape and
                    // shadow settings on it before composing; two passes running at once would
                    // otherwise read each other's half-set options.
                    synchronized (iconPackConfig) {
                        // The drawable is turned back into a bitmap for this screen; it is both
                        // the palette source and the base image passed to the composer.
                        Bitmap sourceBitmap = DensityUtils.drawableToBitmap(bitmapDrawable, themePreviewActivity);
                        // The dominant swatch of the source bitmap gives the colour that a type 1
                        // stroke uses.
                        PaletteSwatch paletteSwatch = new PaletteBuilder(sourceBitmap).generate().dominantSwatch;
                        // -1 is used when the palette finds no dominant swatch; read as an ARGB
                        // int it is opaque white.
                        int dominantColor = paletteSwatch != null ? paletteSwatch.rgb : -1;
                        ArrayList backOptions = iconPackConfig.backOptions;
                        IconBackOption iconBackOption = null;
                        // Only the first back option and first decorator option are used; a null
                        // or empty list leaves the option null, which the composer receives as is.
                        if (backOptions != null && backOptions.size() > 0) {
                            iconBackOption = (IconBackOption) CollectionUtils.firstOf(backOptions);
                        }
                        IconMaskOption iconMaskOption = iconPackConfig.maskOption;
                        ArrayList decOptions = iconPackConfig.decOptions;
                        IconDecOption iconDecOption = null;
                        if (decOptions != null && decOptions.size() > 0) {
                            iconDecOption = (IconDecOption) CollectionUtils.firstOf(decOptions);
                        }
                        // nextFloat returns a value in [0, 1), so the decorator is kept only when
                        // the value is at most 0.2, about one icon in five; the preview thus shows
                        // a random mix of decorated and plain icons.
                        if (Random.Default.nextFloat() > 0.2f) {
                            iconDecOption = null;
                        }
                        IconStrokeOption iconStrokeOption = iconPackConfig.strokeOption;
                        // A null stroke option counts as type 0, and type 0 or below leaves the
                        // stroke settings untouched.
                        if ((iconStrokeOption != null ? iconStrokeOption.strokeType : 0) > 0) {
                            // Without mono foreground layers the stroke follows the icon shape:
                            // type 1 paints it in the dominant colour and type 2 turns on auto-fit
                            // colour. With mono layers the shape stroke is switched off. These
                            // writes stay on the shared config, so each icon overwrites the stroke
                            // colour set for the previous one.
                            if (monoBitmaps.isEmpty()) {
                                iconPackConfig.strokeOption.getClass();
                                iconPackConfig.strokeOption.strokeShape = true;
                                if (iconPackConfig.strokeOption.strokeType == 1) {
                                    iconPackConfig.strokeOption.getClass();
                                    iconPackConfig.strokeOption.strokeColor = dominantColor;
                                } else if (iconPackConfig.strokeOption.strokeType == 2) {
                                    iconPackConfig.strokeOption.getClass();
                                    iconPackConfig.strokeOption.autoFitColorOption = true;
                                }
                            } else {
                                iconPackConfig.strokeOption.getClass();
                                iconPackConfig.strokeOption.strokeShape = false;
                            }
                        }
                        IconColorPackBean iconColorPackBean = iconPackConfig.colorPack;
                        // A colour pack, when present, resets the shape list and shadow option on
                        // every pass; the list is cleared first so shapes from earlier icons do
                        // not pile up.
                        if (iconColorPackBean != null) {
                            iconPackConfig.iconShapes.clear();
                            // icon_shape holds shape names separated by ";"; for example two names
                            // give up to two shapes in order, of which only the first is used for
                            // the outline path below.
                            Iterator it4 = StringUtils.split(iconColorPackBean.getIcon_shape(), new String[]{";"}).iterator();
                            while (it4.hasNext()) {
                                IconShape parseShape = AdIdHelper.shapeFromName((String) it4.next());
                                // Names that do not parse, and the NONE shape, are left out.
                                if (parseShape != null && !parseShape.equals(IconShape.NONE)) {
                                    iconPackConfig.iconShapes.add(parseShape);
                                }
                            }
                            // If no name yields a usable shape the default shape is used, so the
                            // list is not empty past this point.
                            if (iconPackConfig.iconShapes.isEmpty()) {
                                iconPackConfig.iconShapes.add(IconShape.DEFAULT);
                            }
                            Log.i("IconPackConfig", "testModeGetIcon: icon_shadow11 = " + iconColorPackBean.getIcon_shadow());
                            iconPackConfig.shadowOption = iconColorPackBean.getIcon_shadow();
                        }
                        // Repeats the default for configs without a colour pack, so the firstOf
                        // call on shapes below always has an element.
                        if (iconPackConfig.iconShapes.isEmpty()) {
                            iconPackConfig.iconShapes.add(IconShape.DEFAULT);
                        }
                        // The composer is given a shadow option in every case; an absent one is
                        // replaced with a new default IconShadowOption.
                        if (iconPackConfig.shadowOption == null) {
                            iconPackConfig.shadowOption = new IconShadowOption();
                        }
                        Log.i("IconPackConfig", "testModeGetIcon: colors.size=" + fgColors.size() + " monoBitmap.Size = " + monoBitmaps.size() + " " + component);
                        // Only the first background colour is passed on, so the processed result
                        // must hold at least one; an empty list throws IndexOutOfBoundsException
                        // here.
                        ColorCustomOption.ColorCustomInfo colorCustomInfo = (ColorCustomOption.ColorCustomInfo) bgColors.get(0);
                        ArrayList shapes = iconPackConfig.iconShapes;
                        // The outline path comes from the first shape only.
                        Path path = ((IconShape) CollectionUtils.firstOf(shapes)).path.getPath();
                        path.getClass();
                        IconStrokeOption iconStrokeOption2 = iconPackConfig.strokeOption;
                        IconShadowOption iconShadowOption = iconPackConfig.shadowOption;
                        iconShadowOption.getClass();
                        ArrayList monoDrawables = iconPackConfig.monoDrawables;
                        monoDrawables.getClass();
                        Object pickedDrawable = null;
                        // When the pack has mono drawables one is picked at random for each icon;
                        // an empty list passes null.
                        if (!monoDrawables.isEmpty()) {
                            pickedDrawable = monoDrawables.get(Random.Default.nextInt(monoDrawables.size()));
                        }
                        // Builds the final bitmap from the source image, the pack layers and
                        // options gathered above and the pack's default drawable; it runs inside
                        // the lock because those options are the shared objects just modified.
                        processedIcon = IconComposer.compose(themePreviewActivity, sourceBitmap, monoBitmaps, internalMono, iconBitmapProcessor, fgColors, colorCustomInfo, path, iconBackOption, iconMaskOption, iconDecOption, iconStrokeOption2, iconShadowOption, (Drawable) pickedDrawable, iconPackConfig.defaultDrawable);
                    }
                    // The source bitmap stays on the item and only processedIcon is replaced, so a
                    // later pass starts again from the original image.
                    shortcutItem.processedIcon = processedIcon;
                } else {
                    // Without pack colours the theme config maps the title and component to a
                    // drawable, which is turned into a bitmap for this screen.
                    shortcutItem.processedIcon = DensityUtils.drawableToBitmap(themePreviewActivity.getThemeUtil().getThemeConfigDrawable(themePreviewActivity, bitmapDrawable, shortcutItem.title, shortcutItem.component), themePreviewActivity);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Each kind takes the same route: create builds a fresh instance for the given continuation,
     * and invokeSuspend runs its step at once with Unit as the resume value; Unit is returned
     * whatever the step produced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit kotlinUnit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: {
                ((ThemeIconLoadTask) create(coroutineScope, continuation)).invokeSuspend(kotlinUnit);
                return kotlinUnit;
            }
            case 1: {
                ((ThemeIconLoadTask) create(coroutineScope, continuation)).invokeSuspend(kotlinUnit);
                return kotlinUnit;
            }
            case 2: {
                ((ThemeIconLoadTask) create(coroutineScope, continuation)).invokeSuspend(kotlinUnit);
                return kotlinUnit;
            }
            default: {
                ((ThemeIconLoadTask) create(coroutineScope, continuation)).invokeSuspend(kotlinUnit);
                return kotlinUnit;
            }
        }
    }

    /**
     * Copies the task for a new continuation, keeping the activity and the step; the scope
     * argument is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        ThemePreviewActivity themePreviewActivity = this.activity;
        switch (i) {
            case 0:
                return new ThemeIconLoadTask(themePreviewActivity, continuation, 0);
            case 1:
                return new ThemeIconLoadTask(themePreviewActivity, continuation, 1);
            case 2:
                return new ThemeIconLoadTask(themePreviewActivity, continuation, 2);
            // Any kind other than 0, 1 or 2 becomes 3, which invokeSuspend handles in its default
            // branch.
            default:
                return new ThemeIconLoadTask(themePreviewActivity, continuation, 3);
        }
    }

    /**
     * Dispatches to the step chosen by kind. Each branch first rethrows a failed resume value,
     * then does its work without suspending and returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                ThemePreviewActivity themePreviewActivity = this.activity;
                // The layout config is looked up under the theme play directory, in the folder
                // named after the previewed theme.
                String str = FileUtils2.themePlayDir;
                String str2 = themePreviewActivity.getBean().name;
                // Dereferences the name so that a null theme name fails here with a
                // NullPointerException rather than inside the parser.
                str2.getClass();
                CallbackAdapter3 callbackAdapter3 = SharedPoolHolder.defaultPool;
                callbackAdapter3.setTag("IconPackComposeUtils");
                CallbackAdapter3.logDebug();
                // The parsed config is published only when it lists widgets; with none, the step
                // only logs.
                LauncherResetConfig loadFromDirectory = LauncherLayoutParser.loadFromDirectory(str, str2);
                if (!loadFromDirectory.getWidgets().isEmpty()) {
                    callbackAdapter3.setTag("IconPackComposeUtils");
                    loadFromDirectory.getWidgets().size();
                    CallbackAdapter3.logDebug();
                    // The receiving holder is a lazily created singleton: the first check skips
                    // the lock once it exists, and the second check under the lock stops two
                    // threads from each creating one; the config is then posted to its payload
                    // channel.
                    Lock lock = CallbackAdapter3.onPressed;
                    CallbackAdapter3 callbackAdapter32 = CallbackAdapter3.instance;
                    if (callbackAdapter32 == null) {
                        synchronized (lock) {
                            callbackAdapter32 = CallbackAdapter3.instance;
                            if (callbackAdapter32 == null) {
                                callbackAdapter32 = new CallbackAdapter3(1);
                                CallbackAdapter3.instance = callbackAdapter32;
                            }
                        }
                    }
                    ((ConfigChannel) callbackAdapter32.payload).postValue(loadFromDirectory);
                } else {
                    callbackAdapter3.setTag("IconPackComposeUtils");
                    CallbackAdapter3.logDebug();
                }
                return Unit.INSTANCE;
            }
            // Step 1: gathers a bounded number of shortcuts for the preview, appends them to the
            // shared static list, applies the theme package and then starts step 2 to theme the
            // icons.
            case 1: {
                ResultKt.throwOnFailure(obj);
                ArrayList cachedPreviews = ThemePreviewActivity.cachedPreviews;
                ThemePreviewActivity themePreviewActivity = this.activity;
                // Budget for package shortcuts, checked against all items collected in this step.
                // With an empty cached list it is 12; up to eight fixed items come first, so at
                // least four package items can follow. With 12 or more cached items it is zero or
                // less and no package items are added.
                int maxCount = 12 - cachedPreviews.size();
                boolean found = BitmapUtil.iconsAvailable;
                ArrayList packageNames = new ArrayList();
                AssetManager assets = themePreviewActivity.getAssets();
                // Reads ranked package names from the rank_100 asset; any failure below leaves the
                // list empty or partial, and the fixed fallback list is used only when it stays
                // empty.
                if (assets != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    InputStream inputStream = null;
                    try {
                        // A missing asset only prints the stack trace and leaves the stream null,
                        // which skips the parsing.
                        inputStream = assets.open("rank_100");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (inputStream != null) {
                        try {
                            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                            // The asset is a zip archive; the lines of each file entry are read as
                            // GBK text and joined without line breaks, so several entries end up
                            // concatenated into one JSON text.
                            for (ZipEntry nextEntry = zipInputStream.getNextEntry(); nextEntry != null; nextEntry = zipInputStream.getNextEntry()) {
                                if (!nextEntry.isDirectory()) {
                                    // The reader draws from the zip stream, which yields only the
                                    // current entry's bytes until getNextEntry moves on.
                                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(zipInputStream, "GBK"));
                                    while (true) {
                                        String readLine = bufferedReader.readLine();
                                        if (readLine == null) {
                                            break;
                                        }
                                        stringBuffer.append(readLine);
                                    }
                                }
                            }
                            String json = stringBuffer.toString();
                            // The lookup key is the upper-cased country code; the top-level object
                            // is expected to hold one object per such code.
                            String country = CountryUtils.getCountry().toUpperCase();
                            if (!TextUtils.isEmpty(json)) {
                                // The package names are the keys of the country's object. A
                                // country missing from the JSON makes optJSONObject return null,
                                // and the resulting exception is swallowed below, leaving the list
                                // empty.
                                Iterator keys = new JSONObject(json).optJSONObject(country).keys();
                                while (keys.hasNext()) {
                                    packageNames.add(keys.next());
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Empty means no asset, no entry for this country or a parse failure; the fallback
                // is a fixed list of twelve package names in a set order.
                if (packageNames.size() == 0) {
                    packageNames.add("com.facebook.katana");
                    packageNames.add("com.twitter.android");
                    packageNames.add("com.whatsapp");
                    packageNames.add("com.tencent.mm");
                    packageNames.add("com.tencent.mobileqq");
                    packageNames.add("jp.naver.line.android");
                    packageNames.add("com.skype.rover");
                    packageNames.add("com.kakao.talk");
                    packageNames.add("com.instagram.android");
                    packageNames.add("com.android.vending");
                    packageNames.add("com.google.android.gm");
                    packageNames.add("com.evernote");
                }
                ArrayList shortcutItems = new ArrayList();
                // The next four blocks each look for one default app, dialer, camera, messaging
                // and browser, by trying a fixed list of components in order and stopping at the
                // first the package manager knows.
                PackageManager packageManager = themePreviewActivity.getPackageManager();
                ComponentName componentName = new ComponentName("com.android.contacts", "com.android.contacts.activities.TwelveKeyDialer");
                ComponentName componentName2 = new ComponentName("com.android.contacts", "com.android.dialer.DialtactsActivity");
                ComponentName componentName3 = new ComponentName("com.android.contacts", "com.android.contacts.activities.DialtactsActivity");
                ComponentName componentName4 = new ComponentName("com.android.contacts", "com.android.contacts.DialtactsActivity");
                ComponentName componentName5 = new ComponentName("com.yulong.android.contacts.dial", "com.yulong.android.contacts.dial.DialActivity");
                // Candidate dialer components, tried in array order; the loop bound 5 equals the
                // array length.
                ComponentName[] componentNameArr = {componentName, componentName2, componentName3, componentName4, componentName5};
                found = false;
                ActivityInfo activityInfo = null;
                // getActivityInfo throws NameNotFoundException for an unknown component; the retry
                // maps the package through currentToCanonicalPackageNames, which covers packages
                // known under a renamed name, and keeps the class name. A second miss moves on to
                // the next candidate.
                for (int i2 = 0; i2 < 5; i2++) {
                    try {
                        activityInfo = packageManager.getActivityInfo(componentNameArr[i2], 0);
                        found = true;
                        break;
                    } catch (PackageManager.NameNotFoundException e2) {
                        try {
                            String str = packageManager.currentToCanonicalPackageNames(new String[]{componentNameArr[i2].getPackageName()})[0];
                            activityInfo = packageManager.getActivityInfo(new ComponentName(str, componentNameArr[i2].getClassName()), 0);
                            found = true;
                            break;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                }
                // Without a matching dialer the item falls back to an intent for the call button
                // action.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.CALL_BUTTON");
                if (found && activityInfo != null) {
                    intent = BitmapUtil.componentIntent(activityInfo.packageName, activityInfo.name);
                }
                // createItem can return null, and only non-null items are added, so fewer than
                // four resolved apps may end up in the list.
                ShortcutItem createItem = BitmapUtil.createItem(themePreviewActivity, intent, packageManager);
                if (createItem != null) {
                    shortcutItems.add(createItem);
                }
                ComponentName componentName6 = new ComponentName("com.android.camera", "com.android.camera.Camera");
                ComponentName componentName7 = new ComponentName("com.android.camera", "com.android.camera.CameraEntry");
                ComponentName componentName8 = new ComponentName("com.android.gallery3d", "com.android.camera.Camera");
                ComponentName componentName9 = new ComponentName("com.android.gallery3d", "com.android.camera.CameraLauncher");
                ComponentName componentName10 = new ComponentName("com.google.android.camera", "com.android.camera.Camera");
                ComponentName componentName11 = new ComponentName("com.google.android.camera", "com.android.camera.VideoCamera");
                ComponentName componentName12 = new ComponentName("com.motorola.Camera", "com.motorola.Camera.Camera");
                ComponentName componentName13 = new ComponentName("com.sec.android.app.camera", "com.sec.android.app.camera.Camera");
                ComponentName componentName14 = new ComponentName("com.sonyericsson.android.camera", "com.sonyericsson.android.camera.CameraActivity");
                ComponentName componentName15 = new ComponentName("com.android.camera", "com.android.camera.ArcCamera");
                ComponentName componentName16 = new ComponentName("com.android.lgecamera", "com.android.lgecamera.ArcCamera");
                ComponentName componentName17 = new ComponentName("com.android.lgecamera", "com.android.lgecamera.CameraLoading");
                ComponentName componentName18 = new ComponentName("com.arcsoft.camera", "com.arcsoft.camera.ArcCameraApp");
                ComponentName componentName19 = new ComponentName("com.arcsoft.cameraV4_5", "com.arcsoft.cameraV4_5.ArcCamera");
                ComponentName componentName20 = new ComponentName("com.cm7.camera", "com.cm7.camera.Camera");
                ComponentName componentName21 = new ComponentName("com.lge.camera", "com.lge.camera.CameraApp");
                ComponentName componentName22 = new ComponentName("com.lge.camera", "com.lge.camera.CameraLoading");
                ComponentName componentName23 = new ComponentName("com.lge.camera", "com.lge.camera.CameraMain");
                ComponentName componentName24 = new ComponentName("com.lge.stereo.camcorder", "com.lge.stereo.camcorder.StereoCamera");
                ComponentName componentName25 = new ComponentName("com.sonyericsson.camera", "com.sonyericsson.album.grid.GridActivity");
                ComponentName componentName26 = new ComponentName("com.google.android.gallery3d", "com.android.camera.CameraLauncher");
                ComponentName componentName27 = new ComponentName("com.android.camera", "com.android.camera.CameraLoading3D");
                ComponentName componentName28 = new ComponentName("com.android.camera", "com.android.camera.CameraLoading");
                ComponentName componentName29 = new ComponentName("com.android.camera", "com.android.camera.CameraSplash");
                ComponentName componentName30 = new ComponentName("com.android.cameravideo", "com.android.camera.CameraVideoLauncher");
                ComponentName componentName31 = new ComponentName("com.lge.camera", "com.lge.camera.CamLoading");
                ComponentName componentName32 = new ComponentName("com.miui.camera", "com.miui.camera.Camera");
                ComponentName componentName33 = new ComponentName("com.miui.camera1", "com.miui.camera1.Camera");
                ComponentName componentName34 = new ComponentName("com.oppo.camera", "com.oppo.camera.Camera");
                // Candidate camera components; the loop bound 29 equals the array length.
                ComponentName[] componentNameArr2 = {componentName6, componentName7, componentName8, componentName9, componentName10, componentName11, componentName12, componentName13, componentName14, componentName15, componentName16, componentName17, componentName18, componentName19, componentName20, componentName21, componentName22, componentName23, componentName24, componentName25, componentName26, componentName27, componentName28, componentName29, componentName30, componentName31, componentName32, componentName33, componentName34};
                found = false;
                ActivityInfo activityInfo2 = null;
                for (int i3 = 0; i3 < 29; i3++) {
                    try {
                        activityInfo2 = packageManager.getActivityInfo(componentNameArr2[i3], 0);
                        found = true;
                        break;
                    } catch (PackageManager.NameNotFoundException e3) {
                        try {
                            String str2 = packageManager.currentToCanonicalPackageNames(new String[]{componentNameArr2[i3].getPackageName()})[0];
                            activityInfo2 = packageManager.getActivityInfo(new ComponentName(str2, componentNameArr2[i3].getClassName()), 0);
                            found = true;
                            break;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                }
                // No match gives an intent for the still image camera action instead of a
                // component intent.
                Intent intent2 = !found ? new Intent("android.media.action.STILL_IMAGE_CAMERA") : activityInfo2 != null ? BitmapUtil.componentIntent(activityInfo2.packageName, activityInfo2.name) : null;
                ShortcutItem createItem2 = BitmapUtil.createItem(themePreviewActivity, intent2, packageManager);
                if (createItem2 != null) {
                    shortcutItems.add(createItem2);
                }
                ComponentName componentName35 = new ComponentName("com.android.mms", "com.android.mms.ui.ConversationList");
                ComponentName componentName36 = new ComponentName("com.android.mms", "om.yulong.android.mms.ui.MmsMainListFormActivity");
                ComponentName componentName37 = new ComponentName("com.google.android.apps.messaging", "com.google.android.apps.messaging.ui.ConversationListActivity");
                ComponentName componentName38 = new ComponentName("com.google.android.talk", "com.google.android.talk.SigningInActivity");
                ComponentName componentName39 = new ComponentName("com.android.contacts", "com.android.mms.ui.ConversationList");
                // Candidate messaging components, probed the same way as the dialer list.
                ComponentName[] componentNameArr3 = {componentName35, componentName36, componentName37, componentName38, componentName39};
                found = false;
                activityInfo2 = null;
                for (int i4 = 0; i4 < 5; i4++) {
                    try {
                        activityInfo2 = packageManager.getActivityInfo(componentNameArr3[i4], 0);
                        found = true;
                        break;
                    } catch (PackageManager.NameNotFoundException e4) {
                        try {
                            String str2 = packageManager.currentToCanonicalPackageNames(new String[]{componentNameArr3[i4].getPackageName()})[0];
                            activityInfo2 = packageManager.getActivityInfo(new ComponentName(str2, componentNameArr3[i4].getClassName()), 0);
                            found = true;
                            break;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                }
                // Default messaging intent: a view of the mms-sms content type.
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setType("vnd.android-dir/mms-sms");
                // Only when the messagingFallback flag is set and no listed component matched is
                // the app messaging category resolved, and its package's launch intent used.
                if (BitmapUtil.messagingFallback && !found) {
                    Intent parseUri;
                    try {
                        parseUri = Intent.parseUri("#Intent;action=android.intent.action.MAIN;category=android.intent.category.APP_MESSAGING;end", 0);
                    } catch (URISyntaxException e5) {
                        e5.printStackTrace();
                        parseUri = null;
                    }
                    if (parseUri != null) {
                        // When needsFallback holds for the default handler and the full handler
                        // list, and pickFirstResolved then returns null, the default handler is
                        // discarded and intent3 stays the mms-sms view intent.
                        ResolveInfo resolveActivity = packageManager.resolveActivity(parseUri, PackageManager.MATCH_DEFAULT_ONLY);
                        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(parseUri, PackageManager.MATCH_DEFAULT_ONLY);
                        if (BitmapUtil.needsFallback(resolveActivity, queryIntentActivities)) {
                            ResolveInfo pickFirstResolved = BitmapUtil.pickFirstResolved(packageManager, queryIntentActivities);
                            if (pickFirstResolved == null) {
                                resolveActivity = null;
                            }
                        }
                        // A resolved handler replaces the intent with its package's launch intent,
                        // which is null for a package with no launcher entry; the null check below
                        // covers that.
                        if (resolveActivity != null) {
                            intent3 = packageManager.getLaunchIntentForPackage(resolveActivity.activityInfo.packageName);
                        }
                        // The launch intent is set to start in a new task and reset that task if
                        // needed.
                        if (intent3 != null) {
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        }
                    }
                }
                // A matched component takes priority over the messaging fallback intent built
                // above.
                Intent componentIntent = (!found || activityInfo2 == null) ? intent3 : BitmapUtil.componentIntent(activityInfo2.packageName, activityInfo2.name);
                ShortcutItem createItem3 = BitmapUtil.createItem(themePreviewActivity, componentIntent, packageManager);
                if (createItem3 != null) {
                    shortcutItems.add(createItem3);
                }
                ComponentName componentName40 = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
                ComponentName componentName41 = new ComponentName("com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.SBrowserMainActivity");
                ComponentName componentName42 = new ComponentName("com.google.android.browser", "com.android.browser.BrowserActivity");
                ComponentName componentName43 = new ComponentName("com.android.browser", "com.android.browser.BrowserActivityWithLauncher");
                ComponentName componentName44 = new ComponentName("me.android.browser", "me.android.browser.BrowserActivity");
                ComponentName componentName45 = new ComponentName("com.asus.browser", "com.android.browser.BrowserActivity");
                ComponentName componentName46 = new ComponentName("com.lenovo.browser", "com.lenovo.browser.BrowserActivity");
                ComponentName componentName47 = new ComponentName("cn.miren.browser", "cn.miren.browser.ui.BrowserActivity");
                ComponentName componentName48 = new ComponentName("com.ios.browser", "com.ios.browser.activities.BrowserActivity");
                ComponentName componentName49 = new ComponentName("com.android.browser", "com.opera.android.OupengStartActivity");
                ComponentName componentName50 = new ComponentName("com.htc.sense.browser", "com.htc.sense.browser.BrowserActivity");
                ComponentName componentName51 = new ComponentName("com.lenovo.FileBrowser", "com.lenovo.FileBrowser.FileBrowserActivity");
                ComponentName componentName52 = new ComponentName("com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.SBrowserMainActivity");
                ComponentName componentName53 = new ComponentName("com.google.android.browser", "com.android.browser.BrowserActivity");
                ComponentName componentName54 = new ComponentName("com.google.android.browser", "com.android.browser.BrowserActivity");
                ComponentName componentName55 = new ComponentName("de.example.aospinstaller", "de.example.aospinstaller.AOSPBrowserInstaller");
                ComponentName componentName56 = new ComponentName("com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.SBrowserMainActivity");
                // Candidate browser components; the loop bound 17 equals the array length.
                ComponentName[] componentNameArr4 = {componentName40, componentName41, componentName42, componentName43, componentName44, componentName45, componentName46, componentName47, componentName48, componentName49, componentName50, componentName51, componentName52, componentName53, componentName54, componentName55, componentName56};
                found = false;
                activityInfo2 = null;
                for (int i5 = 0; i5 < 17; i5++) {
                    try {
                        activityInfo2 = packageManager.getActivityInfo(componentNameArr4[i5], 0);
                        found = true;
                        break;
                    } catch (PackageManager.NameNotFoundException e6) {
                        try {
                            String str2 = packageManager.currentToCanonicalPackageNames(new String[]{componentNameArr4[i5].getPackageName()})[0];
                            activityInfo2 = packageManager.getActivityInfo(new ComponentName(str2, componentNameArr4[i5].getClassName()), 0);
                            found = true;
                            break;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                }
                // Fallback browser intent: a view of an http URI in the default and browsable
                // categories.
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.addCategory("android.intent.category.DEFAULT");
                intent4.addCategory("android.intent.category.BROWSABLE");
                intent4.setDataAndType(Uri.parse("http://"), null);
                // A matched browser component replaces the generic view intent.
                if (found && activityInfo2 != null) {
                    intent4 = BitmapUtil.componentIntent(activityInfo2.packageName, activityInfo2.name);
                }
                ShortcutItem createItem4 = BitmapUtil.createItem(themePreviewActivity, intent4, packageManager);
                if (createItem4 != null) {
                    shortcutItems.add(createItem4);
                }
                // Four fixed items follow the resolved ones. Each gets a new 144 by 144 ARGB_8888
                // bitmap, which starts fully transparent, so step 2 has a source bitmap for each
                // of them.
                ShortcutItem shortcutItem = new ShortcutItem();
                shortcutItem.component = new ComponentName("com.android.camera", "com.android.camera.Camera");
                shortcutItem.title = "Camera";
                shortcutItem.bitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
                shortcutItems.add(shortcutItem);
                ShortcutItem shortcutItem2 = new ShortcutItem();
                shortcutItem2.component = new ComponentName("com.android.gallery", "com.android.camera.GalleryPicker");
                shortcutItem2.title = "Gallery";
                shortcutItem2.bitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
                shortcutItems.add(shortcutItem2);
                ShortcutItem shortcutItem3 = new ShortcutItem();
                shortcutItem3.component = new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator");
                shortcutItem3.title = "Calculator";
                shortcutItem3.bitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
                shortcutItems.add(shortcutItem3);
                ShortcutItem shortcutItem4 = new ShortcutItem();
                shortcutItem4.component = new ComponentName("com.android.contacts", "com.android.contacts.activities.PeopleActivity");
                shortcutItem4.title = "Contacts";
                shortcutItem4.bitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
                shortcutItems.add(shortcutItem4);
                // Fixed items come first in the preview order and package items after them.
                ArrayList allItems = new ArrayList();
                allItems.addAll(shortcutItems);
                themePreviewActivity.getPackageManager();
                // Icons are requested at the screen's density so the drawables suit this display.
                int densityDpi = themePreviewActivity.getResources().getDisplayMetrics().densityDpi;
                Iterator it = packageNames.iterator();
                while (it.hasNext()) {
                    String packageName = (String) it.next();
                    try {
                        // Looks up the launcher activities of each ranked package for the current
                        // user; any exception only prints its trace before the next package.
                        LauncherApps helper = (LauncherApps) themePreviewActivity.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                        UserHandle myUserHandle = android.os.Process.myUserHandle();
                        List query = helper.getActivityList(packageName, myUserHandle);
                        if (query != null) {
                            // Once the collected items reach maxCount, the remaining packages are
                            // skipped without lookup of their icons.
                            if (allItems.size() >= maxCount) {
                                continue;
                            }
                            // Only the first activity of each package is taken
                            Iterator it2 = query.iterator();
                            if (it2.hasNext()) {
                                LauncherActivityInfo shortcutInfoItem = (LauncherActivityInfo) it2.next();
                                ShortcutItem shortcutItem5 = new ShortcutItem();
                                shortcutItem5.component = shortcutInfoItem.getComponentName();
                                // Concatenating with an empty string turns the label into a
                                // String, giving "null" when the label is null.
                                shortcutItem5.title = "" + ((Object) shortcutInfoItem.getLabel());
                                // The icon drawable becomes a bitmap for this screen; it is the
                                // source image that step 2 later themes.
                                shortcutItem5.bitmap = DensityUtils.drawableToBitmap(shortcutInfoItem.getIcon(densityDpi), themePreviewActivity);
                                allItems.add(shortcutItem5);
                            }
                        }
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                // Appends rather than replaces, so the static list grows each time this step runs
                // and maxCount shrinks on later runs.
                cachedPreviews.addAll(allItems);
                // The two built-in theme packages, the app package name plus ".ios" or
                // ".androidL", are applied by package name with loading from theme files turned off. All other
                // themes are applied by the name of their folder.
                if (LiveEffectUtils.equalsNullable(themePreviewActivity.getBean().themePackage, themePreviewActivity.getPackageName() + ".ios") || LiveEffectUtils.equalsNullable(themePreviewActivity.getBean().themePackage, themePreviewActivity.getPackageName() + ".androidL")) {
                    themePreviewActivity.getThemeUtil().loadFromThemeFiles = false;
                    themePreviewActivity.getThemeUtil().setThemePackage(themePreviewActivity, themePreviewActivity.getBean().themePackage);
                } else {
                    themePreviewActivity.getThemeUtil().setThemePackage(themePreviewActivity, themePreviewActivity.getBean().name);
                }
                // Posts ThemePreviewTask kind 2 to the main thread before step 2 begins.
                themePreviewActivity.runOnUiThread(new ThemePreviewTask(themePreviewActivity, 2));
                // Step 2 is launched in the activity's coroutine scope only after the list and
                // theme package are set, since it reads both; UiCallbackDispatcher kind 7 runs
                // when it completes, normally or by failure.
                BuildersKt.launch(themePreviewActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeIconLoadTask(themePreviewActivity, null, 2)).invokeOnCompletion((Function1) new UiCallbackDispatcher(7, themePreviewActivity));
                return Unit.INSTANCE;
            }
            case 2:
                // Icon theming lives in its own method, which rethrows a failed resume value first
                // like the other steps.
                return processPreviewIcons(obj);
            // Kind 3 and any other value: refreshes the whole list so every preview item is
            // rebound, including icons changed in step 2.
            default: {
                ResultKt.throwOnFailure(obj);
                RecyclerView.Adapter adapter = this.activity.adapter;
                // The adapter must be set before this step runs; otherwise throwUninitialized is
                // given the property name and the throw null ends the step.
                if (adapter == null) {
                    LiveEffectUtils.throwUninitialized("adapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }
    }
}
