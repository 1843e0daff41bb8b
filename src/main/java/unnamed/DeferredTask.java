/*
 * Packs one deferred action into a Runnable. The constructor fixes an integer type code and two
 * untyped slots, payload and argument, and run() switches on that code to cast both slots and do
 * the matching action. The actions include delivering a Future's outcome to a listener, opening an
 * appcompat overflow popup, stopping an activity during recreation, scanning MediaStore for videos
 * or images, binding launcher items and draining a kotlinx LimitedDispatcher queue. Nothing checks
 * that the slots match the code, so a wrong pairing fails with a ClassCastException only when
 * run() executes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.MediaView;
import com.example.application.usetime.View.AnnularView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.theme.store.SimpleStoreActivity;
import com.tortadex.edit.EditActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

import pl.droidsonroids.gif.GifTextureView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.LimitedDispatcher;

public final class DeferredTask implements Runnable {

    /**
     * 类型
     */
    public final int type;
    /**
     * 对象
     */
    public Object payload;
    /**
     * 参数
     */
    public Object argument;

    /**
     * Type 21 is the only code whose slots are filled after construction. Before run(), payload
     * must be given a WeakReference to an InternalStateHandler, because case 21 calls get() on it.
     */
    public DeferredTask() {
        this.type = 21;
    }

    /**
     * Stores payload and argument in the order given; the third parameter becomes argument
     * whatever its runtime type.
     */
    public DeferredTask(Object payload, int type, Object statsTraceContext) {
        this.type = type;
        this.payload = payload;
        this.argument = statsTraceContext;
    }

    /**
     * Reverses the slot order of the three-argument constructor: the first parameter becomes
     * argument and the second becomes payload, so callers must pass them in that order for the
     * case they select.
     */
    public DeferredTask(Object payload, Object listener, int foo, boolean foo2) {
        this.type = foo;
        this.argument = payload;
        this.payload = listener;
    }

    /**
     * Clears the weak reference only when it still points at this exact handler, compared by
     * identity and not by equals, and then returns true. A different referent, or one already
     * collected, leaves the reference untouched and returns false. Locking on this task makes the
     * check and the clear happen as one step.
     */
    public boolean clearIfMatches(InternalStateHandler listener) {
        synchronized (this) {
            if (((WeakReference<?>) this.payload).get() != listener) {
                return false;
            }

            ((WeakReference<?>) this.payload).clear();
            return true;
        }
    }

    @Override
    public final void run() {
        // The code chosen at construction decides which types each slot is cast to. Codes 0 to 28
        // have their own branch, and any other value, negative ones included, falls to the default
        // branch.
        switch (this.type) {
            case 0:
                // Delivers a Future's outcome to the listener. A failure exposed through Guava's
                // fast-path accessor is reported without reading the future; otherwise the value
                // comes from FileUtils.getDone.
                final ResultListener listener = (ResultListener) this.argument;
                final Future future = (Future) this.payload;

                Throwable failure = null;
                // Only futures implementing InternalFutureFailureAccess offer the fast path; for
                // any other future, failure stays null and the slower path below runs.
                if (future instanceof InternalFutureFailureAccess) {
                    failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
                }

                if (failure != null) {
                    listener.onFailure(failure);
                } else {
                    Object obj;

                    try {
                        obj = FileUtils.getDone(future);
                    } catch (ExecutionException e) {
                        // The ExecutionException is unwrapped so the listener receives the task's
                        // own cause rather than the wrapper.
                        listener.onFailure(e.getCause());
                        return;
                    } catch (Throwable e) {
                        // Any other Throwable from getDone reaches onFailure unchanged, and the
                        // return stops onSuccess from also running.
                        listener.onFailure(e);
                        return;
                    }

                    // onSuccess is called outside the try, so an exception thrown by the listener
                    // propagates out of run() instead of being turned into an onFailure call.
                    listener.onSuccess(obj);
                }

                break;
            case 1:
                // appcompat's overflow popup opening: the presenter's members are protected or
                // package-private, so they are reached by their names.
                MenuPopupHelper popup = (MenuPopupHelper) this.payload;
                // the argument is appcompat's ActionMenuPresenter (package-private)
                final BaseMenuPresenter presenter = (BaseMenuPresenter) this.argument;
                // Fields declared on ActionMenuPresenter are written through this class, while
                // mMenu and mMenuView are read through BaseMenuPresenter.class, the class the
                // lookups name.
                Class<?> presenterClass = LibraryMembers.type("androidx.appcompat.widget.ActionMenuPresenter");

                MenuBuilder menu = (MenuBuilder) LibraryMembers.get(BaseMenuPresenter.class, presenter, "mMenu");
                // A presenter without a menu skips the mode change but still goes on to try
                // showing the popup.
                if (menu != null) {
                    menu.changeMenuMode();
                }

                View menuView = (View) LibraryMembers.get(BaseMenuPresenter.class, presenter, "mMenuView");
                // The popup is shown only while the menu view is attached to a window; otherwise
                // mOverflowPopup stays unchanged. A popup without an anchor view is never shown or
                // stored.
                if (menuView != null && menuView.getWindowToken() != null && popup.tryShow()) {
                    LibraryMembers.set(presenterClass, presenter, "mOverflowPopup", popup);
                }

                // mPostedOpenRunnable is cleared on every path, including when nothing was shown.
                LibraryMembers.set(presenterClass, presenter, "mPostedOpenRunnable", null);

                break;
            case 2:
                // core's ActivityRecreator.LifecycleCheckCallbacks (package-private)
                LibraryMembers.set(LibraryMembers.type("androidx.core.app.ActivityRecreator$LifecycleCheckCallbacks"), this.payload, "currentlyRecreatingToken", this.argument);
                break;
            case 3:
                Application.ActivityLifecycleCallbacks callback = (Application.ActivityLifecycleCallbacks) this.argument;
                Application app = (Application) this.payload;
                app.unregisterActivityLifecycleCallbacks(callback);
                break;
            case 4:
                Object activityToken = this.argument;
                Object activityThread = this.payload;

                try {
                    // core's ActivityRecreator (package-private) keeps the looked-up methods.
                    Class<?> recreator = LibraryMembers.type("androidx.core.app.ActivityRecreator");
                    // When the three-parameter method is null, the two-parameter one is used
                    // instead. Both are invoked on the activity-thread object with the activity
                    // token and false; the three-parameter form also passes a reason string.
                    Method performStopActivityMethod = (Method) LibraryMembers.get(recreator, null, "performStopActivity3ParamsMethod");
                    if (performStopActivityMethod != null) {
                        performStopActivityMethod.invoke(activityThread, activityToken, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ((Method) LibraryMembers.get(recreator, null, "performStopActivity2ParamsMethod")).invoke(activityThread, activityToken, Boolean.FALSE);
                    }
                } catch (RuntimeException e4) {
                    String message = e4.getMessage();
                    // Only a RuntimeException whose class is exactly RuntimeException and whose
                    // message starts with "Unable to stop" is rethrown. Every other
                    // RuntimeException, including one with a null message or a
                    // NullPointerException, is dropped here without logging.
                    if (e4.getClass() == RuntimeException.class && message != null && message.startsWith("Unable to stop")) {
                        throw e4;
                    }
                } catch (Throwable t) {
                    // Throwables that are not RuntimeExceptions, such as the checked exceptions
                    // Method.invoke declares, are logged under the ActivityRecreator tag and not
                    // rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            case 5:
                AdBean3 adBean5 = (AdBean3) this.payload;
                Context context = (Context) this.argument;
                adBean5.preload(context);
                break;
            case 6:
                AdBean3 adBean6 = (AdBean3) this.payload;
                SimpleStoreActivity simpleStoreActivity = (SimpleStoreActivity) this.argument;

                try {
                    // Any Exception from loadAd is swallowed so the store screen keeps running; an
                    // Error still propagates out of run().
                    adBean6.loadAd(simpleStoreActivity);
                } catch (Exception ignored) {
                }
                break;
            case 7:
                HashMap labelOverrides = (HashMap) this.payload;
                PostCallback callback7 = (PostCallback) this.argument;
                AnnularView annularView = (AnnularView) callback7.owner;
                // Merges the new labels into the view's existing overrides: keys absent from
                // payload keep their old value, and a duplicate key takes the new one.
                annularView.labelOverrides.putAll(labelOverrides);
                annularView.invalidate();
                // The view is always redrawn, but its animation restarts only when it already
                // holds data.
                if (annularView.hasData) {
                    AnnularView.startAnimation(annularView);
                }
                break;
            case 8:
                Context context8 = (Context) this.payload;
                AppRecommendActivity activity8 = (AppRecommendActivity) this.argument;
                RecommendAd adData8 = activity8.adData;
                // Downloads the recommended item's resource under its name and parsed URL with the
                // "big_resource" tag. The activity's adData must be set before this runs, or the
                // field reads fail with a NullPointerException.
                ResourceDownloader.download(context8, adData8.name, Uri.parse(adData8.url), "big_resource");
                break;
            case 9:
                File file9 = (File) this.payload;
                TaggedHolder obj9 = (TaggedHolder) this.argument;

                AppRecommendActivity activity9 = (AppRecommendActivity) obj9.secondary;
                // A finishing activity shows nothing, and a null or missing file ends run() early.
                if (!activity9.isFinishing()) {
                    if (file9 == null || !file9.exists()) {
                        return;
                    }

                    // The viewer is chosen by case-sensitive file-name suffix: "a.png" goes to
                    // showImage and "a.gif" to showGif. Anything else, for example "clip.mp4" or
                    // "photo.PNG", is played as video in the media view's video view, which is
                    // made visible and started.
                    if (file9.getName().endsWith(".png")) {
                        activity9.mediaView.showImage(file9);
                    } else if (file9.getName().endsWith(".gif")) {
                        activity9.mediaView.showGif(file9);
                    } else {
                        MediaView view9 = activity9.mediaView;
                        if (file9.exists()) {
                            view9.videoView.setVideoPath(file9.getAbsolutePath());
                            view9.videoView.setVisibility(View.VISIBLE);
                            view9.videoView.start();
                        }
                    }
                }
                break;
            case 10:
                Dispatcher dispatcher = (Dispatcher) this.argument;
                Runnable runnable10 = (Runnable) this.payload;
                // The wrapped runnable runs first, and the dispatcher, when present, is then
                // called with an empty string. If the runnable throws, the dispatch is skipped.
                runnable10.run();
                if (dispatcher != null) {
                    dispatcher.dispatch("");
                }
                break;

            case 11:
                Typeface typeface11 = (Typeface) this.argument;
                CallbackAdapter3 callback11 = (CallbackAdapter3) this.payload;
                TextView target11 = (TextView) callback11.payload;
                // The callback's payload holds the target TextView; when that is null the typeface
                // is simply not applied.
                if (target11 != null) {
                    target11.setTypeface(typeface11);
                }
                break;
            case 12:
                Bundle savedInstanceState = (Bundle) this.payload;
                CallbackToken token = (CallbackToken) this.argument;
                token.target.onMessageChannelReady(savedInstanceState);
                break;

            case 13:
                Ad loadedAd13 = (Ad) this.argument;
                String message13 = "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.";
                // Builds an AdError with code -1 and the fixed message, then hands it to the
                // listener's onError together with the ad held in argument.
                AdError loadFacebook = new AdError(-1, message13);

                AdListener adListener13 = (AdListener) this.payload;
                adListener13.onError(loadedAd13, loadFacebook);
                break;
            case 14:
                Intent intent14 = new Intent("change_blooba");
                File file14 = (File) this.payload;
                EditActivity activity14 = (EditActivity) this.argument;
                // Setting the package limits delivery of the "change_blooba" broadcast to
                // receivers in this app. The file's absolute path travels under the "blooba_path"
                // extra.
                intent14.setPackage(activity14.getPackageName());
                intent14.putExtra("blooba_path", file14.getAbsolutePath());
                activity14.sendBroadcast(intent14);
                break;
            case 15:
                ValueAnimator valueAnimator15 = (ValueAnimator) this.payload;
                AnimatorBinder binder15 = (AnimatorBinder) this.argument;
                valueAnimator15.removeUpdateListener(binder15);
                break;
            case 16:
                GifTextureView textureView16 = (GifTextureView) this.payload;
                // the argument is the view's RenderThread; its handle and the view's size update
                // are private to gif-drawable.
                Object bgHandle16 = LibraryMembers.get(LibraryMembers.type("pl.droidsonroids.gif.GifTextureView$RenderThread"), this.argument, "mGifInfoHandle");
                // Calls the view's private updateTextureViewSize with the render thread's handle.
                // The parameter type is given explicitly so the lookup finds the overload that
                // takes a GifInfoHandle.
                LibraryMembers.call(GifTextureView.class, textureView16, "updateTextureViewSize",
                        new Class[]{LibraryMembers.type("pl.droidsonroids.gif.GifInfoHandle")}, bgHandle16);
                break;
            case 17:
                String shape17 = (String) this.argument;
                Context context17 = (Context) this.payload;
                SharedPreferences sharedPref17 =
                        context17
                                .getSharedPreferences(
                                        "launcher.novel.launcher.app.device.prefs", Context.MODE_PRIVATE);
                // commit(), unlike apply(), writes the shape synchronously, so the value is stored
                // before the process is ended below.
                sharedPref17.edit().putString("pref_override_icon_shape", shape17).commit();
                // Clearing and flushing the icon cache ensures no icons cached with the old shape
                // are reused.
                AppComponentHolder.getInstance(context17).iconCache.clear();
                AppComponentHolder.getInstance(context17).iconCache.flush();

                try {
                    // Waits one second before ending the process. An interrupt or other exception
                    // during the wait is only logged, and the process is still ended.
                    Thread.sleep(1000);
                } catch (Exception e17) {
                    Log.e("IconShapeOverride", "Error waiting", e17);
                }

                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case 18:
                VideoSelectorActivity activity18 = (VideoSelectorActivity) this.payload;

                // Any exception from the scan, the folder build or the callback is swallowed; if
                // it happens before onLoaded, the callback is never invoked.
                try {
                    // The per-extension counters are static fields of MathUtils, so every scan
                    // resets all twelve of them before counting.
                    MathUtils.mkvCount = 0;
                    MathUtils.mp4Count = 0;
                    MathUtils.aviCount = 0;
                    MathUtils.datCount = 0;
                    MathUtils.asfCount = 0;
                    MathUtils.movCount = 0;
                    MathUtils.flvCount = 0;
                    MathUtils.f4vCount = 0;
                    MathUtils.rmvbCount = 0;
                    MathUtils.tsCount = 0;
                    MathUtils.vobCount = 0;
                    MathUtils.webmCount = 0;
                    Uri uri18 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    Log.d("ImageModel", "run: mImageUri = " + uri18);

                    ContentResolver resolver18 = activity18.getContentResolver();
                    Cursor cursor18 = null;

                    try {
                        // Rows are sorted ascending by date_added. A failed query leaves the
                        // cursor null, and folders are then built from an empty list.
                        cursor18 = resolver18.query(uri18, (new String[]{"_data", "title", "date_added", "_id", "duration"}), null, null, "date_added");
                    } catch (Exception ignored) {
                    }

                    ArrayList videos18 = new ArrayList();
                    int count18;
                    if (cursor18 != null) {
                        while (cursor18.moveToNext()) {
                            int dataIndex18 = cursor18.getColumnIndex("_data");
                            String path18 = cursor18.getString(dataIndex18);
                            // Rows with a null or empty path are skipped before any extension is
                            // taken from them.
                            if (TextUtils.isEmpty(path18)) {
                                continue;
                            }
                            // The extension is everything after the last dot and is compared
                            // case-sensitively. With no dot, lastIndexOf gives -1 and the whole
                            // path becomes the extension. For example, "/a/b.MP4" yields "MP4",
                            // which is neither counted nor listed.
                            int dotIndex18 = path18.lastIndexOf(".");
                            String extension18 = path18.substring(dotIndex18 + 1);
                            if (extension18.equals("mp4")) {
                                MathUtils.mp4Count++;
                            } else if (extension18.equals("mkv")) {
                                MathUtils.mkvCount++;
                            } else if (extension18.equals("avi")) {
                                MathUtils.aviCount++;
                            } else if (extension18.equals("dat")) {
                                MathUtils.datCount++;
                            } else if (extension18.equals("asf")) {
                                MathUtils.asfCount++;
                            } else if (extension18.equals("mov")) {
                                MathUtils.movCount++;
                            } else if (extension18.equals("flv")) {
                                MathUtils.flvCount++;
                            } else if (extension18.equals("f4v")) {
                                MathUtils.f4vCount++;
                            } else if (extension18.equals("rmvb")) {
                                MathUtils.rmvbCount++;
                            } else if (extension18.equals("ts")) {
                                MathUtils.tsCount++;
                            } else if (extension18.equals("vob")) {
                                MathUtils.vobCount++;
                            } else if (extension18.equals("webm")) {
                                MathUtils.webmCount++;
                            } else if (extension18.equals("wmv")) {
                                // wmv files are listed below but not counted
                            }

                            // Each row with one of these thirteen extensions becomes an Image
                            // built from its path, date, title, duration and a content URI made by
                            // appending _id to the video collection URI.
                            if (extension18.equals("mp4") || extension18.equals("mkv") || extension18.equals("webm") || extension18.equals("avi") || extension18.equals("dat") || extension18.equals("asf") || extension18.equals("mov") || extension18.equals("flv") || extension18.equals("f4v") || extension18.equals("rmvb") || extension18.equals("ts") || extension18.equals("vob") || extension18.equals("wmv")) {
                                String title18 = cursor18.getString(cursor18.getColumnIndex("title"));
                                long dateAdded18 = cursor18.getLong(cursor18.getColumnIndex("date_added"));
                                long duration18 = cursor18.getLong(cursor18.getColumnIndex("duration"));
                                long id18 = cursor18.getLong(cursor18.getColumnIndex("_id"));
                                Uri itemUri18 = ContentUris.withAppendedId(uri18, id18);
                                Image image18 = new Image(path18, dateAdded18, title18, duration18, itemUri18);
                                videos18.add(image18);
                            }
                        }

                        cursor18.close();
                    }

                    count18 = MathUtils.mp4Count;
                    Log.d("ImageModel", "run: mp4Count = " + count18);
                    count18 = MathUtils.mkvCount;
                    Log.d("ImageModel", "run: mkvCount = " + count18);
                    count18 = MathUtils.aviCount;
                    Log.d("ImageModel", "run: aviCount = " + count18);
                    count18 = MathUtils.datCount;
                    Log.d("ImageModel", "run: datCount = " + count18);
                    count18 = MathUtils.asfCount;
                    Log.d("ImageModel", "run: asfCount = " + count18);
                    count18 = MathUtils.movCount;
                    Log.d("ImageModel", "run: movCount = " + count18);
                    count18 = MathUtils.flvCount;
                    Log.d("ImageModel", "run: flvCount = " + count18);
                    count18 = MathUtils.f4vCount;
                    Log.d("ImageModel", "run: f4vCount = " + count18);
                    count18 = MathUtils.rmvbCount;
                    Log.d("ImageModel", "run: rmvbCount = " + count18);
                    count18 = MathUtils.tsCount;
                    Log.d("ImageModel", "run: tsCount = " + count18);
                    count18 = MathUtils.vobCount;
                    Log.d("ImageModel", "run: vobCount = " + count18);
                    count18 = MathUtils.webmCount;
                    Log.d("ImageModel", "run: webmCount = " + count18);
                    count18 = MathUtils.webmCount;
                    Log.d("ImageModel", "run: webmCount = " + count18);
                    // Reversing the ascending query result puts the newest entries first before
                    // folders are built.
                    Collections.reverse(videos18);

                    FolderCallback callback18 = (FolderCallback) this.argument;
                    ArrayList folders18 = MathUtils.buildFolders(activity18, videos18, true);
                    callback18.onLoaded(folders18);
                } catch (Exception ignored) {
                }
                break;
            case 19:
                ImageSelectorActivity activity19 = (ImageSelectorActivity) this.payload;
                Uri uri19 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                ContentResolver resolver19 = activity19.getContentResolver();
                Cursor cursor19 = null;

                try {
                    // Same ascending-by-date query as the video scan, but over images and with
                    // _display_name in place of the title.
                    cursor19 = resolver19.query(uri19, new String[]{"_data", "_display_name", "date_added", "_id"}, null, null, "date_added");
                } catch (Exception ignored) {
                }

                ArrayList images19 = new ArrayList();
                if (cursor19 != null) {
                    while (cursor19.moveToNext()) {
                        // A row that fails to read is printed and skipped, and the remaining rows
                        // are still scanned.
                        try {
                            String path19 = cursor19.getString(cursor19.getColumnIndex("_data"));
                            String displayName19 = cursor19.getString(cursor19.getColumnIndex("_display_name"));
                            long dateAdded19 = cursor19.getLong(cursor19.getColumnIndex("date_added"));
                            long id19 = cursor19.getLong(cursor19.getColumnIndex("_id"));
                            Uri itemUri19 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id19);
                            // Images carry a fixed duration value of 1.
                            images19.add(new Image(path19, dateAdded19, displayName19, 1L, itemUri19));
                        } catch (Exception e19) {
                            e19.printStackTrace();
                        }
                    }

                    cursor19.close();
                }

                // Reversing the ascending result makes the list newest first.
                Collections.reverse(images19);

                CallbackAdapter3 callback19 = (CallbackAdapter3) this.argument;
                ArrayList folders19 = MathUtils.buildFolders(activity19, images19, false);
                // The local variable is rebound to the activity held by the callback. The folders
                // are stored on that activity, and then a type-4 TaskRunnable2 is posted to its UI
                // thread.
                activity19 = (ImageSelectorActivity) callback19.payload;
                // The list is assigned before the post, so the task posted to the UI thread reads
                // the new folders.
                activity19.folders = folders19;
                Runnable task19 = new TaskRunnable2(4, callback19);
                activity19.runOnUiThread(task19);
                break;
            case 20:
                ImageSelectorActivity activity20 = (ImageSelectorActivity) this.payload;
                Uri uri20 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                ContentResolver resolver20 = activity20.getContentResolver();
                Cursor cursor20 = null;

                try {
                    // Only rows whose mime_type equals image/gif are returned; the type is passed
                    // as a selection argument bound to the placeholder.
                    cursor20 = resolver20.query(uri20, new String[]{"_data", "_display_name", "date_added", "_id"}, "mime_type = ?", new String[]{"image/gif"}, "date_added");
                } catch (Exception ignored) {
                }

                ArrayList images20 = new ArrayList();
                if (cursor20 != null) {
                    while (cursor20.moveToNext()) {
                        try {
                            String path20 = cursor20.getString(cursor20.getColumnIndex("_data"));
                            String displayName20 = cursor20.getString(cursor20.getColumnIndex("_display_name"));
                            long dateAdded20 = cursor20.getLong(cursor20.getColumnIndex("date_added"));
                            long id20 = cursor20.getLong(cursor20.getColumnIndex("_id"));
                            Uri itemUri20 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id20);
                            images20.add(new Image(path20, dateAdded20, displayName20, 1L, itemUri20));
                        } catch (Exception e20) {
                            e20.printStackTrace();
                        }
                    }

                    cursor20.close();
                }

                Collections.reverse(images20);

                FolderCallback callback20 = (FolderCallback) this.argument;
                ArrayList folders20 = MathUtils.buildFolders(activity20, images20, false);
                // Unlike case 19, the folders go straight to the callback on the thread that runs
                // this task.
                callback20.onLoaded(folders20);
                break;
            case 21:
                AppComponentHolder instance21 = AppComponentHolder.instance;
                // Nothing happens until the component holder exists and its model's callbacks are
                // a Launcher. In that case the weak reference stays set, so a later run of this
                // task can still initialise the handler.
                if (instance21 != null) {
                    LauncherCallbacks host21 = instance21.model.getCallbacks();
                    if (host21 instanceof Launcher) {
                        Launcher launcher21 = (Launcher) host21;
                        // Bit 0 of activityFlags becomes the started flag: for example, flags
                        // 0b101 give true and 0b100 give false.
                        boolean started21 = (launcher21.activityFlags & 1) != 0;

                        InternalStateHandler callback21 = (InternalStateHandler) ((WeakReference) this.payload).get();
                        if (callback21 != null) {
                            callback21.init(launcher21, started21);
                            // Clearing the reference after init means a repeat run of this task
                            // finds null and does nothing, so the handler is initialised once.
                            this.clearIfMatches(callback21);
                        }
                    }
                }
                break;
            case 22:
                ArrayList<Animator> playAnimators22 = (ArrayList<Animator>) this.argument;
                AnimatorSet set22 = (AnimatorSet) this.payload;
                // Adds every animator in the list to the set so they run together, then starts
                // them all at once.
                set22.playTogether(playAnimators22);
                set22.start();
                break;
            case 23:
                Launcher launcher23 = (Launcher) this.argument;
                ArrayList componentToRemove23 = (ArrayList) this.payload;
                launcher23.bindRemovedComponents(componentToRemove23);
                break;
            case 24:
                Launcher launcher24 = (Launcher) this.argument;
                ComponentFilter filter24 = (ComponentFilter) this.payload;
                launcher24.applyComponentFilter(filter24);
                break;
            case 25:
                List<ItemInfo> items25 = new ArrayList<>();
                ItemInfo info25 = (ItemInfo) this.payload;
                items25.add(info25);
                Launcher host25 = ((AccessibilityHostSupportDelegate) this.argument).launcher;
                // Binds the single moved item with the true flag, then has the drag layer announce
                // the item_moved string to accessibility services.
                host25.bindItems(items25, true);
                String text25a = host25.getResources().getString(R.string.item_moved);
                host25.dragLayer.announceForAccessibility(text25a);
                break;
            case 26:
                AnimationStateListener callback26 = (AnimationStateListener) ((ScrimManager) this.argument).owner;
                AnimatorSet set26a = callback26.currentAnimator;
                AnimatorSet set26b = (AnimatorSet) this.payload;
                // Starts the set only if it is still the listener's current animator; a set that
                // has since been replaced is never started.
                if (set26a == set26b) {
                    set26b.start();
                }
                break;
            case 27:
                // kotlinx's LimitedDispatcher worker; the dispatcher it wraps and its task queue are
                // private to it.
                LimitedDispatcher queue27 = (LimitedDispatcher) this.argument;

                // Runs the task in payload, then keeps taking tasks from the queue on this same
                // worker until the queue returns null.
                CoroutineDispatcher dispatcher27 = (CoroutineDispatcher) LibraryMembers.get(LimitedDispatcher.class, queue27, "dispatcher");
                int fairness27 = 0;
                while (true) {
                    try {
                        Runnable current27 = (Runnable) this.payload;
                        current27.run();
                    } catch (Throwable t27) {
                        // A task's exception goes to the coroutine exception handler with an empty
                        // context, and the loop keeps running the following tasks.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, t27);
                    }

                    Runnable next27 = (Runnable) LibraryMembers.call(LimitedDispatcher.class, queue27, "obtainTaskOrDeallocateWorker", new Class[0]);

                    // A null result ends this worker without redispatching it.
                    if (next27 == null) {
                        return;
                    }

                    // payload holds the pending task, so a later dispatch of this same object
                    // starts with that task.
                    this.payload = next27;
                    // After 16 tasks in a row, give other work a chance if the dispatcher wants to.
                    if (++fairness27 < 16) {
                        continue;
                    }
                    boolean dispatchNeeded27;
                    try {
                        dispatchNeeded27 = dispatcher27.isDispatchNeeded(queue27);
                    } catch (Throwable t27) {
                        // A failing isDispatchNeeded call is wrapped together with the dispatcher
                        // and the queue, then thrown unchecked.
                        throw sneakyThrow(new DispatchFailedException(t27, dispatcher27, queue27));
                    }
                    if (dispatchNeeded27) {
                        break;
                    }
                }

                // Reached only when the dispatcher asks for a dispatch. This task is handed back
                // with the pending task in payload. For example, after 16 tasks have run in a row,
                // the 17th waits for this fresh dispatch.
                dispatcher27.dispatch(queue27, this);
                break;
            case 28:
                LoaderResults ref28 = (LoaderResults) this.argument;
                // The listener is held weakly; if the launcher has been collected, the shortcut
                // map is dropped.
                LauncherCallbacks launcher28 = (LauncherCallbacks) ((WeakReference) ref28.listener).get();
                if (launcher28 != null) {
                    ShortcutMap proxy28 = (ShortcutMap) this.payload;
                    Launcher l28 = (Launcher) launcher28;
                    l28.proxyHolder.proxy = proxy28;
                }
                break;
            default:
                // Codes outside 0 to 28 bind payload as a single item to the still-live launcher
                // with the false flag, where case 25 passes true.
                LauncherCallbacks host = (LauncherCallbacks) ((WeakReference) ((LoaderResults) this.argument).listener).get();
                if (host != null) {
                    List<ItemInfo> list = Collections.singletonList((ItemInfo) this.payload);
                    ((Launcher) host).bindItems(list, false);
                }
        }
    }

    @Override
    public String toString() {
        // Only type 0 names its listener, through Guava's toStringHelper, giving output such as
        // "DeferredTask{listener}"; every other type uses Object's default.
        switch (this.type) {
            case 0:
                ResultListener listener0 = (ResultListener) this.argument;
                return MoreObjects.toStringHelper(DeferredTask.class.getSimpleName()).addValue(listener0).toString();
            default:
                return super.toString();
        }
    }

    // Throws the given throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. The declared
        // RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
