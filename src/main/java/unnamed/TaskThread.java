/*
 * A Thread with two jobs chosen by kind. Kind 0 runs its runnable at reduced priority, can forbid
 * network use, and logs anything the runnable throws instead of letting it escape. Kind 1 posts
 * the activity's pending feedback and sends the outcome to the activity's handler as message 100
 * on success or 200 on failure.
 */
package unnamed;

import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import com.example.feedback_client.MainActivity;

public final class TaskThread extends Thread {

    public final Object target;
    public final int kind;

    // kind 0: executor worker thread running the given runnable (Glide's executor thread; the
    // flag says whether the thread may not use the network).
    public TaskThread(boolean preventNetwork, Runnable runnable, String str) {
        super(runnable, str);
        kind = 0;
        this.target = preventNetwork;
    }

    // kind 1: sends the activity's pending feedback and reports the result to its handler.
    public TaskThread(MainActivity mainActivity) {
        super();
        kind = 1;
        this.target = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Priority 9 is a lower scheduling priority than the default of 0.
                android.os.Process.setThreadPriority(9);
                // With the flag set, any network access on this thread ends the process through
                // penaltyDeath.
                if ((Boolean) this.target) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    super.run();
                } catch (Throwable th) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                    }
                }
                return;
            default:
                break;
        }

        MainActivity mainActivity = (MainActivity) this.target;
        final Message message = new Message();

        try {
            // The pending items are serialized to JSON and posted; a false result counts as
            // failure, 200, the same as an exception below.
            if (MainActivity.postFeedback(MainActivity.toJson(mainActivity.pendingItems))) {
                message.what = 100;
            } else {
                message.what = 200;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.what = 200;
        } finally {
            // Pending items are cleared whatever the outcome, so failed feedback is not resent by
            // this thread.
            mainActivity.pendingItems.clear();
        }
        // The handler gets the result code in what.
        mainActivity.handler.sendMessage(message);
    }
}
