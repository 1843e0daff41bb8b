package com.midelor.notify.badge.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.colorpicker.ui.ColorPickerSwatch;
import com.midelor.notify.badge.NotifyGuideActivity;
import com.midelor.notify.badge.setting.views.RulerView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.notification.NotificationHost;
import launcher.novel.launcher.app.notification.NotificationListener;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;

import unnamed.BadgeRenderer;
import unnamed.BadgeStyle;
import unnamed.NotificationAccessGuide;
import unnamed.eg;

/**
 * The badge screens as the user reaches them from the launcher's settings: the badge app list
 * (which apps show badges, its letter ruler, the master switch and its prime gate), the badge
 * style, Gmail's unread count and the notification access guide; and what each change does to the
 * badges on the running launcher's icons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class BadgeSettingsTest {
    private static final int BADGE_RED = -131072;
    /** A green of the colour picker's swatches. */
    private static final int GREEN = -11751600;

    private Context app;
    private NotificationListener listener;
    private ActivityController<NotificationBadgeActivity> badgeList;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestHost.installApps();
    }

    @After
    public void tearDown() {
        NotificationHost.unbind(listener);
        // The badge look the launcher keeps for the process, read from this test's settings.
        BadgeStyle.cachedStyle = null;
        BadgeRenderer.dotStyle = true;
        // The guide the settings page made for this test's application, and the badge list's
        // note that it sent the user to the access settings.
        NotificationAccessGuide.mInstance = null;
        NotificationBadgeActivity.requestingNotificationAccess = false;
        eg.testPurchases.clear();
    }

    /** Badges on for Phone and Messages, access granted, one notification for each. */
    private Launcher launcherWithBadges() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_badge_switch_master_button_state", true)
                .putString("pref_show_badge_app", "com.example.phone;com.example.messages;")
                .apply();
        Launcher launcher = TestHost.startLauncher();
        NotificationHost.grantAccess();
        listener = NotificationHost.bind();
        NotificationHost.post(listener, "com.example.phone", "Missed call");
        NotificationHost.post(listener, "com.example.messages", "New message");
        return launcher;
    }

    /** Settings, "Notification badges", "Apps with badges". */
    private NotificationBadgeActivity openBadgeList() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.notification_badge).performClick();
        NotificationHost.settle();
        settings.findViewById(R.id.pref_notification_badge_apps).performClick();
        Intent intent = nextStarted(settings, NotificationBadgeActivity.class.getName());
        badgeList = Robolectric.buildActivity(NotificationBadgeActivity.class, intent).setup();
        NotificationBadgeActivity list = badgeList.get();
        NotificationHost.settle();
        return list;
    }

    private static Intent nextStarted(Activity activity, String className) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null ? className.equals(intent.getComponent().getClassName())
                    : className.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + className);
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int badge(Launcher launcher, String label) {
        return NotificationHost.pixels(NotificationHost.icon(launcher.launcherView, label), BADGE_RED);
    }

    @Test
    public void turningAppsOffInTheBadgeListHidesTheirBadges() throws Exception {
        Launcher launcher = launcherWithBadges();
        NotificationBadgeActivity list = openBadgeList();

        row(list.recyclerView, "Phone").performClick();
        NotificationHost.settle();
        assertEquals(0, badge(launcher, "Phone"));
        assertTrue(badge(launcher, "Messages") > 20);

        // The last app that was on goes off too.
        row(list.recyclerView, "Messages").performClick();
        NotificationHost.settle();
        assertEquals(0, badge(launcher, "Messages"));
    }

    /** The swatch of this colour in the dialog. */
    private static ColorPickerSwatch swatch(View view, int color) {
        if (view instanceof ColorPickerSwatch && ((ColorPickerSwatch) view).color == color) {
            return (ColorPickerSwatch) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerSwatch found = swatch(((ViewGroup) view).getChildAt(i), color);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aChangedStyleShowsOnTheIcons() throws Exception {
        Launcher launcher = launcherWithBadges();
        NotificationBadgeActivity list = openBadgeList();
        row(list.recyclerView, "Badge style").performClick();
        BadgeSettingActivity style = Robolectric.buildActivity(BadgeSettingActivity.class,
                nextStarted(list, BadgeSettingActivity.class.getName())).setup().get();
        Bitmap before = NotificationHost.draw(NotificationHost.icon(launcher.launcherView, "Phone"));
        Rect topRight = NotificationHost.area(before, BADGE_RED);

        // Position: bottom left.
        style.findViewById(R.id.badge_position_bottom_left).performClick();
        // Style: numbers.
        style.findViewById(R.id.ll_badge_style).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // Colour: the green swatch, then done.
        style.findViewById(R.id.ll_badge_color).performClick();
        NotificationHost.settle();
        swatch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GREEN).performClick();
        NotificationHost.settle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NotificationHost.settle();

        Bitmap phone = NotificationHost.draw(NotificationHost.icon(launcher.launcherView, "Phone"));
        Rect badge = NotificationHost.area(phone, GREEN);
        assertEquals(0, NotificationHost.pixels(phone, new Rect(0, 0, phone.getWidth(), phone.getHeight()), BADGE_RED));
        assertTrue(NotificationHost.pixels(phone, badge, GREEN) > 20);
        assertTrue(badge.centerX() < topRight.centerX() && badge.centerY() > topRight.centerY());
        // The count, in white on the badge.
        assertTrue(NotificationHost.pixels(phone, badge, Color.WHITE) > 10);
    }

    /** Gmail's labels as its provider gives them to an app with its read permission. */
    public static class GmailLabels extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor labels = new MatrixCursor(new String[] {"canonicalName", "numUnreadConversations"});
            labels.addRow(new Object[] {"^i", 5});
            labels.addRow(new Object[] {"^f", 2});
            return labels;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void gmailUnreadCountShowsOnGmailsIcon() throws Exception {
        TestHost.installApp(app, "com.google.android.gm", "com.google.android.gm.ConversationListActivity", "Gmail");
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@example.com", "com.google"));
        Robolectric.setupContentProvider(GmailLabels.class, "com.google.android.gm");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.gm.permission.READ_CONTENT_PROVIDER");
        Launcher launcher = launcherWithBadges();
        NotificationBadgeActivity list = openBadgeList();
        assertEquals(0, badge(launcher, "Gmail"));

        // The Gmail row's edit button opens Gmail's settings; the user turns the unread count on.
        row(list.recyclerView, "Gmail").findViewById(R.id.gmail_edit).performClick();
        GmailSettingActivity gmail = Robolectric.buildActivity(GmailSettingActivity.class,
                nextStarted(list, GmailSettingActivity.class.getName())).setup().get();
        NotificationHost.settle();
        ListView prefs = gmail.findViewById(android.R.id.list);
        int clicked = -1;
        for (int i = 0; i < prefs.getChildCount(); i++) {
            if (findText(prefs.getChildAt(i), "Show unread Gmail count")) {
                clicked = i;
            }
        }
        prefs.performItemClick(prefs.getChildAt(clicked), clicked, prefs.getItemIdAtPosition(clicked));
        NotificationHost.settle();

        // The inbox's unread conversations.
        assertEquals(5, NotificationHost.icon(launcher.launcherView, "Gmail").badgeInfo.getCount());
        assertTrue(badge(launcher, "Gmail") > 20);

        // Turned off again, the count goes.
        prefs.performItemClick(prefs.getChildAt(clicked), clicked, prefs.getItemIdAtPosition(clicked));
        NotificationHost.settle();
        assertEquals(0, badge(launcher, "Gmail"));
    }

    @Test
    public void badgeSwitchWithoutAccessOpensAccessSettingsWithTheGuideOnTop() throws Exception {
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class).setup();
        Activity settings = controller.get();
        settings.findViewById(R.id.notification_badge).performClick();
        NotificationHost.settle();
        View badgeSwitch = settings.findViewById(R.id.pref_notification_badge_switch);
        badgeSwitch.performClick();
        NotificationHost.settle();

        nextStarted(settings, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // The guide shows over the system's list: a hand turns the launcher's switch on.
        NotificationAccessGuide guide = NotificationAccessGuide.mInstance;
        assertNotNull(guide.mGuideView.getParent());
        assertTrue(guide.mGuideView.isShown());

        // The user grants access and comes back: the guide is gone and the switch is on.
        NotificationHost.grantAccess();
        controller.pause().resume();
        NotificationHost.settle();
        assertNull(guide.mGuideView.getParent());
        assertTrue(((MDPrefCheckableView) badgeSwitch).checkBox.isChecked());
    }

    @Test
    public void withoutPrimeTheMasterSwitchOnlyOpensAccessSettingsAndTheGuide() throws Exception {
        NotificationBadgeActivity list = openBadgeList();
        row(list.recyclerView, "Show notification badges").performClick();
        NotificationHost.settle();

        // The system's list of listeners, with the guide on top of it.
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(list).getNextStartedActivity()) != null; ) {
            started.add(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        }
        assertTrue(started.contains("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        assertTrue(started.contains(NotifyGuideActivity.class.getName()));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_badge_switch_master_button_state", false));

        // Back from the access settings with access granted, badges are on.
        NotificationHost.grantAccess();
        badgeList.pause().resume();
        NotificationHost.settle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_badge_switch_master_button_state", false));
        assertTrue(((Checkable) row(list.recyclerView, "Show notification badges").findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void aPrimeUserTurnsAllBadgesOffWithTheMasterSwitch() throws Exception {
        TestHost.buyPrime();
        Launcher launcher = launcherWithBadges();
        NotificationBadgeActivity list = openBadgeList();
        row(list.recyclerView, "Show notification badges").performClick();
        NotificationHost.settle();

        assertEquals(0, badge(launcher, "Phone"));
        assertEquals(0, badge(launcher, "Messages"));
    }

    @Test
    public void touchingALetterOfTheRulerBringsItsAppsToTheTop() throws Exception {
        for (String label : new String[] {"Alpha", "Bravo", "Delta", "Echo", "Foxtrot", "Hotel", "India", "Kilo",
                "Lima", "Mike", "November", "Oscar", "Quebec", "Romeo", "Sierra", "Tango", "Victor",
                "Whiskey", "Yankee", "Zulu"}) {
            TestHost.installApp(app, "com.example." + label.toLowerCase(), "com.example.Main", label);
        }
        NotificationBadgeActivity list = openBadgeList();
        RulerView ruler = list.rulerView;
        float y = ruler.getPaddingTop() + (ruler.characters.indexOf("M") + 0.5f) * (ruler.fontSize + ruler.charSpacing);
        long now = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ruler.getWidth() - 1, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, ruler.getWidth() - 1, y, 0));
        NotificationHost.settle();

        // The first app under M (Messages, then Mike) is the top row.
        View top = list.layoutManager.findViewByPosition(list.layoutManager.findFirstVisibleItemPosition());
        assertTrue(findText(top, "Messages"));
    }
}

