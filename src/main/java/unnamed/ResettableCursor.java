package unnamed;

/**
 * A cursor over buffered items that can be moved past its last item.
 */
public interface ResettableCursor {
    void resetBufferPosition();
}
