/*
 * Size-bounded cache that weighs each entry by its own size and hands evicted entries to the theme
 * controller's recycler.
 */
package unnamed;

public final class ResourceSizer extends ResourceBase {
    public ThemeController controller;

    public ResourceSizer(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(Object obj) {
        ResourceSize resourceSize = (ResourceSize) obj;
        if (resourceSize == null) {
            // A null value still counts as one unit of space.
            return 1;
        }
        return resourceSize.size();
    }

    @Override
    public final void onEvicted(Object obj, Object obj2) {
        CacheKey key = (CacheKey) obj;
        ResourceSize resourceSize = (ResourceSize) obj2;
        ThemeController themeController = this.controller;
        // Without a controller, an evicted entry is simply dropped.
        if (themeController == null || resourceSize == null) {
            return;
        }
        themeController.recycler.recycle(resourceSize, true);
    }
}
