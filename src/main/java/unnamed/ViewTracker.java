/*
 * Keeps one dk3 per tracked view: trackView creates it on first sight, adds this tracker to its v
 * and calls c(3), then passes s.zza either a config value or dk3.y. Events reaching y are wrapped
 * in an s93 and passed to e1.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzbd;

import java.util.Set;
import java.util.WeakHashMap;

public final class ViewTracker extends xe implements ck3 {
    public final Context context;
    /**
     * Touched only inside synchronized methods, so the map is accessed under this object's lock.
     */
    public final WeakHashMap viewStates = new WeakHashMap(1);
    public final xv4 settings;

    public ViewTracker(Context context, Set set, xv4 settings) {
        super(set);
        this.context = context;
        this.settings = settings;
    }

    public final synchronized void trackView(View view) {
        dk3 viewState;
        WeakHashMap viewStates = this.viewStates;
        viewState = (dk3) viewStates.get(view);
        if (viewState == null) {
            viewState = new dk3(this.context, view);
            viewState.v.add(this);
            viewState.c(3);
            viewStates.put(view, viewState);
        }
        // The A1 value applies only when settings.X is true and flag B1 is on; otherwise dk3.y is
        // used.
        if (this.settings.X && ((Boolean) zzbd.zzc().a(mo3.B1)).booleanValue()) {
            viewState.s.zza(((Long) zzbd.zzc().a(mo3.A1)).longValue());
            return;
        }
        viewState.s.zza(dk3.y);
    }

    @Override
    public final synchronized void y(bk3 event) {
        e1(new s93(9, event));
    }
}
