/*
 * Places an ad view supplied through AdViewHolder and AdWebViewHost on screen, in one of two ways:
 * inside a caller's ViewGroup (attachAdView) or as a separate WindowManager view (addToWindow).
 * setAlignmentRules is a static helper that pins RelativeLayout params to one parent corner. The
 * constructor only stores the collaborators it is given. The one piece of shared state touched
 * here is AdViewHolder.p, which attachAdView reads under the holder's own lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbv;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.internal.ads.zzbge;

import java.util.concurrent.Executor;

public final class AdLayoutController {

    public final zzg util;
    public final AdConfig ads;
    public final zzbge adOverlay;
    public final Executor executor;
    public final AdRequestConfig adRequestConfig;
    public final AdViewHolder viewHolder;
    public final AdWebViewListener webViewListener;
    public final WindowAdFactory windowAdFactory;
    public final Executor backgroundExecutor;
    public final AdEventListener2 eventListener;
    public static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_INSIDE;

    public AdLayoutController(zzj util, AdConfig ads, AdRequestConfig adRequestConfig, AdViewHolder viewHolder, AdWebViewListener webViewListener, WindowAdFactory windowAdFactory, Executor executor, Executor backgroundExecutor, AdEventListener2 eventListener) {
        this.util = util;
        this.ads = ads;
        // adOverlay is copied from ads.i once, at construction, so a later reassignment of ads.i
        // is not seen through this field.
        this.adOverlay = ads.i;
        this.adRequestConfig = adRequestConfig;
        this.viewHolder = viewHolder;
        this.webViewListener = webViewListener;
        this.windowAdFactory = windowAdFactory;
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
        this.eventListener = eventListener;
    }

    /**
     * The ints are RelativeLayout verbs: 9 ALIGN_PARENT_LEFT, 10 ALIGN_PARENT_TOP, 11
     * ALIGN_PARENT_RIGHT, 12 ALIGN_PARENT_BOTTOM. So polarity 0 gives top-left, 2 gives
     * bottom-right, 3 gives bottom-left, and every other value (1, negatives, 4 and up) falls
     * through to top-right.
     */
    public static void setAlignmentRules(RelativeLayout.LayoutParams params, int polarity) {
        if (polarity != 0) {
            if (polarity == 2) {
                params.addRule(12);
                params.addRule(11);
            } else if (polarity != 3) {
                params.addRule(10);
                params.addRule(11);
            } else {
                params.addRule(12);
                params.addRule(9);
            }
        } else {
            params.addRule(10);
            params.addRule(9);
        }
    }

    public final void addToWindow(AdWebViewHost wrapper) {
        if (wrapper != null) {
            Context context = wrapper.zzf().getContext();
            // Every guard must pass before anything is added: a non-null wrapper, a true result
            // from zzbv.zzi for this context and adRequestConfig.a, an Activity context, a
            // non-null factory and a non-null zzh(). A failing guard returns silently, except the
            // non-Activity case, which is logged.
            if (zzbv.zzi(context, this.adRequestConfig.a)) {
                if (!(context instanceof Activity)) {
                    zzo.zze("Activity context is needed for policy validator.");
                } else {
                    WindowAdFactory factory = this.windowAdFactory;
                    if (factory != null) {
                        if (wrapper.zzh() != null) {
                            try {
                                WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
                                // The factory builds the view from the wrapper's zzh() and the
                                // window manager, and zzbv.zzb() supplies the window layout
                                // params. A WebViewUnavailableException from the factory is logged
                                // rather than thrown, so the caller never sees the failure.
                                windowManager.addView(factory.a(wrapper.zzh(), windowManager), zzbv.zzb());
                            } catch (WebViewUnavailableException zerr) {
                                zze.zzb("web view can not be obtained", zerr);
                            }
                        }
                    }
                }
            }
        }
    }

    public final boolean attachAdView(ViewGroup group, boolean useContainerAsStaticView) {
        AdViewHolder holder = this.viewHolder;
        View adView;
        if (useContainerAsStaticView) {
            adView = holder.E();
        } else {
            // holder.p is read while holding the holder's monitor, so this read pairs with any
            // other code that locks the same holder.
            synchronized (holder) {
                adView = holder.p;
            }
        }
        // If there is no view, the method returns false before removeAllViews, so the container
        // keeps its current children.
        if (adView == null) {
            return false;
        }

        group.removeAllViews();

        // An Android View can have only one parent, and addView throws if the view is still
        // attached elsewhere. So the view is detached from any previous container before it is
        // re-added.
        if (adView.getParent() instanceof ViewGroup)
        ((ViewGroup)adView.getParent()).removeView(adView);

        // When this flag is true, the view fills the container. Otherwise it wraps its content and
        // is centered. Either way the method returns true.
        if (((Boolean)zzbd.zzc().a(AdsFlags.adViewFillsContainer)).booleanValue()) {
            group.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            return true;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        group.addView(adView, params);
        return true;
    }


}
