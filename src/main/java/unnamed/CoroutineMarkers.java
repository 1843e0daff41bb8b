package unnamed;

import java.lang.reflect.Field;

import kotlin.coroutines.CoroutineContext;

/**
 * Context keys that kotlinx.coroutines keeps to itself. UNDISPATCHED is the marker that
 * withContext puts into the context of an undispatched coroutine; it is null when the library
 * on the class path has no such marker.
 */
public final class CoroutineMarkers {
    public static final CoroutineContext.Key UNDISPATCHED = findKey("kotlinx.coroutines.UndispatchedMarker");

    private CoroutineMarkers() {
    }

    private static CoroutineContext.Key findKey(String className) {
        try {
            // A Kotlin object keeps its single instance in a static INSTANCE field. The class is
            // not public, hence the reflection and setAccessible.
            Field field = Class.forName(className).getDeclaredField("INSTANCE");
            field.setAccessible(true);
            return (CoroutineContext.Key) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
