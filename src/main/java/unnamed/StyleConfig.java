/*
 * Immutable settings snapshot made of per-key option maps, a sparse set of enabled keys and seven
 * feature flags. The no-argument constructor starts with empty collections and every flag set to
 * true. The builder constructor copies the flags and both collections from a SettingsBuilder, so
 * later changes to the builder's collections do not reach this object.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class StyleConfig extends BaseSettings
{
    public final SparseArray<HashMap<String, Object>> perKeyOptions;
    public final SparseBooleanArray enabledKeys;
    public final boolean allowCaching;
    public final boolean allowPrefetch;
    public final boolean allowRetry;
    public final boolean allowLogging;
    public final boolean allowSync;
    public final boolean allowAnalytics;
    public final boolean allowOffline;
    
    public StyleConfig() {
        this.perKeyOptions = new SparseArray<HashMap<String, Object>>();
        this.enabledKeys = new SparseBooleanArray();
        this.allowCaching = true;
        this.allowPrefetch = true;
        this.allowRetry = true;
        this.allowLogging = true;
        this.allowSync = true;
        this.allowAnalytics = true;
        this.allowOffline = true;
    }
    
    public StyleConfig(final SettingsBuilder settingsBuilder) {
        // The base receives 0 and then copies its own settings from the builder before the fields
        // here are filled.
        super(0);
        this.copyFrom(settingsBuilder);
        this.allowCaching = settingsBuilder.allowCaching;
        this.allowPrefetch = settingsBuilder.allowPrefetch;
        this.allowRetry = settingsBuilder.allowRetry;
        this.allowLogging = settingsBuilder.allowLogging;
        this.allowSync = settingsBuilder.allowSync;
        this.allowAnalytics = settingsBuilder.allowAnalytics;
        this.allowOffline = settingsBuilder.allowOffline;
        final SparseArray sourceOptions = settingsBuilder.perKeyOptions;
        final SparseArray<HashMap<String, Object>> perKeyOptions = new SparseArray<HashMap<String, Object>>();
        // Deep-copy each per-key map so the two configs do not share state
        for (int i = 0; i < sourceOptions.size(); ++i) {
            // Each builder value must be a Map or the cast fails. For example, key 3 holding
            // {"a":1} becomes a fresh HashMap with the same entry, still stored under key 3.
            perKeyOptions.put(sourceOptions.keyAt(i), (HashMap<String, Object>)new HashMap((Map<String, Object>)sourceOptions.valueAt(i)));
        }
        this.perKeyOptions = perKeyOptions;
        // The clone is a separate SparseBooleanArray, so toggling a key in the builder afterwards
        // leaves this config unchanged.
        this.enabledKeys = settingsBuilder.enabledKeys.clone();
    }
}
