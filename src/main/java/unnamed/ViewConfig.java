/*
 * Holds three values fixed by the constructor: toolbar, a MenuSource listener and an int mode.
 */
package unnamed;

public final class ViewConfig {
    public final androidx.appcompat.widget.d toolbar;
    public final MenuSource listener;
    public final int mode;

    public ViewConfig(androidx.appcompat.widget.d toolbar, MenuSource listener, int i) {
        this.toolbar = toolbar;
        this.listener = listener;
        this.mode = i;
    }
}
