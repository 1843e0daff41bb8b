/*
 * Collects adapter response entries for one session, keyed by a response key chosen by a flag.
 * addEntryAt builds an entry from a response and inserts it at a position. recordResponse later
 * fills in a long and a zze for a known key. rewindTo makes an earlier entry current and clears
 * the results of every entry after it. The list keeps the order and the map finds entries by key;
 * both are synchronized wrappers.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzv;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Navigator {
    public final String sessionId;
    public final List entries;
    public AdapterSignal adapterSignal = null;
    public RequestContext firstResponse = null;
    public zzv currentEntry = null;
    public final Map entriesByKey;

    public Navigator(final String sessionId) {
        this.entriesByKey = DesugarCollections.synchronizedMap(new HashMap());
        this.entries = DesugarCollections.synchronizedList(new ArrayList());
        this.sessionId = sessionId;
    }

    public static String getEntryKey(final RequestContext response) {
        // The flag picks uniqueKey or key, so addEntryAt, recordResponse and rewindTo must all see
        // the same flag value, or their lookups use different keys.
        if ((Boolean) zzbd.zzc().a(BigMapPOS.useUniqueKey)) {
            return response.uniqueKey;
        }
        return response.key;
    }

    public final synchronized void addEntryAt(final RequestContext response, final int n) {
        final Map entriesByKey = this.entriesByKey;
        final String b = getEntryKey(response);
        // A key that is already present is ignored, so the first response for a key wins and later
        // duplicates add nothing.
        if (!entriesByKey.containsKey(b)) {
            final Bundle bundle = new Bundle();
            final JSONObject v = response.adapterData;
            final Iterator keys = v.keys();
            while (keys.hasNext()) {
                final String s = (String) keys.next();
                try {
                    // Each adapterData key is copied as a string, and a key whose getString throws
                    // is skipped.
                    bundle.putString(s, v.getString(s));
                } catch (JSONException ex) {
                }
            }
            final zzv zzv = new zzv(response.adapterClassName, 0L, null, bundle, response.adSourceName, response.adSourceId, response.adSourceInstanceName, response.adSourceInstanceId);
            try {
                // An index outside 0 to size is logged, not thrown, but the entry is still put in
                // the map below. It can then receive results yet has no list position.
                entries.add(n, zzv);
            } catch (IndexOutOfBoundsException ex2) {
                com.google.android.gms.ads.internal.zzv.zzp().i("AdapterResponseInfoCollector.addAdapterResponseInfoEntryAtLocation", ex2);
            }
            this.entriesByKey.put(b, zzv);
        }
    }

    public final void recordResponse(final RequestContext response, final long n, final zze zze, final boolean b) {
        final String b2 = getEntryKey(response);
        if (this.entriesByKey.containsKey(b2)) {
            // firstResponse keeps only the first known response recorded; later calls leave it
            // unchanged.
            if (this.firstResponse == null) {
                this.firstResponse = response;
            }
            final zzv zzv = (zzv)this.entriesByKey.get(b2);
            zzv.zzb = n;
            zzv.zzc = zze;
            if ((Boolean) zzbd.zzc().a(BigMapPOS.trackLatestResponse) && b) {
                this.currentEntry = zzv;
            }
        }
    }

    public final void rewindTo(final RequestContext obj) {
        final String b = getEntryKey(obj);
        final Map entriesByKey = this.entriesByKey;
        final Object value = entriesByKey.get(b);
        final List entries = this.entries;
        int n;
        // Falls back to currentEntry's position when the key is unknown or its index is not below
        // the map's size. Example: with entries A, B, C, rewindTo(B) finds index 1, so B becomes
        // current and C gets 0 and null.
        if ((n = entries.indexOf(value)) < 0 || n >= entriesByKey.size()) {
            n = entries.indexOf(this.currentEntry);
        }
        if (n >= 0 && n < entriesByKey.size()) {
            this.currentEntry = (zzv)entries.get(n);
            while (++n < entries.size()) {
                final zzv zzv = (zzv)entries.get(n);
                zzv.zzb = 0L;
                zzv.zzc = null;
            }
        }
    }
}
