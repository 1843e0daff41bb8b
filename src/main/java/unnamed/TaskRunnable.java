/*
 * Runs one of many small deferred jobs, picked by kind; target holds the object each job works on
 * and must be the type that kind's branch casts to. Most kinds make one or two calls on their
 * target, such as refreshing a paged view, stepping a switch's thumb animation, dismissing
 * dialogs, connecting or disconnecting a client, or clearing a pattern. A few do longer work: kind
 * 2 keeps running tasks from an okhttp task runner, kind 15 scans installed theme packages and
 * copies their wallpapers, and the default kind looks up a method by decrypted names. Any
 * throwable escaping run is rethrown unchanged, without being declared.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.material.textfield.TextInputLayout;
import com.welrovan.extra.lock.UnlockPatternActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.WallpaperLocalView;
import com.material.widget.Switch;
import com.tortadex.video.VideoItem;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import java.util.logging.Logger;

import launcher.novel.launcher.app.PagedView;
import launcher.novel.launcher.app.folder.SimpleAllAppsView;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 have their own cases, and any other value takes the
     * method-loader branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts to; for some kinds it is a wrapper whose owner or activity
     * field is used instead.
     */
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only the callback is kept as target, under kind 22; the connection argument is not stored.
     */
    public TaskRunnable(ClientConnection connection, ConnectionCallback callback) {
        this.kind = 22;
        this.target = callback;
    }

    /**
     * Clears the binding's pending-rebind flag while holding this runnable's own monitor, drains
     * the shared reference queue, and then either runs the pending bindings or, if the root is
     * detached, registers the reattach listener so the work waits for attachment.
     */
    private final void reattachView() {
        // The target is a data binding (ViewDataBinding); its pending flag, reference queue and
        // reattach listener are private, reached by name.
        synchronized (this) {
            LibraryMembers.set(ViewDataBinding.class, this.target, "mPendingRebind", false);
        }
        ReferenceQueue referenceQueue = (ReferenceQueue) LibraryMembers.get(ViewDataBinding.class, null, "sReferenceQueue");
        // Polling until empty discards every reference queued so far.
        while (referenceQueue.poll() != null) {
        }
        ViewDataBinding bindingRoot = (ViewDataBinding) this.target;
        if (!bindingRoot.getRoot().isAttachedToWindow()) {
            View view = bindingRoot.getRoot();
            View.OnAttachStateChangeListener attachListener = (View.OnAttachStateChangeListener) LibraryMembers.get(ViewDataBinding.class, null, "ROOT_REATTACHED_LISTENER");
            // Removing before adding keeps the listener registered only once, even if this runs
            // several times while the root is detached.
            view.removeOnAttachStateChangeListener(attachListener);
            bindingRoot.getRoot().addOnAttachStateChangeListener(attachListener);
            return;
        }
        bindingRoot.executePendingBindings();
    }

    /**
     * Adds the request's token back into the registry's shared set while holding that set's lock,
     * then clears the token field outside the lock.
     */
    private final void releaseToken() {
        synchronized ((Set) ((DeferredRequest) this.target).registry.entries) {
            ((Set) ((DeferredRequest) this.target).registry.entries).add(((DeferredRequest) this.target).token);
        }
        ((DeferredRequest) this.target).token = null;
    }

    /**
     * Allows only one run of the sync task at a time. The running flag is claimed under the task's
     * lock, and a second caller that finds it set returns at once. An Exception from the run is
     * reported with code 2023 and -1 rather than rethrown, and the flag is then released under the
     * same lock.
     */
    private final void runGuarded() {
        SyncTask task = (SyncTask) this.target;
        synchronized (task.lock) {
            if (task.running) {
                return;
            }
            task.running = true;
        }
        try {
            SyncTask.runOnce(task);
        } catch (Exception e) {
            ((SyncTask) this.target).reporter.report(2023, -1L, e);
        }
        SyncTask task2 = (SyncTask) this.target;
        synchronized (task2.lock) {
            task2.running = false;
        }
    }

    /**
     * Uses double-checked initialisation: enabled is tested once outside and again inside the
     * shared init lock, so only the first run decides it. If reading the flag throws
     * IllegalStateException, the flag counts as off. If creating the shield throws, enabled stays
     * false even though the flag is on. The created shield goes into a static field shared by all
     * gates, and open is called on the init lock once enabled is set.
     */
    private final void initShield() {
        ShieldGate gate = (ShieldGate) this.target;
        if (gate.enabled == null) {
            synchronized (ShieldGate.initLock) {
                if (gate.enabled == null) {
                    boolean enabled = false;
                    boolean flagOn = false;
                    try {
                        flagOn = ((Boolean) AdsFlags.adShieldFlag.get()).booleanValue();
                    } catch (IllegalStateException e) {
                    }
                    if (flagOn) {
                        try {
                            ShieldGate.shield = ShieldFactory.create(((ShieldGate) this.target).owner.context, "ADSHIELD");
                            enabled = flagOn;
                        } catch (Throwable e) {
                        }
                    } else {
                        enabled = flagOn;
                    }
                    ((ShieldGate) this.target).enabled = enabled;
                    ShieldGate.initLock.open();
                }
            }
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    PagedView pagedView = (SimpleAllAppsView) this.target;
                    // The apps are set: the pages are built from them.
                    pagedView.setDataIsReady();
                    pagedView.invalidatePageData();
                    return;
                }
                case 1: {
                    Switch toggle = (Switch) this.target;
                    // Progress is elapsed time over duration, capped at 1; for example, 80 ms into
                    // a 160 ms animation gives 0.5.
                    float progress = Math.min(1.0F, (float) (SystemClock.uptimeMillis() - toggle.animationStart) / toggle.animationDuration);
                    float interpolation = toggle.interpolator.getInterpolation(progress);
                    boolean toChecked = toggle.toChecked;
                    float start = toggle.startPosition;
                    // Moving to checked uses AppUtils.linearMap on the interpolated value and
                    // start. Moving to unchecked scales start by 1 - interpolation, so at
                    // interpolation 1 the thumb reaches 0.
                    toggle.thumbPosition = toChecked ? AppUtils.linearMap(1.0F, interpolation, start, interpolation) : (1.0F - interpolation) * start;
                    if (progress == 1.0F) {
                        toggle.stopAnimation();
                    }
                    // While still animating, the next frame is posted about 16 ms later; with no
                    // handler, the animation is stopped instead.
                    if (toggle.animating) {
                        if (toggle.getHandler() != null) {
                            toggle.getHandler().postAtTime(toggle.animationFrame, SystemClock.uptimeMillis() + 16L);
                        } else {
                            toggle.stopAnimation();
                        }
                    }
                    // The switch redraws on every step, including the final one.
                    toggle.invalidate();
                    return;
                }
                case 2:
                    // Keeps taking tasks until the runner returns none, so one posted runnable can
                    // run many tasks in sequence.
                    while (true) {
                        // okhttp's TaskRunner; its logger, task run and log line are private,
                        // reached by name.
                        TaskRunner runner = (TaskRunner) this.target;
                        Task job;
                        synchronized (runner) {
                            // awaitTaskToRun is called while holding the runner's monitor, and a
                            // null result ends this worker.
                            job = runner.awaitTaskToRun();
                        }
                        if (job == null) {
                            return;
                        }
                        TaskQueue queue = job.getQueue$okhttp();
                        // Loggability is checked once per task; startNanos is -1 when timing is
                        // off and is read only when loggable is true.
                        boolean loggable = ((Logger) LibraryMembers.get(TaskRunner.class, null, "logger")).isLoggable(Level.FINE);
                        long startNanos;
                        if (loggable) {
                            startNanos = System.nanoTime();
                            logTask(job, queue, "starting");
                        } else {
                            startNanos = -1L;
                        }
                        try {
                            LibraryMembers.call(TaskRunner.class, runner, "runTask", new Class[]{Task.class}, job);
                        } catch (Throwable e) {
                            try {
                                // hand the loop to another thread before propagating the failure
                                runner.getBackend().execute(this);
                                throw e;
                            } finally {
                                if (loggable) {
                                    logTask(job, queue, "failed a run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)));
                                }
                            }
                        }
                        // Only a task that returned normally reaches this line; a failure leaves
                        // the loop through the rethrow above.
                        if (loggable) {
                            logTask(job, queue, "finished run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)));
                        }
                    }
                case 3: {
                    // Clicks the layout's end icon, then jumps its drawables to their current
                    // state so any state-change animation from the click is skipped.
                    View endIcon = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                    endIcon.performClick();
                    endIcon.jumpDrawablesToCurrentState();
                    return;
                }
                case 4:
                    ((ThemeApplyActivity) this.target).layoutReady = true;
                    return;
                case 5: {
                    ThemeApplyActivity activity = (ThemeApplyActivity) ((FontChangeListener) this.target).owner;
                    activity.hideApplyingDialog();
                    return;
                }
                case 6: {
                    ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) this.target;
                    Dialog loadingDialog = activity.progressDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ArrayList themes = activity.themes;
                    // The time-out toast shows only when the list exists but is empty; a null list
                    // shows nothing.
                    if (themes != null && themes.size() <= 0) {
                        Toast.makeText(activity, "Time out, please check later", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                case 7: {
                    ThemeLatestView latestView = (ThemeLatestView) this.target;
                    // Any exception while dismissing or toasting is swallowed.
                    try {
                        Dialog loadingDialog = latestView.loadingDialog;
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            latestView.loadingDialog.dismiss();
                        }
                        ArrayList themes = latestView.themes;
                        if (themes != null && themes.size() <= 0) {
                            Toast.makeText(latestView.activity, "Time out, please check later", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                    return;
                }
                case 8:
                    ((Toolbar) this.target).showOverflowMenu();
                    return;
                case 9: {
                    ToolbarHolder host = (ToolbarHolder) this.target;
                    Window.Callback callback = host.windowCallback;
                    // The menu is rebuilt with item-change dispatch paused, so changes made during
                    // the rebuild are held until dispatch resumes in the finally block.
                    android.view.Menu menu = host.ensureMenuPresenter();
                    androidx.appcompat.view.menu.MenuBuilder suspended;
                    if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
                        suspended = (androidx.appcompat.view.menu.MenuBuilder) menu;
                    } else {
                        suspended = null;
                    }
                    if (suspended != null) {
                        suspended.stopDispatchingItemsChanged();
                    }
                    try {
                        menu.clear();
                        // If the window callback declines to create or prepare panel 0, the menu
                        // is left empty.
                        if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                    } finally {
                        if (suspended != null) {
                            suspended.startDispatchingItemsChanged();
                        }
                    }
                    return;
                }
                case 10:
                    ((UnlockPatternActivity) this.target).patternView.clearPattern();
                    return;
                case 11: {
                    VideoSelectorActivity activity = (VideoSelectorActivity) ((VideoLoadCallback) this.target).activity;
                    ArrayList videos = activity.videos;
                    if (videos != null && !videos.isEmpty()) {
                        ArrayList videos2 = activity.videos;
                        if (videos2 != null && !videos2.isEmpty()) {
                            new LinearLayoutManager(activity);
                            throw null;
                        }
                        VideoItem first = (VideoItem) activity.videos.get(0);
                    }
                    return;
                }
                case 12:
                    reattachView();
                    return;
                case 13:
                    ((ResettableState) this.target).reset(0);
                    return;
                case 14: {
                    ViewPager viewPager = (ViewPager) this.target;
                    // The end of a scroll: the pager goes idle and lays out its pages again
                    // (package-private in ViewPager, reached by name).
                    LibraryMembers.call(ViewPager.class, viewPager, "setScrollState", new Class[]{int.class}, 0);
                    LibraryMembers.call(ViewPager.class, viewPager, "populate", new Class[0]);
                    return;
                }
                case 15: {
                    WallpaperLocalView localView = (WallpaperLocalView) this.target;
                    Context context = localView.activity;
                    ArrayList themeList = localView.entries;
                    // The existing list is cleared and reused when present; otherwise a new list
                    // is stored before refilling.
                    if (themeList != null) {
                        themeList.clear();
                    } else {
                        localView.entries = new ArrayList<>();
                    }
                    try {
                        // A failure or OutOfMemoryError in any query skips the remaining queries
                        // silently, and the copy loop still runs over whatever entries holds.
                        PackageManager packageManager = context.getPackageManager();
                        localView.addResolvedPackages(packageManager,
                                packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                        localView.addResolvedPackages(packageManager,
                                packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                        localView.addResolvedPackages(packageManager,
                                packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("com.fede.launcher.THEME_ICONPACK");
                        localView.addResolvedPackages(packageManager, packageManager.queryIntentActivities(intent, 0));
                        Intent intent2 = new Intent("android.intent.action.MAIN");
                        intent2.addCategory("com.anddoes.launcher.THEME");
                        localView.addResolvedPackages(packageManager, packageManager.queryIntentActivities(intent2, 0));
                    } catch (Exception | OutOfMemoryError e) {
                    }
                    // copy each theme's wallpaper drawable to its local file
                    for (ThemeItem theme : (ArrayList<ThemeItem>) localView.entries) {
                        InputStream input = null;
                        BufferedOutputStream output = null;
                        FileOutputStream fileOutput = null;
                        try {
                            // Flag 2 is CONTEXT_IGNORE_SECURITY, which lets the theme's resources
                            // be read; a package that cannot be opened throws, and the exception
                            // is printed.
                            Resources resources = context.createPackageContext(theme.packageName, 2).getResources();
                            // The theme names its wallpaper drawable through a string resource; if
                            // either lookup returns 0, that theme is skipped and the finally block
                            // still runs.
                            int nameId = resources.getIdentifier("theme_wallpaper", "string", theme.packageName);
                            if (nameId <= 0) {
                                continue;
                            }
                            int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", theme.packageName);
                            if (drawableId <= 0) {
                                continue;
                            }
                            input = resources.openRawResource(drawableId);
                            fileOutput = new FileOutputStream(new File(theme.path));
                            output = new BufferedOutputStream(fileOutput);
                            // Copies one byte per call: the first loop runs while at least 1024
                            // bytes are reported available, and the second reads the rest until
                            // end of stream.
                            while (input.available() >= 1024) {
                                output.write(input.read());
                            }
                            int read;
                            while ((read = input.read()) != -1) {
                                output.write(read);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // All three are closed even after an exception; the buffered stream is
                            // closed before the file stream beneath it.
                            StringUtil.closeQuietly(input);
                            StringUtil.closeQuietly(output);
                            StringUtil.closeQuietly(fileOutput);
                        }
                    }
                    return;
                }
                case 16:
                    releaseToken();
                    return;
                case 17: {
                    WidgetWeatherActivity activity = (WidgetWeatherActivity) this.target;
                    try {
                        // Reads the cached forecast; if a value of another type is stored under
                        // that key, it is removed and parsing goes on with null.
                        SharedPreferences prefs = activity.prefs;
                        String forecastJson = null;
                        try {
                            forecastJson = prefs.getString("last_weather_forecast", null);
                        } catch (ClassCastException e) {
                            prefs.edit().remove("last_weather_forecast").commit();
                        }
                        WeatherForecast forecast = ForecastParser.parse(forecastJson);
                        // The location's name and code are copied onto the forecast only when the
                        // name is non-empty; the forecast is then sent as message 105 to the
                        // activity's handler, even when it is null.
                        if (forecast != null && !TextUtils.isEmpty(activity.location.name)) {
                            WeatherLocation location = activity.location;
                            forecast.locationName = location.name;
                            forecast.locationCode = location.code;
                        }
                        Message message = Message.obtain();
                        message.what = 105;
                        message.obj = forecast;
                        activity.handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 18: {
                    // Same steps as kind 17, reached through a refresh task's activity.
                    WidgetWeatherActivity activity = ((WeatherRefreshTask) this.target).activity;
                    try {
                        SharedPreferences prefs = activity.prefs;
                        String forecastJson = null;
                        try {
                            forecastJson = prefs.getString("last_weather_forecast", null);
                        } catch (ClassCastException e) {
                            prefs.edit().remove("last_weather_forecast").commit();
                        }
                        WeatherForecast forecast = ForecastParser.parse(forecastJson);
                        if (forecast != null && !TextUtils.isEmpty(activity.location.name)) {
                            WeatherLocation location = activity.location;
                            forecast.locationName = location.name;
                            forecast.locationCode = location.code;
                        }
                        Message message = Message.obtain();
                        message.what = 105;
                        message.obj = forecast;
                        activity.handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 19:
                    ((ClientManager) this.target).connect();
                    return;
                case 20: {
                    // Disconnects the manager's client, with a message naming the client's class
                    // as signed out.
                    Api.Client client = ((ClientManager) ((SignOutTask) this.target).manager).client;
                    client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                    return;
                }
                case 21:
                    ((ConnectionTracker) this.target).listener.onConnectionFailed(new ConnectionResult(4));
                    return;
                case 22:
                    throw null;
                case 23: {
                    zzb adTask = (zzb) this.target;
                    Thread.currentThread();
                    adTask.zza();
                    return;
                }
                case 24:
                    ((AdEventRelay) this.target).listener.zzb();
                    return;
                case 25:
                    ((PendingCounter) this.target).pending--;
                    return;
                case 26:
                    runGuarded();
                    return;
                case 27:
                    initShield();
                    return;
                case 28:
                    ((SignalCollector) this.target).collect();
                    return;
                default: {
                    ReflectiveMethodLoader loader = (ReflectiveMethodLoader) this.target;
                    try {
                        if (false) {
                            throw (DecryptionException) null;
                        }
                        // The class and method names are held in encrypted form; each is decrypted
                        // with the source's key and decoded as UTF-8 before use.
                        EncryptedClassSource source = loader.source;
                        ClassLoader classLoader = source.classLoader;
                        byte[] key = source.key;
                        String className = loader.encryptedClassName;
                        source.decoder.getClass();
                        byte[] classNameBytes = Decryptor.decrypt(className, key);
                        Class loadedClass = classLoader.loadClass(new String(classNameBytes, "UTF-8"));
                        // The method is looked up by name with the loader's parameter types; any
                        // caught failure leaves loader.method unchanged.
                        if (loadedClass != null) {
                            byte[] key2 = source.key;
                            String methodName = loader.encryptedMethodName;
                            loader.source.decoder.getClass();
                            byte[] methodNameBytes = Decryptor.decrypt(methodName, key2);
                            loader.method = loadedClass.getMethod(new String(methodNameBytes, "UTF-8"), loader.parameterTypes);
                        }
                    } catch (DecryptionException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
                    } finally {
                        // The latch is counted down on every path, whether or not the lookup
                        // succeeded.
                        loader.latch.countDown();
                    }
                    return;
                }
            }
        } catch (Throwable t) {
            // Checked throwables from the reflective calls leave run unwrapped, passed through
            // sneakyThrow as if unchecked.
            throw sneakyThrow(t);
        }
    }

    /** One line of okhttp's task log (TaskLoggerKt's private log). */
    private static void logTask(Task task, TaskQueue queue, String message) {
        LibraryMembers.call(TaskLoggerKt.class, null, "log", new Class[]{Task.class, TaskQueue.class, String.class}, task, queue, message);
    }

    /**
     * The cast to T is erased at runtime, so the throwable is thrown as it is while the signature
     * declares nothing checked; callers write throw sneakyThrow(t) to end the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
