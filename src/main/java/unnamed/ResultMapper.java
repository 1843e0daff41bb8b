package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Receives each value of a flow of results; the call may suspend on the given continuation.
 */
public interface ResultMapper {

  Object transform(Object convertFrom, Continuation targetType);
}
