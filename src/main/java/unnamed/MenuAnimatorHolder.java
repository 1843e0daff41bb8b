package unnamed;

/**
 * One class for several small callback roles; kind picks the role and target is what it works
 * on. Kind 29 is the callback a mediated interscroller ad reports its events to (target: the
 * {@link MediationAdapterListener}). Kind 13 is told when the live wallpaper catalog is loaded
 * (target: the store's {@link com.welrovan.theme.store.fragment.LiveFragment}).
 */
public final class MenuAnimatorHolder implements WallpaperJsonTask.OnLoadedListener {
    public final int kind;
    public final Object target;
    /** The animator of the animation roles (a ValueAnimator). */
    public Object animator;

    public MenuAnimatorHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoaded(java.util.ArrayList wallpapers, java.util.ArrayList categories) {
        if (kind == 13) {
            ((com.welrovan.theme.store.fragment.LiveFragment) target).onCatalogLoaded(wallpapers, categories);
        }
    }
}
