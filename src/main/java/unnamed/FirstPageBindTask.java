package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Tells the launcher that the first page is bound; the other pages' tasks wait in executor (a
 * DrawExecutor) when a valid first page was bound.
 */
public final class FirstPageBindTask implements Runnable {
    public final LoaderResults results;
    public final boolean validFirstPage;
    public final Executor executor;

    public FirstPageBindTask(LoaderResults results, boolean validFirstPage, Executor executor) {
        this.results = results;
        this.validFirstPage = validFirstPage;
        this.executor = executor;
    }

    @Override
    public void run() {
        // The launcher is held weakly. Once it is collected, nothing is told.
        LauncherCallbacks callbacks = (LauncherCallbacks) ((WeakReference) this.results.listener).get();
        if (callbacks != null) {
            // Without a valid first page null is passed, so no tasks wait. Otherwise executor must
            // be a DrawExecutor or the cast throws.
            callbacks.finishFirstPageBind(this.validFirstPage ? (DrawExecutor) this.executor : null);
        }
    }
}
