/*
 * Turns path commands into a list of MarkerVector entries, one per vertex, each holding a point
 * and a direction. The constructor has a BadgeStyle replay commands into this consumer. Each
 * segment passes its next point to the current vector's add, appends that vector and starts a new
 * one at the end point. close sets closePending, and the next moveTo or the end of construction
 * then merges the closing vector into the subpath's first entry at subpathStartIndex.
 */
package unnamed;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class PathBuilder implements PathConsumer {
    public float startX;
    public float startY;
    public final ArrayList segments = new ArrayList();
    /**
     * Null until the first moveTo, so moveTo must come first because the other commands
     * dereference it.
     */
    public MarkerVector current = null;
    /**
     * While an arc is emitted, connectable is false and forceNextMove is true. Only the first
     * cubic that reaches this builder appends the current vector, and later cubics of that arc
     * only move current.
     */
    public boolean forceNextMove = false;
    public boolean connectable = true;
    /**
     * moveTo sets this to segments.size() before the subpath's first vector is appended, so it
     * indexes where that vector lands.
     */
    public int subpathStartIndex = -1;
    public boolean closePending;

    public PathBuilder(SvgPathRenderer pathSpec, BadgeStyle replayer) {
        // With a null replayer nothing is recorded and segments stays empty.
        if (replayer != null) {
            replayer.replay(this);
            // Resolves a trailing close as moveTo does, then appends the last vector so the final
            // vertex is kept.
            if (this.closePending) {
                this.current.merge((MarkerVector) this.segments.get(this.subpathStartIndex));
                ArrayList arrayList = this.segments;
                int i = this.subpathStartIndex;
                MarkerVector vector = this.current;
                arrayList.set(i, vector);
                this.closePending = false;
            }
            MarkerVector last = this.current;
            if (last != null) {
                this.segments.add(last);
            }
        }
    }

    @Override
    public final void moveTo(float x, float y) {
        // The vector close left at the start point is merged with the subpath's first entry and
        // stored at that index.
        if (this.closePending) {
            this.current.merge((MarkerVector) this.segments.get(this.subpathStartIndex));
            ArrayList arrayList = this.segments;
            int i = this.subpathStartIndex;
            MarkerVector vector = this.current;
            arrayList.set(i, vector);
            this.closePending = false;
        }
        MarkerVector last = this.current;
        if (last != null) {
            this.segments.add(last);
        }
        this.startX = x;
        this.startY = y;
        this.current = new MarkerVector(x, y, 0.0f, 0.0f);
        this.subpathStartIndex = this.segments.size();
    }

    @Override
    public final void lineTo(float x, float y) {
        MarkerVector vector = this.current;
        // The line's end point goes to add before storing. The new vector's direction is end minus
        // previous point, for example (0,0) to (3,4) gives (3,4).
        vector.add(x, y);
        this.segments.add(this.current);
        MarkerVector previous = this.current;
        this.current = new MarkerVector(x, y, x - previous.x, y - previous.y);
        this.closePending = false;
    }

    @Override
    public final void cubicTo(float cubicCX0, float cubicCY0, float cubicCX1, float cubicCY1, float toX, float toY) {
        if (this.connectable || this.forceNextMove) {
            MarkerVector vector = this.current;
            vector.add(cubicCX0, cubicCY0);
            this.segments.add(this.current);
            this.forceNextMove = false;
        }
        // The direction runs from the second control point to the end, for example control (2,2)
        // and end (5,6) give (3,4).
        this.current = new MarkerVector(toX, toY, toX - cubicCX1, toY - cubicCY1);
        this.closePending = false;
    }

    /**
     * 贝塞尔曲线
     */
    @Override
    public final void quadTo(float quadCX0, float quadCY0, float toX, float toY) {
        MarkerVector vector = this.current;
        // The control point, not the end, goes to add, and the new vector points from that control
        // point to the end.
        vector.add(quadCX0, quadCY0);
        this.segments.add(this.current);
        this.current = new MarkerVector(toX, toY, toX - quadCX0, toY - quadCY0);
        this.closePending = false;
    }

    @Override
    public final void arcTo(float rx, float ry, float angle, boolean largeArcFlag, boolean sweepFlag, float toX, float toY) {
        // Flags are set before appendArc and connectable is restored after it, so only the arc's
        // first cubic appends the vector from before the arc.
        this.forceNextMove = true;
        this.connectable = false;
        MarkerVector vector = this.current;
        SvgPathRenderer.appendArc(vector.x, vector.y, rx, ry, angle, largeArcFlag, sweepFlag, toX, toY, this);
        this.connectable = true;
        this.closePending = false;
    }

    @Override
    public final void close() {
        // Appends the current vector, draws a line back to the subpath start and leaves the merge
        // to the next moveTo or the constructor.
        this.segments.add(this.current);
        lineTo(this.startX, this.startY);
        this.closePending = true;
    }
}
