package unnamed;

import android.graphics.Path;

/**
 * Supplies a Path together with a name; implementations choose both values.
 */
public interface PathProvider {
    String getName();

    Path getPath();
}
