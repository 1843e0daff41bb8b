/*
 * Android IInterface type whose notifyEvent passes a RemoteSessionService and a string value.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback7 extends IInterface {
    void notifyEvent(RemoteSessionService service, String value);
}
