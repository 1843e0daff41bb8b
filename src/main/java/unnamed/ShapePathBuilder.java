/*
 * Serves three separate jobs, and each instance does only the job its constructor set up: the
 * Object fields hold different types depending on the constructor, and each method casts them
 * back. The no-argument constructor supports buildShapePath, which outlines a rectangle from four
 * corner treatments and four edge treatments. The four-argument constructor supports a playlist of
 * media source holders: add, remove, replace and reorder keep window offsets in step and return a
 * fresh Timeline, while prepare, enable and release track child sources by their active periods.
 * The twelve-argument constructor supports showAdOverlay.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.ads.internal.zzv;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ShapePathBuilder implements AdOverlayHost {
    public boolean enabled;
    public final Object edgeTreatments;
    public final Object matrices;
    public final Object edgeMatrices;
    public final Object tempPoint;
    public final Object edgePath;
    public final Object clipPath;
    public final Object cornerTreatment;
    public Object pointBuffer;
    public Object pointBuffer2;
    public final Object tempPathA;
    public final Object tempPathB;

    /**
     * Shape mode: four corner ShapePaths with their corner and edge matrices, two float[2] point
     * buffers and scratch paths, all reused on every build; enabled starts true, which turns on
     * clipping of edges that overlap a corner.
     */
    public ShapePathBuilder() {
        this.edgeTreatments = new ShapePath[4];
        this.matrices = new Matrix[4];
        this.edgeMatrices = new Matrix[4];
        this.tempPoint = new PointF();
        this.edgePath = new Path();
        this.clipPath = new Path();
        this.cornerTreatment = new ShapePath();
        this.pointBuffer = new float[2];
        this.pointBuffer2 = new float[2];
        this.tempPathA = new Path();
        this.tempPathB = new Path();
        this.enabled = true;
        for (int i = 0; i < 4; i++) {
            ((ShapePath[]) this.edgeTreatments)[i] = new ShapePath();
            ((Matrix[]) this.matrices)[i] = new Matrix();
            ((Matrix[]) this.edgeMatrices)[i] = new Matrix();
        }
    }

    /**
     * Ad overlay mode: stores the collaborators that showAdOverlay reads, with enabled as the flag
     * that lets it consult the consent holder.
     */
    public ShapePathBuilder(Context context, AdRequester adRequester, AdConfig adConfig, VersionInfoParcel versionInfoParcel, RequestContext requestContext, ComponentHolder screen, AdResponse adResponse, ConsentHolder consent, boolean recordingInfo, CacheHolder adReport, SourceInfo provider, AdConfigSource adConfigSource) {
        this.edgeTreatments = context;
        this.matrices = adRequester;
        this.edgeMatrices = adConfig;
        this.tempPoint = versionInfoParcel;
        this.edgePath = requestContext;
        this.clipPath = screen;
        this.tempPathA = adResponse;
        this.tempPathB = consent;
        this.enabled = recordingInfo;
        this.cornerTreatment = adReport;
        this.pointBuffer = provider;
        this.pointBuffer2 = adConfigSource;
    }

    /**
     * Media mode: matrices becomes the ordered holder list, tempPoint maps uid to holder,
     * edgeMatrices maps period to holder, clipPath maps holder to its ReadyPeriod, tempPathA is
     * the set of enabled holders and pointBuffer2 is the shuffle order; enabled stays false until
     * prepareSource.
     */
    public ShapePathBuilder(RefreshListener refreshListener, EventCollector eventCollector, HandlerWrapper handlerWrapper, MediaOptions mediaOptions) {
        this.edgeTreatments = mediaOptions;
        this.edgePath = refreshListener;
        this.pointBuffer2 = new ShuffleOrder();
        this.edgeMatrices = new IdentityHashMap<>();
        this.tempPoint = new HashMap<>();
        this.matrices = new ArrayList<>();
        this.tempPathB = eventCollector;
        this.cornerTreatment = handlerWrapper;
        this.clipPath = new HashMap<>();
        this.tempPathA = new HashSet<>();
    }

    /**
     * Corners run clockwise from the top right: index 0 is top right, 1 bottom right, 2 bottom
     * left and 3 top left. Edge i runs from the end of corner i to the start of corner (i+1)%4, so
     * edge 0 is the right edge. The outline goes into path, and when wallpaperHelper2 is given,
     * its ShapeDrawable also receives shadow operations.
     */
    public void buildShapePath(ShapeAppearanceModel shapeAppearance, float interpolation, RectF rectF, WallpaperHelper2 wallpaperHelper2, Path path) {
        Matrix[] edgeTransforms = (Matrix[]) this.edgeMatrices;
        float[] point = (float[]) this.pointBuffer;
        ShapePath[] cornerPaths = (ShapePath[]) this.edgeTreatments;
        Matrix[] cornerTransforms = (Matrix[]) this.matrices;
        // The output and scratch paths are rewound first because the same objects are reused on
        // every call; boundsPath holds the plain rectangle, wound clockwise.
        path.rewind();
        Path overlapPath = (Path) this.edgePath;
        overlapPath.rewind();
        Path boundsPath = (Path) this.clipPath;
        boundsPath.rewind();
        boundsPath.addRect(rectF, Path.Direction.CW);
        int index = 0;
        while (index < 4) {
            PointF cornerPoint = (PointF) this.tempPoint;
            Field size = index != 1 ? index != 2 ? index != 3 ? shapeAppearance.topRightSize : shapeAppearance.topLeftSize : shapeAppearance.bottomLeftSize : shapeAppearance.bottomRightSize;
            CornerShape shape = index != 1 ? index != 2 ? index != 3 ? shapeAppearance.topRightCorner : shapeAppearance.topLeftCorner : shapeAppearance.bottomLeftCorner : shapeAppearance.bottomRightCorner;
            ShapePath shapePath = cornerPaths[index];
            shape.getCornerPath(shapePath, interpolation, size.getSize(rectF));
            int next = index + 1;
            // Rotation is (index+1)%4 times 90 degrees: 90 for top right, 180 for bottom right,
            // 270 for bottom left and 0 for top left; the same angle is reused for the edge that
            // follows.
            float angle = next % 4 * 90;
            cornerTransforms[index].reset();
            if (index == 1) {
                cornerPoint.set(rectF.right, rectF.bottom);
            } else if (index == 2) {
                cornerPoint.set(rectF.left, rectF.bottom);
            } else if (index != 3) {
                cornerPoint.set(rectF.right, rectF.top);
            } else {
                cornerPoint.set(rectF.left, rectF.top);
            }
            // preRotate puts the rotation before the translation, so a corner-local point lands at
            // the rectangle corner plus its rotated offset.
            cornerTransforms[index].setTranslate(cornerPoint.x, cornerPoint.y);
            cornerTransforms[index].preRotate(angle);
            ShapePath cornerPath = cornerPaths[index];
            point[0] = cornerPath.endX;
            point[1] = cornerPath.endY;
            cornerTransforms[index].mapPoints(point);
            // The edge matrix starts at the corner path's mapped end point with the same rotation,
            // so edge i begins where corner i ends.
            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(point[0], point[1]);
            edgeTransforms[index].preRotate(angle);
            index = next;
        }
        int edgeIndex = 0;
        while (edgeIndex < 4) {
            ShapePath startCorner = cornerPaths[edgeIndex];
            point[0] = startCorner.startX;
            point[1] = startCorner.startY;
            cornerTransforms[edgeIndex].mapPoints(point);
            // The first corner's start point opens the outline; later corners join it with
            // straight lines before their own segments are appended.
            if (edgeIndex == 0) {
                path.moveTo(point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }
            cornerPaths[edgeIndex].applyToPath(cornerTransforms[edgeIndex], path);
            if (wallpaperHelper2 != null) {
                ShapePath shadowCorner = cornerPaths[edgeIndex];
                Matrix matrix = cornerTransforms[edgeIndex];
                ShapeDrawable drawable = (ShapeDrawable) wallpaperHelper2.target;
                BitSet bitSet = drawable.shadowFlags;
                bitSet.set(edgeIndex, false);
                ShapeOp[] shapeOps = drawable.cornerShadowOps;
                shadowCorner.addConnectingShadow(shadowCorner.shadowAngle);
                // The matrix and the operation list are copied because both source objects are
                // reused for the next corner and the next build.
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList arrayList = new ArrayList<>(shadowCorner.shadowOperations);
                shapeOps[edgeIndex] = new PathOp(arrayList, matrixCopy);
            }
            Path edgeShapePath = (Path) this.tempPathA;
            ShapePath edgeShape = (ShapePath) this.cornerTreatment;
            int nextIndex = edgeIndex + 1;
            int neighbor = nextIndex % 4;
            ShapePath currentCorner = cornerPaths[edgeIndex];
            point[0] = currentCorner.endX;
            point[1] = currentCorner.endY;
            cornerTransforms[edgeIndex].mapPoints(point);
            float[] nextPoint = (float[]) this.pointBuffer2;
            ShapePath nextCorner = cornerPaths[neighbor];
            nextPoint[0] = nextCorner.startX;
            nextPoint[1] = nextCorner.startY;
            cornerTransforms[neighbor].mapPoints(nextPoint);
            // Edge length is the straight distance between the two corner joints, shortened by
            // 0.001 and clamped at zero; joints 10 apart give 9.999.
            float edgeLength = Math.max((float) Math.hypot(point[0] - nextPoint[0], point[1] - nextPoint[1]) - 0.001f, 0.0f);
            ShapePath endCorner = cornerPaths[edgeIndex];
            point[0] = endCorner.endX;
            point[1] = endCorner.endY;
            cornerTransforms[edgeIndex].mapPoints(point);
            float centerDistance;
            // Edges 1 and 3 (bottom and top) measure the joint's horizontal distance from the
            // centre, and edges 0 and 2 measure the vertical distance; for a 100-wide rect with
            // the joint at x 90, that is 40.
            if (edgeIndex == 1 || edgeIndex == 3) {
                centerDistance = Math.abs(rectF.centerX() - point[0]);
            } else {
                centerDistance = Math.abs(rectF.centerY() - point[1]);
            }
            edgeShape.reset(0.0f, 0.0f, 270.0f, 0.0f);
            // Edge treatments pair with indices as right, bottom, left and top for 0 to 3.
            CornerTreatment cornerTreatment = edgeIndex != 1 ? edgeIndex != 2 ? edgeIndex != 3 ? shapeAppearance.rightEdge : shapeAppearance.topEdge : shapeAppearance.leftEdge : shapeAppearance.bottomEdge;
            cornerTreatment.getEdgePath(edgeLength, centerDistance, interpolation, edgeShape);
            edgeShapePath.reset();
            edgeShape.applyToPath(edgeTransforms[edgeIndex], edgeShapePath);
            // With clipping enabled, an edge that asks for clipping or overlaps either
            // neighbouring corner is drawn into overlapPath from its start point, to be merged
            // later; otherwise it is appended directly to the outline.
            if (this.enabled && (cornerTreatment.requiresClipping() || intersectsEdge(edgeShapePath, edgeIndex) || intersectsEdge(edgeShapePath, neighbor))) {
                edgeShapePath.op(edgeShapePath, boundsPath, Path.Op.DIFFERENCE);
                point[0] = edgeShape.startX;
                point[1] = edgeShape.startY;
                edgeTransforms[edgeIndex].mapPoints(point);
                overlapPath.moveTo(point[0], point[1]);
                edgeShape.applyToPath(edgeTransforms[edgeIndex], overlapPath);
            } else {
                edgeShape.applyToPath(edgeTransforms[edgeIndex], path);
            }
            if (wallpaperHelper2 != null) {
                Matrix matrix = edgeTransforms[edgeIndex];
                ShapeDrawable drawable = (ShapeDrawable) wallpaperHelper2.target;
                // Edge shadow state uses bits 4 to 7 of shadowFlags, and corner shadow state uses
                // bits 0 to 3.
                drawable.shadowFlags.set(edgeIndex + 4, false);
                ShapeOp[] shapeOps = drawable.edgeShadowOps;
                edgeShape.addConnectingShadow(edgeShape.shadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList arrayList = new ArrayList<>(edgeShape.shadowOperations);
                shapeOps[edgeIndex] = new PathOp(arrayList, matrixCopy);
            }
            edgeIndex = nextIndex;
        }
        // Closing overlapPath and then unioning it merges the diverted edges with the main
        // outline; the union is skipped when no edge was diverted.
        path.close();
        overlapPath.close();
        if (!overlapPath.isEmpty()) {
            path.op(overlapPath, Path.Op.UNION);
        }
    }

    /**
     * Tests whether the path overlaps corner index as placed by its corner matrix; the passed path
     * is replaced by that intersection, so callers see it changed.
     */
    public boolean intersectsEdge(Path path, int index) {
        Path cornerPath = (Path) this.tempPathB;
        cornerPath.reset();
        ((ShapePath[]) this.edgeTreatments)[index].applyToPath(((Matrix[]) this.matrices)[index], cornerPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        cornerPath.computeBounds(bounds, true);
        path.op(cornerPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        // A non-empty bounding box of the intersection counts as an overlap.
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }

    /**
     * Gives each holder a first window index equal to the running sum of earlier window counts
     * (counts 2, 3 and 1 give 0, 2 and 5), then wraps the list with the current shuffle order; an
     * empty list gives Timeline.EMPTY.
     */
    public Timeline createTimeline() {
        ArrayList holders = (ArrayList) this.matrices;
        if (holders.isEmpty()) {
            return Timeline.EMPTY;
        }
        int i = 0;
        for (int index = 0; index < holders.size(); index++) {
            MediaSourceHolder holder = (MediaSourceHolder) holders.get(index);
            holder.firstWindowIndex = i;
            i += holder.mediaSource.sourceTimeline.innerTimeline.getWindowCount();
        }
        return new ConcatenatedTimeline(holders, (ShuffleOrder) this.pointBuffer2);
    }

    /**
     * Requires 0 <= fromIndex <= toIndex <= size and exactly one media item per replaced holder;
     * each holder's source receives its item in order, and holder identity and position stay the
     * same.
     */
    public Timeline replaceMediaSources(int fromIndex, int toIndex, List list) {
        ArrayList holders = (ArrayList) this.matrices;
        Preconditions.checkArgument(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= holders.size());
        Preconditions.checkArgument(list.size() == toIndex - fromIndex);
        for (int index = fromIndex; index < toIndex; index++) {
            MediaSourceHolder holder = (MediaSourceHolder) holders.get(index);
            MediaItem mediaItem = (MediaItem) list.get(index - fromIndex);
            ReceiverHolder sourceInfoRefreshListener = holder.mediaSource;
            sourceInfoRefreshListener.updateMediaItem(mediaItem);
        }
        return createTimeline();
    }

    /**
     * Valid only while not yet prepared: keeps the playback source for later enableChild calls,
     * enables every current holder and adds each one to the enabled set before setting the
     * prepared flag.
     */
    public void prepareSource(PlaybackSource u) {
        Preconditions.checkState(!this.enabled);
        this.pointBuffer = u;
        for (int i = 0; i < ((ArrayList) this.matrices).size(); i++) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) ((ArrayList) this.matrices).get(i);
            enableChild(mediaSourceHolder);
            ((HashSet) this.tempPathA).add(mediaSourceHolder);
        }
        this.enabled = true;
    }

    /**
     * The period must have been registered: getClass throws NullPointerException for an unknown
     * one. After release, the period's id leaves its holder; while other periods remain, idle
     * holders are disabled, and a removed holder with no periods left is released.
     */
    public void releasePeriod(MediaPeriodRef period) {
        IdentityHashMap holdersByPeriod = (IdentityHashMap) this.edgeMatrices;
        MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) holdersByPeriod.remove(period);
        mediaSourceHolder.getClass();
        mediaSourceHolder.mediaSource.releasePeriod(period);
        mediaSourceHolder.activePeriodIds.remove(((PeriodId) period).id);
        if (!holdersByPeriod.isEmpty()) {
            updateReadyPeriods();
        }
        maybeReleaseChild(mediaSourceHolder);
    }

    public boolean isPrepared() {
        return this.enabled;
    }

    @Override
    public void showAdOverlay(boolean fullscreen, Context context, Pipeline pipeline) {
        // The enabled flag decides whether the consent holder is consulted at all; when it is
        // false, the overlay gets false flags and zero volume.
        boolean enabled = this.enabled;
        AdConfig adConfig = (AdConfig) this.edgeMatrices;
        RequestContext requestContext = (RequestContext) this.edgePath;
        ConsentHolder consentHolder = (ConsentHolder) this.tempPathB;
        BaseComponent baseComponent = (BaseComponent) FileUtils.resolve((ComponentHolder) this.clipPath);
        AdResponse adResponse;
        try {
            adResponse = (AdResponse) this.tempPathA;
            // A new ad response replaces the stored one only when the current one needs recreation
            // and the RECREATE_AD_VIEW flag is on; the new one gets a reward handler, a loader
            // binding, load and render callbacks and the request's ids.
            if (adResponse.isRecreationNeeded()) {
                AdFlag adFlag = AdsFlags.RECREATE_AD_VIEW;
                if ((Boolean) zzbd.zzc().get(adFlag)) {
                    adResponse = ((AdRequester) this.matrices).create(adConfig.adSize, null, null);
                    RewardListener rewardListener = (RewardListener) ((ScreenComponent) baseComponent).rewardListenerProvider.get();
                    adResponse.addHandler("/reward", new RewardCallback(3, rewardListener));
                    RewardState rewardState = new RewardState(1);
                    ((AdLoader) ((ScreenComponent) baseComponent).adLoaderProvider.get()).bind(adResponse, true, enabled ? consentHolder : null, ((SourceInfo) this.pointBuffer).config);
                    adResponse.getClient().pageLoadCallback = new Callback(rewardState, adResponse);
                    adResponse.getClient().renderCallback = new RetryCallback(2, adResponse);
                    AdTiming adTiming = requestContext.timing;
                    adResponse.setIds(adTiming.label, adTiming.id);
                }
            }
        } catch (AdViewException exception) {
            // A failed recreation is logged, and nothing is shown.
            zzo.zzh("", exception);
            return;
        }
        adResponse.setInUse(true);
        boolean checked = enabled ? consentHolder.check(false) : false;
        zzv.zzr();
        boolean isInPlaceMinimized = zzs.zzJ((Context) this.edgeTreatments);
        boolean stateSet;
        if (enabled) {
            boolean state;
            // The consent state is read under the holder's own lock.
            synchronized (consentHolder) {
                state = consentHolder.state;
            }
            if (state) {
                stateSet = true;
            } else {
                stateSet = false;
            }
        } else {
            stateSet = false;
        }
        float currentVolume = enabled ? consentHolder.getVolume() : 0.0f;
        boolean customClose = requestContext.customClose;
        boolean immersive = requestContext.immersive;
        zzl overlaySettings = new zzl(checked, isInPlaceMinimized, stateSet, currentVolume, -1, fullscreen, customClose, immersive);
        // A given pipeline is notified before the overlay parcel is built and handed to zzn.zza.
        if (pipeline != null) {
            pipeline.onBeforeShow();
        }
        zzv.zzj();
        Object creator = AdOverlayInfoParcel.CREATOR;
        OverlayListener overlayListener = (OverlayListener) ((ScreenComponent) baseComponent).overlayListenerProvider.get();
        int orientation = requestContext.orientation;
        VersionInfoParcel versionInfo = (VersionInfoParcel) this.tempPoint;
        String baseUrl = requestContext.baseUrl;
        AdTiming adTiming = requestContext.timing;
        String label = adTiming.label;
        String id = adTiming.id;
        // The ad report is passed only when the request context reports having one.
        CacheHolder adReport = requestContext.hasReport() ? (CacheHolder) this.cornerTreatment : null;
        String adUnitId = adConfig.adUnitId;
        String requestId = adResponse.getRequestId();
        zzn.zza(context, new AdOverlayInfoParcel(null, overlayListener, null, adResponse, orientation, versionInfo, baseUrl, overlaySettings, label, id, adUnitId, pipeline, adReport, requestId), true,
                (AdConfigSource) this.pointBuffer2);
    }

    /**
     * Inserts items at insertIndex in order. Each takes its first window index from the holder
     * before it and shifts every later holder by its own window count; inserting a 3-window source
     * after a holder at 0 with 2 windows gives it 2 and moves later holders up by 3. Inserted
     * holders are reset to not removed with no active periods. The shuffle order is replaced only
     * when items is non-empty.
     */
    public Timeline addMediaSources(int insertIndex, List items, ShuffleOrder shuffleOrder) {
        ArrayList holders = (ArrayList) this.matrices;
        if (!items.isEmpty()) {
            this.pointBuffer2 = shuffleOrder;
            for (int index = insertIndex; index < items.size() + insertIndex; index++) {
                MediaSourceHolder holder = (MediaSourceHolder) items.get(index - insertIndex);
                if (index > 0) {
                    MediaSourceHolder previous = (MediaSourceHolder) holders.get(index - 1);
                    SourceTimeline timeline = previous.mediaSource.sourceTimeline;
                    holder.firstWindowIndex = previous.firstWindowIndex + timeline.innerTimeline.getWindowCount();
                    holder.isRemoved = false;
                    holder.activePeriodIds.clear();
                } else {
                    holder.firstWindowIndex = 0;
                    holder.isRemoved = false;
                    holder.activePeriodIds.clear();
                }
                int length = holder.mediaSource.sourceTimeline.innerTimeline.getWindowCount();
                for (int i = index; i < holders.size(); i++) {
                    ((MediaSourceHolder) holders.get(i)).firstWindowIndex += length;
                }
                // Also registered by uid, so uid lookups stay in step with the list.
                holders.add(index, holder);
                ((HashMap) this.tempPoint).put(holder.uid, holder);
                if (this.enabled) {
                    enableChild(holder);
                    // With no periods active, the holder waits in the enabled set. Otherwise its
                    // source is disabled at once.
                    if (((IdentityHashMap) this.edgeMatrices).isEmpty()) {
                        ((HashSet) this.tempPathA).add(holder);
                    } else {
                        ReadyPeriod ready = (ReadyPeriod) ((HashMap) this.clipPath).
                                get(holder);
                        if (ready != null) {
                            ready.mediaSource.disable(ready.caller);
                        }
                    }
                }
            }
        }
        return createTimeline();
    }

    /**
     * Same range rule as replaceMediaSources; the shuffle order is swapped before the removal, and
     * the timeline is rebuilt after it.
     */
    public Timeline removeMediaSourceRange(int fromIndex, int toIndex, ShuffleOrder shuffleOrder) {
        Preconditions.checkArgument(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= ((ArrayList) this.matrices).size());
        this.pointBuffer2 = shuffleOrder;
        removeRange(fromIndex, toIndex);
        return createTimeline();
    }

    public Timeline setMediaSources(List items, ShuffleOrder shuffleOrder) {
        ArrayList holders = (ArrayList) this.matrices;
        removeRange(0, holders.size());
        // After removeRange the list is empty, so size() is 0 and the new items start at the
        // front.
        return addMediaSources(holders.size(), items, shuffleOrder);
    }

    public Timeline setShuffleOrder(ShuffleOrder shuffleOrder) {
        int childSources = ((ArrayList) this.matrices).size();
        // A shuffle order of the wrong length is replaced by one of the right size, seeded from
        // the next long of the given order's Random.
        if (shuffleOrder.shuffled.length != childSources) {
            long seed = shuffleOrder.random.nextLong();
            Random r = new Random(seed);
            shuffleOrder = new ShuffleOrder(r).withSize(childSources);
        }
        this.pointBuffer2 = shuffleOrder;
        return createTimeline();
    }

    /**
     * Holders with no active periods have their source disabled and leave the enabled set.
     */
    public void updateReadyPeriods() {
        Iterator holderIterator = ((HashSet) this.tempPathA).iterator();
        while (holderIterator.hasNext()) {
            MediaSourceHolder holder = (MediaSourceHolder) holderIterator.next();
            if (holder.activePeriodIds.isEmpty()) {
                ReadyPeriod ready = (ReadyPeriod) ((HashMap) this.clipPath).get(holder);
                if (ready != null) {
                    ready.mediaSource.disable(ready.caller);
                }
                holderIterator.remove();
            }
        }
    }

    /**
     * Acts only on holders that were removed and have no active periods: the ReadyPeriod is taken
     * out (getClass throws if none was recorded), the source is released, both listeners are
     * detached and the holder leaves the enabled set.
     */
    public void maybeReleaseChild(MediaSourceHolder holder) {
        if (holder.isRemoved && holder.activePeriodIds.isEmpty()) {
            ReadyPeriod ready = (ReadyPeriod) ((HashMap) this.clipPath).remove(holder);
            ready.getClass();
            ReceiverHolder source = ready.mediaSource;
            source.releaseSource(ready.caller);
            SourceListener listener = ready.listener;
            source.removeEventListener(listener);
            source.removeDrmEventListener(listener);
            ((HashSet) this.tempPathA).remove(holder);
        }
    }

    /**
     * Records a fresh caller and listener for the holder, registers the listener with the source's
     * event and DRM event dispatchers, then prepares the source with the stored playback source
     * and media options; it is only called once prepareSource has stored that playback source.
     */
    public void enableChild(MediaSourceHolder holder) {
        ReceiverHolder source = holder.mediaSource;
        SourceCallback caller = new SourceCallback(this);
        SourceListener listener = new SourceListener(this, holder);
        ReadyPeriod ready = new ReadyPeriod(source, caller, listener);
        ((HashMap) this.clipPath).put(holder, ready);
        String msgQueueName = Constants.LABEL;
        // Listeners run on the current thread's looper, or on the main looper if it has none.
        Looper myLooper = Looper.myLooper();
        Looper looperPair = myLooper != null ? myLooper : Looper.getMainLooper();
        Handler handler = new Handler(looperPair, null);
        ScaleHelper dispatcher = source.eventDispatcher;
        dispatcher.getClass();
        HandlerListener handlerListener = new HandlerListener(handler, listener);
        ((CopyOnWriteArrayList) dispatcher.listeners).add(handlerListener);
        Looper myLooper2 = Looper.myLooper();
        Looper looperPair2 = myLooper2 != null ? myLooper2 : Looper.getMainLooper();
        handler = new Handler(looperPair2, null);
        EventRegistry drmDispatcher = source.drmEventDispatcher;
        drmDispatcher.getClass();
        ConfigHolder2 registryListener = new ConfigHolder2(listener);
        ((CopyOnWriteArrayList) drmDispatcher.listeners).add(registryListener);
        source.prepareSource(caller, (PlaybackSource) this.pointBuffer, (MediaOptions) this.edgeTreatments);
    }

    public void removeRange(int fromIndex, int toIndex) {
        ArrayList holders = (ArrayList) this.matrices;
        // Walks from the top down, so removing an entry never shifts an index still to be visited;
        // each removal lowers later holders' first window index by its window count.
        for (int index = toIndex - 1; index >= fromIndex; index--) {
            MediaSourceHolder removed = (MediaSourceHolder) holders.remove(index);
            ((HashMap) this.tempPoint).remove(removed.uid);
            int length = -removed.mediaSource.sourceTimeline.innerTimeline.getWindowCount();
            for (int j = index; j < holders.size(); j++) {
                MediaSourceHolder holder = (MediaSourceHolder) holders.get(j);
                holder.firstWindowIndex += length;
            }
            // Marked as removed so its source is released now if it is idle, or later when
            // releasePeriod frees its last period.
            removed.isRemoved = true;
            if (this.enabled) {
                maybeReleaseChild(removed);
            }
        }
    }

    @Override
    public RequestContext getAdConfig() {
        return (RequestContext) this.edgePath;
    }
}
