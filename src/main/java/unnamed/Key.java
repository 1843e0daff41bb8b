package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: it writes its identity into a digest, from which the disk cache name is made.
 */
public interface Key {
    /**
     * Keys that write text into the digest encode it as UTF-8 with this charset.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
