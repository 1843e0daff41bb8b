/*
 * Adapts a NativeImageSource to NativeAd.Image by reading all five values once, in the
 * constructor, into final fields that the getters return. A read that fails with RemoteException
 * is logged and replaced by a default: null drawable, null uri, scale 1.0, width and height -1.
 * When the flag is on, source.prepare() runs last and its failure is ignored. Later changes in the
 * source are not seen by an existing adapter.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeImageAdapter extends NativeAd.Image {
    public final NativeImageSource delegate;
    public final Drawable drawable;
    public final int height;
    public final double scale;
    public final Uri uri;
    public final int width;

    public NativeImageAdapter(NativeImageSource source) {
        BinderInterface wrapper;
        Drawable drawable2;
        Uri uri2;
        double scaleValue;
        int widthValue;
        int heightValue;
        this.delegate = source;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            wrapper = source.getDrawableWrapper();
        } catch (RemoteException e) {
            zzo.zzh("", e);
            wrapper = null;
        }
        if (wrapper != null) {
            // The wrapper holds the Drawable and DynamicObjects.unwrap extracts it. A null wrapper
            // leaves the drawable null.
            drawable2 = (Drawable) DynamicObjects.unwrap(wrapper);
        } else {
            drawable2 = null;
        }
        this.drawable = drawable2;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            uri2 = source.getUri();
        } catch (RemoteException e) {
            zzo.zzh("", e);
            uri2 = null;
        }
        this.uri = uri2;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            scaleValue = source.getScale();
        } catch (RemoteException e) {
            zzo.zzh("", e);
            // A fallback scale of 1.0 means the image is used at its own size.
            scaleValue = 1.0d;
        }
        this.scale = scaleValue;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            widthValue = source.getWidth();
        } catch (RemoteException e) {
            zzo.zzh("", e);
            // -1 stands for an unknown width, and the height below uses the same default.
            widthValue = -1;
        }
        this.width = widthValue;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            heightValue = source.getHeight();
        } catch (RemoteException e) {
            zzo.zzh("", e);
            heightValue = -1;
        }
        this.height = heightValue;
        // The flag is read once, at construction, so toggling it later has no effect on existing
        // adapters.
        if (((Boolean) zzbd.zzc().getValue(AdsFlags.nativeImageFlag)).booleanValue()) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // prepare() is called only after all five values have been read.
                source.prepare();
            } catch (RemoteException unused) {
            }
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final double getScale() {
        return this.scale;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final Uri getUri() {
        return this.uri;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final int zza() {
        // zza returns the height and zzb the width.
        return this.height;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.Image
    public final int zzb() {
        return this.width;
    }
}
