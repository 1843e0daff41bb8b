/*
 * Base unit of work: subclasses implement execute and may override onStart, which does nothing
 * here.
 */
package unnamed;

public abstract class Task {
    public abstract void execute();

    public void onStart() {
    }
}
