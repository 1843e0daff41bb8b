/*
 * One Handler class serves many owners. The type chosen at construction decides which branch of
 * handleMessage runs and what target is cast to. The branches update feedback screens, an image
 * picker, wallpaper and weather screens, and a video clip screen on the handler's looper. One
 * branch scans installed packages for bundled fonts and stores them in SQLite. The default branch
 * passes queued input buffers and parameters to a MediaCodec for CodecBufferEnqueuer. Each branch
 * reads message.what to choose an action, and target must be of the class its branch casts to, or
 * the cast throws.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.preference.PreferenceFragmentCompat;

import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.videoclip.VideoClipActivity;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

public final class MultiTypeHandler extends Handler {
    public final int type;
    public final Object target;

    /**
     * With no looper argument, the handler binds to the looper of the thread that creates it. The
     * caller picks type and must pass a target that matches the class that case casts to.
     */
    public MultiTypeHandler(ContextWrapper contextWrapper, int tttt) {
        super();
        this.type=tttt;
        target=contextWrapper;
    }

    public MultiTypeHandler(CodecBufferEnqueuer enqueuer, Looper looper) {
        super(looper);
        // 10 matches no case label, so every message for this handler reaches the default codec
        // branch.
        this.type=10;
        Objects.requireNonNull(enqueuer);
        this.target=enqueuer;
    }

    public MultiTypeHandler(Object object, Looper looper, int tttt) {
        super(looper);
        this.type=tttt;
        target=object;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.type) {
            // For the feedback service, what 1 saves a non-empty reply by running SaveRunnable
            // with this handler on a new thread, or stops the service when the reply is empty.
            // what 2 broadcasts a non-empty reply.
            case 0:
                GetFeedBackService getFeedBackService = (GetFeedBackService) this.target;
                int i = message.what;
                if (i != 1) {
                    if (i == 2) {
                        Intent intent = new Intent(GetFeedBackService.ACTION_UPDATE);
                        String str = getFeedBackService.reply;
                        if (str != null && !str.equals("")) {
                            intent.putExtra("data", getFeedBackService.reply);
                            // setPackage limits the broadcast to receivers in the service's own
                            // package.
                            intent.setPackage(getFeedBackService.getPackageName());
                            getFeedBackService.sendBroadcast(intent);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (!TextUtils.isEmpty(getFeedBackService.reply)) {
                    new Thread(new SaveRunnable(0, this)).start();
                    return;
                } else {
                    getFeedBackService.stopSelf();
                    return;
                }
            // For the image picker, what 0 resets the title to zero of maxCount when the loaded
            // list exists and is empty. what 1 scrolls to the last adapter item.
            case 1:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
                super.handleMessage(message);
                int i2 = message.what;
                if (i2 == 0) {
                    ArrayList arrayList = imageSelectorActivity.imageList;
                    if (arrayList != null && arrayList.size() == 0) {
                        imageSelectorActivity.titleText.setText(imageSelectorActivity.getResources().getString(R.string.image_select_text, new Object[]{0, Integer.valueOf(imageSelectorActivity.maxCount)}));
                        return;
                    }
                    return;
                } else if (i2 == 1) {
                    // With an empty adapter, getItemCount() - 1 is -1, and max keeps the target
                    // position at 0.
                    imageSelectorActivity.recyclerView.smoothScrollToPosition(Math.max(0, imageSelectorActivity.imageAdapter.getItemCount() - 1));
                    return;
                } else {
                    return;
                }
            // For the feedback screen, what 100 means sending succeeded, 200 that it failed, and
            // 300 that stored records finished loading. Any other code only reaches super.
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                int i3 = message.what;
                if (i3 != 100) {
                    if (i3 != 200) {
                        if (i3 == 300) {
                            String str2 = mainActivity.unusedText;
                            if (str2 != null && !str2.equals("")) {
                                // Records parsed from unusedText are appended only when it is
                                // non-empty, but the adapter is refreshed either way.
                                mainActivity.messages.addAll(FileUtils.parseRecords(mainActivity.unusedText));
                            }
                            Log.i("MainActivity", "加载结束");
                            mainActivity.adapter.notifyDataSetChanged();
                        }
                    } else {
                        mainActivity.progressDialog.cancel();
                        Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.feedback_fail), Toast.LENGTH_SHORT).show();
                        // On failure the typed text is saved under content_cache, and commit
                        // writes it synchronously before returning.
                        mainActivity.cacheEditor.putString("content_cache", mainActivity.content);
                        mainActivity.cacheEditor.commit();
                    }
                } else {
                    mainActivity.progressDialog.cancel();
                    mainActivity.typeGroup.clearCheck();
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.feedback_succeed), Toast.LENGTH_SHORT).show();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    mainActivity.listHolder = new RecordInfo();
                    // A record of the user's own: id 0, the text as title and the time shown as path.
                    mainActivity.listHolder.path = simpleDateFormat.format(new Date());
                    mainActivity.listHolder.title = mainActivity.content;
                    mainActivity.listHolder.id = 0;
                    mainActivity.listHolder.selected = true;
                    // The new record is inserted at index 0 so it comes first in the list, and the
                    // cached draft is then cleared because it was sent.
                    mainActivity.messages.add(0, mainActivity.listHolder);
                    mainActivity.cacheEditor.putString("content_cache", "");
                    mainActivity.cacheEditor.commit();
                    mainActivity.messageInput.setText("");
                    mainActivity.addImageText.setText(mainActivity.getResources().getString(R.string.feedback_add_image));
                    mainActivity.deleteImage.setVisibility(View.GONE);
                    mainActivity.addImageView.setVisibility(View.VISIBLE);
                    mainActivity.addImageLayout.setClickable(true);
                    mainActivity.adapter.notifyDataSetChanged();
                }
                super.handleMessage(message);
                return;
            case 3:
                if (message.what == 6) {
                    new ArrayList();
                    throw null;
                }
                return;
            case 4:
                if (message.what == 1) {
                    ((PreferenceFragmentCompat) this.target).getPreferenceScreen().getClass();
                    return;
                }
                return;
            // Scans fonts on this handler's looper. It clears the target's font list, then for
            // each installed package sends a progress message (arg1 1) to the request's handler
            // and lists the package's fonts asset folder, recording every .ttf file as a row. Each
            // package with at least one font raises fontCount and reports it (arg1 2). Clearing
            // loading stops the scan between packages. At the end, arg1 3 reports completion.
            case 5:
                FontLoadRequest fontLoadRequest = (FontLoadRequest) message.obj;
                Context context = fontLoadRequest.context;
                FontLoader fontLoader = (FontLoader) this.target;
                fontLoader.fontCount = 0;
                PackageManager packageManager = context.getPackageManager();
                List<PackageInfo> installedPackages = packageManager.getInstalledPackages(4096);
                ArrayList arrayList2 = (ArrayList) fontLoader.fonts;
                arrayList2.clear();
                ArrayList arrayList3 = new ArrayList();
                // Packages in this list still get a progress message, but their assets are never
                // scanned.
                arrayList3.add("com.lenovomobile.deskclock");
                arrayList3.add("com.android.systemui");
                arrayList3.add("com.monotype.android.font.shaonv");
                // true when every package was scanned, false when loading was stopped
                boolean z;
                Iterator<PackageInfo> it = installedPackages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = true;
                        break;
                    }
                    PackageInfo next = it.next();
                    if (next == null) {
                        continue;
                    }
                    if (!fontLoader.loading) {
                        z = false;
                        break;
                    }
                    // Every message carries the same request object, which is changed again after
                    // sending, so the receiver reads the fields' current values rather than a
                    // copy.
                    Message obtainMessage = fontLoadRequest.handler.obtainMessage(0);
                    fontLoadRequest.packageName = next.packageName;
                    obtainMessage.obj = fontLoadRequest;
                    obtainMessage.arg1 = 1;
                    obtainMessage.sendToTarget();
                    if (arrayList3.contains(next.packageName)) {
                        continue;
                    }
                    String[] list;
                    try {
                        list = packageManager.getResourcesForApplication(next.packageName).getAssets().list("fonts");
                    } catch (Exception e2) {
                        // A package whose resources cannot be loaded, or that has no fonts folder,
                        // is skipped silently.
                        continue;
                    }
                    if (list == null) {
                        continue;
                    }
                    try {
                        boolean hasFont = false;
                        for (int i5 = 0; i5 < list.length; i5++) {
                            // indexOf > 0 needs at least one character before .ttf, so a file
                            // named just .ttf is skipped. For example, Sans.ttf gives FontName
                            // Sans and path fonts/Sans.ttf.
                            if (list[i5].indexOf(".ttf") > 0) {
                                String str3 = next.packageName;
                                String charSequence = next.applicationInfo.loadLabel(packageManager).toString();
                                String str4 = list[i5];
                                String substring = str4.substring(0, str4.indexOf(".ttf"));
                                String sb = "fonts/" + list[i5];
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("pkgName", str3);
                                contentValues.put("appName", charSequence);
                                contentValues.put("FontName", substring);
                                contentValues.put("path", sb);
                                arrayList2.add(contentValues);
                                hasFont = true;
                            }
                        }
                        // fontCount counts packages, not font files, so a package with three .ttf
                        // files adds 1.
                        if (hasFont) {
                            fontLoader.fontCount++;
                            Message obtainMessage2 = fontLoadRequest.handler.obtainMessage(0);
                            fontLoadRequest.count = fontLoader.fontCount;
                            obtainMessage2.obj = fontLoadRequest;
                            obtainMessage2.arg1 = 2;
                            obtainMessage2.sendToTarget();
                        }
                    } catch (Exception e) {
                    }
                }
                // While still loading, sdcardFonts is made non-null and emptied here, so the
                // sdcard pass below deletes existing sdcard rows and inserts none.
                if (fontLoader.loading) {
                    if (((ArrayList) fontLoader.sdcardFonts) == null) {
                        fontLoader.sdcardFonts = new ArrayList<>();
                    }
                    ((ArrayList) fontLoader.sdcardFonts).clear();
                }
                if (fontLoader.loading) {
                    // The whole table is replaced only after a complete scan. A scan that was
                    // stopped (z false) leaves the stored rows untouched.
                    if (z) {
                        SQLiteOpenHelper fontDatabaseHelper = new FontDatabaseHelper(context);
                        SQLiteDatabase writableDatabase;
                        try {
                            writableDatabase = fontDatabaseHelper.getWritableDatabase();
                        } catch (SQLiteException e3) {
                            // If the database cannot be opened, the helper is closed and the write
                            // is skipped.
                            writableDatabase = null;
                            fontDatabaseHelper.close();
                        }
                        if (writableDatabase != null) {
                            writableDatabase.delete("UserFontsTable", (String) null, (String[]) null);
                            int size = arrayList2.size();
                            for (int i6 = 0; i6 < size; i6++) {
                                writableDatabase.insert("UserFontsTable", (String) null, (ContentValues) arrayList2.get(i6));
                            }
                            fontDatabaseHelper.close();
                        }
                    }
                    ArrayList arrayList4 = (ArrayList) fontLoader.sdcardFonts;
                    if (arrayList4 != null) {
                        SQLiteOpenHelper fontDatabaseHelper2 = new FontDatabaseHelper(context);
                        SQLiteDatabase writableDatabase2;
                        try {
                            writableDatabase2 = fontDatabaseHelper2.getWritableDatabase();
                        } catch (SQLiteException e6) {
                            writableDatabase2 = null;
                            fontDatabaseHelper2.close();
                        }
                        if (writableDatabase2 != null) {
                            boolean deleted = true;
                            // A failed delete is retried once after 500 ms. If the retry also
                            // fails, the inserts are skipped, so new rows are not added on top of
                            // stale sdcard rows.
                            try {
                                writableDatabase2.delete("UserFontsTable", "appName = ?", new String[]{"sdcard"});
                            } catch (Exception e4) {
                                try {
                                    Thread.sleep(500);
                                    writableDatabase2.delete("UserFontsTable", "appName = ?", new String[]{"sdcard"});
                                    Log.i("UserFonts", "Sample.dev:UserFonts delete folder retry success");
                                } catch (Exception e5) {
                                    Log.i("UserFonts", "Sample.dev:UserFonts delete folder retry fail");
                                    deleted = false;
                                }
                            }
                            if (deleted) {
                                int size2 = arrayList4.size();
                                for (int i7 = 0; i7 < size2; i7++) {
                                    writableDatabase2.insert("UserFontsTable", (String) null, (ContentValues) arrayList4.get(i7));
                                }
                                fontDatabaseHelper2.close();
                            }
                        }
                    }
                }
                Message obtainMessage3 = fontLoadRequest.handler.obtainMessage(0);
                // completed mirrors loading at this point, so it is false when the scan was
                // stopped; arg1 3 is sent on both paths.
                fontLoadRequest.completed = fontLoader.loading;
                obtainMessage3.obj = fontLoadRequest;
                obtainMessage3.arg1 = 3;
                obtainMessage3.sendToTarget();
                return;
            // For the video clip screen, every message updates the play position, whatever its
            // what.
            case 6:
                message.getClass();
                super.handleMessage(message);
                ((VideoClipActivity) this.target).updatePlayPosition();
                return;
            case 7:
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) this.target;
                super.handleMessage(message);
                int i8 = message.what;
                if (i8 == 0) {
                    ArrayList arrayList5 = videoSelectorActivity.videoList;
                    if (arrayList5 != null && arrayList5.size() == 0) {
                        videoSelectorActivity.getResources().getString(R.string.image_select_text_video, new Object[]{0, Integer.valueOf(videoSelectorActivity.maxCount)});
                        throw null;
                    }
                    return;
                } else if (i8 == 1) {
                    VideoSelectorActivity.selectedVideos.getClass();
                    throw null;
                } else {
                    return;
                }
            // For the wallpaper screen, 1001 hides the waiting view and reports failure, and 1002
            // reports success. The two checks are independent, and super runs for every message.
            case 8:
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) this.target;
                if (message.what == 1001) {
                    wallpaperSetActivity.findViewById(R.id.watting).setVisibility(View.INVISIBLE);
                    Toast.makeText(wallpaperSetActivity.getApplicationContext(), (int) R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
                }
                if (message.what == 1002) {
                    Toast.makeText(wallpaperSetActivity.getApplicationContext(), (int) R.string.set_wallpaper_success, Toast.LENGTH_LONG).show();
                }
                super.handleMessage(message);
                return;
            // For the weather screen, 105 carries a WeatherForecast in obj and refreshes the
            // display using the stored time_stamp. 404 hides the content and loading views and
            // shows the error layout.
            case 9:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                super.handleMessage(message);
                int i9 = message.what;
                if (i9 != 105) {
                    if (i9 == 404) {
                        widgetWeatherActivity.contentLayout.setVisibility(View.INVISIBLE);
                        widgetWeatherActivity.loadingLayout.setVisibility(View.INVISIBLE);
                        widgetWeatherActivity.errorLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                Object obj = message.obj;
                // A 105 message whose obj is not a WeatherForecast is ignored.
                if (obj != null && (obj instanceof WeatherForecast)) {
                    WeatherForecast weatherForecast = (WeatherForecast) obj;
                    WeatherPlace weatherPlace = widgetWeatherActivity.place;
                    SharedPreferences sharedPreferences = widgetWeatherActivity.prefs;
                    long j = 0;
                    try {
                        // getLong throws if time_stamp was stored with another type. In that case
                        // the bad entry is removed and 0 is passed as the time.
                        j = sharedPreferences.getLong("time_stamp", 0);
                    } catch (Exception e7) {
                        sharedPreferences.edit().remove("time_stamp").commit();
                    }
                    WidgetWeatherActivity.updateWeather(widgetWeatherActivity, weatherForecast, weatherPlace, j);
                    return;
                }
                return;
            // For the codec enqueuer, what 1 queues a plain input buffer, 2 queues a secure buffer
            // with its CryptoInfo, 3 opens the condition variable, and 4 applies a parameter
            // Bundle. RuntimeExceptions from the codec, and unknown codes, are not thrown here but
            // stored in pendingException through FileUtils2.storeException.
            default:
                CodecBufferEnqueuer enqueuer = (CodecBufferEnqueuer) this.target;
                QueueInputParams params = null;
                int i10 = message.what;
                if (i10 == 1) {
                    params = (QueueInputParams) message.obj;
                    int i13 = params.index;
                    int i14 = params.size;
                    long j3 = params.presentationTimeUs;
                    int i15 = params.flags;
                    try {
                        // The offset is always 0, so the buffer is queued from its start with the
                        // stored size.
                        enqueuer.codec.queueInputBuffer(i13, 0, i14, j3, i15);
                    } catch (RuntimeException e9) {
                        FileUtils2.storeException(enqueuer.pendingException, e9);
                    }
                } else if (i10 == 2) {
                    params = (QueueInputParams) message.obj;
                    int i11 = params.index;
                    MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                    long j2 = params.presentationTimeUs;
                    int i12 = params.flags;
                    try {
                        // Secure queuing is serialised across all enqueuers by the static
                        // queueSecureLock.
                        synchronized (CodecBufferEnqueuer.queueSecureLock) {
                            enqueuer.codec.queueSecureInputBuffer(i11, 0, cryptoInfo, j2, i12);
                        }
                    } catch (RuntimeException e8) {
                        FileUtils2.storeException(enqueuer.pendingException, e8);
                    }
                } else if (i10 == 3) {
                    // Message 3 carries no params, so nothing goes back to the pool. Messages sent
                    // before it are handled first, so opening the variable tells a waiting thread
                    // that earlier queued work has run.
                    enqueuer.conditionVariable.open();
                } else if (i10 == 4) {
                    Bundle bundle = (Bundle) message.obj;
                    try {
                        enqueuer.codec.setParameters(bundle);
                    } catch (RuntimeException e10) {
                        FileUtils2.storeException(enqueuer.pendingException, e10);
                    }
                } else {
                    // An unknown what is recorded as an IllegalStateException carrying the code;
                    // for example, what 7 gives the message "7".
                    FileUtils2.storeException(enqueuer.pendingException, new IllegalStateException(String.valueOf(i10)));
                }
                // Params from messages 1 and 2 go back to the shared static pool after the codec
                // call, even when that call failed. The deque is locked on itself because it is
                // shared state.
                if (params != null) {
                    ArrayDeque arrayDeque = CodecBufferEnqueuer.paramsPool;
                    synchronized (arrayDeque) {
                        arrayDeque.add(params);
                    }
                }
                return;
        }
    }
}
