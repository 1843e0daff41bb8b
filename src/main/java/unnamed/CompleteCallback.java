/*
 * Callback interface with a single no-argument method, onComplete.
 */
package unnamed;

public interface CompleteCallback {
    public void onComplete();
}
