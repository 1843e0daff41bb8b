/*
 * Gathers many unrelated behaviours into one class, chosen by the kind set in each constructor:
 * object pooling, startup initializer discovery, image header and bitmap reading, transport-stream
 * caption and sample handling, constraint-layout measuring, launcher menu actions, window-layout
 * state dispatch, and event building. The three untyped fields payload, extra and delegate hold
 * different things for each kind, and every method casts them to the types its own constructor
 * stored. A method therefore only works on an instance built by the matching constructor or
 * factory. Two static accessors keep process-wide instances, one for the lite ads SDK and one for
 * startup initialization.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;

import androidx.slice.SliceItem;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.window.layout.WindowLayoutInfo;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.datatransport.Priority;
import com.google.android.gms.ads.internal.client.zzcx;
import com.google.android.gms.ads.internal.client.zzcy;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.welrovan.searchstyle.SearchStyleActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import launcher.novel.launcher.app.AppWidgetResizeFrame;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.DeleteDropTarget;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.v2.R;
import androidx.tracing.Trace;

import javax.inject.Provider;

/**
 * Each interface is served by a different kind. A call on an instance of another kind reaches
 * fields of the wrong type, so the casts inside the method throw.
 */
public final class EventRequest implements SectionReader, androidx.core.util.Pools.Pool, ContentInfo, ImageStreamReader, DrawableTranscoder, QuickMenuListener, Provider, SliceFilter
{
	/**
	 * Read and written only inside getLiteSdkInstance, while holding the class lock.
	 */
	public static EventRequest sInstance;
	/**
	 * Volatile, so the unlocked first check in getInstance sees a fully constructed instance.
	 */
	public static volatile EventRequest sVolatileInstance = null;
	public static final Object sLock = new Object();

	/** Leaves each object as it is when it goes back to a pool. */
	private static final ObjectTracker NO_TRACKING = object -> { };

	/**
	 * A thread-safe pool (kind 5) keeping at most size objects; when empty, the factory creates a
	 * new one.
	 */
	public static EventRequest createPool(int size, ObjectFactory factory)
	{
		return new EventRequest(factory, NO_TRACKING, new SynchronizedPool(size), 5);
	}

	/**
	 * Builds the kind 0 instance once, under the class lock. When the flag is in range, it loads
	 * the SDK info class by reflection. A load or cast failure is only logged and leaves sdkInfo
	 * null, so later calls fall back to defaults.
	 */
	public static EventRequest getLiteSdkInstance(Context context)
	{
		EventRequest instance;
		synchronized (EventRequest.class)
		{
			instance = sInstance;
			if (instance == null)
			{
				Context applicationContext = context.getApplicationContext();
				long version = (Long) AdsFlags.liteSdkVersion.get();
				zzcy sdkInfo = null;
				// Only a positive flag value up to the fixed bound tries the reflective load. A
				// value of 0 skips it entirely.
				if (version > 0L && version <= 252530000L)
				{
					try
					{
						sdkInfo = zzcx.asInterface((IBinder) applicationContext.getClassLoader()
								.loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo")
								.getConstructor(Context.class).newInstance(applicationContext));
					}
					catch (ClassCastException | ClassNotFoundException | NoSuchMethodException
							| IllegalAccessException | InstantiationException | InvocationTargetException e)
					{
						zzo.zzh("Failed to retrieve lite SDK info.", e);
					}
				}
				// The instance is stored before it is returned, so later callers take the fast
				// path at the bottom.
				sInstance = new EventRequest(applicationContext, sdkInfo);
				return sInstance;
			}
		}
		return instance;
	}

	/**
	 * Double-checked locking: the second null check inside sLock stops two threads that both saw
	 * null from each building an instance.
	 */
	public static EventRequest getInstance(Context context)
	{
		if(sVolatileInstance == null)
		{
			synchronized (sLock)
			{
				if (sVolatileInstance == null)
				{
					sVolatileInstance = new EventRequest(context);
				}
			}
		}
		return sVolatileInstance;
	}

