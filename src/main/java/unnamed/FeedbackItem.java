package unnamed;

/**
 * One feedback to send: who sends it (the device id), its type ("issue" or "suggestion") and text,
 * and the phone, system, country, operator and product it comes from.
 */
public final class FeedbackItem {
    public String uid;
    /**
     * Meant to be "issue" or "suggestion"; nothing here enforces that.
     */
    public String type;
    public String content;
    public String phoneModel;
    public String androidVersion;
    public String country;
    public String operator;
    public String productName;
    public String productVersion;
    public String productVersionCode;
}
