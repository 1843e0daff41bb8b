package unnamed;

/**
 * Turns a loaded resource into another form (a drawable into bytes, for example).
 */
public interface DrawableTranscoder {
    /**
     * Given the request's options, returns the resource in its new form.
     */
    ResourceSize transform(ResourceSize resource, RequestInfo options);
}
