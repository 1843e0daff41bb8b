package unnamed;

/**
 * The message the event encoder writes; its encoder is registered under this class.
 */
public class Message {
}
