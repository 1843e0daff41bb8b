package launcher.novel.launcher.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import launcher.novel.launcher.app.compat.AppWidgetManagerCompat;
import launcher.novel.launcher.app.compat.LauncherAppsCompat;
import launcher.novel.launcher.app.compat.UserManagerCompat;
import launcher.novel.launcher.app.v2.R;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.AppComponentHolder;

/**
 * Plays the phone's part for the tests and the start runner, and no more: installs apps into the
 * package manager and LauncherApps, resolves the HOME activity from the manifest and starts it.
 */
public final class TestHost {

    /**
     * Each row holds a package, its launcher activity class and its label. Sorted by label, the
     * rows give Browser, Camera, Clock, Gallery, Messages, Phone, the order the drawer tests
     * expect.
     */
    public static final String[][] APPS = {
            {"com.example.phone", "com.example.phone.Dialer", "Phone"},
            {"com.example.messages", "com.example.messages.Inbox", "Messages"},
            {"com.example.camera", "com.example.camera.Camera", "Camera"},
            {"com.example.browser", "com.example.browser.Browser", "Browser"},
            {"com.example.gallery", "com.example.gallery.Gallery", "Gallery"},
            {"com.example.clock", "com.example.clock.Clock", "Clock"},
    };

    /**
     * Static helpers only; the class has no instances.
     */
    private TestHost() {
    }

    /** Installs the APPS list. */
    public static void installApps() throws Exception {
        for (String[] a : APPS) {
            installApp(RuntimeEnvironment.getApplication(), a[0], a[1], a[2]);
        }
    }

    /**
     * The user buys prime: the test puts its own purchase into the billing stand-in (the only
     * way one gets there) and opens the prime screen, which reads it. A test that calls this
     * clears unnamed.eg.testPurchases afterwards.
     */
    public static void buyPrime() throws Exception {
        // The purchase goes in before the prime screen is built, because the screen reads the
        // purchases as it starts.
        unnamed.eg.testPurchases.add(new unnamed.z92(new org.json.JSONObject()
                .put("productId", unnamed.BillingManager.PRIME_PRODUCT).put("purchaseState", 0)));
        Robolectric.buildActivity(launcher.novel.launcher.app.billing.PrimeActivityShow.class).setup();
    }

    /**
     * On a phone each test would be a new process; Robolectric keeps the static state of the
     * launcher's classes from one test to the next, so the singletons that an earlier test made
     * for its own application are dropped.
     */
    public static void newProcess() {
        AppComponentHolder holder = AppComponentHolder.instance;
        // Acts only when the holder was made for another application. Within one test the
        // singletons stay, so a second startHome or installApp keeps what the first made.
        if (holder != null && holder.context != RuntimeEnvironment.getApplication()) {
            // All of these are dropped together. One left behind would still hold an earlier
            // test's application.
            AppComponentHolder.instance = null;
            ReflectionHelpers.setStaticField(LauncherAppsCompat.class, "instance", null);
            ReflectionHelpers.setStaticField(UserManagerCompat.class, "instance", null);
            ReflectionHelpers.setStaticField(AppWidgetManagerCompat.class, "instance", null);
            unnamed.EventLogger.instance = null;
            unnamed.EventLogger.adManagerReady = false;
        }
    }

    /** The controller of the HOME activity startHome started last: the phone brings it back to the front. */
    public static ActivityController<? extends Activity> homeController;

    /** Starts the HOME activity the manifest declares, lets the model load and bind. */
    public static ActivityController<? extends Activity> startHome() throws Exception {
        // Runs first, so the launcher's singletons are made for this test's application.
        newProcess();
        Context app = RuntimeEnvironment.getApplication();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // HOME is resolved through the package manager, as a phone resolves it. The first match is
        // used, and get(0) throws when the manifest declares no HOME activity.
        List<ResolveInfo> homes = app.getPackageManager().queryIntentActivities(home, 0);
        ActivityInfo homeInfo = homes.get(0).activityInfo;
        home.setComponent(new ComponentName(homeInfo.packageName, homeInfo.name));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> homeClass = (Class<? extends Activity>) Class.forName(homeInfo.name);
        // setup() takes the activity through create, start, postCreate, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(homeClass, home).setup();
        // Kept so a test can bring this activity back to the front later.
        homeController = controller;
        waitForLoader();
        drawFrame(controller.get());
        return controller;
    }

