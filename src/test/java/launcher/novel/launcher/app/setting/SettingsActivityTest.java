/*
 * Robolectric tests that drive the settings screen the way a user reaches it. openSettings
 * installs apps, starts the launcher, clicks its settings button, takes the started intent with
 * nextStarted, stops the launcher's controller and builds SettingsActivity from that intent. The
 * helpers open, pick, pickInSpinner and showsText tap rows and choice-list entries, idling the
 * main looper after the tap so posted fragment commits and listeners run before the assertions.
 * The tests check page navigation and toolbar titles, when the default-home row shows and where it
 * leads, the primary colour after a theme switch, and the intents the about page starts.
 * TestHost.homeController is shared static state: openSettings leaves it stopped and
 * backToLauncher restarts it.
 */
package launcher.novel.launcher.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSpinnerView;

import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.QuickSettingActivity;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.setting.fragment.SettingAbout;
import launcher.novel.launcher.app.setting.fragment.SettingAdvanced;
import launcher.novel.launcher.app.setting.fragment.SettingBadges;
import launcher.novel.launcher.app.setting.fragment.SettingDesktop;
import launcher.novel.launcher.app.setting.fragment.SettingDrawer;
import launcher.novel.launcher.app.setting.fragment.SettingFolder;
import launcher.novel.launcher.app.setting.fragment.SettingGesture;
import launcher.novel.launcher.app.setting.fragment.SettingLookFeel;
import launcher.novel.launcher.app.setting.fragment.SettingNightMode;
import launcher.novel.launcher.app.setting.fragment.SettingSafe;
import launcher.novel.launcher.app.setting.fragment.SettingTop;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.ColorChangeTarget;
import unnamed.ContextUtils;

