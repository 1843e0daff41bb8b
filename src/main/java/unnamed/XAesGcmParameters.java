/*
 * Immutable X-AES-GCM key parameters: a variant that decides whether keys carry an ID requirement,
 * and a salt size in bytes, with equality and hashing over both.
 */
package unnamed;

import j$.util.Objects;

public final class XAesGcmParameters extends KeyParameters {
    public final XAesGcmVariant variant;
    public final int saltSizeBytes;

    public XAesGcmParameters(
            XAesGcmVariant variant,
            int saltSizeBytes) {
        this.variant = variant;
        this.saltSizeBytes = saltSizeBytes;
    }

    public static XAesGcmParameters create(XAesGcmVariant variant,
                                           int saltSizeBytes) {
        // Only salt sizes from 8 to 12 inclusive are accepted; other sizes go to the platform
        // helper to raise a security exception, and the null return is reached only if that call
        // comes back.
        if (saltSizeBytes < 8 || saltSizeBytes > 12) {
            Platform.throwGeneralSecurityException("Salt size must be between 8 and 12 bytes");
            return null;
        }
        return new XAesGcmParameters(variant, saltSizeBytes);
    }

    @Override
    public boolean hasIdRequirement() {
        // Every variant except NO_ID_REQUIREMENT requires an ID.
        return variant != XAesGcmVariant.NO_ID_REQUIREMENT;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof XAesGcmParameters)) {
            return false;
        }
        XAesGcmParameters that = (XAesGcmParameters) o;
        // Variants are compared by identity.
        return that.variant == variant && that.saltSizeBytes == saltSizeBytes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(XAesGcmParameters.class, variant, saltSizeBytes);
    }

    @Override
    public String toString() {
        return ProtoUtil.appendAndBuild(ProtoUtil.concatToBuilder("X-AES-GCM Parameters (variant: ", variant.name, "salt_size_bytes: "), saltSizeBytes, ")");
    }
}
