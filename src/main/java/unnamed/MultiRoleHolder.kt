package unnamed

import android.graphics.Camera
import android.graphics.Matrix
import android.opengl.GLES20
import android.util.SparseArray
import android.util.SparseIntArray
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.zzv
import `j$`.util.Objects
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

class MultiRoleHolder : FlowSource, SectionSource {

    // Selects which role this instance plays; the other fields are read according to it.
    @JvmField
    var kind: Int = 0

    @JvmField
    var data: Any? = null

    @JvmField
    var values: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var aux: Any? = null

    @JvmField
    var count: Int = 0

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> { }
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

    constructor(o: FlowBlock, m: ExecutionContext, l: Int, n: OverflowPolicy) {
        this.kind = 1
        this.data = m
        this.count = l
        this.values = n
        this.extra = o
        this.aux = o
    }

    @Throws(ConfigException::class)
    constructor(vertexShader: String, fragmentShader: String) {
        this.kind = 3
        val glCreateProgram = GLES20.glCreateProgram()
        this.count = glCreateProgram
        StringUtil.checkGlError()
        compileShader(glCreateProgram, 35633, vertexShader)
        compileShader(glCreateProgram, 35632, fragmentShader)
        GLES20.glLinkProgram(glCreateProgram)
        val linkStatus = intArrayOf(0)
        GLES20.glGetProgramiv(glCreateProgram, 35714, linkStatus, 0)
        val linked = linkStatus[0] == 1
        StringUtil.checkState("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(glCreateProgram), linked)
        GLES20.glUseProgram(glCreateProgram)
        this.extra = HashMap<String, ShaderAttribute>()
        val attributeCount = IntArray(1)
        GLES20.glGetProgramiv(glCreateProgram, 35721, attributeCount, 0)
        this.data = arrayOfNulls<ShaderAttribute>(attributeCount[0])
        for (i in 0 until attributeCount[0]) {
            val program = this.count
            val maxLength = IntArray(1)
            GLES20.glGetProgramiv(program, 35722, maxLength, 0)
            var length = maxLength[0]
            val nameBytes = ByteArray(length)
            GLES20.glGetActiveAttrib(program, i, length, IntArray(1), 0, IntArray(1), 0, IntArray(1), 0, nameBytes, 0)
            for (j in 0 until length) {
                if (nameBytes[j].toInt() == 0) {
                    length = j
                    break
                }
            }
            val name = String(nameBytes, 0, length)
            GLES20.glGetAttribLocation(program, name)
            val attribute = ShaderAttribute(7)
            (this.data as Array<ShaderAttribute?>)[i] = attribute
            (this.extra as HashMap<String, ShaderAttribute>).put(name, attribute)
        }
        this.aux = HashMap<String, ShaderUniform>()
        val uniformCount = IntArray(1)
        GLES20.glGetProgramiv(this.count, 35718, uniformCount, 0)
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
            GLES20.glGetUniformLocation(program, name)
            val uniform = ShaderUniform()
            (this.values as Array<ShaderUniform?>)[i] = uniform
            (this.aux as HashMap<String, ShaderUniform>).put(name, uniform)
        }
        StringUtil.checkGlError()
    }

    constructor(config: FolderWindowConfig, holder: ViewHolder, bytes: ByteArray, entries: Array<ConfigEntry>, size: Int) {
        this.kind = 6
        this.data = config
        this.values = holder
        this.extra = bytes
        this.aux = entries
        this.count = size
    }

    constructor(parser: TransportStreamParser, l: Int) {
        this.kind = 7
        Objects.requireNonNull(parser)
        this.aux = parser
        val bArr = ByteArray(5)
        this.data = BitReader2(5, bArr)
        this.values = SparseArray<Any?>()
        this.extra = SparseIntArray()
        this.count = l
    }

    constructor(flag: AdFlag, request: EventRequest, handler: EventHandler) {
        this.kind = 8
        this.count = 1
        this.data = flag
        this.values = handler
        this.extra = ArrayDeque<PendingRequest>()
        request.handler = EventHandler(10, this)
    }

    constructor(settings: Array<RendererSetting?>, choices: Array<TrackChoice?>, groups: TrackGroupsInfo?, info: SelectionInfo?) {
        this.kind = 0
        val n = settings.size
        Checks.checkArgument(n == choices.size)
        this.data = settings
        this.values = choices.clone()
        this.extra = groups
        this.aux = info
        this.count = n
    }

    override fun onPacket(adjuster: Request2, output: ViewController, idGenerator: Session) {
    }

