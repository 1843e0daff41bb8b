/*
 * Immutable playback settings of flags, speed and channel count with value equality; DEFAULT uses
 * speed 1.0 and zero for both integers.
 */
package unnamed;

public final class PlaybackParams {
    public static final PlaybackParams DEFAULT = new PlaybackParams(0, 1.0f, 0);
    public final int channelCount;
    public final int flags;
    public final float speed;

    static {
        String tag = Constants.TAG;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(3, 36);
    }

    public PlaybackParams(int flags, float speed, int channelCount) {
        this.flags = flags;
        this.channelCount = channelCount;
        this.speed = speed;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof PlaybackParams)) {
            return false;
        }

        PlaybackParams obj = (PlaybackParams)other;
        // All three fields must match exactly; speed is compared as raw float values with ==.
        return this.flags == obj.flags && this.channelCount == obj.channelCount && this.speed == obj.speed;
    }

    @Override
    public final int hashCode() {
        // DEFAULT hashes to floatToRawIntBits(1.0f) + (0 + (0 + 217) * 31) * 31 = 1065353216 +
        // 208537 = 1065561753.
        return Float.floatToRawIntBits(this.speed) + (this.channelCount + (this.flags + 217) * 31) * 31;
    }
}
