/*
 * Holds the conditions a background work request waits for: low battery, charging, device idle,
 * low storage, the required network type, and content URI triggers with their delays. Instances
 * behave as values, and equals and hashCode both read every field. A shared DEFAULT_INSTANCE,
 * built in the static initializer, requires nothing: no network, every flag false, and both delays
 * -1.
 */
package unnamed;

import android.os.Build;

import androidx.work.NetworkType;

public final class Constraints {
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType;

    public Constraints() {
        // These defaults mean no constraint: no network is needed and both trigger delays are -1.
        // The trigger set is a fresh object rather than null, because equals and hashCode
        // dereference it.
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = new ContentUriTriggers();
    }

    public long contentTriggerUpdateDelayMillis;
    public ContentUriTriggers contentUriTriggers;

    public long contentTriggerMaxDelayMillis;
    public static final Constraints DEFAULT_INSTANCE;

    @Override
    public final boolean equals(Object object) {
        // A reference to the same object returns true at once. Otherwise the other object must be
        // exactly Constraints, and each scalar field must match before the trigger sets are
        // compared. contentUriTriggers must be non-null on this instance when that final
        // comparison runs.
        if (this != object) {
            if (object != null && Constraints.class == object.getClass()) {
                Constraints other = (Constraints) object;
                if (this.requiresBatteryNotLow != other.requiresBatteryNotLow) {
                    return false;
                } else if (this.requiresCharging != other.requiresCharging) {
                    return false;
                } else if (this.requiresDeviceIdle != other.requiresDeviceIdle) {
                    return false;
                } else if (this.requiresStorageNotLow != other.requiresStorageNotLow) {
                    return false;
                } else if (this.contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) {
                    return false;
                } else if (this.contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) {
                    return false;
                } else if (this.requiredNetworkType != other.requiredNetworkType) {
                    return false;
                } else {
                    return this.contentUriTriggers.equals(other.contentUriTriggers);
                }

            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = ((((this.requiredNetworkType.hashCode() * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long instanceDelay = this.contentTriggerUpdateDelayMillis;
        // Folds the 64-bit delay into 32 bits by XORing its two halves. For the default -1 this
        // gives 0xFFFFFFFF00000000, whose low int is 0, so an unset delay adds nothing to the
        // hash.
        int updateDelayHash = (int) (instanceDelay ^ instanceDelay >>> 32);
        instanceDelay = this.contentTriggerMaxDelayMillis;
        return ((result + updateDelayHash) * 31 + (int) (this.contentTriggerMaxDelayMillis ^ instanceDelay >>> 32)) * 31 + this.contentUriTriggers.triggers.hashCode();
    }

    // Leaves every field at its default value.
    public Constraints(int i) {
    }

    static {
        ContentUriTriggers defaultTriggers = new ContentUriTriggers();
        // Built through the constructor that sets nothing, so every field is assigned explicitly
        // below before the instance is published.
        Constraints builder = new Constraints(0);
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        builder.requiredNetworkType = networkType;
        builder.contentTriggerUpdateDelayMillis = -1L;
        builder.contentTriggerMaxDelayMillis = -1L;
        ContentUriTriggers uriTriggers = new ContentUriTriggers();
        builder.contentUriTriggers = uriTriggers;
        builder.requiresBatteryNotLow = false;
        int sdkVar = Build.VERSION.SDK_INT;
        builder.requiresCharging = false;
        builder.requiredNetworkType = networkType;
        builder.requiresDeviceIdle = false;
        builder.requiresStorageNotLow = false;
        // From API 24 on, the trigger set is replaced by the instance created first, and both
        // delays are set to -1 again. Earlier releases keep the set assigned above.
        if (sdkVar >= 24) {
            builder.contentUriTriggers = defaultTriggers;
            builder.contentTriggerUpdateDelayMillis = -1L;
            builder.contentTriggerMaxDelayMillis = -1L;
        }
        DEFAULT_INSTANCE = builder;
    }

}
