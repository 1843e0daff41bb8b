/*
 * Value type for AEAD parameters described by a key URI and an output-prefix variant; equality,
 * hashing and text form use both fields.
 */
package unnamed;

import j$.util.Objects;

public final class LegacyKmsAeadParameters extends AeadParametersBase {
    public final String keyUri;
    public final Variant variant;

    public LegacyKmsAeadParameters(String str, Variant variant) {
        this.keyUri = str;
        this.variant = variant;
    }

    @Override
    public final boolean hasPrefix() {
        // Every variant except NONE adds a prefix.
        return this.variant != Variant.NONE;
    }

    public final boolean equals(Object object) {
        if (!(object instanceof LegacyKmsAeadParameters)) {
            return false;
        }
        LegacyKmsAeadParameters legacyKmsAeadParameters = (LegacyKmsAeadParameters) object;
        if (legacyKmsAeadParameters.keyUri.equals(this.keyUri)) {
            return legacyKmsAeadParameters.variant == this.variant;
        }
        return false;
    }

    public final int hashCode() {
        // Including the class object keeps this hash distinct from a plain hash of the same two
        // fields.
        return Objects.hash(LegacyKmsAeadParameters.class, this.keyUri, this.variant);
    }

    public final String toString() {
        String str = this.variant.label;
        return "LegacyKmsAead Parameters (keyUri: " + this.keyUri + ", variant: " + str + ")";
    }
}
