/*
 * Implements many unrelated interfaces with fixed or small behaviours: the widget's title, layout,
 * icons and priority; padding from window insets; a cross-fade for loaded images; wrapping bytes
 * as a stream; a cipher-suite cache keyed by name; immediate property setters; and WebView
 * boundary methods that always throw. The class has no instance fields, so its static instances
 * differ only by identity.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;

import com.bumptech.glide.request.transition.Transition;

import kotlin.text.StringsKt;

import launcher.novel.launcher.app.v2.R;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WeatherWidgetDelegate implements Titled,
        PreviewProvider, LayoutProvider, PriorityProvider,
        InsetsHandler, OnAlarmListener, FileSystemAware, Renderable {

    /**
     * With no instance state, every one of these shared instances behaves the same.
     */
    public static final WeatherWidgetDelegate emptyImpl = new WeatherWidgetDelegate();
    public static final WeatherWidgetDelegate defaultImpl = new WeatherWidgetDelegate();
    public static final String[] EMPTY_ARRAY = new String[0];
    public static final WeatherWidgetDelegate stubImpl = new WeatherWidgetDelegate();
    public static final WeatherWidgetDelegate nullImpl = new WeatherWidgetDelegate();
    public static final WeatherWidgetDelegate noOpImpl = new WeatherWidgetDelegate();
    public static final WeatherWidgetDelegate unusedImpl = new WeatherWidgetDelegate();
    public static final WeatherWidgetDelegate placeholderImpl = new WeatherWidgetDelegate();
    public static final WeatherWidgetDelegate spareImpl = new WeatherWidgetDelegate();
    public static final WeatherWidgetDelegate fallbackImpl = new WeatherWidgetDelegate();

    /**
     * The group argument is ignored.
     */
    public WeatherWidgetDelegate(ViewGroup group) {}

    public WeatherWidgetDelegate() {}

    @Override
    public WindowInsetsSnapshot applyInsets(View v, WindowInsetsSnapshot insets, ViewPadding padding) {
        // The passed padding is changed in place, so calling this twice with the same object adds
        // the insets twice.
        padding.bottom += insets.getBottom();
        int layoutDirection = v.getLayoutDirection();
        // Layout direction 1 is right-to-left, where the right inset goes to the start side. For
        // example, with left 10 and right 20 in RTL, start padding grows by 20 and end padding by
        // 10, and `setPaddingRelative` applies them as start and end.
        boolean isRtl = layoutDirection == 1;
        int left = insets.getLeft();
        int right = insets.getRight();
        padding.left += isRtl ? right : left;
        padding.right += isRtl ? left : right;
        v.setPaddingRelative(padding.left, padding.top, padding.right, padding.bottom);
        // Returns the insets unchanged, so they are not consumed here.
        return insets;
    }

    @Override
    public String getTitle() { return "Weather & Time"; }

    @Override
    public int getLayoutId() { return R.layout.app_custom_weather_widget; }

    @Override
    public int getIcon() { return R.drawable.weather_update_image; }

    @Override
    public int getPreviewIcon() { return R.drawable.weather_preview_icon; }

    @Override
    public int getPriority() { return 4; }

    /**
     * Pairs with `getDataClass`, which declares InputStream as the type this produces.
     */
    @Override
    public Object wrapBytes(byte[] value) { return new ByteArrayInputStream(value); }

    @Override
    public Class getDataClass() { return InputStream.class; }

    @Override
    public boolean fadeInImage(Object imageData, Transition.ViewAdapter target) {
        Drawable drawable = (Drawable)imageData;
        ImageView imageView = (ImageView) target.getView();
        Drawable current = imageView.getDrawable();
        // When the view has no drawable, a transparent ColorDrawable(0) becomes the first layer,
        // so the transition always has two layers.
        Drawable[] drawables = new Drawable[]{current == null ? new ColorDrawable(0) : current, drawable};
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        // With cross-fade off, the old layer stays opaque while the new one fades in over it for
        // 300 ms.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300);
        imageView.setImageDrawable(transitionDrawable);
        // Returning true tells Glide that the drawable has already been set on the view here.
        return true;
    }

    @Override
    public void onAlarm() {
        // `throw null` raises a NullPointerException that the catch swallows, so the call has no
        // effect.
        try { throw null; } catch (Exception e) { return; }
    }

    public int getMinVersion() { return 4; }

    public String[] getEmptyArray() { return EMPTY_ARRAY; }

    public synchronized CipherSuite getCipherSuite(String name) {
        // Throws NullPointerException at once for a null name.
        name.getClass();
        LinkedHashMap instance = CipherSuite.instances;
        // A direct hit is returned as is. Otherwise a "TLS_" name is tried with the prefix "SSL_",
        // and vice versa, by dropping the 4-character prefix. If neither is found, a new suite is
        // created. For example, if "TLS_X" is missing and "SSL_X" is present, the "SSL_X" object
        // is returned and also stored under "TLS_X".
        CipherSuite obj = (CipherSuite)instance.get(name);
        if (obj == null) {
            obj = StringsKt.startsWith(name, "TLS_", false) ? (CipherSuite)instance.get("SSL_".concat(name.substring(4))) : (StringsKt.startsWith(name, "SSL_", false) ? (CipherSuite)instance.get("TLS_".concat(name.substring(4))) : (CipherSuite)instance.get(name));
            if (obj == null) {
                obj = new CipherSuite(name);
            }
            // Caches the result under the requested name, so the next lookup for that name hits
            // directly.
            instance.put(name, obj);
        }
        return obj;
    }

    public void setIntProperty(Object obj, Property property, int i, LinearInterpolator linearInterpolator) {
        // The interpolator is ignored and the value is set at once.
        property.set(obj, i);
    }

    public void setFloatProperty(Object obj, Property property, float f, Interpolator interpolator) {
        property.set(obj, f);
    }

    /**
     * A null view is skipped; after the alpha changes, the view's visibility is updated to match
     * it.
     */
    public void setViewAlpha(View view, float f, Interpolator interpolator) {
        if (view != null) {
            view.setAlpha(f);
            ScrimManager.AlphaUpdateListener.updateVisibility(view);
        }
    }

    public static final CipherSuite registerCipherSuite(WeatherWidgetDelegate self, String str) {
        // Always creates a new suite and replaces any existing entry for the name; `self` is not
        // used.
        CipherSuite obj = new CipherSuite(str);
        CipherSuite.instances.put(str, obj);
        return obj;
    }

    // === WebView stubs ===
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Each WebView boundary method throws UnsupportedOperationException whenever it is called.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    public DropDataContentProviderBoundaryInterface getDropDataProvider() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }
}
