/*
 * Robolectric tests that drop the search bar widget from the widget picker onto the desktop, then
 * tap its parts and check which activity intents the launcher starts. A choice made in a separate
 * style activity is checked for how it changes the same bar. setUp fills the launcher and bar
 * fields before each test and clears intents started while setting up. The shadowed search service
 * supplies the component that the search intent is expected to carry.
 */
package launcher.novel.launcher.app.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welrovan.searchstyle.SearchStyleActivity;

import java.time.Duration;

import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.WidgetsFullSheet;
import launcher.novel.launcher.app.widget.WidgetsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSearchManager;

import unnamed.LauncherState;

/**
 * The launcher's search bar widget on the desktop and the style screen that dresses
 * it: the bar starts the search and the voice search, a style chosen in the style screen shows
 * on the bar, and the date of a date style opens the calendar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", shadows = SearchWidgetViewTest.PhoneSearchManager.class)
public class SearchWidgetViewTest {

    /**
     * The shadow below returns this value and the first test expects it as the search intent's
     * component, so the two must stay the same.
     */
    static final ComponentName SEARCH_APP = new ComponentName("com.example.browser", "com.example.browser.Search");

    /** The phone's search service names the browser's search screen as its global search. */
    @Implements(SearchManager.class)
    public static class PhoneSearchManager extends ShadowSearchManager {
        /**
         * Registered through the Config shadows, this replaces getGlobalSearchActivity on every
         * SearchManager while these tests run.
         */
        @Implementation
        public ComponentName getGlobalSearchActivity() {
            return SEARCH_APP;
        }
    }

    private Launcher launcher;
    private SearchWidgetView bar;

    /** The user puts the search bar widget from the widget picker on the desktop. */
    @Before
    public void setUp() throws Exception {
        TestHost.installApps();
        launcher = TestHost.startLauncher();
        WidgetsFullSheet sheet = WidgetsTest.openPicker(launcher);
        Gestures.drag(launcher, WidgetsTest.cell(sheet, launcher.getString(R.string.custom_widget_search)).widgetImage, 200, 700);
        // Back closes the resize frame, back again leaves the edit mode.
        for (int i = 0; i < 2; i++) {
            launcher.onBackPressed();
            // Idling the main looper for a second after each back lets the state change settle
            // before the next back and before the state check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(LauncherState.NORMAL, launcher.stateManager.state);
        // Intents started during setup are dropped here, so each test's first
        // getNextStartedActivity returns the intent from its own tap.
        shadowOf(launcher).clearNextStartedActivities();
        bar = WidgetsTest.find(launcher.workspace, SearchWidgetView.class);
        // Setup fails here if the drop did not leave a SearchWidgetView on the workspace.
        assertNotNull(bar);
    }

    @Test
    public void barStartsSearchAndVoiceSearch() throws Exception {
        Gestures.tap(launcher, bar.searchContent);
        // getNextStartedActivity takes the oldest unread intent, so the voice tap's intent is read
        // next.
        Intent search = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SearchManager.INTENT_ACTION_GLOBAL_SEARCH, search.getAction());
        assertEquals(SEARCH_APP, search.getComponent());

        Gestures.tap(launcher, bar.voiceButton);
        Intent voice = shadowOf(launcher).getNextStartedActivity();
        assertEquals("android.speech.action.WEB_SEARCH", voice.getAction());
    }

    @Test
    public void chosenDateStyleShowsOnBarAndDateOpensCalendar() throws Exception {
        // setup() drives the style screen through create, start and resume so its views can be
        // clicked.
        ActivityController<SearchStyleActivity> style = Robolectric.buildActivity(SearchStyleActivity.class).setup();
        style.get().findViewById(R.id.search_rectangle_g_bg).performClick();
        // The style screen is torn down and the looper idled for 300 ms before the bar, which
        // lives on the launcher, is checked.
        style.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(View.GONE, bar.searchContent.getVisibility());
        // isShown also needs every ancestor to be visible, so this checks more than the view's own
        // flag.
        assertTrue(bar.searchGContent.isShown());
        // A non-empty month-day text shows the date was filled in without depending on today's
        // date.
        assertTrue(bar.monthDayText.getText().length() > 0);

        Gestures.tap(launcher, bar.searchDate);
        Intent calendar = shadowOf(launcher).getNextStartedActivity();
        assertEquals("content://com.android.calendar/", calendar.getData().toString());
        assertEquals("time/epoch", calendar.getType());
    }
}
