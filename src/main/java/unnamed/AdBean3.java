/*
 * Holds one ad slot's settings and load timestamps, while subclasses decide availability and how
 * to preload. Every load callback goes through markLoadSuccess, which bumps a daily fill counter,
 * sets loadStatus to "suc" and stamps loadedTime. isExpired then reads that stamp to treat a load
 * older than an hour as stale. Beans link through next, and setOwner pushes one helper down that
 * whole chain.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.Ad;

public abstract class AdBean3 {
    public SharedStateHelper owner;
    public AdBean3 next; //内部广告链

    public String source = "fb";
    public String place = "Boost";
    public String type = "interstitial";
    public String pid;
    public String adUnit;

    public String loadStatus = "none";  //none 、suc
    public long requestTime = -1;
    public long showTime = -1;
    /**
     * Stays -1 until the first successful load, so isExpired reports an unloaded bean as expired.
     */
    public long loadedTime = -1;

    public abstract boolean isAvailable();
    public Object getAd() {
        Log.i("AdBean","getAd "+this);
        return null;
    };
    public abstract void preload(Context context);
    public void loadAd(Activity context) {
        Log.i("AdBean","loadAd "+this);
    }

    @Override
    public final String toString() {
        return " place:"+place +" source:"+source+ " Type:"+type
                + " pid:"+pid  ;
    }

    public void onAdLoaded(Ad ad) {
        markLoadSuccess();
    }

    public void onAdsLoaded() {
        markLoadSuccess();
    }

    public final void markLoadSuccess() {
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_filled");
        loadStatus = "suc";
        Log.i("AdBean","onAdLoadSuc "+this);
        loadedTime = System.currentTimeMillis();

        if (TextUtils.equals(place, "setting") || TextUtils.equals(place, "edit_mode")) {
            long now = System.currentTimeMillis();
        }
    }

    public final void setOwner(SharedStateHelper refreshHelper) {
        this.owner = refreshHelper;
        if (next != null) {
            // Recurses until a bean whose next is null, so every bean further along the chain
            // shares the same owner.
            next.setOwner(refreshHelper);
        }
    }

    public void setType(String newType) {
        type = newType;
    }

    /**
     * Example: a load 3,600,001 ms ago is expired, while one exactly 3,600,000 ms ago still counts
     * as valid.
     */
    public final boolean isExpired() {
        //load以后一小时内算有效，否则算过期需要重新load
        return loadedTime < 0 || (System.currentTimeMillis() - loadedTime) > 3600_000;
    }
}
