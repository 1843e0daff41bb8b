package unnamed;

import java.util.ArrayList;

/**
 * The packets of one timestamp in a reordering queue; groups order by timestamp.
 */
public final class PacketGroup implements Comparable<PacketGroup> {
    public final ArrayList packets = new ArrayList();
    /**
     * Long.MIN_VALUE + 1, so a group whose time is never set sorts before every real timestamp.
     */
    public long timeUs = -9223372036854775807L;

    @Override
    public int compareTo(PacketGroup other) {
        // Long.compare rather than subtraction, which would overflow near this starting value.
        return Long.compare(this.timeUs, other.timeUs);
    }
}
