/*
 * Behaviour depends on kind, which each constructor sets, and the five untyped fields data,
 * values, extra, aux and count are cast back to whatever that constructor stored in them. The
 * roles shown are a buffered channel flow (kind 1), a linked GL shader program with its attributes
 * and uniforms (kind 3), a piecewise-linear rate curve that is integrated and shaped into
 * waveforms (kind 4), a transport stream program map table reader (kind 7), a serial ad request
 * queue (kind 8) and paired per-renderer configurations and track selections (kind 0). A method
 * called on an instance of another kind fails with a ClassCastException or reads unrelated data.
 * The companion holds the TsExtractor reflection helpers, the shader compiler and a lazily created
 * shared instance.
 */
package unnamed

import android.graphics.Camera
import android.graphics.Matrix
import android.opengl.GLES20
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import androidx.constraintlayout.core.motion.utils.CurveFit
import androidx.media3.common.Tracks
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.GlUtil
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.exoplayer.RendererConfiguration
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.VorbisUtil
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.ts.TsPayloadReader
import com.google.android.gms.ads.internal.client.zzbd
import java.util.Objects
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

class MultiRoleHolder : Flow<Any?>, SectionPayloadReader {

    // Selects which role this instance plays; the other fields are read according to it.
    @JvmField
    var kind: Int = 0

    /**
     * Kind 4: the rate at each key point; kind 1: the coroutine context; kind 3: attributes by
     * index; kind 7: the bit reader; kind 8: the queue config; kind 0: renderer configurations.
     */
    @JvmField
    var data: Any? = null

    /**
     * Kind 4: the sorted key positions; kind 1: the overflow policy; kind 3: uniforms by index;
     * kind 7: readers waiting to be registered; kind 8: the event handler; kind 0: the cloned
     * track selections.
     */
    @JvmField
    var values: Any? = null

    /**
     * Kind 4: the cumulative area up to each key point; kind 1: the producer block; kind 3:
     * attributes by name; kind 7: the pid map; kind 8: the pending request deque.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Kind 1: the block again; kind 3: uniforms by name; kind 7: the TsExtractor; kind 8: the
     * running task, null while idle; kind 0: the extra info object.
     */
    @JvmField
    var aux: Any? = null

