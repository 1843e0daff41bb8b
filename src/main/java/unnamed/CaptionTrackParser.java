/*
 * computeScore maps a sample's angle through the list of pairs, while parseCaptions walks a buffer
 * of tagged descriptors and builds one closed-caption format for each service entry in a caption
 * service descriptor.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import android.util.Pair;

/**
 * Holds a list of Pair points; the default table starts at 0 and ends at 360, which fits the
 * angle mapping done in computeScore.
 */
public final class CaptionTrackParser implements ScoreEvaluator {

    public final List entries;

    public CaptionTrackParser() {
        entries = ArrayUtils.listOf(
                new Pair[]{
                        new Pair(0, 120),
                        new Pair(21, 120),
                        new Pair(51, 20),
                        new Pair(121, 45),
                        new Pair(151, 20),
                        new Pair(191, 15),
                        new Pair(271, 20),
                        new Pair(321, 120),
                        new Pair(360, 120)
                }
        );
    }

    /**
     * The list is kept by reference, so later changes made by the caller alter the scores.
     */
    public CaptionTrackParser(List entries) {
        this.entries = entries;
    }

    @Override
    public double computeScore(Sample sample) {
        return AppUtils.mapAngle(sample.angle, this.entries);
    }

    /**
     * Expects buffer.data to hold a byte array. Each caption service descriptor replaces the
     * result with a fresh list, so when several appear only the last one's services are returned.
     */
    public List parseCaptions(SampleBuffer buffer) {
        byte[] data = (byte[]) buffer.data;
        BitReader reader = new BitReader(data);
        List result = this.entries;

        while (reader.bytesLeft() > 0) {
            int ccTag = reader.readUnsignedByte();
            int sizeOfHeader = reader.readUnsignedByte();
            // The length counts only body bytes, and seeking to tagEnd afterwards skips unknown
            // tags and unread bytes; length 13, for example, fits one count byte plus two six-byte
            // service entries.
            int tagEnd = reader.position + sizeOfHeader;
            // caption service descriptor
            if (ccTag == 134) {
                List list = new ArrayList();
                result = list;

                // Only the low five bits hold the service count.
                int numberOfCCServices = reader.readUnsignedByte() & 31;

                for (int i = 0; i < numberOfCCServices; i++) {
                    String language = reader.readString(3, StandardCharsets.UTF_8);
                    int reserved = reader.readUnsignedByte();
                    // When bit 7 is set the service is 708 and its low six bits give the channel,
                    // so 133 yields channel 5; otherwise it is 608 on channel 1.
                    boolean isDigital = (reserved & 128) != 0;
                    int channelNumber = 1;
                    String mimeType = "application/cea-608";
                    if (isDigital) {
                        channelNumber = reserved & 63;
                        mimeType = "application/cea-708";
                    }

                    byte vbiNibble = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    List bytesList = null;

                    if (isDigital) {
                        // Bit 6 becomes a single flag byte, 1 or 0, which is the only ccFlags
                        // entry; 608 services keep null.
                        boolean wideAspectRatio = (vbiNibble & 64) != 0;
                        int param = wideAspectRatio ? 1 : 0;
                        byte[] bytes = new byte[]{(byte) param};
                        bytesList = Collections.singletonList(bytes);
                    }

                    String finalMime = mimeType;
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.setSampleMimeType(finalMime);
                    formatBuilder.language = language;
                    formatBuilder.channel = channelNumber;
                    formatBuilder.ccFlags = bytesList;
                    Format2 format = new Format2(formatBuilder);
                    list.add(format);
                }
            }

            reader.setPosition(tagEnd);
        }

        return result;
    }
}
