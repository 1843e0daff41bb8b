/*
 * Lists three job conditions: an unmetered network, device idle and device charging.
 */
package unnamed;

public enum JobNetworkType {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
