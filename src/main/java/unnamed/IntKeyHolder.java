package unnamed;

import java.io.IOException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Two-argument function objects in one class; kind picks the function.
 * <ul>
 * <li>0: joins a context's elements into "a, b, c" (fold from "").</li>
 * <li>1: adds an element to a context, keeping the continuation interceptor last.</li>
 * <li>2: adds an element to a context, copying a copyable thread-context element for a child.</li>
 * <li>3: the same for the elements left over from the added context.</li>
 * <li>4: true once any element is a copyable thread-context element (fold from false).</li>
 * <li>6: copy error handler: rethrows the IOException met on a file.</li>
 * <li>10: orders wallpapers by like count, most liked first.</li>
 * </ul>
 */
public final class IntKeyHolder implements Function2 {
    public final int kind;

    public IntKeyHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String acc = (String) first;
                // An empty accumulator means the first element, with no leading comma: ("", A)
                // gives "A", and ("A", B) gives "A, B".
                return acc.length() == 0 ? String.valueOf(second) : acc + ", " + second;
            }
            case 1: {
                CoroutineContext acc = (CoroutineContext) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // The added element replaces any element with the same key.
                CoroutineContext removed = acc.minusKey(element.getKey());
                // Nothing else was there, so the element alone is the result.
                if (removed == EmptyCoroutineContext.INSTANCE) {
                    return element;
                }
                CoroutineContext.Element interceptor = removed.get(kotlin.coroutines.ContinuationInterceptor.Key);
                if (interceptor == null) {
                    return removed.plus(element);
                }
                // The interceptor is moved behind the new element, so it always stays last.
                CoroutineContext left = removed.minusKey(kotlin.coroutines.ContinuationInterceptor.Key);
                if (left == EmptyCoroutineContext.INSTANCE) {
                    return element.plus(interceptor);
                }
                return left.plus(element).plus(interceptor);
            }
            case 2:
            case 3: {
                CoroutineContext acc = (CoroutineContext) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // A child gets its own copy of a copyable element instead of sharing the parent's.
                if (element instanceof CopyableThreadContextElement) {
                    return acc.plus(((CopyableThreadContextElement) element).copyForChild());
                }
                return acc.plus(element);
            }
            case 4:
                // Once true, it stays true: the fold asks whether any element is copyable.
                return Boolean.valueOf(((Boolean) first).booleanValue() || second instanceof CopyableThreadContextElement);
            case 6:
                // Rethrows the IOException unchecked, which ends the copy. The return is never
                // reached.
                return IntKeyHolder.<RuntimeException>rethrow((IOException) second);
            case 10:
                // The arguments are swapped for descending order: likes of 10 then 3 give a
                // negative result, so 10 comes first.
                return Integer.valueOf(Integer.compare(((IconItem) second).likeCount, ((IconItem) first).likeCount));
            default:
                // Any other kind has no function, and using it fails at once.
                throw new IllegalStateException("no function of kind " + this.kind);
        }
    }

    /** Throws the exception as it is, checked or not, as Kotlin code would. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object rethrow(Throwable e) throws T {
        // The cast is unchecked and erased, so a checked exception leaves without being declared.
        throw (T) e;
    }
}
