package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;

/**
 * Where transport events go: the backend's name, extras for that backend, and the priority.
 */
public final class EventBuilder {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public EventBuilder(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        // Kept as given, not copied here.
        this.extras = extras;
        this.priority = priority;
    }

    /** A builder (an {@link EventRequest}) that starts at DEFAULT priority. */
    public static EventRequest builder() {
        EventRequest builder = new EventRequest((char) 0, 3);
        // DEFAULT holds unless the caller sets another priority.
        builder.delegate = Priority.DEFAULT;
        return builder;
    }

    @Override
    public String toString() {
        // Extras print as Base64 on one line; null extras print as an empty string.
        return "TransportContext(" + backendName + ", " + priority + ", "
                + (extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP)) + ")";
    }
}
