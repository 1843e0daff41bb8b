package unnamed;

import android.os.RemoteException;

/**
 * One event for a remote log: a payload with an event code and flags. Logging is not sent
 * anywhere: log() only marks the event logged, and finish() ends it.
 */
public final class ClearcutLogEvent {
    public byte[] payload;
    public int eventCode;
    public int eventFlags;
    public boolean logged;
    public boolean finished;

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventFlags(int eventFlags) {
        this.eventFlags = eventFlags;
    }

    public void log() throws RemoteException {
        // Once finish() has run, every log() throws; logging twice before that is allowed.
        if (finished) {
            throw new RemoteException("Event already finished");
        }
        logged = true;
    }

    public void finish() {
        // Can be called more than once; nothing is reset.
        finished = true;
    }
}
