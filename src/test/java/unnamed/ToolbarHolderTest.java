/*
 * Checks that ToolbarHolder, an action bar over a Toolbar, sets the DISPLAY_HOME_AS_UP bit in its
 * display options for true and clears it for false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import launcher.novel.launcher.app.v2.R;

/** The toolbar action bar (ToolbarHolder): its up affordance follows the flag it is given. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarHolderTest {
    @Test
    public void upAffordanceTurnsOnAndOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The MaterialComponents theme is applied before the Toolbar is built, as the toolbar
        // reads theme attributes when it is constructed.
        activity.setTheme(R.style.Theme_MaterialComponents_DayNight);
        ToolbarHolder bar = new ToolbarHolder(new Toolbar(activity), "Title", activity);
        bar.setDisplayHomeAsUp(true);
        // Masking keeps only the up bit, so other display options the holder sets do not affect
        // the check.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        bar.setDisplayHomeAsUp(false);
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
