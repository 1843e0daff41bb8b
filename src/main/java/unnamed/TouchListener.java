/*
 * Two touch hooks, one for intercepting and one for handling a MotionEvent, each returning a
 * boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onInterceptTouch(MotionEvent motionEvent);

    boolean onTouch(MotionEvent motionEvent);
}
