package launcher.novel.launcher.app.util;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import launcher.novel.launcher.app.Workspace;

/**
 * Scrolls the wallpaper with the pages of the workspace: the scroll of the pages is turned into
 * a wallpaper offset from 0 (first page) to 1 (last page), which the wallpaper manager is given,
 * easing towards it when the number of pages changes.
 */
public class WallpaperOffsetInterpolator extends BroadcastReceiver {

    /**
     * Length in ms of the ease when the number of pages changes.
     */
    public static final int ANIMATION_DURATION = 250;

    // Don't use all the wallpaper for parallax until you have at least this many pages
    public static final int MIN_PARALLAX_PAGE_SPAN = 4;

    public final Workspace workspace;
    public final boolean isRtl;
    /**
     * Offsets are applied on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Interpolator interpolator = new DecelerateInterpolator(1.5f);
    /**
     * Scratch output of wallpaperOffsetForScroll, reused by every call: [0] is the numerator and
     * [1] the denominator of the offset.
     */
    public final int[] tempInt = new int[2];

    public boolean registered = false;
    public IBinder windowToken;
    public boolean wallpaperIsLiveWallpaper;

    /** Keeps the wallpaper on the first page's offset, until the pages are bound. */
    public boolean lockToDefaultPage;
    /** Set while the wallpaper waits for the pages to be bound. */
    public boolean waitingForUpdate = true;

