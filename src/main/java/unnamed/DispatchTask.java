/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind fixed at construction,
 * so that a single Runnable type can be posted to handlers, executors, views and animators. Each
 * branch of run() casts the two untyped fields, target and payload, to the types that kind
 * expects. A task built with the wrong pair therefore fails with ClassCastException only when it
 * runs. Kinds 2, 8 and 11 repost the same instance and repeat until their condition ends. Kinds 21
 * and 28 delegate to private helpers, kind 8 uses the reflective lookup, and any value outside 0
 * to 28 takes the default continuation branch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.OverScroller;

import androidx.customview.widget.ViewDragHelper;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zzby;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.collect.ImmutableList;
import com.welrovan.extra.lock.LockPatternView;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.view.WallpaperDetailScrollBehavior;
import com.spx.egl.MPlayerView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.PagedView;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.pageindicators.WorkspacePageIndicator;
import java.util.Objects;

/**
 * All three fields are final, so one instance can be posted many times (kinds 2, 8 and 11 repost
 * themselves) and every run sees the same kind, target and payload.
 */
public final class DispatchTask implements Runnable {

    /**
     * Values 0 to 28 select a case in run(); any other value, negative ones included, falls to the
     * default branch, which treats target as a continuation runner.
     */
    public final int kind;
    /**
     * Its type depends on kind and is checked only by the cast in the chosen branch; for example
     * it is a LockPatternView for kind 0, a SerialExecutor for kind 10 and a Bitmap for kind 28.
     */
    public final Object target;
    /**
     * Read by the same branch as target, usually as the data acted on: the source task result in
     * the default branch, the wrapped Runnable for kind 10, the view for kinds 7 and 21.
     */
    public final Object payload;

    /**
     * Argument order is target, kind, payload; the other two constructors take their arguments in
     * different orders, so callers must match the one they use.
     */
    public DispatchTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The view becomes the payload; shortVersion is accepted but not stored, so it has no effect
     * on run().
     */
    public DispatchTask(Object target, View view, boolean shortVersion, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = view;
    }

