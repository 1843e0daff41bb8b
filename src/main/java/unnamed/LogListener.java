/*
 * Callbacks for lifecycle, messages, events, warnings and errors.
 */
package unnamed;

public interface LogListener {
    void onError(String str);

    void onEvent(String str, String str2);

    void onMessage(String str);

    void onStart();

    void onStop();

    void onWarning(String str);
}
