package unnamed;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The crypto object a fingerprint authentication (and each retry of it) is run with: a cipher
 * over a key in the Android key store that only a recognised finger unlocks. The key is made on
 * a worker thread; the listener hears when the crypto object is ready (null when the key store
 * gives none, and the authentication then runs without one).
 */
public final class RetryController {
    /**
     * The alias in the key store; each createKey replaces the key under it.
     */
    private static final String KEY_NAME = "crypto_object_fingerprint_key";

    public KeyStore keyStore;
    public KeyGenerator keyGenerator;
    public Cipher cipher;
    public FingerprintManager.CryptoObject cryptoObject;

    public RetryController(final TaggedCallback listener) {
        // Each part is got on its own, and any failure leaves it null.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Throwable e) {
            keyStore = null;
        }
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (Throwable e) {
            keyGenerator = null;
        }
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC
                    + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (Throwable e) {
            cipher = null;
        }
        if (keyStore != null && keyGenerator != null && cipher != null) {
            // The CryptoObject wraps the cipher that initCipher sets up later, so it is only
            // usable once the thread below has run.
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
        }
        // Making the key can be slow, so it runs off the constructing thread; the listener is
        // called on this thread.
        new Thread("FingerprintLogic:InitThread") {
            @Override
            public void run() {
                try {
                    if (cryptoObject != null) {
                        // A new key is made on every construction.
                        createKey();
                        // A key invalidated by a change of the enrolled fingers is made again.
                        if (!initCipher()) {
                            createKey();
                            initCipher();
                        }
                    }
                } catch (Throwable e) {
                    // The failure is printed and the listener is still called with the same
                    // cryptoObject.
                    e.printStackTrace();
                }
                // With no listener the key work still runs and nobody is told.
                if (listener != null) {
                    listener.onDataPrepared(cryptoObject);
                }
            }
        }.start();
    }

    private void createKey() throws Exception {
        // An Android key store must be loaded before use; null means no file is read.
        keyStore.load(null);
        // The key can only be used after a fingerprint authentication run with this cipher.
        keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build());
        keyGenerator.generateKey();
    }

    private boolean initCipher() {
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            // Throws, giving false, when the key is missing or was invalidated by a change of
            // enrolled fingers.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
