/*
 * Abstract condition that can merge a list of conditions and chain runnable work after itself.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class CombinableCondition {

    /**
     * Dispatches to the first list element's combineInternal, so an empty list fails with
     * IndexOutOfBoundsException.
     */
    public static CombinableCondition combine(List<CombinableCondition> parents) {
        return parents.get(0).combineInternal(parents);
    }

    public abstract CombinableCondition combineInternal(List<CombinableCondition> parents);

    public final CombinableCondition then(WorkSpecRunnable work) {
        return then(Collections.singletonList(work));
    }

    public abstract CombinableCondition then(List<? extends WorkSpecRunnable> work);

}
