package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Told the outcome of a future: its value (onSuccess) or why it failed (onFailure).
 */
public interface ResultListener extends FutureCallback<Object> {
}
