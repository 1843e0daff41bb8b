/*
 * Mutable holder pairing a VersionInfoParcel with a context, a weak context reference and a
 * timestamp.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.lang.ref.WeakReference;

public final class CachedVersionInfo {
   public VersionInfoParcel versionInfo;
   public Context context;
   public long timestamp;
   public WeakReference contextRef;
}
