package unnamed;

/**
 * Makes view models. A factory implements the newest form it supports: loadWith (class reference
 * and creation extras), loadFallback (Java class and extras) or loadBasic (Java class only); the
 * newer forms fall back to the older ones.
 */
public interface ResourceLoader {
    default Resource loadWith(LoadRequest modelClass, LinkedMapWrapper extras) {
        // The class reference becomes a Java class; the extras are passed on.
        return loadFallback(MpegTables.convertRequest(modelClass), extras);
    }

    default Resource loadFallback(Class modelClass, LinkedMapWrapper extras) {
        // The extras are dropped at the oldest form.
        return loadBasic(modelClass);
    }

    default Resource loadBasic(Class modelClass) {
        // Reached when a factory overrides none of the three.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires "
                + "`CreationExtras` to be passed into `create` method.");
    }
}
