package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

/**
 * type 0 morphs PathNode arrays, type 1 maps float arrays, and any other type delegates to a
 * FloatEvaluator. For type 1 and the delegating type, cache must already hold the result array or
 * evaluator.
 */
public final class MultiTypeEvaluator
implements TypeEvaluator {
    public Object cache;
    public final int type;

    public MultiTypeEvaluator(int type) {
        this.type = type;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        switch (type) {
            case 0: {
                PathNode[] startNodes = (PathNode[])startValue;
                PathNode[] endNodes = (PathNode[])endValue;
                if (!FileUtils.canMorph(startNodes, endNodes)) {
                    Logger2.throwIllegalArgument("Can't interpolate between two incompatible pathData");
                    // Incompatible paths yield null rather than a partial morph.
                    return null;
                }
                // The cached copy is reused while it still matches the start shape. The returned
                // array is that cache, so the next call overwrites it.
                if (!FileUtils.canMorph((PathNode[])this.cache, startNodes)) {
                    this.cache = FileUtils.deepCopyNodes(startNodes);
                }
                PathNode[] nodes = (PathNode[])this.cache;
                for (int n = 0; n < startNodes.length; ++n) {
                    PathNode node = nodes[n];
                    PathNode startNode = startNodes[n];
                    PathNode endNode = endNodes[n];
                    node.type = startNode.type;
                    for (int k = 0; k < startNode.params.length; ++k) {
                        // For example, fraction 0.25 with start 0 and end 8 gives 2.
                        node.params[k] = endNode.params[k] * fraction + (1.0f - fraction) * startNode.params[k];
                    }
                }
                return nodes;
            }
            case 1: {
                float[] startArray = (float[])startValue;
                float[] endArray = (float[])endValue;
                float[] result = (float[])this.cache;
                // The loop length comes from the cached array, so both inputs must be at least
                // that long.
                for (int n = 0; n < result.length; ++n) {
                    float start = startArray[n];
                    result[n] = AppUtils.linearMap(endArray[n], start, fraction, start);
                }
                return result;
            }
            default: {
                float value = ((FloatEvaluator)this.cache).evaluate(fraction, (Float)startValue, (Float)endValue);
                // Values below 0.1 snap to zero.
                return value < 0.1f ? 0.0f : value;
            }
        }
    }
}