	// Selects which of the merged behaviours this instance has.
	public final int kind;
	/**
	 * Meaning depends on kind, for example the application context for kind 1, a URI for content
	 * info, or the object factory for a pool.
	 */
	public Object payload;
	/**
	 * Meaning depends on kind, for example the initialized-component map for kind 1, the lock for
	 * kind 19, or the object tracker for a pool.
	 */
	public Object extra;
	/**
	 * Meaning depends on kind, for example the discovered initializer set for kind 1, the backing
	 * pool, or the adapter-creator reference for kind 0.
	 */
	public Object delegate;

	/**
	 * Sets only the kind and leaves all three fields null. The char argument exists only to pick
	 * this overload.
	 */
	public EventRequest(char carryOver, int kind)
	{
		super();
		this.kind = kind;
	}

	/**
	 * Kind 24: three parallel arrays of the given length, one string array slot and two int array
	 * slots per index, all initially null.
	 */
	public EventRequest(int size) {
		super();
		kind = 24;
		payload = new String[size][];
		extra = new int[size][];
		delegate = new int[size][];
	}

	/**
	 * Kind 21 gets an empty list and a shared animation callback. Every other kind gets a fresh
	 * random UUID (rebuilt from its own string form), the EMPTY placeholder and an empty list.
	 */
	public EventRequest(int kind, byte carryOver)
	{
		super();
		this.kind = kind;

		switch (this.kind)
		{
			case 21:
				this.payload = new ArrayList();
				this.delegate = new AnimationCallback();
				return;

			default:

				String payloadStr = UUID.randomUUID().toString();
				payloadStr.getClass();

				this.payload = UUID.fromString(payloadStr);
				this.extra = Placeholders.EMPTY;

				this.delegate = new ArrayList();
				return;
		}
	}

	/**
	 * Kind 1, the startup initializer: payload keeps the application context passed to each
	 * Initializer.create, delegate collects discovered initializer classes, and extra memoizes
	 * created components.
	 */
	public EventRequest(Context context)
	{
		super();
		this.kind = 1;

		this.payload = context.getApplicationContext();
		this.delegate = new HashSet();
		this.extra = new HashMap();
	}

	/**
	 * Kind 0: delegate starts empty and is filled at most once by setAdapterCreator. extra may be
	 * null when no SDK info was loaded.
	 */
	public EventRequest(Context context, zzcy sdkInfo)
	{
		super();
		this.kind = 0;
		this.delegate = new AtomicReference();
		this.payload = context;
		this.extra = sdkInfo;
	}

	/**
	 * Kind 2: the frame callback provider of a FrameScheduler: its dispatcher (payload), the
	 * Choreographer (extra) and the frame callback posted to it (delegate).
	 */
	public EventRequest(DispatchHolder object)
	{
		super();
		this.kind = 2;

		this.payload = object;
		this.extra =  Choreographer.getInstance();
		this.delegate = new AnimationFrameCallback(0, this);
	}

	/**
	 * Kind 19: the WeakHashMap keys per-activity layout states on activities without keeping them
	 * alive, and the lock guards every access to it.
	 */
	public EventRequest(CallbackAdapter3 callback)
	{
		super();
		this.kind = 19;

		this.payload = callback;
		this.extra = new ReentrantLock();
		this.delegate = new WeakHashMap();
	}

	/**
	 * Kind 12: both the pool and the parser list are checked for null before they are stored. The
	 * stream is wrapped once, so every later read goes through the same resettable buffer.
	 */
	public EventRequest(InputStream stream, ArrayList parsers, ArrayPool arrayPool)
	{
		super();
		this.kind = 12;
		Preconditions.checkNotNull(arrayPool, "Argument must not be null");

		this.extra = arrayPool;
		Preconditions.checkNotNull(parsers, "Argument must not be null");

		this.delegate = parsers;
		this.payload = new SharedStateHelper(stream, arrayPool);
	}

	/**
	 * Generic constructor, used by kinds whose three parts are built elsewhere, such as pools and
	 * content info.
	 */
	public EventRequest(Object payload, Object extra, Object delegate, int kind)
	{
		super();
		this.kind = kind;
		this.payload = payload;
		this.extra = extra;
		this.delegate = delegate;
	}

	/**
	 * Same as the four-argument form but with delegate first. The boolean only selects this
	 * overload.
	 */
	public EventRequest(Object delegate, Object payload, Object extra, int kind, boolean carryOver)
	{
		super();
		this.kind = kind;
		this.delegate = delegate;
		this.payload = payload;
		this.extra = extra;
	}

