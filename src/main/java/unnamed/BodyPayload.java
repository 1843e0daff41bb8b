package unnamed;

/**
 * The body of an outgoing request.
 */
public interface BodyPayload {
}
