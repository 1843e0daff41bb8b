package unnamed;

/**
 * Takes the packets (timestamp and bytes) that a reordering queue releases in timestamp order.
 */
public interface PacketConsumer {
    /**
     * Receives one packet per call: its timestamp and a reader over its bytes.
     */
    void consume(long timeUs, BitReader reader);
}
