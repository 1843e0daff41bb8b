package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText

import com.google.android.gms.ads.AdError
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
import com.google.android.gms.internal.ads.zzbva
import com.midelor.notify.badge.setting.NotificationBadgeActivity

import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import launcher.novel.launcher.app.Workspace
import launcher.novel.launcher.app.folder.FolderIcon

/**
 * Each constructor fixes kind, and kind picks which branch the overridden callbacks take. first
 * and second are cast to whatever that branch expects, so a callback reached with the wrong kind
 * fails with a ClassCastException.
 */
class MultiTaskHandler : FlowCollector, ItemOperator, ResultCallback, TextCallback, SubtitleParser, ValueFactory,
    MediationAdLoadCallback<Any?, Any?>, CustomEventNativeListener, ConnectionFailedListener, HtmlLoadListener {
    var first:Any?
    var second:Any?
    val kind:Int

    /**
     * Kind 17 is the WebVTT parser setup. parse() later casts first to ByteBuffer2 and second to
     * CssParser, and both buffers are reused on every call.
     */
    constructor() {
        first = ByteBuffer2()
        second = CssParser()
        kind = 17
    }
    constructor(i:Int) {
        first = null
        second = null
        kind = i
    }
    /**
     * The argument order is swapped here: l goes to second and m goes to first. j is never read
     * and only keeps this signature apart from the (Any?, Int, Any?) one.
     */
    constructor(l: Any?, m: Any?, w: Int, j: Boolean) {
        second = l
        first = m
        kind = w
    }
    constructor(l: Any?, w: Int, m: Any?){
        first = l
        second = m
        kind = w
    }
    constructor(m: ConfigHolder) {
        first = null
        second = m
        kind = 16
    }
    constructor(u: Source, m: IntArray) {
        first = SourceHelper.wrap(u)
        second = m
        kind = 28
    }
    /**
     * Registers the watcher on the field before the editable factory is swapped, so both are in
     * place for the same EditText.
     */
    constructor(editText: EditText) {
        first = editText
        val s = TextWatcherAdapter(editText)
        second = s
        kind = 1
        editText.addTextChangedListener(s)
        // Double-checked lazy init under EditableFactory.lock, so only one factory instance is
        // ever published. The outer check keeps later constructions from taking the lock.
        if (EditableFactory.instance == null) {
            synchronized(EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    val h = EditableFactory()
                    // A failed lookup of the hidden ChangeWatcher class is swallowed on purpose.
                    // The factory is still published, with changeWatcherClass left unset.
                    try {
                        EditableFactory.changeWatcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    EditableFactory.instance = h
                }
            }
        }
        editText.setEditableFactory(EditableFactory.instance)
    }
    /**
     * w is taken but never stored.
     */
    constructor(l: String, m: ThemeUtils, w: ResultHolder) {
        kind = 2
        first = l
        second = m
    }
    constructor(vm: Session, m: RemoteClient, l: zzbva) {
        kind = 25
        second = m
        first = l
    }
    constructor(ox:Context2, l: BannerListener, m: MediationAdapterListener) {
        kind = 20
        first = l
        second = m
    }


    /**
     * Only kind 14 has a custom form, for example "|speed:5|direction:up|chill:null". Every other
     * kind falls back to the Object default.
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
     * Kind 25 forwards the string and the zzbva value as a one-way transaction with code 1.
     * onError uses code 2 for the failure side of the same client.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            25 -> {
                val s = o as String?
                try {
                    val m = second as RemoteClient
                    val l = first as zzbva
                    val i = m.obtainData()
                    i.writeString(s)
                    ParcelUtils.writeValue(i, l)
                    // A RemoteException is only logged, so a dead client does not bring down this
                    // callback.
                    m.transactOneWay(i, 1)
                } catch (e: RemoteException) {
                    zze.zzb("Service can't call client", e)
                }
            }
            else -> {
                val m = second as Queue
                val op = o as Request2
                // Completing the item and pulling the next one happen under the queue's lock. That
                // way two results arriving together cannot both dispatch the same buffered
                // request.
                synchronized(m) {
                    val h = m.buffer as Buffer2
                    val l = first as Item
                    h.complete(op, l)
                    val xv = (m.buffer as Buffer2).poll()
                    if (xv != null) {
                        m.dispatch(xv)
                    }
                }
            }
        }
    }

    override fun onTextResult(s: String) {
        (second as ViewDataBinding).root
            .post(DispatchRunnable(this, 11, first as Array<ThemeColor>))
    }

    /**
     * Parses the WebVTT bytes from offset to offset + length into style rules and cue entries,
     * then hands them to output as a Track. The shared buffers are reset at the top, so one
     * instance must not parse on two threads at once.
     */
    override fun parse(offset: Int, length: Int, output: CueOutput, bs: ByteArray) {
        val samePosition = first as ByteBuffer2
        samePosition.reset(offset + length, bs)
        samePosition.setPosition(offset)
        val styles = ArrayList<Cue>()

        // header check
        try {
            // The start position is remembered so the error message can quote the first line again
            // after the check has already consumed it.
            val j = samePosition.position
            val header = samePosition.readLine(StandardCharsets.UTF_8)
            if (header == null || !header.startsWith("WEBVTT")) {
                samePosition.setPosition(j)
                throw ParserException.create(null, "Expected WEBVTT. Got " + samePosition.readLine(
                    StandardCharsets.UTF_8
                ))
            }
        }catch (ex:ParserException) {
            // A missing WEBVTT signature leaves this method as IllegalArgumentException rather
            // than ParserException.
            throw IllegalArgumentException(ex)
        }

        // rest of the header
        while (!TextUtils.isEmpty(samePosition.readLine(StandardCharsets.UTF_8))) {
        }

        // cue
        val cueEntries = ArrayList<CueEntry>()
        // Each pass peeks at the next block's first line to classify it, then rewinds to that line
        // so the branch below reads the block from its start.
        while (true) {
            // block kind: 0 end of input, 1 note, 2 style, 3 cue
            var j = 0
            var j3 = -1
            // Classification reads exactly one line: an empty line counts as a cue candidate (3),
            // not a loop repeat. Only end of input (null) yields 0.
            while (j3 == -1) {
                j = samePosition.position
                val line = samePosition.readLine(StandardCharsets.UTF_8)
                j3 = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            samePosition.setPosition(j)
            if (j3 == 0) {
                break
            }
            if (j3 == 1) {
                while (!TextUtils.isEmpty(samePosition.readLine(StandardCharsets.UTF_8))) {
                }
                continue
            }
            if (j3 == 2) {
                // Style blocks are only accepted before the first cue. A late one abandons the
                // whole parse with no output delivered.
                if (cueEntries.isNotEmpty()) {
                    Logger2.argumentError("A style block was found after the first cue.")
                    return
                }
                // This discards the "STYLE" line itself, so the CSS parser starts on the first
                // rule line.
                samePosition.readLine(StandardCharsets.UTF_8)
                val cssParser = second as CssParser
                val stringBuilder = cssParser.stringBuilder
                stringBuilder.setLength(0)
                val j7 = samePosition.position
                while (!TextUtils.isEmpty(samePosition.readLine(StandardCharsets.UTF_8))) {
                }
                // The CSS buffer shares the data array but is limited to the end of this style
                // block, so tokens cannot run into the cues that follow.
                val parsableByteArray = cssParser.buffer
                parsableByteArray.reset(samePosition.position, samePosition.data)
                parsableByteArray.setPosition(j7)
                val nn = ArrayList<Cue>()

                while (true) {
                    CssParser.skipWhitespace(parsableByteArray)
                    // selector of the next "::cue" rule
                    var s: String?
                    if (parsableByteArray.bytesLeft() >= 5 && "::cue" == parsableByteArray.readString(
                            5,
                            StandardCharsets.UTF_8
                        )
                    ) {
                        // "::cue" with nothing before "{" gives an empty selector, which matches
                        // every cue. The position is rewound so the "{" check below still finds
                        // the brace.
                        var i3 = parsableByteArray.position
                        val a = CssParser.nextToken(parsableByteArray, stringBuilder)
                        if (a == null) {
                            s = null
                        } else if ("{" == a) {
                            parsableByteArray.setPosition(i3)
                            s = ""
                        } else {
                            var s2: String?
                            if ("(" == a) {
                                i3 = parsableByteArray.position
                                val i4 = parsableByteArray.limit
                                var z = false
                                // Scans to just past the first ')', then steps back one. For
                                // "(#id.c)" the selector read is "#id.c" and the ')' is left for
                                // the token check.
                                while (i3 < i4 && !z) {
                                    z = parsableByteArray.data[i3].toInt().toChar() == ')'
                                    i3++
                                }
                                i3--
                                s2 = parsableByteArray.readString(i3 - parsableByteArray.position, StandardCharsets.UTF_8)
                                    .trim { it <= ' ' }
                            } else {
                                s2 = null
                            }
                            if (")" != CssParser.nextToken(parsableByteArray, stringBuilder)) {
                                s2 = null
                            }
                            s = s2
                        }
                    } else {
                        s = null
                    }
                    // A null selector or a missing "{" ends the whole style block, not just this
                    // rule.
                    if (s == null || "{" != CssParser.nextToken(parsableByteArray, stringBuilder)) {
                        break
                    }

                    // Every rule starts from these defaults. -1 means the property is not set, and
                    // empty target strings match anything.
                    val rc = Cue()
                    rc.targetId = ""
                    rc.targetTag = ""
                    rc.targetClasses = Collections.emptySet()
                    rc.targetVoice = ""
                    rc.fontFamily = null
                    rc.hasFontColor = false
                    rc.hasBackgroundColor = false
                    rc.underline = -1
                    rc.bold = -1
                    rc.italic = -1
                    rc.fontSizeUnit = -1
                    rc.rubyPosition = -1
                    rc.combineUpright = false
                    // A selector such as "b#x.c1.c2[voice="A"]" gives tag "b", id "x", classes
                    // {c1, c2} and voice A, with the voice taken out before the split on dots.
                    if ("" != s) {
                        val indexOf = s.indexOf('[')
                        if (indexOf != -1) {
                            val matcher = CssParser.voicePattern.matcher(s.substring(indexOf))
                            if (matcher.matches()) {
                                rc.targetVoice = matcher.group(1)
                            }
                            s = s.substring(0, indexOf)
                        }
                        val split = s.split(Regex("\\.")).toTypedArray()
                        val str = split[0]
                        val j2 = str.indexOf('#')
                        if (j2 != -1) {
                            rc.targetTag = str.substring(0, j2)
                            rc.targetId = str.substring(j2 + 1)
                        } else {
                            rc.targetTag = str
                        }
                        if (split.size > 1) {
                            val arrays = Arrays.copyOfRange(split, 1, split.size)
                            rc.targetClasses = HashSet(listOf(*arrays))
                        }
                    }

                    // declarations until "}" or end of input
                    var s0: String? = null
                    var ff = false
                    while (!ff) {
                        val j4 = parsableByteArray.position
                        s0 = CssParser.nextToken(parsableByteArray, stringBuilder)
                        // Declarations are read until "}" or end of input. Each token is peeked
                        // and then rewound so parseIdentifier sees the whole property name.
                        ff = s0 == null || "}" == s0
                        if (!ff) {
                            parsableByteArray.setPosition(j4)
                            CssParser.skipWhitespace(parsableByteArray)
                            val property = CssParser.parseIdentifier(parsableByteArray, stringBuilder)
                            if ("" != property && ":" == CssParser.nextToken(parsableByteArray, stringBuilder)) {
                                CssParser.skipWhitespace(parsableByteArray)
                                val stringBuilder2 = StringBuilder()
                                var ff3 = false
                                while (!ff3) {
                                    val j5 = parsableByteArray.position
                                    val token = CssParser.nextToken(parsableByteArray, stringBuilder) ?: break
                                    // Value tokens are concatenated without separators up to ";"
                                    // or "}". That terminator is rewound so the completeness check
                                    // can read it.
                                    if ("}" != token && ";" != token) {
                                        stringBuilder2.append(token)
                                    } else {
                                        parsableByteArray.setPosition(j5)
                                        ff3 = true
                                    }
                                }
                                // Hitting end of input before a terminator leaves r1 null, and the
                                // declaration is dropped.
                                val r1: String? = if (ff3) stringBuilder2.toString() else null
                                if (r1 != null && "" != r1) {
                                    val j6 = parsableByteArray.position
                                    val end = CssParser.nextToken(parsableByteArray, stringBuilder)
                                    var complete = true
                                    // Only ";" is consumed. A "}" is pushed back so the outer loop
                                    // still sees the end of the rule.
                                    if (";" != end) {
                                        if ("}" != end) {
                                            complete = false
                                        } else {
                                            parsableByteArray.setPosition(j6)
                                        }
                                    }
                                    if (complete) {
                                        when (property) {
                                            "color"-> {
                                                rc.fontColor = ColorParser.parse(r1, true)
                                                rc.hasFontColor = true
                                            }
                                            "background-color" -> {
                                                rc.backgroundColor = ColorParser.parse(r1, true)
                                                rc.hasBackgroundColor = true
                                            }
                                            "ruby-position" -> {
                                                if ("over" == r1) {
                                                    rc.rubyPosition = 1
                                                } else if ("under" == r1) {
                                                    rc.rubyPosition = 2
                                                }
                                            }
                                            "text-combine-upright" -> {
                                                rc.combineUpright = "all" == r1 || r1.startsWith("digits")
                                            }
                                            "text-decoration" -> {
                                                if ("underline" == r1) {
                                                    rc.underline = 1
                                                }
                                            }
                                            "font-family" -> {
                                                rc.fontFamily = FontUtils.normalize(r1)
                                            }
                                            "font-weight" -> {
                                                if ("bold" == r1) {
                                                    rc.bold = 1
                                                }
                                            }
                                            "font-style" -> {
                                                if ("italic" == r1) {
                                                    rc.italic = 1
                                                }
                                            }
                                            "font-size" -> {
                                                // The value is normalized before matching. Group 1
                                                // is the number and group 2 the unit. An unknown
                                                // unit fails and returns, abandoning the rest of the
                                                // parse.
                                                val matcher2 = CssParser.fontSizePattern.matcher(FontUtils.normalize(r1))
                                                if (!matcher2.matches()) {
                                                    StringUtils.logWarning("WebvttCssParser", "Invalid font-size: '" + r1 + "'.")
                                                } else {
                                                    when (matcher2.group(2)) {
                                                        "px" -> {
                                                            rc.fontSizeUnit = 1
                                                            rc.fontSize = matcher2.group(1).toFloat()
                                                        }
                                                        "em" -> {
                                                            rc.fontSizeUnit = 2
                                                            rc.fontSize = matcher2.group(1).toFloat()
                                                        }
                                                        "%" -> {
                                                            rc.fontSizeUnit = 3
                                                            rc.fontSize = matcher2.group(1).toFloat()
                                                        }
                                                        else -> {
                                                            ExceptionUtils.fail()
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A rule is kept only if it was closed by "}". A rule cut off by end of input
                    // is dropped.
                    if ("}" == s0) {
                        nn.add(rc)
                    }
                }
                styles.addAll(nn)
            } else {
                val line = samePosition.readLine(StandardCharsets.UTF_8)
                var cueEntrie: CueEntry? = null
                if (line != null) {
                    // A cue may start with a timing line, or with an identifier line followed by
                    // the timing line. The identifier is trimmed and passed to parseCue.
                    val matcher = XmlCueParser.cuePattern.matcher(line)
                    if (matcher.matches()) {
                        cueEntrie = XmlCueParser.parseCue(null, matcher, samePosition, styles)
                    } else {
                        // the first line may be the cue identifier
                        val line2 = samePosition.readLine(StandardCharsets.UTF_8)
                        if (line2 != null) {
                            val matcher1 = XmlCueParser.cuePattern.matcher(line2)
                            if (matcher1.matches()) {
                                cueEntrie = XmlCueParser.parseCue(line.trim { it <= ' ' }, matcher1, samePosition, styles)
                            }
                        }
                    }
                }
                if (cueEntrie != null) {
                    cueEntries.add(cueEntrie)
                }
            }
        }

        // times holds pairs in cue order. For cues [1,3] and [2,4] it is [1,3,2,4] and the sorted
        // copy is [1,2,3,4]. The copy is sorted, so the unsorted pairs stay aligned with the cue
        // list.
        val wo = Track()
        wo.first = Collections.unmodifiableList(ArrayList(cueEntries))
        val count = cueEntries.size
        wo.second = LongArray(count + count)
        for (i3 in 0 until cueEntries.size) {
            val cueEntrie2 = cueEntries[i3]
            val times = wo.second as LongArray
            times[i3 + i3] = cueEntrie2.startTime
            times[i3 + i3 + 1] = cueEntrie2.endTime
        }
        val l1 = wo.second as LongArray
        val sorted = Arrays.copyOf(l1, l1.size)
        wo.third = sorted
        Arrays.sort(sorted)
        SubtitleUtils.deliverCues(wo, output)
    }

    override fun emit(ev: Any?, n: Continuation<*>): Any? {
        val ev2: ContinuationImpl
        // A continuation this method created earlier comes back with the sign bit of label set.
        // Clearing the bit resumes it, and any other continuation gets wrapped in a fresh one.
        if (n is ContinuationImpl && n.label and Int.MIN_VALUE != 0) {
            n.label = n.label - Int.MIN_VALUE
            ev2 = n
        } else {
            ev2 = ContinuationImpl(this, n)
        }
        val q = ev2.result
        return when (ev2.label) {
            0 -> {
                Coroutines.throwOnFailure(q)
                val l = first as FlowCollector
                var element: Element2? = null
                // Only the first Element2 in the flow's elements is forwarded. With none, nothing
                // is emitted and Unit is returned.
                for (ob in (ev as Flow).elements) {
                    if (ob is Element2) {
                        element = ob
                        break
                    }
                }
                if (element != null) {
                    ev2.label = 1
                    // Label 1 is stored before the call, so a suspended emit resumes into the
                    // branch below.
                    if (l.emit(element, ev2) === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                KotlinUnit.INSTANCE
            }
            1 -> {
                Coroutines.throwOnFailure(q)
                KotlinUnit.INSTANCE
            }
            else -> {
                Logger2.stateError("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
    fun onProductDetailsResponse(lg1: BillingResult, mutableList: ArrayList<*>) {
        val l = first as Track
        val k = (second as PurchaseFlowRunnable).billingManager
        val i = lg1.responseCode
        Log.i("BillingManager", "Launching in-app queryPurchases inApp: response $i${mutableList.size}")
        // An empty product list launches nothing and sends no broadcast.
        if (mutableList.isNotEmpty()) {
            val productItem = mutableList[0] as ProductItem
            val arrayList = ArrayList<Any?>()
            val ef: KindHolder = KindHolder(3)
            ef.setProductDetails(productItem)
            // Subscriptions take the first offer's token. Subscription products whose offer list
            // is empty still go ahead without a token, but an empty token aborts the launch.
            if (TextUtils.equals("subs", productItem.productType)) {
                val list = productItem.offerDetails as List<OfferDetail>
                if (Preconditions.hasItems(list)) {
                    val offerToken = list[0].offerToken
                    if (TextUtils.isEmpty(offerToken)) {
                        Logger2.argumentError("offerToken can not be empty")
                        return
                    }
                    ef.offerToken = offerToken
                }
            }
            arrayList.add(ef.build())
            l.first = ArrayList(arrayList)
            Log.i("BillingManager", "run: launchBillingFlow")
            val lg2 = (k.client as BillingClient).launchBillingFlow(k.activity as Activity, l.build())
            Log.i("BillingManager", "run: launchBillingFlow " + lg2.responseCode)
            // Any non-zero response code broadcasts the purchase-failure intent, restricted to the
            // launcher's package by setPackage.
            if (lg2.responseCode != 0) {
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
    fun scrollToSection(s: String) {
        val m = second as NotificationBadgeActivity
        // Key "2" always scrolls to the top of the badge list, before any map lookup happens.
        if (TextUtils.equals(s, "2")) {
            m.badgeList.scrollToPosition(0)
            return
        }
        val niv1 = (first as HashMap<String, Int>)[s]
        if (niv1 != null && niv1 >= 0 && m.appList.size > niv1) {
            val j = m.appList.get(niv1) as AppInfo
            val r = m.badgeAdapter.sections
            val k = r.first as ArrayList<Any?>
            // The adapter shows header rows ahead of the app rows, 4 when the first section has
            // items and 3 otherwise. For example, with 2 items at index 5 the target is 5 + 6 =
            // 11.
            val size = if (Preconditions.hasItems(k)) k.size + 4 else 3
            val i = (r.second as ArrayList<Any?>).indexOf(j) + size
            // indexOf returns -1 for a missing app, so with 3 header rows the target is still 2
            // and the scroll goes there.
            if (i >= 0) {
                m.layoutManager.scrollToPositionWithOffset(i, 0)
            }
        }
    }

    override fun get(): Any {
        val gr = TaskQueue(2)
        val q = KeyProvider(29)
        val o = (first as Provider<*>).get()
        val m = second as Provider<*>
        val f = o as ChannelHandler
        val f1 = Defaults.DEFAULT
        return Rec02(gr, q, f1, f, m)
    }

    /**
     * Kind 25 sends the serialized throwable with code 2. Other kinds mark the item failed, under
     * the queue's lock for the same reason as in onResult.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            25 -> {
                try {
                    val m = second as RemoteClient
                    val l = zzbb.zzb(e)
                    val i = m.obtainData()
                    ParcelUtils.writeValue(i, l)
                    m.transactOneWay(i, 2)
                } catch (e1: RemoteException) {
                    zze.zzb("Service can't call client", e1)
                }
            }
            else -> {
                val m = second as Queue
                synchronized(m) {
                    val h = m.buffer as Buffer2
                    val l = first as Item
                    h.fail(l)
                    var xv = (m.buffer as Buffer2).poll()
                    // Items flagged drainOnFailure dispatch every buffered request. Otherwise only
                    // one is dispatched, just as on success.
                    if (l.drainOnFailure) {
                        while (xv != null) {
                            m.dispatch(xv)
                            xv = (m.buffer as Buffer2).poll()
                        }
                    } else if (xv != null) {
                        m.dispatch(xv)
                    }
                }
            }
        }
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        // The exception is set under the holder's lock so it cannot race with other code that
        // completes the same future under that lock.
        synchronized((second as ConnectionHolder).lock) {
            (first as Future).setException(RuntimeException("Connection failed."))
        }
    }

    /**
     * Each ad callback logs and then forwards to the native listener with the adapter in first as
     * the source.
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
                    // The adapter class name is followed directly by "failed" with no space, and
                    // is null for anonymous classes.
                    val clientName = (second as BannerHolder).adapter.javaClass.canonicalName
                    val errorCode = adError.code
                    val errorMessage = adError.message
                    val errorDomain = adError.domain
                    val s="${clientName}failed to loaded mediation ad: ErrorCode = $errorCode. ErrorMessage = $errorMessage. ErrorDomain = $errorDomain"
                    zzo.zze(s)

                    val m = first as MediationAdapterListener
                    // Three report methods are called in turn. A RemoteException in any of them
                    // skips the ones after it.
                    m.reportAdError(adError.zza())
                    m.reportFailure(adError.code, adError.message)
                    m.reportFailureCode(adError.code)
                } catch (e: RemoteException) {
                    zzo.zzh("", e)
                }
            }
            else -> {
                try {
                    (first as BannerListener).onLoadError(adError.zza())
                } catch (e: RemoteException) {
                    zzo.zzh("", e)
                }
            }
        }
    }

    /**
     * Both branches wrap the message as error code 0 with domain "undefined" and delegate to
     * onFailure(AdError).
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
                    l.reportLoaded()
                } catch (e: RemoteException) {
                    zzo.zzh("", e)
                }
                // The returned task holds the listener for later ad events. Failures in reporting
                // are only logged and the task is still returned.
                return MediationBannerTask(29, l)
            }
            else -> {
                var listenerTask: Any? = null
                val l = first as BannerListener
                val mediationBannerAd = p0 as MediationBannerAd?
                if (mediationBannerAd == null) {
                    zzo.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    listenerTask = null
                    try {
                        l.onLoadFailure("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzo.zzh("", e)
                    }

                } else {
                    try {
                        l.onViewLoaded(RemoteView(mediationBannerAd.view))
                    } catch (e: RemoteException) {
                        zzo.zzh("", e)
                    }

                    val m = second as MediationAdapterListener
                    listenerTask = ListenerTask(25, m)
                }
                return listenerTask
            }
        }

    }

    /**
     * Always returns false so that iteration carries on across the whole workspace. The work done
     * here is the badge refresh.
     */
    override fun evaluate(hx: ItemInfo, view: View): Boolean {
        if (hx !is FolderItem || !(first as HashSet<Any?>).contains(hx.id) ||
            view !is FolderIcon) {
            return false
        }
        val zf = IconState(null)
        for (cellItem in hx.contents as ArrayList<ShortcutItem>) {
            val be = (second as Workspace).launcher.badgeProvider.getBadge(cellItem) ?: continue
            // The count sums notifications across the folder's shortcuts and is clamped to 0..999
            // after each addition.
            zf.count = PackageUtils.clamp(be.notifications.size + zf.count, 0, 999)
        }
        // The previous and new badge states are passed so the icon can animate only when
        // visibility actually changes.
        view.updateBadge(view.badgeInfo.hasBadge(), zf.hasBadge())
        view.badgeInfo = zf
        return false
    }

    override fun onHtmlLoaded(z: Boolean, i: Int, s: String, s1: String) {
        val l = first as WebViewHolder
        val m = second as Map<*,*>
        val a = HashMap<String, String?>()
        a["messageType"] = "validatorHtmlLoaded"
        // The id is copied from the request map, so the reply can be matched up on the web side.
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
            // The partner package lookup runs once per process, even when it finds nothing.
            // partnerChecked stays set and null is returned from then on.
            if (!partnerChecked) {
                val pair = PackageUtils.findPackageForAction(pm, "launcher.novel.launcher.app.action.PARTNER_CUSTOMIZATION")
                if (pair != null)
                    // Resolves to the (Any?, Int, Any?) constructor with kind 0: the package name
                    // goes in first and the partner Resources in second.
                    instance = MultiTaskHandler(pair.first as String,0, pair.second as Resources)
                partnerChecked = true
            }
            return instance
        }
    }
}
