package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A continuation for one owner; kind picks the role. Kind 20: the app set ID request of Google
 * Play services (owner the TaggedHolder of kind 0) ended; when the service cannot give the ID
 * (not available, not connected, or an old version), the ID kept on the device (the owner's
 * Track) is asked instead.
 */
public final class FetchTask implements Continuation {
    public final int kind;
    public final Object owner;

    public FetchTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object then(Task task) {
        // Success and cancellation pass through; only failures are examined.
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        // Failures other than ApiException pass through unchanged.
        if (!(exception instanceof ApiException)) {
            return task;
        }
        int statusCode = ((ApiException) exception).getStatusCode();
        // These codes mean the service cannot give the ID, so the ID kept on the device is
        // requested instead.
        if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
            return ((Track) ((TaggedHolder) this.owner).secondary).submitTask();
        }
        // Known failures get a readable message; any other code returns the original task.
        if (statusCode == 43000) {
            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        if (statusCode == 15) {
            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return task;
    }
}
