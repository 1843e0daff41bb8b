/*
 * Implements many unrelated callback interfaces, and each instance serves one role, set by the
 * object in target and, where roles share a method, by type. Constructors fill target per role: a
 * pool deque, a timed cache, a serializer, a WallpaperManager, a thread pool, or any
 * caller-supplied object. Each callback casts target to the class its role needs, so calling a
 * method outside the instance's role throws ClassCastException. getInstance keeps one shared
 * instance under a lock. Private reflection helpers reach library members that have no public
 * accessor.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ViewUtils;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.extractor.CeaUtil;

import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.fragment.BaseFragment;
import com.welrovan.extra.lock.ChooseLockPattern;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.tortadex.PictureEffectSettingActivity;
import com.videoclip.VideoClipActivity;

import java.util.Objects;
import java.util.Set;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.v2.R;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class WallpaperHelper2 implements OnApplyWindowInsetsListener, BaseGmsClient.ConnectionProgressReportCallbacks, SettingsSupplier, SizeSpec, BufferRewinder, PatternListener, ResourceTranscoder, TextValueListener, RippleCompleteListener, ResultMapper, CallbacksTask, ItemOperator, MenuBuilder.Callback, VideoFrameListener, TimedConsumer {

    /**
     * Guards both the creation and the read of instance in getInstance.
     */
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Process-wide shared helper; in this class it is assigned only by getInstance, on its first
     * call.
     */
    public static WallpaperHelper2 instance;
    /**
     * Shared info source built with 8, listed after the generated sources in every serializer made
     * by the int constructor's default branch.
     */
    public static final InfoSourceAdapter objectPool = new InfoSourceAdapter(8);
    /**
     * The role object that each callback casts to its own expected type. It is left null for type
     * 20.
     */
    public Object target;
    /**
     * Selects among roles that share one interface method: onApplyWindowInsets, evaluate and
     * onComplete switch on it.
     */
    public final int type;

    /**
     * Types 9, 17 and 20 have their own branches. Every other value builds a serializer, so an
     * unlisted type still gets that role instead of failing.
     */
    public WallpaperHelper2(int type) {
        this.type = type;
        switch (type) {
            case 9:
                // Pool of LockEntry objects, drawn from by acquire and refilled by offer.
                this.target = new ArrayDeque<>();
                return;
            case 17:
                this.target = new TimedCache(500L);
                return;
            case 20:
                // Type 20 leaves target null, which build() answers with a fresh RequestSettings.
                return;
            default: {
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                // Source order is generated sources first, then the shared objectPool.
                MessageInfoSource[] sources = {InfoSources.GENERATED, objectPool};
                SingleFieldJavaSerializer serializer = new SingleFieldJavaSerializer(10, sources);
                Charset utf8 = java.nio.charset.StandardCharsets.UTF_8;
                this.target = serializer;
                return;
            }
        }
    }

    /**
     * WallpaperManager role with type 0. The manager is looked up with the application context, so
     * no activity is handed to it.
     */
    public WallpaperHelper2(Context context) {
        this.type = 0;
        this.target = WallpaperManager.getInstance(context.getApplicationContext());
    }

    /**
     * Type 23 wraps a cached thread pool with zero core threads, no practical upper limit, and
     * idle threads dropped after 60 seconds. The SynchronousQueue holds no tasks, so each submit
     * goes to an idle thread or starts a new one.
     */
    public WallpaperHelper2(java.util.concurrent.ThreadFactory threadFactory) {
        this.type = 23;
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
    }

    /**
     * Generic constructor for every caller-supplied role. The target must match the class that the
     * later-called methods cast to.
     */
    public WallpaperHelper2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Creates the shared instance on the first call and returns it afterwards, so the Context
     * passed on later calls is ignored. When BitmapUtil.isSupported() is true the
     * ExtendedWallpaperHelper subclass is used; otherwise a plain WallpaperManager-backed helper
     * is created.
     */
    public static WallpaperHelper2 getInstance(Context context) {
        WallpaperHelper2 wallpaperHelper2;
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                if (BitmapUtil.isSupported()) {
                    // The application context is passed so the process-wide instance keeps no
                    // activity alive.
                    instance = new ExtendedWallpaperHelper(context.getApplicationContext());
                } else {
                    instance = new WallpaperHelper2(context.getApplicationContext());
                }
            }
            // Read while still holding the lock, so the reference returned is the one set above or
            // by an earlier caller.
            wallpaperHelper2 = instance;
        }
        return wallpaperHelper2;
    }

    // The roles below that copy library code (BaseGmsClient's binding report, the extended FAB's
    // collapsed size, CoordinatorLayout's and ScrimInsetsFrameLayout's insets listeners) touch
    // members the libraries keep private or package-private, with no public way to do the same,
    // so they reach them by reflection under their names in our library versions.
    private static Object readHidden(Class<?> owner, Object target, String name) {
        // getDeclaredField looks only at owner itself, not its superclasses. A missing or
        // inaccessible field is rethrown as IllegalStateException wrapping the cause.
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same lookup rules as readHidden. For primitive fields the value arrives boxed, e.g. a
     * Boolean for a boolean field, and Field.set unboxes it.
     */
    private static void writeHidden(Class<?> owner, Object target, String name, Object value) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls a no-argument method found on owner only. Any reflective failure, including an
     * exception thrown inside the method (wrapped as InvocationTargetException), is rethrown as
     * IllegalStateException.
     */
    private static Object invokeHidden(Class<?> owner, Object target, String name) {
        try {
            Method method = owner.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One-argument variant; argType must equal the declared parameter type, since
     * getDeclaredMethod matches the exact signature.
     */
    private static Object invokeHidden(Class<?> owner, Object target, String name, Class<?> argType, Object arg) {
        try {
            Method method = owner.getDeclaredMethod(name, argType);
            method.setAccessible(true);
            return method.invoke(target, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The width and height of the extended FAB when shrunk to its icon. */
    private static int collapsedSizeOf(ExtendedFloatingActionButton button) {
        // The cast unboxes the Integer from the hidden call; the width, height, layout size and
        // both offsets below all derive from this one value.
        return (Integer) invokeHidden(ExtendedFloatingActionButton.class, button, "getCollapsedSize");
    }

    @Override
    public void onReportServiceBinding(ConnectionResult connectionResult) {
        // Error code 0 is treated as success; any other code goes to the failure listener.
        boolean isSuccess = connectionResult.getErrorCode() == 0;
        BaseGmsClient client = (BaseGmsClient) this.target;
        if (isSuccess) {
            // On success it asks the client for its remote service, passing null as the first
            // argument and the client's own scopes read through its hidden getScopes.
            client.getRemoteService(null, (Set<Scope>) invokeHidden(BaseGmsClient.class, client, "getScopes"));
            return;
        }
        // The failure listener sits in a private field; when it is null the failure is dropped
        // without any report.
        BaseGmsClient.BaseOnConnectionFailedListener onConnectionFailedListener =
                (BaseGmsClient.BaseOnConnectionFailedListener) readHidden(BaseGmsClient.class, client, "zzx");
        if (onConnectionFailedListener != null) {
            onConnectionFailedListener.onConnectionFailed(connectionResult);
        }
    }

    /**
     * Keeps three lists in step: the activity's checkedImages and cropItems, and the static
     * selectedImages shared across activity instances. A select appends to all three. A deselect
     * removes the crop item at the image's index in checkedImages, so those two lists must stay
     * aligned by position.
     */
    public void updateSelection(Image image, boolean isSelect, int position) {
        ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
        Handler handler = imageSelectorActivity.handler;
        ArrayList cropItems = imageSelectorActivity.cropItems;
        ArrayList selectedImages = ImageSelectorActivity.selectedImages;
        // updateCount runs with the given position before any list changes.
        imageSelectorActivity.updateCount(position);
        ArrayList checkedImages = imageSelectorActivity.checkedImages;
        if (isSelect) {
            checkedImages.add(image);
            ImageSelectorActivity.selectedImages.add(image);
            cropItems.add(new CropBitmapItem(image.uri, image.path));
        } else {
            // The index is taken before the removal, since afterwards the image is gone. A result
            // of -1 (not found) skips the crop removal.
            int indexOf = checkedImages.indexOf(image);
            checkedImages.remove(image);
            ImageSelectorActivity.selectedImages.remove(image);
            // The bounds check stops a length mismatch between the lists from throwing
            // IndexOutOfBoundsException.
            if (indexOf >= 0 && indexOf < cropItems.size()) {
                cropItems.remove(indexOf);
            }
            // Message 0 is posted after 100 ms only for a deselect that arrives with position 0.
            if (position == 0) {
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }
        imageSelectorActivity.previewAdapter.refresh();
        imageSelectorActivity.recyclerView.setNestedScrollingEnabled(false);
        // Message 1 is posted after 100 ms on every call, whether selecting or deselecting.
        handler.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public RequestSettings build() {
        // Returns the held settings, or a new default RequestSettings when target is null, as for
        // type 20. The null case builds a fresh object on every call.
        RequestSettings requestSettings = (RequestSettings) this.target;
        if (requestSettings != null) {
            return requestSettings;
        }
        return new RequestSettings();
    }

    @Override
    public void cancelClearRunnable() {
        ChooseLockPattern chooseLockPattern = (ChooseLockPattern) this.target;
        // Removes the pending hide runnable from the pattern view, so a scheduled clear does not
        // fire.
        chooseLockPattern.lockPatternView.removeCallbacks(chooseLockPattern.hideRunnable);
    }

    @Override
    public void onReset() {

    }

    @Override
    public Object transform(Object value, Continuation continuation) {

            // The continuation is not used: the work finishes at once and returns Unit. The new
            // icon config is logged under the activity's tag, then copied onto each fragment in
            // fragmentsState.
            IconConfig iconConfig = (IconConfig) value;
            MainActivity mainActivity = (MainActivity) this.target;
            String str = mainActivity.tag;
            StringBuilder sb = new StringBuilder("initObserver:iconConfig change ");
            sb.append(iconConfig);
            Log.i(str, sb.toString());
            // fragmentsState must hold an Iterable of BaseFragment; a null value throws
            // NullPointerException when iterator() is called.
            Iterator it = ((Iterable) mainActivity.fragmentsState.getValue()).iterator();
            while (it.hasNext()) {
                ((BaseFragment) it.next()).iconConfig = iconConfig;
            }
            return Unit.INSTANCE;
    }

    @Override
    public int getVerticalOffset() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // Centers the icon in the collapsed button. E.g. a collapsed size of 56 and an icon size
        // of 24 give (56 - 24) / 2 = 16. Integer division drops the half pixel when the difference
        // is odd.
        return (collapsedSizeOf(extendedFloatingActionButton) - extendedFloatingActionButton.getIconSize()) / 2;
    }

    @Override
    public void postDelayedRunnable(long time, BitReader bitReader) {
        // Wraps the reader's data up to bitReader.limit and starts at bitReader.position, so
        // parsing resumes where the reader stopped.
        ParsableByteArray seiBuffer = new ParsableByteArray(bitReader.data, bitReader.limit);
        seiBuffer.setPosition(bitReader.position);
        // The CEA payload at this timestamp is written to every output held by the track reader.
        CeaUtil.consume(time, seiBuffer, ((TrackReader) this.target).outputs);
    }

    @Override
    public int getHeight() {
        // The collapsed button is square: getHeight and getWidth both return the collapsed size.
        return collapsedSizeOf((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // Both dimensions equal the collapsed size, e.g. 56 by 56.
        return new ViewGroup.LayoutParams(collapsedSizeOf(extendedFloatingActionButton), collapsedSizeOf(extendedFloatingActionButton));
    }

    @Override
    public int getWidth() {
        return collapsedSizeOf((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder panelMenu, MenuItem menuItem) {
        // Reports every menu item as not handled here.
        return false;
    }

    @Override
    public Object getBuffer() {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public void onPatternReset() {
        // Cancels any pending hide, then shows the in-progress header and clears the footer.
        ChooseLockPattern chooseLockPattern = (ChooseLockPattern) this.target;
        chooseLockPattern.lockPatternView.removeCallbacks(chooseLockPattern.hideRunnable);
        chooseLockPattern.headerView.setText(R.string.lock_pattern_in_progress_header);
        chooseLockPattern.footerView.setText("");
    }

    @Override
    public void onPatternDetected(ArrayList arrayList) {
        ChooseLockPattern chooseLockPattern = (ChooseLockPattern) this.target;
        // Stage machine for choosing a pattern. In stage 1 or 3, a pattern of at least 4 points is
        // stored and moves to stage 4, and a shorter one moves to stage 3. In stage 4 or 5 the
        // entry is checked against the stored pattern: a match moves to 6, otherwise to 5. Any
        // other stage throws.
        int stage = chooseLockPattern.uiStage;
        if (stage == 4 || stage == 5) {
            ArrayList chosenPattern = chooseLockPattern.chosenPattern;
            if (chosenPattern != null) {
                // ArrayList.equals compares elements in order, so the same cells entered in a
                // different order do not match.
                if (chosenPattern.equals(arrayList)) {
                    chooseLockPattern.setStage(6);
                    return;
                } else {
                    chooseLockPattern.setStage(5);
                    return;
                }
            }
            // A null stored pattern in a confirm stage is reported through
            // Logger2.throwIllegalState, and the method returns without changing stage.
            Logger2.throwIllegalState("null chosen pattern in stage 'need to confirm");
            return;
        }
        if (stage != 1 && stage != 3) {
            throw new IllegalStateException("Unexpected stage " + ProtoUtil.stageName(chooseLockPattern.uiStage) + " when entering the pattern.");
        }
        // E.g. a 3-point pattern sets stage 3, and nothing is stored.
        if (arrayList.size() < 4) {
            chooseLockPattern.setStage(3);
            return;
        }
        // A copy is stored, so later changes to the list passed in cannot alter the chosen
        // pattern.
        ArrayList newPattern = new ArrayList();
        newPattern.addAll(arrayList);
        chooseLockPattern.chosenPattern = newPattern;
        chooseLockPattern.setStage(4);
    }

    @Override
    public int getHorizontalOffset() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return (collapsedSizeOf(extendedFloatingActionButton) - extendedFloatingActionButton.getIconSize()) / 2;
    }

    @Override
    public void onMenuModeChange(MenuBuilder panelMenu) {
        ToolbarHolder toolbarHolder = (ToolbarHolder) this.target;
        // When the overflow menu is showing, the panel is reported closed. Otherwise it is opened
        // only if onPreparePanel for panel 0 returns true. Both the close and the open use the
        // same id, 108.
        boolean s = toolbarHolder.toolbarWrapper.isOverflowMenuShowing();
        Window.Callback callback = toolbarHolder.windowCallback;
        if (s) {
            callback.onPanelClosed(108, panelMenu);
        } else if (callback.onPreparePanel(0, null, panelMenu)) {
            callback.onMenuOpened(108, panelMenu);
        }
    }

    @Override
    public boolean onIntensityEntered(String str) {
        PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) this.target;
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text before
        // anything is applied. On success it applies the intensity, refreshes the label and
        // returns true.
        pictureEffectSettingActivity.intensity = Integer.parseInt(str);
        pictureEffectSettingActivity.applyIntensity();
        pictureEffectSettingActivity.updateLabel();
        return true;
    }

    @Override
    public void onComplete() {
        // Type 14 shows the first page of the live wallpaper pager and recolors the tab labels for
        // index 0; every other type selects tab 1 on the tab activity.
        switch (this.type) {
            case 14: {
                LiveWallpaperActivity liveWallpaperActivity = (LiveWallpaperActivity) this.target;
                liveWallpaperActivity.tabBinding.viewPager.setCurrentItem(0);
                liveWallpaperActivity.tabBinding.tabLayout.updateTextColors(0);
                return;
            }
            default:
                ((WallpaperTabActivity) this.target).selectTab(1);
                return;
        }
    }

    public LockEntry acquire() {
        LockEntry reader;
        // Takes a pooled entry under the deque's own lock. When the pool is empty, a new entry is
        // created after the lock is released.
        synchronized ((ArrayDeque) this.target) {
            // poll returns null on an empty deque rather than throwing, which drives the fallback
            // below.
            reader = (LockEntry) ((ArrayDeque) this.target).poll();
        }
        if (reader == null) {
            return new LockEntry();
        }
        return reader;
    }

    @Override
    public void dispatchList(LauncherCallbacks callbacks) {
        // The held list goes to the launcher's bindItems; callbacks must be a Launcher instance.
        ArrayList arrayList = (ArrayList) this.target;
        ((Launcher) callbacks).bindItems(arrayList);
    }

    @Override
    public Resource transcode(Resource resourceSize, Options requestInfo) {
        Resources resources = (Resources) this.target;
        // A null resource yields null. Otherwise the bitmap resource is wrapped by
        // LazyBitmapDrawableResource using the held Resources.
        if (resourceSize == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resourceSize);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Type 3 positions an action mode bar and a status guard, type 8 follows
        // CoordinatorLayout's own listener, and every other type follows ScrimInsetsFrameLayout's.
        int type = this.type;
        // Starts true; a branch clears it when the view has something to draw.
        boolean willNotDraw = true;
        switch (type) {
            case 3: {
                // Top inset before any change, compared at the end to decide whether new insets
                // must be built.
                int originalTop = insets.getSystemWindowInsetTop();
                ActivityDelegate delegate = (ActivityDelegate) this.target;
                Context context = delegate.context;
                int adjustedTop = insets.getSystemWindowInsetTop();
                View actionModeView = delegate.actionModeView;
                boolean showStatusGuard = false;
                // Margins are adjusted only when an action mode view exists with margin layout
                // params. Otherwise showStatusGuard stays false, and any existing guard is hidden
                // below.
                if (actionModeView != null && (actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
                    boolean marginsChanged = false;
                    if (delegate.actionModeView.isShown()) {
                        // Both rects are created together on first use and reused on later passes.
                        if (delegate.tempRect1 == null) {
                            delegate.tempRect1 = new Rect();
                            delegate.tempRect2 = new Rect();
                        }
                        Rect insetsRect = delegate.tempRect1;
                        Rect localRect = delegate.tempRect2;
                        // The rect starts as the full system window insets;
                        // computeFitSystemWindows may then rewrite it to the part this view should
                        // apply.
                        insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                        ViewGroup subDecor = delegate.subDecor;
                        // API 29 and above go through ViewUtils. Older versions look up View's
                        // hidden computeFitSystemWindows once and cache the Method in
                        // ViewFitHelper.
                        if (Build.VERSION.SDK_INT >= 29) {
                            boolean initialized = ViewFitHelper.initialized;
                            ViewUtils.computeFitSystemWindows(subDecor, insetsRect, localRect);
                        } else {
                            if (!ViewFitHelper.initialized) {
                                // The flag is set before the lookup, so a failed lookup is never
                                // retried: fitSystemWindowsMethod stays null and the invoke below
                                // is skipped.
                                ViewFitHelper.initialized = true;
                                try {
                                    ViewFitHelper.fitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!ViewFitHelper.fitSystemWindowsMethod.isAccessible()) {
                                        ViewFitHelper.fitSystemWindowsMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException unused) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            Method method = ViewFitHelper.fitSystemWindowsMethod;
                            if (method != null) {
                                try {
                                    method.invoke(subDecor, insetsRect, localRect);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }
                        int top = insetsRect.top;
                        int left = insetsRect.left;
                        int right = insetsRect.right;
                        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(delegate.subDecor);
                        int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                        int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                        // Margins are written only when they differ, so marginsChanged decides
                        // whether setLayoutParams, and the relayout it triggers, happens at all.
                        if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                            marginLayoutParams.topMargin = top;
                            marginLayoutParams.leftMargin = left;
                            marginLayoutParams.rightMargin = right;
                            marginsChanged = true;
                        }
                        // A new guard is created only when the top inset is positive and none
                        // exists. Otherwise an existing guard is resized to the top margin and the
                        // root's left and right insets, again only on change.
                        if (top <= 0 || delegate.statusGuard != null) {
                            View existingGuard = delegate.statusGuard;
                            if (existingGuard != null) {
                                ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                                if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                                    guardParams.height = marginLayoutParams.topMargin;
                                    guardParams.leftMargin = rootLeft;
                                    guardParams.rightMargin = rootRight;
                                    delegate.statusGuard.setLayoutParams(guardParams);
                                }
                            }
                        } else {
                            // A new guard starts GONE, MATCH_PARENT (-1) wide and topMargin tall,
                            // and is appended as the last child of the sub-decor.
                            View newGuard = new View(context);
                            delegate.statusGuard = newGuard;
                            newGuard.setVisibility(View.GONE);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                            layoutParams.leftMargin = rootLeft;
                            layoutParams.rightMargin = rootRight;
                            delegate.subDecor.addView(delegate.statusGuard, -1, layoutParams);
                        }
                        View currentGuard = delegate.statusGuard;
                        showStatusGuard = currentGuard != null;
                        // The color is set only while the guard is not yet visible. Bit 8192 of
                        // the window's system UI visibility picks the light guard color, otherwise
                        // the regular one is used.
                        if (showStatusGuard && currentGuard.getVisibility() != View.VISIBLE) {
                            View guard = delegate.statusGuard;
                            guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 8192) != 0 ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light) : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
                        }
                        // The status guard consumes the top inset unless the action mode overlays the content
                        if (!delegate.overlayActionMode && showStatusGuard) {
                            // E.g. a top inset of 63 with a guard shown and no overlay sets
                            // adjustedTop to 0, so the content below the guard gets no top inset.
                            adjustedTop = 0;
                        }
                    } else if (marginLayoutParams.topMargin != 0) {
                        // When the action mode view is not shown its top margin returns to 0, and
                        // showStatusGuard stays false, so the guard is hidden below.
                        marginLayoutParams.topMargin = 0;
                        marginsChanged = true;
                    }
                    if (marginsChanged) {
                        delegate.actionModeView.setLayoutParams(marginLayoutParams);
                    }
                }
                View statusGuard = delegate.statusGuard;
                if (statusGuard != null) {
                    // Runs on every pass, so a guard not shown by this pass is set to GONE.
                    statusGuard.setVisibility(showStatusGuard ? View.VISIBLE : View.GONE);
                }
                if (originalTop != adjustedTop) {
                    // New insets are built only when the top changed; the left, right and bottom
                    // insets are carried over unchanged.
                    insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), adjustedTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                }
                // The possibly adjusted insets go to the view's default handling, and its result
                // is returned.
                return ViewCompat.onApplyWindowInsets(view, insets);
            }
            case 8: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Work happens only when the insets differ from the last stored ones, so repeated
                // equal dispatches skip the relayout.
                if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
                    // Stores the insets, and whether a top inset exists, in CoordinatorLayout's
                    // private fields so its own status bar drawing uses them.
                    writeHidden(CoordinatorLayout.class, coordinatorLayout, "mLastInsets", insets);
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    writeHidden(CoordinatorLayout.class, coordinatorLayout, "mDrawStatusBarBackground", hasTopInset);
                    // Drawing stays on when there is a top inset to paint or a background exists.
                    if (hasTopInset || coordinatorLayout.getBackground() != null) {
                        willNotDraw = false;
                    }
                    coordinatorLayout.setWillNotDraw(willNotDraw);
                    if (!insets.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        // Children that fit system windows and have a behavior receive the insets
                        // in child order. Once one of them consumes the insets, the loop stops and
                        // later children get nothing.
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                            if (childAt.getFitsSystemWindows() && behavior != null) {
                                insets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets);
                                if (insets.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // Relayout follows any change, even when the insets arrived already consumed.
                    coordinatorLayout.requestLayout();
                }
                // Returns the insets as last changed by a behavior, or the input when nothing
                // changed.
                return insets;
            }
            default: {
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
                // Creates the private insets Rect on first use, then fills it with the system
                // window insets.
                if (readHidden(ScrimInsetsFrameLayout.class, scrimInsetsFrameLayout, "insets") == null) {
                    writeHidden(ScrimInsetsFrameLayout.class, scrimInsetsFrameLayout, "insets", new Rect());
                }
                ((Rect) readHidden(ScrimInsetsFrameLayout.class, scrimInsetsFrameLayout, "insets")).set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                // The layout's hidden onInsetsChanged runs before the draw flag is decided.
                invokeHidden(ScrimInsetsFrameLayout.class, scrimInsetsFrameLayout, "onInsetsChanged", WindowInsetsCompat.class, insets);
                // Drawing is enabled only when some system window inset is non-zero and a
                // foreground drawable is set.
                if (!insets.getSystemWindowInsets().equals(Insets.NONE) && readHidden(ScrimInsetsFrameLayout.class, scrimInsetsFrameLayout, "insetForeground") != null) {
                    willNotDraw = false;
                }
                scrimInsetsFrameLayout.setWillNotDraw(willNotDraw);
                scrimInsetsFrameLayout.postInvalidateOnAnimation();
                // This branch consumes the system window insets, so the layout's children receive
                // none.
                return insets.consumeSystemWindowInsets();
            }
        }
    }

    @Override
    public boolean evaluate(ItemInfo iconInfo, View view) {
        // Type 11 adds every visited view to the folder's items. Other types refresh the progress
        // state of bubble icons whose item is in the held HashSet. Both branches return false.
        switch (this.type) {
            case 11:
                ((Folder)this.target).folderItems.add(view);
                return false;
            default:
                CellItem cellItem;
                if (iconInfo instanceof CellItem
                        && (view instanceof BubbleTextView)
                        && ((HashSet) (this.target)).contains((cellItem = (CellItem) iconInfo))) {
                    boolean showProgress;
                    BubbleTextView btv = (BubbleTextView) view;
                    Drawable progressBar =
                            btv.icon;
                    if (progressBar instanceof PathProgressDrawable) {
                        // Progress counts as shown when the icon is a PathProgressDrawable that is
                        // not in fallback mode; XOR with true negates useFallback.
                        showProgress = ((PathProgressDrawable) progressBar).useFallback ^ true;
                    } else {
                        showProgress = false;
                    }
                    // The flag passed is true when status flag 3 disagrees with the current
                    // display, e.g. flag 3 set while no progress is shown.
                    btv.applyProgressState(cellItem, ((CellItem) iconInfo).hasStatusFlag(3) != showProgress);
                }
                return false;
        }
    }

    public void offer(LockEntry reader) {
        // Locks the same deque as acquire. Once 10 entries are pooled, further entries are
        // dropped, so the pool never holds more than 10.
        synchronized ((ArrayDeque) this.target) {
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(reader);
            }
        }
    }

    public void onClipFailed(Exception exception) {
        // Logs the failure, then hands ClipFailedTask to runOnUiThread. That runs it at once when
        // already on the UI thread and posts it otherwise.
        Log.d("VideoClipActivity", "clip onFailed", exception);

        VideoClipActivity videoClipActivity = (VideoClipActivity) this.target;
        videoClipActivity.runOnUiThread(new ClipFailedTask(videoClipActivity, 0));
    }

    public void onClipProgress(double progress) {
        // Each progress value is logged and then delivered as a ProgressUpdater through
        // runOnUiThread.
        Log.d("VideoClipActivity", "onProgress = " + progress);
        VideoClipActivity videoClipActivity = (VideoClipActivity) this.target;
        videoClipActivity.runOnUiThread(new ProgressUpdater(videoClipActivity, progress));
    }


    public void setWallpaperStream(ByteArrayInputStream byteArrayInputStream, int flags) throws IOException {
        ((WallpaperManager) this.target).setStream(byteArrayInputStream);
    }

    @Override
    public void onSurfaceAvailable() {
        // Does nothing without an output surface. Otherwise it posts a surface event stamped with
        // the current elapsed realtime to the notifier's handler, if one exists. It then marks the
        // first frame as reported even when no handler was there to post.
        VideoRendererBase renderer = (VideoRendererBase) this.target;
        Surface surface = renderer.outputSurface;
        if (surface != null) {
            HandlerNotifier handlerNotifier = renderer.eventNotifier;
            Handler handler = handlerNotifier.handler;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new SurfaceEventTask(handlerNotifier, surface, elapsedRealtime, 1));
            }
            renderer.firstFrameReported = true;
        }
    }

    @Override
    public void releaseResources() {
        // Wakes the renderer's wakeup listener when one is set; otherwise nothing happens.
        Renderer.WakeupListener wakeupListener = ((VideoRendererBase) this.target).rendererListener;
        if (wakeupListener != null) {
            wakeupListener.onWakeup();
        }
    }

    @Override
    public void refreshSurface() {
        // Only with an output surface does it call onFramesDropped, passing 0 then 1.
        VideoRendererBase renderer = (VideoRendererBase) this.target;
        if (renderer.outputSurface != null) {
            renderer.onFramesDropped(0, 1);
        }
    }
}
