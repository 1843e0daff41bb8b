/*
 * Adapts KeyEventHandler to KeyCallback: each key event goes straight to handleKeyEvent, whose
 * result is returned.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventListener implements KeyCallback {
    public final KeyEventHandler handler;

    public KeyEventListener(KeyEventHandler handler3) {
        handler = handler3;
    }

    @Override
    public final boolean onKey(KeyEvent keyEvent) {
        return handler.handleKeyEvent(keyEvent);
    }
}