	/**
	 * Kind 15: extra is a copy-on-write list, so it can be iterated while listeners are added.
	 */
	public EventRequest(Runnable run)
	{
		super();
		this.kind = 15;

		this.extra = new CopyOnWriteArrayList();
		this.delegate = new HashMap();
		this.payload = run;
	}

	/**
	 * Kind 28: a single fixed output format with transport-stream container type and the given
	 * sample MIME type. consumeSample may replace it later.
	 */
	public EventRequest(String string)
	{
		super();
		this.kind = 28;

		FormatBuilder builder = new FormatBuilder();
		builder.setContainerMimeType("video/mp2t");
		builder.setSampleMimeType(string);

		this.payload = new Format2(builder);
	}

	/**
	 * Kind 29: one caption track slot per format in the list, filled by createCaptionTracks. The
	 * buffer keeps at most 3 entries.
	 */
	public EventRequest(List object)
    {
		super();
		this.kind = 29;
		this.payload = object;
        this.extra = new SampleSource[object.size()];

		LoaderResults buffer = new LoaderResults(new LoaderCallback(1, this));
		this.delegate = buffer;
		buffer.setMaxSize(3);
	}

	/**
	 * Kind 10: the controller, loader and store are stored as given, with no checks.
	 */
	public EventRequest(ThemeController controller, ThemeLoader loader, ThemeStore store)
    {
		super();
		this.kind = 10;

		this.delegate = controller;
		this.extra = loader;
		this.payload = store;
	}

	/**
	 * Kind 4: payload is reused by collectMatchConstraints, and extra is a single Measure shared
	 * by every measureWidget call.
	 */
	public EventRequest(ConstraintWidgetContainer container)
	{
		super();
		kind = 4;
		this.payload = new ArrayList();
		this.extra = new BasicMeasure.Measure();
		this.delegate = container;
	}

	/**
	 * Kind 7: a lookup by row id using the default projection, keeping the given string array in
	 * delegate.
	 */
	public EventRequest(String[] array)
	{
		super();
		this.kind = 7;
		payload = QueryColumns.DEFAULT_PROJECTION;
		extra = "_id= ?";
		delegate = array;
	}

	/**
	 * Only kind 26 builds the labelled weather string from its three string fields. Every other
	 * kind uses Object's form.
	 */
	@Override
	public String toString()
	{
		switch (kind)
		{
			case 26:
				return "|pressure:" + (String) payload + "|rising:" + null + "|visibility:" + (String) extra + "|humidity:" + (String) delegate;

			default: return super.toString();
		}
	}

	/**
	 * Stores an adapter creator into the delegate reference only if none is stored yet. With the
	 * flag on, the creator from the SDK info is preferred. A null SDK info, a RemoteException or a
	 * null result falls back to the given value.
	 */
	public void setAdapterCreator(ParcelableArgTwo fallback)
	{
		AtomicReference reference = (AtomicReference) delegate;
		if ((Boolean)AdsFlags.adapterCreatorEnabled.get())
		{
			zzcy sdkInfo = (zzcy) extra;
			ParcelableArgTwo adapterCreator;
			if (sdkInfo != null)
			{
				try
				{
					adapterCreator = sdkInfo.getAdapterCreator();
				}
				catch (RemoteException e)
				{
					adapterCreator = null;
				}
			}
			else
			{
				adapterCreator = null;
			}
			if (adapterCreator == null)
			{
				adapterCreator = fallback;
			}

			// Only the first value is stored; stops once another one is present.
			while (!reference.compareAndSet(null, adapterCreator) && reference.get() == null) {}
		}
		else
		{
			// With the flag off, the SDK info is never asked and the fallback is offered directly.
			while (!reference.compareAndSet(null, fallback) && reference.get() == null) {}
		}
	}

	/**
	 * Needs at least 9 readable bytes: two 4-byte ints plus one byte. A buffer whose limit is 8 is
	 * ignored. Only when all three read values match the fixed constants is the buffer queued with
	 * its position.
	 */
	public void handleSample(long positionUs, BitReader buffer)
	{
		if (buffer.limit() >= 9)
		{
			int readInt1 = buffer.readInt();
			int readInt2 = buffer.readInt();
			int readInt3 = buffer.readByte();

			if (readInt1 == 434 && readInt2 == 1195456820 && readInt3 == 3)
			{
				((LoaderResults)delegate).add(positionUs, buffer);
			}
		}
	}

