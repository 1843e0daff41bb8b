/*
 * Routes callbacks from many unrelated sources to one owner object, chosen by an integer kind
 * fixed at construction. Each interface method casts target to the type it expects and, where a
 * method serves several owners, switches on kind: onPicked, onValueChanged, runTask and
 * onSeekValueChanged have numbered cases plus a default, while the other methods ignore kind
 * entirely. The only state is the two final fields, so one instance is tied to one owner and one
 * behaviour for its whole life. The kind and the target's type must agree; a mismatch ends in a
 * ClassCastException on the first call.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.firebase.encoders.EncodingException;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;
import com.galnerel.edit.studio.fragment.GlossyBottomSheetFragment;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;
import com.welrovan.extra.lock.ChooseLockPattern;
import com.welrovan.theme.store.SimpleStoreActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.view.ThemeAppBarLayout;
import com.tortadex.PictureEffectSettingActivity;
import com.tortadex.edit.EditActivity;
import com.tortadex.picmotion.PicMotionActivity;
import com.tortadex.picmotion.TextureCoordinateView;
import com.weather.widget.LiuDigtalClock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.editIcon.EditInfoActivity;
import launcher.novel.launcher.app.setting.ThemeSettingActivity;
import launcher.novel.launcher.app.setting.fragment.SettingBadges;
import launcher.novel.launcher.app.setting.fragment.SettingCustomTime;
import launcher.novel.launcher.app.setting.fragment.SettingHideAppSetting;
import launcher.novel.launcher.app.v2.R;

/**
 * One adapter type stands in for many small callbacks; which interface method is actually invoked
 * depends on where the instance was registered, so only the branches matching that registration
 * ever run.
 */