    /**
     * Kind 1: the channel capacity; kind 3: the GL program id; kind 7: the pid whose reader is
     * dropped after a table is read; kind 8: set to 1; kind 0: the number of renderers; also the
     * shape that waveform selects.
     */
    @JvmField
    var count: Int = 0

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // The curve starts with no key points, so addKeyPoint must be called before evaluate.
            4 -> {
                this.data = FloatArray(0)
                this.values = DoubleArray(0)
            }
            5 -> {
                this.values = "48"
            }
            else -> {
                this.values = Matrix()
                this.extra = Camera()
                this.aux = FloatArray(2)
                this.count = 8000
                this.data = HashMap<Any?, Any?>(1)
            }
        }
    }

    /**
     * The block goes into both extra and aux; collectTo runs it from extra and toString prints
     * extra.
     */
    constructor(o: suspend ProducerScope<Any?>.() -> Unit, m: CoroutineContext, l: Int, n: BufferOverflow) {
        this.kind = 1
        this.data = m
        this.count = l
        this.values = n
        this.extra = o
        this.aux = o
    }

    @Throws(GlUtil.GlException::class)
    constructor(vertexShader: String, fragmentShader: String) {
        this.kind = 3
        // The program id goes into count at once, because the attribute and uniform loops and
        // enableAttribute read it from there.
        val glCreateProgram = GLES20.glCreateProgram()
        this.count = glCreateProgram
        GlUtil.checkGlError()
        // Both shaders are compiled and attached before the link, since linking uses whatever is
        // attached at that moment.
        compileShader(glCreateProgram, 35633, vertexShader)
        compileShader(glCreateProgram, 35632, fragmentShader)
        GLES20.glLinkProgram(glCreateProgram)
        val linkStatus = intArrayOf(0)
        GLES20.glGetProgramiv(glCreateProgram, 35714, linkStatus, 0)
        // The link status query writes 1 on success; any other value makes checkGlException throw
        // with the program's info log.
        val linked = linkStatus[0] == 1
        GlUtil.checkGlException(linked, "Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(glCreateProgram))
        GLES20.glUseProgram(glCreateProgram)
        this.extra = HashMap<String, ShaderAttribute>()
        val attributeCount = IntArray(1)
        GLES20.glGetProgramiv(glCreateProgram, 35721, attributeCount, 0)
        // Attributes are stored twice, in an array by active index and in a map by name, so
        // callers can look them up either way.
        this.data = arrayOfNulls<ShaderAttribute>(attributeCount[0])
        for (i in 0 until attributeCount[0]) {
            val program = this.count
            val maxLength = IntArray(1)
            // The buffer is sized to the longest active attribute name, so every name fits.
            GLES20.glGetProgramiv(program, 35722, maxLength, 0)
            var length = maxLength[0]
            val nameBytes = ByteArray(length)
            GLES20.glGetActiveAttrib(program, i, length, IntArray(1), 0, IntArray(1), 0, IntArray(1), 0, nameBytes, 0)
            // The name buffer is trimmed at its first zero byte. For a 12-byte buffer holding
            // "aPos" and then zeros, length becomes 4 and name is "aPos".
            for (j in 0 until length) {
                if (nameBytes[j].toInt() == 0) {
                    length = j
                    break
                }
            }
            val name = String(nameBytes, 0, length)
            // The location is queried separately from the index, because GL can give an attribute
            // a location that differs from its index.
            val attribute = ShaderAttribute(name, i, GLES20.glGetAttribLocation(program, name))
            (this.data as Array<ShaderAttribute?>)[i] = attribute
            (this.extra as HashMap<String, ShaderAttribute>).put(name, attribute)
        }
        this.aux = HashMap<String, ShaderUniform>()
        val uniformCount = IntArray(1)
        GLES20.glGetProgramiv(this.count, 35718, uniformCount, 0)
        // Uniforms mirror the attribute step: an array by index in values and a map by name in
        // aux, each keeping its GL type as well.
        this.values = arrayOfNulls<ShaderUniform>(uniformCount[0])
        for (i in 0 until uniformCount[0]) {
            val program = this.count
            val maxLength = IntArray(1)
            GLES20.glGetProgramiv(program, 35719, maxLength, 0)
            val type = IntArray(1)
            var length = maxLength[0]
            val nameBytes = ByteArray(length)
            GLES20.glGetActiveUniform(program, i, length, IntArray(1), 0, IntArray(1), 0, type, 0, nameBytes, 0)
            for (j in 0 until length) {
                if (nameBytes[j].toInt() == 0) {
                    length = j
                    break
                }
            }
            val name = String(nameBytes, 0, length)
            val uniform = ShaderUniform(name, GLES20.glGetUniformLocation(program, name), type[0])
            (this.values as Array<ShaderUniform?>)[i] = uniform
            (this.aux as HashMap<String, ShaderUniform>).put(name, uniform)
        }
        // A final check reports any GL error left by the queries in either loop.
        GlUtil.checkGlError()
    }

    /**
     * Kind 6 only stores the parsed Vorbis headers, the raw bytes, the mode table and the size; no
     * method here reads them.
     */
    constructor(config: VorbisUtil.VorbisIdHeader, holder: VorbisUtil.CommentHeader, bytes: ByteArray, entries: Array<VorbisUtil.Mode>, size: Int) {
        this.kind = 6
        this.data = config
        this.values = holder
        this.extra = bytes
        this.aux = entries
        this.count = size
    }

    constructor(parser: TsExtractor, l: Int) {
        this.kind = 7
        Objects.requireNonNull(parser)
        this.aux = parser
        // Five bytes is the longest span the bit reader takes at once: one elementary stream entry
        // header in consume.
        val bArr = ByteArray(5)
        this.data = ParsableBitArray(bArr)
        this.values = SparseArray<Any?>()
        this.extra = SparseIntArray()
        this.count = l
    }

    /**
     * Events for the request are routed to a new handler that points back at this queue.
     */
    constructor(flag: AdQueueConfig, request: AdQueueSource, handler: EventHandler) {
        this.kind = 8
        this.count = 1
        this.data = flag
        this.values = handler
        this.extra = ArrayDeque<QueuedAdRequest>()
        request.handler = EventHandler(10, this)
    }

    constructor(settings: Array<RendererConfiguration?>, choices: Array<ExoTrackSelection?>, groups: Tracks?, info: Any?) {
        this.kind = 0
        val n = settings.size
        // Every renderer needs exactly one selection slot, so unequal array lengths are rejected
        // before anything is stored.
        Assertions.checkArgument(n == choices.size)
        this.data = settings
        // The selections are cloned, so later changes to the caller's array do not show up in
        // sameEntryAt.
        this.values = choices.clone()
        this.extra = groups
        this.aux = info
        this.count = n
    }

    /**
     * Nothing is set up here; consume works through the extractor passed to the constructor.
     */
    override fun init(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TsPayloadReader.TrackIdGenerator) {
    }

    /**
     * Inserts a key point at its sorted position and rebuilds the cumulative area. From empty,
     * adding (0.0, 2f) gives index 0; adding (1.0, 4f) then searches [0.0], gets -2, so index 1,
     * values [0.0, 1.0], data [2, 4] and area [0, 3].
     */
    fun addKeyPoint(d: Double, f: Float) {
        val n = (this.data as FloatArray).size + 1
        // A missing key gives a binarySearch result of -(insertion point) - 1, which is turned
        // back into the insertion point; an existing key gets that key's index.
        var index = Arrays.binarySearch(this.values as DoubleArray, d).let { idx -> if (idx < 0) -idx - 1 else idx }

        this.values = Arrays.copyOf(this.values as DoubleArray, n)
        this.data = Arrays.copyOf(this.data as FloatArray, n)
        this.extra = DoubleArray(n)

        val dst = this.values as DoubleArray
        // The positions from index onward move right one slot to leave room for the new key.
        System.arraycopy(dst, index, dst, index + 1, n - index - 1)

        (this.values as DoubleArray)[index] = d
        (this.data as FloatArray)[index] = f

        val area = this.extra as DoubleArray
        val periods = this.data as FloatArray
        // Each area entry adds the trapezoid between two neighbouring key points, the average rate
        // times the gap, so area[i] is the integral of the rate from the first key up to key i.
        for (i in 1 until n) {
            area[i] = area[i - 1] + (dst[i] - dst[i - 1]) * (periods[i - 1] + periods[i]) / 2.0
        }
    }

    // Reads a program map table section and sets up a reader for each elementary stream. The
    // extractor's own lists (its timestamp adjusters, payload readers, known pids and output) are
    // private to media3's TsExtractor, so they are reached by reflection.
    override fun consume(section: ParsableByteArray) {
        // Only sections whose first byte is 2 are read; any other section is ignored.
        if (section.readUnsignedByte() == 2) {
            val parser = this.aux as TsExtractor
            val adjusters = extractorField(parser, "timestampAdjusters") as List<*>
            val activeReaders = extractorField(parser, "tsPayloadReaders") as SparseArray<TsPayloadReader>
            val handledPids = extractorField(parser, "trackIds") as SparseBooleanArray
            val adjuster = adjusters[0] as TimestampAdjuster

            // The top bit of the next byte must be set, otherwise the section is dropped without
            // changing the extractor.
            if ((section.readUnsignedByte() and 128) != 0) {
                section.skipBytes(1)
                val programNumber = section.readUnsignedShort()
                section.skipBytes(3)

                val header = this.data as ParsableBitArray
                section.readBytes(header.data, 0, 2)
                header.setPosition(0)

                header.skipBits(3)
                // The next 13 bits after 3 skipped bits are written to the extractor's pcrPid.
                setExtractorField(parser, "pcrPid", header.readBits(13))
                section.readBytes(header.data, 0, 2)
                header.setPosition(0)

                header.skipBits(4)
                // The program level descriptors are skipped by their 12-bit length, so the loop
                // below starts at the first stream entry.
                section.skipBytes(header.readBits(12))

                val pendingReaders = this.values as SparseArray<Any?>
                // Both scratch collections are cleared on every table, so pids from an earlier
                // table are never registered twice.
                pendingReaders.clear()
                val sparseIntArray = this.extra as SparseIntArray
                sparseIntArray.clear()

                var remaining = section.bytesLeft()
                // Each stream entry takes 5 header bytes plus its descriptor bytes; remaining
                // falls by that amount each time, and the loop stops when it reaches zero or
                // below.
                while (remaining > 0) {
                    section.readBytes(header.data, 0, 5)
                    header.setPosition(0)
                    var streamType = header.readBits(8)
                    header.skipBits(3)
                    val elementaryPid = header.readBits(13)
                    header.skipBits(4)
                    val infoLength = header.readBits(12)

                    val start = section.position
                    val end = start + infoLength
                    var descriptorStreamType = -1
                    var audioType = 0
                    var language: String? = null
                    var subtitleEntries: ArrayList<TsPayloadReader.DvbSubtitleInfo>? = null

                    while (true) {
                        if (section.position >= end) break
                        val descriptorTag = section.readUnsignedByte()
                        val descriptorEnd = section.readUnsignedByte() + section.position
                        // A descriptor that would run past the entry's end stops the descriptor
                        // loop; setPosition below still moves to the entry's end.
                        if (descriptorEnd > end) break

                        // A tag 5 descriptor carries a 32-bit format identifier, and each of the
                        // four listed values maps to a descriptor stream type; any other
                        // identifier leaves the type as it was.
                        if (descriptorTag == 5) {
                            val formatIdentifier = section.readUnsignedInt()
                            if (formatIdentifier == 1094921523L) {
                                descriptorStreamType = 129
                            } else if (formatIdentifier == 1161904947L) {
                                descriptorStreamType = 135
                            } else if (formatIdentifier == 1094921524L) {
                                descriptorStreamType = 172
                            } else if (formatIdentifier == 1212503619L) {
                                descriptorStreamType = 36
                            }
                        } else {
                            if (descriptorTag != 106) {
                                if (descriptorTag == 122) {
                                    descriptorStreamType = 135
                                } else if (descriptorTag == 127) {
                                    val extensionTag = section.readUnsignedByte()
                                    // For tag 127 the first payload byte chooses the type; an
                                    // unlisted value keeps the earlier one.
                                    descriptorStreamType = if (extensionTag == 21) 172 else if (extensionTag == 14) 136 else if (extensionTag == 33) 139 else descriptorStreamType
                                } else if (descriptorTag == 123) {
                                    descriptorStreamType = 138
                                } else if (descriptorTag == 10) {
                                    // Tag 10 gives a three-character language code followed by an
                                    // audio type byte.
                                    val code = section.readString(3, StandardCharsets.UTF_8).trim()
                                    audioType = section.readUnsignedByte()
                                    language = code
                                } else {
                                    if (descriptorTag == 89) {
                                        val arrayList = ArrayList<TsPayloadReader.DvbSubtitleInfo>()
                                        // A tag 89 payload is a run of 8-byte entries, each a
                                        // three-character language, a type byte and four more
                                        // bytes, read until the descriptor ends.
                                        while (section.position < descriptorEnd) {
                                            val entryLanguage = section.readString(3, StandardCharsets.UTF_8).trim()
                                            val entryType = section.readUnsignedByte()
                                            val entryBytes = ByteArray(4)
                                            section.readBytes(entryBytes, 0, 4)
                                            arrayList.add(TsPayloadReader.DvbSubtitleInfo(entryLanguage, entryType, entryBytes))
                                        }
                                        subtitleEntries = arrayList
                                        descriptorStreamType = 89
                                    } else if (descriptorTag == 111) {
                                        descriptorStreamType = 257
                                    }
                                }
                            } else {
                                descriptorStreamType = 129
                            }
                        }
                        // Whatever each branch left unread is skipped, so the next tag is read at
                        // descriptorEnd whether or not this tag was recognised.
                        section.skipBytes(descriptorEnd - section.position)
                    }
                    section.setPosition(end)

                    // The stream info keeps a copy of the raw descriptor bytes between start and
                    // end alongside the parsed fields.
                    val streamInfo = TsPayloadReader.EsInfo(descriptorStreamType, language, audioType, subtitleEntries, Arrays.copyOfRange(section.data, start, end))

                    // For stream types 5 and 6 the type found in the descriptors is used instead;
                    // with no matching descriptor it is -1.
                    if (streamType == 6 || streamType == 5) {
                        streamType = descriptorStreamType
                    }

                    val entryLength = infoLength + 5
                    remaining -= entryLength

                    // Pids that already have a reader are skipped, so a repeated table does not
                    // replace existing readers.
                    if (!handledPids.get(elementaryPid)) {
                        // The extractor's reader factory picks the reader of each stream type
                        // (video, audio, metadata, subtitles or a section reader).
                        val readerFactory = extractorField(parser, "payloadReaderFactory") as TsPayloadReader.Factory
                        // The factory may return null for a type it does not handle; the pid is
                        // still recorded so it counts as handled after this table.
                        val createExtractor: Any? = readerFactory.createPayloadReader(streamType, streamInfo)
                        sparseIntArray.put(elementaryPid, elementaryPid)
                        pendingReaders.put(elementaryPid, createExtractor)
                    }
                }

                val size = sparseIntArray.size()
                val output = extractorField(parser, "output") as ExtractorOutput
                for (i in 0 until size) {
                    val keyAt = sparseIntArray.keyAt(i)
                    val valueAt = sparseIntArray.valueAt(i)
                    // Every new pid is marked handled and tracked, even when no reader was created
                    // for it.
                    handledPids.put(keyAt, true)
                    (extractorField(parser, "trackPids") as SparseBooleanArray).put(valueAt, true)
                    val reader = pendingReaders.valueAt(i) as TsPayloadReader?
                    if (reader != null) {
                        // Each reader gets the stream's program number and pid, with 8192 as the
                        // id step, before it is put among the active readers.
                        reader.init(adjuster, output, TsPayloadReader.TrackIdGenerator(programNumber, keyAt, 8192))
                        activeReaders.put(valueAt, reader)
                    }
                }

                // The reader under the pid kept in count is dropped once the table has been read.
                activeReaders.remove(this.count)
                // endTracks and tracksEnded are set even when the table listed no new streams.
                output.endTracks()
                setExtractorField(parser, "tracksEnded", true)
            }
        }
    }

    /**
     * Collects the flow built by this block: the block runs as the producer of a channel in its
     * own scope, with this holder's context, capacity and overflow policy, and every value it
     * sends goes to the collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var flow: Flow<Any?> = channelFlow { collectTo(this) }
        val capacity = this.count
        val overflow = this.values as BufferOverflow
        // -3 means no buffer was asked for, so the channel keeps its default size.
        if (capacity != -3 || overflow != BufferOverflow.SUSPEND) {
            flow = flow.buffer(if (capacity == -3) Channel.BUFFERED else capacity, overflow)
        }
        // flowOn runs the producer in the stored context while the collector stays in the caller's
        // context.
        flow.flowOn(this.data as CoroutineContext).collect(collector)
    }

    /**
     * Runs the block on the producer; a block that returns while the channel is still open did
     * not end with awaitClose, which is an error.
     */
    suspend fun collectTo(scope: ProducerScope<Any?>) {
        val producer = scope
        (this.extra as suspend ProducerScope<Any?>.() -> Unit).invoke(producer)
        // The channel being closed for sending means awaitClose or close ran, so returning
        // normally is allowed.
        if (producer.isClosedForSend) {
            return
        }
        Logger2.throwIllegalState("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
    }

    @Throws(GlUtil.GlException::class)
    fun enableAttribute(name: String): Int {
        // The location is looked up by name on the program in count, not taken from the stored
        // attribute table.
        val glGetAttribLocation = GLES20.glGetAttribLocation(count, name)
        GLES20.glEnableVertexAttribArray(glGetAttribLocation)
        GlUtil.checkGlError()
        return glGetAttribLocation
    }

    /**
     * Returns the integral of the rate curve from 0 up to d, clamped so that d at or below 0 gives
     * 0 and d at or above 1 gives 1.
     */
    fun evaluate(d: Double): Double {
        if (d <= 0.0) {
            return 0.0
        }
        if (d >= 1.0) {
            return 1.0
        }

        // The upper key is the first position not below d, so d lies between keys index-1 and
        // index, and index must be at least 1.
        var index = Arrays.binarySearch(this.values as DoubleArray, d).let { idx -> if (idx < 0) -idx - 1 else idx }

        val upperValue = (this.data as FloatArray)[index]
        val lowerValue = (this.data as FloatArray)[index - 1]

        val positions = this.values as DoubleArray
        val upperPos = positions[index]
        val lowerPos = positions[index - 1]

        val slope = (upperValue - lowerValue) / (upperPos - lowerPos)

        // Within the segment the rate rises linearly by slope, so its integral from lowerPos to d
        // is added to the area up to index-1. With keys [0, 1], rates [2, 4] and area [0, 3],
        // evaluate(0.5) gives slope 2, then 0.25 + 1.0 + 0 = 1.25.
        return ((d * d) - (lowerPos * lowerPos)) * slope / 2.0 + ((d - lowerPos) * (lowerValue - (slope * lowerPos)) + (this.extra as DoubleArray)[index - 1])
    }

    /**
     * Maps d through the curve, shifts it by offset and shapes the phase by count; any count not
     * listed, including 0, gives a sine.
     */
    fun waveform(d: Double, offset: Double): Double {
        val phase = evaluate(d) + offset
        val abs: Double

        when (this.count) {
            // A square wave: phase 0.25 gives 1 and 0.75 gives -1.
            1 -> return Math.signum(0.5 - phase % 1.0)
            // A triangle through 1 - abs: phase 0 gives 0 and phase 0.25 gives 1.
            2 -> abs = Math.abs((phase * 4.0 + 1.0) % 4.0 - 2.0)
            // A sawtooth: phase 0 gives 0 and phase 0.25 gives 0.5.
            3 -> return (phase * 2.0 + 1.0) % 2.0 - 1.0
            // A falling ramp through 1 - abs: phase 0 gives 0 and phase 0.25 gives -0.5.
            4 -> abs = (phase * 2.0 + 1.0) % 2.0
            5 -> return Math.cos(6.283185307179586 * phase)
            6 -> {
                // The triangle is squared, so phase 0 gives tri -1, abs 1 and a result of 0.
                val tri = 1.0 - Math.abs(phase * 4.0 % 4.0 - 2.0)
                abs = tri * tri
            }
            // Kind 4 never sets aux, so this shape needs a CurveFit stored in aux first.
            7 -> return (this.aux as CurveFit).getPos(phase % 1.0, 0)
            else -> return Math.sin(6.283185307179586 * phase)
        }
        return 1.0 - abs
    }

    override fun toString(): String {
        return when (this.kind) {
            1 -> "block[" + this.extra + "] -> " + this.describeParams()
            4 -> "pos =" + java.util.Arrays.toString(this.values as DoubleArray) + " period=" + java.util.Arrays.toString(this.data as FloatArray)
            // Kind 5 only sets values, so the other parts print as null unless they are set
            // elsewhere.
            5 -> "|date:null|temp:" + (this.data as String?) + "|code:" + (this.values as String?) + "|main:" + (this.aux as String?) + "|des:" + (this.extra as String?)
            else -> super.toString()
        }
    }

    /**
     * Two holders match at index only when both the renderer configuration and the track selection
     * there are equal, with two nulls counting as equal.
     */
    fun sameEntryAt(other: MultiRoleHolder?, index: Int): Boolean {
        if (other == null) {
            return false
        }
        return Objects.equals((this.data as Array<RendererConfiguration?>)[index], (other.data as Array<RendererConfiguration?>)[index]) && Objects.equals((this.values as Array<ExoTrackSelection?>)[index], (other.values as Array<ExoTrackSelection?>)[index])
    }

    /**
     * A slot counts as present when its renderer configuration is non-null.
     */
    fun hasEntry(index: Int): Boolean {
        return (this.data as Array<RendererConfiguration?>)[index] != null
    }

    /**
     * Lists only the settings that differ from the defaults. An empty context, capacity 5 and
     * DROP_OLDEST give "MultiRoleHolder[capacity=5, onBufferOverflow=DROP_OLDEST]".
     */
    fun describeParams(): String {
        val overflow = this.values as BufferOverflow
        val capacity = this.count
        val arrayList = ArrayList<String>(4)
        val context = this.data as CoroutineContext
        if (context != EmptyCoroutineContext) {
            arrayList.add("context=$context")
        }
        if (capacity != -3) {
            arrayList.add("capacity=$capacity")
        }
        if (overflow != BufferOverflow.SUSPEND) {
            arrayList.add("onBufferOverflow=$overflow")
        }
        return javaClass.simpleName + "[" + arrayList.joinToString(", ") + "]"
    }

    /**
     * The queue is idle when no task is stored in aux; the read takes the lock because the task's
     * completion clears aux on another thread.
     */
    fun isIdle(): Boolean {
        val current: AdQueueTask?
        synchronized(this) {
            current = this.aux as AdQueueTask?
        }
        return current == null
    }

    @Synchronized
    fun offer(request: QueuedAdRequest) {
        (this.extra as ArrayDeque<QueuedAdRequest>).add(request)
    }

    @Synchronized
    fun dispatchNext() {
        val flag = AdsFlags.queueGateFlag
        // While the gate flag is on and the config is not open, every pending request is dropped
        // rather than kept for later.
        if ((zzbd.zzc().a(flag) as Boolean) && !(this.data as AdQueueConfig).open) {
            (this.extra as ArrayDeque<*>).clear()
            return
        }
        // Only one task runs at a time; while one is running the new request waits in the deque
        // until that task finishes and calls dispatchNext again.
        if (this.isIdle()) {
            var request: QueuedAdRequest?
            var target: Any? = null
            // Requests with no target or a target the config does not accept are thrown away until
            // one is accepted or the deque runs out.
            do {
                val queue = this.extra as ArrayDeque<QueuedAdRequest>
                if (queue.isEmpty()) {
                    return
                }
                request = queue.pollFirst()
                if (request == null) {
                    break
                }
                target = request.target
            } while (target == null || !(this.data as AdQueueConfig).accepts(target))
            val f = AdQueueTask(this.data as AdQueueConfig, this.values as EventHandler, request)
            this.aux = f
            // When the request is done the queue is free again and the next one goes.
            f.start(Runnable {
                // Monitors are reentrant, so the later dispatchNext and its isIdle check do not
                // block on the lock taken here.
                synchronized(this) {
                    this.aux = null
                }
                dispatchNext()
            })
            return
        }
    }

    /** An active attribute of a kind 3 shader program: its name, index and location. */
    class ShaderAttribute(@JvmField val name: String, @JvmField val index: Int, @JvmField val location: Int)

    /** An active uniform of a kind 3 shader program: its name, location and GL type. */
    class ShaderUniform(@JvmField val name: String, @JvmField val location: Int, @JvmField val type: Int)

    companion object {
        @JvmField
        var sInstance: MultiRoleHolder? = null

        /** A private field of media3's TsExtractor. */
        private fun extractorField(parser: TsExtractor, name: String): Any? {
            // The field is looked up by name on each call and made accessible before it is read.
            val field = TsExtractor::class.java.getDeclaredField(name)
            field.isAccessible = true
            return field.get(parser)
        }

        private fun setExtractorField(parser: TsExtractor, name: String, value: Any?) {
            val field = TsExtractor::class.java.getDeclaredField(name)
            field.isAccessible = true
            field.set(parser, value)
        }

        @JvmStatic
        @Throws(GlUtil.GlException::class)
        fun compileShader(program: Int, type: Int, code: String) {
            // The shader is deleted right after it is attached; it stays in use while attached and
            // is freed once the program no longer holds it.
            val glCreateShader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(glCreateShader, code)
            GLES20.glCompileShader(glCreateShader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(glCreateShader, GLES20.GL_COMPILE_STATUS, status, 0)
            // A failed compile throws with the shader's info log and the full source attached.
            GlUtil.checkGlException(1 == status[0], GLES20.glGetShaderInfoLog(glCreateShader) + ", source: \n" + code)
            GLES20.glAttachShader(program, glCreateShader)
            GLES20.glDeleteShader(glCreateShader)
            GlUtil.checkGlError()
        }

        val instance: MultiRoleHolder
            @JvmStatic
            get() {
                // The first access creates a kind 2 holder, and later ones return the same object
                // unless sInstance is reassigned.
                if (sInstance == null) {
                    sInstance = MultiRoleHolder(2)
                }
                return sInstance!!
            }
    }
}
