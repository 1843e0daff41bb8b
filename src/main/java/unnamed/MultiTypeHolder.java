/*
 * Holds an int kind and two untyped slots, primary and secondary, and implements many unrelated
 * callback and helper interfaces. Methods cast the slots to the types they need, so a holder works
 * only with the methods that match how it was built. Constructors fill the slots by kind: kind 1
 * pairs a ResourceBase with a pool of digest holders, kind 16 a Request2 with a BitReader, kind 17
 * an Mp3Factory with a SampleBuffer, and kind 8 a ListMultiMap of widgets by package. The methods
 * cover ad mediation forwarding, JSON event dispatch, widget list building and preview cleanup,
 * timestamp search over peeked stream bytes, SQL argument binding, window inset dispatch, and an
 * HTTP request loop with conditional headers and one retry. After construction, only onValue and
 * onErrorOccurred read kind, and the synchronized methods share the holder's own monitor.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.UserHandle;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import launcher.novel.launcher.app.AppFilter;
import launcher.novel.launcher.app.LauncherAppWidgetProviderInfo;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.compat.AlphabeticIndexCompat;
import launcher.novel.launcher.app.compat.AppWidgetManagerCompat;
import launcher.novel.launcher.app.compat.LauncherAppsCompat;
import launcher.novel.launcher.app.compat.ShortcutConfigActivityInfo;
import launcher.novel.launcher.app.compat.UserManagerCompat;
import launcher.novel.launcher.app.v2.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeHolder implements FetchDataCallback, PreDragCondition, TagSource, OnApplyWindowInsetsListener, ResettableCursor, ItemOperator, BitmapReleaseHandler, CustomEventBannerListener, TimestampSearcher, HttpNetwork, CacheDirSupplier, ResultCallback3, EngineErrorCallback, MediationAdLoadCallback, RequestErrorListener, BodySupplier {
    /**
     * Selects behaviour in onValue and onErrorOccurred: 25 forwards to the stored callbacks, and
     * any other value builds a ServiceImpl payload.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on the constructor used; methods cast it without
     * checking, so a holder built for another purpose fails with ClassCastException.
     */
    public Object primary;
    /**
     * Second slot. The ViewPager and Context constructors keep their wrapped object here rather
     * than in primary.
     */
    public Object secondary;

    /**
     * Sets only the kind and leaves both slots null; the boolean just selects this overload.
     */
    public MultiTypeHolder(int n, boolean bl) {
        this.kind = n;
    }

    /**
     * Preallocates the containers that the kind's methods expect. Any unlisted kind gets the
     * ordered name list and the name-to-list map used by getOrCreateList and findMatchingTypes.
     */
    public MultiTypeHolder(int n) {
        this.kind = n;
        Object object;
        switch (n) {
            default: {
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
            }
            // Widget store for buildSections and filterAndBindWidgets; secondary stays null until
            // filterAndBindWidgets creates the AppFilter.
            case 8: {
                this.primary = new ListMultiMap(0);
                return;
            }
            // Key-to-string store plus a pool of 10 digest holders, read by getOrComputeKey and
            // computeHexDigest.
            case 1: {
                this.primary = new ResourceBase(1000L);
                this.secondary = EventRequest.createPool(10, new WindowHost());
                return;
            }
            // A SparseIntArray, with the DefaultLookup default kept in secondary.
            case 12: {
                object = DefaultLookup.DEFAULT;
                this.primary = new SparseIntArray();
                this.secondary = object;
                return;
            }
        }
    }

    /**
     * Kind 17 for performRequest: primary executes requests and secondary pools the copy buffers.
     */
    public MultiTypeHolder(Mp3Factory mp3Factory) {
        this.kind = 17;
        SampleBuffer sampleBuffer = new SampleBuffer(0, (byte) 0);
        this.primary = mp3Factory;
        this.secondary = sampleBuffer;
    }

    /**
     * Kind 16 for searchForTimestamp: primary adjusts raw timestamps, and the BitReader holds the
     * peeked bytes of each call.
     */
    public MultiTypeHolder(Request2 openGOP) {
        this.kind = 16;
        this.primary = openGOP;
        this.secondary = new BitReader();
    }

    /**
     * Kind 18 for getCacheFile, which creates the File on first use from the Context in secondary.
     */
    public MultiTypeHolder(Context context) {
        this.kind = 18;
        this.secondary = context;
        this.primary = null;
    }

    /**
     * Kind 6 for onApplyWindowInsets; the Rect is reused across calls as the running minimum of
     * the child insets.
     */
    public MultiTypeHolder(ViewPager viewPager) {
        this.kind = 6;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * Kind 19, with an empty map beside the MappedSource.
     */
    public MultiTypeHolder(MappedSource mappedSource) {
        this.kind = 19;
        this.primary = mappedSource;
        this.secondary = new HashMap();
    }

    /**
     * The first argument is not stored; the other two go to primary and secondary in order.
     */
    public MultiTypeHolder(Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.primary = object2;
        this.secondary = object3;
    }

    /**
     * Stores the two objects in argument order, primary first and secondary second.
     */
    public MultiTypeHolder(Object object, int n, Object object2) {
        this.kind = n;
        this.primary = object;
        this.secondary = object2;
    }

    /**
     * Kind 27 builds a provider graph from the component. A context provider, a combined provider,
     * a derived provider and a tag provider feed one factory provider, and both slots hold
     * providers built over those same instances.
     */
    public MultiTypeHolder(AppComponent component, Context context, String string2) {
        this.kind = 27;
        InstanceProvider contextProvider = InstanceProvider.create(context);
        LazyProvider sourceProvider = component.sourceProvider;
        LazyProvider auxiliaryProvider = component.auxiliaryProvider;
        CombinedProvider combinedProvider = new CombinedProvider(contextProvider, sourceProvider, auxiliaryProvider, 1);
        LazyProvider derivedProvider = LazyProvider.memoize(new DerivedProvider(sourceProvider, 6));
        LazyProvider tagProvider = LazyProvider.memoize(LiveEffectUtils.intTag1);
        LazyProvider coreProvider = component.coreProvider;
        InstanceProvider instanceProvider = component.instanceProvider;
        LazyProvider factoryProvider = LazyProvider.memoize(new ProviderFactoryJ(contextProvider, coreProvider, instanceProvider, combinedProvider, derivedProvider, tagProvider));
        this.primary = LazyProvider.memoize(new ProviderFactoryC(factoryProvider, derivedProvider, tagProvider, 29));
        InstanceProvider nameProvider = InstanceProvider.createNullable(string2);
        ActivityHolder moduleFactory = component.moduleFactory;
        LazyProvider configProvider = component.configProvider;
        LazyProvider backgroundProvider = component.backgroundProvider;
        this.secondary = LazyProvider.memoize(new ServiceFactory3(nameProvider, factoryProvider, contextProvider, derivedProvider, tagProvider, moduleFactory, configProvider, backgroundProvider));
    }

    /**
     * Argument order is reversed relative to the slots: the first object goes to secondary and the
     * second to primary.
     */
    public MultiTypeHolder(Object object, Object object2, int n, boolean bl) {
        this.kind = n;
        this.secondary = object;
        this.primary = object2;
    }

    /**
     * Sends an onError event carrying the message and the action string from secondary. Unlike the
     * other dispatch methods, it skips sending when primary is null. A JSONException is handed to
     * zzo.zzh instead of being thrown.
     */
    public void dispatchError(String string2) {
        try {
            JSONObject jSONObject = new JSONObject().put("message", string2).put("action", (String)this.secondary);
            if (this.primary != null) {
                ((AdResponse)this.primary).sendEvent(jSONObject, "onError");
            }
            return;
        }
        catch (JSONException jSONException) {
            zzo.zzh("Error occurred while dispatching error event.", (Throwable)jSONException);
            return;
        }
    }

    /**
     * Builds an onScreenInfoChanged event. The density is widened to double for JSONObject.put,
     * and primary must be a non-null AdResponse.
     */
    public void dispatchScreenInfo(int n, int n2, int n3, int n4, float f, int n5) {
        try {
            JSONObject jSONObject = new JSONObject().put("width", n).put("height", n2).put("maxSizeWidth", n3).put("maxSizeHeight", n4).put("density", (double)f).put("rotation", n5);
            ((AdResponse)this.primary).sendEvent(jSONObject, "onScreenInfoChanged");
            return;
        }
        catch (JSONException jSONException) {
            zzo.zzh("Error occurred while obtaining screen information.", (Throwable)jSONException);
            return;
        }
    }

    /**
     * Reports the position and size as an onSizeChanged event on the AdResponse in primary.
     */
    public void dispatchSizeChange(int n, int n2, int n3, int n4) {
        try {
            JSONObject jSONObject = new JSONObject().put("x", n).put("y", n2).put("width", n3).put("height", n4);
            ((AdResponse)this.primary).sendEvent(jSONObject, "onSizeChanged");
            return;
        }
        catch (JSONException jSONException) {
            zzo.zzh("Error occurred while dispatching size change.", (Throwable)jSONException);
            return;
        }
    }

    /**
     * Reports a state string as onStateChanged, with the same JSONException handling as the other
     * dispatch methods.
     */
    public void dispatchStateChange(String string2) {
        try {
            JSONObject jSONObject = new JSONObject().put("state", (Object)string2);
            ((AdResponse)this.primary).sendEvent(jSONObject, "onStateChanged");
            return;
        }
        catch (JSONException jSONException) {
            zzo.zzh("Error occurred while dispatching state change.", (Throwable)jSONException);
            return;
        }
    }

    /**
     * Scans at most 20000 bytes from the current input position for 4-byte markers equal to 442,
     * reads the timestamp after each one, adjusts it with primary and compares it to target.
     * Result kind -1 means the first timestamp found is already past target. Kind 0, with a byte
     * offset, means target lies between two timestamps or within 100000 of one. Kind -2 carries
     * the last timestamp and the end of the last pack when all timestamps are well below target.
     * SunTimes.EMPTY means no timestamp was found.
     */
    @Override
    public SunTimes searchForTimestamp(ExtractorSource input, long target) {
        // l2 is the absolute start of the window; every returned offset is l2 plus a position
        // inside the BitReader.
        long l2 = input.getPosition();
        // Limited by the bytes remaining: position 90000 of length 100000 gives 10000.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - l2);
        BitReader bitReader = (BitReader)this.secondary;
        bitReader.reset(bytesToSearch);
        input.peekFully(bitReader.data, 0, bytesToSearch);
        // -9223372036854775807L serves as the unset timestamp throughout; l4 holds the last
        // adjusted timestamp that was more than 100000 below target.
        int endOfLastPacket = -1;
        long l4 = -9223372036854775807L;
        int startOfLastPacket = -1;
        // Four bytes are needed to peek a marker, so a marker cut off at the window end is not
        // seen.
        while (bitReader.bytesLeft() >= 4) {
            // Not a marker: advance by one byte and test again, so the scan resyncs at any byte
            // alignment.
            if (ByteOrderUtil.peekIntAt(bitReader.position, bitReader.data) != 442) {
                bitReader.skipBytes(1);
                continue;
            }
            bitReader.skipBytes(4);
            // The timestamp read may come back unset, in which case no comparison is made and the
            // rest of the pack is skipped.
            long l5 = ScrReader.readScr(bitReader);
            if (l5 != -9223372036854775807L) {
                long adjusted = ((Request2)this.primary).adjustTimestamp(l5);
                if (adjusted > target) {
                    // The first valid timestamp is already past target, so nothing earlier in this
                    // window can be returned: report kind -1 with that timestamp and the window
                    // start.
                    if (l4 == -9223372036854775807L) {
                        return new SunTimes(-1, adjusted, l2);
                    }
                    // Target lies between the previous timestamp and this one, so return the
                    // position recorded just after the previous timestamp.
                    return new SunTimes(0, -9223372036854775807L, l2 + startOfLastPacket);
                }
                startOfLastPacket = bitReader.position;
                // Within 100000 of target counts as close enough. For example, target 5000000 and
                // adjusted 4950000 give 5050000 > 5000000, so the search returns here.
                if (adjusted + 100000L > target) {
                    return new SunTimes(0, -9223372036854775807L, l2 + startOfLastPacket);
                }
                l4 = adjusted;
            }
            // n3 is the buffer limit, used to jump to the end when the rest of a pack is cut off
            // by the window.
            int n3 = bitReader.limit;
            // moves the reader past the rest of the current pack, or back to the limit if it is incomplete
            skipPack: {
                if (bitReader.bytesLeft() < 10) {
                    bitReader.setPosition(n3);
                } else {
                    bitReader.skipBytes(9);
                    // The low three bits of this byte give a count of 0 to 7 further bytes to
                    // skip.
                    int n4 = bitReader.readUnsignedByte() & 7;
                    if (bitReader.bytesLeft() < n4) {
                        bitReader.setPosition(n3);
                    } else {
                        bitReader.skipBytes(n4);
                        if (bitReader.bytesLeft() >= 4) {
                            // An optional block starting with the value 443 carries its own 16-bit
                            // length and is skipped as a unit.
                            if (ByteOrderUtil.peekIntAt(bitReader.position, bitReader.data) == 443) {
                                bitReader.skipBytes(4);
                                int n5 = bitReader.readUnsignedShort();
                                if (bitReader.bytesLeft() < n5) {
                                    bitReader.setPosition(n3);
                                    break skipPack;
                                }
                                bitReader.skipBytes(n5);
                            }
                            // Skips the following blocks whose first three bytes are 0, 0, 1, each
                            // with a 16-bit length. It stops at the next 442 or 441 marker, or at
                            // a word without that prefix.
                            while (bitReader.bytesLeft() >= 4) {
                                int n6 = ByteOrderUtil.peekIntAt(bitReader.position, bitReader.data);
                                if (n6 == 442 || n6 == 441 || n6 >>> 8 != 1) {
                                    break;
                                }
                                bitReader.skipBytes(4);
                                if (bitReader.bytesLeft() < 2) {
                                    bitReader.setPosition(n3);
                                    break;
                                }
                                int n7 = bitReader.readUnsignedShort();
                                // Clamped to the limit, so a length running past the window leaves
                                // the reader at the end instead of beyond it.
                                bitReader.setPosition(Math.min(bitReader.limit, bitReader.position + n7));
                            }
                        } else {
                            bitReader.setPosition(n3);
                        }
                    }
                }
            }
            // Recorded after each pack so that the -2 result can point just past the last pack
            // walked.
            endOfLastPacket = bitReader.position;
        }
        // Every timestamp found was more than 100000 below target.
        if (l4 != -9223372036854775807L) {
            return new SunTimes(-2, l4, l2 + endOfLastPacket);
        }
        return SunTimes.EMPTY;
    }

    /**
     * For kind 25 the value goes straight to the consumer in primary. Otherwise the value must be
     * a String; it is dispatched inside a ServiceImpl payload, with primary as a second string
     * field, plus the service's current settings, extras and listener.
     */
    @Override
    public void onValue(Object object) {
        switch (this.kind) {
            default: {
                ServiceImpl serviceImpl = (ServiceImpl)this.secondary;
                String string2 = (String)object;
                serviceImpl.dispatcher.dispatch(serviceImpl.payloadBuilder.build(serviceImpl.requestContext, serviceImpl.requestInfo, false, (String)this.primary, string2, serviceImpl.currentSettings(), serviceImpl.extras), serviceImpl.listener);
                return;
            }
            case 25: {
                ((ValueConsumer)this.primary).accept(object);
            }
        }
    }

    /**
     * Reports a fetch failure to the loader's callback, together with the originating key and the
     * fetcher's data source.
     */
    @Override
    public void onLoadFailed(Exception exception) {
        SourceLoader loader = (SourceLoader)this.secondary;
        FetchRequest request = (FetchRequest)this.primary;
        FetchRequest activeRequest = loader.activeRequest;
        // The reference comparison drops callbacks from a request that the loader has since
        // replaced or cleared.
        if (activeRequest != null && activeRequest == request) {
            FetchCallback callback = loader.callback;
            SourceCacheKey originalKey = loader.originalKey;
            Fetcher fetcher = request.fetcher;
            callback.onFetchFailed(originalKey, exception, fetcher, fetcher.getDataSource());
        }
    }

    /**
     * Hashes the key with a pooled digest and writes the bytes as hex into the shared
     * HexChars.BUFFER, two chars per byte. The pooled holder is released in finally, even if
     * hashing throws.
     */
    public String computeHexDigest(Key key) {
        DigestHolder holder = (DigestHolder)((EventRequest)this.secondary).acquire();
        String string2;
        try {
            key.updateDigest(holder.digest);
            byte[] bytes = holder.digest.digest();
            char[] buffer = HexChars.BUFFER;
            // The buffer is a single shared array, so writing it and copying it into a String
            // happen under its lock.
            synchronized (buffer) {
                for (int i = 0; i < bytes.length; i++) {
                    byte value = bytes[i];
                    int index = i * 2;
                    char[] digits = HexChars.DIGITS;
                    // Masking with 0xff first matters because bytes are signed. For 0xAB (-85) the
                    // high index is 10 and the low index is 11, whereas -85 >>> 4 alone would be a
                    // huge int.
                    buffer[index] = digits[(value & 0xff) >>> 4];
                    buffer[index + 1] = digits[value & 0xf];
                }
                // The string spans the whole buffer, so its length is set by HexChars.BUFFER
                // rather than by the digest length.
                string2 = new String(buffer);
            }
        }
        finally {
            ((EventRequest)this.secondary).release(holder);
        }
        return string2;
    }

    /**
     * Removes the listener held in primary from the ScaleHelper's listener map; the event argument
     * is not read.
     */
    public void unregisterListener(RemovalEvent event) {
        ((Map)((ScaleHelper)this.secondary).listeners).remove((RegisteredListener)this.primary);
    }

    /**
     * On success with non-null data from a cacheable source, the data is parked in
     * loader.dataToCache and the loader is rescheduled instead of receiving it. Otherwise the data
     * goes straight to onFetchReady.
     */
    @Override
    public void onLoadSucceeded(Object object) {
        SourceLoader loader = (SourceLoader)this.secondary;
        FetchRequest request = (FetchRequest)this.primary;
        FetchRequest activeRequest = loader.activeRequest;
        // Same stale-request check as in onLoadFailed.
        if (activeRequest != null && activeRequest == request) {
            CachePolicy cachePolicy = loader.helper.cachePolicy;
            if (object != null && cachePolicy.isCacheable(request.fetcher.getDataSource())) {
                loader.dataToCache = object;
                loader.callback.reschedule();
                return;
            }
            FetchCallback callback = loader.callback;
            Fetcher fetcher = request.fetcher;
            callback.onFetchReady(request.sourceKey, object, fetcher, fetcher.getDataSource(), loader.originalKey);
        }
    }

    /**
     * When bl is true the overlay is hidden first and the view set INVISIBLE, which keeps its
     * layout space; otherwise VISIBLE.
     */
    @Override
    public void onPreDragEnd(DropInfo dropInfo, boolean bl) {
        View view = (View)this.primary;
        if (bl) {
            OverlayController controller = ((Workspace)this.secondary).overlayController;
            if (controller != null) {
                controller.hide();
            }
            view.setVisibility(View.INVISIBLE);
        } else if (!bl) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getTag() {
        return (String)this.primary;
    }

    /**
     * Same payload with a null value and a null listener. Kind 25 requires secondary to be an
     * EngineErrorCallback.
     */
    @Override
    public void onErrorOccurred(Throwable throwable) {
        switch (this.kind) {
            default: {
                String string2 = (String)this.primary;
                ServiceImpl serviceImpl = (ServiceImpl)this.secondary;
                serviceImpl.dispatcher.dispatch(serviceImpl.payloadBuilder.build(serviceImpl.requestContext, serviceImpl.requestInfo, false, string2, null, serviceImpl.currentSettings(), serviceImpl.extras), null);
                return;
            }
            case 25: {
                ((EngineErrorCallback)this.secondary).onEngineError();
            }
        }
    }

    /**
     * Reports the failed URL held in primary, then completes the sink in secondary with null, so
     * callers see the failure as a null result.
     */
    @Override
    public void onResult(RequestError error) {
        String string2 = error.toString();
        zzo.zzj("Failed to load URL: " + (String)this.primary + "\n" + string2);
        ((ResultSink)this.secondary).deliver(null);
    }

    @Override
    public void onPreDragStart(DropInfo dropInfo) {
    }

    /**
     * Moves the cursor to the end of its items; with 5 items, position becomes 5. The cursor
     * itself serves as the lock.
     */
    @Override
    public void resetBufferPosition() {
        ArrayCursor cursor = (ArrayCursor)this.primary;
        synchronized (cursor) {
            cursor.position = cursor.items.length;
        }
    }

    /**
     * Rethrows an IOException captured earlier in secondary, first giving a non-null bitmap back
     * to the pool. With no captured exception, the method returns without touching the bitmap.
     * rethrowUnchecked lets the checked exception leave without a throws clause on this method.
     */
    @Override
    public void releaseWithError(BitmapRecycler objectPool, Bitmap bitmap) {
        try {
            IOException iOException = ((ExceptionCapture)this.secondary).exception;
            if (iOException != null) {
                if (bitmap != null) {
                    objectPool.recycle(bitmap);
                }
                throw iOException;
            }
        }
        catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Registers a name in the ordered list on first use and returns its bucket from the map,
     * creating an empty bucket if absent. The list order later drives findMatchingTypes.
     */
    public synchronized List getOrCreateList(String string2) {
        if (!((ArrayList)this.primary).contains(string2)) {
            ((ArrayList)this.primary).add(string2);
        }
        List list = (List)((HashMap)this.secondary).get(string2);
        if (list == null) {
            list = new ArrayList();
            ((HashMap)this.secondary).put(string2, list);
        }
        return list;
    }

    /**
     * The banner callbacks below relay each event to the MediationBannerListener in secondary,
     * passing the CustomEventAdapter in primary as the source.
     */
    @Override
    public void onAdClicked() {
        zzo.zze("Custom event adapter called onAdClicked.");
        ((MediationBannerListener)this.secondary).onAdClicked((CustomEventAdapter)this.primary);
    }

    @Override
    public void onAdClosed() {
        zzo.zze("Custom event adapter called onAdClosed.");
        ((MediationBannerListener)this.secondary).onAdClosed((CustomEventAdapter)this.primary);
    }

    @Override
    public void onAdFailedToLoad(int n) {
        zzo.zze("Custom event adapter called onAdFailedToLoad.");
        ((MediationBannerListener)this.secondary).onAdFailedToLoad((CustomEventAdapter)this.primary, n);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        zzo.zze("Custom event adapter called onAdFailedToLoad.");
        ((MediationBannerListener)this.secondary).onAdFailedToLoad((CustomEventAdapter)this.primary, adError);
    }

    @Override
    public void onAdLeftApplication() {
        zzo.zze("Custom event adapter called onAdLeftApplication.");
        ((MediationBannerListener)this.secondary).onAdLeftApplication((CustomEventAdapter)this.primary);
    }

    @Override
    public void onAdLoaded(View view) {
        zzo.zze("Custom event adapter called onAdLoaded.");
        CustomEventAdapter customEventAdapter = (CustomEventAdapter)this.primary;
        // The view is stored on the adapter before the listener is notified, so anything the
        // listener reads from the adapter already sees it.
        customEventAdapter.a = view;
        ((MediationBannerListener)this.secondary).onAdLoaded(customEventAdapter);
    }

    @Override
    public void onAdOpened() {
        zzo.zze("Custom event adapter called onAdOpened.");
        ((MediationBannerListener)this.secondary).onAdOpened((CustomEventAdapter)this.primary);
    }

    /**
     * Converts the AdError to its internal form and passes it to the MediationCallback. A
     * RemoteException from the callback is caught here and not rethrown.
     */
    @Override
    public void onFailure(AdError adError) {
        try {
            com.google.android.gms.ads.internal.client.zze n = adError.zza();
            ((MediationCallback)this.primary).onFailureCode(n);
            return;
        }
        catch (RemoteException remoteException) {
            zzo.zzh("", (Throwable)remoteException);
            return;
        }
    }

    /**
     * Wraps a plain message as an AdError with code 0 and the domain string "undefined".
     */
    @Override
    public void onFailure(String string2) {
        this.onFailure(new AdError(0, string2, "undefined"));
    }

    /**
     * Treats a null mapper as a failure and returns null. Otherwise it wraps the mapper for the
     * callback and returns a kind-25 ActionAdapter around the listener in secondary.
     */
    @Override
    public Object onSuccess(Object object) {
        MediationCallback callback = (MediationCallback)this.primary;
        NativeAdMapper mapper = (NativeAdMapper)object;
        if (mapper == null) {
            zzo.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                callback.onFailureMessage("Adapter returned null.");
                return null;
            }
            catch (RemoteException remoteException) {
                zzo.zzh("", (Throwable)remoteException);
                return null;
            }
        }
        // Even when the callback throws RemoteException, the adapter below is still returned.
        try {
            callback.onNativeAdMapped(new NativeMapperWrapper(mapper));
        }
        catch (RemoteException remoteException) {
            zzo.zzh("", (Throwable)remoteException);
        }
        return new ActionAdapter(25, (MediationAdapterListener)this.secondary);
    }

    /**
     * Starts a drag only when the distance is strictly greater than the threshold dimension in
     * pixels; a distance exactly equal to it does not start one.
     */
    @Override
    public boolean shouldStartDrag(double d) {
        return d > (double)((Workspace)this.secondary).getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_start_drag_threshold);
    }

    /**
     * Binds the Object[] in secondary to SQL parameters by runtime type. A null array binds
     * nothing, and an unsupported type throws IllegalArgumentException naming its 1-based index.
     */
    @Override
    public void bindArgs(StatementBinder binder) {
        Object[] objectArray = (Object[])this.secondary;
        if (objectArray == null) {
            return;
        }
        int n = objectArray.length;
        int n2 = 0;
        while (n2 < n) {
            Object object = objectArray[n2];
            // Incremented before binding, so parameters are 1-based: the element at array index 0
            // binds to parameter 1.
            n2++;
            if (object == null) {
                binder.bindNull(n2);
                continue;
            }
            if (object instanceof byte[]) {
                binder.bindBlob(n2, (byte[])object);
                continue;
            }
            if (object instanceof Float) {
                // Floats are widened and bound as doubles; this binder's double method takes the
                // value first and the index second.
                binder.bindDouble(((Float)object).floatValue(), n2);
                continue;
            }
            if (object instanceof Double) {
                binder.bindDouble((Double)object, n2);
                continue;
            }
            if (object instanceof Long) {
                binder.bindLong(n2, (Long)object);
                continue;
            }
            if (object instanceof Integer) {
                binder.bindLong(n2, ((Integer)object).intValue());
                continue;
            }
            if (object instanceof Short) {
                binder.bindLong(n2, ((Short)object).shortValue());
                continue;
            }
            if (object instanceof Byte) {
                binder.bindLong(n2, ((Byte)object).byteValue());
                continue;
            }
            if (object instanceof String) {
                binder.bindString(n2, (String)object);
                continue;
            }
            if (object instanceof Boolean) {
                // Booleans become 1 or 0 as longs, just as Integer, Short and Byte above are
                // widened to long.
                long l = ((Boolean)object).booleanValue() ? 1L : 0L;
                binder.bindLong(n2, l);
                continue;
            }
            throw new IllegalArgumentException("Cannot bind " + object + " at index " + n2 + " Supported types: null, byte[], float, double, long, int, short, byte, string");
        }
    }

    /**
     * Collects resource classes from entries whose data class accepts clazz and whose resource
     * class is assignable to clazz2. Buckets are walked in registration order and duplicates are
     * dropped, so names registered earlier come first in the result.
     */
    public synchronized ArrayList findMatchingTypes(Class clazz, Class clazz2) {
        ArrayList arrayList = new ArrayList();
        for (String string2 : (ArrayList<String>)this.primary) {
            List list = (List)((HashMap)this.secondary).get(string2);
            if (list == null) continue;
            for (DecoderEntry entry : (List<DecoderEntry>)list) {
                boolean bl = entry.dataClass.isAssignableFrom(clazz) && clazz2.isAssignableFrom(entry.resourceClass);
                if (!bl || arrayList.contains(entry.resourceClass)) continue;
                arrayList.add(entry.resourceClass);
            }
        }
        return arrayList;
    }

    /**
     * Applies the insets to the view first and returns the result if it is consumed. Otherwise it
     * dispatches the same insets to every child and reports, per side, the smallest inset any
     * child returned. For example, a top inset of 48 with one child returning 0 and another
     * returning 48 gives a top of 0.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewGroup viewPager = (ViewPager)this.secondary;
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect)this.primary;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = viewPager.getChildCount();
        // Each child receives the parent's insets, not the previous child's result, so children do
        // not see each other's consumption.
        for (int n = 0; n < childCount; ++n) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(n), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Delegates the test and, on a match, stores the view in slot 0 of the array in secondary;
     * each later match overwrites it.
     */
    @Override
    public boolean evaluate(ItemInfo itemInfo, View view) {
        if (((ItemOperator)this.primary).evaluate(itemInfo, view)) {
            ((View[])this.secondary)[0] = view;
            return true;
        }
        return false;
    }

    /**
     * Looks up the cached hex string under the store's lock and, on a miss, computes it outside
     * the lock. Two threads that miss at once both compute and both put. The put at the end also
     * runs on a hit.
     */
    public String getOrComputeKey(Key key) {
        String string2;
        synchronized ((ResourceBase)this.primary) {
            string2 = (String)((ResourceBase)this.primary).get(key);
        }
        if (string2 == null) {
            string2 = this.computeHexDigest(key);
        }
        synchronized ((ResourceBase)this.primary) {
            ((ResourceBase)this.primary).put(key, string2);
            return string2;
        }
    }

    /**
     * Builds one WidgetRowEntry per package, with a section name computed from the package title.
     * Each package's widget list is sorted in place with AppComparator, so the stored lists stay
     * sorted afterwards.
     */
    public synchronized ArrayList buildSections(Context context) {
        ArrayList arrayList = new ArrayList();
        AlphabeticIndexCompat alphabeticIndexCompat = new AlphabeticIndexCompat(context);
        AppComparator comparator = new AppComparator();
        for (Object item : ((ListMultiMap)this.primary).entrySet()) {
            Map.Entry entry = (Map.Entry)item;
            PackageItem key = (PackageItem)entry.getKey();
            ArrayList value = (ArrayList)entry.getValue();
            WidgetRowEntry rowEntry = new WidgetRowEntry(key, value);
            rowEntry.sectionName = alphabeticIndexCompat.computeSectionName(key.title);
            Collections.sort(value, comparator);
            arrayList.add(rowEntry);
        }
        return arrayList;
    }

    /**
     * Rebuilds the package-to-widget map from list. With a packageUser, only that package is
     * refreshed: its existing PackageItem key is reused and its widgets for that package and user
     * are removed before new ones are added. With null, the whole map is cleared. Items then pass
     * feature, size and AppFilter checks, and each package touched here gets its icon refreshed.
     */
    public void filterAndBindWidgets(ArrayList list, AppComponentHolder holder, ItemWrapper packageUser) {
        synchronized (this) {
            HashMap hashMap = new HashMap();
            ListMultiMap widgetsMap = (ListMultiMap)this.primary;
            if (packageUser != null) {
                PackageItem packageItem = null;
                Iterator iterator = widgetsMap.keySet().iterator();
                while (iterator.hasNext()) {
                    PackageItem candidate = (PackageItem)iterator.next();
                    if (candidate.packageName.equals(packageUser.packageName)) {
                        packageItem = candidate;
                        break;
                    }
                }
                if (packageItem != null) {
                    hashMap.put(packageItem.packageName, packageItem);
                    Iterator iterator1 = ((ArrayList)((ListMultiMap)this.primary).get(packageItem)).iterator();
                    while (iterator1.hasNext()) {
                        ComponentKey key = (WidgetItem)iterator1.next();
                        if (key.componentName.getPackageName().equals(packageUser.packageName) && key.userHandle.equals(packageUser.user)) {
                            iterator1.remove();
                        }
                    }
                }
            } else {
                widgetsMap.clear();
            }
            GridInfo grid = holder.invariantProfile;
            UserHandle handle = android.os.Process.myUserHandle();
            for (WidgetItem item : (ArrayList<WidgetItem>)list) {
                LauncherAppWidgetProviderInfo info = item.widgetInfo;
                if (info != null) {
                    // Widgets with feature bit 2 set are left out.
                    if ((info.getWidgetFeatures() & 2) != 0) continue;
                    // Uses the smaller of span and min span: spanX 4 with minSpanX 2 gives 2, so
                    // the widget is kept on a 4-column grid, while a smaller value of 5 would
                    // exclude it.
                    int minSpanX = Math.min(info.spanX, info.minSpanX);
                    int minSpanY = Math.min(info.spanY, info.minSpanY);
                    if (minSpanX > grid.numColumns || minSpanY > grid.numRows) continue;
                }
                // The AppFilter is created on first need and kept in secondary for later calls.
                if (this.secondary == null) {
                    this.secondary = AppFilter.newInstance(holder.context);
                }
                if (!((AppFilter)this.secondary).shouldShowApp(item.componentName)) continue;
                String packageName = item.componentName.getPackageName();
                PackageItem packageItem = (PackageItem)hashMap.get(packageName);
                // hashMap holds one PackageItem per package name for this pass; for the refreshed
                // package it already holds the reused key.
                if (packageItem == null) {
                    packageItem = new PackageItem(packageName);
                    packageItem.user = item.userHandle;
                    hashMap.put(packageName, packageItem);
                } else if (!handle.equals(packageItem.user)) {
                    packageItem.user = item.userHandle;
                }
                ((ListMultiMap)this.primary).addToList(packageItem, item);
            }
            IconCache2 iconCache = holder.iconCache;
            for (PackageItem packageItem : (Collection<PackageItem>)hashMap.values()) {
                iconCache.updatePackageIcon(packageItem, true);
            }
        }
    }

    /**
     * Produces 12 colors from one hue and one chroma taken from the two sources, with a fixed
     * third argument per slot. The first two slots use 99 and 95 with the chroma capped at 40.
     */
    public ArrayList computeTonalPalette(Sample sample) {
        double hue = ((HueSource)this.primary).getHue(sample);
        double chroma = ((ChromaSource)this.secondary).getChroma(sample);
        float f = (float)hue;
        float f1 = (float)chroma;
        int[] tones = new int[12];
        tones[0] = ColorUtils.fromHct(f, Math.min(40.0f, f1), 99.0f);
        tones[1] = ColorUtils.fromHct(f, Math.min(40.0f, f1), 95.0f);
        // For i = 2..11 the third argument is 100 - (i - 1) * 10, giving 90, 80 and so on down to
        // 0, except i = 6, which uses 49.6 instead of 50.
        for (int i = 2; i < 12; i++) {
            tones[i] = ColorUtils.fromHct(f, f1, i == 6 ? 49.6f : 100 - (i - 1) * 10);
        }
        return IntLists.toList(tones);
    }

    /**
     * Gathers the widget candidates for a user or package: three built-in providers first, then
     * system providers, then shortcut configuration activities. It binds them through
     * filterAndBindWidgets. It then deletes stored preview rows whose package no longer has items
     * for that user, or whose stored version values no longer match.
     */
    public void loadWidgetProviders(AppComponentHolder holder, ItemWrapper packageUser) {
        Context context = holder.context;
        ArrayList list = new ArrayList();
        try {
            PackageManager packageManager = context.getPackageManager();
            GridInfo grid = holder.invariantProfile;
            list.add(new WidgetItem(new LauncherAppWidgetProviderInfo(context, new ProtoUtil2(0)), packageManager, grid));
            list.add(new WidgetItem(new LauncherAppWidgetProviderInfo(context, new ContextWidgetSpec(context)), packageManager, grid));
            list.add(new WidgetItem(new LauncherAppWidgetProviderInfo(context, new WeatherWidgetDelegate()), packageManager, grid));
            for (AppWidgetProviderInfo info : AppWidgetManagerCompat.getInstance(context).getAllProviders(packageUser)) {
                ComponentName provider = info.provider;
                // Providers from one named weather package are skipped.
                if (provider != null && "com.huawei.android.totemweather".equals(provider.getPackageName())) continue;
                String brand = Build.BRAND;
                // On devices whose brand matches either of two names, and on API levels above 28,
                // one named calendar provider class is skipped as well.
                if (info.provider != null && (brand.equalsIgnoreCase("honor") || brand.equalsIgnoreCase("huawei")) && Build.VERSION.SDK_INT > 28 && info.provider.getClassName().equals("com.android.calendar.mycalendar.CalendarAppWidgetProvider")) continue;
                list.add(new WidgetItem(LauncherAppWidgetProviderInfo.fromProviderInfo(info, context), packageManager, grid));
            }
            for (ShortcutConfigActivityInfo info : LauncherAppsCompat.getInstance(context).getCustomShortcutActivityList(packageUser)) {
                list.add(new WidgetItem(info));
            }
            this.filterAndBindWidgets(list, holder, packageUser);
        }
        catch (Exception exception) {
            // Exceptions that DensityUtils judges ignorable are swallowed, and the preview cleanup
            // below then runs with whatever items were added before the failure.
            if (!DensityUtils.isIgnorable(exception)) {
                throw exception;
            }
        }
        WidgetPreviewStore previewStore = holder.previewStore;
        UserManagerCompat userManager = (UserManagerCompat)previewStore.userManager;
        // Maps each user serial number to the set of package names that have at least one item in
        // list.
        LongSparseArray packagesBySerial = new LongSparseArray();
        for (ComponentKey key : (ArrayList<ComponentKey>)list) {
            long serialNumber = userManager.getSerialNumberForUser(key.userHandle);
            HashSet hashSet = (HashSet)packagesBySerial.get(serialNumber);
            if (hashSet == null) {
                hashSet = new HashSet();
                packagesBySerial.put(serialNumber, hashSet);
            }
            hashSet.add(key.componentName.getPackageName());
        }
        LongSparseArray stalePackages = new LongSparseArray();
        // 0 when all packages are checked; otherwise the serial of the target user, which limits
        // the rows examined.
        long l = packageUser == null ? 0L : userManager.getSerialNumberForUser(packageUser.user);
        Cursor cursor = null;
        try {
            cursor = ((PreviewDatabase)previewStore.database).query(null, new String[]{"profileId", "packageName", "lastUpdated", "version"}, null);
            while (cursor.moveToNext()) {
                long l2 = cursor.getLong(0);
                String packageName = cursor.getString(1);
                long l3 = cursor.getLong(2);
                long l4 = cursor.getLong(3);
                // With a packageUser, rows for other packages or other users are left alone.
                if (packageUser != null && (!packageName.equals(packageUser.packageName) || l2 != l)) continue;
                HashSet installed = (HashSet)packagesBySerial.get(l2);
                // A row survives only when its package is present for that serial and both the
                // version and lastUpdated values equal the current ones. A differing lastUpdated
                // value alone marks the package stale.
                if (installed != null && installed.contains(packageName)) {
                    long[] versions = previewStore.getPackageVersion(packageName);
                    if (versions[0] == l4 && versions[1] == l3) continue;
                }
                HashSet stale = (HashSet)stalePackages.get(l2);
                if (stale == null) {
                    stale = new HashSet();
                    stalePackages.put(l2, stale);
                }
                stale.add(packageName);
            }
            // Deletion happens after the query loop, grouped by serial.
            for (int i = 0; i < stalePackages.size(); ++i) {
                long serial = stalePackages.keyAt(i);
                userManager.getUserForSerialNumber(serial);
                for (String packageName : (HashSet<String>)stalePackages.valueAt(i)) {
                    previewStore.removePackage(packageName, serial);
                }
            }
        }
        catch (SQLException sQLException) {
            // SQL errors are logged rather than thrown; the cursor is closed either way.
            Log.e((String)"WidgetPreviewLoader", (String)"Error updating widget previews", (Throwable)sQLException);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Synchronized read of the string in secondary.
     */
    public synchronized String getPrefix() {
        return (String)this.secondary;
    }

    /**
     * Creates the cache File on the first call and returns the same instance afterwards.
     */
    @Override
    public File getCacheFile() {
        if ((File)this.primary == null) {
            Context context = (Context)this.secondary;
            this.primary = new File(context.getCacheDir(), "volley");
        }
        return (File)this.primary;
    }

    /**
     * Wraps the bytes in secondary as a sized body in front of the payload from the inner
     * supplier, using the array length as the size.
     */
    @Override
    public BodyPayload createRequestBody() {
        AtomicInteger counter = RequestTracker.COUNTER;
        BodyPayload payload = ((BodySupplier)this.primary).createRequestBody();
        byte[] bytes = (byte[])this.secondary;
        ByteArraySource source = new ByteArraySource(bytes);
        return new SizedBody(source, bytes.length, payload);
    }

    /**
     * Runs the request in a loop until it returns a result or throws. Each pass sends conditional
     * cache headers, handles 304 by merging cached data and headers, and reads the body for other
     * codes. On failure, it either retries once with a doubled timeout or throws a typed error.
     * Every throwable leaves unchanged through rethrowUnchecked.
     */
    @Override
    public HttpResult performRequest(HttpRequest request) {
        try {
            Comparator comparator = String.CASE_INSENSITIVE_ORDER;
            long startTime = SystemClock.elapsedRealtime();
            // Each pass is one attempt; only the retry path at the bottom reaches the next pass.
            while (true) {
                IOException iOException;
                RawResponse response;
                byte[] byArray;
                attempt: {
                    try {
                        CacheEntry entry = request.getCacheEntry();
                        Map headers;
                        // No cache entry means no conditional headers.
                        if (entry == null) {
                            headers = Collections.EMPTY_MAP;
                        } else {
                            HashMap cacheHeaders = new HashMap();
                            String etag = entry.etag;
                            if (etag != null) {
                                cacheHeaders.put("If-None-Match", etag);
                            }
                            long lastModified = entry.lastModified;
                            // A value of zero or less sends no If-Modified-Since. A positive value
                            // is formatted as an RFC 1123 date in GMT with a US locale; 1000 ms
                            // after the epoch reads Thu, 01 Jan 1970 00:00:01 GMT.
                            if (lastModified > 0L) {
                                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                                cacheHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                            }
                            headers = cacheHeaders;
                        }
                        // An IOException here leaves response null, which the error path treats as
                        // a connection failure.
                        response = ((Mp3Factory)this.primary).executeRequest(request, headers);
                    }
                    catch (IOException exception) {
                        iOException = exception;
                        response = null;
                        byArray = null;
                        break attempt;
                    }
                    int statusCode;
                    List responseHeaders;
                    try {
                        statusCode = response.statusCode;
                        responseHeaders = Collections.unmodifiableList((ArrayList)response.headers);
                        // Not modified: return the cached body flagged as not modified, with fresh
                        // headers taking precedence over cached ones by case-insensitive name.
                        // With no cache entry, the body is null.
                        if (statusCode == 304) {
                            SystemClock.elapsedRealtime();
                            CacheEntry entry = request.getCacheEntry();
                            if (entry == null) {
                                return new HttpResult(304, null, true, responseHeaders);
                            }
                            TreeSet headerNames = new TreeSet(comparator);
                            if (!responseHeaders.isEmpty()) {
                                for (HeaderPair header : (List<HeaderPair>)responseHeaders) {
                                    headerNames.add(header.name);
                                }
                            }
                            // Fresh headers come first, then cached headers whose names were not
                            // in the response. The cached header list is preferred over the cached
                            // map when it is present.
                            ArrayList combinedHeaders = new ArrayList(responseHeaders);
                            List allHeaders = entry.allResponseHeaders;
                            if (allHeaders != null) {
                                if (!allHeaders.isEmpty()) {
                                    for (HeaderPair header : (List<HeaderPair>)entry.allResponseHeaders) {
                                        if (!headerNames.contains(header.name)) {
                                            combinedHeaders.add(header);
                                        }
                                    }
                                }
                            } else if (!entry.responseHeaders.isEmpty()) {
                                for (Object item : entry.responseHeaders.entrySet()) {
                                    Map.Entry header = (Map.Entry)item;
                                    if (!headerNames.contains(header.getKey())) {
                                        String key = (String)header.getKey();
                                        String value = (String)header.getValue();
                                        combinedHeaders.add(new HeaderPair(key, value));
                                    }
                                }
                            }
                            return new HttpResult(304, entry.data, true, combinedHeaders);
                        }
                        InputStream content = (InputStream)response.content;
                        if (content == null) {
                            content = null;
                        }
                        // A missing stream yields an empty body rather than null, so a success
                        // result carries a non-null array.
                        if (content != null) {
                            int contentLength = response.contentLength;
                            SampleBuffer pool = (SampleBuffer)this.secondary;
                            PooledByteStream stream = new PooledByteStream(pool, contentLength);
                            byte[] buffer = null;
                            try {
                                // Copies in 1024-byte pooled chunks into a stream backed by the
                                // same pool and sized from the content length.
                                buffer = pool.acquireBuffer(1024);
                                while (true) {
                                    int read = content.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    stream.write(buffer, 0, read);
                                }
                                byArray = stream.toByteArray();
                            }
                            finally {
                                try {
                                    content.close();
                                }
                                catch (IOException exception) {
                                    NetLog.warn("Error occurred when closing InputStream");
                                }
                                // Closing the input, returning the buffer and closing the stream
                                // all run even if reading throws; a close failure only produces a
                                // warning.
                                pool.releaseBuffer(buffer);
                                stream.close();
                            }
                        } else {
                            byArray = new byte[0];
                        }
                    }
                    catch (IOException exception) {
                        iOException = exception;
                        byArray = null;
                        break attempt;
                    }
                    try {
                        long lifetime = SystemClock.elapsedRealtime() - startTime;
                        // Responses slower than 3000 ms are logged even when logging is off.
                        if (NetLog.enabled || lifetime > 3000L) {
                            NetLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request, lifetime, byArray != null ? Integer.valueOf(byArray.length) : "null", statusCode, request.getRetryPolicy().retryCount);
                        }
                        // Any code outside 200..299 becomes an IOException, so it joins the shared
                        // error path with response and body already set.
                        if (statusCode < 200 || statusCode > 299) {
                            throw new IOException();
                        }
                        SystemClock.elapsedRealtime();
                        return new HttpResult(statusCode, byArray, false, responseHeaders);
                    }
                    catch (IOException exception) {
                        iOException = exception;
                    }
                }
                KindHolder kindHolder;
                // Classifies the failure: a timeout retries as socket, a bad URL is reported and
                // yields null, and no response at all throws ConnectionError.
                if (iOException instanceof SocketTimeoutException) {
                    kindHolder = new KindHolder("socket", new ProcessingException(), 17, false);
                } else {
                    if (iOException instanceof MalformedURLException) {
                        Assertions.reportFailure("Bad URL ".concat(String.valueOf(request.getUrl())), iOException);
                        return null;
                    }
                    if (response == null) {
                        throw new ConnectionError(iOException);
                    }
                    int statusCode = response.statusCode;
                    NetLog.error("Unexpected response code %d for %s", statusCode, request.getUrl());
                    // A body means a server answered with a non-2xx code. 401 and 403 retry as
                    // auth, other 4xx codes throw ClientError at once, and anything else throws
                    // ProcessingException without a retry.
                    if (byArray != null) {
                        List responseHeaders = Collections.unmodifiableList((ArrayList)response.headers);
                        SystemClock.elapsedRealtime();
                        if (responseHeaders != null) {
                            if (responseHeaders.isEmpty()) {
                                Map headerMap = Collections.EMPTY_MAP;
                            } else {
                                TreeMap headerMap = new TreeMap(comparator);
                                for (HeaderPair header : (List<HeaderPair>)responseHeaders) {
                                    headerMap.put(header.name, header.value);
                                }
                            }
                        }
                        if (responseHeaders != null) {
                            Collections.unmodifiableList(responseHeaders);
                        }
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new ClientError();
                            }
                            throw new ProcessingException();
                        }
                        kindHolder = new KindHolder("auth", new AuthFailure(), 17, false);
                    } else {
                        // No body means reading failed after a response arrived; this case retries
                        // as network.
                        kindHolder = new KindHolder("network", new ProcessingException(), 17, false);
                    }
                }
                // marker is the label string used in the request markers below.
                String marker = (String)kindHolder.primary;
                RequestRetryPolicy retryState = request.getRetryPolicy();
                int timeoutMs = request.getTimeoutMs();
                try {
                    RequestError error = (RequestError)kindHolder.secondary;
                    // The retry count lives on the request's policy. The first failure gives 1 and
                    // retries; the second gives 2 and gives up with the classified error.
                    int attempts = ++retryState.retryCount;
                    int currentTimeout = retryState.timeoutMs;
                    // Each failure doubles the policy timeout, so 2500 becomes 5000; the markers
                    // show the timeout read before this update.
                    retryState.timeoutMs = currentTimeout + (int)(float)currentTimeout;
                    if (attempts > 1) {
                        throw error;
                    }
                }
                catch (RequestError requestError) {
                    request.addMarker(marker + "-timeout-giveup [timeout=" + timeoutMs + "]");
                    throw requestError;
                }
                request.addMarker(marker + "-retry [timeout=" + timeoutMs + "]");
            }
        }
        catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Fails the future in primary with an EngineException, then releases the OneShotReleaser in
     * secondary, in that order.
     */
    @Override
    public void onEngineError() {
        zze.zza("callJs > getEngine: Promise rejected");
        EngineException engineException = new EngineException("Unable to obtain a JavascriptEngine.");
        ((SettableListenableFuture)this.primary).setException(engineException);
        ((OneShotReleaser)this.secondary).release();
    }

    /**
     * Resets the BitReader in secondary to the shared empty byte array, so it holds no data.
     */
    @Override
    public void writeEmptyBody() {
        byte[] byArray = Constants.EMPTY_BYTES;
        int n = byArray.length;
        ((BitReader)this.secondary).resetData(0, byArray);
    }

    // throws checked exceptions from methods whose signatures do not declare them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
