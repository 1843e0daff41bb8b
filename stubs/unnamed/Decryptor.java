// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves. The SDK hides the names of the classes and methods it
// looks up; this build decodes none of them: decrypt always fails.
package unnamed;

/**
 * Recovers a hidden class or method name.
 */
public final class Decryptor {
    private Decryptor() {
    }

    public static byte[] decrypt(String hidden, byte[] key) throws DecryptionException {
        throw new DecryptionException("Hidden names are not decoded in this build");
    }
}
