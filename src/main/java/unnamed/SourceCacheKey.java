package unnamed;

import java.security.MessageDigest;

/**
 * The disk cache key of source data: the source key together with the request signature.
 */
public final class SourceCacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public SourceCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Order matters: source key first, then signature. Swapping them changes every digest and
        // misses existing cache entries.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SourceCacheKey)) {
            return false;
        }
        SourceCacheKey other = (SourceCacheKey) o;
        return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        // 31 × source hash + signature hash, consistent with equals, which needs both parts equal.
        return sourceKey.hashCode() * 31 + signature.hashCode();
    }
}