	/**
	 * Must run before consumeSample, which reads the request from extra and the track from
	 * delegate. Each call takes a fresh track id and creates the track with type 5.
	 */
	@Override
	public void prepare(Request2 request, ViewController controller, TrackIdGenerator session)
	{
		extra = request;
		session.generateNewId();
		session.checkInitialized();

		delegate = controller.createView(session.trackId, 5);

		SampleSource svg = (SampleSource) delegate;
		svg.setFormat((Format2) payload);
	}

	@Override
	public void consumeSample(BitReader atomParsableBytes)
	{
		Preconditions.checkState((Request2)extra);

		String tag = Constants.TAG;
		Request2 request = (Request2)extra;
		long timeUs;
		// Anchor and offset are read under the request's lock, so a concurrent update cannot mix
		// an old anchor with a new offset.
		synchronized (request)
		{
			long anchor = request.anchor;
			// With an anchor of 1000 and an offset of 500 the sample time is 1500. The sentinel
			// value instead falls back to the request's current position.
			if (anchor != -9223372036854775807L)
			{
				timeUs = anchor + request.offset;
			}
			else
            {
				timeUs = request.currentPosition();
			}
		}

		long duration = ((Request2)extra).duration();

		// A sentinel sample time drops the sample silently, and so does a sentinel duration.
		if (timeUs != -9223372036854775807L)
		{
			if (duration == -9223372036854775807L) return;

			Format2 format = (Format2) payload;
			// The format is rebuilt only when the duration differs from the stored offset.
			// Replacing payload makes the next sample compare against the new value, so the track
			// is told once per change.
			if (duration != format.subsampleOffsetUs)
			{
				FormatBuilder builder = new FormatBuilder(format);
				builder.subsampleOffsetUs = duration;

				Format2 updated = new Format2(builder);
				payload = updated;
				((SampleSource)delegate).setFormat(updated);
			}

			// The whole buffer up to its limit is written and committed as one sample at the
			// computed time.
			int size = atomParsableBytes.limit();
			((SampleSource) delegate).writeData(size, atomParsableBytes);
			((SampleSource) delegate).commitSample(timeUs, 1, size, 0, null);
		}
	}

	/**
	 * Fills every slot of the array sized in the constructor, creating one type 3 track per format
	 * in payload, in list order. Any MIME type other than CEA-608 or CEA-708 fails the argument
	 * check and stops the loop.
	 */
	public void createCaptionTracks(ViewController controller, TrackIdGenerator session)
	{
		int i = 0;

		while(true)
		{
			SampleSource[] tracks = (SampleSource[]) extra;
			if(i >= tracks.length) return;

			session.generateNewId();
			session.checkInitialized();

			SampleSource pcm = controller.createView(session.trackId, 3);
			Format2 format2 = (Format2)((List) payload).get(i);
			String mimeType = format2.sampleMimeType;

			boolean flag = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);

			Preconditions.checkArgument("Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)), flag);

			FormatBuilder builder = new FormatBuilder();
			// Initialization is checked again before the format id generated above is read into
			// the builder.
			session.checkInitialized();

			builder.id = session.formatId;
			builder.setContainerMimeType("video/mp2t");

			builder.setSampleMimeType(mimeType);
			builder.selectionFlags = format2.selectionFlags;
			builder.roleFlags = format2.roleFlags;
			builder.accessibilityChannel = format2.accessibilityChannel;
			builder.initializationData = format2.initializationData;

			pcm.setFormat(new Format2(builder));

			tracks[i] = pcm;
			i++;
		}
	}

	/**
	 * Pool return, paired with acquire. A HashSink is flagged as pooled and the tracker sees the
	 * object before it is offered to the pool. The result is the pool's own answer, so a full pool
	 * returns false.
	 */
	@Override
	public boolean release(Object object)
	{
		if (object instanceof HashSink)
		{
			((HashSink) object).getStateVerifier().pooled = true;
		}

		((ObjectTracker) extra).track(object);
		return ((SynchronizedPool) delegate).release(object);
	}

