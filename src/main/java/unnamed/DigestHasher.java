/*
 * Pairs a MessageDigest with a HashBuffer of its own and exposes that buffer through the HashSink
 * interface.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements HashSink {

    public final HashBuffer hashBuffer;
    public final MessageDigest digest;


    public DigestHasher(MessageDigest messageDigest) {
        this.hashBuffer = new HashBuffer();
        this.digest = messageDigest;
    }

    @Override
    public final HashBuffer getHashBuffer() {
        return this.hashBuffer;
    }
}
