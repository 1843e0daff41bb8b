/*
 * An Activity subclass with no members of its own.
 */
package launcher.novel.launcher.app.setting;

import android.app.Activity;

public class HomeReset extends Activity {
}
