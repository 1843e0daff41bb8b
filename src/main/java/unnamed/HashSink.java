package unnamed;

/**
 * An object that a pool hands out and takes back, with the verifier that records whether it is
 * pooled.
 */
public interface HashSink {
    /**
     * The verifier that records whether this object is in the pool right now.
     */
    StateVerifier getStateVerifier();
}
