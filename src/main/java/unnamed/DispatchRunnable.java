/*
 * Runs one of many small deferred actions, chosen by the integer kind and applied to two untyped
 * operands that each branch casts to the types it expects. Each instance is a one-shot Runnable:
 * `run` switches on kind, so the kind and the operand types must agree, or the casts throw
 * ClassCastException. Kinds not listed in the switch fall through to the default branch, which
 * stamps or clears tags on views. The largest branch fills the first two workspace pages with
 * common app shortcuts, taken from a ranked asset list and from known system components, writes
 * them to the database and hands them to the UI thread. Other branches set clock colours and
 * weather icons, fill notification popups, refresh theme icons, and drive library views whose
 * private members are reached by name through LibraryMembers.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputLayout;
import com.galnerel.edit.studio.MainActivity;
import com.welrovan.theme.store.MineThemeView;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import launcher.novel.launcher.app.ButtonDropTarget;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.LauncherProvider;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.compat.LauncherAppsCompat;
import launcher.novel.launcher.app.notification.NotificationFooterLayout;
import launcher.novel.launcher.app.popup.PopupContainerWithArrow;
import launcher.novel.launcher.app.setting.ThemeSettingActivity;
import launcher.novel.launcher.app.setting.fragment.SettingsFragment;
import launcher.novel.launcher.app.v2.R;

import org.json.JSONObject;

/**
 * A single Runnable carrying a branch selector and two operands; it stays immutable after
 * construction, so running the same instance again repeats the same action.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in `run`. Values 0 to 22 have their own cases, and any other value goes
     * to the default branch.
     */
    public final int kind;
    /**
     * First operand. Its real type depends on kind, for example a Launcher for kind 1 or a Context
     * for kind 3.
     */
    public final Object first;
    /**
     * Second operand. Like `first`, each branch casts it to the type that branch needs.
     */
    public final Object second;

    /**
     * General constructor. The argument order is first, kind, second, which differs from the field
     * order.
     */
    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the scroll-to-centre action. Kind is fixed at 19, and the fragment argument is not
     * stored, since only the view and the scroll view are used.
     */
    public DispatchRunnable(SettingsFragment fragment, View first, ScrollView second) {
        this.kind = 19;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Locals are copied out of the fields once. The counters and holders declared here are
        // shared by several branches, each of which uses them only inside its own case.
        int kind = this.kind;
        Bitmap bitmap = null;
        Object holder = null;
        // Case 16 starts its loop at index 1 because entry 0 goes to the popup's main view, not to
        // the footer.
        int startIndex = 1;
        // Index for the reset-tag loop in the default branch.
        int viewIndex = 0;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Case 0 runs the wrapped runnable and then releases the scope.
                ScopedRelease release = (ScopedRelease) first;
                Runnable runnable = (Runnable) second;
                try {
                    runnable.run();
                } finally {
                    // The release sits in finally, so it runs even if the runnable throws; the
                    // exception still propagates after it.
                    release.release();
                }
                return;
            }
            case 1: {
                // Binds common apps (ranked list from assets plus system apps) to the first workspace pages.
                Launcher launcher = (Launcher) first;
                SharedPreferences preferences = (SharedPreferences) second;
                String providerKey = LauncherProvider.providerKey;
                ArrayList shortcuts = new ArrayList<>();
                ArrayList packageNames = new ArrayList<>();
                // The ranked list is only read when an AssetManager is present. Otherwise
                // packageNames stays empty, and the defaults below are used.
                AssetManager assets = launcher.getAssets();
                if (assets != null) {
                    StringBuffer buffer = new StringBuffer();
                    InputStream stream;
                    try {
                        // A failure to open the asset is printed and leaves stream null, which
                        // skips the whole parse.
                        stream = assets.open("rank_100");
                    } catch (IOException e) {
                        e.printStackTrace();
                        stream = null;
                    }
                    if (stream != null) {
                        try {
                            ZipInputStream zipStream = new ZipInputStream(stream);
                            // Text from every non-directory entry in the zip is concatenated into
                            // a single buffer before parsing. With two entries, the JSON is the
                            // first entry's lines followed directly by the second's.
                            for (ZipEntry nextEntry = zipStream.getNextEntry(); nextEntry != null; nextEntry = zipStream.getNextEntry()) {
                                if (!nextEntry.isDirectory()) {
                                    // Each entry is decoded as GBK, and line breaks are dropped by
                                    // readLine, so the JSON must remain valid without them.
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(zipStream, "GBK"));
                                    while (true) {
                                        String line = reader.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        buffer.append(line);
                                    }
                                }
                            }
                            String text = new String(buffer);
                            // The country code is upper-cased so it can be used as a key into the
                            // top-level JSON object.
                            String countryCode = CountryUtils.getCountry().toUpperCase();
                            if (!TextUtils.isEmpty(text)) {
                                JSONObject json = new JSONObject(text);
                                // Key order from the country's object sets the ranking: keys are
                                // appended in iteration order, and earlier names get placed first.
                                Iterator<String> iterator = json.optJSONObject(countryCode).keys();
                                while (iterator.hasNext()) {
                                    packageNames.add((String) iterator.next());
                                }
                                // The "CN" object's keys follow as a fallback. Names already taken
                                // from the country's object are skipped, so the list holds each
                                // name once.
                                Iterator<String> iterator1 = json.optJSONObject("CN").keys();
                                while (iterator1.hasNext()) {
                                    String code = iterator1.next();
                                    if (!packageNames.contains(code)) {
                                        packageNames.add(code);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // Any exception during reading or parsing is swallowed, and names added before it
                // stay in the list. Only a completely empty list switches to the provider's
                // default package names.
                if (packageNames.size() == 0) {
                    packageNames = LauncherProvider.defaultPackageNames();
                }
                ArrayList apps = new ArrayList<>();
                PackageManager packageManager = launcher.getPackageManager();
                if (packageManager != null) {
                    StringBuilder builder = new StringBuilder();
                    // One icon cache is shared by every addAppForIntent call and by the ranked
                    // loop, so titles and icons come from the same cache.
                    IconCache2 iconCache = AppComponentHolder.getInstance(launcher).iconCache;
                    // Each addAppForIntent result is appended to builder. Later steps treat
                    // builder's text as the set of packages already taken and check it by
                    // substring search.
                    builder.append(LauncherProvider.addAppForIntent(launcher, LiuDigtalClock.getClockIntent(launcher), packageManager, iconCache, apps));
                    ComponentName[] galleryNames = {
                            new ComponentName("com.threestar.gallery", "com.android.gallery.lock.LockScreenActivity"),
                            new ComponentName("com.android.gallery", "com.android.camera.GalleryPicker"),
                            new ComponentName("com.android.gallery", "com.android.camera.LauncherVideo"),
                            new ComponentName("com.android.gallery", "com.android.gallery.ui.MainActivity"),
                            new ComponentName("com.android.gallery3d", "com.huawei.gallery.app.GalleryMain"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.AlbumPicker"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.CropImage"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.DialogPicker"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Gallery"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.LicensesActivity"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.MovieActivity"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.SlideshowDream"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.UsbDeviceActivity"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Wallpaper"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.photoeditor.PhotoEditor"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.settings.Gallery"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.settings.GallerySettings"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.settings.MovieActivity"),
                            new ComponentName("com.android.sec.gallery3d", "com.android.sec.gallery3d.app.Gallery"),
                            new ComponentName("com.cooliris.media", "com.cooliris.media.Gallery"),
                            new ComponentName("com.flikie.wallpapers.gallery", "com.flikie.wallpapers.gallery.Gallery"),
                            new ComponentName("com.flikie.wallpapers.gallery", "com.flikie.wallpapers.gallery2.Gallery"),
                            new ComponentName("com.gallery", "com.gallery.GalleryMain"),
                            new ComponentName("com.google.android.gallery3d", "com.android.gallery3d.app.Gallery"),
                            new ComponentName("com.google.android.gallery3d", "com.cooliris.media.Gallery"),
                            new ComponentName("com.google.gallery3d", "com.google.gallery3d.app.Gallery"),
                            new ComponentName("com.htc.album", "com.htc.album.AlbumMain.ActivityMainCarousel"),
                            new ComponentName("com.htc.album", "com.htc.album.AlbumMain.AlbumTabSwitchActivity"),
                            new ComponentName("com.htc.album", "com.htc.album.TabPluginDevice.ActivityAllVideos"),
                            new ComponentName("com.laac.galleryLauncher", "com.laac.galleryLauncher.LauncherActivity"),
                            new ComponentName("com.motorola.blurgallery", "com.motorola.cgallery.Dashboard"),
                            new ComponentName("com.motorola.gallery", "com.motorola.gallery.TopScreeny"),
                            new ComponentName("com.sonyericsson.gallery", "com.sonyericsson.gallery.Gallery"),
                            new ComponentName("com.tml.media", "com.tml.media.Gallery"),
                            new ComponentName("com.tml.media3", "com.tml.media3.Gallery"),
                            new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.AlbumpPicker"),
                            new ComponentName("com.miui.gallery", "com.miui.gallery.activity.HomePageActivity"),
                            new ComponentName("com.meizu.media.gallery", "com.meizu.media.gallery.GalleryActivity")
                    };
                    // Probes the 38 candidate gallery components in array order and stops at the
                    // first one the package manager resolves.
                    int galleryIndex = 0;
                    ActivityInfo galleryInfo;
                    int galleryFound;
                    while (true) {
                        // The bound 38 equals the array length; if it is reached, no candidate
                        // resolved.
                        if (galleryIndex >= 38) {
                            galleryInfo = null;
                            galleryFound = 0;
                            break;
                        }
                        try {
                            try {
                                galleryInfo = packageManager.getActivityInfo(galleryNames[galleryIndex], 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                // When the direct lookup fails, the package name is mapped to its
                                // canonical name and tried again. A second NameNotFoundException
                                // is caught by the outer handler, which moves on to the next
                                // candidate.
                                String[] ss = packageManager.currentToCanonicalPackageNames(new String[]{galleryNames[galleryIndex].getPackageName()});
                                galleryInfo = packageManager.getActivityInfo(new ComponentName(ss[0], galleryNames[galleryIndex].getClassName()), 0);
                            }
                            galleryFound = 1;
                        } catch (PackageManager.NameNotFoundException e) {
                            galleryIndex++;
                            continue;
                        }
                        break;
                    }
                    Intent galleryIntent;
                    // When no candidate is installed, a generic MAIN intent with the gallery
                    // category is used, leaving resolution to the system.
                    if (galleryFound == 0) {
                        galleryIntent = new Intent("android.intent.action.MAIN");
                        galleryIntent.addCategory("android.intent.category.APP_GALLERY");
                    } else if (galleryInfo != null) {
                        galleryIntent = PrefsUtil.makeLaunchIntent(galleryInfo.packageName, galleryInfo.name);
                    } else {
                        galleryIntent = null;
                    }
                    builder.append(LauncherProvider.addAppForIntent(launcher, galleryIntent, packageManager, iconCache, apps));
                    ComponentName[] calendarNames = {new ComponentName("com.android.calendar", "com.android.calendar.AllInOneActivity")};
                    ActivityInfo activityInfo;
                    int calendarFound;
                    // The calendar uses the same two-step lookup as the gallery but has a single
                    // candidate, so no loop is needed.
                    try {
                        activityInfo = packageManager.getActivityInfo(calendarNames[0], 0);
                        calendarFound = 1;
                    } catch (PackageManager.NameNotFoundException e) {
                        try {
                            String[] ss = packageManager.currentToCanonicalPackageNames(new String[]{calendarNames[0].getPackageName()});
                            activityInfo = packageManager.getActivityInfo(new ComponentName(ss[0], calendarNames[0].getClassName()), 0);
                            calendarFound = 1;
                        } catch (PackageManager.NameNotFoundException e1) {
                            activityInfo = null;
                            calendarFound = 0;
                        }
                    }
                    Intent calendarIntent;
                    if (calendarFound == 0) {
                        // If the calendar component is missing, the code falls back to the
                        // calendar app category, just as the gallery step does.
                        calendarIntent = new Intent("android.intent.action.MAIN");
                        calendarIntent.addCategory("android.intent.category.APP_CALENDAR");
                    } else if (activityInfo != null) {
                        calendarIntent = PrefsUtil.makeLaunchIntent(activityInfo.packageName, activityInfo.name);
                    } else {
                        calendarIntent = null;
                    }
                    builder.append(LauncherProvider.addAppForIntent(launcher, calendarIntent, packageManager, iconCache, apps));
                    String installed = new String(builder);
                    // The grid size comes from the shared invariant profile. It sets both the cap
                    // on ranked apps and the occupancy grids used for placement below.
                    GridInfo gridInfo = AppComponentHolder.getInstance(launcher).invariantProfile;
                    int gridColumns = gridInfo.numColumns;
                    int gridRows = gridInfo.numRows;
                    // Ranked packages are taken in list order until the cap is hit. Packages with
                    // no launchable activity for this user are skipped.
                    for (String packageName : (ArrayList<String>) packageNames) {
                        // The cap counts the clock, gallery and calendar apps already in apps.
                        // With 4 columns, ranked apps stop once the total reaches 16. Apps added
                        // after this loop can push the total past the cap.
                        if (apps.size() >= gridColumns * 4) {
                            break;
                        }
                        try {
                            List<LauncherActivityInfo> activityList = LauncherAppsCompat.getInstance(launcher).getActivityList(packageName, android.os.Process.myUserHandle());
                            if (activityList != null && activityList.size() > 0) {
                                AppInfo appInfo = new AppInfo(launcher, activityList.get(0), android.os.Process.myUserHandle());
                                // The snapshot `installed` was taken before this loop, so this
                                // check compares against the fixed apps added earlier. Only the
                                // first launcher activity of each package is considered.
                                if (installed.contains(appInfo.componentName.getPackageName())) {
                                    continue;
                                } else {
                                    // The title and icon are loaded before the app is kept, and
                                    // its package is appended to builder so the later email,
                                    // calculator, store and music checks see it.
                                    iconCache.getTitleAndIcon(appInfo, activityList.get(0));
                                    apps.add(appInfo);
                                    builder.append(appInfo.componentName.getPackageName());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The email candidates are probed in array order in the same way as the
                    // gallery list. Unlike the gallery, there is no category intent to fall back
                    // on when none resolve.
                    ComponentName[] emailNames = {
                            new ComponentName("com.android.email", "com.android.email.activity.Welcome"),
                            new ComponentName("com.google.android.email", "com.android.email.activity.Welcome"),
                            new ComponentName("com.htc.android.mail", "com.htc.android.mail.MailListTab"),
                            new ComponentName("com.lge.email", "com.lge.email.activity.ActEmailStarter"),
                            new ComponentName("com.lge.email", "com.lge.email.activity.AccountList"),
                            new ComponentName("com.lge.email", "com.lge.email.activity.ActMain"),
                            new ComponentName("com.htc.android.mail", "com.htc.android.mail.MultipleActivitiesMain"),
                            new ComponentName("com.motorola.blur.email", "com.motorola.blur.email.mailbox.ViewFolderActivity"),
                            new ComponentName("com.motorola.blur.email", "com.motorola.blur.email.mailbox.MailListActivity"),
                            new ComponentName("com.motorola.motoemail", "com.android.email.activity.Welcome"),
                            new ComponentName("com.sonyericsson.email", "com.sonyericsson.email.ui.Main")
                    };
                    int emailIndex = 0;
                    ActivityInfo emailInfo;
                    int emailFound;
                    while (true) {
                        // The bound 11 equals the length of the email array.
                        if (emailIndex >= 11) {
                            emailInfo = null;
                            emailFound = 0;
                            break;
                        }
                        try {
                            try {
                                emailInfo = packageManager.getActivityInfo(emailNames[emailIndex], 0);
                            } catch (PackageManager.NameNotFoundException e2) {
                                String[] ss = packageManager.currentToCanonicalPackageNames(new String[]{emailNames[emailIndex].getPackageName()});
                                emailInfo = packageManager.getActivityInfo(new ComponentName(ss[0], emailNames[emailIndex].getClassName()), 0);
                            }
                            emailFound = 1;
                        } catch (PackageManager.NameNotFoundException e2) {
                            emailIndex++;
                            continue;
                        }
                        break;
                    }
                    Intent emailIntent;
                    // With no resolved email activity the intent stays null. Its package is then
                    // null too, so the test below still passes it to addAppForIntent.
                    if (emailFound == 0 || emailInfo == null) {
                        emailIntent = null;
                    } else {
                        emailIntent = PrefsUtil.makeLaunchIntent(emailInfo.packageName, emailInfo.name);
                    }
                    String emailPackage;
                    if (emailIntent != null) {
                        emailPackage = emailIntent.getPackage();
                    } else {
                        emailPackage = null;
                    }
                    // A fresh snapshot of builder is taken here, so the ranked packages added
                    // above count toward the duplicate test.
                    String installedNow = new String(builder);
                    // The app is added when the package is unknown or not yet in the builder,
                    // matching the duplicate skip used for ranked apps. The calculator, store and
                    // music steps below use the same test.
                    if (emailPackage == null || !installedNow.contains(emailPackage)) {
                        builder.append(LauncherProvider.addAppForIntent(launcher, emailIntent, packageManager, iconCache, apps));
                    }
                    // Five calculator candidates are probed in array order. If none resolve, the
                    // code falls back to the calculator app category.
                    ComponentName[] calcNames = {
                            new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator"),
                            new ComponentName("com.miui.calculator", "com.miui.calculator.cal.CalculatorActivity"),
                            new ComponentName("com.android.bbkcalculator", "com.android.bbkcalculator.Calculator"),
                            new ComponentName("com.meizu.flyme.calculator", "com.meizu.flyme.calculator.Calculator"),
                            new ComponentName("com.sec.android.app.popupcalculator", "com.sec.android.app.popupcalculator.Calculator")
                    };
                    int calcIndex = 0;
                    ActivityInfo calcInfo;
                    int calcFound;
                    while (true) {
                        if (calcIndex >= 5) {
                            calcFound = 0;
                            calcInfo = null;
                            break;
                        }
                        try {
                            try {
                                calcInfo = packageManager.getActivityInfo(calcNames[calcIndex], 0);
                            } catch (PackageManager.NameNotFoundException e2) {
                                String[] ss = packageManager.currentToCanonicalPackageNames(new String[]{calcNames[calcIndex].getPackageName()});
                                calcInfo = packageManager.getActivityInfo(new ComponentName(ss[0], calcNames[calcIndex].getClassName()), 0);
                            }
                            calcFound = 1;
                        } catch (PackageManager.NameNotFoundException e2) {
                            calcIndex++;
                            continue;
                        }
                        break;
                    }
                    Intent calcIntent;
                    // The category fallback has no package, so calcPackage is null and the
                    // duplicate test always lets it through.
                    if (calcFound == 0) {
                        calcIntent = new Intent("android.intent.action.MAIN");
                        calcIntent.addCategory("android.intent.category.APP_CALCULATOR");
                    } else if (calcInfo != null) {
                        calcIntent = PrefsUtil.makeLaunchIntent(calcInfo.packageName, calcInfo.name);
                    } else {
                        calcIntent = null;
                    }
                    String calcPackage;
                    if (calcIntent != null) {
                        calcPackage = calcIntent.getPackage();
                    } else {
                        calcPackage = null;
                    }
                    String calcInstalled = new String(builder);
                    if (calcPackage == null || !calcInstalled.contains(calcPackage)) {
                        builder.append(LauncherProvider.addAppForIntent(launcher, calcIntent, packageManager, iconCache, apps));
                    }
                    CellOccupancy secondOccupancy = null;
                    // The store intent names both its package and its component. It is added only
                    // when that package is not already in builder.
                    Intent vendingIntent = new Intent("android.intent.action.MAIN", null);
                    vendingIntent.addCategory("android.intent.category.LAUNCHER");
                    vendingIntent.setPackage("com.android.vending");
                    vendingIntent.setComponent(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"));
                    String vendingPackage = vendingIntent.getPackage();
                    String vendingInstalled = new String(builder);
                    if (vendingPackage == null || !vendingInstalled.contains(vendingPackage)) {
                        builder.append(LauncherProvider.addAppForIntent(launcher, vendingIntent, packageManager, iconCache, apps));
                    }
                    Intent musicIntent = new Intent("android.intent.action.MAIN");
                    musicIntent.addCategory("android.intent.category.APP_MUSIC");
                    // The music intent only names a category, so getPackage returns null, and the
                    // music app is always passed to addAppForIntent.
                    String musicPackage = musicIntent.getPackage();
                    String musicInstalled = new String(builder);
                    if (musicPackage == null || !musicInstalled.contains(musicPackage)) {
                        builder.append(LauncherProvider.addAppForIntent(launcher, musicIntent, packageManager, iconCache, apps));
                    }
                    // Placement runs only when at least one app was collected. Otherwise shortcuts
                    // stays empty, and only the preference update and the UI hand-off happen.
                    if (apps.size() > 0) {
                        // This grid begins as a copy of page 0's real occupancy. Blocking rows
                        // then limits where new shortcuts may land.
                        CellOccupancy firstOccupancy = new CellOccupancy(gridColumns, gridRows);
                        Workspace workspace = launcher.workspace;
                        if (workspace != null) {
                            // A missing page 0 leaves this grid empty, so every cell counts as
                            // free, and the screen id defaults to 0.
                            CellLayout firstPage = (CellLayout) workspace.getChildAt(0);
                            long firstPageId;
                            if (firstPage != null) {
                                firstPageId = workspace.getIdForScreen(firstPage);
                                firstPage.occupied.copyTo(firstOccupancy);
                                // Keep only the bottom two rows of the first page free.
                                int row = 0;
                                while (true) {
                                    boolean[][] grid = firstOccupancy.occupied;
                                    if (row >= grid.length) {
                                        break;
                                    }
                                    int col = 0;
                                    while (true) {
                                        boolean[] gridRow = grid[row];
                                        // The inner index is bounded by gridRows - 2. With 5 rows,
                                        // inner indices 0 to 2 are marked taken in every column,
                                        // and 3 and 4 stay free.
                                        if (col >= gridRow.length || col >= gridRows - 2) {
                                            break;
                                        }
                                        gridRow[col] = true;
                                        col++;
                                    }
                                    row++;
                                }
                            } else {
                                firstPageId = 0L;
                            }
                            // Page 1 receives the apps that do not fit on page 0. Its grid exists
                            // only when that page exists.
                            CellLayout secondPage = (CellLayout) workspace.getChildAt(1);
                            long secondPageId;
                            if (secondPage != null) {
                                secondPageId = workspace.getIdForScreen(secondPage);
                                secondOccupancy = new CellOccupancy(gridColumns, gridRows);
                                secondPage.occupied.copyTo(secondOccupancy);
                                // Keep only the bottom three rows of the second page free.
                                int row = 0;
                                while (true) {
                                    boolean[][] grid = secondOccupancy.occupied;
                                    if (row >= grid.length) {
                                        break;
                                    }
                                    int col = 0;
                                    while (true) {
                                        boolean[] gridRow = grid[row];
                                        // The same blocking is applied with gridRows - 3. With 5
                                        // rows, indices 0 and 1 are blocked and 2 to 4 stay free.
                                        if (col >= gridRow.length || col >= gridRows - 3) {
                                            break;
                                        }
                                        gridRow[col] = true;
                                        col++;
                                    }
                                    row++;
                                }
                            } else {
                                // Without a page 1, secondOccupancy stays null, so once page 0
                                // fills up, placement stops.
                                secondPageId = 1L;
                            }
                            // Apps are placed in collection order: fixed apps first, then ranked
                            // ones, then email, calculator, store and music.
                            placeApps:
                            for (int j = 0; j < apps.size(); j++) {
                                AppInfo appInfo = (AppInfo) apps.get(j);
                                int index = 0;
                                // Scans the loaded workspace items for a cell item that already
                                // targets this app's component. On a match the app is skipped,
                                // which avoids a second shortcut.
                                while (true) {
                                    ModelData bgModel = LauncherModel.dataModel;
                                    if (index < bgModel.workspaceItems.size()) {
                                        ItemInfo item = (ItemInfo) bgModel.workspaceItems.get(index);
                                        if (item instanceof CellItem) {
                                            ComponentName name = item.getTargetComponent();
                                            if (name != null && name.equals(appInfo.componentName)) {
                                                break;
                                            }
                                        }
                                        index++;
                                        continue;
                                    } else {
                                        // Reached only after the scan found no match. A new
                                        // shortcut is made and given the same container value that
                                        // is later passed to addItemToDatabase.
                                        ItemInfo item = appInfo.makeShortcut();
                                        item.container = -100L;
                                        int[] position = new int[2];
                                        // Each shortcut takes a 1x1 cell, and marking it occupied
                                        // keeps the next app from landing on the same cell.
                                        if (firstOccupancy.findFreeSpace(1, 1, position)) {
                                            item.screenId = firstPageId;
                                            item.cellX = position[0];
                                            item.cellY = position[1];
                                            firstOccupancy.markItemOccupied(item, true);
                                            shortcuts.add(item);
                                        } else {
                                            // Once page 0 is full, page 1 is tried. If page 1 is
                                            // also full or absent, the labelled break ends
                                            // placement for every remaining app.
                                            if (secondOccupancy == null || !secondOccupancy.findFreeSpace(1, 1, position)) {
                                                break placeApps;
                                            }
                                            item.screenId = secondPageId;
                                            item.cellX = position[0];
                                            item.cellY = position[1];
                                            secondOccupancy.markItemOccupied(item, true);
                                            shortcuts.add(item);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Each placed shortcut is written with the screen and cell chosen above.
                for (int i = 0; i < shortcuts.size(); i++) {
                    launcher.modelWriter.addItemToDatabase((ItemInfo) shortcuts.get(i), -100L, ((ItemInfo) shortcuts.get(i)).screenId, ((ItemInfo) shortcuts.get(i)).cellX, ((ItemInfo) shortcuts.get(i)).cellY);
                }
                // The preference edit removes one key and clears the other flag. commit writes
                // synchronously, so the change is stored before the UI hand-off.
                preferences.edit().remove("key_already_bind_shortcut").putBoolean("pref_bind_common_shorcut", false).commit();
                // The same list written to the database is handed to the UI thread for binding.
                launcher.runOnUiThread(new LauncherAppsLoader(launcher, shortcuts));
                return;
            }
            case 2: {
                DragHandler handler = (DragHandler) first;
                // The drag listener is attached only when the launcher's drag layer exists;
                // otherwise nothing is done.
                View view = ((Launcher) second).dragLayer;
                if (view != null) {
                    view.setOnDragListener(handler);
                }
                return;
            }
            case 3: {
                // Saves the blurred wallpaper bitmap as a cache file.
                Context context = (Context) first;
                Bitmap bitmap1 = (Bitmap) second;
                writeCache:
                {
                    FileOutputStream stream;
                    try {
                        // The cache goes to a file named "blur" in the app's private "image"
                        // directory, replacing any earlier copy.
                        File file = new File(new ContextWrapper(context).getDir("image", 0), "blur");
                        stream = new FileOutputStream(file);
                        holder = stream;
                    } catch (Throwable e) {
                        break writeCache;
                    }
                    try {
                        // JPEG at quality 80. The successful path closes the stream here.
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        stream.close();
                        Log.i("BlurWallpaperProvider", "saveImageBlurCache: ");
                    } catch (Throwable e) {
                        // If compress or close throws, the stream is kept so it can be closed
                        // below.
                        holder = stream;
                    }
                }
                // holder still points at the stream after a successful close, so close can run a
                // second time; closing a FileOutputStream that is already closed has no effect.
                if (holder != null) {
                    try {
                        ((FileOutputStream) holder).close();
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 4: {
                // The drop completes in order: the drop is handled, then the target bar ends the
                // drag, then the launcher returns to the normal state.
                ButtonDropTarget target = (ButtonDropTarget) first;
                DropInfo info = (DropInfo) second;
                int[] tempLocation = ButtonDropTarget.TEMP_LOCATION;
                target.completeDrop(info);
                target.dropTargetBar.onDragEnd();
                target.launcher.stateManager.goToState(LauncherState.NORMAL);
                return;
            }
            case 5: {
                // material's DateFormatTextWatcher (package-private): its members are reached by
                // name.
                Object watcher = first;
                // The library class is resolved by name; its fields and methods are read through
                // it, with watcher as the instance.
                Class<?> watcherClass = LibraryMembers.type("com.google.android.material.datepicker.DateFormatTextWatcher");
                String text = (String) second;
                TextInputLayout inputLayout = (TextInputLayout) LibraryMembers.get(watcherClass, watcher, "textInputLayout");
                DateFormat format = (DateFormat) LibraryMembers.get(watcherClass, watcher, "dateFormat");
                Context context = inputLayout.getContext();
                // Today's date comes from the library's UTC helper. It is formatted with the
                // watcher's own date format to build the example line.
                Calendar today = (Calendar) LibraryMembers.call(LibraryMembers.type("com.google.android.material.datepicker.UtcDates"), null, "getTodayCalendar", new Class[0]);
                // The error has three lines: invalid format, the expected pattern, and an example.
                // Spaces become non-breaking spaces, so the pattern and the example are not
                // wrapped at their spaces.
                inputLayout.setError(context.getString(R.string.mtrl_picker_invalid_format) + "\n" +
                        String.format(context.getString(R.string.mtrl_picker_invalid_format_use), text.replace(' ', '\u00a0')) + "\n" +
                        String.format(context.getString(R.string.mtrl_picker_invalid_format_example), format.format(new Date(today.getTimeInMillis())).replace(' ', '\u00a0')));
                // The watcher's own invalid-date hook runs after the error text is set.
                LibraryMembers.call(watcherClass, watcher, "onInvalidDate", new Class[0]);
                return;
            }
            case 6: {
                IconCache2 cache = (IconCache2) first;
                Context context = (Context) second;
                boolean empty;
                Exception error;
                try {
                    // An exception while logging or checking the theme file name marks the icon
                    // pack as failed and ends the branch.
                    Log.i("Launcher.IconCache", "IconCache: themeFile " + cache.themeFile);
                    empty = TextUtils.isEmpty(cache.themeFile);
                } catch (Exception ex) {
                    error = ex;
                    cache.iconPack.loadFailed = true;
                    return;
                }
                IconPackManager pack = cache.iconPack;
                try {
                    // A non-empty theme file wins; an empty or null one falls back to the cache's
                    // default theme file.
                    if (!empty) {
                        pack.setThemePackage(context, String.valueOf(cache.themeFile));
                        return;
                    }
                    pack.setThemePackage(context, cache.defaultThemeFile);
                    return;
                } catch (Exception ex) {
                    error = ex;
                }
                // Reached only when setThemePackage throws. Both failure paths leave the same
                // mark, loadFailed set to true.
                cache.iconPack.loadFailed = true;
                return;
            }
            case 7: {
                JobService service = (JobInfoSchedulerService) first;
                JobParameters parameters = (JobParameters) second;
                // Passing false tells the job scheduler that the job is done and needs no
                // rescheduling.
                service.jobFinished(parameters, false);
                return;
            }
            case 8:
                // Delegates colour updating to the clock's static helper, with the colour array
                // from the second operand.
                LiuDigtalClock.updateColors((LiuDigtalClock) first, (ThemeColor[]) second);
                return;
            case 9: {
                TaggedHolder tagged = (TaggedHolder) first;
                ThemeColor color = (ThemeColor) second;
                // The clock is taken from the holder's secondary slot.
                LiuDigtalClock clock = (LiuDigtalClock) tagged.secondary;
                // In auto mode, a known colour picks the dark or light text colour by whether
                // ThemeManager judges it dark. A forced mode picks its fixed colour. With neither,
                // the text colour stays as it is.
                if (LiuDigtalClock.isAutoTextColor(clock) && color != null) {
                    if (ThemeManager.getInstance().isDark(color)) {
                        clock.updateTextColor(clock.mDarkColor);
                    } else {
                        clock.updateTextColor(clock.mLightColor);
                    }
                } else if (LiuDigtalClock.isForceDarkText(clock) || LiuDigtalClock.isForceLightText(clock)) {
                    clock.updateTextColor(LiuDigtalClock.isForceDarkText(clock) ? clock.mDarkColor : clock.mLightColor);
                }
                int iconRes;
                // The icon comes from live weather when present. Otherwise it comes from the saved
                // weather place, and then from the unknown-weather drawable when no place can be
                // built.
                if (LiuDigtalClock.getLiveWeather(clock) != null) {
                    iconRes = LiuDigtalClock.getLiveWeather(clock).getIcon();
                } else {
                    WeatherPlace place = WidgetWeatherActivity.toWeatherPlace(WidgetWeatherActivity.loadSavedWeather(LiuDigtalClock.getContextOf(clock)), null);
                    iconRes = place != null ? place.getIconResource() : R.drawable.weather_unknow;
                }
                // When the user prefers live icons and live weather exists, its iconIndex into
                // WeatherForecast's icon table overrides the icon chosen above.
                clock.updateImageColor(clock.userLiveWeatherIcon && LiuDigtalClock.getLiveWeather(clock) != null ? WeatherForecast.iconResources()[LiuDigtalClock.getLiveWeather(clock).iconIndex] : iconRes);
                return;
            }
            case 10: {
                // Stores the wallpaper colour in slot 0 of the shared array, where a later reader
                // such as case 11 can pick it up.
                ClockWeatherHolder holder10 = (ClockWeatherHolder) first;
                ((ThemeColor[]) second)[0] = ThemeManager.getInstance().getWallpaperColor(LiuDigtalClock.getContextOf(holder10.clock));
                return;
            }
            case 11: {
                MultiTaskHandler handler = (MultiTaskHandler) first;
                ThemeColor[] colors = (ThemeColor[]) second;
                // An empty slot leaves the text colour unchanged. Otherwise dark wallpaper colours
                // select the clock's dark text colour and light ones the light colour.
                if (colors[0] != null) {
                    boolean isDark = ThemeManager.getInstance().isDark(colors[0]);
                    LiuDigtalClock clock = ((ClockWeatherHolder) handler.second).clock;
                    if (!isDark) {
                        clock.updateTextColor(clock.mLightColor);
                    } else {
                        clock.updateTextColor(clock.mDarkColor);
                    }
                }
                return;
            }
            case 12: {
                Context context = (Context) first;
                String text = (String) second;
                int flag = MainActivity.NO_FLAG;
                // A short toast shows a fixed prefix followed by the given text.
                Toast.makeText(context, "已创建 " + text, Toast.LENGTH_SHORT).show();
                return;
            }
            case 13: {
                MainActivity activity = (MainActivity) first;
                Bitmap bitmap1 = (Bitmap) second;
                // Shows the bitmap in the activity's icon preview.
                activity.getBinding().iconPreview.setImageBitmap(bitmap1);
                return;
            }
            case 14: {
                String path = (String) first;
                MineThemeView view = (MineThemeView) second;
                Context context = view.mContext;
                try {
                    // A decode failure or OutOfMemoryError is swallowed, leaving bitmap null.
                    bitmap = BitmapFactory.decodeFile(path);
                    holder = bitmap;
                } catch (OutOfMemoryError | Exception e) {
                }
                context.getResources();
                // The bitmap is scaled to the display size and applied as the wallpaper, and the
                // change is recorded before the view is notified.
                PointF point = WallpaperUtils2.getDisplaySize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                WallpaperUtils2.applyWallpaper(context, WallpaperUtils2.scaleToDisplay(bitmap, point), point);
                WallpaperUtils2.markWallpaperChanged(context);
                // The follow-up task is posted to the view, so it runs on the view's thread after
                // this branch returns.
                view.post(new DelayedTask(27, view));
                return;
            }
            case 15: {
                PlayerView view = (PlayerView) first;
                Bitmap bitmap1 = (Bitmap) second;
                // PlayerView's image output: its views and aspect-ratio update are private, reached
                // by name.
                int playerConstant = PlayerView.ARTWORK_DISPLAY_MODE_OFF;
                // Wraps the bitmap with the view's resources so the drawable uses the view's
                // display density.
                BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap1);
                // The image view is private to PlayerView and is read by name. A null result skips
                // the image update.
                ImageView imageView = (ImageView) LibraryMembers.get(PlayerView.class, view, "imageView");
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                    LibraryMembers.call(PlayerView.class, view, "updateImageViewAspectRatio", new Class[0]);
                }
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    LibraryMembers.call(PlayerView.class, view, "updateImageViewAspectRatio", new Class[0]);
                }
                // The shutter view is made visible after the image is shown, again reached by
                // name.
                View overlayView = (View) LibraryMembers.get(PlayerView.class, view, "shutterView");
                if (overlayView != null) {
                    overlayView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 16: {
                PopupContainerWithArrow arrow = (PopupContainerWithArrow) first;
                ArrayList list = (ArrayList) second;
                PopupController controller = arrow.popupController;
                // An empty list changes nothing, and the footer is left as it was.
                if (!list.isEmpty()) {
                    BadgeIconSource badge = (BadgeIconSource) list.get(0);
                    // The first notification is shown in the popup's main view.
                    controller.mainView.applyNotification(badge, false);
                    NotificationFooterLayout footer;
                    // The footer shows up to five icons; the rest go to the overflow list.
                    while (true) {
                        int size = list.size();
                        footer = controller.footer;
                        if (startIndex >= size) {
                            break;
                        }
                        BadgeIconSource badge2 = (BadgeIconSource) list.get(startIndex);
                        ArrayList footerList = footer.notifications;
                        if (footerList.size() < 5) {
                            footerList.add(badge2);
                        } else {
                            footer.overflowNotifications.add(badge2);
                        }
                        startIndex++;
                    }
                    // The footer's icon row is rebuilt from scratch, so icons already there are
                    // not duplicated.
                    ArrayList footerList = footer.notifications;
                    // The overflow list is not cleared here, so items added in earlier runs remain
                    // in it.
                    footer.iconRow.removeAllViews();
                    for (int j = 0; j < footerList.size(); j++) {
                        footer.addNotificationIcon((BadgeIconSource) footerList.get(j));
                    }
                    // The overflow view shows only when
                    // something overflowed.
                    footer.overflowView.setVisibility(footer.overflowNotifications.isEmpty() ? View.GONE : View.VISIBLE);
                }
                return;
            }
            case 17: {
                Launcher launcher = (Launcher) first;
                // The item is wrapped and queued on the model's task queue rather than applied
                // directly.
                ItemWrapper wrapper = ItemWrapper.from((ItemInfo) second);
                LauncherModel model = launcher.model;
                // Task code 2 is passed through to ModelTask unchanged.
                model.enqueueTask(new ModelTask(2, wrapper));
                return;
            }
            case 18:
                ((TextView) first).setTypeface((Typeface) second);
                return;
            case 19: {
                // Scrolls so that the view sits in the vertical middle of the scroll view.
                View view = (View) first;
                ScrollView scrollView = (ScrollView) second;
                // Half the height uses integer division before the cast. For offset y 900 and
                // height 601, the scroll target is 900 - 300 = 600.
                scrollView.scrollTo(0, (int) (SettingsFragment.offsetFromParent(view, scrollView).y - (float) (scrollView.getMeasuredHeight() / 2)));
                return;
            }
            case 20: {
                Drawable drawable = (Drawable) first;
                View view = (View) second;
                // The hotspot is set to the view's centre, so the press feedback starts from the
                // middle.
                drawable.setHotspot(view.getWidth() / 2.0f, view.getHeight() / 2.0f);
                // Pressing and releasing at once plays the press feedback without leaving the view
                // pressed.
                view.setPressed(true);
                view.setPressed(false);
                return;
            }
            case 21: {
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) first;
                SurfaceTexture texture = (SurfaceTexture) second;
                // SphericalGLSurfaceView's surface fields are private, reached by name.
                SurfaceTexture previous = (SurfaceTexture) LibraryMembers.get(SphericalGLSurfaceView.class, view, "surfaceTexture");
                Surface previousSurface = (Surface) LibraryMembers.get(SphericalGLSurfaceView.class, view, "surface");
                // A new Surface is built on the incoming texture, and both fields are replaced
                // before any listener runs.
                Surface surface = new Surface(texture);
                LibraryMembers.set(SphericalGLSurfaceView.class, view, "surfaceTexture", texture);
                LibraryMembers.set(SphericalGLSurfaceView.class, view, "surface", surface);
                Iterator iterator = ((Iterable) LibraryMembers.get(SphericalGLSurfaceView.class, view, "videoSurfaceListeners")).iterator();
                while (iterator.hasNext()) {
                    // Each registered listener is told about the new surface before the old
                    // texture and surface are released.
                    ((SphericalGLSurfaceView.VideoSurfaceListener) iterator.next()).onVideoSurfaceCreated(surface);
                }
                // The previous texture and surface are released only if they existed. On the first
                // call both are null.
                if (previous != null) {
                    previous.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                }
                return;
            }
            case 22: {
                ThemeSettingActivity activity = (ThemeSettingActivity) first;
                IconCache2 cache = (IconCache2) second;
                // Refreshes icons after a theme change: first the activity's app list, then every
                // app cell in the loaded model.
                AppListManager manager = activity.iconCache;
                ArrayList apps;
                if (manager != null) {
                    apps = manager.data;
                } else {
                    apps = null;
                }
                if (apps.size() > 0) {
                    AppListManager manager1 = activity.iconCache;
                    if (manager1 != null) {
                        UserHandle user = ((AppInfo) apps.get(0)).user;
                        IconCache2 entryCache = manager1.iconCache;
                        // Passing a null package asks for every launcher activity of the first
                        // app's user.
                        List<LauncherActivityInfo> activityList = LauncherAppsCompat.getInstance(activity).getActivityList(null, user);
                        if (activityList.size() > 0) {
                            for (LauncherActivityInfo info : activityList) {
                                // Apps not yet in the list are added. Known apps have their cached
                                // entry dropped and their title and icon reloaded, and are then
                                // marked modified.
                                AppInfo appInfo = manager1.findApp(info.getComponentName(), user);
                                if (appInfo == null) {
                                    manager1.addApp(new AppInfo(activity, info, user), info);
                                    continue;
                                }
                                entryCache.removeEntry(appInfo.componentName, appInfo.user);
                                entryCache.getTitleAndIcon(appInfo, info);
                                manager1.modified.add(appInfo);
                            }
                        }
                        // Listeners are notified once, after the whole list has been processed.
                        manager1.notifyChanged();
                    }
                    // Walks the model's items by position with valueAt, visiting each stored item
                    // once.
                    LongSparseArray items = (ItemMap) LauncherModel.dataModel.itemsById;
                    int next;
                    for (int index = 0; index < items.size(); index = next) {
                        next = index + 1;
                        ItemInfo item = (ItemInfo) items.valueAt(index);
                        // Only cell items with itemType 0 have their title and icon reloaded from
                        // the passed cache.
                        if (item instanceof CellItem && ((CellItem) item).itemType == 0) {
                            cache.getTitleAndIcon((CellItem) item, false);
                        }
                    }
                }
                return;
            }
            default: {
                TagConfig tag = (TagConfig) first;
                View[] views = (View[]) second;
                // A tag key of -1 turns that step off. Otherwise every view is stamped with the
                // current nanoTime under the time key.
                if (tag.timeTagKey != -1) {
                    for (View view : views) {
                        view.setTag(tag.timeTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                // The reset key clears that tag on every view; it runs after the time stamp, so
                // both keys can be handled in one pass.
                if (tag.resetTagKey != -1) {
                    int length = views.length;
                    for (; viewIndex < length; viewIndex++) {
                        views[viewIndex].setTag(tag.resetTagKey, null);
                    }
                }
                return;
            }
        }
    }
}
