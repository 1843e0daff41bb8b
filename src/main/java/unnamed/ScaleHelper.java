package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Two roles. As the shared instance ({@link #getInstance}) it gives the scale of the wallpaper
 * picker's previews: the screen's height over its width. As a mesh builder (kind 4) it
 * triangulates {@link #points} (Delaunay, Bowyer-Watson) into a {@link TriangleSet} in
 * {@link #result} for the picture-motion effect.
 */
public final class ScaleHelper {
    /**
     * Created by the first getInstance call and kept from then on.
     */
    public static ScaleHelper instance;

    public final int kind;
    public final boolean flag;
    public List<Point2D> points;
    /** The built triangles (a TriangleSet) of the mesh builder. */
    public Object result;
    /** Listeners of the player roles, keyed by their registration. */
    public Object listeners;
    /** The media period the player roles report on. */
    public Object periodId;
    /** The value the provider role (ValueProvider) hands out. */
    public Object value;
    /** The view whose match-parent size getWidth and getHeight give (extended button sizes). */
    public android.view.View view;

    public ScaleHelper(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public static ScaleHelper getInstance() {
        if (instance == null) {
            instance = new ScaleHelper(0, false);
        }
        return instance;
    }

    /** The screen's height over its width, e.g. 2.0 for 1080 x 2160. */
    public float getScale(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The shorter side is taken as the width, so the ratio is the same in portrait and
        // landscape and is never below 1.
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        // Avoids dividing by zero while the display metrics are still zero.
        if (width == 0) {
            return 1.0f;
        }
        return (float) height / width;
    }

    /**
     * Triangulates the points. Needs at least three points; the triangles refer to the point
     * objects themselves, so moving a point later moves its triangles.
     */
    public void triangulate() throws ValidationException {
        // Throws before result is touched, so any earlier mesh stays in place.
        if (points == null || points.size() < 3) {
            throw new ValidationException("Less than three points in point set.");
        }
        // Reuses a TriangleSet already held in result, after clearing its triangles.
        TriangleSet set = result instanceof TriangleSet ? (TriangleSet) result : new TriangleSet();
        set.triangles.clear();
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        for (Point2D p : points) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        // With all points at one spot the span is 0; using 1 instead keeps the super triangle from
        // collapsing.
        double span = Math.max(maxX - minX, maxY - minY);
        if (span == 0) {
            span = 1;
        }
        double midX = (minX + maxX) / 2;
        double midY = (minY + maxY) / 2;
        // A triangle large enough to hold every point; it and its corners are removed at the end.
        Point2D s1 = new Point2D(midX - 20 * span, midY - span);
        Point2D s2 = new Point2D(midX, midY + 20 * span);
        Point2D s3 = new Point2D(midX + 20 * span, midY - span);
        ArrayList<Triangle> triangles = new ArrayList<>();
        triangles.add(new Triangle(s1, s2, s3));
        for (Point2D p : points) {
            ArrayList<Triangle> bad = new ArrayList<>();
            for (Triangle t : triangles) {
                // A triangle whose circumcircle holds the new point is no longer Delaunay and is
                // replaced.
                if (t.circumcircleContains(p)) {
                    bad.add(t);
                }
            }
            // The edges of the hole are the edges that only one bad triangle has.
            ArrayList<Point2D[]> edges = new ArrayList<>();
            for (Triangle t : bad) {
                Point2D[][] sides = {{t.v1, t.v2}, {t.v2, t.v3}, {t.v3, t.v1}};
                for (Point2D[] side : sides) {
                    boolean shared = false;
                    for (Triangle other : bad) {
                        // hasVertex matches the point objects, so the shared edges are found by
                        // identity.
                        if (other != t && other.hasVertex(side[0]) && other.hasVertex(side[1])) {
                            shared = true;
                            break;
                        }
                    }
                    if (!shared) {
                        edges.add(side);
                    }
                }
            }
            triangles.removeAll(bad);
            for (Point2D[] edge : edges) {
                // Joining each edge of the hole to the new point fills the hole again.
                triangles.add(new Triangle(edge[0], edge[1], p));
            }
        }
        for (Triangle t : triangles) {
            // Drops every triangle that touches a corner of the super triangle.
            if (!t.hasVertex(s1) && !t.hasVertex(s2) && !t.hasVertex(s3)) {
                set.triangles.add(t);
            }
        }
        result = set;
    }

    /**
     * The width the view takes when it matches its parent: the parent's width less its padding
     * and the view's margins. A view without a parent view keeps its measured width.
     */
    public int getWidth() {
        if (!(view.getParent() instanceof android.view.View)) {
            return view.getMeasuredWidth();
        }
        android.view.View parent = (android.view.View) view.getParent();
        int margin = 0;
        if (view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margin = params.leftMargin + params.rightMargin;
        }
        // Example: a parent 1080 px wide with 16 px padding on each side and margins of 8 + 8
        // gives 1080 - 16 - 32 = 1032.
        return parent.getWidth() - margin - parent.getPaddingLeft() - parent.getPaddingRight();
    }

    /** The height the view takes when it matches its parent (as getWidth). */
    public int getHeight() {
        if (!(view.getParent() instanceof android.view.View)) {
            return view.getMeasuredHeight();
        }
        android.view.View parent = (android.view.View) view.getParent();
        int margin = 0;
        if (view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margin = params.topMargin + params.bottomMargin;
        }
        // Example: a parent 600 px high with 10 px padding top and bottom and margins of 4 + 4
        // gives 600 - 8 - 20 = 572.
        return parent.getHeight() - margin - parent.getPaddingTop() - parent.getPaddingBottom();
    }
}
