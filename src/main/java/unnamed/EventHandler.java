/*
 * Bundles several small callbacks in one class, and the mode or the constructor decides which
 * target object each one works on. On success or failure, when a timing flag reads true, an
 * AdRequestHandler's stats receive a status code, and on success also the request time, while mode
 * 1 only notifies a state callback on success. apply forwards either a signal to a receiver or a
 * video-disabled event to an analytics listener. fetch builds a crypto object with the first named
 * security provider that succeeds. The other methods each cast target to one fixed type, so a
 * handler must be built with the target that the method it is called through expects.
 */
package unnamed;

import android.app.UiModeManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbk;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventHandler implements ResultListener, AdResponseProvider, TouchEventListener, AdViewDelegate, SplitStrategy, KeyTypeLookup, ObjectProvider, ListenerEvent {

    /**
     * Chooses the branch in onSuccess, onFailure and apply. The other interface methods ignore it
     * and rely only on the type of target.
     */
    public final int mode;
    public final Object target;
    /**
     * Set only by the mode-15 constructor and null otherwise, so the default branch of apply needs
     * a handler made with that constructor.
     */
    public final MediaEventTime eventTime;

    public EventHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.eventTime = null;
    }

    /**
     * Mode 15: the analytics event that a video renderer was disabled, with its decoder counters.
     */
    public EventHandler(MediaEventTime eventTime, DecoderCounters holder) {
        this.mode = 15;
        this.target = holder;
        this.eventTime = eventTime;
    }

    private void onError(Throwable error) {
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.mode) {
            case 1:
                Boolean show = (Boolean) result;
                StateNotifier state = (StateNotifier) this.target;
                state.callback.notifyChanged();
                break;
            default:
                AdLoadResult sentRequest = (AdLoadResult) result;
                AdFlag flag = AdsFlags.requestTimingFlag;
                // Timing is recorded only while requestTimingFlag reads true. The status code is
                // stored first, and then the timestamp is written while holding the stats lock.
                if ((Boolean) zzbd.zzc().a(flag)) {
                    AdRequestHandler target = (AdRequestHandler) this.target;
                    RequestStats stats = target.config;
                    Clock2 attempt = (Clock2) sentRequest.adResponse.timing;
                    stats.recordStatusCode(attempt.statusCode);
                    RequestStats currentStats = target.config;
                    long requestTime = attempt.timestamp;
                    synchronized (currentStats.lock) {
                        currentStats.requestTime = requestTime;
                    }
                }
        }

    }

    /**
     * Builds a view-state JSON whose noOutputDevice is true only when the device state equals 1.
     */
    public JSONObject buildOutputDeviceStatus(View view) {
        JSONObject json = ViewStateJson.create(0, 0, 0, 0);
        UiModeManager uiModeManager = DeviceServices.uiModeManager;
        int deviceState;
        int modeType;
        // A missing UiModeManager or any mode type other than 4 gives state 2, and so
        // noOutputDevice false. Mode type 4 takes the state from LiveEffectUtils.defaultCount.
        if (uiModeManager != null && (modeType = uiModeManager.getCurrentModeType()) != 1 && modeType == 4) {
            deviceState = LiveEffectUtils.defaultCount;
        } else {
            deviceState = 2;
        }

        if (deviceState == 0) {
            // A state of 0 ends here, because throw null raises a NullPointerException.
            throw null;
        }

        try {
            json.put("noOutputDevice", deviceState - 1 == 0);
        } catch (JSONException e) {
            // If the put fails, the error is logged and the JSON is returned without the key.
            zzo.zzh("Error with setting output device status", e);
        }

        return json;
    }

    /**
     * Turns an overlay event code into a named callback on the overlay. Open, click and close send
     * an empty parameter map, and the three failure codes send the code as an error string.
     */
    public void onOverlayEvent(OverlayEvent event) {
        zzz overlay = (zzz) this.target;
        String name = event.detail;
        int code = event.code;
        // A non-empty detail replaces overlay.a only while overlayPackageFlag reads false.
        if (!TextUtils.isEmpty(name)) {
            AdFlag flag = AdsFlags.overlayPackageFlag;
            if (!(Boolean) zzbd.zzc().a(flag)) {
                overlay.a = name;
            }
        }

        Object params = null;
        switch (code) {
            case 8152:
                params = new HashMap();
                name = "onLMDOverlayOpened";
                break;
            case 8153:
                params = new HashMap();
                name = "onLMDOverlayClicked";
                break;
            case 8155:
                params = new HashMap();
                name = "onLMDOverlayClose";
                break;
            case 8157:
                // This code clears the overlay's fields and sends no callback, because params
                // stays null.
                overlay.a = null;
                overlay.b = null;
                overlay.e = false;
                name = null;
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap errorParams = new HashMap();
                // For example, code 8161 sends a map whose error entry is "8161", under the name
                // onLMDOverlayFailedToOpen.
                errorParams.put("error", String.valueOf(code));
                params = errorParams;
                name = "onLMDOverlayFailedToOpen";
                break;
            default:
                name = null;
        }

        // Unknown codes also leave params null, so nothing is sent for them.
        if (params != null) {
            overlay.a((Map) params, name);
        }

    }

    @Override
    public Iterator splitIterator(AppSignatureConfig config, CharSequence sequence) {
        // Wraps a matcher over the whole sequence, built from the target's pattern. The config
        // argument is not read.
        return new SplittingIterator(sequence, new MatcherHolder(((PatternHolder) this.target).pattern.matcher(sequence)), 1);
    }

    @Override
    public void onFailure(Throwable error) {
        switch (mode) {
            case 1:
                break;
            default:
                AdFlag flag = AdsFlags.requestTimingFlag;
                if ((Boolean) zzbd.zzc().a(flag)) {
                    String message = error.getMessage();
                    // Only messages matching the pattern as a whole are counted; the first group
                    // must parse as an integer. A null message is not counted.
                    Matcher matcher = message == null ? null : AdRequestHandler.HTTP_ERROR_PATTERN.matcher(message);
                    if (matcher != null && matcher.matches()) {
                        String code = matcher.group(1);
                        AdRequestHandler target = (AdRequestHandler) this.target;
                        RequestStats stats = target.config;
                        // For example, a first group of "503" records status code 503.
                        int statusCode = Integer.parseInt(code);
                        stats.recordStatusCode(statusCode);
                    }
                }
        }
    }

    @Override
    public zzed getAdResponse() {
        return ((AdResponse) this.target).getResponseInfo();
    }

    @Override
    public Object getSignalSource() {
        return (MatcherHolder) this.target;
    }

    @Override
    public Object fetch(String keyType) throws GeneralSecurityException {
        // Providers are tried in this fixed order, and names that are not installed are skipped.
        String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList providers = new ArrayList();

        for (int i = 0; i < 3; ++i) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }

        Object firstError = null;
        Iterator iterator = providers.iterator();

        while (iterator.hasNext()) {
            Provider provider = (Provider) iterator.next();

            try {
                // The first provider whose create call returns ends the search with that result.
                Object result = ((CipherFactory) this.target).create(keyType, provider);
                return result;
            } catch (Exception e) {
                // Only the first exception is kept as the cause. With no installed providers the
                // loop never runs and the cause is null.
                if (firstError == null) {
                    firstError = e;
                }
            }
        }

        throw new GeneralSecurityException("No good Provider found.", (Throwable) firstError);
    }

    @Override
    public JSONObject getExtras() {
        return null;
    }

    @Override
    public void apply(Object result) {
        switch (this.mode) {
            // Mode 3 passes the target signal to the receiver. Every other mode treats target as
            // DecoderCounters and reports onVideoDisabled with the stored event time.
            case 3:
                ((SignalReceiver) result).receive((zzbk) this.target);
                break;
            default:
                DecoderCounters target = (DecoderCounters) this.target;
                ((AnalyticsListener) result).onVideoDisabled(eventTime.toEventTime(), target);
        }

    }

    @Override
    public JSONObject getMetadata() {
        return null;
    }

    @Override
    public void pauseVideo() {
        // Only the video media view entry is removed, while holding the lock of that holder. With
        // no media view holder this does nothing.
        NativeAdHolder holder = (NativeAdHolder) this.target;
        MediaViewHolder mediaViewHolder = holder.mediaViewHolder;
        if (mediaViewHolder != null) {
            synchronized (mediaViewHolder) {
                mediaViewHolder.views.remove("_videoMediaView");
            }
        }

    }

    @Override
    public void onTouchEvent(MotionEvent event) {
    }
}
