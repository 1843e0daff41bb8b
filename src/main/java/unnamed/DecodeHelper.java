package unnamed;

/**
 * What a load's generators share; here, the disk cache policy of the request.
 */
public class DecodeHelper {
    /**
     * Null until a request assigns its policy.
     */
    public CachePolicy cachePolicy;
}
