/*
 * Sets a callback, creates a SampleSource by size and state, refreshes; EMPTY is a shared
 * instance.
 */
package unnamed;

public interface ViewController {
    public static final ViewUtilsBase EMPTY = new ViewUtilsBase(5);

    public void setCallback(ViewCallback callback);
    public SampleSource createView(int size, int state);

    public void refresh();
}
