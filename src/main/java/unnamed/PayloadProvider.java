/*
 * Supplies a count and a payload delivered through a ListenableFuture.
 */
package unnamed;

public interface PayloadProvider {
    public int getCount();

    public ListenableFuture getPayload();
}