	/**
	 * Kind 18 builds a backend context factory from its three suppliers. Every other kind builds a
	 * transport runtime. Each call asks the providers again and returns a new object.
	 */
	@Override
	public Object get()
	{
		switch (kind)
		{
			case 18:
				Context ctx2 = (Context) ((ValueSupplier3) payload).get();
				Clock source1 = (Clock) ((ValueSupplier3) extra).get();
				Clock dispatcher = (Clock) ((Provider) delegate).get();
				return new BackendContextFactory(ctx2, source1, dispatcher);

			default:
				MultiCallback timeProvider = new MultiCallback(2);
				Lock eventStoreConfig = new Lock(29);

				TransportConfig schedulerConfig = (TransportConfig) ((Provider) payload).get();
				SchedulerInterface workScheduler = (SchedulerInterface) ((Provider) extra).get();
				Lock executor = (Lock) ((Provider) delegate).get();

				return new TransportRuntime(timeProvider, eventStoreConfig, schedulerConfig, workScheduler, executor);
		}
	}

	/**
	 * Content info view: no extras, payload is the content URI, extra the description and delegate
	 * the link URI. Releasing permissions does nothing.
	 */
	@Override
	public Object getExtras()
	{
		return null;
	}

	@Override
	public Uri getUri()
	{
		return (Uri) payload;
	}

	@Override
	public void releasePermissions() {}

	@Override
	public ClipDescription getDescription()
	{
		return (ClipDescription)extra;
	}

	@Override
	public Uri getLinkUri()
	{
		return (Uri)delegate;
	}

	/**
	 * Takes a pooled object first and asks the factory only when the pool is empty, logging the
	 * creation at verbose level. A HashSink is marked as no longer pooled, so release and acquire
	 * must alternate for each object.
	 */
	@Override
	public Object acquire()
	{
		Object object = ((SynchronizedPool) delegate).acquire();
		if (object == null)
		{
			ObjectFactory pool = (ObjectFactory) payload;
			object = pool.create();

			if (Log.isLoggable("FactoryPools", 2))
			{
				Log.v("FactoryPools", "Created new " + String.valueOf(object.getClass()));
			}
		}
		if (object instanceof HashSink)
		{
			((HashSink) object).getStateVerifier().pooled = false;
		}
		return object;
	}

	/**
	 * Resets the shared buffer to its mark first, so each decode starts at the same point that
	 * header parsing read from.
	 */
	@Override
	public Bitmap decodeBitmap(BitmapFactory.Options options)
			throws IOException
	{
		SharedStateHelper sharedStateHelper = (SharedStateHelper) payload;
		RecyclableBufferedInputStream resettableBuffer = (RecyclableBufferedInputStream) sharedStateHelper.object;

		resettableBuffer.reset();
		return BitmapFactory.decodeStream(resettableBuffer, null, options);
	}

	/**
	 * Adjusts the mark limit while holding the buffer's own lock.
	 */
	@Override
	public void resetBuffer()
	{
		SharedStateHelper sharedStateHelper = (SharedStateHelper) payload;
		RecyclableBufferedInputStream resettableBuffer = (RecyclableBufferedInputStream)sharedStateHelper.object;

		synchronized (resettableBuffer)
		{
			resettableBuffer.fixMarkLimit();
			return;
		}
	}

	/**
	 * Bitmap drawables go through the bitmap transformer and GIF drawables go to delegate.
	 * Any other drawable yields null.
	 */
	@Override
	public ResourceSize transform(ResourceSize resourceSize, RequestInfo options)
	{
		Drawable drawable = (Drawable) resourceSize.get();
		if (drawable instanceof BitmapDrawable)
		{
			DrawableTranscoder bitmapTransformer = (DrawableTranscoder) extra;
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			return bitmapTransformer.transform(BitmapResources.obtain((BitmapRecycler) payload, bitmap), options);
		}
		else if (!(drawable instanceof GifDrawable))
		{
			return null;
		}
		else
        {
			return ((WindowHost) delegate).transform(resourceSize, options);
		}
	}

