package unnamed;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * An icon shape given as SVG path data in a 100 by 100 box.
 */
public final class SvgPathShape implements PathProvider {
    public final String pathData;
    /** How the path was given; 4 is the plain SVG path data of all shapes here. */
    public final int flags;

    /**
     * pathData must not be null, because equals and hashCode dereference it.
     */
    public SvgPathShape(String pathData, int flags) {
        this.pathData = pathData;
        this.flags = flags;
    }

    @Override
    public String getName() {
        return "path";
    }

    /** A new Path each time, so callers may transform it. */
    @Override
    public Path getPath() {
        // Parses on every call, so malformed path data fails here, not at construction.
        return PathParser.createPathFromPathData(pathData);
    }

    @Override
    public String getPathData() {
        return pathData;
    }

    @Override
    public boolean equals(Object obj) {
        // Only pathData is compared and hashed. flags is ignored, so shapes that differ only in
        // flags are equal.
        return obj instanceof SvgPathShape && ((SvgPathShape) obj).pathData.equals(pathData);
    }

    @Override
    public int hashCode() {
        return pathData.hashCode();
    }
}
