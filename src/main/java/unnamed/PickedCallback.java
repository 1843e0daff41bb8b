package unnamed;

/**
 * Told of the item the user picked (such as the URI of a picked image; null when nothing was
 * picked).
 */
public interface PickedCallback {
    /**
     * result may be null when nothing was picked.
     */
    void onPicked(Object result);
}