    fun addKeyPoint(d: Double, f: Float) {
        val n = (this.data as FloatArray).size + 1
        var index = Arrays.binarySearch(this.values as DoubleArray, d).let { idx -> if (idx < 0) -idx - 1 else idx }

        this.values = Arrays.copyOf(this.values as DoubleArray, n)
        this.data = Arrays.copyOf(this.data as FloatArray, n)
        this.extra = DoubleArray(n)

        val dst = this.values as DoubleArray
        System.arraycopy(dst, index, dst, index + 1, n - index - 1)

        (this.values as DoubleArray)[index] = d
        (this.data as FloatArray)[index] = f
    }

    // Reads a program map table section and sets up a reader for each elementary stream.
    override fun parseSections(section: BitReader) {
        if (section.readUnsignedByte() == 2) {
            val parser = this.aux as TransportStreamParser
            val adjusters = parser.adjusters
            val activeReaders = parser.readersByPid
            val handledPids = parser.handledPids
            val adjuster = adjusters[0] as Request2

            if ((section.readUnsignedByte() and 128) != 0) {
                section.skipBytes(1)
                val programNumber = section.readUnsignedShort()
                section.skipBytes(3)

                val header = this.data as BitReader2
                section.readBytes(header.data, 0, 2)
                header.setPosition(0)

                header.skipBits(3)
                parser.pcrPid = header.readBits(13)
                section.readBytes(header.data, 0, 2)
                header.setPosition(0)

                header.skipBits(4)
                section.skipBytes(header.readBits(12))

                val pendingReaders = this.values as SparseArray<Any?>
                pendingReaders.clear()
                val sparseIntArray = this.extra as SparseIntArray
                sparseIntArray.clear()

                var remaining = section.bytesLeft()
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
                    var subtitleEntries: ArrayList<SubtitleDescriptor>? = null

                    while (true) {
                        if (section.position >= end) break
                        val descriptorTag = section.readUnsignedByte()
                        val descriptorEnd = section.readUnsignedByte() + section.position
                        if (descriptorEnd > end) break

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
                                    descriptorStreamType = if (extensionTag == 21) 172 else if (extensionTag == 14) 136 else if (extensionTag == 33) 139 else descriptorStreamType
                                } else if (descriptorTag == 123) {
                                    descriptorStreamType = 138
                                } else if (descriptorTag == 10) {
                                    val code = section.readString(3, StandardCharsets.UTF_8).trim()
                                    audioType = section.readUnsignedByte()
                                    language = code
                                } else {
                                    if (descriptorTag == 89) {
                                        val arrayList = ArrayList<SubtitleDescriptor>()
                                        while (section.position < descriptorEnd) {
                                            val entryLanguage = section.readString(3, StandardCharsets.UTF_8).trim()
                                            section.readUnsignedByte()
                                            val entryBytes = ByteArray(4)
                                            section.readBytes(entryBytes, 0, 4)
                                            arrayList.add(SubtitleDescriptor(entryLanguage, entryBytes))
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
                        section.skipBytes(descriptorEnd - section.position)
                    }
                    section.setPosition(end)

                    val streamInfo = SampleBuffer(descriptorStreamType, language, audioType, subtitleEntries, Arrays.copyOfRange(section.data, start, end))

                    if (streamType == 6 || streamType == 5) {
                        streamType = descriptorStreamType
                    }

                    val entryLength = infoLength + 5
                    remaining -= entryLength

                    if (!handledPids.get(elementaryPid)) {
                        val readerFactory = parser.readerFactory

                        val createExtractor: Any? = when (streamType) {
                            2, 128 -> PesStreamReader(Mpeg2VideoReader(AuxiliaryStreamReader(readerFactory.formatsFor(streamInfo)), "video/mp2t"))
                            3, 4 -> PesStreamReader(MpegAudioStreamReader(language, streamInfo.flags(), "video/mp2t"))
                            15 -> PesStreamReader(AdtsAudioReader(language, streamInfo.flags(), "video/mp2t", false))
                            16 -> PesStreamReader(Mpeg4VideoReader(AuxiliaryStreamReader(readerFactory.formatsFor(streamInfo))))
                            17 -> PesStreamReader(LatmAudioReader(language, streamInfo.flags()))
                            21 -> PesStreamReader(MetadataStreamReader())
                            27 -> PesStreamReader(AvcVideoReader(SeiMessageReader(readerFactory.formatsFor(streamInfo))))
                            36 -> PesStreamReader(HevcVideoReader(SeiMessageReader(readerFactory.formatsFor(streamInfo))))
                            45 -> PesStreamReader(MpegHAudioReader())
                            89 -> { val arrayList = streamInfo.entries as List<SubtitleDescriptor>; PesStreamReader(MetadataStreamReader(arrayList)) }
                            134 -> SectionStreamReader(AuxiliaryStreamReader("application/x-scte35"))
                            136, 138 -> PesStreamReader(DtsAudioStreamReader(language, streamInfo.flags(), 4096))
                            139 -> PesStreamReader(DtsAudioStreamReader(language, streamInfo.flags(), 5408))
                            172 -> PesStreamReader(DolbyAudioStreamReader(language, streamInfo.flags(), "video/mp2t", 1))
                            129, 135 -> PesStreamReader(DolbyAudioStreamReader(language, streamInfo.flags(), "video/mp2t", 0))
                            257 -> SectionStreamReader(AuxiliaryStreamReader("application/vnd.dvb.ait"))
                            else -> null
                        }
                        sparseIntArray.put(elementaryPid, elementaryPid)
                        pendingReaders.put(elementaryPid, createExtractor)
                    }
                }

                val size = sparseIntArray.size()
                for (i in 0 until size) {
                    val keyAt = sparseIntArray.keyAt(i)
                    val valueAt = sparseIntArray.valueAt(i)
                    handledPids.put(keyAt, true)
                    parser.trackIds.put(valueAt, true)
                    val reader = pendingReaders.valueAt(i) as Callback3?
                    if (reader != null) {
                        reader.handle(adjuster, parser.output, Session(programNumber, keyAt, 8192))
                        activeReaders.put(valueAt, reader)
                    }
                }

                activeReaders.remove(this.count)
                parser.output.finish()
                parser.tracksEnded = true
            }
        }
    }

    override fun collect(sink: FlowSink, continuation: ContinuationRef): Any? {
        val block = FlowBlock(sink, this, null, 0)
        val re = continuation as SuspendingBlock
        val scoped = ScopedCoroutine(java.util.Objects.requireNonNull(re.storedContext), re)
        val o = CoroutineStarter.startUndispatched(scoped, scoped, block)
        if (o === SuspendMarker.COROUTINE_SUSPENDED) {
            return o
        }
        return UnitValue.INSTANCE
    }

    fun collectTo(scope: ProducerScopeHandle, continuation: ContinuationRef): Any? {
        var producer = scope
        var reused: AwaitCloseStep? = null
        if (continuation is AwaitCloseStep) {
            val q = continuation.label
            if ((q and Int.MIN_VALUE) != 0) {
                continuation.label = q - Int.MIN_VALUE
                reused = continuation
            }
        }
        val step = reused ?: AwaitCloseStep(this, continuation as ContinuationBase)
        val o = step.result
        val q = step.label
        val a = UnitValue.INSTANCE
        if (q != 0) {
            if (q != 1) {
                Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            producer = step.producer
            Coroutines.throwOnFailure(o)
        } else {
            Coroutines.throwOnFailure(o)
            step.producer = producer
            step.label = 1
            val o1 = (this.extra as FlowBlock).invoke(producer, step)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if ((if (o1 !== suspended) a else o1) === suspended) {
                return suspended
            }
        }
        if (producer.channel.isClosedForSend()) {
            return a
        }
        Logger2.throwIllegalState("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        return null
    }

    @Throws(ConfigException::class)
    fun enableAttribute(name: String): Int {
        val glGetAttribLocation = GLES20.glGetAttribLocation(count, name)
        GLES20.glEnableVertexAttribArray(glGetAttribLocation)
        StringUtil.checkGlError()
        return glGetAttribLocation
    }

    fun evaluate(d: Double): Double {
        if (d <= 0.0) {
            return 0.0
        }
        if (d >= 1.0) {
            return 1.0
        }

        var index = Arrays.binarySearch(this.values as DoubleArray, d).let { idx -> if (idx < 0) -idx - 1 else idx }

        val upperValue = (this.data as FloatArray)[index]
        val lowerValue = (this.data as FloatArray)[index - 1]

        val positions = this.values as DoubleArray
        val upperPos = positions[index]
        val lowerPos = positions[index - 1]

        val slope = (upperValue - lowerValue) / (upperPos - lowerPos)

        return ((d * d) - (lowerPos * lowerPos)) * slope / 2.0 + ((d - lowerPos) * (lowerValue - (slope * lowerPos)) + (this.extra as DoubleArray)[index - 1])
    }

    fun waveform(d: Double, offset: Double): Double {
        val phase = evaluate(d) + offset
        val abs: Double

        when (this.count) {
            1 -> return Math.signum(0.5 - phase % 1.0)
            2 -> abs = Math.abs((phase * 4.0 + 1.0) % 4.0 - 2.0)
            3 -> return (phase * 2.0 + 1.0) % 2.0 - 1.0
            4 -> abs = (phase * 2.0 + 1.0) % 2.0
            5 -> return Math.cos(6.283185307179586 * (offset + phase))
            6 -> {
                val tri = 1.0 - Math.abs(phase * 4.0 % 4.0 - 2.0)
                abs = tri * tri
            }
            7 -> return (this.aux as CurveFunction).valueAt(phase % 1.0)
            else -> return Math.sin(6.283185307179586 * phase)
        }
        return 1.0 - abs
    }

    override fun toString(): String {
        return when (this.kind) {
            1 -> "block[" + (this.extra as FlowBlock?) + "] -> " + this.describeParams()
            4 -> "pos =" + java.util.Arrays.toString(this.values as DoubleArray) + " period=" + java.util.Arrays.toString(this.data as FloatArray)
            5 -> "|date:null|temp:" + (this.data as String?) + "|code:" + (this.values as String?) + "|main:" + (this.aux as String?) + "|des:" + (this.extra as String?)
            else -> super.toString()
        }
    }

    fun sameEntryAt(other: MultiRoleHolder?, index: Int): Boolean {
        if (other == null) {
            return false
        }
        return Objects.equals((this.data as Array<RendererSetting?>)[index], (other.data as Array<RendererSetting?>)[index]) && Objects.equals((this.values as Array<TrackChoice?>)[index], (other.values as Array<TrackChoice?>)[index])
    }

    fun hasEntry(index: Int): Boolean {
        return (this.data as Array<RendererSetting?>)[index] != null
    }

    fun describeParams(): String {
        val overflow = this.values as OverflowPolicy
        val capacity = this.count
        val arrayList = ArrayList<String>(4)
        val context = this.data as ExecutionContext
        if (context != EmptyContext.INSTANCE) {
            arrayList.add("context=$context")
        }
        if (capacity != -3) {
            arrayList.add("capacity=$capacity")
        }
        if (overflow != OverflowPolicy.SUSPEND) {
            arrayList.add("onBufferOverflow=$overflow")
        }
        return javaClass.simpleName + "[" + CollectionUtils.join(arrayList, ", ", null, null, null, 62) + "]"
    }

    fun isIdle(): Boolean {
        val current: FlowItem?
        synchronized(this) {
            current = this.aux as FlowItem?
        }
        return current == null
    }

    @Synchronized
    fun offer(request: PendingRequest) {
        (this.extra as ArrayDeque<PendingRequest>).add(request)
    }

    @Synchronized
    fun dispatchNext() {
        val flag = AdsFlags.queueGateFlag
        if ((zzbd.zzc().a(flag) as Boolean) && !zzv.zzp().d().zzg().j) {
            (this.extra as ArrayDeque<*>).clear()
            return
        }
        if (this.isIdle()) {
            var request: PendingRequest?
            var target: AdTarget? = null
            do {
                val queue = this.extra as ArrayDeque<PendingRequest>
                if (queue.isEmpty()) {
                    return
                }
                request = queue.pollFirst()
                if (request == null) {
                    break
                }
                target = request.target
            } while (target == null || !(this.data as AdFlag).accepts(target))
            val f = FlowItem(this.data as AdFlag, this.values as EventHandler, request)
            this.aux = f
            f.start(ModuleBinder(this, request, 11, false))
            return
        }
    }

    companion object {
        @JvmField
        var sInstance: MultiRoleHolder? = null

        @JvmStatic
        @Throws(ConfigException::class)
        fun compileShader(program: Int, type: Int, code: String) {
            val glCreateShader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(glCreateShader, code)
            GLES20.glCompileShader(glCreateShader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(glCreateShader, GLES20.GL_COMPILE_STATUS, status, 0)
            StringUtil.checkState(GLES20.glGetShaderInfoLog(glCreateShader) + ", source: \n" + code, 1 == status[0])
            GLES20.glAttachShader(program, glCreateShader)
            GLES20.glDeleteShader(glCreateShader)
            StringUtil.checkGlError()
        }

        val instance: MultiRoleHolder
            @JvmStatic
            get() {
                if (sInstance == null) {
                    sInstance = MultiRoleHolder(2)
                }
                return sInstance!!
            }
    }
}
