package unnamed;

import java.security.MessageDigest;

/**
 * A pooled SHA-256 digest, reused to hash cache keys.
 */
public final class DigestHolder implements HashSink {
    public final MessageDigest digest;
    /**
     * Created once per holder and returned on every call, never replaced.
     */
    private final StateVerifier stateVerifier = new StateVerifier();

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public StateVerifier getStateVerifier() {
        return stateVerifier;
    }
}
