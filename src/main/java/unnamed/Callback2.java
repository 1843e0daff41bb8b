/*
 * One-method callback that receives a CallbackEvent.
 */
package unnamed;

public interface Callback2 {
    void handle(CallbackEvent event);
}
