package unnamed;

import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.fragment.BackgroundShapeBottomSheetFragment;

/**
 * One class for several small callback roles; kind picks the role and target is what it works
 * on. Kind 29 is the callback a mediated interscroller ad reports its events to (target: the
 * {@link MediationAdapterListener}). Kind 13 is told when the live wallpaper catalog is loaded
 * (target: the store's {@link com.welrovan.theme.store.fragment.LiveFragment}). Kind 5 takes the
 * sliders of the icon studio's background shape sheet (target: the sheet): turn, size and offsets
 * of the background. Kind 16 is the icon pack tab of the Mine screen, told when its ripple ends
 * (target: the MineTabActivity).
 */
public final class MenuAnimatorHolder implements WallpaperJsonTask.OnLoadedListener, SeekValueListener, RippleCompleteListener {
    public final int kind;
    public final Object target;
    /** The animator of the animation roles (a ValueAnimator). */
    public Object animator;

    /** Kind 14: the access-ordered map of LruCache2's cache mode, least recently used first. */
    public Object map;

    public MenuAnimatorHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 14 (see map). */
    public MenuAnimatorHolder(int kind) {
        this(kind, null);
        // Access order (true) moves each entry that is read to the end, so the first entry is the
        // least recently used.
        this.map = new java.util.LinkedHashMap(0, 0.75f, true);
    }

    @Override
    public void onLoaded(java.util.ArrayList wallpapers, java.util.ArrayList categories) {
        // Other kinds ignore the catalog callback.
        if (kind == 13) {
            ((com.welrovan.theme.store.fragment.LiveFragment) target).onCatalogLoaded(wallpapers, categories);
        }
    }

    @Override
    public void onComplete() {
        // After the ripple ends, switches to the icon pack page. indexOf gives -1 if that view is
        // not one of the pages.
        if (kind == 16) {
            com.welrovan.theme.store.MineTabActivity activity = (com.welrovan.theme.store.MineTabActivity) target;
            activity.selectPage(activity.pages.indexOf(activity.iconPackView));
        }
    }

    @Override
    public final void onSeekValueChanged(String type, float value) {
        if (this.kind != 5) {
            return;
        }
        Background background = ((BackgroundShapeBottomSheetFragment) this.target).getBackground();
        switch (type) {
            case "angle":
                // The slider is centred at 180: 180 means no turn, and 0 and 360 give -180 and 180
                // degrees.
                background.setRotation(value - 180.0f);
                break;
            // For example, 50 gives 0.5, and anything below 10 gives 0.1.
            case "scale":
                // A percentage, kept from shrinking the shape away.
                background.setSize(Math.max(0.1f, value / 100.0f));
                break;
            case "horizon_dist":
                // Offset sliders are centred at 50: 0 gives -0.5, 50 gives 0 and 100 gives 0.5.
                background.getOffset().setDx((value - 50.0f) / 100.0f);
                break;
            case "vertical_dist":
                background.getOffset().setDy((value - 50.0f) / 100.0f);
                break;
            // Slider types not named here change nothing.
            default:
                break;
        }
    }
}
