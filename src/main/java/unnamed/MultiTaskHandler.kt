/*
 * Routes callbacks from many unrelated sources through one class: the constructor fixes an integer
 * kind and stores up to two collaborators in first and second, and each callback method uses kind
 * to pick its branch and casts first and second to the types that branch needs. Constructors
 * either set kind themselves (17, 1, 2, 25, 20) or take it from the caller. Methods are tied to
 * particular kinds, because a cast of a field holding another type, or a non-nullable cast of
 * null, throws. A synchronized companion getter looks up a partner package once and caches the
 * resulting instance with kind 0.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Parcelable
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttParser
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zze as AdErrorParcel
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.google.android.gms.common.ConnectionResult
import com.midelor.notify.badge.setting.NotificationBadgeActivity

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import launcher.novel.launcher.app.Workspace
import launcher.novel.launcher.app.folder.FolderIcon

class MultiTaskHandler : ResultMapper, ItemOperator, ResultCallback, SubtitleParser, LazyHolder,
    MediationAdLoadCallback<Any?, Any?>, CustomEventNativeListener, ConnectionFailedListener {
    /**
     * first and second stay mutable after construction, while kind never changes, so an instance
     * keeps the role its constructor gave it.
     */
    @JvmField
    var first:Any?
    @JvmField
    var second:Any?
    @JvmField
    val kind:Int

    /**
     * Kind 17 is the WebVTT parser setup: parse() hands the bytes to the parser in first, which is
     * reused on every call.
     */
    constructor() {
        first = WebvttParser()
        second = null
        kind = 17
    }
    /**
     * Both fields stay null, so only branches that cast to nullable types work; for kind 14,
     * toString gives "|speed:null|direction:null|chill:null".
     */
    constructor(i:Int) {
        first = null
        second = null
        kind = i
    }
    /**
     * l goes into second and m into first, the reverse of the constructor below it; j is taken but
     * never stored.
     */
    constructor(l: Any?, m: Any?, w: Int, j: Boolean) {
        second = l
        first = m
        kind = w
    }
    /**
     * l goes into first and m into second.
     */
    constructor(l: Any?, w: Int, m: Any?){
        first = l
        second = m
        kind = w
    }
    /**
     * Kind 1 makes the EditText show emoji: the helper registers its text watcher on the field and
     * swaps in its editable factory, both for the same EditText.
     */
    constructor(editText: EditText) {
        first = editText
        second = EmojiEditTextHelper(editText)
        kind = 1
    }
    /**
     * w is taken but never stored.
     */
    constructor(l: String, m: ThemeUtils, w: ResultHolder) {
        kind = 2
        first = l
        second = m
    }
    /** vm is taken but never stored. */
    constructor(vm: Any?, m: BinderProxy, l: Parcelable) {
        kind = 25
        second = m
        first = l
    }
    /** ox is taken but never stored. */
    constructor(ox: Any?, l: AdEventListener3, m: MediationAdapterListener) {
        kind = 20
        first = l
        second = m
    }


    /**
     * Only kind 14 builds its own text: with first "3" and second "up" the result is
     * "|speed:3|direction:up|chill:null"; every other kind falls back to Object.toString.
     */
    override fun toString(): String {
        val sb: StringBuilder
        return when (kind) {
            14 -> {
                sb = StringBuilder()
                sb.append("|speed:")
                sb.append(first as String?)
                sb.append("|direction:")
                sb.append(second as String?)
                sb.append("|chill:null")
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Kind 25 forwards the string and the parcelable in first as a one-way transaction with code 1.
     * onError uses code 2 for the failure side of the same client.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            25 -> {
                val s = o as String?
                try {
                    val m = second as BinderProxy
                    val l = first as Parcelable
                    val i = m.obtainData()
                    i.writeString(s)
                    ParcelUtils.writeParcelable(i, l)
                    m.transactOneway(i, 1)
                } catch (e: RemoteException) {
                    // A RemoteException is only logged here, so the caller of onResult never
                    // learns that the client was not reached.
                    zze.zzb("Service can't call client", e)
                }
            }
            else -> {
                // For every kind but 25, second is the shared PreloadQueue and first is the item
                // this callback belongs to. Under the queue's lock the item's result is recorded
                // and at most one waiting entry is polled and dispatched. Finishing one item
                // therefore starts at most one more.
                val m = second as PreloadQueue
                synchronized(m) {
                    val h = m.buffer
                    val l = first as PreloadItem
                    h.complete(o, l)
                    val xv = m.buffer.poll()
                    if (xv != null) {
                        m.dispatch(xv)
                    }
                }
            }
        }
    }

    /**
     * The DispatchRunnable, with kind 11 and the ThemeColor array, is only posted to clock here;
     * its work runs later, when clock runs the posted task.
     */
    fun onTextResult(s: String) {
        (second as ClockWeatherHolder).clock
            .post(DispatchRunnable(this, 11, first as Array<ThemeColor>))
    }

    /**
     * Parses the WebVTT bytes from offset to offset + length into style rules and cue entries and
     * hands the cues to output, as media3's WebVTT parser (held in first) does: this role is a
     * copy of it, whose CSS and cue helpers the library keeps private.
     */
    override fun parse(
        bs: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: SubtitleParser.OutputOptions,
        output: Consumer<CuesWithTiming>
    ) {
        (first as WebvttParser).parse(bs, offset, length, outputOptions, output)
    }

    /**
     * Returns the same cue replacement behavior as WebvttParser, so callers handle the cues from
     * this parser as they would the library's.
     */
    override fun getCueReplacementBehavior(): Int {
        return WebvttParser.CUE_REPLACEMENT_BEHAVIOR
    }

    /**
     * Kind 7: of each window layout only the first folding feature goes on to the collector in
     * first. With none, nothing is emitted and Unit is returned.
     */
    override suspend fun transform(convertFrom: Any?): Any? {
        val l = first as ResultMapper
        var element: FoldingFeature? = null
        for (ob in (convertFrom as WindowLayoutInfo).displayFeatures) {
            if (ob is FoldingFeature) {
                element = ob
                break
            }
        }
        if (element != null) {
            // The folding feature goes through the inner mapper's own suspending transform before
            // Unit is returned.
            l.transform(element)
        }
        return Unit
    }

    /**
     * Kind 4: the product details answer of the prime purchase flow (second the
     * PurchaseFlowRunnable, first its billing flow params builder). The first product found is
     * bought; an empty list launches nothing.
     */
    fun onProductDetailsResponse(lg1: lg, mutableList: ArrayList<*>) {
        val l = first as wo5
        val k = (second as PurchaseFlowRunnable).manager
        // The response code and the list size are logged with no separator between them, so code 0
        // with one product logs "response 01".
        val i = lg1.b
        Log.i("BillingManager", "Launching in-app queryPurchases inApp: response $i${mutableList.size}")
        if (mutableList.isNotEmpty()) {
            // Only the first product is bought; any others in the list are ignored.
            val productItem = mutableList[0] as ks1
            val arrayList = ArrayList<Any?>()
            val ef = jd5(3)
            ef.F(productItem)
            // For a "subs" product, the first offer's token is copied into the builder. An empty
            // token goes to Logger2.throwIllegalArgument and the method returns, so no billing
            // flow is launched.
            if (TextUtils.equals("subs", productItem.productType)) {
                val list = productItem.h as List<js1>
                if (list.isNotEmpty()) {
                    val offerToken = list[0].a
                    if (TextUtils.isEmpty(offerToken)) {
                        Logger2.throwIllegalArgument("offerToken can not be empty")
                        return
                    }
                    ef.m = offerToken
                }
            }
            arrayList.add(ef.c())
            // The product params list is stored on the flow params builder before l.b() builds the
            // params passed to the launch call.
            l.k = ArrayList(arrayList)
            Log.i("BillingManager", "run: launchBillingFlow")
            val lg2 = (k.billingClient as eg).c(k.activity as Activity, l.b())
            Log.i("BillingManager", "run: launchBillingFlow " + lg2.b)
            // A nonzero launch result is broadcast, limited to the launcher package. The action is
            // the activity's class name followed directly by the SEND_PURCHASE_FAIL_INTENT suffix.
            if (lg2.b != 0) {
                (k.activity as Activity).sendBroadcast(
                    Intent(
                        (k.activity as Activity).javaClass.name
                            .plus("launcher.novel.launcher.app.v2.SEND_PURCHASE_FAIL_INTENT")
                    )
                        .setPackage("launcher.novel.launcher.app.v2")
                )
            }
        }
    }

    /**
     * Kind 10: the letter ruler of the badge app list (second the NotificationBadgeActivity, first
     * each letter's first index in the common apps) scrolls the list to that letter's first app.
     */
    fun scrollToSection(s: String) {
        val m = second as NotificationBadgeActivity
        // The section "2" always jumps to the top of the list instead of looking up a letter.
        if (TextUtils.equals(s, "2")) {
            m.recyclerView.scrollToPosition(0)
            return
        }
        val niv1 = (first as HashMap<String, Int>)[s]
        // Skips letters with no recorded index and indexes beyond the activity's common app list.
        if (niv1 != null && niv1 >= 0 && m.commonApps.size > niv1) {
            val j = m.commonApps.get(niv1)
            val r = m.adapter
            val k = r.recommendedApps as ArrayList<Any?>?
            val size = if (k != null && k.isNotEmpty()) k.size + 4 else 3
            val i = (r.commonApps as ArrayList<Any?>).indexOf(j) + size
            if (i >= 0) {
                m.layoutManager.scrollToPositionWithOffset(i, 0)
            }
        }
    }

    /**
     * Each call builds a new Rec02 from a fresh TaskQueue(2), a fresh KeyProvider(29), the default
     * value, the current value of first, and second passed on without calling get on it.
     */
    override fun get(): Any {
        val gr = TaskQueue(2)
        val q = KeyProvider(29)
        val o = (first as LazyHolder).get()
        val m = second as LazyHolder
        val f = o as ChannelHandler
        val f1 = Defaults.DEFAULT_VALUE
        return Rec02(gr, q, f1, f, m)
    }

    fun onError(e: Throwable) {
        when (kind) {
            25 -> {
                try {
                    val m = second as BinderProxy
                    // Kind 25 turns the throwable into a parcelable with zzbb.zzb and sends it
                    // with code 2, whereas onResult uses code 1 for results.
                    val l = zzbb.zzb(e)
                    val i = m.obtainData()
                    ParcelUtils.writeParcelable(i, l)
                    m.transactOneway(i, 2)
                } catch (e1: RemoteException) {
                    zze.zzb("Service can't call client", e1)
                }
            }
            else -> {
                // Under the queue's lock the item is marked failed. If the item has drainOnFailure
                // set, every waiting entry is dispatched; otherwise at most one is.
                val m = second as PreloadQueue
                synchronized(m) {
                    val h = m.buffer
                    val l = first as PreloadItem
                    h.fail(l)
                    var xv = m.buffer.poll()
                    if (l.drainOnFailure) {
                        while (xv != null) {
                            m.dispatch(xv)
                            xv = m.buffer.poll()
                        }
                    } else if (xv != null) {
                        m.dispatch(xv)
                    }
                }
            }
        }
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        // The future fails under the connector's lock with a fixed message, so the details in
        // result are not passed on.
        synchronized((second as RemoteServiceConnector).lock) {
            (first as SettableListenableFuture).setException(RuntimeException("Connection failed."))
        }
    }

    /**
     * Each ad event below is logged, then forwarded to the MediationNativeListener in second, with
     * the CustomEventAdapter in first as its source.
     */
    override fun onAdClicked() {
        zzo.zze("Custom event adapter called onAdClicked.")
        (second as MediationNativeListener).onAdClicked(first
                as CustomEventAdapter)
    }

    override fun onAdClosed() {
        zzo.zze("Custom event adapter called onAdClosed.")
        (second as MediationNativeListener).onAdClosed(first
                as CustomEventAdapter)
    }

    /**
     * The integer error code overload and the AdError overload forward to the matching listener
     * overloads without converting one into the other.
     */
    override fun onAdFailedToLoad(i: Int) {
        zzo.zze("Custom event adapter called onAdFailedToLoad.")
        (second as MediationNativeListener).onAdFailedToLoad(first
                as CustomEventAdapter, i)
    }

    override fun onAdFailedToLoad(adError: AdError) {
        zzo.zze("Custom event adapter called onAdFailedToLoad.")
        (second as MediationNativeListener)
            .onAdFailedToLoad(first as CustomEventAdapter, adError)
    }

    override fun onAdImpression() {
        zzo.zze("Custom event adapter called onAdImpression.")
        (second as MediationNativeListener).onAdImpression(first
                as CustomEventAdapter)
    }

    override fun onAdLeftApplication() {
        zzo.zze("Custom event adapter called onAdLeftApplication.")
        (second as MediationNativeListener).onAdLeftApplication(first
                as CustomEventAdapter)
    }

    override fun onAdLoaded(unifiedNativeAdMapper: UnifiedNativeAdMapper) {
        zzo.zze("Custom event adapter called onAdLoaded.")
        (second as MediationNativeListener).onAdLoaded(first
                as CustomEventAdapter, unifiedNativeAdMapper)
    }

    override fun onAdOpened() {
        zzo.zze("Custom event adapter called onAdOpened.")
        (second as MediationNativeListener).onAdOpened(first
                as CustomEventAdapter)
    }

    override fun onFailure(adError: AdError) {
        when (kind) {
            19 -> {
                try {
                    val clientName = (second as BannerHolder).adapter.javaClass.canonicalName
                    val errorCode = adError.code
                    val errorMessage = adError.message
                    val errorDomain = adError.domain
                    // The adapter's class name is joined directly to "failed to loaded…", with no
                    // space between them.
                    val s="${clientName}failed to loaded mediation ad: ErrorCode = $errorCode. ErrorMessage = $errorMessage. ErrorDomain = $errorDomain"
                    zzo.zze(s)

                    // The three listener calls run in this order. If one throws RemoteException
                    // the later ones are skipped, and the exception is only logged.
                    val m = first as MediationAdapterListener
                    m.onAdRequestResult(adError.zza())
                    m.onAdapterError(adError.code, adError.message)
                    m.onAdFailedToLoad(adError.code)
                } catch (e: RemoteException) {
                    zzo.zzh("", e)
                }
            }
            else -> {
                // For other kinds, first is an AdEventListener3 and gets the error in the form
                // produced by adError.zza().
                try {
                    (first as AdEventListener3).onError(adError.zza())
                } catch (e: RemoteException) {
                    zzo.zzh("", e)
                }
            }
        }
    }

    /**
     * Both branches wrap the message the same way, as code 0 with domain "undefined", and pass it
     * to the AdError overload.
     */
    override fun onFailure(s: String) {
        when (kind) {
            19 -> {
                onFailure(AdError(0, s, "undefined"))
            }
            else -> {
                onFailure(AdError(0, s, "undefined"))
            }
        }
    }

    override fun onSuccess(p0: Any?): Any? {
        return when (kind) {
            19 -> {
                val l = first as MediationAdapterListener
                val mediationBannerAd = p0 as MediationBannerAd
                try {
                    (second as BannerHolder).bannerView = mediationBannerAd.view
                    l.onAdLoaded()
                } catch (e: RemoteException) {
                    zzo.zzh("", e)
                }
                // The wrapper is returned even if onAdLoaded threw.
                return RewardedCallbackWrapper(29, l)
            }
            else -> {
                var listenerTask: Any? = null
                val l = first as AdEventListener3
                val mediationBannerAd = p0 as MediationBannerAd?
                if (mediationBannerAd == null) {
                    zzo.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    listenerTask = null
                    try {
                        l.onMessage("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzo.zzh("", e)
                    }

                } else {
                    try {
                        l.onEvent(RemoteView(mediationBannerAd.view))
                    } catch (e: RemoteException) {
                        zzo.zzh("", e)
                    }

                    val m = second as MediationAdapterListener
                    // The wrapper built on success wraps second, the MediationAdapterListener, not
                    // the AdEventListener3 that received the view.
                    listenerTask = RewardedCallbackWrapper(25, m)
                }
                return listenerTask
            }
        }

    }

    override fun evaluate(hx: ItemInfo, view: View): Boolean {
        // Only folders whose id is in the set in first, and whose view is a FolderIcon, are
        // updated.
        if (hx !is FolderInfo || !(first as HashSet<Any?>).contains(hx.id) ||
            view !is FolderIcon) {
            return false
        }
        val zf = IconState()
        for (cellItem in hx.contents) {
            val be = (second as Workspace).launcher.badgeManager.getBadgeInfo(cellItem) ?: continue
            // The count is clamped after each addition: 600 entries followed by 500 entries gives
            // 999, not 1100. Items without badge info add nothing.
            zf.notificationCount = (be.entries.size + zf.notificationCount).coerceIn(0, 999)
        }
        // The old active state is read before the count is overwritten, so updateBadge can compare
        // the state before and after.
        val wasBadged = view.iconState.isActive()
        view.iconState.notificationCount = zf.notificationCount
        view.updateBadge(wasBadged, zf.isActive())
        // Every path returns false.
        return false
    }

    /**
     * The four parameters are not used; only the id from the map in second goes into the posted
     * message, and a missing id is sent as null.
     */
    fun onHtmlLoaded(z: Boolean, i: Int, s: String, s1: String) {
        val l = first as WebViewHolder
        val m = second as Map<*,*>
        val a = HashMap<String, String?>()
        a["messageType"] = "validatorHtmlLoaded"
        a["id"] = m["id"] as String?
        l.bridge.postMessage(a)
    }

    companion object {
        @JvmField
        var partnerChecked = false
        @JvmField
        var instance: MultiTaskHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(pm: PackageManager?): MultiTaskHandler? {
            // The lookup runs once: partnerChecked is set even when no package answers the action,
            // so later calls return the cached null without searching again.
            if (!partnerChecked) {
                val pair = PackageUtils.findPackageForAction(pm, "launcher.novel.launcher.app.action.PARTNER_CUSTOMIZATION")
                if (pair != null)
                    // The package name goes into first and its Resources into second, with kind 0.
                    instance = MultiTaskHandler(pair.first as String,0, pair.second as Resources)
                partnerChecked = true
            }
            return instance
        }
    }
}