	/**
	 * Resets the buffer before letting the parsers read the header, so calling this after
	 * decodeBitmap or parseMetadata still starts from the mark.
	 */
	@Override
	public ImageHeaderParser.ImageType parseImageType()
			throws IOException
	{
		List parsers = (List) delegate;
		RecyclableBufferedInputStream resettableBuffer = (RecyclableBufferedInputStream) ((SharedStateHelper) payload).object;
		resettableBuffer.reset();
		return LiveEffectUtils.getImageHeaderType(parsers, resettableBuffer, (ArrayPool) extra);
	}

	/**
	 * Same reset-then-parse order as parseImageType, but returns the orientation found by the
	 * parsers.
	 */
	@Override
	public int parseMetadata()
			throws IOException
	{
		List parsers = (List) delegate;
		RecyclableBufferedInputStream resettableBuffer = (RecyclableBufferedInputStream) ((SharedStateHelper) payload).object;
		resettableBuffer.reset();
		return LiveEffectUtils.getOrientation(parsers, resettableBuffer, (ArrayPool) extra);
	}

	/**
	 * The minimum size is cleared while the size is set, then restored. A negative minimum is
	 * stored as 0.
	 */
	public void layoutChild(ConstraintWidgetContainer widget, int measureLevel, int width, int height)
	{
		int paddingLeft = widget.getMinWidth();
		int paddingTop = widget.getMinHeight();
		widget.setMinWidth(0);
		widget.setMinHeight(0);
		widget.setWidth(width);
		widget.setHeight(height);

		if (paddingLeft < 0) paddingLeft = 0;
		widget.setMinWidth(paddingLeft);

		if (paddingTop < 0) paddingTop = 0;

		widget.setMinHeight(paddingTop);
		ConstraintWidgetContainer widgetWrapContent = (ConstraintWidgetContainer) delegate;
		widgetWrapContent.setPass(measureLevel);
		widgetWrapContent.layout();
	}

	/**
	 * Fills the shared Measure in extra from the widget's behaviours and current size, then lets
	 * the strategy measure it and copies the results back. For example, a horizontal
	 * MATCH_CONSTRAINT with ratio 1.5 and default 4 is passed as FIXED. The strategy field is
	 * reset to 0 afterwards.
	 */
	public boolean measureWidget(int passIndex, BasicMeasure.Measurer strategy, ConstraintWidget widget)
	{
		BasicMeasure.Measure result = (BasicMeasure.Measure) extra;
		DimensionBehaviour[] behaviours = widget.mListDimensionBehaviors;
		int[] matchDefaults = widget.mResolvedMatchConstraintDefault;
		result.horizontalBehavior = behaviours[0];
		result.verticalBehavior = behaviours[1];
		result.horizontalDimension = widget.getWidth();
		result.verticalDimension = widget.getHeight();
		result.measuredNeedsSolverPass = false;
		result.measureStrategy = passIndex;

		DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
		boolean horizontalMatch = result.horizontalBehavior == matchConstraint;
		boolean verticalMatch = result.verticalBehavior == matchConstraint;
		boolean horizontalRatio;
		if (horizontalMatch && widget.mDimensionRatio > 0.0F)
		{
			horizontalRatio = true;
		}
		else
        {
			horizontalRatio = false;
		}

		boolean verticalRatio;
		if (verticalMatch && widget.mDimensionRatio > 0.0F)
		{
			verticalRatio = true;
		}
		else
        {
			verticalRatio = false;
		}

		DimensionBehaviour fixed = DimensionBehaviour.FIXED;
		if (horizontalRatio && matchDefaults[0] == 4)
		{
			result.horizontalBehavior = fixed;
		}

		if (verticalRatio && matchDefaults[1] == 4)
		{
			result.verticalBehavior = fixed;
		}

		strategy.measure(widget, result);
		widget.setWidth(result.measuredWidth);
		widget.setHeight(result.measuredHeight);
		widget.setHasBaseline(result.measuredHasBaseline);
		widget.setBaselineDistance(result.measuredBaseline);
		result.measureStrategy = 0;

		return result.measuredNeedsSolverPass;
	}

	/**
	 * Rebuilds the payload list on every call, so it holds only children that match the constraint
	 * on either axis now. The container's graph is invalidated after that.
	 */
	public void collectMatchConstraints(ConstraintWidgetContainer container)
	{
		ArrayList matched = (ArrayList) payload;
		matched.clear();

		int count = container.mChildren.size();

		for (int i = 0; i < count; i++)
		{
			ConstraintWidget child = (ConstraintWidget) container.mChildren.get(i);
			DimensionBehaviour horizontal = child.mListDimensionBehaviors[0];
			DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;

			if (horizontal == matchConstraint || child.mListDimensionBehaviors[1] == matchConstraint)
			{
				matched.add(child);
			}
		}

		container.invalidateGraph();
	}

