/*
 * Contract for an ad view that also receives click and touch callbacks. It exposes the content
 * view and its container, a child lookup by string, the ad's settings, slot and unit id, and the
 * map and JSON data attached to the ad.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface AdViewWrapper extends View.OnClickListener, View.OnTouchListener {
    public abstract void setTrackingLabel(View view, String label);

    public abstract View getContentView();

    public abstract View findChildView(String AdChoice);

    public abstract FrameLayout getContainer();

    public abstract AdSettings getAdSettings();

    public abstract BinderInterface getAdSlot();

    public abstract String getAdUnitId();

    public abstract Map getExtras();

    public Map getHeaders();

    public abstract Map getMetadata();

    public abstract JSONObject getPayloadJson();

    public abstract JSONObject getConfigJson();
}
