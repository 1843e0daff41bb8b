/*
 * Keeps two untyped slots, primary and secondary, plus a kind number, and serves many unrelated
 * roles. Each secondary constructor fills the slots for one role, such as an emoji text field,
 * window light-bar state, fragment lifecycle callbacks, billing logs, ad mediation results, a
 * distinct-value flow step or a launcher drag check. Each method then casts the slots back to the
 * types its own role stored. A method called on a holder built for a different role fails with a
 * cast error, so a caller must only use the methods that match how the holder was made. Only
 * onErrorOccurred, onValue and toString branch on kind itself.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.DeadObjectException
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.preference.PreferenceManager
import android.text.TextUtils
import android.text.method.KeyListener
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.slice.SliceItem
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.welrovan.theme.store.WallpaperSetActivity
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import launcher.novel.launcher.app.Launcher
import launcher.novel.launcher.app.Workspace
import launcher.novel.launcher.app.folder.Folder
import launcher.novel.launcher.app.v2.R
import org.json.JSONObject

/**
 * Implements many callback interfaces at once. Each override reads primary and secondary as the
 * types its own role stored, so an instance should only be handed to the interface that matches
 * the constructor it came from.
 */
class KindHolder(
    secondary: Any?,
    @JvmField val kind: Int,
    primary: Any?
) : ResultMapper,
    ConnectionCallbacks,
    PreDragCondition,
    OnAlarmListener,
    MediationAdLoadCallback<Any, Any>,
    OnApplyWindowInsetsListener,
    ResultCallback3,
    SliceFilter,
    DatabaseCallback
{

    // Set by the primary constructor. It is replaced by the kind 16 and kind 21 constructors and
    // by setProductDetails, so its type depends on the role.
    @JvmField
    var primary: Any? = primary

    // Like primary, this is set once by the constructor and later replaced only by the kind 16 and
    // 21 constructors and by setProductDetails.
    @JvmField
    var secondary: Any? = secondary

    // With any kind other than 16, both slots stay null. Kind 16 pairs a byte buffer with an
    // initial capacity of 512 in primary and a DataOutputStream that writes into that same buffer
    // in secondary, so bytes written through secondary can be read back from primary.
    constructor(kind: Int) : this(null, kind, null) {
        if (kind == 16) {
            val baos = ByteArrayOutputStream(512)
            primary = baos
            secondary = DataOutputStream(baos)
        }
    }

    // Any failure while setting up the transport is caught here and only sets the failed flag on
    // the logger, so this constructor never throws. Secondary always ends up holding the logger,
    // whether or not its transport was made.
    constructor(context: Context, cg: BillingClientInfo) : this(21) {
        // The client info kept here is attached to every entry that logResult and logEvent send.
        primary = cg
        val defaultResult = BillingEventLogger()
        try {
            // The runtime must be initialized with a context before getInstance is called, so
            // these two calls must stay in this order.
            TransportRuntime.initialize(context)
            val factory = TransportRuntime.getInstance().newFactory("cct")
            // The factory must list the "proto" wire name among its encodings. If it does not, the
            // IllegalArgumentException thrown here is caught below, and no transport is made.
            defaultResult.primary = factory.getTransport(
                "PLAY_BILLING_LIBRARY",
                BillingLogEntry::class.java,
                Encoding.of("proto"),
                Transformer<BillingLogEntry, ByteArray> { it.toByteArray() }
            )
        } catch (e : Throwable) {
            defaultResult.kind = true
        }
        secondary = defaultResult
    }

    // Kind 12 window role: the five state entries all start at zero, and zero changes no bits in
    // updateUiState.
    constructor(l: Window) : this(secondary = IntArray(5), kind = 12, primary = l)

    // Kind 2: the emoji helper in secondary is built around the same EditText that is held in
    // primary. wrapKeyListener, loadAttributes and wrapInputConnection all depend on this pairing.
    constructor(l: EditText) : this(EmojiEditTextHelper(l), 2, l)

    // Kind 7: the manager in primary is where forwardToParent looks up a parent fragment. The
    // copy-on-write list lets the dispatch loops keep iterating while
    // dispatchOnFragmentViewCreated removes entries.
    constructor(l: FragmentManager) : this(CopyOnWriteArrayList<FragmentCallbackHolder>(), 7, l)

    // Kind 4: the card goes into secondary, which is where setShadowPadding reads it. Primary
    // stays null.
    constructor(m : CardView) : this(m, 4, null)

    // Kind 8: the set in primary compares by identity, so two distinct database objects that are
    // equal are both kept.
    constructor(m : WorkDatabase_Impl?) : this(m, 8, Collections.newSetFromMap(IdentityHashMap<WorkDatabase_Impl, Boolean>()))

    // The arguments come primary-first, the opposite order from the primary constructor. The flag
    // is not stored.
    constructor(primary: Any?, secondary: Any?, kind: Int, flag: Boolean) : this(secondary, kind, primary)

    // Kind 24: putParam fills the concurrent map in primary. The holder in secondary supplies the
    // executor for submitPending and submitUpdate.
    constructor(qj: UrlGeneratorHolder) : this(qj, 24, ConcurrentHashMap<String, Any?>())

    // Kind 9: findAll reads the event buffer over the request in primary. Secondary starts as an
    // empty map from class to lists.
    constructor(qw: EventRequest) : this(HashMap<Class<*>, ArrayList<Any?>>(), 9, EventBuffer(qw))

    // t is the upstream flow; only the last value and the downstream collector are kept.
    constructor(t: Flow<*>, l: Ref.ObjectRef<Any?>, m: ResultMapper) : this(m, 5, l)

    // Kind 28: the LinkedHashSet drops repeated strings but keeps first-seen order. For example,
    // [a, b, a] becomes [a, b].
    constructor(u : List<String>, m : IntArray) : this(m, 28, LinkedHashSet(u))

    // Synchronized on this holder, so concurrent findAll calls on the same instance run one at a
    // time.
    @Synchronized
    fun findAll(c: Class<*>): ArrayList<*> {
        return (primary as EventBuffer).collect(c)
    }

    // Wrapping is idempotent: a listener that is already wrapped, a NumberKeyListener, or null
    // comes back unchanged. Only other listeners get wrapped by the emoji helper.
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return (secondary as EmojiEditTextHelper).getKeyListener(listener)
    }

    // The enabled flag defaults to true when the attribute is not set. The TypedArray is recycled
    // in finally, so it is released even if reading fails.
    fun loadAttributes(set: AttributeSet?, i: Int) {
        // The defStyleAttr is i and the defStyleRes is 0, so values not set in the AttributeSet
        // come from the style that theme attribute i points to.
        val typedArrayObtainStyledAttributes: TypedArray = (primary as EditText).context
            .obtainStyledAttributes(set, R.styleable.AppCompatTextView, i, 0)
        var z = true
        try {
            if (typedArrayObtainStyledAttributes.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                z = typedArrayObtainStyledAttributes.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true)
            }
        } finally {
            typedArrayObtainStyledAttributes.recycle()
        }
        // Nothing is done when the flag is unchanged. Turning the flag on processes the current
        // text right away, using the emoji loader's present load state.
        (secondary as EmojiEditTextHelper).isEnabled = z
    }

    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo): InputConnection? {
        val helper = secondary as EmojiEditTextHelper
        // A null connection returns null without calling the helper.
        if (inputConnection == null) {
            return null
        }
        return helper.onCreateInputConnection(inputConnection, editorInfo)
    }

    // Primary is replaced on every call. Secondary changes only when the product has a one-time
    // offer token, so a token left by an earlier product stays if the new product has none.
    fun setProductDetails(l: ProductItem) {
        primary = l
        l.oneTimeOfferToken?.let {
            token -> secondary = token
        }
    }

    // A subscription product needs an offer token in secondary. A missing product or a missing
    // token is reported as an IllegalArgumentException, and no params are built.
    fun build(): ProductEntry? {
        val l = primary as ProductItem?
        if (l != null) {
            // Only products with subscription offer details need a token. A product without them
            // is accepted whether or not a token is present.
            if (l.subscriptionOfferDetails != null && secondary as String? == null) {
                Logger2.throwIllegalArgument("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                return null
            }
            // The entry receives this holder itself and reads the product and token from its
            // slots.
            return ProductEntry(this)
        }
        Logger2.throwIllegalArgument("ProductDetails is required for constructing ProductDetailsParams.")
        return null
    }

    // The four values are stored as the shadow padding and then added, side by side, to the card's
    // content padding. For example, content padding left 8 with i = 4 gives 12 on the left. The
    // card keeps both rects and its own padding call to itself, so they are reached by reflection.
    fun setShadowPadding(i: Int, i1: Int, i2: Int, i3: Int) {
        val m = secondary as CardView
        // A missing field throws NoSuchFieldException. Nothing here catches it, so the exception
        // reaches the caller.
        val shadowBounds = CardView::class.java.getDeclaredField("mShadowBounds")
        shadowBounds.isAccessible = true
        (shadowBounds.get(m) as android.graphics.Rect).set(i, i1, i2, i3)
        val contentPadding = CardView::class.java.getDeclaredField("mContentPadding")
        contentPadding.isAccessible = true
        val m1 = contentPadding.get(m) as android.graphics.Rect
        // The accessor is static and takes the card plus four ints, so it is invoked below with a
        // null receiver.
        val setPadding = CardView::class.java.getDeclaredMethod(
            "access\$001", CardView::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
        )
        setPadding.isAccessible = true
        setPadding.invoke(null, m, m1.left + i, m1.top + i1, m1.right + i2, m1.bottom + i3)
    }

    // Flags 1/2 set or clear the light navigation bar, 4/8 the light status bar.
    fun updateUiState(i: Int, i1: Int) {
        // i must be between 0 and 4, the size of the state array made by the kind 12 constructor.
        // Otherwise the array access throws.
        val window = primary as Window
        val iArr = secondary as IntArray
        // If the new value equals the stored one, the method returns without reading or writing
        // the decor view.
        if (iArr[i] != i1) {
            iArr[i] = i1
            // The result starts from the current visibility, so bits other than the two light-bar
            // bits are kept.
            val systemUiVisibility = window.decorView.systemUiVisibility
            val length = iArr.size
            var newValue = systemUiVisibility
            // All five entries are applied in index order, so a later entry overrides an earlier
            // one. For example, entry 0 = 4 sets bit 0x2000, then entry 3 = 8 clears it, and the
            // bit ends up cleared.
            for (i3 in 0 until length) {
                val i4 = iArr[i3]
                // Bit 0x10 is the light navigation bar flag. It is only touched on API 26 and
                // above; on older versions only the status bar bit 0x2000 changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
            // The decor view is only written when the combined flags actually differ.
            if (newValue != systemUiVisibility) {
                window.decorView.systemUiVisibility = newValue
            }
        }
    }

    override fun onConnectionSuspended(i: Int) {
        // The suspension code is put into the message, and the waiting future fails with it.
        val e = RuntimeException("onConnectionSuspended: $i")
        (primary as SettableListenableFuture).setException(e)
    }

    override fun onConnected(bundle: Bundle?) {
        // When the connection comes up, the future is completed with the client's service
        // interface. If the remote process has died, the DeadObjectException fails the future
        // instead.
        try {
            (primary as SettableListenableFuture).set((secondary as BaseGmsClient<*>).service)
        } catch (e: DeadObjectException) {
            (primary as SettableListenableFuture).setException(e)
        }

    }

    fun logResult(r: ResultLogRecord?) {
        // A null record sends nothing. Any failure while building or sending is logged and not
        // rethrown, so callers never see an exception from logging.
        if (r != null) {
            try {
                val z = BillingLogEntry.newBuilder()
                val c = primary as BillingClientInfo
                // copyOnWrite is called before each setter so the builder's message can be changed
                // safely. The client info is set first, then the result.
                z.copyOnWrite()
                BillingLogEntry.setClientInfo(z.primary, c)
                z.copyOnWrite()
                BillingLogEntry.setResult(z.primary, r)
                (secondary as BillingEventLogger).log(z.build())
            } catch (th: Throwable) {
                BillingLogger.logError("BillingLogger", "Unable to log.", th)
            }
        }
    }

    fun putParam(s: String?, s1: String?) {
        // TextUtils.isEmpty is true for both null and "", so such keys or values are skipped. A
        // repeated key overwrites the earlier value.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s1)) {
            (primary as ConcurrentHashMap<String?, String?>)[s] = s1
        }
    }

    private fun ignore(o: Any?) {
    }

    fun putAdInfo(xv: AdRequestInfo) {
        // Each of the three values is stored only when it is non-empty.
        putParam("aai", xv.aai)
        putParam("request_id", xv.requestId)
        putParam("ad_format", xv.adFormat)
    }

    // Runs inside a database callback. It stores the ping as a row, then asks the sender to
    // schedule delivery, and it returns null on every path.
    override fun process(o: Any?): Any? {
        val store = primary as PingStore
        val ping = secondary as OfflinePing
        val database = o as SQLiteDatabase
        val contentValues = ContentValues()
        contentValues.put("timestamp", ping.timestamp)
        contentValues.put("gws_query_id", ping.gwsQueryId as String?)
        contentValues.put("url", ping.url as String?)
        // The stored event state is one less than the ping's, so a ping with state 1 is stored as
        // 0.
        contentValues.put("event_state", ping.eventState - 1)
        database.insert("offline_buffered_pings", null as String?, contentValues)
        val context = store.context
        val zzbr1 = store.sender
        // With no sender, the row is still stored but no delivery is scheduled. A RemoteException
        // from scheduling is logged, not thrown.
        if (zzbr1 != null) {
            try {
                zzbr1.scheduleOfflineSender(ObjectWrapper.wrap(context))
                return null
            } catch (e: RemoteException) {
                zze.zzb("Failed to schedule offline ping sender.", e)
                return null
            }
        }
        return null
    }

    fun logEvent(s: EventLogRecord?) {
        // Same flow as logResult, except the entry carries an event instead of a result.
        s?.let {
            try {
                val z = BillingLogEntry.newBuilder()
                val c = primary as BillingClientInfo
                z.copyOnWrite()
                BillingLogEntry.setClientInfo(z.primary, c)
                z.copyOnWrite()
                BillingLogEntry.setEvent(z.primary, s)
                (secondary as BillingEventLogger).log(z.build())
            } catch (th: Throwable) {
                BillingLogger.logError("BillingLogger", "Unable to log.", th)
            }
        }
    }

    fun submitPending() {
        (secondary as UrlGeneratorHolder).executor.execute(ParamMapTask(this, 2))
    }

    fun submitUpdate() {
        (secondary as UrlGeneratorHolder).executor.execute(ParamMapTask(this, 0))
    }

    override fun onFailure(e: AdError) {
        // The listener is told in this order: request result, adapter error, then load failure. A
        // RemoteException from any of them stops the rest and is only logged.
        try {
            zzo.zze((secondary as BannerHolder).adapter.javaClass.canonicalName + "failed to load mediation ad: ErrorCode = "
                    + e.code + ". ErrorMessage = " + e.message + ". ErrorDomain = " + e.domain)
            val listener = primary as MediationAdapterListener
            listener.onAdRequestResult(e.zza())
            listener.onAdapterError(e.code, e.message)
            listener.onAdFailedToLoad(e.code)
        } catch (e1: RemoteException) {
            zzo.zzh("", e1)
        }
    }

    override fun onFailure(s: String) {
        // A failure given as text reports error code 0 and sends no request result.
        try {
            zzo.zze((secondary as BannerHolder).adapter.javaClass.canonicalName + "failed to loaded mediation ad: " + s)
            val listener = primary as MediationAdapterListener
            listener.onAdapterError(0, s)
            listener.onAdFailedToLoad(0)
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    override fun onSuccess(o: Any): Any {
        val l: MediationAdapterListener

        // The ad is stored in the secondary holder before onAdLoaded, so the listener can already
        // reach it. If onAdLoaded throws a RemoteException, it is logged and the wrapper is still
        // returned.
        l = primary as MediationAdapterListener
        val rewardedAd = o as MediationRewardedAd
        try {
            (secondary as BannerHolder).rewardedAd = rewardedAd
            l.onAdLoaded()
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
        return RewardedCallbackWrapper(2, l)
    }

    override fun onPreDragEnd(l: DropInfo, z: Boolean) {
        (primary as View).visibility = View.VISIBLE
    }

    override fun onPreDragStart(l: DropInfo) {
    }

    // Passes the value on only when it differs from the previous one.
    override suspend fun transform(convertFrom: Any?): Any? {
        val value = convertFrom
        val ref = primary as Ref.ObjectRef<Any?>
        val previous = ref.element
        // NO_VALUE is a fresh object that nothing else equals, so the first value always passes.
        // After that, equals decides: values 1, 1, 2 send 1 and then 2, and a null that follows a
        // null is dropped.
        if (previous === NO_VALUE || previous != value) {
            ref.element = value
            (secondary as ResultMapper).transform(value)
        }
        return Unit
    }

    override fun onErrorOccurred(e: Throwable) {
        // Kind 22 fails its completer and then runs the sync runner on the background executor.
        // Every other kind marks the record as failed with the error and delivers it to the sink.
        when (kind) {
            22 -> {
                (primary as CallbackToFutureAdapter.Completer<Any?>).setException(e)
                val runner = secondary as SyncRunner
                SyncRunner.BACKGROUND.execute(runner)
            }

            else -> {
                val record = secondary as ResultRecord
                record.error = e
                record.successful = false
                (primary as ResultSink).deliver(record)
            }
        }
    }

    fun getViewJson(): JSONObject {
        return (primary as WebViewHolder).assetViewsJson()
    }

    fun getClickJson(): JSONObject {
        return (primary as WebViewHolder).clickSignalsJson()
    }

    fun forwardTouch(event: MotionEvent) {
        (primary as WebViewHolder).onTouch(null, event)
    }

    override fun onAlarm() {
        (secondary as Folder).handleAlarm(primary as DropInfo)
    }

    fun sendRequest() {
        // The request is written into a parcel and sent as one-way transaction code 1, so the call
        // returns without waiting for a reply.
        val caller = primary as RemoteCaller
        val request = secondary as Parcelable
        val proxy: BinderProxy = caller.proxy
        val parcel: Parcel = proxy.obtainData()
        ParcelUtils.writeParcelable(parcel, request)
        proxy.transactOneway(parcel, 1)
    }

    override fun onValue(o: Any?) {
        // Only kind 22 reacts; other kinds ignore the value. For kind 22, the futures are chained
        // so each one starts only after the one before it, and the completer finishes once the
        // whole chain has run.
        when (kind) {
            22 -> {
                val a = o as List<ListenableFuture<*>>?
                val l = primary as CallbackToFutureAdapter.Completer<Any?>
                val m = secondary as SyncRunner
                if (a != null && !a.isEmpty()) {
                    // The chain starts from a future that has already completed, so the first
                    // future in the list is waited on at once.
                    var future: ListenableFuture<*> = Futures.immediateVoidFuture()
                    for (z in a) {
                        val c = Throwable::class.java
                        val forwarder = AsyncFunction<Throwable, Any?> { t ->
                            l.setException(t)
                            Futures.immediateFuture<Any?>(null)
                        }
                        val executor = m.executor
                        // catchingAsync sends a failure of the previous step to the completer and
                        // replaces it with null, so the chain goes on to z. transformAsync then
                        // returns z itself, so the next step waits for z.
                        future = Futures.transformAsync(
                            Futures.catchingAsync(future as ListenableFuture<Any?>, c, forwarder, executor),
                            AsyncFunction<Any?, Any?> { z as ListenableFuture<Any?> },
                            executor)
                    }
                    val executor = m.executor
                    // A completer takes only its first outcome, so set(null) here does nothing if
                    // an earlier step already failed it.
                    Futures.addCallback(future as ListenableFuture<Any?>, object : FutureCallback<Any?> {
                        override fun onSuccess(result: Any?) {
                            l.set(null)
                        }

                        override fun onFailure(t: Throwable) {
                            l.setException(t)
                        }
                    }, executor)
                } else {
                    // A null or empty list completes at once, but still on the runner's executor,
                    // not on the caller's thread.
                    m.executor.execute { l.set(null) }
                }
            }

            else -> {
            }
        }
    }

    // The item must have the format in primary, and its subtype must equal the string in
    // secondary.
    override fun matchesSlice(item: SliceItem): Boolean {
        // If the format does not match, the subtype is not checked.
        return primary as String == item.mFormat && (secondary as String) == item.mSubType
    }

    // Clicks the ad view once any of the known asset views is present.
    fun clickIfAssetPresent() {
        // The loop stops at the first asset that is present, so the view is clicked at most once
        // per call. With no asset view map, nothing happens.
        val names = CLICK_ASSETS
        val l = primary as WebViewHolder
        val views = l.getAssetViews()
        if (views != null) {
            val size = names.size
            for (i in 0 until size) {
                if (views[names[i]] != null) {
                    l.onClick(secondary as ViewGroup)
                    return
                }
            }
        }
    }

    // Each dispatch first forwards to the parent fragment's manager, whose dispatcher the library
    // keeps to itself (so it is reached by reflection).
    fun dispatchOnFragmentCreated(
        b1: Fragment,
        z: Boolean
    ) {
            // The parent's dispatcher method is found by name and by an argument count one higher
            // than given. The trailing null here matches a method taking a fragment, a second
            // value and the flag.
            forwardToParent("dispatchOnFragmentCreated", b1, null)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentPreAttached(
        b1: Fragment,
        z: Boolean
    ){
            forwardToParent("dispatchOnFragmentPreAttached", b1)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentActivityCreated(
        b1: Fragment,
        z: Boolean
    ){
            forwardToParent("dispatchOnFragmentActivityCreated", b1, null)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentStarted(
        b1: Fragment,
        z: Boolean
    ){
            forwardToParent("dispatchOnFragmentStarted", b1)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentResumed(
        b1: Fragment,
        z: Boolean
    ) {
            forwardToParent("dispatchOnFragmentResumed", b1)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentPaused(
        b1: Fragment,
        z: Boolean
    ) {
            forwardToParent("dispatchOnFragmentPaused", b1)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentAttached(
        b1: Fragment,
        z: Boolean
    ) {
            forwardToParent("dispatchOnFragmentAttached", b1)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentStopped(
        b1: Fragment,
        z: Boolean
    ) {
            forwardToParent("dispatchOnFragmentStopped", b1)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }
    fun dispatchOnFragmentViewDestroyed(
        b1: Fragment,
        z: Boolean
    ) {
            forwardToParent("dispatchOnFragmentViewDestroyed", b1)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentSaveInstanceState(
        b1: Fragment,
        bundle: Bundle?,
        z: Boolean
    ) {
            forwardToParent("dispatchOnFragmentSaveInstanceState", b1, bundle)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentDestroyed(
        b1: Fragment,
        z: Boolean
    ){
            forwardToParent("dispatchOnFragmentDestroyed", b1)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    fun dispatchOnFragmentDetached(
        b1: Fragment,
        z: Boolean
    ){
            forwardToParent("dispatchOnFragmentDetached", b1)
            for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
                if (z) {
                    continue
                }
                val callback = holder.callback
            }

    }

    // A callback waiting for this fragment's view unregisters itself and attaches the view to its container.
    fun dispatchOnFragmentViewCreated(
        b1: Fragment,
        view: View,
        z: Boolean
    ){
            // The view and a null bundle are passed on, so a parent dispatcher method with four
            // parameters is chosen.
            forwardToParent("dispatchOnFragmentViewCreated", b1, view, null)

        for (holder in secondary as CopyOnWriteArrayList<FragmentCallbackHolder>) {
            if (z) {
                continue
            }
            else {
                val callback = holder.callback
                // Only a callback registered for this exact fragment instance matches; the check
                // is by identity, not equals.
                if (b1 !== callback.fragment) {
                    continue
                } else {
                    val callbacks = secondary as CopyOnWriteArrayList<FragmentCallbackHolder>
                    // The lock keeps removals from running at the same time. Only the first entry
                    // holding this callback is removed.
                    synchronized(callbacks) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            if (callbacks[i].callback === callback) {
                                callbacks.removeAt(i)
                                break
                            }
                        }
                    }
                    // The view is moved only after the callback has been removed, so it will not
                    // be attached again on a later view creation.
                    addViewToContainer(view, callback.container)
                }

            }

        }

    }

    /**
     * Tells the dispatcher of the parent fragment's manager, with onlyRecursive set, so its own
     * loop skips the callbacks that do not follow child managers. The manager's parent and
     * dispatcher and the dispatcher's methods are the fragment library's own, so they are reached
     * by reflection.
     */
    private fun forwardToParent(method: String, vararg args: Any?) {
        // getDeclaredMethod throws if the method is missing. Nothing here catches it, so the call
        // fails.
        val getParent = FragmentManager::class.java.getDeclaredMethod("getParent")
        getParent.isAccessible = true
        // A manager with no parent fragment is a root manager, so nothing is forwarded.
        val parent = getParent.invoke(primary as FragmentManager) as Fragment? ?: return
        val getDispatcher = FragmentManager::class.java.getDeclaredMethod("getLifecycleCallbacksDispatcher")
        getDispatcher.isAccessible = true
        val dispatcher = getDispatcher.invoke(parent.parentFragmentManager)
        for (candidate in dispatcher.javaClass.declaredMethods) {
            // The first method that matches the name and parameter count is used; the parameter
            // types are not checked.
            if (candidate.name == method && candidate.parameterTypes.size == args.size + 1) {
                candidate.isAccessible = true
                // The true added at the end is passed as the last parameter of the chosen method.
                candidate.invoke(dispatcher, *args, true)
                return
            }
        }
    }

    // A drag on the locked desktop never starts: once it passes the threshold, the lock dialog
    // shows instead.
    override fun shouldStartDrag(d1: Double): Boolean {
        val workspace = secondary as Workspace
        // The distance is compared in pixels. At or below the threshold, no dialog is built and
        // false is returned.
        if (d1 > workspace.resources.getDimensionPixelSize(R.dimen.deep_shortcuts_start_drag_threshold)) {
            val launcher = workspace.launcher
            // Shown is a one-element array shared with the dismiss listener, so a second drag
            // cannot stack another dialog while one is open.
            val shown = launcher.lockDialogShown
            val array: TypedArray = launcher.theme.obtainStyledAttributes(intArrayOf(R.attr.alertDialogTheme))
            var i = R.style.LibTheme_MD_Dialog
            try {
                // The theme's dialog style replaces the default dialog style only when it is set.
                // A failure while reading it keeps the default.
                val i1 = array.getResourceId(0, -1)
                if (i1 > 0) {
                    i = i1
                }
            } catch (e: Exception) {
            } finally {
                array.recycle()
            }
            val builder = MaterialAlertDialogBuilder(launcher, i)
            builder.setTitle(R.string.pref_desktop_lock_dialog_title)
            builder.setView(R.layout.desktop_lock_dialog)
            val builder2 = builder.setNegativeButton(R.string.cancel, null)
            // Any dismissal, whether from the button, the timer or an unlock, clears the flag, so
            // a later drag can show the dialog again.
            val listener = DialogInterface.OnDismissListener { shown[0] = false }
            builder2.setOnDismissListener(listener)
            val background = builder.background
            if (background is MaterialShapeDrawable) {
                background.setCornerSize(launcher.resources.getDimension(R.dimen.card_round_corner))
            }
            // The dialog is built on every drag past the threshold, even when one is already
            // showing and this one will not be shown.
            val dialog = builder.create()
            if (!shown[0]) {
                dialog.show()
                // The padlock is looked up only after show, since the dialog's content is laid out
                // when it is first shown.
                val view: View? = dialog.window!!.findViewById<ImageView>(R.id.padlock)
                if (view != null) {
                    // A long press on the padlock unlocks the desktop.
                    view.setOnLongClickListener {
                        // Both the saved preference and the launcher's in-memory flag are cleared,
                        // so the unlock holds after a restart as well.
                        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                            .putBoolean("pref_desktop_lock_desktop", false).apply()
                        launcher.desktopLocked = false
                        dialog.dismiss()
                        true
                    }
                }
                // The flag is set after show and is cleared again by the dismiss listener.
                shown[0] = true
                dismissLater(dialog)
            }
        }
        // False is returned in every case, so this check never lets a drag start.
        return false
    }

    // Runs as the task that binds items added to the workspace.
    fun execute(t: Launcher) {
        val list = ArrayList<ItemInfo>()
        val list2 = ArrayList<ItemInfo>()
        val arrayList = primary as ArrayList<ItemInfo>
        if (!arrayList.isEmpty()) {
            // The screen of the last item splits the list. Items on that screen are bound with an
            // animation, and all others without. An empty list binds nothing.
            val n = arrayList.last().screenId
            // For example, with items on screens 5, 7 and 5, the last screen is 5, so both items
            // on screen 5 go to the animated list and the item on screen 7 goes to the other list.
            for (record in arrayList) {
                if (record.screenId == n) {
                    list.add(record)
                } else {
                    list2.add(record)
                }
            }
        }
        // The list in secondary is passed to the launcher unchanged as the first argument.
        t.bindAppsAdded((this.secondary as ArrayList<*>), list2, list)
    }

    override fun onApplyWindowInsets(view: View, a: WindowInsetsCompat): WindowInsetsCompat {
        val layoutParams = (primary as Toolbar).layoutParams as ViewGroup.MarginLayoutParams
        val statusBars = a.getInsets(WindowInsetsCompat.Type.statusBars())
        val cutout = a.getInsets(WindowInsetsCompat.Type.displayCutout())
        val navigationBars = a.getInsets(WindowInsetsCompat.Type.navigationBars())
        // The larger of the two tops wins. For example, a status bar of 24 and a cutout of 80 give
        // a top margin of 80.
        layoutParams.topMargin = Math.max(statusBars.top, cutout.top)
        val panel = (secondary as WallpaperSetActivity).bottomContainer
        if (panel != null) {
            // 20 dp is turned into pixels with the system density and added to the navigation bar
            // height. For example, a density of 2.75 gives 55, and with a navigation bar of 48 the
            // margin is 103.
            val f: Float = Resources.getSystem().displayMetrics.density
            (panel.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = (20f * f).toInt() + navigationBars.bottom
        }
        // The insets are returned as they came in, so child views still receive them.
        return a
    }

    /**
     * A lifecycle callback of a kind 7 dispatcher, with whether it also hears the fragments of
     * child managers.
     */
    class FragmentCallbackHolder(
        @JvmField val callback: ViewAttachCallback,
        @JvmField val recursive: Boolean
    )

    /** Waits for the view of fragment to be made, then puts that view into container. */
    class ViewAttachCallback(
        @JvmField val fragment: Fragment,
        @JvmField val container: FrameLayout
    )

    companion object {

        /** The previous value of a kind 5 holder before any value has come. */
        @JvmField
        val NO_VALUE = Any()

        /**
         * The asset views of a native ad whose presence lets the ad view be clicked: the media
         * view ("3010") and the main image ("3008").
         */
        @JvmField
        val CLICK_ASSETS: List<String> = listOf("3010", "3008")

        @JvmStatic
        fun of(gg: Map.Entry<*, *>): KindHolder {
            // The source goes into secondary and its key, as text, into primary, with kind 0.
            return KindHolder(gg, 0, gg.key.toString())
        }

        /** Empties the container and puts the view into it, taken out of any other parent first. */
        private fun addViewToContainer(v: View, container: FrameLayout) {
            // A container with more than one child throws.
            if (container.childCount > 1) {
                throw IllegalStateException("Design assumption violated.")
            }
            // A view already in this container is left as it is.
            if (v.parent === container) {
                return
            }
            if (container.childCount > 0) {
                container.removeAllViews()
            }
            if (v.parent != null) {
                (v.parent as ViewGroup).removeView(v)
            }
            container.addView(v)
        }

        /** The lock dialog closes by itself after three seconds. */
        private fun dismissLater(dialog: AlertDialog) {
            // The tick interval equals the whole duration, so onTick does no work and only
            // onFinish matters.
            object : CountDownTimer(3000L, 3000L) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // A dialog already closed, for example by an unlock, is not dismissed a second
                    // time.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }.start()
        }

    }

    override fun toString(): String {
        // Only kind 12 has its own text, for example "mStates=[0, 4, 0, 0, 0]". Every other kind
        // uses the default from Any.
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