/**
 * The settings home as the user reaches it from the launcher's overview button: every row opens
 * its page, the default-home row leads to the guide, and the about page opens its help pages,
 * the feedback and the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class SettingsActivityTest {

    /** Starts the launcher, taps its settings button and starts the settings screen it asks for. */
    public static SettingsActivity openSettings() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        launcher.findViewById(R.id.settings_button).performClick();
        // nextStarted pops intents off the launcher's started queue, so any other activity the tap
        // launched before the settings intent is discarded here.
        Intent intent = nextStarted(launcher, SettingsActivity.class);
        // Pausing and stopping the launcher matches it being covered by the settings screen;
        // backToLauncher's restart() expects this stopped state.
        TestHost.homeController.pause().stop();
        // setup() runs create, start, post-create, resume and visible, so the settings layout and
        // its first fragment exist by the time the activity is returned.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Idling runs work posted to the main looper during setup, such as fragment transactions,
        // before callers look at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The user goes back to the launcher, which the settings had covered. */
    public static Launcher backToLauncher() throws Exception {
        ActivityController<? extends Activity> home = TestHost.homeController;
        // Call this only after openSettings, since restart() follows the stop that openSettings
        // performed.
        home.restart().start().resume();
        TestHost.drawFrame(home.get());
        // The cast relies on homeController having been built for Launcher; its declared type is
        // only a wildcard activity.
        return (Launcher) home.get();
    }

    /** The next activity the given one started of the given class, skipping any others. */
    public static Intent nextStarted(Activity activity, Class<?> target) {
        Intent intent;
        // Each call pops one intent, so intents checked and skipped here are gone for later calls;
        // implicit intents with no component are skipped too.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // An empty queue with no match fails the test and names the class that was expected.
        throw new AssertionError("not started: " + target.getName());
    }

    /** Taps the entry of a row's choice list (its dialog or drop-down) that shows the given text. */
    public static void pick(View list, String text) {
        // A list inside a dialog or popup is not laid out by Robolectric, so it is measured at
        // exactly 600px wide and up to 1200px tall and laid out by hand; adapter-backed lists
        // create their row views only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        // Only direct children count as entries; the first whose subtree shows the text is
        // clicked, so with duplicate texts the topmost entry wins.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            if (showsText(row, text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reaching the end with no match fails the test with the missing entry's text.
        throw new AssertionError("no entry " + text);
    }

    /** Opens a drop-down row (MDPrefSpinnerView) and picks one of its entries. */
    public static void pickInSpinner(MDPrefSpinnerView row, String text) {
        row.performClick();
        // The click is expected to have filled row.dialog with a PopupWindow; its content view is
        // the list that pick lays out and searches.
        pick(((PopupWindow) row.dialog).getContentView(), text);
    }

    private static boolean showsText(View view, String text) {
        // contentEquals compares characters, so styled or spanned text still matches, but the
        // whole text must match, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first search: a row matches if any view nested anywhere inside it shows the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a row of the current settings page. */
    public static Fragment open(SettingsActivity settings, int rowId) {
        // The click queues the page's fragment transaction; idling first lets it complete, so the
        // lookup returns the new page rather than the old one.
        settings.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing sits in fragment_container.
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void eachRowOfTheHomeOpensItsPageAndBackReturns() throws Exception {
        SettingsActivity settings = openSettings();
        // Pairs of home row id and the page class that row must open.
        Object[][] rows = {
                {R.id.desktop, SettingDesktop.class}, {R.id.drawer, SettingDrawer.class},
                {R.id.folder, SettingFolder.class}, {R.id.gestures, SettingGesture.class},
                {R.id.safe_privacy, SettingSafe.class}, {R.id.look_feel, SettingLookFeel.class},
                {R.id.night_mode, SettingNightMode.class}, {R.id.notification_badge, SettingBadges.class},
                {R.id.about, SettingAbout.class}, {R.id.advanced, SettingAdvanced.class},
        };
        for (Object[] row : rows) {
            Fragment page = open(settings, (Integer) row[0]);
            assertEquals(row[1], page.getClass());
            // While a page is open, the toolbar shows that page's own title.
            assertEquals(((launcher.novel.launcher.app.setting.fragment.SettingsFragment) page).getTitle(),
                    settings.mToolbar.getTitle().toString());
            // Back pops the page and the toolbar must return to the app_setting title, so each
            // pass of the loop starts again from the settings home.
            settings.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingTop);
            assertEquals(settings.getString(R.string.app_setting), settings.mToolbar.getTitle().toString());
        }
        // A page's up arrow also returns to the home, once, and the settings stay open.
        open(settings, R.id.desktop);
        Gestures.tapUpArrow(settings.mToolbar);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingTop);
        // Not finishing shows the up arrow popped one page instead of closing the whole screen.
        assertFalse(settings.isFinishing());
        // The guide row must start QuickSettingActivity; nextStarted fails the test if it did not.
        settings.findViewById(R.id.guide).performClick();
        nextStarted(settings, QuickSettingActivity.class);
    }

    @Test
    public void defaultHomeRowShowsWhileAnotherHomeIsDefaultAndLeadsToTheHomeSettings() throws Exception {
        SettingsActivity settings = openSettings();
        // With no other home app set up yet, the default-home row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.pref_set_default_launcher).getVisibility());

        // Another launcher becomes the phone's HOME: the row shows on the next visit.
        TestHost.installApp(settings, "com.example.home", "com.example.home.Home", "Other home");
        // MAIN with HOME and DEFAULT makes the package manager resolve the new app as a home
        // activity; priority 100 ranks it ahead of lower-priority matches.
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        home.setPriority(100);
        shadowOf(settings.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.home", "com.example.home.Home"), home);
        // A new SettingsActivity stands for the next visit, so the row is decided again with the
        // other home present.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = settings.findViewById(R.id.pref_set_default_launcher);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        Intent guideIntent = nextStarted(settings, GuideSetDefaultActivity.class);
        GuideSetDefaultActivity guide = Robolectric.buildActivity(GuideSetDefaultActivity.class, guideIntent).setup().get();
        // The guide's button must start the system home-settings screen and finish the guide
        // itself.
        guide.findViewById(R.id.guide_set_default_button).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(Settings.ACTION_HOME_SETTINGS, next.getAction());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void defaultHomeRowShowsAgainOnResumeOnceAnotherHomeIsDefault() throws Exception {
        TestHost.installApps();
        TestHost.startLauncher();
        // Built without the launcher's intent, as a plain launch of the settings screen.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View row = controller.get().findViewById(R.id.pref_set_default_launcher);
        assertEquals(View.GONE, row.getVisibility());

        // The user makes another launcher the phone's HOME and comes back to the same screen.
        TestHost.installApp(controller.get(), "com.example.home", "com.example.home.Home", "Other home");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        home.setPriority(100);
        shadowOf(controller.get().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.home", "com.example.home.Home"), home);
        // The full pause, stop, restart, start, resume cycle stands for leaving and coming back;
        // the same row view is checked, so its visibility must be updated on resume, not only when
        // the screen is created.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row.getVisibility());
    }

    @Test
    public void blackThemeSetWhileOpenTakesEffectOnTheNextColourChange() throws Exception {
        TestHost.installApps();
        TestHost.startLauncher();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The quick setup, opened from the settings, leaves the black theme set behind them.
        ContextUtils.setThemeMode(controller.get(), "Black");
        // reload is what makes the change visible to the already open screen; the assertions below
        // read the same activity instance, which is not rebuilt.
        ColorChangeTarget.getInstance(controller.get()).reload();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity settings = controller.get();
        assertEquals(settings.getColor(R.color.settings_primary_night), settings.getPrimaryColor());
        // Exactly one fragment shows the theme change did not add a second page.
        assertEquals(1, settings.getSupportFragmentManager().getFragments().size());
        // The app-wide night mode outlives the test's activities.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void aboutPageOpensHelpPagesFeedbackAndStore() throws Exception {
        SettingsActivity settings = openSettings();
        open(settings, R.id.about);

        // The privacy row starts HelpActivity; building it from that intent checks the asset it
        // loads into its WebView and its title.
        settings.findViewById(R.id.pref_privacy_policy).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, nextStarted(settings, HelpActivity.class)).setup().get();
        assertEquals("file:///android_asset/privacy.html", shadowOf(help.<WebView>findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(help.getString(R.string.pref_privacy_policy), help.getTitle().toString());
        // AssetManager.open throws if the file is absent, so the page must really be packaged, not
        // only referenced.
        assertNotNull(help.getAssets().open("privacy.html"));

        settings.findViewById(R.id.feedback).performClick();
        Intent feedback = nextStarted(settings, com.example.feedback_client.MainActivity.class);
        // The feedback client receives the app's version in the product_version extra.
        assertEquals("5.8", feedback.getStringExtra("product_version"));

        settings.findViewById(R.id.rate).performClick();
        // Taken as the very next started intent with no skipping, so the rate row must start
        // nothing before the store link.
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals("market://details?id=launcher.novel.launcher.app.v2", rate.getDataString());
    }
}
