/*
 * Score evaluator that maps a sample's angle through a breakpoint list using AppUtils.mapAngle.
 * Mode 1 uses an empty list. Any other mode uses a fixed table of nine angle and value pairs that
 * ends at 360.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WeightedAngleFunction implements ScoreEvaluator {
    public List breakpoints;

    public WeightedAngleFunction(int i) {
        switch (i) {
            case 1:
                breakpoints = Collections.EMPTY_LIST;
                return;
            default:
                {
                    // Angle breakpoints (0-360) paired with their values.
                    Integer defaultValue = 45;
                    breakpoints = Arrays.asList(new ValuePair[]{new ValuePair(0, defaultValue), new ValuePair(21, 95), new ValuePair(51, defaultValue),
                            new ValuePair(121, 20), new ValuePair(151, defaultValue), new ValuePair(191, 90), new ValuePair(271, defaultValue),
                            new ValuePair(321, defaultValue), new ValuePair(360, defaultValue)});
                    return;
                }
        }
    }

    @Override
    public double evaluate(Sample sample) {
        // breakpoints is public and not final, so assigning a new list changes the results of
        // later calls.
        return AppUtils.mapAngle(sample.angle, this.breakpoints);
    }
}
