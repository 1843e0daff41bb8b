package unnamed;

/**
 * One way to load a model: the key of its source data and the fetcher that gets it.
 */
public class FetchRequest {
    /**
     * Both fields are fixed at construction.
     */
    public final Key sourceKey;
    public final Fetcher fetcher;

    public FetchRequest(Key sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
