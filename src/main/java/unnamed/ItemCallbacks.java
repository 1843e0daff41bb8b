/*
 * Combines two inherited registry interfaces and adds keyed listener registration and removal.
 */
package unnamed;

public interface ItemCallbacks extends ListenerRegistry2, CallbackRegistry {

    void registerListener(String key, CallbackPayload listener);
    void unregisterListener(String key, CallbackPayload listener);
}
