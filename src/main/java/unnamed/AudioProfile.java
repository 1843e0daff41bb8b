/*
 * Describes one audio encoding and how many channels it can carry, either as a fixed set of
 * channel masks or by asking the platform when queried. DEFAULT is built once at class load and
 * depends on the API level. On 33 and above it holds the masks for 1 to 10 channels. Below that it
 * holds only a count of 10 and no masks. getChannelCount returns the stored maximum when masks
 * exist; otherwise it probes direct playback or reads a per-encoding table.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import j$.util.Objects;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class AudioProfile {
    public static final AudioProfile DEFAULT;
    /**
     * Null when the profile is built from a count alone; getChannelCount uses this to choose
     * between the stored maximum and a live probe.
     */
    public final SetFactory channelMasks;
    public final int format;
    public final int maxChannelCount;
    static {
        AudioProfile b;
        if (Build.VERSION.SDK_INT >= 33) {
            SetBuilder elementsBuilder = new SetBuilder(4);
            for (int i = 1; i <= 10; ++i) {
                elementsBuilder.addElement(Constants.channelMaskForCount(i));
            }
            b = new AudioProfile(2, elementsBuilder.build());
        }
        else {
            b = new AudioProfile(2, 10);
        }
        DEFAULT = b;
    }
    public AudioProfile(final int n, final int maxChannelCount) {
        this.format = n;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }
    public AudioProfile(final int n, final Set set) {
        this.format = n;
        // An unsorted SetFactory that is not a partial view is kept as is; any other set is copied
        // through SetFactory.construct.
        this.channelMasks = ((set instanceof SetFactory && !(set instanceof SortedSet) && !((SetFactory)set).isPartialView()) ? ((SetFactory)set) : SetFactory.construct(set.size(), set.toArray()));
        final Iterator iterator = this.channelMasks.elementIterator();
        int maxCount = 0;
        while (iterator.hasNext()) {
            // The maximum is the largest number of set bits in any mask: masks with 2 and 6 bits
            // set give 6, and an empty set gives 0.
            maxCount = Math.max(maxCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = maxCount;
    }
    public final int getChannelCount(final int n, final PlaybackAttributes playbackAttributes) {
        if (this.channelMasks != null) {
            // When masks are known, the sample rate and the playback attributes are not consulted.
            return this.maxChannelCount;
        }
        final int sdk_INT = Build.VERSION.SDK_INT;
        final int format = this.format;
        if (sdk_INT >= 29) {
            // Counts are tried from 10 down, so the first supported one is the highest; a count
            // whose mask is 0 is skipped, and 0 is returned when none passes.
            int j = 10;
            while (j > 0) {
                final int n2 = Constants.channelMaskForCount(j);
                if (n2 != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(format).setSampleRate(n).setChannelMask(n2).build(), playbackAttributes.platformAttributes().attributes)) {
                    return j;
                }
                --j;
            }
            return 0;
        }
        // Below API 29 the answer comes from a table keyed by encoding, which gives 0 for an
        // encoding it lacks.
        final Object count = IntentParser.maxChannelsByEncoding.get(format);
        return (Integer) (count != null ? count : 0);
    }
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof AudioProfile) {
                final AudioProfile audioProfile = (AudioProfile)o;
                if (this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        final SetFactory channelMasks = this.channelMasks;
        // Null masks hash as 0, which matches equals: Objects.equals treats two null mask sets as
        // equal.
        return (this.format * 31 + this.maxChannelCount) * 31 + ((channelMasks == null) ? 0 : channelMasks.hashCode());
    }
    @Override
    public final String toString() {
        final int format = this.format;
        final int maxChannelCount = this.maxChannelCount;
        final String value = String.valueOf(this.channelMasks);
        final StringBuilder sb = new StringBuilder("AudioProfile[format=");
        sb.append(format);
        sb.append(", maxChannelCount=");
        sb.append(maxChannelCount);
        sb.append(", channelMasks=");
        sb.append(value);
        sb.append("]");
        return sb.toString();
    }
}
