/*
 * Binder-style listener told when it is connected and given each incoming text message.
 */
package unnamed;

import android.os.IInterface;

public interface ListenerInterface2 extends IInterface {
    public void onMessage(String message);

    public void onConnected();
}
