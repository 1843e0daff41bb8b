/*
 * Interpolates animation values for three kinds of data chosen by the type code. Type 0 blends
 * path node parameters, type 1 blends float arrays, and other types use a FloatEvaluator. Type 0
 * and type 1 write into the array held in cache and return that same array on every call.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

/**
 * type 0 morphs PathDataNode arrays, type 1 maps float arrays, and any other type delegates to a
 * FloatEvaluator. For type 1 and the delegating type, cache must already hold the result array or
 * evaluator.
 */
public final class MultiTypeEvaluator
implements TypeEvaluator {
    /**
     * For type 0 this is replaced by a deep copy whenever it no longer matches the start path's
     * shape. The returned array is this same object, so callers must copy it before the next
     * evaluate.
     */
    public Object cache;
    public final int type;

    public MultiTypeEvaluator(int type) {
        this.type = type;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        switch (type) {
            case 0: {
                PathDataNode[] startNodes = (PathDataNode[])startValue;
                PathDataNode[] endNodes = (PathDataNode[])endValue;
                // Both paths must have the same command structure, because each parameter is
                // blended index by index.
                if (!PathParser.canMorph(startNodes, endNodes)) {
                    Logger2.throwIllegalArgument("Can't interpolate between two incompatible pathData");
                    return null;
                }
                if (!PathParser.canMorph((PathDataNode[])this.cache, startNodes)) {
                    this.cache = PathParser.deepCopyNodes(startNodes);
                }
                PathDataNode[] nodes = (PathDataNode[])this.cache;
                // The loop runs over startNodes.length, so the cached copy must hold at least that
                // many nodes; the canMorph check above ensures this.
                for (int n = 0; n < startNodes.length; ++n) {
                    PathDataNode node = nodes[n];
                    PathDataNode startNode = startNodes[n];
                    PathDataNode endNode = endNodes[n];
                    node.mType = startNode.mType;
                    for (int k = 0; k < startNode.mParams.length; ++k) {
                        // For example, fraction 0.25, start 10 and end 30 give 30*0.25 + 0.75*10 =
                        // 15.
                        node.mParams[k] = endNode.mParams[k] * fraction + (1.0f - fraction) * startNode.mParams[k];
                    }
                }
                return nodes;
            }
            case 1: {
                float[] startArray = (float[])startValue;
                float[] endArray = (float[])endValue;
                // The cached result array sets the element count, so startArray and endArray must
                // be at least that long.
                float[] result = (float[])this.cache;
                for (int n = 0; n < result.length; ++n) {
                    float start = startArray[n];
                    result[n] = AppUtils.linearMap(endArray[n], start, fraction, start);
                }
                return result;
            }
            default: {
                // Negative results also become 0, since every value under 0.1 is replaced.
                float value = ((FloatEvaluator)this.cache).evaluate(fraction, (Float)startValue, (Float)endValue);
                // Values below 0.1 snap to zero.
                return value < 0.1f ? 0.0f : value;
            }
        }
    }
}
