/*
 * Runs one of several deferred actions, chosen by kind, after being posted as a Runnable. The int
 * value and the two Object slots carry the arguments, and each branch casts first and second to
 * the types it needs, so the constructor must place every argument in the slot that branch
 * expects. A mismatch shows up only when run() executes, as a ClassCastException. The branches
 * cover permission results, typeface and bottom-sheet updates, activity-result dispatch, folder
 * preview items, icon shape previews, workspace page snapping, loader binding, listener fan-out
 * and future delivery.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.FragmentActivity;

import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderIcon;

public final class ActionRunner implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0 to 10 takes the default branch, which hands
     * first to a FutureCollector.
     */
    public final int kind;
    /**
     * Runtime type depends on kind. For example, kind 0 needs the Activity here and the permission
     * array in second.
     */
    public final Object first;
    /**
     * Integer argument of the chosen branch: a request code, typeface style, sheet state, preview
     * index, page or cache entry, depending on kind.
     */
    public final int value;
    public final Object second;

    /**
     * Puts the first argument in first and the third in second. The second argument becomes value
     * and the fourth becomes kind.
     */
    public ActionRunner(Object other, int type, Object obj, int i) {
        this.kind = i;
        this.value = type;
        this.first = other;
        this.second = obj;
    }

    /**
     * Puts the first argument in second and the third in first. The boolean z is not stored.
     */
    public ActionRunner(Object obj, int i, Object other, int kind, boolean z) {
        this.kind = kind;
        this.second = obj;
        this.value = i;
        this.first = other;
    }

    /**
     * Puts the first argument in second and the second argument in first.
     */
    public ActionRunner(Object obj, Object other, int i, int kind) {
        this.kind = kind;
        this.second = obj;
        this.first = other;
        this.value = i;
    }

    /**
     * Puts the first argument in first and the second in second. The boolean z is not stored.
     */
    public ActionRunner(Object obj, Object other, int i, int kind, boolean z) {
        this.kind = kind;
        this.first = obj;
        this.second = other;
        this.value = i;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        int value = this.value;
        Object second = this.second;
        switch (kind) {
            case 0:
                // Does not prompt. It re-reads each requested permission's current grant state
                // from PackageManager and reports those states through the activity's result
                // callback under request code value. An empty array reports two empty arrays.
                String[] permissions = (String[]) second;
                int[] results = new int[permissions.length];
                Activity activity = (Activity) first;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                for (int index = 0; index < length; index++) {
                    results[index] = packageManager.checkPermission(permissions[index], packageName);
                }
                ((FragmentActivity) activity).onRequestPermissionsResult(value, permissions, results);
                return;
            case 1:
                ((TextView) second).setTypeface((Typeface) first, value);
                return;
            case 2:
                ((BottomSheetBehavior) first).setState(value);
                return;
            case 3:
                ActivityResultRegistry registry = (ActivityResultRegistry) first;
                Object result = ((WallpaperHelper2) second).target;
                // Unknown request codes are dropped. A result for a live callback is delivered
                // only if its key was still pending; with no callback it is parked for a later
                // registration.
                registry.dispatchResult(value, result);
                return;
            case 4:
                ((ActivityResultRegistry) first).dispatchResult(value, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) second));
                return;
            case 5:
                ((CallbackToken) first).handler.send(value, (Bundle) second);
                return;
            case 6:
                FolderIcon folderIcon = (FolderIcon) first;
                // After calling hidePreviewItem with index value, it finds the folder view whose
                // item matches second and makes it visible. The icon is then invalidated so its
                // preview redraws.
                folderIcon.indicator.hidePreviewItem(value, false);
                Folder folder = folderIcon.folder;
                Object folderItem = second;
                View view = folder.contentPager.iterateOverItems(new ItemMatcher(11, folderItem));
                // The item may have no view in the folder pages, so a null match is skipped.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                folderIcon.invalidate();
                return;
            case 7:
                Drawable drawable = new BitmapDrawable(((AppInfo2) second).icon);
                IconShapeSettingActivity iconShapeSettingActivity = ((IconLoaderTask) first).activity;
                int size = iconShapeSettingActivity.iconSize;
                // setCompoundDrawables draws a drawable with the bounds it already has, so without
                // setBounds the icon would have zero size.
                drawable.setBounds(0, 0, size, size);
                ((TextView) iconShapeSettingActivity.shapeViews.get(value)).setCompoundDrawables(null, drawable, null, null);
                return;
            case 8:
                Launcher launcher = (Launcher) first;
                // Nothing runs until the workspace exists. When it does, floating views (mask
                // 1023) close, the UI resets, the workspace snaps to page value, and the deferred
                // task runs 500 ms later on the workspace.
                if (launcher.workspace != null) {
                    AbstractFloatingView.closeOpenViews(launcher, false, 1023);
                    launcher.resetUiState();
                    launcher.workspace.snapToPage(value);
                    launcher.workspace.postDelayed((DeferredTask) second, 500L);
                    return;
                }
                return;
            case 9:
                // The callbacks are held weakly. If they have been collected, the bind result is
                // dropped.
                LauncherCallbacks callbacks = (LauncherCallbacks) ((WeakReference) ((LoaderResults) first).listener).get();
                if (callbacks != null) {
                    // Any page except -1001 becomes the page to bind. With -1001, pageToBind keeps
                    // its previous value.
                    if (value != -1001) {
                        ((Launcher) callbacks).pageToBind = value;
                    }
                    DrawExecutor executor = (DrawExecutor) ((Executor) second);
                    Launcher boundLauncher = (Launcher) callbacks;
                    DrawExecutor previous = boundLauncher.pendingExecutor;
                    if (previous != null) {
                        // A previous pending executor is finished before being replaced, so only
                        // the newest one stays pending.
                        previous.finish();
                    }
                    boundLauncher.pendingExecutor = executor;
                    // In any state but OVERVIEW, the model's bind is marked complete and a
                    // LauncherTask(4) is queued on the new executor.
                    if (!boundLauncher.isInState(LauncherState.OVERVIEW)) {
                        BindTracker tracker = boundLauncher.model.bindTracker;
                        if (!tracker.bindComplete) {
                            tracker.bindComplete = true;
                        }
                        boundLauncher.pendingExecutor.execute(new LauncherTask(4, boundLauncher));
                    }
                    Workspace workspace = boundLauncher.workspace;
                    // The executor is tied to the workspace and watches its attach state. It also
                    // watches draws, but only while it has not completed.
                    executor.launcher = boundLauncher;
                    executor.attachedView = workspace;
                    workspace.addOnAttachStateChangeListener(executor);
                    if (!executor.completed) {
                        executor.attachedView.getViewTreeObserver().addOnDrawListener(executor);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // A CopyOnWriteArraySet iterator walks a snapshot, so holders added or removed
                // during the loop neither appear in this pass nor cause an exception.
                Iterator iterator = ((CopyOnWriteArraySet) second).iterator();
                while (iterator.hasNext()) {
                    ListenerEvent event = (ListenerEvent) first;
                    ValueHolder4 valueHolder4 = (ValueHolder4) iterator.next();
                    // Pending holders are skipped. Every other holder records value in its cache
                    // unless value is -1, is enabled, and then receives the event.
                    if (!valueHolder4.pending) {
                        if (value != -1) {
                            valueHolder4.cache.add(value);
                        }
                        valueHolder4.enabled = true;
                        event.apply(valueHolder4.value);
                    }
                }
                return;
            default:
                ((FutureCollector) second).deliver(value, (ListenableFuture) first);
                return;
        }
    }
}
