/*
 * Callback interface that receives two byte arrays in one call.
 */
package unnamed;

public interface BytePairConsumer {
    void accept(byte[] first, byte[] second);
}
