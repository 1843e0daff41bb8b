/*
 * Times a labelled step with SystemClock.elapsedRealtime. onStart stamps the time under key in the
 * registry's startTimes map, and onFinish turns that stamp into a duration stored under the
 * config's name in durations. onStart must come first, and a second onStart before onFinish
 * overwrites the stamp.
 */
package unnamed;

import android.os.SystemClock;

import j$.util.concurrent.ConcurrentHashMap;

public final class ElapsedTimeRecorder implements StartCallback, FinishCallback {
    public final TimeSource holder;
    public final TimingRegistry timings;
    public final AdConfig config;
    public final String key;

    public ElapsedTimeRecorder(TimeSource holder, TimingRegistry timings, AdConfig config, String key) {
        this.holder = holder;
        this.timings = timings;
        this.config = config;
        this.key = key;
    }

    @Override
    public final void onStart() {
        ((DefaultTimeSource) this.holder).getClass();
        Long now = Long.valueOf(SystemClock.elapsedRealtime());
        this.timings.startTimes.put(this.key, now);
    }

    @Override
    public final void onFinish() {
        ((DefaultTimeSource) this.holder).getClass();
        long now = SystemClock.elapsedRealtime();
        AdConfig targetConfig = this.config;
        String configName = targetConfig.name;
        TimingRegistry timings = this.timings;
        ConcurrentHashMap startMap = timings.startTimes;
        String key = this.key;

        Long targetTimestamp = (Long) startMap.get(key);
        // Without a matching onStart, nothing is recorded.
        if (targetTimestamp == null) {
            return;
        }
        // The stamp is removed, so a repeated onFinish records nothing more. Started at 1000 ms
        // and finished at 1350 ms stores 350 under the config name.
        startMap.remove(key);
        long value = now - targetTimestamp;
        timings.durations.put(configName, value);
    }
}
