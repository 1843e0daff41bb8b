/*
 * Drives the launcher's all-apps drawer under Robolectric with synthetic touch events and clicks,
 * then checks what the user would see and which activities get started. Static helpers build
 * gestures (vertical flings, horizontal swipes, ruler touches), advance the paused main looper and
 * draw frames so that animations and scrolls settle, and read the icons actually on screen in
 * reading order. Each test installs apps, starts the launcher and opens the drawer through
 * startAndOpen, which also empties the queue of started activities, so every later
 * getNextStartedActivity call sees only what the test itself caused. Started activities are
 * recorded by the shadow rather than run; the one screen whose contents are checked,
 * SettingsActivity, is built by hand from its captured intent.
 */
package launcher.novel.launcher.app.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import launcher.novel.launcher.app.BaseRecyclerView;
import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.DrawerSearchView;
import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizePagedView;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.setting.fragment.SettingDrawer;
import launcher.novel.launcher.app.views.RulerView;

import com.welrovan.extra.chose.ChooseActivity;
import com.welrovan.extra.hideapp.HideAppsShowActivity;

import unnamed.LauncherState;
import unnamed.OverflowMenuClickListener;
import unnamed.eg;

/**
 * The all-apps drawer as the user reaches it from the home screen: a fling up opens it, in the
 * vertical list or the horizontal pages; the A-Z ruler jumps to a letter and a tap starts the app.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class AllAppsDrawerTest {
    /** Labels of a longer app list, more than one screen (or page) of icons. */
    static final String[] MANY = {
            "Atlas", "Books", "Calendar", "Contacts", "Drive", "Email", "Files", "Fitness", "Games",
            "Health", "Inbox", "Journal", "Keep", "Lens", "Maps", "Music", "News", "Notes", "Office",
            "Photos", "Podcasts", "Quiz", "Radio", "Recorder", "Sheets", "Slides", "Tasks", "Translate",
            "Usage", "Video", "Wallet", "Weather", "Xylophone", "Youth", "Zoom"};

    /**
     * The Robolectric application context, used for default preferences, the package manager and
     * string resources.
     */
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The purchase a test made (TestHost.buyPrime) is the test's own.
        eg.testPurchases.clear();
    }

    /**
     * Installs one app per MANY label, with the package taken from the lowercased label and the
     * activity named Main: "Zoom" becomes com.example.zoom with activity com.example.zoom.Main.
     * Together with TestHost.installApps this makes more icons than fit on one screen or page.
     */
    static void installMany() throws Exception {
        for (String label : MANY) {
            String pkg = "com.example." + label.toLowerCase();
            TestHost.installApp(RuntimeEnvironment.getApplication(), pkg, pkg + ".Main", label);
        }
    }

    /** A quick upward fling on the home screen, as a thumb does it. */
    static void flingUp(Launcher launcher) {
        // Starts at 80% of the layer height and moves up 60 pixels per step, so five steps cover
        // 300 pixels in 50 ms.
        fling(launcher, 0.8f, -60);
    }

    /** A quick vertical fling over the screen from a height (a fraction of it), step pixels each 10 ms. */
    static void fling(Launcher launcher, float from, int step) {
        // Events go to the drag layer, the same view the finger would hit, so the launcher's own
        // gesture handling decides what the fling does.
        View layer = launcher.dragLayer;
        float x = layer.getWidth() / 2f;
        // The start height is a fraction of the layer: from 0.8 on a 1000-pixel layer starts at
        // 800, and five steps of -60 end at 500.
        float y = layer.getHeight() * from;
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Each move is 10 ms after the one before, so the recorded velocity is step pixels per
            // 10 ms.
            layer.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        // The up event sits at the last move's point, 10 ms later, so it adds no distance and the
        // release keeps the fling's speed.
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + 5 * step, 0));
        // The main looper is paused, so time must be advanced by hand; 600 ms lets the state
        // animation finish before callers check the launcher's state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Fails the calling test at once if the fling does not reach the OVERVIEW state with the apps
     * view shown, so later failures are never about opening the drawer.
     */
    static Launcher startAndOpen() throws Exception {
        Launcher launcher = TestHost.startLauncher();
        flingUp(launcher);
        assertTrue("the fling opens the drawer", launcher.isInState(LauncherState.OVERVIEW));
        assertTrue(launcher.appsView.isShown());
        // Intents started before (the welcome screen's) are set aside.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // drained
        }
        return launcher;
    }

    /** The icons the user sees in a container, in reading order. */
    static List<BubbleTextView> icons(View root) {
        // Collects the icons that are really visible, then orders them by their position in the
        // window.
        ArrayList<BubbleTextView> out = new ArrayList<>();
        collect(root, out);
        out.sort((a, b) -> {
            int[] la = new int[2];
            int[] lb = new int[2];
            a.getLocationInWindow(la);
            b.getLocationInWindow(lb);
            // Sorts by window y first and by x only within the same row: icons at (300,100),
            // (10,200) and (10,100) come out as (10,100), (300,100), (10,200).
            return la[1] != lb[1] ? Integer.compare(la[1], lb[1]) : Integer.compare(la[0], lb[0]);
        });
        return out;
    }

    private static void collect(View v, List<BubbleTextView> out) {
        // isShown is false when this view or any ancestor is hidden, so a hidden container, such
        // as the list while the pages style is in use, adds none of its icons.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof BubbleTextView) {
            // Only icons on the screen count: not those of other pages or scrolled away.
            if (v.getGlobalVisibleRect(new android.graphics.Rect())) {
                out.add((BubbleTextView) v);
            }
        } else if (v instanceof ViewGroup) {
            // Depth-first over the children; the order found here does not matter because icons
            // sorts the result afterwards.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Labels in the same reading order as icons, so tests can compare them with an expected list.
     */
    static List<String> labels(View root) {
        ArrayList<String> out = new ArrayList<>();
        for (BubbleTextView icon : icons(root)) {
            out.add(icon.getText().toString());
        }
        return out;
    }

    static BubbleTextView icon(View root, String label) {
        for (BubbleTextView icon : icons(root)) {
            // contentEquals compares the label text with the icon's CharSequence regardless of its
            // concrete type.
            if (label.contentEquals(icon.getText())) {
                return icon;
            }
        }
        // Returns null when no visible icon has the label; tap asserts non-null, so a missing icon
        // fails the test there.
        return null;
    }

    static void tap(View v) {
        assertNotNull(v);
        // performClick calls the click listener directly and skips touch dispatch, so only the
        // listener's effect is tested.
        v.performClick();
        // Runs the work the click posted, such as an activity start or a dismissal, before the
        // caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fling up, the list shows every app alphabetically, a tap starts the app. */
    @Test
    public void flingUpOpensListAndTapLaunches() throws Exception {
        TestHost.installApps();
        Launcher launcher = startAndOpen();

        // findViewById returning null shows the loading view has been removed from the drawer, not
        // just hidden.
        assertNull("the loading indicator is gone once the apps are bound",
                launcher.appsView.findViewById(R.id.apps_loading_view));
        // Only the six TestHost apps are installed here, so the whole list fits and its order
        // shows it is sorted by name.
        assertEquals(Arrays.asList("Browser", "Camera", "Clock", "Gallery", "Messages", "Phone"),
                labels(launcher.appsView.recyclerView));
        assertTrue(launcher.appsView.rulerView.isShown());

        tap(icon(launcher.appsView, "Gallery"));
        // Pops the oldest start recorded after startAndOpen drained the queue, so it is the start
        // caused by the tap.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.example.gallery", started.getComponent().getPackageName());

        // Back closes the drawer.
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(launcher.isInState(LauncherState.NORMAL));
        assertFalse(launcher.appsView.isShown());
        // The desktop's pages are drawn again.
        for (int i = 0; i < launcher.workspace.getChildCount(); i++) {
            // The delta of 0 requires each workspace page's alpha to be exactly 1 once the close
            // animation has ended.
            assertEquals(1f, launcher.workspace.getChildAt(i).getAlpha(), 0f);
        }
    }

    /** A horizontal swipe across a view, right to left when dx is negative. */
    static void swipeX(View v, float dx) {
        // loc is never read.
        int[] loc = new int[2];
        // Centres the swipe on the view: a 720-pixel view with dx -432 starts at x 576 and ends at
        // 144.
        float x = v.getWidth() / 2f - dx / 2f;
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves, each a fifth of dx and 20 ms apart; the up event at 120 ms reaches the
            // full dx.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 5f, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        // A page change scrolls in computeScroll, which runs only while drawing, so a second of
        // frames lets it settle.
        frames(v.getRootView(), 1000);
    }

    /**
     * Lets the screen run for a while, drawing a frame every 16 ms as the display does: scrolls
     * and flings advance in draw (computeScroll).
     */
    static void frames(View root, int ms) {
        // Bitmap.createBitmap throws for a zero width or height, so root must already be laid out.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // Runs ms/16 frames rounded up: 100 ms gives 7 frames (t = 0, 16, ..., 96) and 1000 ms
        // gives 63.
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        bitmap.recycle();
    }

    /** Horizontal style: the apps fill pages in name order; a swipe turns the page; a tap starts the app. */
    @Test
    public void horizontalPagesTurnAndLaunch() throws Exception {
        TestHost.installApps();
        installMany();
        // commit writes at once, before the launcher starts and reads the drawer style.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_drawer_style", "horizontal").commit();
        Launcher launcher = startAndOpen();

        AppsCustomizePagedView pages = launcher.appsView.pagedView;
        assertTrue(pages.isShown());
        assertFalse(launcher.appsView.recyclerView.isShown());
        ArrayList<String> all = new ArrayList<>();
        // Index 2 of each TestHost.APPS entry is the label here; together with MANY these are all
        // installed apps.
        for (String[] a : TestHost.APPS) {
            all.add(a[2]);
        }
        all.addAll(Arrays.asList(MANY));
        // Sorting ignores case, the order the pages are expected to follow.
        all.sort(String::compareToIgnoreCase);

        List<String> first = labels(pages);
        // The first page's icon count is whatever fits, so the expected page is the same-length
        // prefix of the sorted list.
        assertEquals(all.subList(0, first.size()), first);
        // A right-to-left swipe across 60% of the width, far enough to turn to the next page.
        swipeX(pages, -pages.getWidth() * 0.6f);
        // currentPage counts from 0, so 1 is the second page.
        assertEquals(1, pages.currentPage);
        List<String> second = labels(pages);
        // The second page must hold exactly every remaining app, so all apps fill exactly two
        // pages.
        assertEquals(all.subList(first.size(), all.size()), second);

        // Zoom is last in name order, so it sits on the second page now shown.
        tap(icon(pages, "Zoom"));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.zoom", started.getComponent().getPackageName());
    }

    /** A downward fling closes the drawer only from the top of the list; further down it scrolls the list. */
    @Test
    public void flingDownClosesOnlyAtListTop() throws Exception {
        TestHost.installApps();
        installMany();
        Launcher launcher = startAndOpen();
        BaseRecyclerView list = launcher.appsView.recyclerView;
        // Scrolls to the last adapter item; frames then draw the list so the scroll shows up in
        // the visible icons.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frames(list, 100);
        // Atlas is first alphabetically, so its absence proves the list is no longer at the top.
        assertFalse(labels(list).contains("Atlas"));
        // A downward fling from 30% of the height, the same moves as flingUp in the other
        // direction.
        fling(launcher, 0.3f, 60);
        assertTrue("the drawer stays open", launcher.isInState(LauncherState.OVERVIEW));

        // Back at the top, the same fling must now close the drawer.
        list.scrollToPosition(0);
        frames(list, 100);
        fling(launcher, 0.3f, 60);
        assertTrue("the drawer closes", launcher.isInState(LauncherState.NORMAL));
        assertFalse(launcher.appsView.isShown());
    }

    /** A letter picked on the ruler brings its apps to the top of the list. */
    @Test
    public void rulerJumpsToLetter() throws Exception {
        TestHost.installApps();
        installMany();
        Launcher launcher = startAndOpen();
        AllAppsContainerView drawer = launcher.appsView;
        assertEquals("Atlas", labels(drawer.recyclerView).get(0));

        RulerView ruler = drawer.rulerView;
        // letters is searched as a string and doubles as the failure message; index greater than 0
        // means K is not the ruler's first letter.
        int index = ruler.letters.indexOf('K');
        assertTrue(ruler.letters, index > 0);
        // Two pixels inside the right edge, within the ruler's touch area.
        float x = ruler.getWidth() - 2;
        // The centre of the index-th letter cell, each cell fontSize + gap tall below the top
        // padding: with padding 10, fontSize 20, gap 4 and index 10, y is 10 + 10.5 × 24 = 262.
        float y = ruler.getPaddingTop() + (index + 0.5f) * (ruler.fontSize + ruler.gap);
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Frames let the list scroll triggered by the touch advance and settle.
        frames(ruler.getRootView(), 200);

        // The grid row that holds the first K app comes to the top.
        assertEquals("Keep", labels(drawer.recyclerView).get(0));
    }

    /** The user types the query into the search box, one letter after another. */
    static void type(EditText input, String text) {
        // Clears first, so each call types a fresh query.
        input.setText("");
        for (char c : text.toCharArray()) {
            // Appending one character at a time changes the text once per letter, as typing does.
            input.append(String.valueOf(c));
        }
        // Lets the filtering the text changes started run and draw before the results are read.
        frames(input.getRootView(), 100);
    }

    /** Typing filters the apps, a query that matches nothing says so, the query goes on to the web and the market. */
    @Test
    public void searchFiltersAndSendsTheQueryOn() throws Exception {
        TestHost.installApps();
        Launcher launcher = startAndOpen();
        DrawerSearchView search = launcher.appsView.searchView;
        // The search page opens from the drawer's search bar, not from the input itself.
        Gestures.tap(launcher, launcher.appsView.searchBar.dummySearchBar);
        assertTrue(search.isShown());
        EditText input = search.binding.searchInput;
        // An empty query shows every app.
        type(input, "");
        assertEquals(Arrays.asList("Browser", "Camera", "Clock", "Gallery", "Messages", "Phone"), labels(search));

        // Upper-case "CA" still finds Camera, so matching ignores case.
        type(input, "CA");
        assertEquals(Arrays.asList("Camera"), labels(search));
        TextView empty = (TextView) search.findViewById(R.id.search_empty_view);
        assertFalse(empty.isShown());
        tap(icon(search, "Camera"));
        assertEquals("com.example.camera", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        type(input, "zq");
        assertTrue(labels(search).isEmpty());
        assertTrue(empty.isShown());
        // The empty message repeats the query in quotes.
        assertEquals("No apps found matching \"zq\"", empty.getText().toString());

        tap(search.findViewById(R.id.search_web));
        Intent web = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        // With a match-free query the web search goes to this package with the query in the
        // "query" extra.
        assertEquals("com.google.android.googlequicksearchbox", web.getPackage());
        assertEquals("zq", web.getStringExtra("query"));
        tap(search.findViewById(R.id.search_market));
        Intent market = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?c=apps&q=zq", market.getDataString());

        // The back button clears the query and closes the search page.
        tap(search.findViewById(R.id.search_back_button));
        // Back leaves the search page, clears the query and shows the list again.
        assertFalse(search.isShown());
        assertEquals("", input.getText().toString());
        assertTrue(launcher.appsView.recyclerView.isShown());
    }

    /** A search left open as the drawer closes is gone when the drawer opens again: it opens on its list. */
    @Test
    public void drawerReopensOnItsList() throws Exception {
        TestHost.installApps();
        Launcher launcher = startAndOpen();
        DrawerSearchView search = launcher.appsView.searchView;
        Gestures.tap(launcher, launcher.appsView.searchBar.dummySearchBar);
        // The search is left open with a query while the drawer is closed through back.
        type(search.binding.searchInput, "ca");
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(launcher.isInState(LauncherState.NORMAL));

        flingUp(launcher);
        // Reopening shows the list with an empty query and all six apps, not the old search.
        assertFalse(search.isShown());
        assertEquals("", search.binding.searchInput.getText().toString());
        assertEquals(Arrays.asList("Browser", "Camera", "Clock", "Gallery", "Messages", "Phone"),
                labels(launcher.appsView.recyclerView));
    }

    /** Without the search app the web search opens the browser on the query; without a market the user is told. */
    @Test
    public void searchFallsBackWithoutSearchAppOrMarket() throws Exception {
        TestHost.installApps();
        IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addCategory(Intent.CATEGORY_BROWSABLE);
        pages.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.browser", "com.example.browser.Browser"), pages);
        Launcher launcher = startAndOpen();
        // From here on a start that no installed app answers fails, as on a phone.
        shadowOf((Application) app).checkActivities(true);
        DrawerSearchView search = launcher.appsView.searchView;
        Gestures.tap(launcher, launcher.appsView.searchBar.dummySearchBar);
        type(search.binding.searchInput, "maps");

        tap(search.findViewById(R.id.search_web));
        Intent web = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // With no search app the query goes to an https search page opened with VIEW.
        assertEquals("https://google.com/search?q=maps", web.getDataString());

        tap(search.findViewById(R.id.search_market));
        // The failed market start records nothing; the user sees the activity_not_found toast
        // instead.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(app.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the drawer's menu button and returns the menu shown. */
    static View openMenu(Launcher launcher) {
        // Returns the popup's content view so callers find the entries by id inside it.
        Gestures.tap(launcher, launcher.appsView.searchBar.menuIcon);
        OverflowMenuClickListener menu = launcher.appsView.searchBar.menuPopup;
        assertTrue(menu.popupWindow.isShowing());
        return menu.popupWindow.getContentView();
    }

    /** The row of a list dialog that shows the label. */
    static View row(Dialog dialog, String label) {
        // The label's grandparent is taken as the row, which depends on how deeply the row layout
        // nests the label.
        return (View) Gestures.findText(dialog.getWindow().getDecorView(), TextView.class, label).getParent().getParent();
    }

    /** The menu opens the drawer settings, the drawer style choice and the folder maker. */
    @Test
    public void overflowMenuEntriesOpenTheirTargets() throws Exception {
        TestHost.installApps();
        Launcher launcher = startAndOpen();

        tap(openMenu(launcher).findViewById(R.id.drawer_setting_item));
        // Picking an entry dismisses the menu before its target opens.
        assertFalse(launcher.appsView.searchBar.menuPopup.popupWindow.isShowing());
        Intent settings = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Robolectric only records the start, so the settings screen is built from the recorded
        // intent to see which page it shows.
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        // Runs the posted fragment work so the fragment container is filled before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the settings open on the drawer page",
                page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingDrawer);

        tap(openMenu(launcher).findViewById(R.id.create_folder));
        // The folder maker is started for a result, so its request code and intent are read from
        // the result queue.
        org.robolectric.shadows.ShadowActivity.IntentForResult choose = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(ChooseActivity.class.getName(), choose.intent.getComponent().getClassName());
        assertEquals(34, choose.requestCode);
        assertEquals(app.getString(R.string.select_desktop_folder_apps_title),
                choose.intent.getStringExtra("bound_activity_title"));

        tap(openMenu(launcher).findViewById(R.id.drawer_style));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue("the style in use is marked",
                ((RadioButton) row(dialog, "Vertical list").findViewById(R.id.row_radio)).isChecked());
        // Tapping the row itself picks the style, closes the dialog, saves "horizontal" and
        // switches the open drawer at once.
        tap(row(dialog, "Horizontal pages"));
        assertFalse(dialog.isShowing());
        assertEquals("horizontal", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_drawer_style", null));
        assertTrue("the drawer turns to pages", launcher.appsView.pagedView.isShown());
        assertFalse(launcher.appsView.recyclerView.isShown());
        // Frames lay out the new pages before their visible labels are read.
        frames(launcher.appsView, 100);
        assertEquals(Arrays.asList("Browser", "Camera", "Clock", "Gallery", "Messages", "Phone"),
                labels(launcher.appsView.pagedView));
    }

    /** The menu's hidden apps entry opens them for a prime user only. */
    @Test
    public void hiddenAppsEntryNeedsPrime() throws Exception {
        TestHost.installApps();
        Launcher launcher = startAndOpen();
        tap(openMenu(launcher).findViewById(R.id.hide_apps_item));
        // Without a purchase the entry still closes the menu but starts nothing.
        assertFalse(launcher.appsView.searchBar.menuPopup.popupWindow.isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // After buyPrime the same entry starts the hidden-apps screen with request code 1001 in
        // its extra.
        TestHost.buyPrime();
        tap(openMenu(launcher).findViewById(R.id.hide_apps_item));
        Intent hidden = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), hidden.getComponent().getClassName());
        assertEquals(1001, hidden.getIntExtra("extra_request_code", 0));
    }

    /** The folder maker leaves out the apps that are in a folder already. */
    @Test
    public void createFolderLeavesOutAppsInFolders() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        BubbleTextView browser = Gestures.findText(launcher.workspace, BubbleTextView.class, "Browser");
        // Dragging Camera onto Browser on the home screen makes a folder holding both.
        Gestures.drag(launcher, Gestures.findText(launcher.workspace, BubbleTextView.class, "Camera"),
                () -> Gestures.center(browser));
        flingUp(launcher);
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // drained
        }

        tap(openMenu(launcher).findViewById(R.id.create_folder));
        Intent choose = shadowOf(launcher).getNextStartedActivity();
        // bound_filter_apps lists packages separated by semicolons; sorting makes the check
        // independent of their order.
        List<String> left = new ArrayList<>(Arrays.asList(choose.getStringExtra("bound_filter_apps").split(";")));
        left.sort(null);
        assertEquals(Arrays.asList("com.example.browser", "com.example.camera"), left);

        // The apps picked come back and make a new folder on the home page.
        ArrayList<ComponentName> picked = new ArrayList<>(Arrays.asList(
                new ComponentName("com.example.clock", "com.example.clock.Clock"),
                new ComponentName("com.example.gallery", "com.example.gallery.Gallery")));
        // Delivers the picked components as the chooser's OK result, as the chooser would on
        // return.
        shadowOf(launcher).receiveResult(choose, android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("intent_key_apps", picked));
        shadowOf(Looper.getMainLooper()).idle();
        int folders = 0;
        for (View v : descendants(launcher.workspace)) {
            if (v instanceof launcher.novel.launcher.app.folder.FolderIcon) {
                unnamed.FolderInfo info = (unnamed.FolderInfo) v.getTag();
                // Counts folders holding exactly the two picks with Clock first, so the earlier
                // Browser-Camera folder is not counted.
                if (info.contents.size() == 2 && "Clock".contentEquals(info.contents.get(0).title)) {
                    folders++;
                }
            }
        }
        // Exactly one such folder shows the result made one folder, not zero or a duplicate.
        assertEquals(1, folders);
    }

    /**
     * Pre-order list of a view and all its descendants, the root first, visible or not.
     */
    static List<View> descendants(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(descendants(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
