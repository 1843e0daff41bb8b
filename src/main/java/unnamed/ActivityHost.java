/*
 * Supplies the hosting Activity and receives an activity result as an int code plus an Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
   Activity getHostActivity();

   void onActivityResult(int code, Intent data);
}
