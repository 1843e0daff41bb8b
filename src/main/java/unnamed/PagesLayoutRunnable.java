/*
 * A deferred task that runs one of nine actions on target according to type, with value as its
 * single argument. Depending on the action, value is a page count, a request code, a clock value,
 * a threshold value, a badge count, a font failure reason, an int for startSettling or a progress
 * percentage. Target's class must match type, or the cast throws a ClassCastException when run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.welrovan.extra.hideapp.HideAppsShowActivity;
import com.welrovan.extra.hideapp.views.PageLayout;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import com.weather.widget.LiuDigtalClock;

import launcher.novel.launcher.app.BaseActivity;
import launcher.novel.launcher.app.Launcher;

import java.lang.ref.WeakReference;

public final class PagesLayoutRunnable implements Runnable {
	public final int type;
	public final Object target;
	public final int value;

	public PagesLayoutRunnable(int value, int type, Object target) {
		this.type = type;
		this.target = target;
		this.value = value;
	}

	@Override
	public final void run() {
        switch (type) {
            case 0:
                HideAppsShowActivity hideAppsShowActivity = (HideAppsShowActivity) target;
                View view = hideAppsShowActivity.pagedView;
                // The getClass() calls fail fast with a NullPointerException if pagedView or a
                // child is null.
                view.getClass();
                int measuredHeight = view.getMeasuredHeight();
                View view2 = hideAppsShowActivity.pagedView;
                view2.getClass();
                // Integer division into a 4 by 4 grid: a 1080 by 1600 container gives cells of 270
                // by 400. A zero measurement, as before the first layout, leaves the page's
                // previous cell size in place.
                int cellWidth = view2.getMeasuredWidth() / 4;
                int cellHeight = measuredHeight / 4;
                int index = 0;
                while (true) {
                    int count = value;
                    // value is the page count, and each of the first value children must be a
                    // PageLayout. The container is laid out again only after all of them are
                    // updated.
                    if (index >= count) {
                        ViewGroup group = hideAppsShowActivity.pagedView;
                        group.getClass();
                        group.requestLayout();
                        return;
                    } else {
                        ViewGroup view3 = hideAppsShowActivity.pagedView;
                        view3.getClass();
                        View childAt = view3.getChildAt(index);
                        childAt.getClass();
                        PageLayout pageLayout = (PageLayout) childAt;
                        pageLayout.columns = 4;
                        pageLayout.rows = 4;
                        if (cellWidth > 0) {
                            pageLayout.cellWidth = cellWidth;
                        }
                        if (cellHeight > 0) {
                            pageLayout.cellHeight = cellHeight;
                        }
                        pageLayout.requestLayout();
                        index++;
                    }
                }
            case 1:
                ((BaseActivity) target).onActivityResult(value, 0, null);
                return;
            case 2:
                LiuDigtalClock.updateValue((LiuDigtalClock) target, value);
                return;
            case 3:
                ModelCallbackHolder holder = (ModelCallbackHolder) target;
                LauncherModelHandle model = (LauncherModelHandle) holder.model;
                // Acts only when value has reached the model's threshold and differs from
                // holder.lastValue, which is not updated here.
                if (model.state.threshold <= value && value != holder.lastValue) {
                    LauncherCallbacks callbacks = model.callbacks.get();
                    if (callbacks != null) {
                        Launcher launcher = (Launcher) callbacks;
                        int currentPage = launcher.workspace.getCurrentPage();
                        if (launcher.pageGuard.allows(currentPage)) {
                            // The current page is set to itself when pageGuard allows it, and
                            // pageChanged records that this happened.
                            launcher.workspace.setCurrentPage(currentPage);
                            launcher.pageChanged = true;
                        }
                    }
                }
                return;
            case 4:
                ContentChangeObserver contentChangeObserver = (ContentChangeObserver) target;
                // Uses a fixed package for the current user. value is the badge count: zero
                // removes the notification and any other value adds it.
                ItemWrapper itemWrapper = new ItemWrapper("com.google.android.gm", android.os.Process.myUserHandle());
                BadgeInfo badgeInfo = new BadgeInfo("com.google.android.gm", value);
                NotificationBadgeManager manager = (NotificationBadgeManager) contentChangeObserver.owner;
                if (value != 0) {
                    manager.addNotification(itemWrapper, badgeInfo, false);
                } else {
                    manager.removeNotification(itemWrapper, badgeInfo);
                }
                return;
            case 5:
                ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(value);
                return;
            case 6:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                // viewRef and startSettling are private members of the library's SideSheetBehavior.
                View view4 = (View) ((WeakReference) LibraryMembers.get(SideSheetBehavior.class, sideSheetBehavior, "viewRef")).get();
                // A view that was never set or has been collected leaves the sheet untouched.
                // Otherwise startSettling receives value and false.
                if (view4 != null) {
                    LibraryMembers.call(SideSheetBehavior.class, sideSheetBehavior, "startSettling",
                            new Class[]{View.class, int.class, boolean.class}, view4, value, false);
                    return;
                }
                return;
            case 7:
                WallpaperPreviewItemView previewItemView = (WallpaperPreviewItemView) target;
                previewItemView.getBinding().progressBar.setProgress(value);
                return;
            default:
                WallpaperSetActivity wallpaperSetActivity = ((WallpaperLoadListener) target).activity;
                wallpaperSetActivity.progressBar.setProgress(value);
                // Exactly 100 hides the bar; any other value, including one above 100, leaves it
                // shown.
                if (value == 100) {
                    wallpaperSetActivity.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

}
