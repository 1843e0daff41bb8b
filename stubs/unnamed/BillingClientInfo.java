// Stand-in for a class of Google Play Billing (obfuscated name in the library; the app's name here),
// which no registry here serves. The billing stand-in never connects to Google Play.
package unnamed;

/**
 * The client facts every billing log entry carries: the library version and the app's package.
 */
public final class BillingClientInfo {
    public final String libraryVersion;
    public final String packageName;

    public BillingClientInfo(String libraryVersion, String packageName) {
        this.libraryVersion = libraryVersion;
        this.packageName = packageName;
    }
}
