/*
 * Works in one of two ways, chosen at construction. In mode 2 it acts as a PathHandler that writes
 * commands into an android Path and tracks the current point, which arcTo needs as its start.
 * Other modes store floats in an array and keep the running minimum in lastY and the maximum in
 * lastX. Path methods on an array builder, or array methods on a Path builder, fail with
 * ClassCastException.
 */
package unnamed;

import android.graphics.Path;

public final class PathSegmentBuilder implements PathHandler {
    public final int mode;
    public float lastY;
    public float lastX;
    public final Object data;

    public PathSegmentBuilder(int initialCapacity, int mode) {
        this.mode = mode;
        // Mode 1 and every other mode set up the same empty array and zeroed bounds.
        switch (mode) {
            case 1:
                this.lastY = 0.0f;
                this.lastX = 0.0f;
                this.data = new float[initialCapacity];
                return;
            default:
                this.lastY = 0.0f;
                this.lastX = 0.0f;
                this.data = new float[initialCapacity];
                return;
        }
    }

    public PathSegmentBuilder(BadgeStyle badgeDrawable) {
        this.mode = 2;
        this.data = new Path();
        // applyTo replays the badge's shape into this builder. A null badge leaves the path empty.
        if (badgeDrawable != null) {
            badgeDrawable.applyTo(this);
        }
    }

    @Override
    public void quadTo(float x1, float y1, float deltaX, float deltaY) {
        ((Path) this.data).quadTo(x1, y1, deltaX, deltaY);
        // The end point becomes the current point, ready for a later arcTo.
        this.lastX = deltaX;
        this.lastY = deltaY;
    }

    @Override
    public void moveTo(float x, float y) {
        ((Path) this.data).moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        ((Path) this.data).cubicTo(x1, y1, x2, y2, x3, y3);
        this.lastX = x3;
        this.lastY = y3;
    }

    @Override
    public void close() {
        ((Path) this.data).close();
    }

    @Override
    public void arcTo(float rx, float ry, float rotation, boolean largeArc, boolean sweep, float x, float y) {
        // ArcConverter gets the current point as the arc's start and this builder as its target.
        // The current point is then set to the arc's end.
        ArcConverter.convert(this.lastX, this.lastY, rx, ry, rotation, largeArc, sweep, x, y, this);
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void lineTo(float x, float y) {
        ((Path) this.data).lineTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    /**
     * In the array modes this is max minus min. For the values 2, 5 and 3 it gives 5 - 2 = 3.
     */
    public final float getDifference() {
        switch (this.mode) {
            case 0:
                return this.lastX - this.lastY;
            default:
                return this.lastX - this.lastY;
        }
    }

    /**
     * Checks every array slot, including slots never written, which still hold 0. With capacity 4,
     * values 2 and 5 written and a threshold of 0, the count is 4.
     */
    public final int countAtLeast(float minimumInclusive) {
        int mode = this.mode;
        Object object = this.data;
        int count = 0;
        switch (mode) {
            case 0:
                for (int i = 0; i < ((float[]) object).length; i++) {
                    if (((float[]) object)[i] >= minimumInclusive) {
                        count++;
                    }
                }
                return count;
            default:
                for (int i = 0; i < ((float[]) object).length; i++) {
                    if (((float[]) object)[i] >= minimumInclusive) {
                        count++;
                    }
                }
                return count;
        }
    }

    public final void addValue(float value, int index) {
        int mode = this.mode;
        Object object = this.data;
        switch (mode) {
            case 0:
                // Both bounds at zero are read as "no value yet", so the first value sets both.
                // For 3, then 1, then 7: both become 3, then the minimum becomes 1, then the
                // maximum becomes 7.
                if (this.lastY == 0.0f && this.lastX == 0.0f) {
                    this.lastY = value;
                    this.lastX = value;
                }
                if (value < this.lastY) {
                    this.lastY = value;
                } else if (value > this.lastX) {
                    this.lastX = value;
                }
                ((float[]) object)[index] = value;
                return;
            default:
                if (this.lastY == 0.0f && this.lastX == 0.0f) {
                    this.lastY = value;
                    this.lastX = value;
                }
                if (value < this.lastY) {
                    this.lastY = value;
                } else if (value > this.lastX) {
                    this.lastX = value;
                }
                ((float[]) object)[index] = value;
                return;
        }
    }
}
