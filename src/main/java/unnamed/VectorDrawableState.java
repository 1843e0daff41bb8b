/*
 * Holds the render state of a vector drawable and draws it: a tree of VectorGroup nodes with
 * VectorPath leaves, the viewport size the path data uses, a root alpha, and scratch paths,
 * matrix, measure and paints reused between draws. drawGroup walks the tree depth-first, composing
 * each group's local matrix onto its parent's. For each path it builds a pixel-space matrix by
 * scaling the viewport to the requested width and height. Clip paths narrow the canvas for the
 * rest of their group, and full paths are optionally trimmed, then filled and stroked.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

/**
 * Render state of a vector drawable: the group tree, viewport size, root alpha and cached paints.
 */
public final class VectorDrawableState {
    public final VectorGroup root;
    public float baseWidth = 0;
    public float baseHeight = 0;
    public float viewportWidth = 0;
    public float viewportHeight = 0;
    /**
     * Kept in 0..255; getAlpha and setAlpha convert to and from a 0..1 float.
     */
    public int rootAlpha = 0xFF;
    /**
     * Reused for each path to hold the group matrix followed by the viewport-to-pixel scale.
     */
    public final Matrix renderMatrix;

    // Temporary paths used in deriving rendering.
    public final Path fillPath;
    public final Path strokePath;
    /**
     * Created for the first trimmed path and reused after that.
     */
    public PathMeasure pathMeasure;

    // Temporary variable.
    public static final Matrix scratchMatrix = new Matrix();

    public String rootName = null;
    public Boolean cachedFlag = null;
    // Maps named nodes to their targets.
    public final NameMap treeMap = new NameMap(0);

    // Paints cached across draws.
    public Paint fillPaint;
    public Paint strokePaint;

    public VectorDrawableState() {
        renderMatrix = new Matrix();
        root = new VectorGroup();
        fillPath = new Path();
        strokePath = new Path();
    }

    /**
     * Deep-copies the group tree and paths; pathMeasure and the paints start null and are created
     * when needed. treeMap is set by its field initializer before this body runs, so the copied
     * tree can register its named nodes in it.
     */
    public VectorDrawableState(VectorDrawableState copy) {
        renderMatrix = new Matrix();
        root = new VectorGroup(copy.root, this.treeMap);
        fillPath = new Path(copy.fillPath);
        strokePath = new Path(copy.strokePath);
        baseWidth = copy.baseWidth;
        baseHeight = copy.baseHeight;
        viewportWidth = copy.viewportWidth;
        viewportHeight = copy.viewportHeight;
        rootAlpha = copy.rootAlpha;
        rootName = copy.rootName;
        // The named root maps to the new state itself, so name lookups on the copy find the copy
        // rather than the source.
        if (copy.rootName != null) {
            treeMap.put(copy.rootName, this);
        }
        cachedFlag = copy.cachedFlag;
    }

