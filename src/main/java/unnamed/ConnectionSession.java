/*
 * Groups a session's name, SessionConfig and Config sink with two SessionCallback objects, built
 * with this session and indices 0 and 1; state starts null.
 */
package unnamed;

public final class ConnectionSession {
    public final SessionConfig config;
    public final SessionCallback firstCallback = new SessionCallback(this, 0);
    public final String name;
    public final Config sink;
    public SessionState state;
    public final SessionCallback secondCallback = new SessionCallback(this, 1);

    public ConnectionSession(String name, SessionConfig sessionConfig, Config config) {
        this.name = name;
        this.config = sessionConfig;
        this.sink = config;
    }
}
