package unnamed;

/**
 * An event handed to a Callback2.
 */
public interface CallbackEvent {
}
