package unnamed;

import java.util.List;

/**
 * Told by the billing client when purchases change: the result of the call and the purchases.
 */
public interface Notifier {
    /**
     * The result comes first, then the purchases it concerns.
     */
    void dispatch(lg result, List purchases);
}
