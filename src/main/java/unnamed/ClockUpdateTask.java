/*
 * Does one of two jobs for a Workspace. Kind 0 moves per-second clock updates from the clock
 * screen tracked before to the screen of the current page. Any other kind asks WallpaperManager
 * for the wallpaper size from the device profile. clockViews maps screen IDs to lists of views,
 * and clockScreenId records which screen's clocks were last started. Each kind-0 run therefore
 * stops the old set and then starts the new one.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Point;
import android.view.View;

import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Workspace;

public final class ClockUpdateTask implements Runnable {
    public final int kind;
    public final Workspace workspace;

    public ClockUpdateTask(Workspace workspace, int kind) {
        this.kind = kind;
        this.workspace = workspace;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Workspace workspace = this.workspace;
        switch (kind) {
            case 0:
                HashMap clockViews = workspace.clockViews;
                long screenId = workspace.clockScreenId;
                // A negative ID means no clock screen has been tracked, so there is nothing to
                // stop.
                if (screenId >= 0) {
                    ArrayList views = (ArrayList) clockViews.get(screenId);
                    if (CollectionUtils.isNotEmpty(views)) {
                        for (int index = 0; index < views.size(); index++) {
                            View view = (View) views.get(index);
                            // Views that are null or detached from a parent are skipped.
                            if (view != null && view.getParent() != null) {
                                LiuDigtalClock clock;
                                // A clock is either the view itself or the first child of a
                                // ClockWrapper. In this loop, a view that is also a BubbleTextView
                                // is not treated as a clock.
                                if ((view instanceof LiuDigtalClock) && !(view instanceof BubbleTextView)) {
                                    clock = (LiuDigtalClock) view;
                                } else if (view instanceof ClockWrapper) {
                                    // The cast assumes the wrapper's first child is the clock
                                    // view.
                                    clock = (LiuDigtalClock) ((ClockWrapper) view).getChildAt(0);
                                } else {
                                    clock = null;
                                }
                                if (clock != null) {
                                    clock.removeSecondUpdate();
                                }
                            }
                        }
                    }
                }
                // The new screen is recorded before its clocks start, so the next run stops this
                // set. For example, if clockScreenId was 3 and the current page maps to screen 7,
                // clocks in list 3 stop second updates, clocks in list 7 get onTimeTick, and
                // clockScreenId becomes 7.
                long newScreenId = workspace.getScreenIdForPage(workspace.currentPage);
                workspace.clockScreenId = newScreenId;
                if (newScreenId >= 0) {
                    ArrayList newViews = (ArrayList) clockViews.get(newScreenId);
                    if (CollectionUtils.isNotEmpty(newViews)) {
                        for (int index = 0; index < newViews.size(); index++) {
                            View view = (View) newViews.get(index);
                            if (view != null && view.getParent() != null) {
                                LiuDigtalClock clock;
                                if (view instanceof LiuDigtalClock) {
                                    clock = (LiuDigtalClock) view;
                                } else if (view instanceof ClockWrapper) {
                                    clock = (LiuDigtalClock) ((ClockWrapper) view).getChildAt(0);
                                } else {
                                    clock = null;
                                }
                                if (clock != null) {
                                    // onTimeTick refreshes the clock at once instead of waiting
                                    // for the next tick.
                                    clock.onTimeTick();
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Point point = AppComponentHolder.getInstance(workspace.getContext()).invariantProfile.wallpaperSize;
                int width = point.x;
                WallpaperManager wallpaperManager = workspace.wallpaperManager;
                // Dimensions are suggested only when the width or height differs from the current
                // desired minimum, which avoids repeated identical requests.
                if (width != wallpaperManager.getDesiredMinimumWidth() || point.y != wallpaperManager.getDesiredMinimumHeight()) {
                    wallpaperManager.suggestDesiredDimensions(point.x, point.y);
                    return;
                }
                return;
        }
    }
}
