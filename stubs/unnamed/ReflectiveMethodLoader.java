// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves. Ads never load in this build.
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * Looks up one method of a hidden class on a background thread; waiters wait on latch, and method
 * stays null when the lookup fails.
 */
public final class ReflectiveMethodLoader {
    public final EncryptedClassSource source;
    public final String encryptedClassName;
    public final String encryptedMethodName;
    public final Class[] parameterTypes;
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile Method method;

    public ReflectiveMethodLoader(EncryptedClassSource source, String encryptedClassName, String encryptedMethodName, Class... parameterTypes) {
        this.source = source;
        this.encryptedClassName = encryptedClassName;
        this.encryptedMethodName = encryptedMethodName;
        this.parameterTypes = parameterTypes;
    }
}
