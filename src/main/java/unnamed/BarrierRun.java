package unnamed;

import java.util.ArrayList;

/**
 * Dependency-graph run for a barrier: its one start anchor resolves to the outermost edge among
 * its referenced widgets.
 */
public final class BarrierRun extends WidgetRun {
    public BarrierRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void apply() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof BarrierWidget) {
            this.start.resolved = true;
            ArrayList dependents = (ArrayList) this.start.dependents;
            int orientation = ((BarrierWidget) constraintWidget).orientation;
            boolean allowsGone = ((BarrierWidget) constraintWidget).allowsGone;
            int index = 0;
            // Orientations 0 to 3 choose horizontal start, horizontal end, vertical start and
            // vertical end; types 4 to 7 record which.
            if (orientation != 0) {
                if (orientation != 1) {
                    if (orientation != 2) {
                        if (orientation == 3) {
                            this.start.type = 7;
                            while (index < ((BarrierWidget) this.widget).widgetCount) {
                                Object widget = ((BarrierWidget) this.widget).widgets[index];
                                // 8 is View.GONE; gone widgets count only when allowsGone is set.
                                if (allowsGone || ((ConstraintWidget) widget).visibility != 8) {
                                    Object node = ((ConstraintWidget) widget).vertical.end;
                                    ((ArrayList) ((ConstraintAnchor) node).targets).add((ConstraintAnchor) this.start);
                                    dependents.add((ConstraintAnchor) node);
                                }
                                ++index;
                            }
                            // The barrier also depends on its own widget's two edges on the same
                            // axis.
                            this.addDependency(this.widget.vertical.start);
                            this.addDependency(this.widget.vertical.end);
                        }
                    } else {
                        this.start.type = 6;
                        index = 0;
                        while (index < ((BarrierWidget) this.widget).widgetCount) {
                            Object widget = ((BarrierWidget) this.widget).widgets[index];
                            if (allowsGone || ((ConstraintWidget) widget).visibility != 8) {
                                Object node = ((ConstraintWidget) widget).vertical.start;
                                ((ArrayList) ((ConstraintAnchor) node).targets).add((ConstraintAnchor) this.start);
                                dependents.add((ConstraintAnchor) node);
                            }
                            ++index;
                        }
                        this.addDependency(this.widget.vertical.start);
                        this.addDependency(this.widget.vertical.end);
                    }
                } else {
                    this.start.type = 5;
                    index = 0;
                    while (index < ((BarrierWidget) this.widget).widgetCount) {
                        Object widget = ((BarrierWidget) this.widget).widgets[index];
                        if (allowsGone || ((ConstraintWidget) widget).visibility != 8) {
                            Object node = ((ConstraintWidget) widget).horizontal.end;
                            ((ArrayList) ((ConstraintAnchor) node).targets).add((ConstraintAnchor) this.start);
                            dependents.add((ConstraintAnchor) node);
                        }
                        ++index;
                    }
                    this.addDependency(this.widget.horizontal.start);
                    this.addDependency(this.widget.horizontal.end);
                }
            } else {
                this.start.type = 4;
                index = 0;
                while (index < ((BarrierWidget) this.widget).widgetCount) {
                    Object widget = ((BarrierWidget) this.widget).widgets[index];
                    if (allowsGone || ((ConstraintWidget) widget).visibility != 8) {
                        Object node = ((ConstraintWidget) widget).horizontal.start;
                        ((ArrayList) ((ConstraintAnchor) node).targets).add((ConstraintAnchor) this.start);
                        dependents.add((ConstraintAnchor) node);
                    }
                    ++index;
                }
                this.addDependency(this.widget.horizontal.start);
                this.addDependency(this.widget.horizontal.end);
            }
        }
    }

    public final void addDependency(ConstraintAnchor node) {
        this.start.targets.add(node);
        ((ArrayList) node.dependents).add(this.start);

    }

    @Override
    public final boolean isDependent() {
        return false;
    }

    @Override
    public final void release() {
        this.dependency = null;
        this.start.reset();
    }

    @Override
    public final void resolve(Dependency constraintWidget) {
        BarrierWidget barrier = (BarrierWidget) this.widget;
        int orientation = barrier.orientation;
        ConstraintAnchor constraintAnchor = this.start;
        int max = 0;
        int min = -1;
        // min starts at -1 as an unset marker; with no dependents min stays -1 and max stays 0.
        for (Object target : (ArrayList) constraintAnchor.dependents) {
            int value = ((ConstraintAnchor) target).value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Start-side barriers (0, 2) take the smallest edge and end-side ones the largest, each
        // plus margin; edges 10, 40 with margin 5 give 15 or 45.
        if (orientation == 0 || orientation == 2) {
            this.start.setValue(min + barrier.margin);
        } else {
            this.start.setValue(max + barrier.margin);
        }
    }

    @Override
    public final void updateDimension() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof BarrierWidget) {
            int orientation = ((BarrierWidget) constraintWidget).orientation;
            // Orientations 0 and 1 write the horizontal value; all others write the vertical one.
            if (orientation != 0 && orientation != 1) {
                constraintWidget.verticalBarrierValue = this.start.value;
            } else {
                constraintWidget.horizontalBarrierValue = this.start.value;
            }
        }
    }
}
