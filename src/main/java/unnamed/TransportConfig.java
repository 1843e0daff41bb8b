package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Takes transport events on its executor and keeps them until they are uploaded. No upload
 * backend is connected in this app, so the events stay here.
 */
public final class TransportConfig {
    public final Executor executor;
    public final ArrayList<SendRequest> pending = new ArrayList<>();

    public TransportConfig(Executor executor) {
        this.executor = executor;
    }
}
