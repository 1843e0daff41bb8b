package unnamed;

import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.ThemeApplyActivity;

/**
 * Holder of the object a kind-specific callback works on; kind 21 is a reference to the ads SDK's
 * JavaScript engine (a OneShotReleaser), whose engine hears that the reference is released once
 * its session is ended; kind 18 is the look and feel settings
 * page, whose font scan the "find fonts" dialog starts; kind 19 is the theme apply screen, whose
 * "applying" dialog closes once the theme's wallpaper is set; kind 11 is the categories tab of the
 * LiveWallpaperActivity, whose page is shown when the tab's ripple ends.
 */
public final class FontChangeListener implements Runnable, RippleCompleteListener, SessionCallback {
    public final int kind;
    public final Object owner;

    public FontChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Each callback acts only for its own kind; for any other kind it does nothing.
        if (kind == 19) {
            ((ThemeApplyActivity) owner).hideApplyingDialog();
        }
    }

    @Override
    public void onComplete() {
        if (kind == 11) {
            LiveWallpaperActivity activity = (LiveWallpaperActivity) owner;
            // The pager and the tab text colour are both moved to page 1, so they agree.
            activity.tabBinding.viewPager.setCurrentItem(1);
            activity.tabBinding.tabLayout.updateTextColors(1);
        }
    }

    @Override
    public void zza(Object session) {
        if (kind == 21) {
            ((OneShotReleaser) owner).listener.releaseReference();
        }
    }

    /** As the wrap-content size of an extended floating action button (owner): its measured width. */
    public int getWidth() {
        // Returns 0 until owner has been measured. An owner that is not a View makes the cast
        // throw.
        return ((android.view.View) this.owner).getMeasuredWidth();
    }
}
