/*
 * Turns raw WAV data into timed samples for a track output. The constructor checks the block size
 * and works out the bitrate and buffer size for an audio/raw format. onTrackEvent publishes a seek
 * map and that format, and onTimeUpdate sets the start time and clears the counters. readFrom
 * buffers bytes and emits whole frames, with timestamps counted from that start.
 */
package unnamed;

import java.io.EOFException;
import java.math.RoundingMode;

/** Writes WAV samples to a {@link SampleSource}. */
public final class WavTrackWriter implements StreamEventListener {

  public final ViewController extractorOutput;
  public final WavFormatInfo format;
  public final SampleSource trackOutput;
  public final Format2 outputFormat;
  public final int maxBufferSize;

  public long startTimeUs;
  public int bufferedBytes;
  public long framesWritten;

  public WavTrackWriter(
      ViewController extractorOutput,
      SampleSource trackOutput,
      WavFormatInfo format,
      String language,
      int id2)
      throws ServiceException {
    this.extractorOutput = extractorOutput;
    this.trackOutput = trackOutput;
    this.format = format;
    int numChannels = format.numChannels;
    int frameRate = format.frameRateHz;
    int blockSizeFromBitsPerSample = format.bitsPerSample * numChannels;
    int blockSize = format.blockSize;
    // The block size must equal bits per sample times channels divided by 8; for example, 16 bits
    // and 2 channels give 4 bytes per frame.
    if (blockSize != blockSizeFromBitsPerSample / 8) {
      throw ServiceException.create(
          null,
          "Expected block size: " + (blockSizeFromBitsPerSample / 8) + "; got: " + blockSize);
    }
    int bytesPerSecond = frameRate * blockSize;
    int bitsPerSecond = bytesPerSecond * 8;
    // The buffer holds about a tenth of a second, but never less than one frame. For example,
    // 44100 Hz with 4-byte frames gives 176400 bytes per second, a bitrate of 1411200 and a buffer
    // of 17640 bytes.
    int bufferSize = Math.max(blockSize, bytesPerSecond / 10);
    maxBufferSize = bufferSize;
    FormatBuilder builder = new FormatBuilder();

      builder.setSampleMimeType("audio/raw");

    builder.setLanguage(language);
    builder.averageBitrate = bitsPerSecond;
    builder.peakBitrate = bitsPerSecond;
    builder.maxInputSize = bufferSize;
    builder.channelCount = numChannels;
    builder.sampleRate = frameRate;
    builder.pcmEncoding = id2;
    outputFormat = new Format2(builder);
  }

  @Override
  public void onTimeUpdate(long timeUs) {
    // The start timestamp of the WAV track, in microseconds.
    startTimeUs = timeUs;
    // The bytes read but not yet written out as samples.
    bufferedBytes = 0;
    // The number of frames output to the trackOutput since this timestamp.
    framesWritten = 0;
  }

  @Override
  public void onTrackEvent(int trackId, long durationUs) {
    BlockSeekMap seekMap =
        new BlockSeekMap(
            format,
            1,
            trackId,
            durationUs);
    extractorOutput.setSeekMap(seekMap);

    trackOutput.setFormat(outputFormat);
  }

  @Override
  public boolean readFrom(MediaInput input, long numSamplesRemaining)
      throws EOFException, DecodeFailedException, MediaStateException, SourceReadException,
          StreamParseException, LoadStateException {
    while (numSamplesRemaining > 0 && bufferedBytes < maxBufferSize) {
      // Here numSamplesRemaining is counted in bytes, and each read is capped so that
      // bufferedBytes never goes past maxBufferSize.
      int bytesRemaining =
          (int) Math.min((maxBufferSize - bufferedBytes), numSamplesRemaining);
      int numBytesRead = trackOutput.readSampleData(input, bytesRemaining, true);
      // End of input: stop reading.
      if (numBytesRead == -1) {
        numSamplesRemaining = 0;
        continue;
      }
      bufferedBytes += numBytesRead;
      numSamplesRemaining -= numBytesRead;
    }
    int blockSize = format.blockSize;
    // Only whole frames are written, and a partial frame's bytes stay in bufferedBytes for the
    // next call.
    int numFramesToOutput = bufferedBytes / blockSize;
    if (numFramesToOutput > 0) {
      long oldFramesWritten = framesWritten;
      // The timestamp is based on frames already written: for example, 44100 frames at 44100 Hz
      // place this sample 1000000 us after startTimeUs, rounded down.
      long timeToOutputUs =
          startTimeUs
              + Constants.scaleValue(
                  oldFramesWritten,
                  1000000L,
                  format.frameRateHz,
                  RoundingMode.DOWN);
      int bytesToOutput = numFramesToOutput * blockSize;
      bufferedBytes -= bytesToOutput;
      int flags = 1;
      trackOutput.writeSampleMetadata(
          timeToOutputUs,
          flags,
          bytesToOutput,
          bufferedBytes,
          null);
      framesWritten += numFramesToOutput;
    }
    // Returns true once the requested amount has been read or the input has ended, and false while
    // part of it remains.
    return numSamplesRemaining <= 0;
  }
}
