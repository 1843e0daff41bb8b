/*
 * Immutable description of ad groups for playback: an array of AdGroup values plus its length,
 * with value-based equality and hashing so two states holding equal groups compare equal. EMPTY is
 * the shared instance with no groups.
 */
package unnamed;

import java.util.Arrays;

public final class AdPlaybackState {
    /**
     * Zero-group state; its hashCode is (0 * 29791 + 1) * 961 + Arrays.hashCode(empty array) = 961
     * + 1 = 962.
     */
    public static final AdPlaybackState EMPTY = new AdPlaybackState(new AdGroup[0]);
    /**
     * Taken from adGroups.length at construction; the array itself is stored as given, not copied,
     * so callers must not change it afterwards.
     */
    public final int adGroupCount;
    public final AdGroup[] adGroups;

    // Builds a copy of an empty ad group; the result is not kept.
    static {
        AdGroup group = new AdGroup(-1, -1, new int[0], new AdItem[0], new long[0]);
        int[] states = group.states;
        int length = states.length;
        int max = Math.max(0, length);
        int[] copiedStates = Arrays.copyOf(states, max);
        // With a zero-length source both fill ranges are empty, so every copy made here stays
        // empty.
        Arrays.fill(copiedStates, length, max, 0);
        long[] durations = group.durationsUs;
        int durationsLength = durations.length;
        int durationsMax = Math.max(0, durationsLength);
        long[] copiedDurations = Arrays.copyOf(durations, durationsMax);
        Arrays.fill(copiedDurations, durationsLength, durationsMax, -9223372036854775807L);
        AdItem[] items = Arrays.copyOf(group.items, 0);
        new AdGroup(0, group.count, copiedStates, items, copiedDurations);
        ConstantUtils.fieldKey(1);
        ConstantUtils.fieldKey(2);
        ConstantUtils.fieldKey(3);
        ConstantUtils.fieldKey(4);
    }

    public AdPlaybackState(AdGroup[] adGroups) {
        int length = adGroups.length;
        this.adGroupCount = length;
        this.adGroups = adGroups;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && AdPlaybackState.class == other.getClass()) {
                AdPlaybackState adPlaybackState = (AdPlaybackState) other;
                int version = ConstantUtils.version;
                // Arrays.equals compares the groups pairwise with AdGroup.equals, so the groups
                // must match in the same order.
                if (this.adGroupCount == adPlaybackState.adGroupCount && Arrays.equals(this.adGroups, adPlaybackState.adGroups)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.adGroups) + ((this.adGroupCount * 29791 + 1) * 961);
    }

    @Override
    public final String toString() {
        return TextUtil.concat("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[", "])");
    }
}
