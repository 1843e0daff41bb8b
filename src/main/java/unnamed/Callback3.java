/*
 * Callback contract: onClose, handle for requests, and handleRaw, which may throw
 * ServiceException.
 */
package unnamed;

public interface Callback3
{
    void onClose();

    void handle(Request2 request, ViewController eventArgs, Session session);

    void handleRaw(int resp, BitReader reader) throws ServiceException;
}
