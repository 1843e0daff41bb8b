/*
 * Turns adapter status entries into AdapterStatusItem records at most once and serves them as a
 * JSON array. toJsonArray collects at once when the tracker is ready. Otherwise it registers a
 * callback on the tracker's init future and returns an empty array for now, while addStatuses does
 * the one-time conversion. Both methods run under lock, which guards items and collected.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.internal.ads.zzbmd;
import com.google.android.gms.internal.ads.zzbse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ItemCollector {

    public final AdapterStatusTracker tracker;

    public final AdapterRegistry registry;

    public final ArrayList items;

    /**
     * Set once addStatuses finishes; after that, further status lists are ignored and toJsonArray
     * only serializes the stored items.
     */
    public boolean collected;

    public final Object lock = new Object();

    public ItemCollector(AdapterStatusTracker adapterStatusTracker, AdapterRegistry adapterRegistry) {
        this.tracker = adapterStatusTracker;
        this.registry = adapterRegistry;
        this.items = new ArrayList();
    }

    public final JSONArray toJsonArray() throws JSONException {
        JSONArray jSONArray = new JSONArray();
        synchronized (this.lock) {
            if (!this.collected) {
                AdapterStatusTracker statusTracker = this.tracker;
                if (!statusTracker.ready) {
                    // Statuses are not available yet; collect them once the tracker finishes.
                    CollectorTask task = new CollectorTask(0, this);
                    AdapterStatusTracker statusTracker2 = this.tracker;
                    statusTracker2.getClass();
                    statusTracker2.initTask.future.addListener(new StatusesReadyTask(statusTracker2, task), statusTracker2.executor);
                    // Callers that arrive before the tracker is ready get an empty array, even
                    // though items may be filled later.
                    return jSONArray;
                }
                // Calling addStatuses while still holding lock works because Java monitors are
                // reentrant.
                addStatuses(statusTracker.getStatuses());
            }
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                jSONArray.put(((AdapterStatusItem) it.next()).toJson());
            }
            return jSONArray;
        }
    }

    public final void addStatuses(List list) {
        synchronized (this.lock) {
            if (this.collected) {
                return;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                zzbmd zzbmdVar = (zzbmd) it.next();
                // Both flags are read again for each entry; with a flag off, the SDK version stays
                // empty or the enabled state stays false.
                boolean booleanValue = ((Boolean) zzbd.zzc().a(AdsFlags.includeSdkVersion)).booleanValue();
                String str = "";
                if (booleanValue) {
                    AdapterInfo info = this.registry.find(zzbmdVar.k);
                    if (info != null) {
                        zzbse zzbseVar = info.sdkVersion;
                        if (zzbseVar != null) {
                            str = zzbseVar.toString();
                        }
                    }
                }
                boolean booleanValue2 = ((Boolean) zzbd.zzc().a(AdsFlags.includeEnabledState)).booleanValue();
                String str2 = "";
                AdapterInfo info2 = booleanValue2 ? this.registry.find(zzbmdVar.k) : null;
                // Enabled is true only when the flag is on, the registry knows the adapter and the
                // adapter is marked enabled; a missing registry entry gives false and empty
                // version strings.
                boolean z = booleanValue2 && info2 != null && info2.enabled;
                ArrayList arrayList = this.items;
                String str3 = zzbmdVar.k;
                AdapterInfo info3 = this.registry.find(str3);
                if (info3 != null) {
                    zzbse zzbseVar2 = info3.adapterVersion;
                    if (zzbseVar2 != null) {
                        str2 = zzbseVar2.toString();
                    }
                }
                arrayList.add(new AdapterStatusItem(str3, str, str2, zzbmdVar.l ? 1 : 0, zzbmdVar.n, zzbmdVar.m, z));
            }
            this.collected = true;
        }
    }
}
