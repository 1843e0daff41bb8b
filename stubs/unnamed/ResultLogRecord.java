// Stand-in for a class of Google Play Billing (obfuscated name in the library; the app's name here),
// which no registry here serves. The billing stand-in never connects to Google Play.
package unnamed;

/**
 * The log record of a billing call's result: the operation and its response code.
 */
public final class ResultLogRecord {
    public final int operation;
    public final int responseCode;

    public ResultLogRecord(int operation, int responseCode) {
        this.operation = operation;
        this.responseCode = responseCode;
    }
}