    public int numScreens;
    /**
     * 0.5 centres the wallpaper until the first sync.
     */
    public float currentOffset = 0.5f;
    public float finalOffset = 0.5f;
    public float animationStartOffset;
    public long animationStartTime;
    public boolean animating;
    public int numPagesForParallax = 1;

    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            applyOffset();
        }
    };

    public WallpaperOffsetInterpolator(Workspace workspace) {
        this.workspace = workspace;
        isRtl = workspace.isRtl;
    }

    public void setLockToDefaultPage(boolean lockToDefaultPage) {
        this.lockToDefaultPage = lockToDefaultPage;
    }

    public boolean isLockedToDefaultPage() {
        return lockToDefaultPage;
    }

    /**
     * Computes various scroll offsets and number of pages to scroll the wallpaper by.
     */
    public void wallpaperOffsetForScroll(int scroll, int numScrollingPages, final int[] out) {
        // A denominator of 1 makes each early return below give an offset of exactly 0 or 1.
        out[1] = 1;

        // To match the default wallpaper behavior in the system, we default to either the left
        // or right edge on initialization
        if (lockToDefaultPage || numScrollingPages <= 1) {
            out[0] = isRtl ? 1 : 0;
            return;
        }

        // Distribute the wallpaper parallax over a minimum of MIN_PARALLAX_PAGE_SPAN workspace
        // screens, not including the custom screen, and empty pages.
        int numPagesForWallpaperParallax = wallpaperIsLiveWallpaper ? numScrollingPages :
                Math.max(MIN_PARALLAX_PAGE_SPAN, numScrollingPages);

        // Offset by the custom screen
        int leftPageIndex;
        int rightPageIndex;
        if (isRtl) {
            rightPageIndex = 0;
            leftPageIndex = rightPageIndex + numScrollingPages - 1;
        } else {
            leftPageIndex = 0;
            rightPageIndex = leftPageIndex + numScrollingPages - 1;
        }

        // Calculate the scroll range
        int leftPageScrollX = workspace.getScrollForPage(leftPageIndex);
        int rightPageScrollX = workspace.getScrollForPage(rightPageIndex);
        int scrollRange = rightPageScrollX - leftPageScrollX;
        // Without scroll distance between the end pages (for example before layout), the offset is
        // 0/1 and no division by zero can happen.
        if (scrollRange <= 0) {
            out[0] = 0;
            return;
        }

        int adjustedScroll = scroll - leftPageScrollX;
        adjustedScroll = Math.max(0, Math.min(adjustedScroll, scrollRange));
        // Example: 3 pages 1000 px apart give a scrollRange of 2000 and out[1] = 3 * 2000 = 6000.
        // A scroll at page 1 gives out[0] = 1000 * 2 = 2000, an offset of 1/3; the last page gives
        // 4000/6000 = 2/3.
        out[1] = (numPagesForWallpaperParallax - 1) * scrollRange;

        // The offset is now distributed 0..1 between the left and right pages that we care
        // about, so we just map that between the pages that we are using for parallax
        int rtlOffset = 0;
        if (isRtl) {
            // In RTL, the pages are right aligned, so adjust the offset from the end
            rtlOffset = out[1] - (numScrollingPages - 1) * scrollRange;
        }
        out[0] = rtlOffset + adjustedScroll * (numScrollingPages - 1);
    }

    public float wallpaperOffsetForScroll(int scroll) {
        wallpaperOffsetForScroll(scroll, getNumPagesExcludingEmpty(), tempInt);
        // Uses the same tempInt as syncWithScroll.
        return ((float) tempInt[0]) / tempInt[1];
    }

    /**
     * The pages the wallpaper spans: the empty page offered while dragging does not count.
     */
    public int getNumPagesExcludingEmpty() {
        int numOfPages = workspace.getChildCount();
        // Below MIN_PARALLAX_PAGE_SPAN pages, the extra empty page is still counted.
        if (numOfPages >= MIN_PARALLAX_PAGE_SPAN && workspace.hasExtraEmptyScreen()) {
            return numOfPages - 1;
        } else {
            return numOfPages;
        }
    }

    /**
     * Works out the wallpaper offset of the current scroll and hands it on.
     */
    public void syncWithScroll() {
        int numScrollingPages = getNumPagesExcludingEmpty();
        wallpaperOffsetForScroll(workspace.getScrollX(), numScrollingPages, tempInt);
        float offset = ((float) tempInt[0]) / tempInt[1];
        boolean animate = false;
        // A change of page count changes the offset steps and eases to the new offset. Coming from
        // 0 screens, it jumps instead.
        if (numScrollingPages != numScreens) {
            if (numScreens > 0) {
                // Don't animate if we're going from 0 screens
                animate = true;
            }
            numScreens = numScrollingPages;
            updateOffset();
        }
        setFinalOffset(offset, animate);
    }

    public void setFinalOffset(float offset, boolean animate) {
        if (animate) {
            animationStartOffset = currentOffset;
            animationStartTime = SystemClock.uptimeMillis();
            animating = true;
        } else if (!animating) {
            currentOffset = offset;
        }
        finalOffset = offset;
        // Dropping pending runs, including the 16 ms steps of an ease, keeps a single chain of
        // updates.
        handler.removeCallbacks(updateRunnable);
        handler.post(updateRunnable);
    }

    /**
     * Moves the wallpaper one step, toward the final offset when animating.
     */
    public void applyOffset() {
        if (animating) {
            // t is the elapsed fraction of the 250 ms. For example, 125 ms gives t = 0.5, which
            // the decelerate curve (factor 1.5) turns into 1 - 0.5^3 = 0.875 of the way.
            float t = (SystemClock.uptimeMillis() - animationStartTime) / (float) ANIMATION_DURATION;
            if (t >= 1f) {
                animating = false;
                currentOffset = finalOffset;
            } else {
                float f = interpolator.getInterpolation(t);
                currentOffset = animationStartOffset + (finalOffset - animationStartOffset) * f;
                // The next step follows about one frame later.
                handler.postDelayed(updateRunnable, 16);
            }
        } else {
            currentOffset = finalOffset;
        }
        // Without a window token the offset is only kept, not handed to the wallpaper manager.
        if (windowToken != null) {
            try {
                // The vertical offset stays centred; only x follows the pages.
                workspace.wallpaperManager.setWallpaperOffsets(windowToken, currentOffset, 0.5f);
            } catch (IllegalArgumentException e) {
                // The window is going away.
            }
        }
    }

    /**
     * Tells the wallpaper how many pages it scrolls over.
     */
    public void updateOffset() {
        if (wallpaperIsLiveWallpaper) {
            numPagesForParallax = numScreens;
        } else {
            numPagesForParallax = Math.max(MIN_PARALLAX_PAGE_SPAN, numScreens);
        }
        // Example: 4 pages give steps of 1/3. One page or none gives a step of 1, which avoids
        // dividing by zero.
        float xStep = numPagesForParallax > 1 ? 1.0f / (numPagesForParallax - 1) : 1.0f;
        workspace.wallpaperManager.setWallpaperOffsetSteps(xStep, 1.0f);
    }

    public void jumpToFinal() {
        animating = false;
        currentOffset = finalOffset;
        applyOffset();
    }

    /**
     * Starts offsetting the wallpaper of the window, or stops with a null token.
     */
    public void setWindowToken(IBinder token) {
        windowToken = token;
        // The wallpaper-changed receiver is registered only while there is a window token, and
        // never twice.
        if (windowToken == null && registered) {
            workspace.getContext().unregisterReceiver(this);
            registered = false;
        } else if (windowToken != null && !registered) {
            workspace.getContext().registerReceiver(this, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
            // Reads the current wallpaper kind at once, because the broadcast only comes on a
            // later change.
            onReceive(workspace.getContext(), null);
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a live wallpaper has WallpaperInfo.
        wallpaperIsLiveWallpaper = WallpaperManager.getInstance(workspace.getContext()).getWallpaperInfo() != null;
        updateOffset();
    }
}
