/*
 * Immutable wrapper holding one SessionData reference set at construction.
 */
package unnamed;

public final class SessionHolder {
    public final SessionData session;

    public SessionHolder(SessionData session) {
        this.session = session;
    }
}
