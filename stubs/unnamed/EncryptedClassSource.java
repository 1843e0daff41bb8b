// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Where hidden classes are loaded from: the class loader, the key of their hidden names and the
 * decoder.
 */
public final class EncryptedClassSource {
    public final ClassLoader classLoader;
    public final byte[] key;
    public final Decryptor decoder;

    public EncryptedClassSource(ClassLoader classLoader, byte[] key, Decryptor decoder) {
        this.classLoader = classLoader;
        this.key = key;
        this.decoder = decoder;
    }
}
