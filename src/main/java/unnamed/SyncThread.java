package unnamed;

import com.example.feedback_client.GetFeedBackService;

import org.json.JSONException;

/**
 * Asks the feedback server for replies. Kind 0 runs while the feedback screen is bound to the
 * service and asks again every ten minutes (the service's timeout), telling the service's handler
 * with message 2 (new replies are broadcast); kind 1 asks once for a start request, message 1 (the
 * replies are stored and the service stops).
 */
public final class SyncThread extends Thread {
    public final GetFeedBackService service;
    public final int kind;

    public SyncThread(GetFeedBackService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GetFeedBackService service = this.service;
        if (this.kind == 1) {
            service.postReply(1, service.requestJson.toString());
            return;
        }
        while (service.bound && service.syncThread == this) {
            // Each check asks for the replies newer than the newest the screen has stored, so a
            // reply already shown does not come again.
            try {
                service.requestJson.put("time", service.prefs.getLong("time", 0L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            service.postReply(2, service.requestJson.toString());
            try {
                Thread.sleep(service.timeout);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
