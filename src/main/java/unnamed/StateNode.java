/*
 * Abstract node with nullable label, enabled, start, end and children fields; toString returns
 * describe().
 */
package unnamed;

import java.util.ArrayList;

public abstract class StateNode extends AbstractNode {
    public String label = null;
    public Boolean enabled = null;
    public ViewStyle start = null;
    public ViewStyle end = null;
    public ArrayList children = null;

    @Override
    public final String toString() {
        return describe();
    }
}
