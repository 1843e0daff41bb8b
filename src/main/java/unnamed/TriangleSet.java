package unnamed;

import java.util.ArrayList;

/** The triangles a triangulation produced. */
public final class TriangleSet {
    public final ArrayList<Triangle> triangles = new ArrayList<>();
}