public final class CallbackAdapter2
        implements PickedCallback, OnValueChangedListener, CriticalTask, Dispatcher, CallbacksTask, DragHandler,
        OnApplyWindowInsetsListener, SeekValueListener {
    /**
     * Branch selector shared by every switch below; the same number can mean different owners in
     * different methods, and any value without a case falls to that method's default branch.
     */
    public final int kind;
    /**
     * The owner the callback acts on; each method casts it, so it must be the type that method and
     * kind expect.
     */
    public final Object target;

    public CallbackAdapter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Delivers a picker result: a single Uri for most kinds, a List for kind 13. A null Uri or an
     * empty list means nothing was picked, and most branches just log and return, but kind 12 and
     * the default also finish their activity.
     */
    @Override
    public void onPicked(Object result) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 4: {
                EditActivity editActivity = (EditActivity) owner;
                Uri uri = (Uri) result;
                if (uri == null) {
                    Log.d("PhotoPicker", "No media selected");
                    return;
                }
                Log.d("PhotoPicker", "Selected URI: " + uri);
                // pickMode picks what happens to the Uri: 0 loads it in place, 1 copies it into a
                // file first, and any other value ignores the pick.
                int mode = editActivity.pickMode;
                if (mode == 0) {
                    // The path is cleared so the loader uses imageUri rather than a stale file
                    // path from an earlier pick.
                    editActivity.imagePath = "";
                    editActivity.imageUri = uri;
                    editActivity.loadImage();
                    return;
                } else {
                    if (mode == 1) {
                        // Copies the picked image into the cache directory before handing it on
                        try {
                            // The file name is the current time in milliseconds plus .png, so
                            // successive picks produce different files in the external cache.
                            File file =
                                    new File(
                                            editActivity.getExternalCacheDir(),
                                            System.currentTimeMillis() + ".png");
                            InputStream input =
                                    editActivity.getContentResolver().openInputStream(uri);
                            // canWrite starts true for a file that already exists; for a new file
                            // it becomes the result of createNewFile, and the copy is skipped when
                            // that returns false or throws.
                            boolean canWrite = true;
                            if (!file.exists()) {
                                try {
                                    canWrite = file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (canWrite) {
                                try {
                                    FileOutputStream fileOutputStream =
                                            new FileOutputStream(file);
                                    // 256 KiB buffer; the loop copies until read returns 0 or -1,
                                    // the latter marking end of stream.
                                    byte[] buffer = new byte[262144];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        } else {
                                            fileOutputStream.write(buffer, 0, read);
                                        }
                                    }
                                    input.close();
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The deferred task gets the file 500 ms later and is posted even when
                            // the copy was skipped or failed part way; a failure to open the input
                            // stream instead lands in the outer catch, which returns without
                            // posting anything.
                            editActivity.handler.postDelayed(
                                    new DeferredTask(editActivity, file, 14, false), 500L);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                }
            }
            case 5: {
                EditInfoActivity editInfoActivity = (EditInfoActivity) owner;
                Uri uri = (Uri) result;
                if (uri == null) {
                    Log.d("PhotoPicker", "No media selected");
                    return;
                }
                Log.d("PhotoPicker", "Selected URI: " + uri);
                // Name pattern is date then hh-mm-ss with no separator between day and hour; hh is
                // the 12-hour field.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddhh-mm-ss", Locale.SIMPLIFIED_CHINESE);
                String directory = ResourceReader.getIconDirectory();
                // iconPath is set on the activity before the crop starts, so the output location
                // is known while the crop is running.
                editInfoActivity.iconPath = directory + "/launcher_" + dateFormat.format(new Date()) + ".png";
                File dir = new File(directory);
                if (!dir.exists()) {
                    // mkdirs creates any missing parent folders; its result is not checked.
                    dir.mkdirs();
                }
                // Asks a crop activity for a square crop scaled to the launcher icon size,
                // returned as PNG data, under request code 16.
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                // The dimension resource is converted to pixels by getDimension and truncated to
                // int for both output width and height.
                int dimension = (int)
                        editInfoActivity.getResources().getDimension(R.dimen.app_icon_size);
                intent.putExtra("outputX", dimension);
                intent.putExtra("outputY", dimension);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", true);
                intent.addFlags(1);
                intent.putExtra("outputFormat", "PNG");
                DensityUtils.startActivityForResultSafely(editInfoActivity, intent, 16);
                return;
            }
            case 9: {
                MainActivity mainActivity = (MainActivity) owner;
                Uri uri = (Uri) result;
                if (uri == null) {
                    return;
                }
                // Persisting the grant lets the app keep access to the chosen folder across
                // restarts; the Uri string is then saved under icon_studio_dir_uri for later
                // lookup.
                mainActivity
                        .getContentResolver()
                        .takePersistableUriPermission(uri, 3);
                Log.i(mainActivity.tag, "checkStudioPathPermission: " + uri);
                mainActivity.getSharedPreferences("app_prefs", 0).edit().putString("icon_studio_dir_uri", uri.toString()).apply();
                return;
            }
            case 12: {
                PicMotionActivity picMotionActivity = (PicMotionActivity) owner;
                Uri uri = (Uri) result;
                if (uri == null) {
                    Log.d("PhotoPicker", "No media selected");
                    picMotionActivity.finish();
                    return;
                }
                Log.d("PhotoPicker", "Selected URI: " + uri);
                // The pick prompt is hidden once an image has arrived.
                picMotionActivity.binding.backgroundText.setVisibility(View.GONE);
                picMotionActivity.binding.addWallpaperButton.setVisibility(View.GONE);
                // If the file cannot be opened, sourceBitmap keeps its previous value and the
                // steps below still run with it.
                try {
                    ParcelFileDescriptor descriptor =
                            picMotionActivity.getContentResolver().openFileDescriptor(uri, "r");
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    picMotionActivity.sourceBitmap =
                            BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
                } catch (FileNotFoundException ignored) {
                }
                // The view is reset in order: points and selection are cleared and the attached
                // activity told, and only then is the new bitmap set, so no points from the old
                // image carry over to the new one.
                picMotionActivity.imageLoaded = true;
                TextureCoordinateView textureCoordinateView = picMotionActivity.binding.textureCoordinateView;
                Bitmap bitmap = picMotionActivity.sourceBitmap;
                textureCoordinateView.points.clear();
                textureCoordinateView.selectedPoint = null;
                textureCoordinateView.invalidate();
                PicMotionActivity attachedActivity = textureCoordinateView.activity;
                if (attachedActivity != null) {
                    attachedActivity.onPointsCleared();
                }
                textureCoordinateView.bitmap = bitmap;
                textureCoordinateView.onBitmapChanged();
                picMotionActivity.binding.testSurfaceView.reset();
                return;
            }
            case 13: {
                PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) owner;
                List list = (List) result;
                if (!CollectionUtils.isNotEmpty(list)) {
                    Log.d("PhotoPicker", "No media selected");
                    return;
                }
                PreviewAdapter previewAdapter = pictureEffectSettingActivity.previewAdapter;
                // Key is the effect id turned into a string; the adapter is refreshed only when
                // that key differs from its current selection, which avoids a redundant refresh on
                // repeat picks.
                String selectedKey = ProtoUtil.appendToString(new StringBuilder(), pictureEffectSettingActivity.effectId, "");
                if (!TextUtils.equals(previewAdapter.selectedKey, selectedKey)) {
                    previewAdapter.selectedKey = selectedKey;
                    previewAdapter.refresh();
                }
                // The old bitmaps are dropped before decoding, so a pick replaces the set rather
                // than adding to it.
                pictureEffectSettingActivity.bitmaps.clear();
                for (Uri uri : (List<Uri>) list) {
                    Bitmap bitmap = null;
                    // A Uri that fails to open or decode leaves bitmap null and is skipped; the
                    // rest of the list is still processed.
                    try {
                        bitmap =
                                BitmapFactory.decodeFileDescriptor(
                                        pictureEffectSettingActivity.getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor(),
                                        null,
                                        new BitmapFactory.Options());
                    } catch (Exception ignored) {
                    }
                    if (bitmap != null) {
                        // For the picture_disc effect each image is scaled to bitmapSize and then
                        // cut to a circle; other effects keep the scaled image as it is.
                        boolean isDisc = TextUtils.equals(pictureEffectSettingActivity.effectType, "picture_disc");
                        ArrayList bitmaps = pictureEffectSettingActivity.bitmaps;
                        int bitmapSize = pictureEffectSettingActivity.bitmapSize;
                        if (isDisc) {
                            bitmaps.add(BitmapUtils.toCircle(BitmapUtils.scale(bitmapSize, bitmap)));
                        } else {
                            bitmaps.add(BitmapUtils.scale(bitmapSize, bitmap));
                        }
                    }
                }
                // Preview and buttons are refreshed once after the whole list, even if every
                // decode failed and bitmaps is empty.
                pictureEffectSettingActivity.updatePreview();
                pictureEffectSettingActivity.updateButtons();
                Log.d("PhotoPicker", "Selected URI: " + list);
                return;
            }
            case 18: {
                SimpleStoreActivity simpleStoreActivity = (SimpleStoreActivity) owner;
                Uri uri = (Uri) result;
                if (uri == null) {
                    Log.d("PhotoPicker", "No media selected");
                    return;
                }
                Log.d("PhotoPicker", "Selected URI: " + uri);
                // The picked image is handed to WallpaperSetActivity as intent data; its result
                // comes back under request code 1.
                Intent intent = new Intent(simpleStoreActivity, WallpaperSetActivity.class);
                intent.setData(uri);
                simpleStoreActivity.startActivityForResult(intent, 1);
                return;
            }
            default: {
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) owner;
                Uri uri = (Uri) result;
                if (uri == null) {
                    Log.d("PhotoPicker", "No media selected");
                    videoSelectorActivity.finish();
                    return;
                } else {
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                    // The single Uri is wrapped in a one-element list because onVideosSelected
                    // takes a list.
                    ArrayList uris = new ArrayList();
                    uris.add(uri);
                    videoSelectorActivity.onVideosSelected(uris);
                    return;
                }
            }
        }
    }

    /**
     * Handles a preference change; value is a Boolean for kinds 15 and 17 and a package-name
     * String for the default.
     */
    @Override
    public void onValueChanged(Object value, String key) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 15: {
                SettingBadges settingBadges = (SettingBadges) owner;
                FragmentActivity fragmentActivity = settingBadges.requireActivity();
                // When listener access is already granted nothing happens; otherwise the user is
                // guided to the settings screen and the switch is turned back off.
                if (SettingBadges.isNotificationListenerEnabled(fragmentActivity)) {
                    return;
                }
                settingBadges.notificationEnabled = (Boolean) value;
                // badgeGuide is preferred; the toast-based guide is used only when badgeGuide is
                // null, and neither shows when both are null.
                NotificationAccessGuide badgeGuide = settingBadges.badgeGuide;
                if (badgeGuide != null) {
                    try {
                        if (badgeGuide.mGuideView.getParent() == null) {
                            // The guide view is attached hidden once and made
                            // visible 600 ms later by its show runnable.
                            badgeGuide.mGuideView.setVisibility(View.INVISIBLE);
                            badgeGuide.mWindowManager.addView(badgeGuide.mGuideView, badgeGuide.mLayoutParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    badgeGuide.mHander.postDelayed(badgeGuide.mShowS2Task, 600L);
                } else {
                    ToastManager toastGuide = settingBadges.xiaomiGuide;
                    if (toastGuide != null) {
                        toastGuide.pendingCount = 0;
                        toastGuide.toastView.setVisibility(View.INVISIBLE);
                        // gravityOffset is reused below as the delay in milliseconds before the
                        // hide task runs, so the toast guide stays up about 6 seconds.
                        toastGuide.gravityOffset = 6000;
                        ToastTask hideTask = toastGuide.hideRunnable;
                        Handler handler = toastGuide.handler;
                        Toast toast = toastGuide.toast;
                        // isPending guards the setup, so a toast already being shown is not
                        // configured and shown a second time; only the 600 ms show runnable is
                        // posted again.
                        if (!toastGuide.isPending) {
                            toast.setView(toastGuide.toastView);
                            // Shows the toast window directly through Toast's hidden TN object
                            try {
                                // The hidden show and hide methods and window params are read from
                                // the toast's mTN object; any failure is logged and leaves
                                // addViewMethod as it was, so nothing is shown when it is still
                                // null.
                                Field tnField = toast.getClass().getDeclaredField("mTN");
                                tnField.setAccessible(true);
                                toastGuide.addViewMethod = (toastGuide.attachedView = tnField.get(toast)).getClass().getMethod("show", (Class<?>[]) null);
                                toastGuide.removeViewMethod = toastGuide.attachedView.getClass().getMethod("hide", (Class<?>[]) null);
                                Field paramsField = toastGuide.attachedView.getClass().getDeclaredField("mParams");
                                paramsField.setAccessible(true);
                                WindowManager.LayoutParams params = (WindowManager.LayoutParams) paramsField.get(toastGuide.attachedView);
                                toastGuide.layoutParams = params;
                                params.flags = 40;
                                params.gravity = 48;
                                toastGuide.windowManager = (WindowManager) toastGuide.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                                DisplayMetrics metrics = new DisplayMetrics();
                                toastGuide.windowManager.getDefaultDisplay().getMetrics(metrics);
                                WindowManager.LayoutParams windowParams = toastGuide.layoutParams;
                                // Width -1 is MATCH_PARENT; the height is the screen height minus
                                // 50 pixels.
                                windowParams.width = -1;
                                windowParams.height = metrics.heightPixels - 50;
                                Field nextViewField = toastGuide.attachedView.getClass().getDeclaredField("mNextView");
                                nextViewField.setAccessible(true);
                                // mNextView is pointed at the guide view so the hidden show call
                                // displays that view.
                                nextViewField.set(toastGuide.attachedView, toast.getView());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Method showMethod = toastGuide.addViewMethod;
                            if (showMethod != null) {
                                try {
                                    showMethod.invoke(toastGuide.attachedView, (Object[]) null);
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                // Marked pending only after a show attempt, and the hide task is
                                // rescheduled fresh so only one hide is queued.
                                toastGuide.isPending = true;
                                if (toastGuide.gravityOffset > 0) {
                                    handler.removeCallbacks(hideTask);
                                    handler.postDelayed(hideTask, toastGuide.gravityOffset);
                                }
                            }
                        }
                        handler.postDelayed(toastGuide.showRunnable, 600L);
                    }
                }
                Toast.makeText(
                                settingBadges.requireActivity(),
                                R.string.access_notification_toast,
                                Toast.LENGTH_LONG)
                        .show();
                Activity activity = settingBadges.requireActivity();
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    // FLAG_ACTIVITY_NEW_TASK is needed if the context is not an
                    // activity. Starting the intent can fail on devices that lack the screen, so
                    // failures are caught.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The switch is unchecked because access is still missing at this point; a null
                // binding goes through throwUninitialized with the binding name.
                BadgesBinding binding = settingBadges.binding;
                if (binding != null) {
                    binding.badgeSwitch.setChecked(false);
                    return;
                } else {
                    LiveEffectUtils.throwUninitialized("settingBadgesBinding");
                    throw null;
                }
            }
            case 16:
                ((SettingCustomTime) owner).refreshEnabledState();
                return;
            case 17: {
                SettingHideAppSetting settingHideAppSetting = (SettingHideAppSetting) owner;
                // A stored lock pattern is needed before hidden apps can be locked.
                String pattern = ActionBarHelper.getLockPattern(settingHideAppSetting.requireContext());
                Boolean enabled = (Boolean) value;
                // Turning the lock on without a pattern unchecks the preference, opens pattern
                // setup and saves nothing; turning it off, or on with a pattern present, is saved
                // at once.
                if (enabled
                        && enabled
                        && (pattern == null || TextUtils.isEmpty(pattern))) {
                    settingHideAppSetting.getBinding().lockHiddenAppsPref.setChecked(false);
                    ChooseLockPattern.launchForResult(settingHideAppSetting.requireContext());
                    return;
                }
                Context context = settingHideAppSetting.requireContext();
                boolean booleanValue = enabled;
                // commit writes synchronously, so the new value is on disk before this method
                // returns.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("pref_lock_hidden_apps", booleanValue).commit();
                return;
            }
            default: {
                ThemeSettingActivity themeSettingActivity = (ThemeSettingActivity) owner;
                themeSettingActivity.themePackage = (String) value;
                // A fresh IconPackManager replaces themeInfo on every change; if loading the
                // package throws, the empty manager is kept and the reload still runs.
                IconPackManager iconPackManager = new IconPackManager();
                themeSettingActivity.themeInfo = iconPackManager;
                try {
                    iconPackManager.setThemePackage(
                            themeSettingActivity,
                            themeSettingActivity.themePackage);
                } catch (Exception ignored) {
                }
                themeSettingActivity.reloadIconTheme();
                IconPackManager.setThemePackageName(
                        themeSettingActivity.getBaseContext(),
                        themeSettingActivity.themePackage);
                // The theme file name is cleared so only the package name selects the theme.
                IconPackManager.setThemeFileName(
                        themeSettingActivity.getBaseContext(),
                        "");
                // The built-in Native package gets icon style 6; every other package gets style 2.
                if (LiveEffectUtils.equalsNullable(
                        themeSettingActivity.themePackage,
                        "launcher.novel.launcher.app.v2.Native")) {
                    ContextUtils.setIconStyle(themeSettingActivity, 6);
                    return;
                } else {
                    ContextUtils.setIconStyle(themeSettingActivity, 2);
                    return;
                }
            }
        }
    }

    /**
     * Passes the text through to the clock target; kind is not used.
     */
    @Override
    public void dispatch(String text) {
        LiuDigtalClock.setClockText(
                (LiuDigtalClock) this.target, text);
    }

    /**
     * Runs a datatransport maintenance step and always returns null.
     */
    @Override
    public Object runTask() {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 22: {
                // datatransport's SQLiteEventStore; its database and wall clock are reached by
                // name.
                SQLiteEventStore eventStore = (SQLiteEventStore) owner;
                SQLiteDatabase database = (SQLiteDatabase) LibraryMembers.call(SQLiteEventStore.class, eventStore, "getDb", new Class[0]);
                // Both statements run in one transaction; if either throws before
                // setTransactionSuccessful, endTransaction in the finally block rolls both back.
                database.beginTransaction();
                try {
                    // Every dropped-event record is removed and the metrics upload time is set to
                    // the store's wall-clock now, so the next metrics window starts from this
                    // moment.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                                    + ((Clock) LibraryMembers.get(SQLiteEventStore.class, eventStore, "wallClock")).getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                // datatransport's WorkInitializer; its store and scheduler are reached by name.
                WorkInitializer contextScheduler = (WorkInitializer) owner;
                EventStore store = (EventStore) LibraryMembers.get(WorkInitializer.class, contextScheduler, "store");
                WorkScheduler workScheduler = (WorkScheduler) LibraryMembers.get(WorkInitializer.class, contextScheduler, "scheduler");
                // Each context that still has stored events is scheduled again, passing 1 and
                // false as the attempt number and force flag.
                for (TransportContext eventContext : store.loadActiveContexts()) {
                    workScheduler.schedule(eventContext, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Sends one gzip-compressed JSON batch by POST and maps the outcome to an HttpResult carrying
     * status code, optional redirect URL and the server's next-request delay.
     */
    public HttpResult postRequest(UploadRequest badgeModel) throws IOException {
        UploadBackend backend = (UploadBackend) this.target;
        URL url = (URL) badgeModel.url;
        String tag = ListUtils.getTag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection =
                (HttpURLConnection)
                        url.openConnection();
        // Connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(
                backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 is instead returned with its Location
        // so the caller decides whether to retry.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) badgeModel.apiKey;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream closes before the connection stream
        // and its trailer completes the compressed body.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            RequestEncoder encoder = backend.encoder;
            LogRequestBatch batch = (LogRequestBatch) badgeModel.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            JsonEncoderConfig config = (JsonEncoderConfig) encoder.config;
            JsonWriterContext writerContext = new JsonWriterContext(writer,
                    config.objectEncoders,
                    config.valueEncoders,
                    config.fallbackEncoder,
                    config.ignoreNulls);
            // The batch is encoded with the configured object and value encoders, the fallback
            // encoder for other types, and the null-skipping setting.
            writerContext.add(batch);
            writerContext.finish();
            // Flushing pushes the writer's buffered JSON into the gzip stream before the try block
            // closes the streams.
            writerContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            ListUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResult(500, null, 0L);
        } catch (EncodingException | IOException e) {
            ListUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpResult(400, null, 0L);
        }
        // Reading the response code can itself throw IOException, which is outside the try and
        // reaches the caller.
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = responseCode;
        String statusTag = ListUtils.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode));
        }
        ListUtils.logDebug("CctTransportBackend", httpURLConnection.getHeaderField("Content-Type"), "Content-Type: %s");
        ListUtils.logDebug("CctTransportBackend", httpURLConnection.getHeaderField("Content-Encoding"),
                "Content-Encoding: %s");
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new HttpResult(
                    responseCode,
                    new URL(headerField),
                    0L);
        }
        // Any non-redirect status other than 200 returns at once without reading the body.
        if (responseCode != 200) {
            return new HttpResult(
                    responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream =
                     "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new
                             GZIPInputStream(inputStream) :
                             inputStream) {
            // The parsed response supplies the delay before the next request; it is 0 on every
            // other path.
            long nextRequestMillis =
                    ServerResponse.parse(
                            new BufferedReader(
                                    new InputStreamReader(
                                            responseStream))).nextRequestMillis;
            return new HttpResult(
                    responseCode,
                    null,
                    nextRequestMillis);
        }
    }

    /**
     * Expands or collapses the target bottom sheet and reports whether that was possible; kind is
     * not used.
     */
    @Override
    public boolean handleDrag(View view) {
        BottomSheetDragHandleView dragHandleView = (BottomSheetDragHandleView) this.target;
        // material's private expand-or-collapse step, reached by name
        return (Boolean) LibraryMembers.call(BottomSheetDragHandleView.class, dragHandleView, "expandOrCollapseBottomSheetIfPossible", new Class[0]);
    }

    /**
     * Takes content committed by an input method into the edit text, returning true only when the
     * view consumed all of it.
     */
    public boolean commitInputContent(
            DispatchHolder promotedOverlayImage,
            int flags,
            Bundle bundle) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
        // Flag bit 1 asks for a temporary read grant on the content Uri; this is done from API 25
        // on, and a failed grant rejects the content.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompat)
                                promotedOverlayImage
                                        .target)
                        .requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoCompat)
                            promotedOverlayImage
                                    .target)
                    .unwrap();
            // The caller's bundle is copied rather than changed, and the unwrapped content info is
            // added under the androidx extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoCompat.Builder builder;
        InputContentInfoCompat contentInfo = (InputContentInfoCompat) promotedOverlayImage.target;
        // The content Uri becomes a single-item ClipData with the description as its metadata; the
        // link Uri and extras travel on the ContentInfo.
        ClipData clipData = new ClipData(
                contentInfo.getDescription(),
                new ClipData.Item(
                        contentInfo.getContentUri()));
        // Source 2 marks the content as coming from the input method; the builder uses the
        // platform's content info from API 31 on.
        builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever was not consumed, so null means everything was
        // accepted.
        return ViewCompat.performReceiveContent(appCompatEditText, builder.build()) == null;
    }

    /**
     * Binds the stored item list; callbacks must be a Launcher, and kind is not used.
     */
    @Override
    public void dispatchList(LauncherCallbacks callbacks) {
        ArrayList items = (ArrayList) this.target;
        ((Launcher)
                        callbacks)
                .bindItems(items);
    }

    /**
     * Turns a slider value into a property of the owner's current decoration, glossy or texture;
     * unknown keys change nothing.
     */
    @Override
    public void onSeekValueChanged(String key, float f) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 2: {
                DecorationBottomSheetFragment decorationBottomSheetFragment = (DecorationBottomSheetFragment) owner;
                switch (key) {
                    case "angle":
                        // Angles are centred on 180: a slider value of 90 becomes a rotation of
                        // -90, and 180 becomes 0.
                        decorationBottomSheetFragment.getDecoration().setRotation(f - 180.0f);
                        break;
                    case "opacity":
                        decorationBottomSheetFragment.getDecoration().setOpacity(f);
                        break;
                    case "horizon_dist":
                        // Offsets are centred on 50 and scaled by 100: slider 75 gives 0.25,
                        // slider 25 gives -0.25.
                        decorationBottomSheetFragment.getDecoration().getOffset().setDx((f - 50.0f) / 100.0f);
                        break;
                    case "vertical_dist":
                        decorationBottomSheetFragment.getDecoration().getOffset().setDy((f - 50.0f) / 100.0f);
                        break;
                    case "scale":
                        // Decoration scale is (f + 50) / 100, so slider 50 gives 1.0 and slider 0
                        // gives 0.5.
                        decorationBottomSheetFragment.getDecoration().setScale((f + 50.0f) / 100.0f);
                        break;
                }
                Log.i(
                        "Glossy",
                        "initSeek: "
                                + decorationBottomSheetFragment.getDecoration().getRotation()
                                + " "
                                + decorationBottomSheetFragment
                                        .getDecoration()
                                        .getScale()
                                + " "
                                + decorationBottomSheetFragment.getDecoration().getOpacity());
                // The decoration list is refreshed after every change so it shows the new values;
                // the glossy and texture branches do not refresh anything.
                decorationBottomSheetFragment.getDecorationListAdapter().refresh();
                break;
            }
            case 6: {
                GlossyBottomSheetFragment glossyBottomSheetFragment = (GlossyBottomSheetFragment) owner;
                switch (key) {
                    case "angle":
                        glossyBottomSheetFragment.getGlossy().setAngle(f - 180.0f);
                        break;
                    case "radius":
                        // Radius is centred on 100: slider 150 gives 0.5, slider 50 gives -0.5.
                        glossyBottomSheetFragment.getGlossy().setRadius((f - 100.0f) / 100.0f);
                        break;
                    case "opacity":
                        glossyBottomSheetFragment.getGlossy().setOpacity(f);
                        break;
                }
                Log.i(
                        "Glossy",
                        "initSeek: "
                                + glossyBottomSheetFragment.getGlossy().getAngle()
                                + " "
                                + glossyBottomSheetFragment.getGlossy().getRadius()
                                + " "
                                + glossyBottomSheetFragment.getGlossy().getOpacity());
                break;
            }
            default: {
                TextureBottomSheetFragment textureBottomSheetFragment = (TextureBottomSheetFragment) owner;
                switch (key) {
                    case "scale":
                        // Texture scale is centred on 50, unlike decoration scale: slider 50 gives
                        // 0.0 and slider 100 gives 0.5.
                        textureBottomSheetFragment.getTexture().setScale((f - 50.0f) / 100.0f);
                        break;
                    case "angle":
                        textureBottomSheetFragment.getTexture().setRotation(f - 180.0f);
                        break;
                    case "opacity":
                        textureBottomSheetFragment.getTexture().getFill().setOpacity(f);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Records the insets on the app bar and passes them on without consuming them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ThemeAppBarLayout appBarLayout = (ThemeAppBarLayout) this.target;
        WindowInsetsCompat newInsets;
        // Insets are kept only when the bar fits system windows; otherwise null is recorded.
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        // lastInsets is written only when the value actually changes; the original insets are
        // always returned.
        if (!LiveEffectUtils.equalsNullable(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
        }
        return insets;
    }
}
