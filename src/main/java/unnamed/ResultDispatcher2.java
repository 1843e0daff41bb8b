/*
 * Constraint anchor whose type depends on the kind of widget run and whose resolve takes effect
 * only once.
 */
package unnamed;

import java.util.ArrayList;

public class ResultDispatcher2 extends ConstraintAnchor {
    public int state;

    public ResultDispatcher2(WidgetRun widgetRun) {
        super(widgetRun);
        // Type 2 for a ChainRun, otherwise overwritten with 3 below.
        this.type = 2;
        if (!(widgetRun instanceof ChainRun)) {
            this.type = 3;
        }
    }

    // Stores the value once and notifies every dependency.
    @Override
    public final void resolve(int value) {
        // Later resolve calls are ignored, so the first value wins and dependencies are updated
        // only once.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;
            for (Dependency dependency : (ArrayList<Dependency>) this.dependencies) {
                dependency.update(dependency);
            }
        }
    }
}
