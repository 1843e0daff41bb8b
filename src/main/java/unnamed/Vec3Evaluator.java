/*
 * Interpolates three-component State values for animators, applying StringUtil.lerp to x, y and z
 * with the same fraction. Every call returns the same scratch object. A caller must therefore copy
 * the result before the next evaluate, and animations sharing EVALUATOR share that one object.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class Vec3Evaluator implements TypeEvaluator {
    public static final Vec3Evaluator EVALUATOR = new Vec3Evaluator();
    public final State scratch = new State();

    @Override
    public final Object evaluate(float f, Object startValue, Object endValue) {
        State start = (State) startValue;
        State end = (State) endValue;
        float startX = start.x;
        float endX = end.x;
        float x = StringUtil.lerp(startX, endX, f);
        float startY = start.y;
        float endY = end.y;
        float y = StringUtil.lerp(startY, endY, f);
        float startZ = start.z;
        float endZ = end.z;
        float z = StringUtil.lerp(startZ, endZ, f);
        State result = this.scratch;
        result.x = x;
        result.y = y;
        result.z = z;
        return result;
    }
}
