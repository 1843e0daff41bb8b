/*
 * One class that implements several unrelated callback interfaces; kind picks the branch a shared
 * method runs, and target holds the object that method casts and acts on. Alarm callbacks either
 * apply a paged view's pending scroll or open a folder for a drop. Pre-drag callbacks hide or
 * restore a popup's source icon, billing callbacks store purchase results in default preferences,
 * and the two ad callbacks pause and resume a scheduler's two timers under its lock. Each method
 * needs a target of the type it casts to, so a callback must be built with the matching object.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.zzn;
import com.google.android.gms.common.util.DefaultClock;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Future;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizePagedView;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.popup.PopupContainerWithArrow;

public final class DispatchingCallback implements BillingUpdatesListener, PreDragCondition, ViewContainerItem, OnAlarmListener, zzn, Consumer2 {
    /**
     * Used only by onAlarm: 0 means target is a paged apps view, any other value a folder icon;
     * the no-argument constructor sets 1 and leaves target null.
     */
    public final int kind;
    public Object target;

    public DispatchingCallback() {
        this.kind = 1;
    }

    public DispatchingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind at 6 and stores only the ad response as target; the load context is not kept.
     */
    public DispatchingCallback(AdLoadContext adLoadContext, AdResponse adResponse) {
        this.kind = 6;
        this.target = adResponse;
    }

    @Override
    public final void onAlarm() {
        switch (this.kind) {
            case 0:
                // Kind 0 applies the page and scroll offset the view stored earlier.
                AppsCustomizePagedView appsCustomizePagedView = (AppsCustomizePagedView) this.target;
                appsCustomizePagedView.applyPendingScroll(appsCustomizePagedView.pendingPage, appsCustomizePagedView.pendingScroll);
                return;
            default:
                // Any kind other than 0 treats target as a FolderIcon: its folder reserves a rank
                // for the incoming item, marks a pending drop, registers itself as a drop target
                // and then opens.
                FolderIcon folderIcon = (FolderIcon) this.target;
                Folder folder = folderIcon.folder;
                folder.draggedItemRank = folder.contentPager.allocateRankForNewItem();
                folder.pendingDrop = true;
                folder.itemDropped = true;
                folder.dragController.addDropTarget(folder);
                folder.animateOpen();
                return;
        }
    }

    @Override
    public void addToContainer(View view, ViewGroup viewGroup) {
    }

    @Override
    public boolean shouldStartDrag(double d) {
        // The drag starts only when the distance is strictly greater than the popup's dismiss
        // threshold, so a distance equal to it does not start one.
        return d > ((PopupContainerWithArrow) this.target).dismissThreshold;
    }

    @Override
    public final void onBillingSetupFinished() {
        Log.i("BillingUpdateListener", "onBillingClientSetupFinished");
    }

    @Override
    public void onPreDragStart(DropInfo dropInfo) {
        PopupContainerWithArrow popupContainerWithArrow = (PopupContainerWithArrow) this.target;
        // With the icon overlay shown, the original icon stays visible but loses its highlight and
        // gets a transparent background; without it, the icon is simply hidden.
        if (popupContainerWithArrow.iconOverlayShown) {
            BubbleTextView bubbleTextView = popupContainerWithArrow.originalIcon;
            bubbleTextView.highlighted = false;
            bubbleTextView.setIconBackground(new ColorDrawable(0));
            popupContainerWithArrow.originalIcon.setVisibility(View.VISIBLE);
            return;
        }
        popupContainerWithArrow.originalIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPreDragEnd(DropInfo dropInfo, boolean z) {
        PopupContainerWithArrow popupContainerWithArrow = (PopupContainerWithArrow) this.target;
        BubbleTextView bubbleTextView = popupContainerWithArrow.originalIcon;
        // The highlight comes back in both cases; when z is true the icon is hidden, and otherwise
        // the deep-shortcuts open is logged and, without the overlay, the icon is shown with its
        // text hidden.
        bubbleTextView.highlighted = true;
        bubbleTextView.setIconBackground(bubbleTextView.highlightBackground);
        if (z) {
            popupContainerWithArrow.originalIcon.setVisibility(View.INVISIBLE);
        } else {
            popupContainerWithArrow.launcher.getUserEventDispatcher().logDeepShortcutsOpen(popupContainerWithArrow.originalIcon);
            if (!popupContainerWithArrow.iconOverlayShown) {
                popupContainerWithArrow.originalIcon.setVisibility(View.VISIBLE);
                popupContainerWithArrow.originalIcon.setTextVisibility(false);
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(ArrayList arrayList) {
        Launcher launcher = (Launcher) this.target;
        Log.i("BillingUpdateListener", "onPurchasesUpdated");
        // A null list leaves preferences unchanged. Otherwise, a purchase holding the prime
        // product key in purchase state 1 unlocks the prime feature. The flag stored under
        // is_subscribed is set only in the other branch, and commit writes it synchronously even
        // when it is false.
        if (arrayList != null) {
            boolean z = false;
            for (int i = 0; i < arrayList.size(); i++) {
                PurchaseRecord purchase = (PurchaseRecord) arrayList.get(i);
                if (purchase.getProductIds().contains("novel_prime_feature_key") && purchase.getPurchaseState() == 1) {
                    CountryUtils.unlockPrimeFeature(launcher);
                } else if (purchase.getProductIds().contains("")) {
                    z = true;
                }
            }
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(launcher);
            if (z) {
                KKStoreTabHostActivity.setPrimeUser(launcher);
            }
            defaultSharedPreferences.edit().putBoolean("is_subscribed", z).commit();
        }
    }

    @Override
    public final void setVisibility(int i) {
        ((View) this.target).setVisibility(i);
    }

    @Override
    public final void zza(boolean z, int i, String str, String str2) {
        AdResponse adResponse = (AdResponse) this.target;
        adResponse.zzab();
        adResponse.zzN().H0();
    }

    @Override
    public final void zzdg() {
        AdRefreshScheduler scheduler = ((ScheduledAdHolder) this.target).scheduler;
        // Pauses under the scheduler's lock. Each timer that is still pending is cancelled without
        // interruption, and the time left before its deadline is saved; a missing or already
        // cancelled timer saves -1. Example: a deadline of 5000 with elapsed realtime 3200 saves
        // 1800. Calls made while already paused change nothing.
        synchronized (scheduler) {
            if (!scheduler.paused) {
                Future future = scheduler.refreshFuture;
                if (future == null || future.isCancelled()) {
                    scheduler.remainingRefreshTime = -1;
                } else {
                    scheduler.refreshFuture.cancel(false);
                    long j = scheduler.refreshDeadline;
                    ((DefaultClock) scheduler.clock).getClass();
                    scheduler.remainingRefreshTime = j - SystemClock.elapsedRealtime();
                }
                Future future2 = scheduler.secondaryFuture;
                if (future2 == null || future2.isCancelled()) {
                    scheduler.remainingSecondaryTime = -1;
                } else {
                    scheduler.secondaryFuture.cancel(false);
                    long j2 = scheduler.secondaryDeadline;
                    ((DefaultClock) scheduler.clock).getClass();
                    scheduler.remainingSecondaryTime = j2 - SystemClock.elapsedRealtime();
                }
                scheduler.paused = true;
            }
        }
    }

    @Override
    public final void zzdh() {
        AdRefreshScheduler scheduler = ((ScheduledAdHolder) this.target).scheduler;
        synchronized (scheduler) {
            // Reverses zzdg: a timer is rescheduled with its saved remainder only if that
            // remainder is positive and its future exists and was cancelled, so a saved -1 drops
            // it; paused is cleared afterwards.
            if (scheduler.paused) {
                long j = scheduler.remainingRefreshTime;
                if (j > 0) {
                    Future future = scheduler.refreshFuture;
                    if (future != null && future.isCancelled()) {
                        scheduler.scheduleRefresh(j);
                    }
                }
                long j2 = scheduler.remainingSecondaryTime;
                if (j2 > 0) {
                    Future future2 = scheduler.secondaryFuture;
                    if (future2 != null && future2.isCancelled()) {
                        scheduler.scheduleSecondary(j2);
                    }
                }
                scheduler.paused = false;
            }
        }
    }

    /**
     * Each reflective lookup result is cached in a static field, with its own loaded flag so a
     * lookup is attempted only once.
     */
    public static Class ghostViewClass;
    public static boolean ghostViewClassLoaded;
    public static Method ghostMethod;
    public static boolean ghostMethodLoaded;
    public static Method otherGhostMethod;
    public static boolean otherGhostMethodLoaded;

    public static void loadGhostViewClass() {
        if (!ghostViewClassLoaded) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
            }
            // The flag is set even when the class lookup failed, so later calls return at once and
            // leave ghostViewClass null.
            ghostViewClassLoaded = true;
        }
    }
}
