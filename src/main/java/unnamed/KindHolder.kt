package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.slice.SliceItem
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.util.zzs
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.welrovan.theme.store.WallpaperSetActivity
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import launcher.novel.launcher.app.Launcher
import launcher.novel.launcher.app.Workspace
import launcher.novel.launcher.app.folder.Folder
import launcher.novel.launcher.app.v2.R
import org.json.JSONObject

/**
 * Each constructor stores a different pair of objects in primary and secondary and sets kind to
 * match. Every method casts those two fields to the types its own constructor stored, so calling a
 * method on an instance built for another kind fails with a ClassCastException.
 */
class KindHolder(
    secondary: Any?,
    @JvmField val kind: Int,
    primary: Any?
) : TouchHandler,
    CallbackTask,
    ValueCollector,
    ConnectionCallbacks,
    DragDistanceListener,
    RemoteCall,
    DropListener,
    OnAlarmListener,
    MediationAdLoadCallback<Any, Any>,
    InsetsListener,
    ResultCallback,
    NativeAdViewDelegate,
    SliceFilter,
    DatabaseTask
{

    @JvmField
    var primary: Any? = primary

    @JvmField
    var secondary: Any? = secondary

    // For kind 16, primary and secondary are the same buffer seen two ways. The DataOutputStream
    // writes into the ByteArrayOutputStream, so bytes written through secondary can be read back
    // from primary. The 512 is only the starting capacity, and the buffer grows past it.
    constructor(kind: Int) : this(null, kind, null) {
        if (kind == 16) {
            val baos = ByteArrayOutputStream(512)
            primary = baos
            secondary = DataOutputStream(baos)
        }
    }

    // Any failure while setting up the transport is caught here and only sets the kind flag on the
    // result, so this constructor never throws. Secondary always ends up holding the
    // DefaultResult, whether or not its primary model was filled in.
    constructor(context: Context, cg: BillingClientInfo) : this(21) {
        primary = cg
        val defaultResult = DefaultResult()
        try {
            TransportRuntime.initialize(context)
            val factory = TransportRuntime.getInstance()
                .createFactory(Event.INSTANCE)
            val wire = WireName("proto")
            CapacityHolder(16)
            // The factory must list the "proto" wire name among its encodings. If it does not, the
            // IllegalArgumentException thrown here is caught below, and the model is never built.
            val encodings = factory.primary as Set<*>
            if (!encodings.contains(wire)) {
                throw IllegalArgumentException(
                    String.format(
                        "%s is not supported byt this factory. Supported encodings are: %s.",
                        wire,
                        encodings
                    )
                )
            }
            val model = BadgeModel()
            model.builder = factory.secondary as EventBuilder
            model.wireName = wire
            model.runtime = factory.third as TransportRuntime
            defaultResult.primary = model
        } catch (e : Throwable) {
            defaultResult.kind = true
        }
        secondary = defaultResult
    }

    // The five ints hold one requested state per slot, and all start at 0. A slot at 0 matches
    // none of the flag bits, so it leaves the window's flags unchanged.
    constructor(l: Window) : this(secondary = IntArray(5), kind = 12, primary = l)

    constructor(l: EditText) : this(ObservableEditHelper(l), 2, l)

    constructor(l: androidx.fragment.app.d) : this(CopyOnWriteArrayList<CallbackHolder>(), 7, l)

    constructor(m : CardView) : this(m, 4, null)

    // The set compares elements by identity rather than equals(), so two equal but distinct
    // objects are both kept.
    constructor(m : WorkDatabase_Impl?) : this(m, 8, Collections.newSetFromMap(IdentityHashMap<WorkDatabase_Impl, Boolean>()))

    // The argument order differs from the primary constructor: primary comes first here and
    // secondary second, and flag is not used.
    constructor(primary: Any?, secondary: Any?, kind: Int, flag: Boolean) : this(secondary, kind, primary)

    constructor(qj: ParamReporter) : this(qj, 24, ConcurrentHashMap<String, Any?>())

    constructor(qw: EventRequest) : this(LookupCache(1), 9, BufferHolder(qw))

    constructor(t: DistinctFlow, l: ValueRef, m: ValueCollector) : this(m, 5, l)

    // primary holds a copy of the list as a set, and the int array is kept in secondary.
    constructor(u : StringList, m : IntArray) : this(m, 28, StringSets.copyOf(u))

    @Synchronized
    fun findAll(c: Class<*>): ArrayList<*> {
        return (primary as BufferHolder).collect(c)
    }

    // Wrapping is idempotent: a listener that is already wrapped, a NumberKeyListener, or null
    // comes back unchanged. Only other listeners get a new WrappedKeyListener.
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            if (listener is WrappedKeyListener) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return WrappedKeyListener(listener)
        }
        return listener
    }

    // The enabled flag defaults to true when attribute 14 is not set. The TypedArray is recycled
    // in finally, so it is released even if reading fails.
    fun loadAttributes(set: AttributeSet?, i: Int) {
        val typedArrayObtainStyledAttributes: TypedArray = (primary as EditText).context
            .obtainStyledAttributes(set, EditTextStyleables.ATTRS, i, 0)
        var z = true
        try {
            if (typedArrayObtainStyledAttributes.hasValue(14)) {
                z = typedArrayObtainStyledAttributes.getBoolean(14, true)
            }
        } finally {
            typedArrayObtainStyledAttributes.recycle()
        }
        val watcher = ((secondary as ObservableEditHelper).core as EditHelperCore).watcher as EmojiTextWatcher
        // Nothing is done when the flag is unchanged. On a change, a pending init callback is
        // taken out of the loader under its write lock before the flag flips. Turning the flag on
        // processes the current text right away, using the loader's present load state.
        if (watcher.enabled != z) {
            if (watcher.initCallback != null) {
                val loader = EmojiLoader.get()
                val callback = watcher.initCallback
                Requirements.requireNonNull(callback, "initCallback cannot be null")
                val lock = loader.lock
                lock.writeLock().lock()
                try {
                    loader.callbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = z
            if (z) {
                EmojiTextWatcher.processText(watcher.editText, EmojiLoader.get().getLoadState())
            }
        }
    }

    // Null stays null, and an input connection that is already wrapped is not wrapped a second
    // time.
    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): WrappedInputConnection? {
        val helper = secondary as ObservableEditHelper
        var connection = inputConnection
        if (connection != null) {
            val core = helper.core as EditHelperCore
            if (connection !is WrappedInputConnection) {
                connection = WrappedInputConnection(core.editText as EditText, connection, editorInfo)
            }
        }
        return connection as WrappedInputConnection?
    }

    // Secondary takes the offer token only when one is present. Otherwise it keeps whatever it
    // held before.
    fun Article(l: ProductInfo) {
        primary = l
        if (l.getOfferDetails() != null) {
            l.getOfferDetails().offerToken?.let {
                token -> secondary = token
            }
        }
    }

    // A subscription product needs an offer token in secondary. A missing product or a missing
    // token is reported through Failures.raise and gives null, and no params are built.
    fun build(): ProductParams? {
        val l = primary as ProductInfo?
        if (l != null) {
            if (l.subscriptionDetails != null && secondary as String? == null) {
                Failures.raise("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                return null
            }
            return ProductParams(this)
        }
        Failures.raise("ProductDetails is required for constructing ProductDetailsParams.")
        return null
    }

    // The four values are stored as the shadow padding and then added, side by side, to the card's
    // content padding. For example, content padding left 8 with i = 4 gives 12 on the left.
    fun setShadowPadding(i: Int, i1: Int, i2: Int, i3: Int) {
        val m = secondary as CardView
        m.n.set(i, i1, i2, i3)
        val m1 = m.m
        CardView.e(m, m1.left + i, m1.top + i1, m1.right + i2, m1.bottom + i3)
    }

    // Flags 1/2 set or clear the light navigation bar, 4/8 the light status bar.
    fun updateUiState(i: Int, i1: Int) {
        val window = primary as Window
        val iArr = secondary as IntArray
        // The decor flags are rebuilt only when the slot's value actually changes. Every slot is
        // then applied in index order, so when two slots disagree, the later slot wins. For
        // example, slot 0 = 4 and slot 3 = 8 clears the status bar flag. The navigation bar bits
        // are touched only from Android O on.
        if (iArr[i] != i1) {
            iArr[i] = i1
            val systemUiVisibility = window.decorView.systemUiVisibility
            val length = iArr.size
            var newValue = systemUiVisibility
            for (i3 in 0 until length) {
                val i4 = iArr[i3]
                if (SdkChecks.isAtLeastO) {
                    if ((i4 and 1) != 0) {
                        newValue = newValue or 0x10
                    } else if ((i4 and 2) != 0) {
                        newValue = newValue and 0x10.inv()
                    }
                }
                if ((i4 and 4) != 0) {
                    newValue = newValue or 0x2000
                } else if ((i4 and 8) != 0) {
                    newValue = newValue and 0x2000.inv()
                }
            }
            // The view's flags are written only when the result differs, which avoids a needless
            // update of the system UI.
            if (newValue != systemUiVisibility) {
                window.decorView.systemUiVisibility = newValue
            }
        }
    }

    override fun onConnectionSuspended(i: Int) {
        val e = RuntimeException(StringConcat.join(i, "onConnectionSuspended: "))
        (primary as ServiceResult<Any?>).setError(e)
    }

    override fun onConnected(bundle: Bundle?) {
        // A DeadObjectException while reaching the service fails the pending result instead of
        // escaping. Other exceptions are not caught here.
        try {
            (primary as ServiceResult<Any?>).set(((secondary as ClientHolder).client as ServiceClient).service as RemoteService)
        } catch (e: DeadObjectException) {
            (primary as ServiceResult<Any?>).setError(e)
        }

    }

    // A null record is ignored. Any failure while building or sending the entry is logged and
    // never thrown, so logging cannot break the caller.
    fun logResult(r: ResultLogRecord?) {
        if (r != null) {
            try {
                val z = BillingLogEntry.newBuilder()
                val c = primary as BillingClientInfo
                // copyOnWrite is called before each setter, so the builder's message can be
                // changed before it is read through z.primary.
                z.copyOnWrite()
                BillingLogEntry.setClientInfo(z.primary as BillingLogEntry, c)
                z.copyOnWrite()
                BillingLogEntry.setResult(z.primary as BillingLogEntry, r)
                (secondary as DefaultResult).log(z.build() as BillingLogEntry)
            } catch (th: Throwable) {
                BillingLogger.logError("BillingLogger", "Unable to log.", th)
            }
        }
    }

    // A null or empty key or value is dropped without a word. ConcurrentHashMap accepts neither
    // null keys nor null values, so this check also keeps the put from throwing.
    fun putParam(s: String?, s1: String?) {
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s1)) {
            (primary as ConcurrentHashMap<String?, String?>)[s] = s1
        }
    }

    private fun ignore(o: Any?) {
    }

    fun putAdInfo(xv: Item) {
        putParam("aai", xv.aai)
        putParam("request_id", xv.requestId)
        putParam("ad_format", Item.formatName(xv.adFormat))
    }

    // The ping is stored first. The offline sender is then scheduled, and a RemoteException from
    // that is only logged. Null is returned on every path.
    override fun runOnDatabase(o: Any?): Any? {
        val store = primary as PingStore
        val ping = secondary as OfflinePing
        val database = o as SQLiteDatabase
        val contentValues = ContentValues()
        contentValues.put("timestamp", ping.timestamp)
        contentValues.put("gws_query_id", ping.gwsQueryId as String?)
        contentValues.put("url", ping.url as String?)
        // The stored event_state is one less than the ping's value, so 1 is stored as 0.
        contentValues.put("event_state", ping.eventState - 1)
        database.insert("offline_buffered_pings", null as String?, contentValues)
        zzv.zzr()
        val context = store.context
        val zzbr1 = zzs.zzA(context)
        if (zzbr1 != null) {
            try {
                zzbr1.zze(WrappedContext(context))
                return null
            } catch (e: RemoteException) {
                zze.zzb("Failed to schedule offline ping sender.", e)
                return null
            }
        }
        return null
    }

    fun logEvent(s: EventLogRecord?) {
        s?.let {
            try {
                val z = BillingLogEntry.newBuilder()
                val c = primary as BillingClientInfo
                z.copyOnWrite()
                BillingLogEntry.setClientInfo(z.primary as BillingLogEntry, c)
                z.copyOnWrite()
                BillingLogEntry.setEvent(z.primary as BillingLogEntry, s)
                (secondary as DefaultResult).log(z.build() as BillingLogEntry)
            } catch (th: Throwable) {
                BillingLogger.logError("BillingLogger", "Unable to log.", th)
            }
        }
    }

    fun submitPending() {
        (secondary as ParamReporter).executor.execute(ParamMapTask(this, 2))
    }

    fun submitUpdate() {
        (secondary as ParamReporter).executor.execute(ParamMapTask(this, 0))
    }

    // The listener is told in three forms: the full error, then the code with its message, then
    // the code alone. A RemoteException from any of them is logged, and the remaining calls are
    // skipped.
    override fun onFailure(e: AdError) {
        try {
            zzo.zze((secondary as NativeHolder).adapter.javaClass.canonicalName + "failed to load mediation ad: ErrorCode = "
                    + e.code + ". ErrorMessage = " + e.message + ". ErrorDomain = " + e.domain)
            val listener = primary as MediationAdapterListener
            listener.onAdFailedToLoadWithError(e.zza())
            listener.onAdFailedToLoadWithMessage(e.code, e.message)
            listener.onAdFailedToLoad(e.code)
        } catch (e1: RemoteException) {
            zzo.zzh("", e1)
        }
    }

    // Failures that carry only a string are reported with code 0.
    override fun onFailure(s: String) {
        try {
            zzo.zze((secondary as NativeHolder).adapter.javaClass.canonicalName + "failed to loaded mediation ad: " + s)
            val listener = primary as MediationAdapterListener
            listener.onAdFailedToLoadWithMessage(0, s)
            listener.onAdFailedToLoad(0)
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    // The rewarded ad is stored before the listener hears of the load. The wrapper is returned
    // even when the listener throws.
    override fun onSuccess(o: Any): Any {
        val l: MediationAdapterListener

        l = primary as MediationAdapterListener
        val rewardedAd = o as MediationRewardedAd
        try {
            (secondary as NativeHolder).rewardedAd = rewardedAd
            l.onAdLoaded()
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
        return RewardedCallbackWrapper(2, l)
    }

    override fun onDropFinished(l: DropInfo, z: Boolean) {
        (primary as View).visibility = View.VISIBLE
    }

    override fun onDropStarted(l: DropInfo) {
    }

    // Passes the value on only when it differs from the previous one.
    override suspend fun emit(value: Any?) {
        val ref = primary as ValueRef
        val previous = ref.value
        // The NO_VALUE sentinel lets the very first value through even when it is null. After
        // that, a value equal to the previous one is dropped.
        if (previous === FlowSentinels.NO_VALUE || !Matching.areEqual(previous, value)) {
            ref.value = value
            (secondary as ValueCollector).emit(value)
        }
    }

    // Kind 22 fails the completer and then hands the runner to the background executor. Every
    // other kind marks its record as failed and completes the sink with it.
    override fun onError(e: Throwable) {
        when (kind) {
            22 -> {
                (primary as Completer).setException(e)
                val runner = secondary as SyncRunner
                BackgroundExecutors.DEFAULT.execute(SwitchRunnable(21, runner))
            }

            else -> {
                val record = secondary as ResultRecord
                record.setError(e)
                record.setSuccessful(false)
                (primary as ResultSink).complete(record)
            }
        }
    }

    override fun getViewJson(): JSONObject {
        return (primary as WebViewHolder).assetViewsJson()
    }

    override fun getClickJson(): JSONObject {
        return (primary as WebViewHolder).clickSignalsJson()
    }

    override fun forwardTouch(event: MotionEvent) {
        (primary as WebViewHolder).onTouch(null, event)
    }

    override fun onAlarm() {
        (secondary as Folder).handleAlarm(primary as DropInfo)
    }

    // The request is written into a parcel and sent one-way with transaction code 1, so no reply
    // is read back.
    override fun sendRequest() {
        val caller = primary as RemoteCaller
        val request = secondary as RequestParcel
        val proxy: BaseProxy = (caller.proxy as ServiceInterface) as ServiceProxy
        val parcel: Parcel = proxy.obtainData()
        ParcelHelper.writeParcelable(parcel, request)
        proxy.transactOneway(parcel, 1)
    }

    // Only kind 22 acts on a value. The futures are chained one after another on the runner's
    // executor. Each step first catches any Throwable left by the step before and forwards it to
    // the completer, and then runs its own step. So one failing item does not stop the items after
    // it.
    override fun onValue(o: Any?) {
        when (kind) {
            22 -> {
                val a = (o as SyncResult).items
                val l = primary as Completer
                val m = secondary as SyncRunner
                if (a != null && !a.isEmpty()) {
                    var future: ChainedFuture = ImmediateFutures.DONE
                    for (z in a as List<ChainedFuture>) {
                        val c = Throwable::class.java
                        val forwarder = ErrorForwarder(3, l)
                        val executor = m.executor
                        future = FutureChains.transformAsync(
                            FutureChains.catching(future, c, forwarder, executor),
                            SyncStep(
                                m,
                                l,
                                z,
                                0
                            ), executor)
                    }
                    val completion = SyncCompletion(m, l)
                    val executor = m.executor
                    future.addListener(FutureListener(future, 0, completion), executor)
                } else {
                    // A null or empty list skips the chain and finishes the completer at once.
                    m.executor.execute(SyncFinisher(0, l))
                }
            }

            else -> {
            }
        }
    }

    // The item must have the format in primary, and its field c must equal the string in
    // secondary.
    override fun matches(item: SliceItem): Boolean {
        return Matching.hasFormat(item, primary as String) && (secondary as String) == item.c
    }

    // Clicks the ad view once any of the known asset views is present.
    override fun clickIfAssetPresent() {
        val names = AssetNames.CLICK_ASSETS
        val l = primary as WebViewHolder
        val views = l.getAssetViews()
        if (views != null) {
            val size = names.count
            for (i in 0 until size) {
                // The first asset name found is enough: the click happens once and the loop ends.
                if (views[names.get(i) as String] != null) {
                    l.onClick(secondary as ViewGroup)
                    return
                }
            }
        }
    }

    // Each dispatch first forwards to the parent fragment's manager.
    fun dispatchOnFragmentCreated(
        b1: androidx.fragment.app.b,
        z: Boolean
    ) {
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                // The parent's manager is always called with true. Its own loop therefore skips
                // its callback holders and only passes the call on up the chain.
                parent.v().o.dispatchOnFragmentCreated(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentPreAttached(
        b1: androidx.fragment.app.b,
        z: Boolean
    ){
            val l = primary as androidx.fragment.app.d
            val s = l.w.s
            val parent = l.y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentPreAttached(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentActivityCreated(
        b1: androidx.fragment.app.b,
        z: Boolean
    ){
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentActivityCreated(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentStarted(
        b1: androidx.fragment.app.b,
        z: Boolean
    ){
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentStarted(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentResumed(
        b1: androidx.fragment.app.b,
        z: Boolean
    ) {
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentResumed(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentPaused(
        b1: androidx.fragment.app.b,
        z: Boolean
    ) {
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentPaused(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentAttached(
        b1: androidx.fragment.app.b,
        z: Boolean
    ) {
            val l = primary as androidx.fragment.app.d
            val s = l.w.s
            val parent = l.y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentAttached(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentStopped(
        b1: androidx.fragment.app.b,
        z: Boolean
    ) {
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentStopped(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }
    fun dispatchOnFragmentViewDestroyed(
        b1: androidx.fragment.app.b,
        z: Boolean
    ) {
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentViewDestroyed(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentSaveInstanceState(
        b1: androidx.fragment.app.b,
        bundle: Bundle?,
        z: Boolean
    ) {
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentSaveInstanceState(b1, bundle, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentDestroyed(
        b1: androidx.fragment.app.b,
        z: Boolean
    ){
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentDestroyed(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentDetached(
        b1: androidx.fragment.app.b,
        z: Boolean
    ){
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentDetached(b1, true)
            }
            for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    // A callback waiting for this fragment's view unregisters itself and attaches the view to its container.
    fun dispatchOnFragmentViewCreated(
        b1: androidx.fragment.app.b,
        view: View,
        z: Boolean
    ){
            val parent = (primary as androidx.fragment.app.d).y
            if (parent != null) {
                parent.v().o.dispatchOnFragmentViewCreated(b1, view, true)
            }

        // The callback is taken out of the dispatcher list while that list is locked. Only the
        // first matching entry is removed, and the view is added to the container only after that.
        for (holder in secondary as CopyOnWriteArrayList<CallbackHolder>) {
            if (z) {
                continue
            }
            else {
                val callback = holder.callback
                val l = primary as androidx.fragment.app.d
                if (b1 !== callback.fragment as androidx.fragment.app.b) {
                    continue
                } else {
                    val dispatcher = l.o
                    synchronized(dispatcher.secondary as CopyOnWriteArrayList<CallbackHolder>) {
                        val size = (dispatcher.secondary as CopyOnWriteArrayList<CallbackHolder>).size
                        for (i in 0 until size) {
                            if ((dispatcher.secondary as CopyOnWriteArrayList<CallbackHolder>)[i].callback === callback) {
                                (dispatcher.secondary as CopyOnWriteArrayList<CallbackHolder>).removeAt(i)
                                break
                            }
                        }
                    }
                    ContainerViews.addViewToContainer(view, callback.container as FrameLayout)
                }

            }

        }

    }

    override fun onDragDistance(d1: Double): Boolean {
        val workspace = secondary as Workspace
        // The lock dialog appears only after the drag passes the threshold dimension. shown[0]
        // keeps it to one dialog at a time, and the dismiss listener resets that flag.
        if (d1 > workspace.resources.getDimensionPixelSize(R.dimen.deep_shortcuts_start_drag_threshold)) {
            val launcher = workspace.launcher
            val shown = launcher.lockDialogShown
            val array: TypedArray = launcher.theme.obtainStyledAttributes(DialogStyleables.ATTRS)
            var i = R.style.LibTheme_MD_Dialog
            try {
                // The theme value at index 2 replaces the default dialog style only when it is
                // positive. A failure while reading it keeps the default.
                val i1 = array.getInt(2, -1)
                if (i1 > 0) {
                    i = i1
                }
            } catch (e: Exception) {
            }
            val builder = DialogBuilder(launcher, i)
            builder.withTitle(R.string.pref_desktop_lock_dialog_title)
            val builder2 = builder.withNegativeButton(R.string.cancel, null)
            builder2.applyStyle()
            val listener = FlagResetListener(1, shown)
            builder2.params.onDismissListener = listener
            val background = builder.background
            if (background != null) {
                background.setCornerRadius(launcher.resources.getDimension(R.dimen.card_round_corner))
            }
            val dialog = builder.create()
            if (!shown[0]) {
                dialog.show()
                val view: View? = dialog.window!!.findViewById<ImageView>(R.id.padlock)
                if (view != null) {
                    view.setOnLongClickListener(UnlockLongClickListener(dialog, launcher))
                }
                shown[0] = true
                DialogDismissTimer(dialog).start()
            }
        }
        // The method always returns false, whether or not the dialog was shown.
        return false
    }

    override fun execute(t: BindCallbacks) {
        val list = ArrayList<ItemRecord>()
        val list2 = ArrayList<ItemRecord>()
        val arrayList = primary as ArrayList<ItemRecord>
        if (!arrayList.isEmpty()) {
            // The group id of the last record splits the list. Records in that group go into the
            // last argument, and all others go into the middle one. An empty list binds two empty
            // lists.
            val n = (ListAccess.fromEnd(1, arrayList) as ItemRecord).groupId
            for (record in arrayList) {
                if (record.groupId == n) {
                    list.add(record)
                } else {
                    list2.add(record)
                }
            }
        }
        (t as Launcher).bindItems((this.secondary as ArrayList<ItemRecord>), list2, list)
    }

    override fun onApplyWindowInsets(view: View, a: WindowInsetsWrapper): WindowInsetsWrapper {
        val layoutParams = (primary as Toolbar).layoutParams as ViewGroup.MarginLayoutParams
        val impl = a.impl
        val statusBars = impl.getInsets(1)
        val cutout = impl.getInsets(128)
        val navigationBars = impl.getInsets(2)
        // The toolbar's top margin clears whichever is taller, the status bar or the cutout.
        layoutParams.topMargin = Math.max(statusBars.top, cutout.top)
        val panel = (secondary as WallpaperSetActivity).bottomPanel
        if (panel != null) {
            val f: Float = Resources.getSystem().displayMetrics.density
            (panel.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = (20f * f).toInt() + navigationBars.bottom
        }
        return a
    }

    companion object {

        @JvmStatic
        fun of(gg: SourceInfo): KindHolder {
            // The source goes into secondary and its mapped key into primary, with kind 0.
            return KindHolder(gg, 0, KeyMapper.map(gg.getKey()))
        }

    }

    // Only kind 12 prints its state slots, for example "mStates=[0, 4, 0, 0, 0]".
    override fun toString(): String {
        return when (kind) {
            12 -> {
                "mStates=" + Arrays.toString(secondary as IntArray)
            }
            else -> {
                super.toString()
            }
        }
    }

}
