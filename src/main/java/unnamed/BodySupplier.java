package unnamed;

/**
 * Makes the body of an outgoing request.
 */
public interface BodySupplier {
    BodyPayload createRequestBody();
}
