/*
 * Runnable that bundles many small posted tasks into one class. type picks a branch in run, and
 * owner is the object that branch casts and acts on. A type paired with an owner of another class
 * fails with ClassCastException when run. The branches cover Room's invalidation refresh, Glide's
 * reference clean-up loop, ad preloading, launcher UI resets, animations, auto-scroll, drawer
 * peeking, carousel carry-on, and long-press and keyboard handling. Several branches reach private
 * library members by name through LibraryMembers. Types 10 and 14 repost this same instance to
 * repeat on later frames.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.application.usetime.View.AnnularView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welrovan.extra.lock.ChooseLockPattern;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import launcher.novel.launcher.app.AppWidgetResizeFrame;
import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellContainerLayout;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.ExtendedEditText;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.allapps.AllAppsContainerView;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizePagedView;
import launcher.novel.launcher.app.folder.AppsSelectActivity;

public final class PostCallback implements Runnable {
    /**
     * Values 0 to 28 have their own case. Any other value, negative ones included, runs the
     * default branch.
     */
    public final int type;
    public final Object owner;

    public PostCallback(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    /**
     * Reads column 0 of every log row flagged invalidated = 1 into a set. Only when at least one
     * row came back does it run the tracker's cleanup statement, so an empty read issues no write.
     * Case 0 calls it while holding the close lock, and inside a transaction when write-ahead
     * logging is on.
     */
    public HashSet collectInvalidatedIds() {
        HashSet<Integer> hashSet = new HashSet<>();
        // owner is room's InvalidationTracker; its internal members are reached through their
        // JVM accessors.
        Cursor cursor = ((InvalidationTracker) this.owner).getDatabase$room_runtime_release().query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            // The cursor is closed even if reading a row throws, and before any cleanup write.
            cursor.close();
        }
        if (!hashSet.isEmpty()) {
            ((InvalidationTracker) this.owner).getCleanupStatement$room_runtime_release().executeUpdateDelete();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // room's InvalidationTracker refresh; its internal members are reached through
                // their JVM accessors, private ones by name.
                InvalidationTracker host = (InvalidationTracker) this.owner;
                RoomDatabase database = host.getDatabase$room_runtime_release();
                // The close lock is taken before any check and released in the finally block. Each
                // early return below therefore still unlocks it.
                Lock closeLock = database.getCloseLock$room_runtime_release();
                Set hashSet = null;
                try {
                    closeLock.lock();
                    // While the tracker is not ready, the method returns with hashSet still null
                    // and nobody is notified.
                    if (!host.ensureInitialization$room_runtime_release()) {
                        return;
                    }
                    // The compareAndSet turns the pending flag from true to false in one step. Of
                    // several posted refreshes, only the first that finds it set does the read.
                    // Another refresh needs the flag set to true again.
                    if (!host.getPendingRefresh().compareAndSet(true, false)) {
                        return;
                    }
                    // While the database is in a transaction the refresh returns here, after the
                    // pending flag has already been cleared.
                    if (database.inTransaction()) {
                        return;
                    }
                    // With write-ahead logging, the read and cleanup run in one transaction on the
                    // writable database. The transaction is marked successful only if
                    // collectInvalidatedIds returns normally. Without it, they run directly.
                    if ((Boolean) LibraryMembers.get(RoomDatabase.class, database, "writeAheadLoggingEnabled")) {
                        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
                        db.beginTransaction();
                        try {
                            hashSet = collectInvalidatedIds();
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } else {
                        hashSet = collectInvalidatedIds();
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    closeLock.unlock();
                }
                // Observers are called after the close lock is released, while holding the
                // observer map's monitor during iteration.
                if (hashSet != null && !hashSet.isEmpty()) {
                    SafeIterableMap observerMap = host.getObserverMap$room_runtime_release();
                    synchronized (observerMap) {
                        Iterator it = observerMap.iterator();
                        while (it.hasNext()) {
                            InvalidationTracker.ObserverWrapper wrapper = (InvalidationTracker.ObserverWrapper) ((Map.Entry) it.next()).getValue();
                            int[] tableIds = wrapper.getTableIds$room_runtime_release();
                            int length = tableIds.length;
                            Set invalidated = null;
                            // Collect the names of this observer's tables that were invalidated
                            for (int i = 0; i < length; i++) {
                                if (hashSet.contains(tableIds[i])) {
                                    // An observer of one table gets its stored singleTableSet
                                    // instead of a new set. A multi-table observer gets a set,
                                    // sized to its table count, of the names at matching
                                    // positions. Example: tableIds {4, 7} with changed ids {7}
                                    // gives a set holding tableNames[1].
                                    if (length == 1) {
                                        invalidated = (Set) LibraryMembers.get(InvalidationTracker.ObserverWrapper.class, wrapper, "singleTableSet");
                                    } else {
                                        if (invalidated == null) {
                                            invalidated = new HashSet<>(length);
                                        }
                                        invalidated.add(((String[]) LibraryMembers.get(InvalidationTracker.ObserverWrapper.class, wrapper, "tableNames"))[i]);
                                    }
                                }
                            }
                            // Only observers with at least one changed table get onInvalidated.
                            if (invalidated != null) {
                                wrapper.getObserver$room_runtime_release().onInvalidated(invalidated);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                // owner is glide's ActiveResources (package-private): its queue and clean-up are
                // reached by name.
                Object bufferHolder = this.owner;
                Class<?> activeResources = LibraryMembers.type("com.bumptech.glide.load.engine.ActiveResources");
                // The nested reference class is looked up because it is the parameter type of
                // cleanupActiveReference.
                Class<?> resourceReference = LibraryMembers.type("com.bumptech.glide.load.engine.ActiveResources$ResourceWeakReference");
                ReferenceQueue queue = (ReferenceQueue) LibraryMembers.get(activeResources, bufferHolder, "resourceReferenceQueue");
                // This loop runs until the thread is interrupted. It blocks until a reference is
                // enqueued and hands each one to cleanupActiveReference.
                while (true) {
                    try {
                        LibraryMembers.call(activeResources, bufferHolder, "cleanupActiveReference", new Class[]{resourceReference}, queue.remove());
                    } catch (InterruptedException e2) {
                        // An interrupt restores the flag and ends the loop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 2:
                ((InterstitialAdManager) this.owner).preload(EventLogger.application);
                return;
            case 3:
                ((FullScreenCallback) this.owner).adBean.preload(EventLogger.application);
                return;
            case 4:
                ((FullScreenCallback) this.owner).adBean.preload(EventLogger.application);
                return;
            case 5: {
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) this.owner;
                // Without a header view nothing is reset.
                if (allAppsContainerView.headerView != null) {
                    // In vertical mode the active recycler view's selection is cleared. In
                    // horizontal mode, selectedIndex is set to -1 and each BubbleTextView on each
                    // page is deactivated.
                    if (!AllAppsContainerView.horizontalMode) {
                        allAppsContainerView.getActiveRecyclerView().clearSelection();
                    } else {
                        AppsCustomizePagedView pagedView = allAppsContainerView.pagedView;
                        pagedView.selectedIndex = -1;
                        Iterator it = pagedView.pageContainers.iterator();
                        while (it.hasNext()) {
                            CellContainerLayout cellContainerLayout = (CellContainerLayout) it.next();
                            for (int i = 0; i < cellContainerLayout.getChildCount(); i++) {
                                View childAt = cellContainerLayout.getChildAt(i);
                                if ((childAt instanceof BubbleTextView)) {
                                    childAt.setActivated(false);
                                }
                            }
                        }
                    }
                    // The header is made fully opaque once the selection is cleared.
                    allAppsContainerView.headerView.setAlpha(1.0f);
                }
                return;
            }
            case 6: {
                AnnularView annularView = (AnnularView) this.owner;
                // Resolves a display label for each package name in labels. Flag 128 is
                // PackageManager.GET_META_DATA.
                PackageManager packageManager = annularView.context.getPackageManager();
                HashMap<String, String> hashMap = new HashMap<>();
                for (String str : (ArrayList<String>) annularView.labels) {
                    try {
                        hashMap.put(str, packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 128)).toString());
                    } catch (PackageManager.NameNotFoundException e3) {
                        // A missing package maps to its own name, so each listed package still
                        // gets an entry.
                        Log.w("AnnularView", "Package not found: " + str);
                        hashMap.put(str, str);
                    }
                }
                // The view is changed only on the main thread. From another thread the map goes to
                // a DeferredTask with tag 7, posted to the view.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    annularView.labelOverrides.putAll(hashMap);
                    annularView.invalidate();
                    // The animation starts only when the view already has data.
                    if (annularView.hasData) {
                        AnnularView.startAnimation(annularView);
                    }
                } else {
                    annularView.post(new DeferredTask(this, hashMap, 7, false));
                }
                return;
            }
            case 7: {
                // The owner's object field holds a ContextHolder whose context is the Launcher
                // activity.
                Launcher launcher = (Launcher) ((Activity) ((ContextHolder) ((SharedStateHelper) this.owner).object).context);
                Log.i("Launcher", "removeChayeLoadingLayout: ");
                View loadingLayout = launcher.loadingLayout;
                // The loading layout is hidden at most once. A missing or already GONE layout is
                // left as it is.
                if (loadingLayout != null && loadingLayout.getVisibility() != View.GONE) {
                    launcher.loadingLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 8: {
                AppWidgetResizeFrame appWidgetResizeFrame = (AppWidgetResizeFrame) this.owner;
                appWidgetResizeFrame.snapToWidget(true);
                return;
            }
            case 9: {
                // Grows the apps container from 40% scale and fully transparent to full size and
                // opaque over 300 ms, using the Easing built with 1.
                PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{0.4f, 1.0f});
                PropertyValuesHolder ofFloat3 = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{0.4f, 1.0f});
                PropertyValuesHolder ofFloat4 = PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{0.0f, 1.0f});
                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(((AppsSelectActivity) this.owner).appsContainer, new PropertyValuesHolder[]{ofFloat2, ofFloat3, ofFloat4});
                ofPropertyValuesHolder.setDuration(300);
                ofPropertyValuesHolder.setInterpolator(new Easing(1));
                ofPropertyValuesHolder.start();
                return;
            }
            case 10: {
                ScrollController scrollController = (ScrollController) this.owner;
                View view2 = scrollController.target;
                ScrollerState scroller = scrollController.scroller;
                // Once animating is false, the frame loop stops reposting.
                if (!scrollController.animating) {
                    return;
                }
                // On the first frame after a reset, the ramp starts now. stopTime -1 marks no stop
                // yet, and deltaTime starts at startTime so the first delta is measured from the
                // start.
                if (scrollController.needsReset) {
                    scrollController.needsReset = false;
                    scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.stopTime = -1;
                    scroller.deltaTime = scroller.startTime;
                    scroller.stopValue = 0.5f;
                }
                // Frames continue while no stop time is set (stopTime <= 0), or the ramp-down
                // after it has not finished, and the target can still scroll. Otherwise animating
                // is cleared and the loop ends.
                if ((scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) && scrollController.canTargetScroll()) {
                    // Once per start, an ACTION_CANCEL event (action 3) is sent to the target so
                    // it cancels its current touch gesture before being scrolled.
                    if (scrollController.needsCancel) {
                        scrollController.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view2.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // deltaTime 0 means the scroller was never started. That path calls
                    // Assertions.fail and does not repost.
                    if (scroller.deltaTime != 0) {
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float a = scroller.getValueAt(currentAnimationTimeMillis);
                        long j = currentAnimationTimeMillis - scroller.deltaTime;
                        scroller.deltaTime = currentAnimationTimeMillis;
                        // The factor 4a(1-a) peaks at a = 0.5 and is 0 at a = 0 or 1. Example: a =
                        // 0.5 and 16 ms elapsed give f3 = 16, and targetVelocityX 0.5 gives
                        // (int)(0.5 × 16) = 8 px.
                        float f3 = ((float) j) * (a * 4.0f + (-4.0f * a * a));
                        int i4 = (int) (scroller.targetVelocityX * f3);
                        int i5 = (int) (f3 * scroller.targetVelocityY);
                        // targetType 0 scrolls a ScrollView on both axes. Any other type scrolls
                        // the list vertically only.
                        if (scrollController.targetType == 0) {
                            ((ScrollView) scrollController.scrollTarget).scrollBy(i4, i5);
                        } else {
                            ((AutoScrollListView) scrollController.scrollTarget).scrollListBy(i5);
                        }
                        // Reposts this same runnable for the next animation frame.
                        view2.postOnAnimation(this);
                        return;
                    }
                    Assertions.fail("Cannot compute scroll delta before calling start()");
                    return;
                }
                scrollController.animating = false;
                return;
            }
            case 11: {
                WallpaperDrawables wallpaperDrawables = (WallpaperDrawables) this.owner;
                Iterator it2 = ((ArrayList) wallpaperDrawables.drawables).iterator();
                while (it2.hasNext()) {
                    WallpaperDrawable wallpaperDrawable = (WallpaperDrawable) it2.next();
                    // Each drawable is reloaded and redrawn only while no live wallpaper is set,
                    // because getWallpaperInfo returns null for a static one.
                    if (wallpaperDrawables.wallpaperManager.getWallpaperInfo() == null) {
                        wallpaperDrawable.reload();
                        wallpaperDrawable.invalidateSelf();
                    }
                }
                return;
            }
            case 12: {
                // owner is material's BottomSheetBehavior.StateSettlingTracker (private): its
                // members and the behavior's are reached by name.
                Object settleTracker = this.owner;
                Class<?> trackerClass = LibraryMembers.type("com.google.android.material.bottomsheet.BottomSheetBehavior$StateSettlingTracker");
                // The posted flag is cleared first, so it is false whichever path follows.
                LibraryMembers.set(trackerClass, settleTracker, "isContinueSettlingRunnablePosted", false);
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) LibraryMembers.get(trackerClass, settleTracker, "this$0");
                int targetState = (Integer) LibraryMembers.get(trackerClass, settleTracker, "targetState");
                ViewDragHelper bottomSheetState = (ViewDragHelper) LibraryMembers.get(BottomSheetBehavior.class, bottomSheetBehavior, "viewDragHelper");
                // While the drag helper still has settling to do, continueSettlingToState is
                // called again with the same target. Otherwise, a behavior still in STATE_SETTLING
                // is moved to the target state. A null helper goes straight to that second check.
                if (bottomSheetState != null && bottomSheetState.continueSettling(true)) {
                    LibraryMembers.call(trackerClass, settleTracker, "continueSettlingToState", new Class[]{int.class}, targetState);
                } else if ((Integer) LibraryMembers.get(BottomSheetBehavior.class, bottomSheetBehavior, "state") == BottomSheetBehavior.STATE_SETTLING) {
                    LibraryMembers.call(BottomSheetBehavior.class, bottomSheetBehavior, "setStateInternal", new Class[]{int.class}, targetState);
                }
                return;
            }
            case 13: {
                // owner is constraintlayout's Carousel after an item transition: its members are
                // reached by name. The items are bound anew around the current index, and a fling
                // faster than the threshold carries on to the next item.
                Carousel carousel = (Carousel) this.owner;
                MotionLayout motionLayout = (MotionLayout) LibraryMembers.get(Carousel.class, carousel, "mMotionLayout");
                // Progress is set back to 0 before updateItems rebinds the items around the new
                // index.
                motionLayout.setProgress(0.0f);
                LibraryMembers.call(Carousel.class, carousel, "updateItems", new Class[0]);
                Carousel.Adapter carouselAdapter = (Carousel.Adapter) LibraryMembers.get(Carousel.class, carousel, "mAdapter");
                int index = carousel.getCurrentIndex();
                carouselAdapter.onNewItem(index);
                float velocity = motionLayout.getVelocity();
                // Carry-on needs all three conditions: TOUCH_UP_CARRY_ON mode, a velocity above
                // velocityThreshold, and an index before the last item. Example: velocity 4,
                // threshold 2, dampening 0.5 and index 1 of 5 post touchAnimateTo with velocity 2.
                if ((Integer) LibraryMembers.get(Carousel.class, carousel, "touchUpMode") == Carousel.TOUCH_UP_CARRY_ON
                        && velocity > (Float) LibraryMembers.get(Carousel.class, carousel, "velocityThreshold")
                        && index < carouselAdapter.count() - 1) {
                    float carryVelocity = velocity * (Float) LibraryMembers.get(Carousel.class, carousel, "dampening");
                    int previousIndex = (Integer) LibraryMembers.get(Carousel.class, carousel, "mPreviousIndex");
                    // A fling back past the first item stops there.
                    if (index == 0 && previousIndex > index) {
                        return;
                    }
                    motionLayout.post(() -> motionLayout.touchAnimateTo(MotionLayout.TOUCH_UP_DECELERATE_AND_COMPLETE, 1.0f, carryVelocity));
                }
                return;
            }
            case 14: {
                CellLayout cellLayout = (CellLayout) this.owner;
                // Each step lowers the highlight by 0.025 every 10 ms, so from 1.0 it fades in
                // about 40 steps, roughly 400 ms.
                cellLayout.highlightAlpha += -0.025f;
                // On the step that reaches or passes 0 the alpha is clamped to 0, and the loop
                // ends by removing this callback instead of reposting.
                boolean z3 = cellLayout.highlightAlpha - 0.0f <= 0.0f;
                if (z3) {
                    cellLayout.highlightAlpha = 0.0f;
                }
                cellLayout.invalidate();
                if (z3) {
                    cellLayout.removeCallbacks(this);
                    return;
                } else {
                    cellLayout.postDelayed(this, 10);
                    return;
                }
            }
            case 15: {
                FontLoader loader = (FontLoader) this.owner;
                View view = (View) loader.targetView;
                // The long press fires only while the view is attached, its window has focus, and
                // this press was not already handled.
                if (view.getParent() != null && view.hasWindowFocus() && !loader.handled) {
                    LongPressListener listener = (LongPressListener) loader.longClickListener;
                    boolean z2;
                    // A listener on the loader counts as handling the press by itself. Without
                    // one, the result of the view's performLongClick decides.
                    if (listener != null) {
                        listener.onLongClick(view);
                        z2 = true;
                    } else {
                        z2 = view.performLongClick();
                    }
                    // When handled, the pressed state is cleared and handled is set, so another
                    // run for the same press does nothing.
                    if (z2) {
                        view.setPressed(false);
                        loader.handled = true;
                        return;
                    }
                    return;
                }
                return;
            }
            case 16: {
                PendingCallbackHolder pendingCallbackHolder = (PendingCallbackHolder) this.owner;
                View view = pendingCallbackHolder.widgetView;
                View view4 = pendingCallbackHolder.widgetView;
                // Both names point to the same widget view. The view must also be long-clickable,
                // and pending is set only when performLongClick returns true.
                if (view.isLongClickable() && view4.getParent() != null && view4.hasWindowFocus() && !pendingCallbackHolder.pending && view4.performLongClick()) {
                    view4.setPressed(false);
                    pendingCallbackHolder.pending = true;
                    return;
                }
                return;
            }
            case 17:
                ((ChooseLockPattern) this.owner).lockPatternView.clearPattern();
                return;
            case 18:
                try {
                    // ComponentActivity's back fallback: its accessor to the super onBackPressed.
                    LibraryMembers.call(ComponentActivity.class, null, "access$001", new Class[]{ComponentActivity.class}, this.owner);
                } catch (IllegalStateException e4) {
                    // Only these two exact messages are swallowed. One is the
                    // IllegalStateException raised after state was saved. The other is the
                    // NullPointerException naming FragmentHostCallback.getHandler(). Any other
                    // exception is rethrown.
                    if (!TextUtils.equals(e4.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e4;
                    }
                } catch (NullPointerException e6) {
                    if (!TextUtils.equals(e6.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e6;
                    }
                }
                return;
            case 19: {
                DialogFragment dialogFragment = (DialogFragment) this.owner;
                // Calls the fragment's dismissal callback with its current dialog, which can be
                // null.
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            }
            case 20:
                ((DragShadowView) this.owner).progressAnimator.start();
                return;
            case 21: {
                DrawableCallbackHolder drawableCallbackHolder = (DrawableCallbackHolder) this.owner;
                // Updates the state with true, then redraws.
                drawableCallbackHolder.updateState(true);
                drawableCallbackHolder.invalidateSelf();
                return;
            }
            case 22: {
                // owner is DrawerLayout's ViewDragCallback (package-private): the peek step reaches
                // its members and the layout's by name.
                Object bVar = this.owner;
                Class<?> callbackClass = LibraryMembers.type("androidx.drawerlayout.widget.DrawerLayout$ViewDragCallback");
                DrawerLayout drawerLayout = (DrawerLayout) LibraryMembers.get(callbackClass, bVar, "this$0");
                ViewDragHelper dragger = (ViewDragHelper) LibraryMembers.get(callbackClass, bVar, "mDragger");
                int absGravity = (Integer) LibraryMembers.get(callbackClass, bVar, "mAbsGravity");
                Class<?>[] gravityParam = new Class[]{int.class};
                // Peek position. For a left drawer (gravity 3, Gravity.LEFT), the target is edge
                // size minus drawer width, so only the edge strip shows. For any other gravity it
                // looks for the right drawer (5) and uses layout width minus edge size. Example:
                // edge 20 and a 300-wide drawer give left = -280.
                int i6 = dragger.getEdgeSize();
                boolean z = absGravity == 3;
                View view2;
                if (z) {
                    int i7;
                    view2 = (View) LibraryMembers.call(DrawerLayout.class, drawerLayout, "findDrawerWithGravity", gravityParam, 3);
                    if (view2 != null) {
                        i7 = -view2.getWidth();
                    } else {
                        i7 = 0;
                    }
                    i6 += i7;
                } else {
                    view2 = (View) LibraryMembers.call(DrawerLayout.class, drawerLayout, "findDrawerWithGravity", gravityParam, 5);
                    i6 = drawerLayout.getWidth() - i6;
                }
                // The drawer slides only if it has not yet reached the peek position and its lock
                // mode is 0, LOCK_MODE_UNLOCKED.
                if (view2 != null && ((z && view2.getLeft() < i6) || (!z && view2.getLeft() > i6))) {
                    if (drawerLayout.getDrawerLockMode(view2) == 0) {
                        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) view2.getLayoutParams();
                        dragger.smoothSlideViewTo(view2, i6, view2.getTop());
                        LibraryMembers.set(DrawerLayout.LayoutParams.class, layoutParams, "isPeeking", true);
                        drawerLayout.invalidate();
                        int otherGravity;
                        if (absGravity == 3) {
                            otherGravity = 5;
                        } else {
                            otherGravity = 3;
                        }
                        // The drawer on the opposite side is closed, so only one drawer peeks.
                        view2 = (View) LibraryMembers.call(DrawerLayout.class, drawerLayout, "findDrawerWithGravity", gravityParam, otherGravity);
                        if (view2 != null) {
                            drawerLayout.closeDrawer(view2, true);
                        }
                        // Each child gets one ACTION_CANCEL. mChildrenCanceledTouch is then set,
                        // so no further cancel is sent while the flag stays true.
                        if (!(Boolean) LibraryMembers.get(DrawerLayout.class, drawerLayout, "mChildrenCanceledTouch")) {
                            long uptimeMillis2 = SystemClock.uptimeMillis();
                            MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                drawerLayout.getChildAt(i).dispatchTouchEvent(obtain2);
                            }
                            obtain2.recycle();
                            LibraryMembers.set(DrawerLayout.class, drawerLayout, "mChildrenCanceledTouch", true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 23: {
                AutoScrollListView listView = (AutoScrollListView) this.owner;
                // Clears the stored runnable field, then refreshes the drawable state.
                listView.pendingRunnable = null;
                listView.refreshDrawableState();
                return;
            }
            case 24:
                // Calls the fragment's private scheduleShowSoftInputInner by name.
                LibraryMembers.call(EditTextPreferenceDialogFragmentCompat.class, this.owner, "scheduleShowSoftInputInner", new Class[0]);
                return;
            case 25: {
                ExtendedEditText extendedEditText = (ExtendedEditText) this.owner;
                // The keyboard is requested only if focus was gained. Flag 1 is
                // InputMethodManager.SHOW_IMPLICIT. pendingShowKeyboard is cleared either way.
                if (extendedEditText.requestFocus()) {
                    ((InputMethodManager) extendedEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(extendedEditText, 1);
                }
                extendedEditText.pendingShowKeyboard = false;
                return;
            }
            case 26: {
                FingerprintAuthHelper fingerprintAuthHelper = (FingerprintAuthHelper) this.owner;
                RetryController configEntry = fingerprintAuthHelper.retryController;
                // Authentication is retried with the controller's crypto object. Without a
                // controller nothing happens.
                if (configEntry != null) {
                    FingerprintAuthHelper.authenticate(fingerprintAuthHelper, configEntry.cryptoObject);
                    return;
                }
                return;
            }
            case 27: {
                SyncTask2 syncTask2 = (SyncTask2) this.owner;
                // The launcher goes back to the normal state before the target completes the drop.
                syncTask2.launcher.stateManager.goToState(LauncherState.NORMAL);
                syncTask2.dropTarget.completeDrop(syncTask2.dragObject);
                return;
            }
            case 28: {
                androidx.fragment.app.Fragment bVar2 = (androidx.fragment.app.Fragment) this.owner;
                // With a view present, requireActivity throws IllegalStateException if no activity
                // is attached. getClass only checks for null.
                if (bVar2.getView() != null) {
                    bVar2.requireActivity().getClass();
                }
                return;
            }
            default:
                ((androidx.fragment.app.FragmentManager) this.owner).executePendingTransactions();
                return;
        }
    }
}
