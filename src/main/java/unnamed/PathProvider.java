package unnamed;

import android.graphics.Path;

/**
 * Supplies a Path together with a name; implementations choose both values.
 */
public interface PathProvider {
    String getName();

    Path getPath();

    /** The path as SVG path data in the 100-unit box. */
    String getPathData();
}
