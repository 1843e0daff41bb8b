/*
 * Abstract Fragment2 subtype with a no-argument and an int-argument constructor.
 */
package unnamed;

public abstract class BaseWidget extends Fragment2 {
    public BaseWidget() {
    }

    public BaseWidget(int layoutId) {
        super();
    }
}
