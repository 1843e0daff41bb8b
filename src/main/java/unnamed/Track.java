/*
 * Keeps three untyped slots whose contents are set by the constructor that built the instance, and
 * every method casts them back to the types it expects. One instance therefore serves a single
 * role, such as scheduling and sending transport uploads, checking billing flow parameters,
 * relaying ad mediation and custom-event callbacks, building WorkManager requests, probing image
 * headers with Glide parsers, reading styled attributes from a TypedArray, setting up caption
 * tracks and picking active cues, matching emoji, or handling launcher workspace callbacks. Within
 * a role, methods share state only through the slots, and prepareWork and loadTypeface change
 * them. A TypedArray wrapper should end with recycleArray after its last lookup.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.os.UserHandle;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.savedstate.SavedStateRegistry;
import androidx.slice.SliceItem;
import androidx.work.OverwritingInputMerger;
import androidx.work.impl.model.WorkSpec;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.shape.CornerTreatment;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.Adler32;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.Workspace;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Each interface method reads the slots as the types its matching constructor stored. On an
 * instance built for another role those casts throw ClassCastException, and a slot that
 * constructor left unset reads as null.
 */
public final class Track implements TaskSource,
        StateReceiver,
        Parser,
        SliceItemFilter,
        ViewAttacher,
        ItemOperator,
        BatchSource,
        CustomEventInterstitialListener,
        Resettable,
        MediationAdLoadCallback,
        OnAlarmListener {
    public static Track defaultInstance;
    public static Track secondaryInstance;
    public static final SentinelState SENTINEL_TWO = new SentinelState(2, -9223372036854775807L);
    public static final SentinelState SENTINEL_THREE = new SentinelState(3, -9223372036854775807L);
    /**
     * The three shared slots. Their meaning and type come only from the constructor used, so
     * anyone adding a method must check which constructor fills the slots it reads.
     */
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    
    /**
     * The value of a picks one of three slot layouts. A value of 2 builds two lists and an
     * int-keyed SparseArray, which the interpolator methods use. A value of 15 builds a set, a
     * Lock and a CornerTreatment. Any other value stores only a media3 Loader and leaves the other
     * two slots null.
     */
    public Track(int a) {
        switch (a) {
            case 2:
                this.firstValue = new ArrayList<>();
                // The SparseArray is the store behind putInterpolator and getInterpolator, keyed
                // by int.
                this.secondValue = new SparseArray<>();
                this.thirdValue = new ArrayList<>();
                return;
            case 15: {
                Lock logUtil = new Lock(27);
                CornerTreatment criteoMemoryCache = new CornerTreatment();
                this.firstValue = new HashSet<>();
                this.secondValue = logUtil;
                this.thirdValue = criteoMemoryCache;
                return;
            }
            default: {
                // media3's Loader runs its loads on the single thread "ExoPlayer:Loader:ProgressiveMediaPeriod".
                Loader taskLoader = new Loader("ProgressiveMediaPeriod");
                this.firstValue = taskLoader;
                return;
            }
        }
    }

    /**
     * The value of i selects the role. A value of 10 keeps the application context rather than the
     * context passed in, plus a default config and an adapter. Any other value sets up the
     * executor pair, and submitTask then relies on thirdValue being that single-thread executor.
     */
    public Track(Context context, int i) {
        switch (i) {
            case 10:
                this.firstValue = context.getApplicationContext();
                this.secondValue = ConfigDefaults.DEFAULT;
                this.thirdValue = new ActionAdapter(6);
                return;
            default: {
                ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
                // The scheduler runs only the repeating task, while submitTask posts one-off work
                // to the separate executor in thirdValue, so the two never share a thread.
                this.secondValue = executorService;
                this.thirdValue = Executors.newSingleThreadExecutor();
                // The context is stored before scheduling because the zero initial delay lets the
                // repeating task start at once on the scheduler thread and read this instance.
                this.firstValue = context;
                // Runs the task right away and then once every 24 hours.
                executorService.scheduleAtFixedRate(new IndexedRunnable(23, this), 0L, 86400L, TimeUnit.SECONDS);
                return;
            }
        }
    }

    /**
     * Sets up the slots for getOrCreateTask. The registry caches resources by key, the loader
     * creates missing ones, and the controller seeds the state of each new request. A null
     * argument fails at once with NullPointerException instead of during a later load.
     */
    public Track(Registry registry, ResourceLoader resourceLoader, DrawableController drawableController) {
        Objects.requireNonNull(registry);
        Objects.requireNonNull(resourceLoader);
        Objects.requireNonNull(drawableController);
        this.firstValue = registry;
        this.secondValue = resourceLoader;
        this.thirdValue = drawableController;
    }

    /**
     * Starts a work request for workerClass. A fresh random UUID becomes the spec id, the worker
     * class name is both the spec's worker and its first tag, and inputs are merged with
     * OverwritingInputMerger.
     */
    public Track(Class<?> workerClass) {
        this.thirdValue = new HashSet();
        this.firstValue = UUID.randomUUID();
        this.secondValue = new WorkSpec(((UUID) this.firstValue).toString(), workerClass.getName());
        ((Set)this.thirdValue).add(workerClass.getName());
        ((WorkSpec)this.secondValue).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Leaves thirdValue null, so only methods that read the first two slots suit an instance built
     * this way.
     */
    public Track(Object first, Object second) {
        this.firstValue = first;
        this.secondValue = second;
    }

    public Track(Object intrinsicTileRatioAspectRatio,
          Object intrinsicTileRatioTileList,
          Object intrinsicTileRatioCreate) {
        this.firstValue = intrinsicTileRatioAspectRatio;
        this.secondValue = intrinsicTileRatioTileList;
        this.thirdValue = intrinsicTileRatioCreate;
    }

    // The values arrive in third, first, second order.
    public Track(Object third, Object first, Object second, boolean reordered) {
        this.thirdValue = third;
        this.firstValue = first;
        this.secondValue = second;
    }

    /**
     * Caption setup takes one format per closed-caption channel. The output array starts full of
     * nulls and has the same length as the list, and createTracks fills it index by index.
     */
    public Track(List<Format2> list) {
        this.firstValue = list;
        this.secondValue = new SampleSource[list.size()];
        // thirdValue wraps a callback adapter built around this instance.
        this.thirdValue = new LoaderResults(new CallbackAdapter3(29, this));
    }

    /**
     * Picks an overlay applier by SDK level: API 34 and above, API 33, or null below 33. With
     * null, applyOverlay does nothing.
     */
    public Track(AppListCallback appListCallback, View bubbleTextView) {
        this.firstValue = Build.VERSION.SDK_INT >= 34 ? new OverlayApplierApi34()
                : (Build.VERSION.SDK_INT >= 33) ? new OverlayApplierApi33() : null;
        this.secondValue = appListCallback;
        this.thirdValue = bubbleTextView;
    }

    public static final SharedPreferences getAppSetIdPreferences(Context context) {
        // Every app set ID value lives in one preference file. Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Stores the current wall-clock time. commit() writes synchronously and returns false on
     * failure. That failure is logged with the package name and then raised as AppSetIdException,
     * so callers never proceed on a time that was not saved.
     */
    public static final void updateLastUsedTime(Context context) throws AppSetIdException {
        SharedPreferences preferences = getAppSetIdPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            String valueOf = String.valueOf(context.getPackageName());
            Log.e("AppSet", valueOf.length() != 0 ? "Failed to store app set ID last used time for App ".concat(valueOf) : new String("Failed to store app set ID last used time for App "));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    /**
     * Removes a whole MarkupSpan as one unit when a key without modifiers hits a collapsed cursor
     * that touches the span or sits inside it. Returns true only when a span was deleted, and
     * false for a modified key, a range selection or no matching span.
     */
    public static boolean deleteSpanAtCursor(Editable text, KeyEvent action, boolean atStartDelete) {
        if (KeyEvent.metaStateHasNoModifiers(action.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            // Both ends equal -1 means there is no selection. Only a collapsed cursor is handled,
            // so a range selection is left to normal editing.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                MarkupSpan[] spans = (MarkupSpan[]) text.getSpans(selectionStart, selectionEnd, MarkupSpan.class);
                if (spans != null && spans.length > 0) {
                    for (int i = 0; i < spans.length; i++) {
                        int spanStart = text.getSpanStart(spans[i]);
                        int spanEnd = text.getSpanEnd(spans[i]);
                        // atStartDelete decides whether a cursor at the span's start or at its end
                        // counts, and a cursor strictly inside counts either way. For a span
                        // covering 3 to 7 with atStartDelete false, a cursor at 7 deletes 3 to 7,
                        // and a cursor at 3 matches nothing.
                        if ((atStartDelete && spanStart == selectionStart) || ((!atStartDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                            text.delete(spanStart, spanEnd);
                            // Only the first matching span is removed, even when several overlap
                            // the cursor.
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static void logFormat(String format, Object... args) {
        String.format(Locale.US, format, args);
    }

    /**
     * Pairs the context with a freshly obtained TypedArray through the two-value constructor, so
     * firstValue is the context, secondValue is the array and thirdValue stays null until
     * loadTypeface needs it.
     */
    public static Track obtainStyledAttributes(Context context, AttributeSet set, int[] attrs) {
        return new Track(context, context.obtainStyledAttributes(set, attrs));
    }

    /**
     * defStyleRes is 0, so defaults come only from the theme attribute defStyleAttr.
     */
    public static Track obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new Track(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public Track() {
    }
    
    /**
     * Schedules one JobScheduler job per transport context. This needs the context in firstValue,
     * the database holder in secondValue and the scheduling config in thirdValue. The same
     * backend, priority and extras always give the same job id, so scheduling again replaces the
     * earlier job instead of adding one.
     */
    public void scheduleUpload(EventBuilder transportContext, int attemptNumber, boolean quick) {
        SchedulingConfig schedulingConfig = (SchedulingConfig) this.thirdValue;
        Context context = (Context) this.firstValue;
        ComponentName componentName = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job id is a checksum of the package name and the transport context.
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = transportContext.backendName;
        adler32.update(backendName.getBytes(Charset.forName("UTF-8")));
        // The priority is hashed as a 4-byte big-endian int, which is ByteBuffer's default order.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        Priority priority = transportContext.priority;
        adler32.update(buffer.putInt(PriorityMapping.toInt(priority)).array());
        byte[] extras = transportContext.extras;
        if (extras != null) {
            adler32.update(extras);
        }
        // Adler-32 yields 32 bits in a long. The cast keeps all of them, so the job id may be
        // negative.
        int value = (int) adler32.getValue();
        // Unless quick is set, a pending job with this id whose attempt number is at least as high
        // makes the call return. With a pending attempt of 2, a new attempt of 1 returns early,
        // while a new attempt of 3 breaks out and reschedules.
        if (!quick) {
            Iterator<JobInfo> it = jobScheduler.getAllPendingJobs().iterator();
            while (it.hasNext()) {
                JobInfo next = it.next();
                // The attempt number is read before the id check. A job without that extra yields
                // 0.
                int i = next.getExtras().getInt("attemptNumber");
                if (next.getId() == value) {
                    if (i >= attemptNumber) {
                        ListUtils.warn("JobInfoScheduler", transportContext, "Upload for context %s is already scheduled. Returning...");
                        return;
                    }
                    break;
                }
            }
        }
        // Reads the next request time stored for this backend and priority. A missing row counts
        // as 0.
        Cursor cursor = ((DatabaseHolder) this.secondValue).ensureStorageDirectory().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", new String[]{backendName, String.valueOf(PriorityMapping.toInt(priority))});
        Long nextRequestMs;
        try {
            if (cursor.moveToNext()) {
                nextRequestMs = cursor.getLong(0);
            } else {
                nextRequestMs = 0L;
            }
        } finally {
            // The cursor is closed even if reading it throws.
            cursor.close();
        }
        long j = nextRequestMs;
        JobInfo.Builder builder = new JobInfo.Builder(value, componentName);
        // The delay depends on priority, the backend's next request time and the attempt number,
        // and it becomes the job's minimum latency.
        builder.setMinimumLatency(schedulingConfig.computeDelay(priority, j, attemptNumber));
        Set set = ((BackendState) schedulingConfig.backendStates.get(priority)).constraints;
        // Network type 2 is JobInfo.NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY, so every job
        // needs some network.
        if (set.contains(JobNetworkType.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (set.contains(JobNetworkType.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (set.contains(JobNetworkType.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The bundle carries every input hashed into the job id, plus the attempt number that the
        // duplicate check above reads back. Base64 flag 0 is DEFAULT.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", attemptNumber);
        persistableBundle.putString("backendName", backendName);
        persistableBundle.putInt("priority", PriorityMapping.toInt(priority));
        if (extras != null) {
            persistableBundle.putString("extras", Base64.encodeToString(extras, 0));
        }
        builder.setExtras(persistableBundle);
        Object[] args = {transportContext, value, schedulingConfig.computeDelay(priority, j, attemptNumber), nextRequestMs, attemptNumber};
        String tag = ListUtils.getTag("JobInfoScheduler");
        // Level 3 is Log.DEBUG. The message is built only when that level is enabled for the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    args));
        }
        jobScheduler.schedule(builder.build());
    }
    
    /**
     * Sends one billing log event. firstValue is the transport context, secondValue the encoding
     * and thirdValue the runtime. The backend name and extras are copied, but priority is forced
     * to DEFAULT. The send runs on the runtime config's executor, so this method returns before
     * any upload happens.
     */
    public void uploadEvent(BillingLogEvent event) {
        Platform callback = new Platform(5);
        TransportRuntime transportRuntime = (TransportRuntime) this.thirdValue;
        EventBuilder transportContext2 = (EventBuilder) this.firstValue;
        EncodingName encoding = (EncodingName) this.secondValue;
        TransportConfig transportContext3 = transportRuntime.config;
        EventRequest builder = EventBuilder.builder();
        builder.setBackendName(transportContext2.backendName);
        builder.delegate = Priority.DEFAULT;
        builder.extra = transportContext2.extras;
        EventBuilder build = builder.build();
        RequestBuilder newBuilder = new RequestBuilder(2, false);
        newBuilder.headers = new HashMap<>();
        // The start and end times come from the runtime's event clock and uptime clock, in that
        // order.
        newBuilder.startTime = transportRuntime.eventClock.now();
        newBuilder.endTime = transportRuntime.uptimeClock.now();
        newBuilder.libraryName = "PLAY_BILLING_LIBRARY";
        newBuilder.source = new PurchaseSource(encoding, event.payload.toByteArray());
        newBuilder.fallback = null;
        SendRequest build2 = newBuilder.build();
        transportContext3.executor.execute(new SendRunnable(transportContext3, build, callback, build2));
    }

    /**
     * Requires the case 2 layout. An existing entry for the same key is replaced.
     */
    public void putInterpolator(int key, Interpolator interpolator) {
        ((SparseArray) this.secondValue).put(key, interpolator);
    }

    /**
     * Creates one caption output per entry in the format list, each under a newly generated track
     * id, and stores it at the same index in the output array. Any MIME type other than the two
     * CEA caption types fails the check and stops the loop.
     */
    public void createTracks(ViewController extractorOutput, TrackIdGenerator idGenerator) {
        SampleSource[] outputs = (SampleSource[]) this.secondValue;
        for (int i = 0; i < outputs.length; i++) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            SampleSource output = extractorOutput.createView(idGenerator.trackId, 3);
            Format2 channelFormat = (Format2) ((List) this.firstValue).get(i);
            String mimeType = channelFormat.sampleMimeType;
            boolean isCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            Preconditions.checkArgument("Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)), isCaption);
            String id = channelFormat.id;
            if (id == null) {
                // A format without its own id takes the generator's current format id, read only
                // after checkInitialized.
                idGenerator.checkInitialized();
                id = (String) idGenerator.formatId;
            }
            // The new format keeps the channel's selection flags, language, accessibility channel
            // and initialization data, and sets the container type to MPEG-TS.
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = id;
            formatBuilder.setContainerMimeType("video/mp2t");
            formatBuilder.setSampleMimeType(mimeType);
            formatBuilder.selectionFlags = channelFormat.selectionFlags;
            formatBuilder.language = channelFormat.language;
            formatBuilder.accessibilityChannel = channelFormat.accessibilityChannel;
            formatBuilder.initializationData = channelFormat.initializationData;
            output.setFormat(new Format2(formatBuilder));
            outputs[i] = output;
        }
    }

    @Override
    public int count() {
        // The timestamps are held in thirdValue as a long array.
        return ((long[]) this.thirdValue).length;
    }

    @Override
    public long timeAt(int index) {
        // index must lie in 0 to count() minus one.
        Preconditions.checkArgument(index >= 0);
        long[] values = (long[]) this.thirdValue;
        Preconditions.checkArgument(index < values.length);
        return values[index];
    }

    @Override
    public Object onSuccess(Object a) {
        MediationAdapterListener listener = ((MediationAdapterListener) this.firstValue);
        MediationInterscrollerAd interscrollerAd = (MediationInterscrollerAd) a;
        try {
            ((BannerHolder) this.thirdValue).interscrollerAd = interscrollerAd;
            listener.onAdLoaded();
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
        return new MenuAnimatorHolder(29, listener);
    }

    @Override
    public void onFailure(AdError error) {
        try {
            zzo.zze(((Adapter) this.secondValue).getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + error.getCode() + ". ErrorMessage = " + error.getMessage() + ". ErrorDomain = " + error.getDomain());
            MediationAdapterListener listener = ((MediationAdapterListener) this.firstValue);
            listener.onAdRequestResult(error.zza());
            listener.onAdapterError(error.getCode(), error.getMessage());
            listener.onAdFailedToLoad(error.getCode());
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public void onFailure(String error) {
        // A plain message becomes an AdError with code 0 and domain "undefined".
        onFailure(new AdError(0, error, "undefined"));
    }

    @Override
    public Task submitTask() {
        TaskCompletionSource completionSource = new TaskCompletionSource();
        ((ExecutorService) this.thirdValue).execute(new ConnectedTask(this, 7, completionSource));
        return completionSource.getTask();
    }

    @Override
    public void onAdClicked() {
        zzo.zze("Custom event adapter called onAdClicked.");
        ((MediationInterstitialListener) this.secondValue).onAdClicked((CustomEventAdapter) this.firstValue);
    }

    @Override
    public void onAdClosed() {
        zzo.zze("Custom event adapter called onAdClosed.");
        ((MediationInterstitialListener) this.secondValue).onAdClosed((CustomEventAdapter) this.firstValue);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        zzo.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) this.secondValue).onAdFailedToLoad((CustomEventAdapter) this.firstValue, i);
    }

    @Override
    public void onAdFailedToLoad(AdError errorCode) {
        zzo.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) this.secondValue).onAdFailedToLoad((CustomEventAdapter) this.firstValue, errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        zzo.zze("Custom event adapter called onAdLeftApplication.");
        ((MediationInterstitialListener) this.secondValue).onAdLeftApplication((CustomEventAdapter) this.firstValue);
    }

    @Override
    public void onAdLoaded() {
        zzo.zze("Custom event adapter called onReceivedAd.");
        ((MediationInterstitialListener) this.secondValue).onAdLoaded((CustomEventAdapter) this.firstValue);
    }

    @Override
    public void onAdOpened() {
        zzo.zze("Custom event adapter called onAdOpened.");
        ((MediationInterstitialListener) this.secondValue).onAdOpened((CustomEventAdapter) this.firstValue);
    }

    @Override
    public void onAlarm() {
        CellLayout cellLayout = (CellLayout) this.secondValue;
        Launcher launcher = (Launcher) this.thirdValue;
        if (cellLayout != null) {
            Workspace workspace = launcher.workspace;
            int indexOfChild = workspace.indexOfChild(cellLayout);
            if (indexOfChild != workspace.getCurrentPage()) {
                workspace.snapToPage(indexOfChild);
                return;
            }
            return;
        }
        launcher.dragController.finishDrop();
    }

    @Override
    public boolean matches(SliceItem item) {
        return LiveEffectUtils.matchesType(item, (String) this.firstValue) && LiveEffectUtils.matchesHints(item, (String[]) this.secondValue) && !LiveEffectUtils.hasExcludedHint(item, (String[]) this.thirdValue);

    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton a = (ExtendedFloatingActionButton) this.thirdValue;
        int i = a.getLayoutParams().width;
        if (i == 0) {
            i = -2;
        }
        int i2 = a.getLayoutParams().height;
        if (i2 == 0) {
            i2 = -2;
        }
        return new ViewGroup.LayoutParams(i, i2);
    }

    @Override
    public int getHeight() {
        int layoutHeight = ((ExtendedFloatingActionButton) this.thirdValue).getLayoutParams().height;
        if (layoutHeight == -1) {
            return ((ScaleHelper) this.firstValue).getHeight();
        }
        if (layoutHeight == 0 || layoutHeight == -2) {
            return ((ExtendedFloatingActionButton) ((FontChangeListener) this.secondValue).owner).getMeasuredHeight();
        }
        return layoutHeight;
    }

    @Override
    public int getWidth() {
        int layoutHeight = ((ExtendedFloatingActionButton) this.thirdValue).getLayoutParams().width;
        if (layoutHeight == -1) {
            return ((ScaleHelper) this.firstValue).getWidth();
        }
        if (layoutHeight == 0 || layoutHeight == -2) {
            return ((FontChangeListener) this.secondValue).getWidth();
        }
        return layoutHeight;
    }

    @Override
    public int getPaddingStart() {
        return (((ExtendedFloatingActionButton) this.thirdValue)).getPaddingStart();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.thirdValue).getPaddingEnd();
    }

    /**
     * Builds the runnable from the current id, spec and tag set. An expedited request that also
     * needs idle, battery-not-low, charging or content URI triggers is rejected.
     */
    public WorkSpecRunnable prepareWork() {
        WorkSpecRunnable runnable = new WorkSpecRunnable((UUID) this.firstValue, (WorkSpec) this.secondValue, (HashSet) this.thirdValue);
        androidx.work.Constraints constraints = ((WorkSpec) this.secondValue).constraints;
        // Content URI triggers are checked only from API 24 and charging only from API 23.
        boolean z = (Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers())
                || constraints.requiresDeviceIdle() || constraints.requiresBatteryNotLow()
                || (Build.VERSION.SDK_INT >= 23 && constraints.requiresCharging());
        WorkSpec workSpec = (WorkSpec) this.secondValue;
        if (workSpec.expedited && z) {
            Logger2.throwIllegalArgument("Expedited jobs only support network and storage constraints");
            return null;
        }
        // After building, a fresh UUID and a copy of the spec replace the current ones. A later
        // call therefore gets a new id, while the returned runnable keeps the earlier spec object.
        this.firstValue = UUID.randomUUID();
        WorkSpec workSpec2 = new WorkSpec(((UUID) this.firstValue).toString(), (WorkSpec) this.secondValue);
        this.secondValue = workSpec2;
        return runnable;
    }

    @Override
    public void reset() {}
	
	@Override
    public ImageHeaderParser.ImageType detectImageType() throws IOException {
        List<ImageHeaderParser> list = (List<ImageHeaderParser>)this.secondValue;
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)this.thirdValue;
        ArrayPool byteArrayPool = (ArrayPool)this.firstValue;
        for (int i = 0, size = list.size(); i < size; ++i) {
            final ImageHeaderParser imageHeaderParser = list.get(i);
            RecyclableBufferedInputStream streamWrapper = null;
            ImageHeaderParser.ImageType type;
            try {
                // Each parser gets its own stream starting at offset 0, with buffers taken from
                // the shared array pool.
                streamWrapper = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                type = imageHeaderParser.getType(streamWrapper);
            }
            finally {
                if (streamWrapper != null) {
                    try {
                        streamWrapper.close();
                    }
                    catch (IOException ex) {}
                }
                // Rewinds in finally, even when a parser throws, so the next parser and later
                // callers start at the beginning. An error while closing is ignored.
                rewinder.rewindAndGet();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public int parseFromStreams() throws IOException {
        final List<ImageHeaderParser> list = (List<ImageHeaderParser>)this.secondValue;
        final ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)this.thirdValue;
        final ArrayPool byteArrayPool = (ArrayPool)this.firstValue;
        for (int i = 0, size = list.size(); i < size; ++i) {
            final ImageHeaderParser imageHeaderParser = list.get(i);
            RecyclableBufferedInputStream streamWrapper = null;
            int parse;
            try {
                streamWrapper = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                parse = imageHeaderParser.getOrientation(streamWrapper, byteArrayPool);
            }
            finally {
                if (streamWrapper != null) {
                    try {
                        streamWrapper.close();
                    }
                    catch (IOException ex) {}
                }
                rewinder.rewindAndGet();
            }
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    public Typeface loadTypeface(int a, int i, ResourcesCompat.FontCallback fontsContractCompat$FontCallback) {
        // a is the attribute index. A value that is not a resource reference gives id 0 and so
        // null.
        int resourceId = ((TypedArray) this.secondValue).getResourceId(a, 0);
        if (resourceId != 0) {
            // The TypedValue is created once and then reused by later calls on this wrapper.
            if (((TypedValue) this.thirdValue) == null) {
                this.thirdValue = new TypedValue();
            }
            Context context = (Context) this.firstValue;
            TypedValue value = (TypedValue) this.thirdValue;
            // A restricted context cannot load resources, so it also yields null. i is passed to
            // getFont as the style.
            if (!context.isRestricted()) {
                return ResourcesCompat.getFont(context, resourceId, value, i, fontsContractCompat$FontCallback);
            }
        }
        return null;
    }

    /**
     * Returns the TypedArray to the system, after which no lookup on this wrapper may touch it.
     */
    public void recycleArray() {
		((TypedArray) this.secondValue).recycle();
    }

    public Drawable getDrawableFromResource(int resourceId) {
        // Here resourceId is an index into the TypedArray, and it is reused to hold the resolved
        // id. A missing attribute or a value that is not a reference returns null.
        if (((TypedArray) this.secondValue).hasValue(resourceId)) {
            resourceId = ((TypedArray) this.secondValue).getResourceId(resourceId, 0);
            if (resourceId != 0) {
                ResourceManagerInternal instance = ResourceManagerInternal.get();
                Context context = (Context) this.firstValue;
                // Drawable loading goes through the shared ResourceManagerInternal while holding
                // that instance's lock.
                synchronized (instance) {
                    return instance.getDrawable(context, resourceId);
                }
            }
        }
        return null;
    }
	
	public Drawable getDrawableFromTypedArray(int resourceId) {
		// Unlike getDrawableFromResource, a value that is not a resource reference falls back to
		// the array's own getDrawable instead of returning null.
		final TypedArray mWrapped = (TypedArray) this.secondValue;
		if (mWrapped.hasValue(resourceId)) {
			final int resourceId2 = mWrapped.getResourceId(resourceId, 0);
			if (resourceId2 != 0) {
				return AppCompatResources.getDrawable((Context) this.firstValue, resourceId2);
			}
		}
		return mWrapped.getDrawable(resourceId);
	}
	
	public Interpolator getInterpolator(int key, Interpolator interpolator) {
		// Returns the given interpolator when no entry exists for key.
		return (Interpolator) ((SparseArray) this.secondValue).get(key, interpolator);
	}
	
	public void applyOverlay(boolean bool) {
        // Below API 33 the slot is null and the overlay request is dropped.
        OverlayApplierApi33 overlayApplierApi33 = (OverlayApplierApi33) this.firstValue;
        if (overlayApplierApi33 != null) {
            overlayApplierApi33.apply((AppListCallback) this.secondValue, (View) this.thirdValue, bool);
        }
	}
	
	/**
	 * Returns the cached resource for key str when loadRequest can reuse it, and otherwise loads a
	 * new one and stores it under str. A reused resource from a stream loader with options is
	 * first attached to the loader's sink.
	 */
	public Resource getOrCreateTask(LoadRequest loadRequest, String str) {
		ResourceLoader resourceLoader = (ResourceLoader) this.secondValue;
		Registry registry = (Registry) this.firstValue;
		Objects.requireNonNull(registry);
		LinkedHashMap linkedHashMap = registry.entries;
		Resource resource = (Resource) linkedHashMap.get(str);
		if (loadRequest.canReuse(resource)) {
			if (resourceLoader instanceof StreamLoader) {
				StreamLoader streamLoader = (StreamLoader) resourceLoader;
				Objects.requireNonNull(resource);
				if (streamLoader.options != null) {
					SavedStateRegistry sink = streamLoader.sink;
					Objects.requireNonNull(sink);
					ReceiverCompat.attachResource(resource, sink, streamLoader.options);
				}
			}
			Objects.requireNonNull(resource);
			return resource;
		}
		// Every new load gets its own state map, seeded from the controller and tagged with str
		// under the KEY entry.
		LinkedMapWrapper linkedMapWrapper = new LinkedMapWrapper((DrawableController) this.thirdValue);
		ProtoUtil2 protoUtil2 = ProtoUtil2.KEY;
		((LinkedHashMap)linkedMapWrapper.state).put(protoUtil2, str);
		Objects.requireNonNull(resourceLoader);
		Resource resourceLoader2;
		try {
			resourceLoader2 = resourceLoader.loadWith(loadRequest, linkedMapWrapper);
		}
		catch (AbstractMethodError abstractMethodError) {
			try {
				resourceLoader2 = resourceLoader.loadFallback(MpegTables.convertRequest(loadRequest), linkedMapWrapper);
			}
			catch (AbstractMethodError abstractMethodError2) {
				resourceLoader2 = resourceLoader.loadBasic(MpegTables.convertRequest(loadRequest));
			}
		}
		Objects.requireNonNull(resourceLoader2);
		// put returns the resource that was under str before. It is released only after the new
		// one takes its place, so the registry never maps str to a released resource.
		Resource resource2 = (Resource) linkedHashMap.put(str, resourceLoader2);
		if (resource2 != null) {
			resource2.release();
		}
		return resourceLoader2;
	}
	
	@Override
	public void onEngineLoaded(Object resourceArg) {
        zze.zza("loadNewJavascriptEngine (success): Trying to acquire lock");
        final EngineHolder engineHolder = (EngineHolder)this.thirdValue;
        synchronized (engineHolder.lock) {
            zze.zza("loadNewJavascriptEngine (success): Lock acquired");
            engineHolder.state = 0;
            JsEngine engine = (JsEngine) engineHolder.engine;
            if (engine != null && (JsEngine)this.firstValue != engine) {
                zze.zza("New JS engine is loaded, marking previous one as destroyable.");
                ((JsEngine) engineHolder.engine).destroy();
            }
            engineHolder.engine = (JsEngine)this.firstValue;
            if ((Boolean) FlagHolder.FLAG.get()) {
                EngineCallback callback = (EngineCallback) engineHolder.callback;
                if (callback != null) {
                    final EngineMessage message = (EngineMessage)this.secondValue;
                    message.setReady(true);
                    callback.onReady(message.toPayload());
                }
            }
        }
        zze.zza("loadNewJavascriptEngine (success): Lock released");
    }
	
	public File getLibraryFile(Context context) {
        ((Lock) this.secondValue).getClass();
        // The library lives in the app-private "lib" directory, under the name
        // System.mapLibraryName gives, which on Android is lib, then the name, then .so.
        return new File(context.getDir("lib", 0), System.mapLibraryName("pl_droidsonroids_gif"));
    }
	
	/**
	 * Returns true when the paint already draws the code points from i up to i3 as one glyph. The
	 * result is cached in the low two bits of cachedHash: 0 means unknown, 1 means no glyph and 2
	 * means glyph. Bit 4 is kept. For example, a cachedHash of 4 with a glyph becomes 6, and later
	 * calls return true without measuring.
	 */
	public boolean needsEmojiFallback(CharSequence charSequence, int i, int i3, CodepointTable codepointTable) {
		if ((codepointTable.cachedHash & 3) == 0) {
			final ArrayQueue updatableEmojiCompatConfig = (ArrayQueue) this.thirdValue;
			final TableAccessor tableView = codepointTable.getTableView();
			final int offset = tableView.fieldOffset(8);
			short n;
			// Field 8 of the table gives a short, or 0 when the field is absent. Below API 23, a
			// value above the running SDK means no glyph.
			if (offset != 0) {
				n = ((ByteBuffer) tableView.data).getShort(offset + tableView.bufferOffset);
			}
			else {
				n = 0;
			}
			updatableEmojiCompatConfig.getClass();
			int sdkInt = Build.VERSION.SDK_INT;
			boolean hasGlyph;
			if (sdkInt >= 23 || n <= sdkInt) {
				final ThreadLocal stringBuilderCache = ArrayQueue.stringBuilderCache;
				// Each thread reuses its own StringBuilder, cleared before use.
				if (stringBuilderCache.get() == null) {
					stringBuilderCache.set(new StringBuilder());
				}
				final StringBuilder sb = (StringBuilder) stringBuilderCache.get();
				sb.setLength(0);
				while (i < i3) {
					sb.append(charSequence.charAt(i));
					++i;
				}
				final TextPaint paint = updatableEmojiCompatConfig.paint;
				final String s = sb.toString();
				final ThreadLocal rectCache = MeasureCache.rectCache;
				if (Build.VERSION.SDK_INT >= 23) {
					hasGlyph = WallpaperHelper.hasGlyph(paint, s);
				}
				else {
					final int length = s.length();
					// Below API 23, a single whitespace character counts as drawn. Otherwise the
					// string's width is compared with a reference string and with "m".
					if (length != 1 || !Character.isWhitespace(s.charAt(0))) {
						final float measureText = paint.measureText("\udb3f\udffd");
						final float measureText2 = paint.measureText("m");
						final float measureText3 = paint.measureText(s);
						// Zero width means nothing is drawn.
						if (measureText3 == 0.0f) {
							hasGlyph = false;
						}
						else {
							// A multi code point string that renders wider than its parts is not a single glyph.
							boolean notSingleGlyph = false;
							if (s.codePointCount(0, s.length()) > 1) {
								// A string wider than two "m" characters, or at least as wide as
								// its code points measured one by one, is counted as several
								// glyphs.
								if (measureText3 > measureText2 * 2.0f) {
									notSingleGlyph = true;
								}
								else {
									float sum = 0.0f;
									int next;
									for (int j = 0; j < length; j = next) {
										next = Character.charCount(s.codePointAt(j)) + j;
										sum += paint.measureText(s, j, next);
									}
									notSingleGlyph = measureText3 >= sum;
								}
							}
							if (notSingleGlyph) {
								hasGlyph = false;
							}
							else if (measureText3 == measureText) {
								final ThreadLocal rectCache2 = MeasureCache.rectCache;
								// Each thread keeps a pair of Rects that is cleared before reuse
								// instead of being allocated each call.
								Pair2 rectPair = (Pair2) rectCache2.get();
								if (rectPair == null) {
									rectPair = new Pair2(new Rect(), new Rect());
									rectCache2.set(rectPair);
								}
								else {
									((Rect)rectPair.first).setEmpty();
									((Rect)rectPair.second).setEmpty();
								}
								final Object rect = rectPair.second;
								final Rect rect2 = (Rect)rectPair.first;
								paint.getTextBounds("\udb3f\udffd", 0, 2, rect2);
								paint.getTextBounds(s, 0, length, (Rect) rect);
								hasGlyph = !rect2.equals(rect);
							}
							else {
								hasGlyph = true;
							}
						}
					}
					else {
						hasGlyph = true;
					}
				}
			}
			else {
				hasGlyph = false;
			}
			int n6 = codepointTable.cachedHash & 0x4;
			if (hasGlyph) {
				n6 |= 0x2;
			}
			else {
				n6 |= 0x1;
			}
			codepointTable.cachedHash = n6;
		}
		return (codepointTable.cachedHash & 0x3) == 0x2;
	}
	
	/**
	 * Exactly one of the two lists must be non-empty: secondValue holds SKU records and firstValue
	 * holds product detail params. Each failed check is reported through throwIllegalArgument. On
	 * success, the list in secondValue is copied to a new ArrayList and the list in firstValue to
	 * an ImmutableList, so later changes to the source lists do not reach the params.
	 */
	public BillingFlowParams buildParams() {
        final ArrayList secondValue = (ArrayList) this.secondValue;
        final boolean b2 = secondValue != null && !secondValue.isEmpty();
        final ArrayList firstValue = (ArrayList) this.firstValue;
        final boolean b3 = firstValue != null && !firstValue.isEmpty();
        if (!b2 && !b3) {
            Logger2.throwIllegalArgument("Details of the products must be provided.");
            return null;
        }
        if (b2 && b3) {
            Logger2.throwIllegalArgument("Set SkuDetails or ProductDetailsParams, not both.");
            return null;
        }
        if (b2) {
            if (((ArrayList)this.secondValue).contains(null)) {
                Logger2.throwIllegalArgument("SKU cannot be null.");
                return null;
            }
            // With two or more SKUs, every entry, the first included, must match the first SKU's
            // type and package name. The check is skipped for a pair where either side is
            // play_pass_subs.
            if (((ArrayList)this.secondValue).size() > 1) {
                final PurchaseRecord purchaseRecord = (PurchaseRecord) ((ArrayList)this.secondValue).get(0);
                final String type = purchaseRecord.getType();
                final ArrayList list = (ArrayList)this.secondValue;
                for (int size = list.size(), i = 0; i < size; ++i) {
                    final PurchaseRecord purchaseRecord2 = (PurchaseRecord)list.get(i);
                    if (!type.equals("play_pass_subs") && !purchaseRecord2.getType().equals("play_pass_subs") && !type.equals(purchaseRecord2.getType())) {
                        Logger2.throwIllegalArgument("SKUs should have the same type.");
                        return null;
                    }
                }
                final String optString = purchaseRecord.json.optString("packageName");
                final ArrayList arrayList = (ArrayList)this.secondValue;
                for (int size2 = arrayList.size(), j = 0; j < size2; ++j) {
                    final PurchaseRecord purchaseRecord3 = (PurchaseRecord)arrayList.get(j);
                    if (!type.equals("play_pass_subs") && !purchaseRecord3.getType().equals("play_pass_subs") && !optString.equals(purchaseRecord3.json.optString("packageName"))) {
                        Logger2.throwIllegalArgument("All SKUs must have the same package name.");
                        return null;
                    }
                }
            }
        }
        else {
            final KeyValuePair keyValuePair = (KeyValuePair) ((ArrayList)this.firstValue).get(0);
            // Null entries are rejected. From the second entry on, the product type must equal the
            // first entry's unless this entry is play_pass_subs.
            for (int k = 0; k < ((ArrayList)this.firstValue).size(); ++k) {
                final KeyValuePair keyValuePair2 = (KeyValuePair)((ArrayList)this.firstValue).get(k);
                if (keyValuePair2 == null) {
                    Logger2.throwIllegalArgument("ProductDetailsParams cannot be null.");
                    return null;
                }
                final ProductItem productItem = keyValuePair2.key;
                if (k != 0 && !productItem.productType.equals(keyValuePair.key.productType) && !productItem.productType.equals("play_pass_subs")) {
                    Logger2.throwIllegalArgument("All products should have same ProductType.");
                    return null;
                }
            }
            // The package check skips a pair where either product is play_pass_subs.
            final String optString2 = keyValuePair.key.json.optString("packageName");
            for (Object item : (ArrayList)this.firstValue) {
                final KeyValuePair keyValuePair3 = (KeyValuePair) item;
                if (!keyValuePair.key.productType.equals("play_pass_subs") && !keyValuePair3.key.productType.equals("play_pass_subs") && !optString2.equals(keyValuePair3.key.json.optString("packageName"))) {
                    Logger2.throwIllegalArgument("All products must have the same package name.");
                    return null;
                }
            }
        }
        final BillingFlowParams billingFlowParams = new BillingFlowParams(0);
        // Set from the first entry of whichever list is in use, and true only when that entry's
        // packageName is not empty.
        billingFlowParams.hasPackageName = b2 && !((PurchaseRecord)((ArrayList)this.secondValue).get(0)).json.optString("packageName").isEmpty()
                || b3 && !((KeyValuePair)((ArrayList)this.firstValue).get(0)).key.json.optString("packageName").isEmpty();
        ((CornerTreatment) this.thirdValue).getClass();
        final boolean hasOldSku = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
        final boolean b4 = !TextUtils.isEmpty(null);
        if (hasOldSku && b4) {
            Logger2.throwIllegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            return null;
        }
        billingFlowParams.extraParams = new ProtoUtil2(16);
        final ArrayList secondValue2 = (ArrayList) this.secondValue;
        ArrayList list3;
        if (secondValue2 != null) {
            list3 = new ArrayList<>(secondValue2);
        } else {
            list3 = new ArrayList<>();
        }
        billingFlowParams.skuList = list3;
        final ArrayList firstValue2 = (ArrayList) this.firstValue;
        ImmutableList immutableListUtils;
        if (firstValue2 != null) {
            immutableListUtils = ImmutableList.copyOf(firstValue2);
        } else {
            immutableListUtils = ImmutableList.of();
        }
        billingFlowParams.productDetailsList = immutableListUtils;
        return billingFlowParams;
    }
	
	@Override
	public ArrayList drain(long timeUs) {
        final ArrayList list = new ArrayList<Object>();
        final ArrayList list2 = new ArrayList<Object>();
        for (int i = 0; i < ((List)this.firstValue).size(); ++i) {
            final long[] array = (long[])this.secondValue;
            final int n = i * 2;
            if (array[n] <= timeUs && timeUs < array[n + 1]) {
                final CueEntry cueEntry = (CueEntry) ((List)this.firstValue).get(i);
                final Cue cue = cueEntry.cue;
                // Cues whose line equals -3.4028235E38f are collected apart so they can be given
                // lines in order below.
                if (cue.line == -3.4028235E38f) {
                    list2.add(cueEntry);
                }
                else {
                    list.add(cue);
                }
            }
        }
        // After sorting, the cue at position j is rebuilt with every field copied except the line,
        // which becomes -1 - j with the next argument 1. Two such cues therefore get -1 and -2.
        Collections.sort(list2, new SwitchComparator(6));
        for (int j = 0; j < list2.size(); ++j) {
            final Cue cue = ((CueEntry) list2.get(j)).cue;
            final CharSequence text = cue.text;
            final Bitmap bitmap = cue.bitmap;
            final Layout.Alignment textAlignment = cue.textAlignment;
            final Layout.Alignment multiRowAlignment = cue.multiRowAlignment;
            final int lineAnchor = cue.lineAnchor;
            final float m = cue.position;
            final int n2 = cue.positionAnchor;
            final int r = cue.size;
            float intrinsicTileRatioAspectRatio = cue.bitmapHeight;
            final float s = cue.shearValue;
            final float intrinsicTileRatioTileList7 = cue.windowX;
            final int windowAnchorY = cue.windowType;
            final float intrinsicTileRatioTileList8 = cue.sizeValue;
            final int u = cue.verticalType;
            list.add(new Cue(text, textAlignment, multiRowAlignment, bitmap, -1 - j, 1, lineAnchor, m, n2, r,
                    intrinsicTileRatioAspectRatio, s, intrinsicTileRatioTileList7, windowAnchorY, intrinsicTileRatioTileList8, u));
        }
        return list;
    }
	
	@Override
	public boolean evaluate(ItemInfo appInfo, View shortcut) {
        ItemWrapper packageUserKey = (ItemWrapper) this.firstValue;
        if (appInfo instanceof CellItem && shortcut instanceof BubbleTextView && ShortcutQuery.isShortcut(appInfo)) {
            String packageName = appInfo.getTargetComponent().getPackageName();
            UserHandle user = appInfo.user;
            // The same key object in firstValue is overwritten on every call, so the set lookup
            // must finish before the next item is checked.
            packageUserKey.update(packageName, user);
            if (((Set) this.secondValue).contains(packageUserKey)) {
                ((BubbleTextView) shortcut).applyBadgeState(appInfo, true);
                ((HashSet) this.thirdValue).add(appInfo.id);
            }
        }
        return false;
    }
	
	/**
	 * Walks a trie of emoji nodes from the root held in secondValue and reports each match found
	 * between segmentStart and end to the callback. The walk stops at end, after maxSegments
	 * reports, or when the callback returns false. The action codes are 1 for no match, 2 to
	 * consume a code point and 3 for a completed match.
	 */
	public Object segmentEmoji(final CharSequence charSequence,
			int segmentStart,
			final int end,
			final int maxSegments,
			final boolean force,
			final TextMatchCallback $callback) {
		final EmojiMatcherState state = new EmojiMatcherState((EmojiNode) ((BufferHolder) this.secondValue).rootNode);
		int codePointAt = Character.codePointAt(charSequence, segmentStart);
		int spanCount = 0;
		boolean keepGoing = true;
		int position = segmentStart;
		while (position < end && spanCount < maxSegments && keepGoing) {
			final SparseArray children = state.node.children;
			int action;
			EmojiNode emojiNode;
			if (children == null) {
				emojiNode = null;
			}
			else {
				emojiNode = (EmojiNode) children.get(codePointAt);
			}
			if (state.phase != 2) {
				if (emojiNode == null) {
					state.reset();
					action = 1;
				}
				else {
					state.phase = 2;
					state.node = emojiNode;
					state.matchCount = 1;
					action = 2;
				}
			}
			else if (emojiNode != null) {
				state.node = emojiNode;
				state.matchCount++;
				action = 2;
			}
			else if (codePointAt == 65038) {
				state.reset();
				action = 1;
			}
			else if (codePointAt != 65039) {
				final EmojiNode node = state.node;
				if (node.table != null) {
					// A match of a single code point counts only when isSequenceComplete holds.
					// Longer matches count whenever the node has a table.
					if (state.matchCount == 1) {
						if (!state.isSequenceComplete()) {
							state.reset();
							action = 1;
						}
						else {
							state.lastMatch = state.node;
							state.reset();
							action = 3;
						}
					}
					else {
						state.lastMatch = node;
						state.reset();
						action = 3;
					}
				}
				else {
					state.reset();
					action = 1;
				}
			}
			else {
				action = 2;
			}
			state.codePoint = codePointAt;
			if (action != 1) {
				if (action == 2) {
					position = Character.charCount(codePointAt) + position;
					if (position < end) {
						codePointAt = Character.codePointAt(charSequence, position);
					}
					// Skipping the assignment at the bottom of the loop keeps segmentStart at the
					// start of the growing match while position moves ahead.
					continue;
				}
				if (action != 3) {
					continue;
				}
				// On a match, position is not advanced, so the current code point is checked again
				// from the root. A match is reported when force is set or when needsEmojiFallback
				// returns false.
				if (force || !this.needsEmojiFallback(charSequence, segmentStart, position, state.lastMatch.table)) {
					keepGoing = $callback.matchesAt(charSequence, segmentStart, position, state.lastMatch.table);
					spanCount++;
				}
			}
			else {
				// After a failed attempt the walk restarts one code point past segmentStart, not
				// past position. With a trie that holds only "AB" and the text "AC", the failure
				// at C moves back to just after A and tests C from the root.
				position = Character.charCount(Character.codePointAt(charSequence, segmentStart)) + segmentStart;
				if (position < end) {
					codePointAt = Character.codePointAt(charSequence, position);
				}
			}
			segmentStart = position;
		}
		// A match still open when the text ends is reported too, under the same limits as matches
		// inside the loop.
		if (state.phase == 2 && state.node.table != null && (state.matchCount > 1 || state.isSequenceComplete())
				&& spanCount < maxSegments && keepGoing
				&& (force || !this.needsEmojiFallback(charSequence, segmentStart, position, state.node.table))) {
			$callback.matchesAt(charSequence, segmentStart, position, state.node.table);
		}
		return $callback.getResult();
	}

    @Override
    public Bitmap decodeBitmap(final BitmapFactory.Options options) throws IOException {
        // Decodes straight from the rewound file descriptor, with no padding rect and using the
        // caller's options.
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.thirdValue).rewindAndGet().getFileDescriptor(), (Rect) null, options);
    }
	
    public ColorStateList getColorStateList(int resourceId) {
        // Looks up a referenced color list through ContextCompat. When the value is not a
        // reference or that lookup gives null, the TypedArray's own getColorStateList is used
        // instead.
        final TypedArray mWrapped = (TypedArray) this.secondValue;
        if (mWrapped.hasValue(resourceId)) {
            final int resourceId2 = mWrapped.getResourceId(resourceId, 0);
            if (resourceId2 != 0) {
                final ColorStateList colorList = ContextCompat.getColorStateList((Context) this.firstValue, resourceId2);
                if (colorList != null) {
                    return colorList;
                }
            }
        }
        return mWrapped.getColorStateList(resourceId);
    }

}
