package unnamed;

import java.util.List;

/**
 * Receives the answer of a purchases query: the billing result and the purchases found.
 */
public interface ProductListCallback {
    /**
     * The list is raw; its elements are the purchases the query returned.
     */
    void onResult(lg result, List purchases);
}
