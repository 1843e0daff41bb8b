package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A cached HTTP response: the body, the validators sent back as conditional headers, and the
 * headers it was stored with (the full list when known, else the name-to-value map).
 */
public class CacheEntry {
    public byte[] data;
    public String etag;
    public long lastModified;
    /**
     * Empty, not null, until headers are set.
     */
    public Map responseHeaders = Collections.emptyMap();
    /**
     * Null until the full header list is known.
     */
    public List allResponseHeaders;
}
