/*
 * Keeps a rectangle as four edge coordinates, one mutable position per constant; enum constants
 * are singletons, so every caller reads and moves the same rectangle. clampToBounds moves one edge
 * toward a coordinate, snapping it to the bounding Rect when within snapRadius and otherwise
 * keeping 40 units from the opposite edge. applyScale rebuilds one edge from the other three so
 * that width divided by height equals the aspect ratio. canMoveTo tests whether pushing another
 * edge out to the bounds would force this edge past them. isNear, shift and snapToRect measure or
 * move a single edge against the bounds.
 */
package unnamed;

import android.graphics.Rect;

public enum Edge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    /**
     * Smallest gap clampToBounds keeps between opposite edges, whether measured directly or
     * implied on the other axis through the aspect ratio.
     */
    private static final float DETACH_DOCK_DISTANCE = 40.0f;
    /**
     * Not final and never reset here, so each constant keeps its last value between calls.
     */
    public float position;

    /**
     * True when any side lies beyond the matching side of rect; a side that exactly touches rect
     * counts as inside.
     */
    public static boolean isOutside(float top, float left, float bottom, float right, Rect rect) {
        return top < ((float) rect.top) || left < ((float) rect.left) || bottom > ((float) rect.bottom) || right > ((float) rect.right);
    }

    /**
     * Reads the other three edges first, then overwrites only this one. Example: TOP 0, BOTTOM
     * 100, RIGHT 300 and ratio 2 set LEFT to 300 - 100 * 2 = 100. TOP and BOTTOM divide by
     * aspectRatio, so it must be nonzero for them.
     */
    public final void applyScale(float aspectRatio) {
        float left = LEFT.position;
        float top = TOP.position;
        float right = RIGHT.position;
        float bottom = BOTTOM.position;
        switch (ordinal()) {
            case 0:
                this.position = right - ((bottom - top) * aspectRatio);
                return;
            case 1:
                this.position = bottom - ((right - left) / aspectRatio);
                return;
            case 2:
                this.position = AppUtils.linearMap(bottom, top, aspectRatio, left);
                return;
            case 3:
                this.position = ((right - left) / aspectRatio) + top;
                return;
            default:
                return;
        }
    }

    /**
     * Moves LEFT or RIGHT toward x and TOP or BOTTOM toward y. A coordinate within snapRadius of
     * the matching rect side, or beyond that side, lands exactly on it. Otherwise the edge follows
     * the coordinate but stops where the direct gap to the opposite edge, or the gap implied by
     * aspectRatio on the other axis, would fall to 40. Infinity means no limit in the min and max
     * calls.
     */
    public final void clampToBounds(float x, float y, float snapRadius, float aspectRatio, Rect rect) {
        int ordinal = ordinal();
        // RIGHT and BOTTOM are handled inside these branches; TOP falls through to the block after
        // them, and LEFT to the block at the end.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Mirrors the LEFT case with max: RIGHT can go no further in than left + 40,
                    // or left + aspectRatio * 40 once the implied height would be 40 or less.
                    float right = rect.right;
                    if (!(right - x < snapRadius)) {
                        float leftPosition = LEFT.position;
                        float minRight = leftPosition + DETACH_DOCK_DISTANCE;
                        float dockLimit = x <= minRight ? minRight : Float.NEGATIVE_INFINITY;
                        float ratioLimit = (x - leftPosition) / aspectRatio <= DETACH_DOCK_DISTANCE
                                ? leftPosition + (aspectRatio * DETACH_DOCK_DISTANCE) : Float.NEGATIVE_INFINITY;
                        right = Math.max(x, Math.max(dockLimit, ratioLimit));
                    }
                    this.position = right;
                    return;
                } else if (ordinal != 3) {
                    return;
                } else {
                    float bottom = rect.bottom;
                    if (!(bottom - y < snapRadius)) {
                        float topPosition = TOP.position;
                        float minBottom = topPosition + DETACH_DOCK_DISTANCE;
                        float ratioLimit = (y - topPosition) * aspectRatio <= DETACH_DOCK_DISTANCE
                                ? topPosition + (DETACH_DOCK_DISTANCE / aspectRatio) : Float.NEGATIVE_INFINITY;
                        float dockLimit = y <= minBottom ? minBottom : Float.NEGATIVE_INFINITY;
                        bottom = Math.max(y, Math.max(ratioLimit, dockLimit));
                    }
                    this.position = bottom;
                    return;
                }
            }
            // TOP case: a y within snapRadius of rect.top, or above it, lands on rect.top;
            // otherwise TOP stays at least 40 above BOTTOM.
            float top = rect.top;
            if (!(y - top < snapRadius)) {
                float bottomPosition = BOTTOM.position;
                float maxTop = bottomPosition - DETACH_DOCK_DISTANCE;
                float dockLimit = y >= maxTop ? maxTop : Float.POSITIVE_INFINITY;
                float ratioLimit = (bottomPosition - y) * aspectRatio <= DETACH_DOCK_DISTANCE
                        ? bottomPosition - (DETACH_DOCK_DISTANCE / aspectRatio) : Float.POSITIVE_INFINITY;
                top = Math.min(y, Math.min(dockLimit, ratioLimit));
            }
            this.position = top;
            return;
        }
        float left = rect.left;
        // Example with rect.left 0, RIGHT at 300, snapRadius 10 and ratio 1: x 5 snaps to 0, x 100
        // stays 100, and x 280 gives a dockLimit and ratioLimit of 260, so LEFT stops at 260.
        if (!(x - left < snapRadius)) {
            float rightPosition = RIGHT.position;
            float maxLeft = rightPosition - DETACH_DOCK_DISTANCE;
            float dockLimit = x >= maxLeft ? maxLeft : Float.POSITIVE_INFINITY;
            float ratioLimit = (rightPosition - x) / aspectRatio <= DETACH_DOCK_DISTANCE
                    ? rightPosition - (aspectRatio * DETACH_DOCK_DISTANCE) : Float.POSITIVE_INFINITY;
            left = Math.min(x, Math.min(dockLimit, ratioLimit));
        }
        this.position = left;
    }

    /**
     * Moves edge onto its rect side, shifts the opposite edge by the same distance the other way,
     * rebuilds this edge from the aspect ratio as applyScale does, and returns whether the result
     * leaves rect. Example: this LEFT, TOP 50, BOTTOM 250, RIGHT 300, ratio 1, rect 0,0,400,400;
     * offset -50 gives top 0 and bottom 300, so LEFT becomes 0 and the result is false.
     */
    public final boolean canMoveTo(Edge edge, Rect rect, float aspectRatio) {
        float target;
        float current = edge.position;
        int edgeOrdinal = edge.ordinal();
        if (edgeOrdinal == 0) {
            target = rect.left;
        } else if (edgeOrdinal == 1) {
            target = rect.top;
        } else if (edgeOrdinal == 2) {
            target = rect.right;
        } else {
            target = edgeOrdinal != 3 ? current : rect.bottom;
        }
        float offset = target - current;
        int ordinal = ordinal();
        Edge topEdge = TOP;
        Edge bottomEdge = BOTTOM;
        Edge rightEdge = RIGHT;
        Edge leftEdge = LEFT;
        if (ordinal == 0) {
            if (edge.equals(topEdge)) {
                float newTop = (float) rect.top;
                float newBottom = bottomEdge.position - offset;
                float rightPosition = rightEdge.position;
                return isOutside(newTop, rightPosition - ((newBottom - newTop) * aspectRatio), newBottom, rightPosition, rect);
            } else if (edge.equals(bottomEdge)) {
                float newBottom = (float) rect.bottom;
                float newTop = topEdge.position - offset;
                float rightPosition = rightEdge.position;
                return isOutside(newTop, rightPosition - ((newBottom - newTop) * aspectRatio), newBottom, rightPosition, rect);
            }
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                if (edge.equals(topEdge)) {
                    float newTop = (float) rect.top;
                    float newBottom = bottomEdge.position - offset;
                    float leftPosition = leftEdge.position;
                    return isOutside(newTop, leftPosition, newBottom, AppUtils.linearMap(newBottom, newTop, aspectRatio, leftPosition), rect);
                } else if (edge.equals(bottomEdge)) {
                    float newBottom = (float) rect.bottom;
                    float newTop = topEdge.position - offset;
                    float leftPosition = leftEdge.position;
                    return isOutside(newTop, leftPosition, newBottom, AppUtils.linearMap(newBottom, newTop, aspectRatio, leftPosition), rect);
                }
            } else if (ordinal == 3) {
                if (edge.equals(leftEdge)) {
                    float newLeft = (float) rect.left;
                    float newRight = rightEdge.position - offset;
                    float topPosition = topEdge.position;
                    return isOutside(topPosition, newLeft, ((newRight - newLeft) / aspectRatio) + topPosition, newRight, rect);
                } else if (edge.equals(rightEdge)) {
                    float newRight = (float) rect.right;
                    float newLeft = leftEdge.position - offset;
                    float topPosition = topEdge.position;
                    return isOutside(topPosition, newLeft, ((newRight - newLeft) / aspectRatio) + topPosition, newRight, rect);
                }
            }
        } else if (edge.equals(leftEdge)) {
            float newLeft = (float) rect.left;
            float newRight = rightEdge.position - offset;
            float bottomPosition = bottomEdge.position;
            return isOutside(bottomPosition - ((newRight - newLeft) / aspectRatio), newLeft, bottomPosition, newRight, rect);
        } else if (edge.equals(rightEdge)) {
            float newRight = (float) rect.right;
            float newLeft = leftEdge.position - offset;
            float bottomPosition = bottomEdge.position;
            return isOutside(bottomPosition - ((newRight - newLeft) / aspectRatio), newLeft, bottomPosition, newRight, rect);
        }
        // Any pair not handled above, such as an edge on the same axis as this one, returns true.
        return true;
    }

    /**
     * Distance is measured inward from the rect side, so a position beyond that side is negative
     * and also counts as near.
     */
    public final boolean isNear(Rect rect, float threshold) {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return this.position - ((float) rect.left) < threshold;
        } else if (ordinal == 1) {
            return this.position - ((float) rect.top) < threshold;
        } else if (ordinal == 2) {
            return ((float) rect.right) - this.position < threshold;
        } else if (ordinal != 3) {
            return false;
        } else {
            return ((float) rect.bottom) - this.position < threshold;
        }
    }

    public final void shift(float delta) {
        this.position = delta + this.position;
    }

    /**
     * Returns the signed distance moved; for example, RIGHT at 380 snapped to rect.right 400
     * returns 20.
     */
    public final float snapToRect(Rect rect) {
        float previous = this.position;
        int ordinal = ordinal();
        if (ordinal == 0) {
            this.position = (float) rect.left;
        } else if (ordinal == 1) {
            this.position = (float) rect.top;
        } else if (ordinal == 2) {
            this.position = (float) rect.right;
        } else if (ordinal == 3) {
            this.position = (float) rect.bottom;
        }
        return this.position - previous;
    }
}
