// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build: no ad view is ever bound to one.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The views of a native ad (by asset name) and the web page that renders or checks it: the page
 * gets the views' sizes, the click signals, touches, clicks and messages through bridge.
 */
public final class WebViewHolder {
    /** Passes messages to the ad's web page. */
    public interface Bridge {
        void postMessage(Map<String, String> message);
    }

    public final Map<String, View> assetViews = new HashMap<>();
    public final Bridge bridge;
    /** The last touch on an asset view, reported with the click signals. */
    public MotionEvent lastTouch;

    public WebViewHolder(Bridge bridge) {
        this.bridge = bridge;
    }

    /** The asset views by name; null when none is bound. */
    public Map<String, View> getAssetViews() {
        return assetViews.isEmpty() ? null : assetViews;
    }

    /** Each asset view's size, by asset name. */
    public JSONObject assetViewsJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, View> entry : assetViews.entrySet()) {
                View view = entry.getValue();
                JSONObject size = new JSONObject();
                size.put("width", view.getWidth());
                size.put("height", view.getHeight());
                json.put(entry.getKey(), size);
            }
        } catch (JSONException e) {
            // Keys and values are plain strings and numbers, which JSONObject always takes.
        }
        return json;
    }

    /** Where the last touch was. */
    public JSONObject clickSignalsJson() {
        JSONObject json = new JSONObject();
        if (lastTouch != null) {
            try {
                json.put("x", lastTouch.getX());
                json.put("y", lastTouch.getY());
            } catch (JSONException e) {
                // Plain numbers, which JSONObject always takes.
            }
        }
        return json;
    }

    /** Keeps the touch for the click signals; the touch is not consumed. */
    public boolean onTouch(View view, MotionEvent event) {
        lastTouch = MotionEvent.obtain(event);
        return false;
    }

    /** A click on the ad: the page is told. */
    public void onClick(View view) {
        HashMap<String, String> message = new HashMap<>();
        message.put("messageType", "click");
        bridge.postMessage(message);
    }
}