	/**
	 * Creates a component once and memoizes it in extra, first creating any dependency that is not
	 * yet created, depth first. The initializing set detects cycles. If A depends on B and B on A,
	 * the nested call for A throws IllegalStateException, which B's catch and then A's catch each
	 * wrap in StartupException.
	 */
	public Object initializeComponent(Class component, HashSet initializing)
	{
		HashMap initialized = (HashMap) extra;
		boolean tracing = Trace.isEnabled();

		try
		{
			if (tracing)
			{
				Trace.beginSection(component.getSimpleName());
			}

			if (initializing.contains(component))
			{
				String name = component.getName();
				StringBuilder message = new StringBuilder();
				message.append("Cannot initialize ");
				message.append(name);
				message.append(". Cycle detected.");

				throw new IllegalStateException(message.toString());
			}
			else
			{
				Object result;
				if (!initialized.containsKey(component))
				{
					initializing.add(component);

					try
					{
						Initializer initializer = (Initializer)component.getDeclaredConstructor().newInstance();
						List dependencies = initializer.dependencies();

						if (!dependencies.isEmpty())
						{
							Iterator iterator = dependencies.iterator();
							while (iterator.hasNext())
							{
								Class dependency = (Class)iterator.next();
								if (!initialized.containsKey(dependency))
								{
									initializeComponent(dependency, initializing);
								}
							}
						}
						Object created = initializer.create((Context)payload);
						// The component leaves the in-progress set only after create succeeds and
						// before it is recorded as done.
						initializing.remove(component);
						initialized.put(component, created);
						result = created;
					}
					catch (Throwable e)
					{
						throw new StartupException(e);
					}
				}
				else
				{
					result = initialized.get(component);
				}

				return result;
			}
		}
		finally
		{
			Trace.endSection();
		}
	}

	/**
	 * Encodes through the encoder registered for Message. When none is registered, the call throws
	 * EncodingException and nothing is written to the stream.
	 */
	public void encodeTo(Message message, ByteArrayOutputStream stream)
			throws IOException
	{
		HashMap encoders = (HashMap) payload;
		HashMap valueEncoders = (HashMap) extra;
		EncodingContext context = new EncodingContext(stream, encoders, valueEncoders, (ObjectEncoderMap) delegate);
		ObjectEncoder encoder = (ObjectEncoderMap) encoders.get(Message.class);
		if (encoder != null)
		{
			encoder.encode(message, context);
			return;
		}
		else
        {
			Class type = Message.class;
			StringBuilder text = new StringBuilder();
			text.append("No encoder for ");
			text.append(String.valueOf(type));
			throw new com.google.firebase.encoders.EncodingException(text.toString());
		}
	}

