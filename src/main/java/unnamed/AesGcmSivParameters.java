/*
 * Value object holding an AES-GCM-SIV key size in bytes and a variant. Equality and hashing use
 * exactly those two fields, and the hash also mixes in the class, so two instances with the same
 * size and variant match as map keys.
 */
package unnamed;

import j$.util.Objects;

public final class AesGcmSivParameters extends EncryptionParameters {
    public final int keySize;
    public final SivVariant variant;

    public AesGcmSivParameters(int keySizeBytes, SivVariant variant) {
        this.keySize = keySizeBytes;
        this.variant = variant;
    }

    /**
     * Returns true for every variant except NO_PREFIX.
     */
    @Override
    public final boolean a() {
        return this.variant != SivVariant.NO_PREFIX;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = obj instanceof AesGcmSivParameters;

        boolean sameKeySize;
        boolean sameVariant;
        if (!z) {
            return false;
        }

        AesGcmSivParameters other = (AesGcmSivParameters) obj;

        sameKeySize = other.keySize == keySize;
        sameVariant = other.variant == variant;

        return sameKeySize && sameVariant;
    }

    @Override
    public int hashCode() {
        // Mixing the class into the hash keeps it apart from other parameter types that hash the
        // same field values.
        return Objects.hash(AesGcmSivParameters.class, Integer.valueOf(keySize), variant);
    }

    @Override
    public String toString() {
        return "AesGcmSiv Parameters (variant: " + variant + ", " + this.keySize + "-byte key)";
    }
}
