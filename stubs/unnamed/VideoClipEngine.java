// Stand-in for the engine of com.daasuu.mp4compose (Mp4Composer-android, renamed in this code),
// which no registry here serves. It does no GL re-encoding: the samples of the input's video and
// audio tracks within the chosen range are copied into the output MP4 as they are (size, filters,
// bitrate and fill mode are not applied), from the key frame at or before the range's start.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.daasuu.mp4compose.FillModeCustomItem;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes the clip of one input file (inputFileDescriptor) from startMillSec to endMillSec to an
 * MP4 file, telling the progress listener how far it got (0 to 1). An end of 0 keeps the rest.
 */
public final class VideoClipEngine {
    public FileDescriptor inputFileDescriptor;
    public long startMillSec;
    public long endMillSec;
    public ProgressListener progressListener;

    /** Told how far the clip is, from 0 to 1. */
    public interface ProgressListener {
        void onProgress(double progress);
    }

    public void compose(String outputPath, Resolution outputResolution, FilterList filterList, int bitrate, int frameRate,
                        int rotationMode, Resolution inputResolution, int fillMode, FillModeCustomItem fillModeItem,
                        Object outputOptions) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inputFileDescriptor);
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] outputTracks = new int[trackCount];
            long durationUs = 0;
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                outputTracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    outputTracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                    }
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            muxer.start();
            long endUs = endMillSec > 0 ? endMillSec * 1000 : Long.MAX_VALUE;
            durationUs = Math.min(durationUs, endUs) - startMillSec * 1000;
            extractor.seekTo(startMillSec * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstUs = -1;
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (size < 0 || timeUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                int track = outputTracks[extractor.getSampleTrackIndex()];
                info.offset = 0;
                info.size = size;
                info.presentationTimeUs = timeUs - firstUs;
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, info);
                }
                if (progressListener != null && durationUs > 0) {
                    progressListener.onProgress(Math.min(1.0, info.presentationTimeUs / (double) durationUs));
                }
                extractor.advance();
            }
            muxer.stop();
            if (progressListener != null) {
                progressListener.onProgress(1.0);
            }
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
