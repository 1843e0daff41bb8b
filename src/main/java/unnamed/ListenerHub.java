/*
 * Abstract EventSource that holds a list of distinct SessionListeners. start stores the session
 * and calls onStart on each listener. dispatchEvent passes the stored session, the debug flag and
 * the event number to each listener. stop calls onStop on each listener and then clears the
 * session. count bounds every loop and only rises when a new listener is added. getHeaders returns
 * an empty map unless a subclass overrides it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class ListenerHub implements EventSource {
    public final boolean debug;
    public final ArrayList listeners;
    public int count;
    public Session session;

    public ListenerHub(boolean donotogg) {
        debug = donotogg;
        listeners = new ArrayList(1);
    }

    @Override public final void addListener(SessionListener listener) {
        // Calling getClass makes a null listener throw NullPointerException before the list
        // changes.
        listener.getClass();
        ArrayList list = listeners;
        // A listener equal to one already in the list is ignored, and count is left unchanged.
        if (!list.contains(listener)) {
            list.add(listener);
            count++;
        }
    }
    
    @Override public Map getHeaders() {
        return Collections.EMPTY_MAP;
    }

    /**
     * If called before start or after stop, listeners receive a null session.
     */
    public final void dispatchEvent(int n) {
        Session session2 = session;
        String tag = Constants.TAG;
        for (int i = 0; i < count; i++) {
            ((SessionListener) listeners.get(i)).onDispatch(session2, debug, n);
        }
    }

    public final void stop() {
        int i = 0;
        Session session = this.session;
        String tag = Constants.TAG;
        while (i < count) {
            ((SessionListener) listeners.get(i)).onStop(session, debug);
            i++;
        }
        this.session = null;
    }

    public final void notifyBinding(Session s) {
        for (int i = 0; i < count; i++) {
            ((SessionListener) listeners.get(i)).getClass();
        }
    }

    public final void start(Session s) {
        session = s;
        for (int i = 0; i < count; i++) {
            ((SessionListener) listeners.get(i)).onStart(this, s, debug);
        }
    }
}
