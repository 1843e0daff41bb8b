package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One class for several small roles that need no state: a plain lock object, and the factory of
 * the pooled SHA-256 digests that cache keys are hashed with.
 */
public class WindowHost implements ObjectFactory {

    public WindowHost() {
    }

    /**
     * A new SHA-256 digest holder, for the pool to hand out.
     */
    @Override
    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