    /**
     * Draws groupToDraw and its subtree onto canvas, where w and h are the target pixel size;
     * viewportWidth and viewportHeight must be non-zero, since each path divides by them.
     */
    public void drawGroup(VectorGroup groupToDraw, Matrix currentMatrix, Canvas canvas, int w, int h) {
        // Calculate current group's matrix by preConcat the parent's and
        // and the current one on the top of the stack.
        // Basically the Mfinal = Mviewport * M0 * M1 * M2;
        // Mi the local matrix at level i of the group tree.
        groupToDraw.stackedMatrix.set(currentMatrix);

        // Save the current matrix onto the matrix stack.
        groupToDraw.stackedMatrix.preConcat(groupToDraw.localMatrix);
        // stackedMatrix lives on the group itself, so it is overwritten on every draw and passed
        // to children as their parent matrix.
        currentMatrix = groupToDraw.stackedMatrix;

        // Save the current matrix. The matrix will be popped out at the end of the function.
        canvas.save();
        // Children draw in list order, so later ones paint over earlier ones, and a clip path
        // affects only the siblings after it; the save/restore pair keeps such clips from leaking
        // out of this group.
        for (int i = 0; i < groupToDraw.children.size(); i++) {
            final DefaultCapabilities child = (DefaultCapabilities) groupToDraw.children.get(i);
            if (child instanceof VectorGroup) {
                drawGroup((VectorGroup) child, currentMatrix, canvas, w, h);
            } else if (child instanceof VectorPath) {
                final VectorPath path = (VectorPath) child;
                // Example: a 24x24 viewport drawn at w=48, h=96 gives scaleX 2, scaleY 4 and
                // minScale 2.
                final float scaleX = w / this.viewportWidth;
                final float scaleY = h / this.viewportHeight;
                final float minScale = Math.min(scaleX, scaleY);
                final Matrix pathMatrix = this.renderMatrix;
                pathMatrix.set(currentMatrix);
                // postScale applies the viewport scale after the group transforms, so path
                // coordinates pass through the group chain first and then into pixels.
                pathMatrix.postScale(scaleX, scaleY);

                // Scale of the group matrix: area spanned by the mapped unit vectors over the longer one.
                final float[] unitVectors = new float[] {0f, 1f, 1f, 0f};
                // mapVectors ignores translation and maps (0,1) and (1,0). For a group scaled
                // uniformly by 2 they become (0,2) and (2,0): both lengths are 2 and the cross
                // product is -4, so mScale = 4 / 2 = 2.
                currentMatrix.mapVectors(unitVectors);
                final float scaleLengthX = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                final float scaleLengthY = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                final float crossProduct = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
                final float maxScale = Math.max(scaleLengthX, scaleLengthY);
                final float mScale;
                // maxScale is zero only when both mapped vectors collapse; the guard avoids
                // dividing by it.
                if (maxScale > 0) {
                    mScale = Math.abs(crossProduct) / maxScale;
                } else {
                    mScale = 0;
                }

                if (mScale == 0) {
                    // When either x or y is scaled to 0, we don't need to draw anything.
                    continue;
                }

                final Path fillPath = this.fillPath;
                fillPath.reset();
                final PathNode[] pathToDraw = path.nodes;
                // A path with no nodes leaves fillPath empty, and the steps below still run on it.
                if (pathToDraw != null) {
                    PathNode.nodesToPath(pathToDraw, fillPath);
                }

                final Path strokePath = this.strokePath;
                // strokePath carries the transformed geometry for both the fill and stroke draws
                // below, or the clip for a clip path.
                strokePath.reset();
                if (path instanceof ClipVectorPath) {
                    // fillType 0 selects WINDING and any other value EVEN_ODD, here and for full
                    // paths.
                    strokePath.setFillType(path.fillType == 0
                            ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                    strokePath.addPath(fillPath, pathMatrix);
                    canvas.clipPath(strokePath);
                } else {
                    final FullVectorPath fullPath = (FullVectorPath) path;
                    // Trimming happens only when start or end differs from the full 0..1 range; an
                    // offset alone changes nothing.
                    if (fullPath.trimPathStart != 0f || fullPath.trimPathEnd != 1f) {
                        // Example: start 0.5, end 0.9 and offset 0.3 give start 0.8 and end 1.2 %
                        // 1 = 0.2. Since start then lies past end, the segments below run from 0.8
                        // to the end and from the beginning to 0.2, wrapping through the path's
                        // start.
                        final float start = (fullPath.trimPathStart + fullPath.trimPathOffset) % 1f;
                        final float  end = (fullPath.trimPathEnd + fullPath.trimPathOffset) % 1f;
                        if (pathMeasure == null) {
                            pathMeasure = new PathMeasure();
                        }
                        // Measures the path before transformation, so the trim fractions apply to
                        // its length in viewport units.
                        pathMeasure.setPath(fillPath, false);

                        final float len = pathMeasure.getLength();
                        float start2 = len * start;
                        final float end2 = len * end;
                        fillPath.reset();
                        if (start2 > end2) {
                            pathMeasure.getSegment(start2, len, fillPath, true);
                            pathMeasure.getSegment(0f, end2, fillPath, true);
                        } else {
                            pathMeasure.getSegment(start2, end2, fillPath, true);
                        }
                        // Append a zero-length segment.
                        fillPath.rLineTo(0f, 0f);
                    }
                    strokePath.addPath(fillPath, pathMatrix);
                    final ColorHolder fill = fullPath.fillColor;
                    // A zero color with no shader would draw nothing, so the fill is skipped.
                    if (fill.shader != null || fill.color != 0) {
                        if (this.fillPaint == null) {
                            (this.fillPaint = new Paint(1 /* ANTI_ALIAS_FLAG */)).setStyle(Paint.Style.FILL);
                        }
                        final Paint fillPaint = this.fillPaint;
                        final Shader shader = (Shader) fill.shader;
                        if (shader != null) {
                            // The shader's local matrix follows the path transform, so gradients
                            // stay aligned with the geometry; opacity comes from the paint alpha,
                            // so fillAlpha 0.5 gives round(127.5) = 128.
                            shader.setLocalMatrix(pathMatrix);
                            fillPaint.setShader(shader);
                            fillPaint.setAlpha(Math.round(0xFF * fullPath.fillAlpha));
                        } else {
                            fillPaint.setShader(null);
                            fillPaint.setAlpha(0xFF);
                            final int color = fill.color;
                            final PorterDuff.Mode mode = TintableVectorDrawable.defaultTintMode;
                            // Without a shader the paint alpha stays 255 and the fill alpha is
                            // folded into the color: color alpha 200 with fillAlpha 0.5 puts 100
                            // in the top byte and leaves RGB unchanged.
                            float pAlpha = Color.alpha(color) * fullPath.fillAlpha;
                            fillPaint.setColor((color & 0x00FFFFFF) | (int) pAlpha << 24);
                        }
                        // The paint is shared by all paths, so any color filter is cleared each
                        // time.
                        fillPaint.setColorFilter(null);
                        strokePath.setFillType(
                                fullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        canvas.drawPath(strokePath, fillPaint);
                    }

                    final ColorHolder stroke = fullPath.strokeColor;
                    if (stroke.shader != null || stroke.color != 0) {
                        if (this.strokePaint == null) {
                            (this.strokePaint = new Paint(1 /* ANTI_ALIAS_FLAG */)).setStyle(Paint.Style.STROKE);
                        }
                        final Paint strokePaint = this.strokePaint;
                        final Paint.Join join = fullPath.strokeLineJoin;
                        // A null join or cap leaves whatever setting the shared paint last had.
                        if (join != null) {
                            strokePaint.setStrokeJoin(join);
                        }
                        final Paint.Cap cap = fullPath.strokeLineCap;
                        if (cap != null) {
                            strokePaint.setStrokeCap(cap);
                        }
                        strokePaint.setStrokeMiter(fullPath.strokeMiterLimit);
                        final Shader shader = (Shader) stroke.shader;
                        if (shader != null) {
                            shader.setLocalMatrix(pathMatrix);
                            strokePaint.setShader(shader);
                            strokePaint.setAlpha(Math.round(0xFF * fullPath.strokeAlpha));
                        } else {
                            strokePaint.setShader(null);
                            strokePaint.setAlpha(0xFF);
                            final int pColor = stroke.color;
                            final PorterDuff.Mode mode = TintableVectorDrawable.defaultTintMode;
                            // The alpha product is truncated, not rounded: color alpha 255 with
                            // strokeAlpha 0.5 gives 127.
                            strokePaint.setColor(((int) (Color.alpha(pColor) * fullPath.strokeAlpha) << 24) | (pColor & 0x00FFFFFF));
                        }
                        strokePaint.setColorFilter(null);
                        // Stroke width follows both the viewport fit and the group scale: width 1
                        // with minScale 2 and mScale 2 draws 4 pixels wide.
                        strokePaint.setStrokeWidth(fullPath.strokeWidth * (minScale * mScale));
                        canvas.drawPath(strokePath, strokePaint);
                    }
                }
            }
        }
        canvas.restore();
    }

    public float getAlpha() {
        // rootAlpha 255 gives 1.0 and 128 gives about 0.502.
        return getRootAlpha() / 255f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float alpha) {
        // Truncates, so 0.5 becomes 127 and reading it back gives about 0.498; nothing is clamped,
        // so inputs outside 0..1 give alpha outside 0..255.
        setRootAlpha((int) (0xFF * alpha));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }
}
