package unnamed;

/**
 * Told when a ripple view's touch ripple has finished.
 */
public interface RippleCompleteListener {
    void onComplete();
}
