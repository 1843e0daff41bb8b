package unnamed;

import java.lang.ref.WeakReference;

/**
 * The model as a page runnable sees it: the launcher it binds to (held weakly, so a finished
 * launcher is not kept) and the loading stage it has reached.
 */
public final class LauncherModelHandle {
    public final Stage state;
    public final WeakReference<LauncherCallbacks> callbacks;

    public LauncherModelHandle(Stage state, LauncherCallbacks callbacks) {
        this.state = state;
        // The reference is weak, so get() returns null once the launcher is gone; callers must
        // check it.
        this.callbacks = new WeakReference<>(callbacks);
    }

    /**
     * A loading stage: a value counts once it reaches the stage's threshold.
     */
    public static final class Stage {
        /**
         * A value counts once it is at or above this.
         */
        public final int threshold;

        public Stage(int threshold) {
            this.threshold = threshold;
        }
    }
}