    /** Starts the HOME activity and accepts the first-run welcome screen if it shows. */
    public static Launcher startLauncher() throws Exception {
        Launcher launcher = (Launcher) startHome().get();
        View accept = launcher.findViewById(R.id.terms_accept);
        // The welcome screen shows only on the first start. The 600 ms lets its closing run before
        // the launcher is returned.
        if (accept != null && accept.isShown()) {
            accept.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        return launcher;
    }

    /**
     * The phone draws the window (Robolectric has no surface to draw on): the launcher's
     * first-draw listeners run, and its load animation has time to end.
     */
    public static void drawFrame(Activity activity) throws InterruptedException {
        // Calls the OnDrawListeners without drawing anything.
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        // Gives the load animation 500 ms of main looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Then runs whatever the draw listeners and the animation left for the model and the main
        // thread.
        waitForLoader();
    }

    /** The model loads on its worker thread and binds on the main thread. */
    public static void waitForLoader() throws InterruptedException {
        flushModel();
        // 60 rounds of 25 ms make about 1.5 s of real time. The worker runs on its own, but what
        // it posts to the main looper runs only when the main looper is idled.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A real sleep, not looper time, because the worker is a real thread.
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The model writes the database on its worker thread, a real thread: the writes that the
     * test's actions asked for are done before the test reads the database. Called from @After
     * too: work left running when Robolectric resets the environment fails on the reset graphics
     * and stops the worker thread that all later tests share.
     */
    public static void flushModel() {
        // Three rounds let work passed back and forth between worker and main thread settle. A
        // chain of more hops than that is not waited for.
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Installs a package with one launcher activity, in the package manager and in LauncherApps. */
    public static void installApp(Context context, String packageName, String className, String label)
            throws Exception {
        // Runs first, so the package goes into this test's application, not a singleton left from
        // the last test.
        newProcess();
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        appInfo.name = label;
        appInfo.nonLocalizedLabel = label;
        appInfo.enabled = true;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = appInfo;
        // The package is installed first, so the activity added next belongs to an installed
        // package.
        shadowOf(context.getPackageManager()).installPackage(packageInfo);

        ComponentName component = new ComponentName(packageName, className);
        // On a second install of the same component, the existing info comes back and is updated
        // in place.
        ActivityInfo activityInfo = shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        activityInfo.applicationInfo = appInfo;
        activityInfo.nonLocalizedLabel = label;
        // The exported flag and the MAIN/LAUNCHER filter are what a query for launchable
        // activities matches.
        activityInfo.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);

        // LauncherActivityInfo has no public constructor, so it is built from the internal class
        // the platform uses, with no incremental install state. The constructor signatures must
        // match the SDK the tests run on.
        Object internal = ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(Context.class.getClassLoader(), "android.content.pm.LauncherActivityInfoInternal"),
                ClassParameter.from(ActivityInfo.class, activityInfo),
                ClassParameter.from(ReflectionHelpers.loadClass(Context.class.getClassLoader(),
                        "android.content.pm.IncrementalStatesInfo"), null),
                ClassParameter.from(android.os.UserHandle.class, Process.myUserHandle()));
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(internal.getClass(), internal));
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // Registered for the test's own user. getActivityList, and with it
        // PhoneLauncherApps.resolveActivity, read from here.
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), launcherInfo);
        // Without this, isPackageEnabled answers false for the package.
        shadowOf(launcherApps).addEnabledPackage(Process.myUserHandle(), packageName);
    }
}
