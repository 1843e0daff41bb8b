package unnamed;

/**
 * One app's use on one day, as the usage screens show it: the day (days before today, 0 today),
 * the time in the foreground in milliseconds and the app's package (its label is looked up where
 * it is shown).
 */
public final class UsageRecord {
    public final int day;
    public final long usageTime;
    public final String label;

    public UsageRecord(int day, long usageTime, String label) {
        this.day = day;
        this.usageTime = usageTime;
        this.label = label;
    }
}
