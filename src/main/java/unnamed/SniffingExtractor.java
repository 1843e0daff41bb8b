/*
 * Media extractor in which type selects the format. Type 0 sniffs a page-based bitstream and hands
 * the packets to a stream reader chosen from the first page; types 1 and 2 feed fixed-size chunks
 * into a SyncFrameReader built for ac3 or ac4 audio. sniff tests whether input fits, init connects
 * the output, read is called again and again and returns 0 to continue, 1 to seek to
 * positionHolder.position, or -1 at the end, and seek resets state. target and payload hold
 * different objects for each type, so every method casts them by type.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;
import java.util.List;

public final class SniffingExtractor implements Extractor {
    public final int type;
    /**
     * For type 0, target becomes the output controller in init and payload the reader picked by
     * sniffing; for types 1 and 2, target is the frame reader and payload the chunk buffer.
     */
    public Object target;
    public Object payload;
    /**
     * Set by the first read once output or timing is initialised; seek clears it only for types 1
     * and 2.
     */
    public boolean started;

    public SniffingExtractor(int i) {
        this.type = i;
        switch (i) {
            case 1:
                // The buffer sizes match the chunk lengths that read asks for: 2786 bytes for type
                // 1 and 16384 for type 2.
                target = new SyncFrameReader(null, 0, "audio/ac3", 0);
                payload = new BitReader(2786);
                return;
            case 2:
                target = new SyncFrameReader(null, 0, "audio/ac4", 1);
                payload = new BitReader(16384);
                return;
        }
    }

    /**
     * Peeks the first page header, which must have the bit with value 2 set in its type. It then
     * peeks up to 8 body bytes and tries three signatures in order, keeping the first matching
     * reader in payload. The position is reset before each try because each check advances the
     * reader.
     */
    public boolean sniffBitstream(MediaInput input) throws ServiceException {
        PageHeader pageHeader = new PageHeader();
        if (pageHeader.populate(input, true) && (pageHeader.type & 2) == 2) {
            // At most 8 body bytes are peeked; a body of 3 bytes gives 3, which fails the first
            // check, though the later checks still run.
            int min = Math.min(pageHeader.bodySize, 8);
            BitReader bitReader = new BitReader(min);
            input.peekFully(bitReader.data, 0, min);
            bitReader.setPosition(0);
            // 1179402563 is "FLaC"
            if (bitReader.bytesLeft() >= 5 && bitReader.readUnsignedByte() == 127 && bitReader.readUnsignedInt() == 1179402563) {
                this.payload = new FlacStreamReader();
                return true;
            }
            bitReader.setPosition(0);
            // A ServiceException from the header check counts as no match, so the last signature
            // is still tried.
            try {
                if (MpegTables.verifyHeader(1, bitReader, true)) {
                    this.payload = new HeaderPacketStreamReader();
                    return true;
                }
            } catch (ServiceException ignored) {
            }
            bitReader.setPosition(0);
            if (SignatureStreamReader.startsWith(bitReader, SignatureStreamReader.SIGNATURE)) {
                this.payload = new SignatureStreamReader();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean sniff(MediaInput input) {
        switch (this.type) {
            // For type 0, an error during sniffing means no match and is not passed on.
            case 0:
                try {
                    return sniffBitstream(input);
                } catch (ServiceException ignored) {
                    return false;
                }
            case 1:
                // First skips a chain of leading tags: each 10-byte tag header carries a synchsafe
                // body size, and i adds header plus body. Example: one tag of size 1000 gives i =
                // 1010.
                BitReader bitReader = new BitReader(10);
                int i = 0;
                while (true) {
                    ((DefaultMediaInput) input).peek(bitReader.data, 0, 10, false);
                    bitReader.setPosition(0);
                    // 4801587 is "ID3"
                    if (bitReader.readUnsignedInt24() != 4801587) {
                        break;
                    }
                    bitReader.skipBytes(3);
                    int y = bitReader.readSynchsafeInt();
                    i += y + 10;
                    ((DefaultMediaInput) input).advancePeekPosition(y, false);
                }
                ((DefaultMediaInput) input).peekBufferPosition = 0;
                ((DefaultMediaInput) input).advancePeekPosition(i, false);
                // After the tags, peeking restarts at offset i. i2 is the candidate start of the
                // first frame; after a broken run it moves one byte forward, and the search gives
                // up once 8192 offsets past the tags have been tried.
                int i2 = i;
                while (true) {
                    int i3 = 0;
                    while (true) {
                        ((DefaultMediaInput) input).peek(bitReader.data, 0, 6, false);
                        bitReader.setPosition(0);
                        // Counts consecutive frames that start with the two-byte value 2935; four
                        // in a row accept the input, and the first mismatch ends the run.
                        if (bitReader.readUnsignedShort() != 2935) {
                            break;
                        }
                        i3++;
                        if (i3 >= 4) {
                            return true;
                        }
                        byte[] data = bitReader.data;
                        int frameSize;
                        // The frame size comes from the header. When the five-bit field at the top
                        // of byte 5 exceeds 10, it is the 11-bit count in bytes 2 to 3, plus one,
                        // doubled; otherwise it is looked up from the two-bit and six-bit fields
                        // of byte 4. Example: low bits 1 in byte 2 and 0x20 in byte 3 give 289
                        // words, or 578 bytes.
                        if (data.length < 6) {
                            frameSize = -1;
                        } else if ((data[5] & 0xf8) >> 3 > 10) {
                            int high = data[2] & 7;
                            int words = (data[3] & 0xff | high << 8) + 1;
                            frameSize = words + words;
                        } else {
                            byte b = data[4];
                            frameSize = CountryUtils.getSyncFrameSize((b & 0xc0) >> 6, b & 0x3f);
                        }
                        // Skips the rest of the frame beyond the 6 header bytes already peeked, so
                        // the next peek lands on the next header; an unknown size rejects the
                        // input.
                        if (frameSize != -1) {
                            ((DefaultMediaInput) input).advancePeekPosition(frameSize - 6, false);
                        } else {
                            return false;
                        }
                    }
                    ((DefaultMediaInput) input).peekBufferPosition = 0;
                    // A broken run rewinds peeking and starts again one byte further on.
                    i2++;
                    if (i2 - i < 8192) {
                        ((DefaultMediaInput) input).advancePeekPosition(i2, false);
                    } else {
                        return false;
                    }
                }
            default:
                // Same tag skip and frame scan as type 1, but headers are 7 bytes long and the
                // accepted leading values are 44096 and 44097.
                BitReader bitReader2 = new BitReader(10);
                int i4 = 0;
                while (true) {
                    ((DefaultMediaInput) input).peek(bitReader2.data, 0, 10, false);
                    bitReader2.setPosition(0);
                    if (bitReader2.readUnsignedInt24() != 4801587) {
                        break;
                    }
                    bitReader2.skipBytes(3);
                    int y2 = bitReader2.readSynchsafeInt();
                    i4 += y2 + 10;
                    ((DefaultMediaInput) input).advancePeekPosition(y2, false);
                }
                ((DefaultMediaInput) input).peekBufferPosition = 0;
                ((DefaultMediaInput) input).advancePeekPosition(i4, false);
                int i5 = i4;
                while (true) {
                    int i6 = 0;
                    while (true) {
                        ((DefaultMediaInput) input).peek(bitReader2.data, 0, 7, false);
                        bitReader2.setPosition(0);
                        int syncWord = bitReader2.readUnsignedShort();
                        if (syncWord != 44096) {
                            if (syncWord != 44097) {
                                break;
                            }
                        }
                        i6++;
                        if (i6 >= 4) {
                            return true;
                        }
                        byte[] data = bitReader2.data;
                        int frameSize;
                        if (data.length < 7) {
                            frameSize = -1;
                        } else {
                            // The size is the 16-bit value in bytes 2 to 3. If it is 65535, the
                            // real size is the 24-bit value in bytes 4 to 6 and the header is 7
                            // bytes instead of 4. The 44097 form adds 2 more. Example: 0x0100 with
                            // 44097 gives 256 + 4 + 2 = 262.
                            int high = data[2] & 0xff;
                            int size = data[3] & 0xff | high << 8;
                            int headerSize;
                            if (size == 65535) {
                                size = (data[4] & 0xff) << 16 | (data[5] & 0xff) << 8 | data[6] & 0xff;
                                headerSize = 7;
                            } else {
                                headerSize = 4;
                            }
                            if (syncWord == 44097) {
                                headerSize += 2;
                            }
                            frameSize = size + headerSize;
                        }
                        // Moves past the frame, less the 7 bytes already peeked.
                        if (frameSize != -1) {
                            ((DefaultMediaInput) input).advancePeekPosition(frameSize - 7, false);
                        } else {
                            return false;
                        }
                    }
                    ((DefaultMediaInput) input).peekBufferPosition = 0;
                    i5++;
                    if (i5 - i4 < 8192) {
                        ((DefaultMediaInput) input).advancePeekPosition(i5, false);
                    } else {
                        return false;
                    }
                }
        }
    }

    @Override
    public final List getSeekPoints() {
        // Every type returns the same value.
        switch (this.type) {
            case 0:
            case 1:
            default:
                y45 emptyValue = a55.l;
                return u55.o;
        }
    }

    @Override
    public final void seek(long j, long j2) {
        switch (this.type) {
            case 0:
                PacketStreamReader streamReader = (PacketStreamReader) this.payload;
                // Type 0 has nothing to reset until a reader has been chosen.
                if (streamReader != null) {
                    PacketReader packetReader = streamReader.packetReader;
                    PageHeader pageHeader = packetReader.pageHeader;
                    // Clears the page header and the packet buffer, so reading starts again at a
                    // page boundary.
                    pageHeader.type = 0;
                    pageHeader.granulePosition = 0;
                    pageHeader.sequenceNumber = 0;
                    pageHeader.headerSize = 0;
                    pageHeader.bodySize = 0;
                    packetReader.packetData.reset(0);
                    packetReader.segmentIndex = -1;
                    packetReader.populated = false;
                    // Seeking to 0 resets the reader, passing whether a seek map is still missing.
                    // Otherwise, once header reading is done, the target time in microseconds
                    // becomes a granule. Example: a sampleRate of 48000 and 2,000,000 µs give
                    // 96000. Setting state 2 makes read use the seeker.
                    if (j == 0) {
                        streamReader.reset(!streamReader.seekMapSet);
                    } else if (streamReader.state != 0) {
                        long j3 = (streamReader.sampleRate * j2) / 1000000;
                        streamReader.targetGranule = j3;
                        StreamSeeker seeker = streamReader.seeker;
                        String str = Constants.DEVICE_INFO;
                        seeker.startSeek(j3);
                        streamReader.state = 2;
                    }
                    return;
                }
                return;
            case 1:
                // Types 1 and 2 reset the frame reader, and clearing started makes the next read
                // restart timing at 0.
                this.started = false;
                ((SyncFrameReader) this.target).zze();
                return;
            default:
                this.started = false;
                ((SyncFrameReader) this.target).zze();
                return;
        }
    }

    @Override
    public final void init(ViewController viewController) {
        switch (this.type) {
            case 0:
                // Type 0 only records the output; its track is created on the first read, after
                // the stream type is known.
                this.target = viewController;
                return;
            case 1:
                // Types 1 and 2 create their track right away and publish a seek map built from
                // fixed values.
                Session session = new Session(Integer.MIN_VALUE, 0, 1);
                ((SyncFrameReader) this.target).createTracks(viewController, session);
                viewController.refresh();
                viewController.setCallback(new SegmentSeekMap(-9223372036854775807L, 0L));
                return;
            default:
                Session session2 = new Session(Integer.MIN_VALUE, 0, 1);
                ((SyncFrameReader) this.target).createTracks(viewController, session2);
                viewController.refresh();
                viewController.setCallback(new SegmentSeekMap(-9223372036854775807L, 0L));
                return;
        }
    }

    @Override
    public final int read(MediaInput input, SeekPositionHolder positionHolder) throws EOFException, ServiceException {
        int i = this.type;
        boolean z = true;
        int i2 = -1;
        switch (i) {
            case 0:
                dm1.Q((ViewController) this.target);
                // If sniff was not called first, the bitstream type is sniffed on the first read;
                // failure raises an error, and peeking is rewound so reading starts at the first
                // page.
                if (((PacketStreamReader) this.payload) == null) {
                    if (!sniffBitstream(input)) {
                        throw ServiceException.create(null, "Failed to determine bitstream type");
                    }
                    ((DefaultMediaInput) input).peekBufferPosition = 0;
                }
                // The first read for type 0 creates track 0, gives it and the output to the chosen
                // reader, and resets that reader.
                if (!this.started) {
                    SampleOutput track = ((ViewController) this.target).track(0, 1);
                    ((ViewController) this.target).refresh();
                    PacketStreamReader reader = (PacketStreamReader) this.payload;
                    reader.output = (ViewController) this.target;
                    reader.trackOutput = track;
                    reader.reset(true);
                    this.started = true;
                }
                PacketStreamReader streamReader = (PacketStreamReader) this.payload;
                PacketReader packetReader = streamReader.packetReader;
                dm1.Q(streamReader.trackOutput);
                String str = Constants.DEVICE_INFO;
                int state = streamReader.state;
                // State 0 reads header packets, 1 skips to the payload start, 2 reads samples or
                // carries out a seek, and 3 marks the end, so read returns -1.
                if (state != 0) {
                    if (state == 1) {
                        ((DefaultMediaInput) input).skipFully((int) streamReader.payloadStartPosition, false);
                        streamReader.state = 2;
                        return 0;
                    } else if (state == 2) {
                        // A non-negative value from the seeker is a byte position to seek to.
                        // Values below -1 encode a granule as -(a + 2), which is passed to
                        // onSeekEnd; for example, -12 gives 10.
                        long a = streamReader.seeker.read(input);
                        if (a >= 0) {
                            positionHolder.position = a;
                            return 1;
                        }
                        if (a < -1) {
                            streamReader.onSeekEnd(-(a + 2));
                        }
                        // The seek map is published only once, after the seeker is in use.
                        if (!streamReader.seekMapSet) {
                            SeekMapping seekMapping = streamReader.seeker.zze();
                            dm1.Q(seekMapping);
                            streamReader.output.setCallback(seekMapping);
                            SampleOutput trackOutput = streamReader.trackOutput;
                            seekMapping.getDuration();
                            trackOutput.getClass();
                            streamReader.seekMapSet = true;
                        }
                        // A positive pendingBytes means a packet from header reading is still
                        // held, so it is used before another is read.
                        if (streamReader.pendingBytes > 0 || packetReader.readPacket(input)) {
                            streamReader.pendingBytes = 0;
                            BitReader packetData = packetReader.packetData;
                            long a2 = streamReader.preparePayload(packetData);
                            if (a2 >= 0) {
                                long j2 = streamReader.currentGranule;
                                // A sample is written only once the granule reaches the target, so
                                // packets before a seek target are dropped. The timestamp comes
                                // from the granule before this packet; 48000 at 48000 Hz gives
                                // 1,000,000 µs. Setting the target to -1 lets every later packet
                                // through.
                                if (j2 + a2 >= streamReader.targetGranule) {
                                    long j3 = (j2 * 1000000) / streamReader.sampleRate;
                                    streamReader.trackOutput.writeSampleData(packetData.limit, packetData);
                                    streamReader.trackOutput.writeSampleMetadata(j3, 1, packetData.limit, 0, null);
                                    streamReader.targetGranule = -1;
                                }
                            }
                            // The granule advances for every packet, whether it was written or
                            // skipped.
                            streamReader.currentGranule += a2;
                            return 0;
                        }
                        streamReader.state = 3;
                    }
                } else {
                    // Header packets are read until readHeaders returns false;
                    // payloadStartPosition moves past each header packet so that state 1 can later
                    // skip to it.
                    while (packetReader.readPacket(input)) {
                        streamReader.pendingBytes = ((DefaultMediaInput) input).position - streamReader.payloadStartPosition;
                        if (streamReader.readHeaders(packetReader.packetData, streamReader.payloadStartPosition, streamReader.setupData)) {
                            streamReader.payloadStartPosition = ((DefaultMediaInput) input).position;
                        } else {
                            Format2 format2 = (Format2) streamReader.setupData.format;
                            streamReader.sampleRate = format2.sampleRate;
                            if (!streamReader.formatSet) {
                                streamReader.trackOutput.setFormat(format2);
                                streamReader.formatSet = true;
                            }
                            // Picks the seeker: the one from the headers if present, a fixed
                            // fallback when the input length is unknown, or else a default seeker
                            // built from the page bounds, with the type bit of value 4 as its last
                            // flag.
                            TaskHost taskHost = (TaskHost) streamReader.setupData.seeker;
                            if (taskHost != null) {
                                streamReader.seeker = taskHost;
                            } else if (((DefaultMediaInput) input).length == -1) {
                                streamReader.seeker = new Mp3Factory(7);
                            } else {
                                PageHeader pageHeader = packetReader.pageHeader;
                                if ((pageHeader.type & 4) == 0) {
                                    z = false;
                                }
                                streamReader.seeker = new DefaultStreamSeeker(streamReader, streamReader.payloadStartPosition, ((DefaultMediaInput) input).length, pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, z);
                            }
                            streamReader.state = 2;
                            BitReader packetData = packetReader.packetData;
                            byte[] bArr = packetData.data;
                            // Once the headers are done, the packet buffer grows to at least 65025
                            // bytes, keeping its content up to the limit.
                            if (bArr.length != 65025) {
                                byte[] copyOf = Arrays.copyOf(bArr, Math.max(65025, packetData.limit));
                                packetData.replaceData(packetData.limit, copyOf);
                            }
                            return 0;
                        }
                    }
                    streamReader.state = 3;
                }
                return -1;
            case 1:
                SyncFrameReader frameReader = (SyncFrameReader) this.target;
                BitReader bitReader4 = (BitReader) this.payload;
                // Types 1 and 2 read one chunk per call. -1 from the input ends the stream;
                // otherwise the frame reader consumes the bytes, the first chunk resets its time
                // to 0, and 0 is returned.
                int b = ((DefaultMediaInput) input).read(bitReader4.data, 0, 2786);
                if (b != -1) {
                    bitReader4.setPosition(0);
                    bitReader4.setLimit(b);
                    if (!this.started) {
                        frameReader.timeUs = 0;
                        this.started = true;
                    }
                    frameReader.consume(bitReader4);
                    i2 = 0;
                }
                return i2;
            default:
                SyncFrameReader frameReader2 = (SyncFrameReader) this.target;
                BitReader bitReader5 = (BitReader) this.payload;
                int b2 = ((DefaultMediaInput) input).read(bitReader5.data, 0, 16384);
                if (b2 != -1) {
                    bitReader5.setPosition(0);
                    bitReader5.setLimit(b2);
                    if (!this.started) {
                        frameReader2.timeUs = 0;
                        this.started = true;
                    }
                    frameReader2.consume(bitReader5);
                    i2 = 0;
                }
                return i2;
        }
    }
}
