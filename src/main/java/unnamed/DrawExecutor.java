package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import launcher.novel.launcher.app.Launcher;

/**
 * Holds the binding tasks of the pages after the first one and runs them once the workspace has
 * drawn and the launcher's load animation is over, so the first page shows as soon as possible.
 */
public class DrawExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable,
        View.OnAttachStateChangeListener {

    /**
     * Commands wait here and are never run by execute. Ones added after finish are never run.
     */
    public final ArrayList<Runnable> tasks = new ArrayList<>();
    public Launcher launcher;
    public View attachedView;
    public boolean completed;
    public boolean loadAnimationCompleted;
    public boolean firstDrawCompleted;

    @Override
    public void execute(Runnable command) {
        tasks.add(command);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The draw listener goes on attachedView, not on v, so attachedView must be set before the
        // view attaches.
        attachedView.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    @Override
    public void onDraw() {
        firstDrawCompleted = true;
        // Posted rather than run inline, so tasks never run inside the draw pass. This fires on
        // each draw until finish removes the listener.
        attachedView.post(this);
    }

    public void onLoadAnimationCompleted() {
        loadAnimationCompleted = true;
        // Before a view is set nothing is posted; a later onDraw posts run, and run then sees the
        // animation done.
        if (attachedView != null) {
            attachedView.post(this);
        }
    }

    @Override
    public void run() {
        // Runs the tasks once both the first draw and the load animation are done.
        if (loadAnimationCompleted && firstDrawCompleted && !completed) {
            // Tasks run in the order they were added. completed makes the many posted runs after
            // this one do nothing.
            for (Runnable r : tasks) {
                r.run();
            }
            finish();
        }
    }

    /**
     * Drops the tasks still held and detaches from the view.
     */
    public void finish() {
        tasks.clear();
        completed = true;
        if (attachedView != null) {
            // Removing the draw listener inside onDraw is not allowed: it is removed afterwards.
            final View view = attachedView;
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.getViewTreeObserver().removeOnDrawListener(DrawExecutor.this);
                }
            });
            // The attach listener can go at once; only the draw listener waits for the post.
            attachedView.removeOnAttachStateChangeListener(this);
        }
        if (launcher != null) {
            launcher.clearPendingExecutor(this);
        }
    }
}
