package unnamed;

/**
 * Called when an alarm (a delayed one-shot callback on the main thread) goes off.
 */
public interface OnAlarmListener {
    /**
     * Runs on the main thread, so it may touch views but should not block.
     */
    void onAlarm();
}