    /**
     * Payload comes first here, and inOrder is accepted but not stored, so it has no effect on
     * run().
     */
    public DispatchTask(Object payload, Object target, int kind, boolean inOrder) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Collects text content from the payload view into a new result and queues it on the request's
     * buffer. Any exception is logged and reported rather than thrown.
     */
    // Material keeps SwipeDismissBehavior's drag helper package-private, with no public getter,
    // so kind 8 reads it by reflection.
    private static ViewDragHelper dragHelperOf(SwipeDismissBehavior behavior) {
        try {
            // The name must match the library's private field exactly; if it does not,
            // getDeclaredField throws NoSuchFieldException, which is rethrown unchecked and
            // propagates out of run() for kind 8.
            java.lang.reflect.Field field = SwipeDismissBehavior.class.getDeclaredField("viewDragHelper");
            // Needed because the field is not public; without it, field.get throws
            // IllegalAccessException, which is likewise rethrown as IllegalStateException.
            field.setAccessible(true);
            return (ViewDragHelper) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Kind 21: target is the request holding the limits and the output buffer, payload is the root
     * view to scan; this runs on whatever thread posts the task.
     */
    private void fetchContentOnUiThread() {
        ContentRequest task = (ContentRequest) this.target;
        View view = (View) this.payload;
        try {
            ContentResult result;
            // The result is created with the request's eight limits before any check, so an
            // excluded view just discards it.
            result =
                    new ContentResult(
                            task.maxWords,
                            task.maxChars,
                            task.minWordLength,
                            task.maxViews,
                            task.maxDepth,
                            task.maxTextLength,
                            task.maxAnalyzedViews,
                            task.sampleRate
                    );
            // When no context is available the exclusion check is skipped entirely and the view is
            // always scanned.
            Context context = zzv.zzb().b();
            if (context != null) {
                String excludedTag = task.excludedTag;
                if (!TextUtils.isEmpty(excludedTag)) {
                    Resources resources = context.getResources();
                    AdFlag adFlag = AdsFlags.CONTENT_TAG_ID_NAME;
                    // The tag key is found by looking up an id resource whose name comes from a
                    // flag, in the app's own package; getIdentifier returns 0 when no such id
                    // exists.
                    int tagId = resources.getIdentifier((String) zzbd.zzc().a(adFlag), "id", context.getPackageName());
                    String str = (String) view.getTag(tagId);
                    // A view tagged with exactly the excluded value yields nothing: no scan and no
                    // buffer entry.
                    if (str != null && str.equals(excludedTag)) {
                        return;
                    }
                }
            }
            // The two counters returned decide what is kept: both zero drops the result, a zero
            // height keeps it only with a nonzero score and only if not already queued, and a
            // nonzero height adds it at once without the duplicate check. For example, counts (3,
            // 0) with score 5 take the duplicate check, while counts (0, 2) are added directly.
            Dimensions counts = task.collectContent(view, result);
            // finish() runs before score is read below, so the score test sees the final value.
            result.finish();
            if (counts.width == 0 && counts.height == 0) {
                return;
            } else if (counts.height == 0) {
                if (result.score == 0) {
                    return;
                }
            } else {
                task.buffer.add(result);
                return;
            }

            // Skip results that are already queued
            SampleBuffer buffer = task.buffer;
            // contains() compares with equals under the buffer's lock, but the lock is released
            // again before the add below.
            Object obj = buffer.lock;
            synchronized (obj) {
                if (((LinkedList) buffer.items).contains(result)) {
                    return;
                }
            }
            task.buffer.add(result);
        } catch (Exception e) {
            zzo.zzh(
                    "Exception in fetchContentOnUIThread", e);
            zzv.zzp().i("ContentFetchTask.fetchContent", e);
        }
    }

    /**
     * Kind 28: target is the thumbnail bitmap, payload the holder whose list builder collects
     * records.
     */
    private void storeThumbnail() {
        ProtoHolder holder = (ProtoHolder) this.payload;
        Bitmap bitmap = (Bitmap) this.target;
        ByteString thumbnail;
        ByteStringOutput byteStringOutput = new ByteStringOutput();
        // PNG is lossless, so the quality argument 0 is ignored; compressing before taking the
        // lock keeps the slow encode out of the critical section.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0,
                byteStringOutput);
        // Only the builder mutations are serialised on the holder's lock, so concurrent thumbnails
        // are appended one at a time in the order they acquire it.
        synchronized (holder.lock) {
            BaseBuilder listBuilder =
                    holder.builder;
            BaseBuilder theme = ThemeRecord.newBuilder();
            thumbnail = byteStringOutput.toByteString();
            // copyOnWrite runs before every write to a builder's instance, here three times for
            // the record and once more for the list builder below.
            theme.copyOnWrite();
            ThemeRecord.setData((ThemeRecord) theme.instance, thumbnail);
            theme.copyOnWrite();
            ThemeRecord.initFormat((ThemeRecord) theme.instance);
            theme.copyOnWrite();
            ThemeRecord.initSource((ThemeRecord) theme.instance);
            // The record is built completely, with data, format and source set, before it is
            // appended, so the list only ever receives finished records.
            ThemeRecord record = (ThemeRecord) theme.build();
            listBuilder.copyOnWrite();
            ThemeList.addRecord((ThemeList) listBuilder.instance, record);
        }
    }

    @Override
    public void run() {
        // Kinds 0 to 28 have their own cases; every other value runs the default branch below.
        switch (this.kind) {
            default: {
                // The payload is the finished source task; a cancelled source cancels the result
                // task without ever calling the continuation.
                boolean isCanceled = ((TaskResult) this.payload).isCanceled;
                ContinuationRunner waitHandler = (ContinuationRunner) this.target;
                if (isCanceled) {
                    ((TaskResult) waitHandler.resultTask).setCanceled();
                } else {
                    Object next;
                    try {
                        // The continuation receives the source task itself and decides whether to
                        // read its result; its return value becomes the result task's value.
                        next = ((TaskContinuation) waitHandler.continuation).then((TaskResult) this.payload);
                    } catch (RuntimeExecutionException e) {
                        // A RuntimeExecutionException is unwrapped when its cause is an Exception,
                        // so the result task fails with the original error; for example, a wrapped
                        // IOException is set as-is, while an Error or missing cause leaves the
                        // wrapper itself as the failure.
                        if (e.getCause() instanceof Exception) {
                            ((TaskResult) ((ContinuationRunner) this.target).resultTask).setException((Exception) e.getCause());
                        } else {
                            ((TaskResult) ((ContinuationRunner) this.target).resultTask).setException(e);
                        }
                        return;
                    } catch (Exception e) {
                        ((TaskResult) ((ContinuationRunner) this.target).resultTask).setException(e);
                        return;
                    }
                    ((TaskResult) ((ContinuationRunner) this.target).resultTask).setResult(next);
                }
                return;
            }
            case 0: {
                LockPatternView lockView = (LockPatternView) this.target;
                // Animates the payload cell between the view's stored start and end values over
                // 192 ms, with no end callback.
                lockView.startCellAnimation(lockView.animStartValue, lockView.animEndValue, 192L,
                        (PatternCell) this.payload, null);
                return;
            }
            case 1: {
                // Kind 1 turns the payload SurfaceTexture into a rendering surface, binds EGL on
                // the calling thread and then stays on that thread until playback stops.
                MPlayerView playerView = (MPlayerView) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                Surface surface = new Surface(surfaceTexture);
                playerView.eglHolder = new BufferHolder(surface);
                BufferHolder eglHelper = ((MPlayerView) this.target).eglHolder;
                // eglMakeCurrent binds the holder's display, surface and context to this thread;
                // on failure the branch returns before creating a renderer, so no frames are
                // drawn.
                if (!EGL14.eglMakeCurrent((EGLDisplay) eglHelper.display, (EGLSurface) eglHelper.surface, (EGLSurface) eglHelper.surface, (EGLContext) eglHelper.context)) {
                    Log.e("MPlayerView", "eglMakeCurrent failed");
                    return;
                }

                ((MPlayerView) this.target).renderer = new VideoRenderer(((MPlayerView) this.target).renderView);
                ((MPlayerView) this.target).renderer.inputSize = new Dimensions(((MPlayerView) this.target).videoWidth,
                        ((MPlayerView) this.target).videoHeight);
                ((MPlayerView) this.target).renderer.outputSize = new Dimensions(540, 960);
                ((MPlayerView) this.target).renderer.init();

                ((MPlayerView) this.target).post(new TaskRunnable2(11, this));

                // Keep this thread alive while the player is running
                while (((MPlayerView) this.target).isRunning) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                // Kind 2 runs in two passes on one instance: the first applies the theme package's
                // wallpaper and reposts itself after 500 ms, and the second finds wallpaperApplied
                // set and goes on to switch the theme.
                MineThemeView windowView = (MineThemeView) this.payload;
                ThemeItem windowViewListener = (ThemeItem) this.target;
                String mThemePkg = windowViewListener.packageName;
                Context context = windowView.mContext;
                try {
                    // Reads the other package's resources through a package context; if the
                    // package is missing or any lookup fails, the exception is swallowed and the
                    // theme switch still runs.
                    Context otherContext = context.createPackageContext(mThemePkg, Context.CONTEXT_IGNORE_SECURITY);
                    Resources mResources = otherContext.getResources();
                    // The string resource theme_wallpaper holds the name of a drawable in the same
                    // package, which is resolved next; ids of 0 or less mean not found.
                    int id = mResources.getIdentifier("theme_wallpaper", "string", mThemePkg);
                    if (id > 0) {
                        String mWallpaperIdName = mResources.getString(id);

                        int mWallpaperId = mResources.getIdentifier(
                                mWallpaperIdName, "drawable", mThemePkg);
                        if (mWallpaperId > 0 && !windowView.wallpaperApplied) {

                            ImageStats.applyWallpaperResource(context, mResources, mWallpaperId);

                            windowView.wallpaperApplied = true;
                            // Returning here skips the theme switch on this pass; the repost after
                            // 500 ms performs it with the flag already set.
                            windowView.postDelayed(this, 500);
                            return;
                        }
                    }
                } catch (Exception e) {
                }

                // Cleared before switching, so the next apply starts again with the wallpaper
                // pass.
                windowView.wallpaperApplied = false;
                try {
                    // A null current package is only reported as an event; no theme is switched
                    // and no item changes its applied mark.
                    if (windowView.mThemePkg == null) {
                        MobclickThemeReceiver.onEvent(context, "applyTheme_mApplyThemePkg_is_null");
                    }

                    if (windowView.mThemePkg != null) {
                        // The broadcast is sent only when the package really changes, but the
                        // applied marks below are updated even when the same theme is applied
                        // again.
                        if (!windowView.mThemePkg.equals(windowViewListener.packageName)) {
                            //composing ACTION_APPLY_THEME
                            Intent intent = new Intent(context.getPackageName()
                                    + ".ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", windowViewListener.packageName);
                            intent.putExtra("EXTRA_THEME_NAME", windowViewListener.name);
                            // The action name is built from this app's package, and setPackage
                            // limits delivery to this app.
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                        Integer storedIndex = (Integer) windowView.mPkgPos.get(windowView.mThemePkg);
                        // A package with no stored position falls back to index 0, and an index
                        // outside the list clears nothing; for example, with no entry and 3
                        // themes, item 0 is unmarked.
                        int index = storedIndex != null ? storedIndex : 0;
                        ArrayList themes = windowView.mThemes;
                        ThemeItem ti = (ThemeItem) (index >= 0 && index < themes.size() ? themes.get(index) : null);
                        if (ti != null) {
                            ti.isApplied = false;
                        }
                        windowView.mThemePkg = windowViewListener.packageName;
                        windowViewListener.isApplied = true;
                    }
                } catch (Exception e) {
                    MobclickThemeReceiver.onEvent(context, "applyTheme_run_ex");
                }
                // Reached after exceptions too, so the list refreshes on every second pass but not
                // after the first-pass return above.
                windowView.notifyThemesChanged();
                return;
            }
            case 3: {
                // Kind 3 removes the payload page from the target paged view and slides the other
                // pages into place after a short delay.
                final PagedView pagedView = (PagedView) this.target;
                final View viewToRemove = (View) this.payload;
                final int indexToRemove = pagedView.indexOfChild(viewToRemove);

                // The range always spans every page, 0 to childCount-1, so singlePage holds only
                // when there is at most one child.
                int[] range = pagedView.tempVisiblePagesRange;
                range[0] = 0;
                range[1] =
                        Math.max(0, pagedView.getChildCount() - 1);
                boolean singlePage = range[0] == range[1];
                // pages after the removed one slide left, unless the first page is removed
                boolean shiftLeft = singlePage || indexToRemove > range[0];

                if (shiftLeft) {
                    // With 4 pages and index 2 removed, the view snaps to page 1 over 750 ms, and
                    // pages 0 and 1 are animated below.
                    pagedView.snapToPage(indexToRemove - 1, 750, true, null);
                }
                int start = singlePage ? 0 : range[0];
                int end = Math.min(range[1], pagedView.getChildCount() - 1);
                if (!shiftLeft) {
                    // Only when the first of several pages is removed: pages 1 to the last slide
                    // in from the right instead, and there is no snap.
                    start = indexToRemove + 1;
                }
                if (shiftLeft) {
                    end = indexToRemove - 1;
                }
                ArrayList<Animator> animations = new ArrayList<>();
                // When the only page (index 0) is removed, end becomes -1 and no page is animated.
                for (int i = start; i <= end; ++i) {
                    int startOffset;
                    int endOffset;
                    View v = pagedView.getChildAt(i);
                    if (shiftLeft) {
                        // Page 0 starts one page width plus spacing further left than its own
                        // offset, since there is no earlier page to start from.
                        if (i == 0) {
                            startOffset = pagedView.getViewportOffsetX() +
                                    pagedView.getChildOffset(i) -
                                    pagedView.getPageAt(i).getMeasuredWidth() - pagedView.pageSpacing;
                        } else {
                            startOffset = pagedView.getViewportOffsetX() +
                                    pagedView.getChildOffset(i - 1);
                        }
                        endOffset = pagedView.getViewportOffsetX() +
                                (pagedView.getChildOffset(i));
                    } else {
                        // Each following page starts shifted by the distance between its offset
                        // and the previous page's offset, and ends at no shift.
                        startOffset = pagedView.getChildOffset(i) - pagedView.getChildOffset(i -
                                1);
                        endOffset = 0;
                    }
                    // A fully transparent page is raised to 0.01 alpha, and every page then fades
                    // to 1 while its translation returns to 0.
                    v.setAlpha(Math.max(v.getAlpha(), 0.01f));
                    v.setTranslationX(startOffset - endOffset);
                    AnimatorSet a = new AnimatorSet();
                    a.playTogether(ObjectAnimator.ofFloat(v, "translationX", 0f),
                            ObjectAnimator.ofFloat(v, "alpha", 1f));
                    animations.add(a);
                }

                AnimatorSet remainingPagesAnimation = new AnimatorSet();
                remainingPagesAnimation.playTogether(animations);
                // The 300 ms delay and 250 ms duration apply to the whole set, and the duration
                // overrides that of each child animator.
                remainingPagesAnimation.setStartDelay(300);
                remainingPagesAnimation.setDuration(250);
                remainingPagesAnimation.addListener(new TaskAnimatorListener(26, this));

                remainingPagesAnimation.start();
                // The view is removed at once, before the delayed animation starts; the indexes
                // and offsets above were taken while it was still a child.
                pagedView.removeView(viewToRemove);
                return;
            }
            case 4:
                ((SharedPreferences.Editor) this.payload).remove((String) this.target).commit();
                return;
            case 5:
                ((ImageView) ((ImageHolder) this.target).imageView).setImageBitmap((Bitmap) this.payload);
                return;
            case 6:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            case 7: {
                DebouncedClickListener stateListAnimator = (DebouncedClickListener) this.target;
                // The block is cleared before the click is forwarded, so the listener itself may
                // trigger a new blocked click; a missing listener just unblocks.
                stateListAnimator.clickBlocked = false;
                View view = (View) this.payload;
                View.OnClickListener listener = stateListAnimator.clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
            }
            case 8: {
                ViewDragHelper viewDragHelper = dragHelperOf((SwipeDismissBehavior) this.target);
                // continueSettling(true) returns true while the drag helper is still moving the
                // view, so the task reposts itself each animation frame until settling ends.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    View child = (View) this.payload;
                    WeakHashMap weakHashMap = ViewHelper.viewMap;
                    child.postOnAnimation(this);
                }
                return;
            }
            case 9: {
                ThemeApplyActivity activity = (ThemeApplyActivity) this.target;
                String path = (String) this.payload;
                Bitmap bitmap = null;
                try {
                    // decodeFile returns null for unreadable files, and out-of-memory or other
                    // failures are swallowed, so either case leaves the wallpaper unchanged.
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError | Exception ignored) {
                }
                if (bitmap != null) {
                    activity.getResources();
                    // The display size the wallpaper is scaled and set for
                    PointF defaultOffset = WallpaperUtils2.getDisplaySize(
                            (WindowManager) activity.getSystemService(
                                    Context.WINDOW_SERVICE));
                    // Scaling, applying, saving the path and marking the change run in this order,
                    // so the saved path and the change mark are written only after applyWallpaper
                    // returns.
                    Bitmap tmp = WallpaperUtils2.scaleToDisplay(bitmap, defaultOffset);
                    WallpaperUtils2.applyWallpaper(activity, tmp, defaultOffset);
                    WallpaperUtils2.saveWallpaperPath(activity, path, defaultOffset);
                    WallpaperUtils2.markWallpaperChanged(activity);
                }
                return;
            }
            case 10: {
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                try {
                    ((Runnable) this.payload).run();
                } finally {
                    serialExecutor.runNext();
                }
                return;
            }
            case 11: {
                RecyclerView child = (RecyclerView) this.payload;
                OverScroller overScroller =
                        ((WallpaperDetailScrollBehavior) this.target).scroller;
                // computeScrollOffset returns true while the fling is in progress; the view's
                // translation follows the current Y, and the task stops reposting once the
                // scroller finishes.
                if (overScroller.computeScrollOffset()) {
                    child.setTranslationY(overScroller.getCurrY());
                    if (ImageStats.supportsAnimationPost) {
                        child.postOnAnimation(this); //posted on vsync
                    } else {
                        child.post(this); //posted in queue
                    }
                }
                return;
            }
            case 12: {
                Workspace ws = (Workspace) this.target;
                // Runs only while the extra empty screen exists, so a second run after it is
                // removed does nothing.
                if (ws.hasExtraEmptyScreen()) {
                    ws.workspaceScreens.remove(-201L);
                    // The boxed Long removes the value -201 itself; the map entry, the order entry
                    // and the view are removed together so they stay consistent.
                    ws.screenOrder.remove(Long.valueOf(-201L));
                    ws.removeView((CellLayout) this.payload);
                    if (ws.pageIndicator != null) {
                        WorkspacePageIndicator indicator = (WorkspacePageIndicator) ws.pageIndicator;
                        int scroll = ws.getScrollX();
                        int pageCount = ws.getChildCount();
                        int maxScroll = 0;
                        if (pageCount > 0) {
                            // The maximum scroll is that of the last page, which is index 0 in
                            // right-to-left layouts; for example, 3 pages left to right use page
                            // 2. With no pages it stays 0.
                            int lastPage = ws.isRtl ? 0 : pageCount - 1;
                            maxScroll = ws.getScrollForPage(lastPage);
                        }
                        indicator.setScroll(scroll, maxScroll);
                    }
                }
                return;
            }
            case 13: {
                // Kind 13 handles the broker's connection result; if no connection is registered
                // for the API key, the result is ignored.
                ConnectionResult connectionResult = (ConnectionResult) this.payload;
                ServiceConnectionTracker adt = (ServiceConnectionTracker) this.target;
                Api.Client c = (Api.Client) adt.client;
                ApiConnection connection =
                        (ApiConnection) ((ApiManager) adt.apiManager).apiMap.get((ApiKey) adt.apiKey);
                if (connection != null) {
                    if (connectionResult.getErrorCode() == 0) {
                        adt.brokerConnected = true;
                        // Clients that need sign-in get the remote service here only when kind 14
                        // has already stored an account accessor; otherwise kind 14 fetches it
                        // once sign-in completes, so either order works.
                        if (c.requiresSignIn()) {
                            if (adt.brokerConnected) {
                                IAccountAccessor iAccountAccessor = (IAccountAccessor) adt.accountAccessor;
                                if (iAccountAccessor != null) {
                                    c.getRemoteService(iAccountAccessor, (Set) adt.scopes);
                                }
                            }
                        } else {
                            try {
                                c.getRemoteService(null, c.getScopesForConnectionlessNonSignIn());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager",
                                        "Failed to get service from broker. ", e);
                                c.disconnect("Failed to get service from broker.");
                                // A SecurityException disconnects the client and reports failure
                                // code 10 to the connection instead of propagating.
                                connection.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // Any nonzero broker code is forwarded unchanged to the connection as its
                        // failure.
                        connection.onConnectionFailed(connectionResult, null);
                    }
                }
                return;
            }

            case 14: {
                // Kind 14 handles the sign-in response; the outer result must succeed and then the
                // inner resolve result must succeed as well.
                SignInHandler coordinator = (SignInHandler) this.target;
                zak signInResponse = (zak) this.payload;
                ConnectionResult result = signInResponse.zaa();
                if (result.getErrorCode() == 0) {
                    zav resolveResponse = signInResponse.zab();
                    Objects.requireNonNull(resolveResponse);
                    ConnectionResult connectionResult2 =
                            resolveResponse.zaa();
                    if (connectionResult2.getErrorCode() != 0) {
                        String valueOf = String.valueOf(connectionResult2);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: ".concat(valueOf),
                                exception);
                        // Both failure paths report to the tracker and disconnect the sign-in
                        // client before returning.
                        coordinator.tracker.handleFailure(connectionResult2);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    ServiceConnectionTracker tracker = coordinator.tracker;
                    // The response's binder as an account accessor: a local interface is used
                    // directly, otherwise calls go through a binder proxy (null without a binder).
                    IAccountAccessor iAccountAccessor = resolveResponse.zab();
                    Set set = coordinator.scopes;
                    if (iAccountAccessor == null || set == null) {
                        Log.wtf("GoogleApiManager",
                                "Received null response from onSignInSuccess", new Exception());
                        // A missing accessor or missing scopes is reported as code 4 instead of
                        // passing nulls to getRemoteService.
                        tracker.handleFailure(new ConnectionResult(4));
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    // Stored on the tracker so kind 13 can fetch the service later if the broker
                    // connects after sign-in; if it is already connected, the fetch happens now.
                    tracker.accountAccessor = iAccountAccessor;
                    tracker.scopes = set;
                    if (tracker.brokerConnected) {
                        ((Api.Client) tracker.client).getRemoteService(iAccountAccessor, set);
                    }
                } else {
                    coordinator.tracker.handleFailure(result);
                }
                // The sign-in client is disconnected on every path, success included, once its
                // response has been used.
                coordinator.signInClient.disconnect();
                return;
            }
            case 15: {
                VideoSize receiverHolder = (VideoSize) this.target;
                HandlerNotifier notifier = (HandlerNotifier) this.payload;
                String str = MediaUtil.DEVICE_INFO;
                ListenerRegistry listenerSet =
                        notifier.listener.flags.registry;
                // Queues the video size for all registered listeners under event code 25, then
                // flushes so they are told now instead of with a later batch.
                listenerSet.queueEvent(25,
                        new SignalFunction(12, receiverHolder));
                listenerSet.flushEvents();
                return;
            }
            case 16: {
                DecoderCounters startEvent = (DecoderCounters) this.target;
                HandlerNotifier notifier = (HandlerNotifier) this.payload;
                // Entering and leaving the counters' monitor makes any writes made under the same
                // lock visible to this thread before the counters are handed on.
                synchronized (startEvent) {
                }
                String str2 = MediaUtil.DEVICE_INFO;
                AnalyticsCollector analyticsCollector =
                        notifier.listener.flags.analytics;
                MediaEventTime eventTime = analyticsCollector.getCurrentPeriodEventInfo();
                // The event carries the current period's event time and the counters under code
                // 1020.
                analyticsCollector.sendEvent(eventTime,
                        1020, new EventHandler(eventTime, startEvent));
                return;
            }
            // Kinds 17 to 19 report the default billing error (service not connected) to their
            // callback with an empty result, after logging it with a distinct code: 8, 9 and 7.
            case 17: {
                eg connection = (eg) this.payload;
                SharedStateHelper helper = (SharedStateHelper) this.target;
                lg outcome = h44.k;
                // The log entry is recorded before the callback runs, and the same outcome value
                // is passed to both.
                connection.i(u24.a(24, 8, outcome));
                helper.x(outcome, null);
                return;
            }
            case 18: {
                eg connection = (eg) this.payload;
                ProductListCallback callback = (ProductListCallback) this.target;
                lg outcome = h44.k;
                connection.i(u24.a(24, 9, outcome));
                // The callback receives an immutable empty list, so it must not add to it; kind 19
                // passes a new mutable list instead.
                callback.onResult(outcome, ImmutableList.of());
                return;
            }
            case 19: {
                eg connection = (eg) this.payload;
                MultiTaskHandler handler = (MultiTaskHandler) this.target;
                lg outcome = h44.k;
                connection.i(u24.a(24, 7, outcome));
                handler.onProductDetailsResponse(outcome, new ArrayList<>());
                return;
            }
            case 20:
                try {
                    ((QueueDispatcher) this.target).queue.put((QueuedRequest) this.payload);
                    return;
                } catch (InterruptedException e) {
                    Thread currentThread = Thread.currentThread();
                    currentThread.interrupt();
                    return;
                }
            case 21:
                fetchContentOnUiThread();
                return;
            case 22:
                // Forwards cancellation from the payload future to the target future, interrupting
                // it if running; when the payload was not cancelled nothing happens.
                if (((DelegatingFuture) this.payload).isCancelled()) {
                    ((Future) this.target).cancel(true);
                }
                return;
            case 23: {
                // The flag is read on every run, so the logger is loaded only while it is enabled.
                boolean enabled = (Boolean) zzbd.zzc().a(AdsFlags.CLEARCUT_LOGGER_ENABLED);
                ConnectionHolder holder = (ConnectionHolder) this.payload;
                Context context = (Context) this.target;
                if (enabled) {
                    try {
                        holder.clearcutLogger = (ClearcutLogger)
                                zzs.zzb(context, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", new DynamiteCreator(9));
                        WrappedObject wrappedContext = new WrappedObject(context);
                        ((ClearcutLoggerProxy) holder.clearcutLogger).init(wrappedContext);
                        // Set only after init succeeds, so a failed init leaves loaded as it was.
                        holder.loaded = true;
                    } catch (RemoteException | NullPointerException | zzr e) {
                        zzo.zze("Cannot dynamite load clearcut");
                    }
                }
                return;
            }
            case 24: {

                JsEngineFactory holder = (JsEngineFactory) this.payload;
                EngineLoadCallback callback = (EngineLoadCallback) this.target;
                JavascriptEngine newEngine;
                zzv.zzD();
                // The start time and the shared task list are given both to the load listeners and
                // to the timeout task, so each works from the same start and the same list.
                long startTime = System.currentTimeMillis();
                ArrayList engineInitializationTasks = new ArrayList<>();
                try {
                    zze.zza("loadJavascriptEngine > Before createJavascriptEngine");
                    Context context = (Context)
                            holder.context;
                    newEngine = new JavascriptEngine(
                            context, (VersionInfoParcel) holder.versionInfo);
                    zze.zza("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable e) {
                    zzo.zzh("Error creating webview.", e);
                    AdFlag flag = AdsFlags.JS_ENGINE_ERROR_TO_CALLBACK;
                    if (((Boolean) zzbd.zzc().a(flag)).booleanValue()) {
                        callback.setException("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", e);
                        return;
                    }
                    flag = AdsFlags.REPORT_JS_ENGINE_ERROR_ONCE;
                    if (((Boolean) zzbd.zzc().a(flag)).booleanValue()) {
                        zzv.zzp().h("SdkJavascriptFactory.loadJavascriptEngine", e);
                        callback.setFailed();
                        return;
                    }
                    zzv.zzp().i("SdkJavascriptFactory.loadJavascriptEngine", e);
                    callback.setFailed();
                    return;
                }
                zze.zza("loadJavascriptEngine > Before setting new engine loaded listener");
                // The loaded listener and both message handlers are attached before any content is
                // loaded, so an early message from the page is not missed.
                EngineLoadedListener listener = new EngineLoadedListener(holder, engineInitializationTasks, startTime, callback, newEngine);
                newEngine.webView.zzN().r = new MenuAnimatorHolder(28, listener);
                zze.zza("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                newEngine.registerHandler("/jsLoaded", new JsLoadedHandler(holder, startTime, callback, newEngine));
                {
                    zzby reloadSignal = new zzby();
                    ReloadRequestHandler initiateReloadHandler = new ReloadRequestHandler(holder, newEngine, reloadSignal);
                    // The reload signal is given its handler before that handler is registered
                    // under /requestReload.
                    reloadSignal.zzb(initiateReloadHandler);
                    zze.zza("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                    newEngine.registerHandler("/requestReload", initiateReloadHandler);
                }
                String javascriptSrc = holder.javascriptPath;
                zze.zza("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(javascriptSrc)));
                // The ".js" test comes first, so a source ending in ".js" is always wrapped in a
                // minimal page with a script tag, even if it starts with "<html>"; for example
                // "lib/engine.js" becomes a page that loads that script.
                if (javascriptSrc.endsWith(".js")) {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadJavascript");
                    StringBuilder sb = new StringBuilder("loadJavascript on adWebView from path: ");
                    sb.append(javascriptSrc);
                    zze.zza(sb.toString());
                    String html = "<!DOCTYPE html><html><head><script src=\"" + javascriptSrc +
                            "\"></script></head><body></body></html>";
                    JavascriptEngine.runOnUi(new EngineLoadTask(newEngine, html, 3));
                    zze.zza("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (javascriptSrc.startsWith("<html>")) {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadHtml");
                    zze.zza("loadHtml on adWebView from html");
                    JavascriptEngine.runOnUi(new EngineLoadTask(newEngine, javascriptSrc, 2));
                    zze.zza("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    StringBuilder sb = new StringBuilder("loadHtmlWrapper on adWebView from path: ");
                    sb.append(javascriptSrc);
                    zze.zza(sb.toString());
                    JavascriptEngine.runOnUi(new EngineLoadTask(newEngine, javascriptSrc, 0));
                    zze.zza("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }
                zze.zza("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                Handler handler = com.google.android.gms.ads.internal.util.zzs.zza;
                EngineTimeoutTask engineFailedTask =
                        new EngineTimeoutTask(holder, callback, newEngine, engineInitializationTasks, startTime, 1);
                AdFlag flag = AdsFlags.JS_ENGINE_LOAD_TIMEOUT;
                // The timeout task is posted after the load request, with the delay taken from a
                // flag in milliseconds.
                handler.postDelayed(engineFailedTask, ((Integer) zzbd.zzc().a(flag)).intValue());
                return;
            }
            case 25: {
                zzv.zzj();
                zzbsi overlayOwner = ((zzbsi) this.target);
                final AdOverlayInfoParcel adOverlay = (AdOverlayInfoParcel) this.payload;
                zzn.zza(overlayOwner.a, adOverlay, true,
                        null);
                return;
            }
            case 26:
                ((zzu) this.payload).zza((String) this.target);
                return;
            case 27: {
                // Kind 27 writes a length-prefixed message: writeInt adds a 4-byte big-endian
                // length before the bytes, so 10 bytes of data produce 14 bytes on the pipe.
                ParcelFileDescriptor.AutoCloseOutputStream fd = (ParcelFileDescriptor.AutoCloseOutputStream) this.payload;
                byte[]
                        byteArray = (byte[]) this.target;
                DataOutputStream dataOut = null;
                try {
                    dataOut = new DataOutputStream(fd);
                    dataOut.writeInt(byteArray.length);
                    dataOut.write(byteArray);
                } catch (IOException e) {
                    // A write failure is logged and reported, and the stream is still closed in
                    // finally.
                    zzo.zzh("Error transporting the ad response", e);
                    zzv.zzp().i(
                            "LargeParcelTeleporter.pipeData.1", e);
                } finally {
                    // Closing the data stream also closes the descriptor stream under it; when the
                    // wrapper was never created, the descriptor is closed directly, so the pipe is
                    // closed on every path and the reader sees its end.
                    if (dataOut == null) {
                        CloseUtils.closeQuietly(fd);
                    } else {
                        CloseUtils.closeQuietly(dataOut);
                    }
                }
                return;
            }
            case 28:
                // The bitmap in target is compressed and appended to the payload's list builder
                // under its lock.
                this.storeThumbnail();
                return;
        }


    }

}