	/**
	 * Matches only when the item has the type in payload, carries the hints in extra and carries
	 * none of the excluded hints in delegate.
	 */
	@Override
	public boolean matchesSlice(SliceItem item)
	{
		if (LiveEffectUtils.matchesType(item, (String) payload))
		{
			String[] hints = (String[])extra;
			if (LiveEffectUtils.matchesHints(item, hints))
			{
				String[] excluded = (String[])delegate;
				if (!LiveEffectUtils.hasExcludedHint(item, excluded))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Action 102 removes the item and announces it. Action 104 starts a widget resize on the
	 * current page unless pages are moving. Action 105 opens the search style screen, and any
	 * exception there is only printed. Other values do nothing.
	 */
	@Override
	public void onMenuItemSelected(int action)
	{
		View view = (View) extra;
		Workspace workspace = (Workspace) delegate;

		if (action != 102)
		{
			if (action != 104)
			{
				if (action == 105)
				{
					try
					{
						Context ctx = workspace.getContext();
						Intent intent = new Intent(ctx, SearchStyleActivity.class);
						workspace.getContext().startActivity(intent);

						return;
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			else
			{
				CellLayout cl;
				boolean isMovingPage;

				cl = (CellLayout)workspace.getChildAt(workspace.currentPage);
				isMovingPage = workspace.pageMoving;

				if (!isMovingPage)
				{
					AppWidgetResizeFrame.startResize((LongPressListener) view, cl);
				}
			}

			return;
		}

		Launcher launcher = workspace.launcher;
		ItemInfo info = (ItemInfo) payload;
		int deleteMode = DeleteDropTarget.DELETE_MODE;
		launcher.removeItem(info, view, true);

		launcher.dragLayer.getClass();

		launcher.dragLayer.announceForAccessibility(launcher.getString(R.string.item_removed));
	}

	/**
	 * Null metadata does nothing. Keys whose value equals the startup string are loaded as
	 * classes, and only Initializer types are kept. An unknown class throws
	 * StartupException. The discovered set persists across calls.
	 */
	public void initializeFromMetadata(Bundle metadata)
	{
		// The discovered set lives in the instance, so classes found by earlier calls are
		// initialized again here. They are not rebuilt, because the map in extra already holds
		// them.
		HashSet discovered = (HashSet)this.delegate;
		String startupValue = ((Context)this.payload).getString(R.string.androidx_startup);

		if (metadata != null)
		{
			try
            {
				// A fresh cycle-tracking set for each call. Already created components come back
				// from the memo map.
				HashSet names = new HashSet();

                for(String key : metadata.keySet())
                {
					String value = metadata.getString(key, null);

                    if (startupValue.equals(value))
					{
						Class clazz = Class.forName(key);
						if (Initializer.class.isAssignableFrom(clazz))
						{
							discovered.add(clazz);
						}
					}
                }

                Iterator iterator = discovered.iterator();
                while (iterator.hasNext())
                {
                    Class component = (Class)iterator.next();
                    initializeComponent(component, names);
                }
			}
			catch (ClassNotFoundException e)
			{
				throw new StartupException(e);
			}
		}
	}

	/**
	 * Every target shares the single callback made by the kind 21 constructor, and a record for it
	 * is appended to payload.
	 */
	public void addAnimationListener(AnimationTarget target)
	{
		AnimationRecord record = new AnimationRecord(target);
		target.setAnimationListener((AnimationCallback) delegate);
		((ArrayList) payload).add(record);
	}

	/**
	 * Compares and stores the activity's state under the lock. An unchanged state returns without
	 * notifying anyone. Callbacks owned by this activity are notified after the lock is released,
	 * each getting lastState set first. The copy-on-write list lets the loop run over a snapshot.
	 */
	public void registerCallback(Activity activity, WindowLayoutInfo state)
	{
		WeakHashMap states = (WeakHashMap) delegate;
		activity.getClass();

		ReentrantLock lock = (ReentrantLock) extra;
		lock.lock();
		try
        {
			WindowLayoutInfo current = (WindowLayoutInfo) states.get(activity);

			if (state.equals(current))
            {
				return;
			}

			WindowLayoutInfo flow = (WindowLayoutInfo) states.put(activity, state);
		}
		finally
        {
			lock.unlock();
		}

		CallbackAdapter3 adapter = (CallbackAdapter3) payload;
		for (LayoutCallback entry : (CopyOnWriteArrayList<LayoutCallback>) ((CallbackHolder) adapter.payload).callbacks)
        {
            if(!entry.owner.equals(activity))
            {
                continue;
            }
            entry.lastState = state;
            entry.consumer.accept(state);
        }
	}

	/**
	 * A null name goes to Assertions.fail and leaves payload unchanged.
	 */
	public void setBackendName(String backendName)
	{
		if (backendName != null)
		{
			payload = backendName;
			return;
		}
		Assertions.fail("Null backendName");
	}

	/**
	 * Names each missing part. With both backend name and priority null, the message is "Missing
	 * required properties: backendName priority". extra is not checked and may be null.
	 */
	public EventBuilder build()
	{
		String str = "";

		if ((payload == null))
		{
			str = str + " backendName";
		}
		if ((delegate == null))
		{
			str = str + " priority";
		}
		if (str.isEmpty())
		{
			return new EventBuilder((String) payload, (byte[]) extra, (Priority) delegate);
		}
		else
		{
			Logger2.throwIllegalArgument("Missing required properties:".concat(str));
			return null;
		}
	}
}
