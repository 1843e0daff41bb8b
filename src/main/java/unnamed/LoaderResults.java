/*
 * One class serving several unrelated roles, each chosen by the constructor that built the
 * instance, with the six generic fields given a different meaning in each role. The roles are: a
 * calendar item style that paints a TextView background; a view background tint helper built on
 * DrawableManager; an HTTP route selector that walks proxies and resolves socket addresses; a key
 * parameter record; a launcher binder that snapshots model data and posts binding tasks to an
 * executor; a timestamp-grouped packet buffer in front of a PacketConsumer; and an integer state
 * holder that notifies a player on change. Each method casts the fields to one role's types, so it
 * must be called on an instance built by that role's constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.URI;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.PagedView;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Route;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RouteSelector;

public final class LoaderResults {
    /**
     * Per role: the inset Rect, the first Handler, the View, the Address, the type URL, the
     * LooperExecutor that runs binding tasks, or the PacketConsumer.
     */
    public final Object holder;
    /**
     * Per role: the text color, the second Handler, the DrawableManager, the DispatchHolder, the
     * PrintableBytes form of the type URL, the AppComponentHolder, or the pool of spare
     * BitReaders.
     */
    public final Object owner;
    /**
     * Per role: the background color, the current state, the TintInfo derived from the background
     * resource, the proxy list, the key value, the ModelData, or the pool of spare PacketGroups.
     */
    public Object cache;
    /**
     * Per role: the stroke color, the initial state, the explicitly set background TintInfo, the
     * socket addresses of the latest proxy, the prefix type, the AppListManager, or the
     * PriorityQueue of buffered groups.
     */
    public Object pending;
    /**
     * Per role: the stroke width, the background resource id (-1 for none), the index of the next
     * proxy to try, the material type, the page to bind first, or the maximum number of queued
     * groups.
     */
    public int index;
    /**
     * Per role: the shape model, the StateChangeCallback, a reusable scratch TintInfo, routes
     * postponed because they failed before, the id requirement, the WeakReference to launcher
     * callbacks, or the group that received the latest packet.
     */
    public Object listener;

    public LoaderResults(ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceModel shapeModel, Rect rect) {
        super();
        // Each inset edge must be non-negative; the checks run before any field is stored, so a
        // bad Rect leaves no partly built object.
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
        this.holder = rect;
        this.owner = textColor;
        this.cache = backgroundColor;
        this.pending = strokeColor;
        this.index = strokeWidth;
        this.listener = shapeModel;
    }

    public LoaderResults(Looper looper, Looper otherLooper, Clock clock, StateChangeCallback callback) {
        Integer initialState = 0;
        // Both handlers come from the same Clock, one per looper; the state starts at 0 in both
        // cache and pending.
        this.holder = clock.createHandler(looper, null);
        this.owner = clock.createHandler(otherLooper, null);
        this.cache = initialState;
        this.pending = initialState;
        this.listener = callback;
    }

    public LoaderResults(View view) {
        super();
        // -1 marks that no background resource id is known yet; the tint slots start null and are
        // filled lazily.
        this.index = -1;
        this.holder = view;
        this.owner = DrawableManager.get();
    }

    /**
     * Proxies come from the address's ProxySelector. A URI without a host, or a selector that
     * returns null or an empty list, falls back to a single NO_PROXY entry, so the list is never
     * empty and index 0 always names a proxy.
     */
    public LoaderResults(Address address, DispatchHolder dispatchHolder, Call call) {
        dispatchHolder.getClass();
        this.holder = address;
        this.owner = dispatchHolder;
        this.cache = Collections.emptyList();
        this.pending = Collections.emptyList();
        this.listener = new ArrayList();
        HttpUrl url = address.url();
        url.getClass();
        URI uri = url.uri();
        List list;
        if (uri.getHost() == null) {
            list = Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        } else {
            ProxySelector proxySelector = address.proxySelector();
            List<Proxy> proxies = proxySelector.select(uri);
            if (proxies != null && !proxies.isEmpty()) {
                list = Util.toImmutableList(proxies);
            } else {
                list = Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            }
        }
        this.cache = list;
        this.index = 0;
    }

    /**
     * The prefix type and id requirement are not checked here; create does that before calling
     * this constructor.
     */
    public LoaderResults(String typeUrl, PrintableBytes viewModel, ByteString value, int materialType, PrefixType prefixType, Integer idRequirement) {
        super();
        this.holder = typeUrl;
        this.owner = viewModel;
        this.cache = value;
        this.index = materialType;
        this.pending = prefixType;
        this.listener = idRequirement;
    }

    public LoaderResults(AppComponentHolder appComponentHolder, ModelData modelData, AppListManager appListManager, int pageToBind, WeakReference callbacksRef) {
        super();
        this.holder = new LooperExecutor();
        this.owner = appComponentHolder;
        this.cache = modelData;
        this.pending = appListManager;
        this.index = pageToBind;
        // A null reference is replaced by a WeakReference to null, so bindWorkspace logs and
        // returns instead of failing.
        this.listener = callbacksRef == null ? new WeakReference(null) : callbacksRef;
    }

    public LoaderResults(PacketConsumer consumer) {
        super();
        this.holder = consumer;
        // owner and cache serve as recycling pools for BitReaders and PacketGroups; index -1
        // leaves the queue unbounded until setMaxSize is called.
        this.owner = new ArrayDeque();
        this.cache = new ArrayDeque();
        this.pending = new PriorityQueue();
        this.index = -1;
    }

    public static LoaderResults createFromStyle(Context context, int styleResId) {
        // A styleResId of 0 is rejected before any attributes are read.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray attributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        // Rect takes left, top, right, bottom, so attribute offsets 0, 2, 1 and 3 become the left,
        // top, right and bottom insets; 4, 9 and 7 are the background, text and stroke colors, 8
        // is the stroke width, and 5 and 6 are the shape appearance and overlay resources.
        Rect rect = new Rect(attributes.getDimensionPixelOffset(0, 0), attributes.getDimensionPixelOffset(2, 0), attributes.getDimensionPixelOffset(1, 0), attributes.getDimensionPixelOffset(3, 0));
        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, attributes, 4);
        ColorStateList textColor = MaterialResources.getColorStateList(context, attributes, 9);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, attributes, 7);
        int strokeWidth = attributes.getDimensionPixelSize(8, 0);
        ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0)).build();
        // Recycled only after every attribute has been read, since the TypedArray may not be used
        // after recycling.
        attributes.recycle();
        return new LoaderResults(backgroundColor, textColor, strokeColor, strokeWidth, shapeModel, rect);
    }

    /**
     * Splits items into those shown on currentScreenId and the rest, modifying allItems in place
     * by dropping nulls and re-sorting it. Container -100 items match only when their screenId
     * equals currentScreenId, container -101 items always count as current, and any other
     * container is treated as a parent id. For example, with currentScreenId 5: item A (container
     * -100, screen 5, id 7) goes to current; item B (container 7) follows A into current; item C
     * (container 9, not recorded) goes to other.
     */
    public static void partitionByScreen(long currentScreenId, ArrayList<ItemInfo> allItems, ArrayList<ItemInfo> currentScreenItems, ArrayList<ItemInfo> otherScreenItems) {
        Iterator<ItemInfo> it = allItems.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                it.remove();
            }
        }
        HashSet itemsOnScreen = new HashSet();
        // The sort must come before the loop, because a nested item is matched only against ids
        // already added to itemsOnScreen; a child seen before its parent would land in
        // otherScreenItems.
        Collections.sort(allItems, new DepthComparator(13));
        for (ItemInfo itemInfo : allItems) {
            long container = itemInfo.container;
            if (container == -100) {
                if (itemInfo.screenId == currentScreenId) {
                    currentScreenItems.add(itemInfo);
                    itemsOnScreen.add(itemInfo.id);
                } else {
                    otherScreenItems.add(itemInfo);
                }
            } else if (container == -101) {
                currentScreenItems.add(itemInfo);
                itemsOnScreen.add(itemInfo.id);
            } else {
                // Boxed to Long so the lookup matches the boxed ids stored in the set.
                if (itemsOnScreen.contains(Long.valueOf(container))) {
                    currentScreenItems.add(itemInfo);
                    itemsOnScreen.add(itemInfo.id);
                } else {
                    otherScreenItems.add(itemInfo);
                }
            }
        }
    }

    public static LoaderResults create(String typeUrl, ByteString value, int materialType, PrefixType prefixType, Integer idRequirement) throws GeneralSecurityException {
        // A RAW prefix must come without an id requirement and every other prefix with one; a
        // mismatch is reported through Platform before any instance is built.
        if (prefixType == PrefixType.RAW) {
            if (idRequirement != null) {
                Platform.throwGeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
                return null;
            }
        } else if (idRequirement == null) {
            Platform.throwGeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
            return null;
        }
        PrintableBytes viewModel = PrintableBytes.fromAscii(typeUrl);
        return new LoaderResults(typeUrl, viewModel, value, materialType, prefixType, idRequirement);
    }

    public void applySupportBackgroundTint() {
        Drawable background = ((View) this.holder).getBackground();
        if (background != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 21 this condition is false, on API 21 it is always true, and above 21 it
            // holds only when a resource-derived tint exists.
            if (sdkInt <= 21 ? sdkInt == 21 : (TintInfo) this.cache != null) {
                if (((TintInfo) this.listener) == null) {
                    this.listener = new TintInfo();
                }
                View view = (View) this.holder;
                TintInfo tempTint = (TintInfo) this.listener;
                // The scratch TintInfo is reset before reuse, so a tint list or mode from an
                // earlier call does not carry over.
                tempTint.mTintList = null;
                tempTint.mHasTintList = false;
                tempTint.mTintMode = null;
                tempTint.mHasTintMode = false;
                ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
                if (tintList != null) {
                    tempTint.mHasTintList = true;
                    tempTint.mTintList = tintList;
                }
                PorterDuff.Mode tintMode = ViewCompat.getBackgroundTintMode(view);
                if (tintMode != null) {
                    tempTint.mHasTintMode = true;
                    tempTint.mTintMode = tintMode;
                }
                // When the view supplies neither a tint list nor a mode, control falls through to
                // the stored tints below.
                if (tempTint.mHasTintList || tempTint.mHasTintMode) {
                    DrawableManager.tintDrawable(background, tempTint, view.getDrawableState());
                    return;
                }
            }
            // An explicitly set background tint takes precedence over the one derived from the
            // background resource.
            TintInfo backgroundTint = (TintInfo) this.pending;
            if (backgroundTint != null) {
                DrawableManager.tintDrawable(background, backgroundTint, ((View) this.holder).getDrawableState());
                return;
            }
            TintInfo internalTint = (TintInfo) this.cache;
            if (internalTint != null) {
                DrawableManager.tintDrawable(background, internalTint, ((View) this.holder).getDrawableState());
            }
        }
    }

    public void bindAllApps() {
        // Cloned so that filtering does not change the AppListManager's own list.
        ArrayList apps = (ArrayList) ((AppListManager) this.pending).data.clone();
        Context context = ((AppComponentHolder) this.owner).context;
        String hiddenApps = BootStateHelper.getHiddenApps(context);
        String lockedApps = BootStateHelper.getPrivateFolderApps(context);
        if (!TextUtils.isEmpty(hiddenApps) || !TextUtils.isEmpty(lockedApps)) {
            ArrayList filteredApps = new ArrayList();
            for (AppInfo app : (ArrayList<AppInfo>) apps) {
                String component = app.componentName.flattenToString();
                // Membership is a substring test of the flattened component name against each
                // stored string; an app found in neither string is skipped here and kept.
                if (!(hiddenApps != null && hiddenApps.contains(component)) && !(lockedApps != null && lockedApps.contains(component))) {
                    continue;
                }
                filteredApps.add(app);
            }
            // Only the copy loses the hidden and private-folder apps; the collected list is then
            // emptied.
            apps.removeAll(filteredApps);
            filteredApps.clear();
        }
        // The filtered copy is handed to a kind-0 LauncherTask2, which runs on the executor held
        // in holder.
        LauncherTask2 bindAppsTask = new LauncherTask2(this, apps, 0);
        ((LooperExecutor) this.holder).execute(bindAppsTask);
    }

    public void bindDeepShortcuts() {
        ShortcutMap shortcutMap;
        synchronized ((ModelData) this.cache) {
            // The clone is taken under the ModelData lock, so it is consistent with any writer
            // that synchronizes on the same object.
            shortcutMap = ((ShortcutMap) ((ModelData) this.cache).shortcutMap).clone();
        }
        DeferredTask bindShortcutsTask = new DeferredTask(this, shortcutMap, 28, false);
        ((LooperExecutor) this.holder).execute(bindShortcutsTask);
    }

    public void bindWorkspace() {
        boolean validFirstPage;
        LauncherCallbacks launcherContext = (LauncherCallbacks) ((WeakReference) this.listener).get();
        // The launcher callbacks may be gone, or may never have been given; binding is skipped
        // with a warning in either case.
        if (launcherContext == null) {
            Log.w("LoaderResults", "LoaderTask running with no launcher");
            return;
        }
        ArrayList workspaceItems = new ArrayList();
        ArrayList appWidgets = new ArrayList();
        ArrayList screenIds = new ArrayList();
        // Items, widgets and screen ids are copied, and lastBindId is bumped, inside one locked
        // block, so the snapshot and the new bind id change together.
        synchronized (((ModelData) this.cache)) {
            ModelData modelData = (ModelData) this.cache;
            workspaceItems.addAll(modelData.workspaceItems);
            ModelData modelData2 = (ModelData) this.cache;
            appWidgets.addAll((ArrayList) modelData2.appWidgets);
            ModelData modelData3 = (ModelData) this.cache;
            screenIds.addAll((ArrayList) modelData3.workspaceScreens);
            ((ModelData) this.cache).lastBindId++;
        }
        int currentScreen = this.index;
        // -1001 asks for the page the workspace shows now, or page 0 when there is no workspace
        // view.
        if (currentScreen == -1001) {
            PagedView pagedView = ((Launcher) launcherContext).workspace;
            currentScreen = pagedView != null ? pagedView.currentPage : 0;
        }
        // A page past the known screens gives -1; for example, currentScreen 3 with 2 screen ids
        // gives firstScreen -1, so no first page is split off.
        int firstScreen = screenIds.size() > currentScreen ? currentScreen : -1;
        if (firstScreen >= 0) {
            validFirstPage = true;
        } else {
            validFirstPage = false;
        }
        long firstScreenId = -1;
        if (validFirstPage) {
            firstScreenId = ((Long) screenIds.get(firstScreen)).longValue();
        }
        // With no valid first page this is -1, so container -100 items match only if their
        // screenId is -1, while container -101 items and their children still go to the current
        // lists.
        long currentScreenId = firstScreenId;
        ArrayList currentWorkspaceItems = new ArrayList();
        ArrayList otherWorkspaceItems = new ArrayList();
        ArrayList currentAppWidgets = new ArrayList();
        ArrayList otherAppWidgets = new ArrayList();
        partitionByScreen(currentScreenId, workspaceItems, currentWorkspaceItems, otherWorkspaceItems);
        partitionByScreen(currentScreenId, appWidgets, currentAppWidgets, otherAppWidgets);
        GridInfo profile = ((AppComponentHolder) this.owner).invariantProfile;
        int numColumns = profile.numColumns;
        // Both partitions are ordered by a comparator built from the grid's cell count (rows times
        // columns) and its column count.
        Collections.sort(currentWorkspaceItems, new SpatialComparator(profile.numRows * numColumns, numColumns));
        GridInfo profile2 = ((AppComponentHolder) this.owner).invariantProfile;
        int numColumns2 = profile2.numColumns;
        Collections.sort(otherWorkspaceItems, new SpatialComparator(profile2.numRows * numColumns2, numColumns2));
        LauncherConstants.checkWorkerThread();
        // The posting order fixes the bind sequence: a kind-3 task, then the screen ids (kind 2),
        // then the first-page items and widgets, then FirstPageBindTask, and after that the
        // remaining pages.
        LauncherTask2 startBindingTask = new LauncherTask2(this, null, 3);
        ((LooperExecutor) this.holder).execute(startBindingTask);
        ((LooperExecutor) this.holder).execute(new LauncherTask2(this, screenIds, 2));
        LooperExecutor mainExecutor = (LooperExecutor) this.holder;
        bindItems(currentWorkspaceItems, currentAppWidgets, mainExecutor);
        // Items off the first page wait until the first page has drawn
        Executor deferredExecutor;
        // Without a valid first page, everything is posted straight to the main executor with no
        // deferral.
        if (validFirstPage) {
            deferredExecutor = new DrawExecutor();
        } else {
            deferredExecutor = mainExecutor;
        }
        mainExecutor.execute(new FirstPageBindTask(this, validFirstPage, deferredExecutor));
        bindItems(otherWorkspaceItems, otherAppWidgets, deferredExecutor);
        // Queued on the same executor after the other pages' items, so the kind-4 task runs only
        // after they have been bound.
        deferredExecutor.execute(new LauncherTask2(this, null, 4));
        if (validFirstPage) {
            // Only when a first page was found, an ActionRunner with that page index and the
            // deferred executor is posted to the main executor after the first-page tasks.
            ActionRunner actionRunner = new ActionRunner(this, firstScreen, deferredExecutor, 9);
            ((LooperExecutor) this.holder).execute(actionRunner);
        }
    }

    /**
     * Items are posted in chunks of at most 6, each task receiving a start offset and a count; for
     * example, 14 items become (0,6), (6,6) and (12,2). Each widget is posted as its own task,
     * after all the item chunks.
     */
    public void bindItems(ArrayList items, ArrayList widgets, Executor executor) {
        int size = items.size();
        int start = 0;
        while (start < size) {
            int end = start + 6;
            if (end > size) {
                end = size;
            }
            executor.execute(new TaskRunnable3(this, items, start, end - start));
            start = end;
        }
        int widgetCount = widgets.size();
        for (int i = 0; i < widgetCount; i++) {
            executor.execute(new DeferredTask(this, (ItemInfo) widgets.get(i), 29, false));
        }
    }

    public boolean hasNext() {
        // Once every proxy has been tried, only the postponed routes in listener decide whether
        // more selections remain.
        if (this.index >= ((List) this.cache).size()) {
            return !((ArrayList) this.listener).isEmpty();
        }
        return true;
    }

    /**
     * Attribute 0 is the background resource, whose tint comes from DrawableManager. Attribute 1
     * is the background tint list. Attribute 2 is the tint mode.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = (View) this.holder;
        Context context = view.getContext();
        int[] attrs = androidx.appcompat.R.styleable.ViewBackgroundHelper;
        // Both badge and typedArray read the same wrapped array, which is recycled in the finally
        // block, so every read must stay inside the try.
        TintTypedArray badge = TintTypedArray.obtainStyledAttributes(context, attributeSet, attrs, defStyleAttr, 0);
        TypedArray typedArray = badge.getWrappedTypeArray();
        View holderView = (View) this.holder;
        ViewCompat.saveAttributeDataForStyleable(holderView, holderView.getContext(), attrs, attributeSet, badge.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            if (typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, -1);
                // Keeping the resource id lets the internal tint be looked up now and reset by
                // onSetBackgroundDrawable later.
                this.index = resourceId;
                DrawableManager drawableManager = (DrawableManager) this.owner;
                Context viewContext = view.getContext();
                int backgroundResId = this.index;
                ColorStateList tintList;
                // Read under the DrawableManager lock, as onSetBackgroundResource also does.
                synchronized (drawableManager) {
                    tintList = drawableManager.getTintList(viewContext, backgroundResId);
                }
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                ViewCompat.setBackgroundTintList(view, badge.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                ViewCompat.setBackgroundTintMode(view, DrawableUtils.parseTintMode(typedArray.getInt(2, -1), null));
                int sdkInt = Build.VERSION.SDK_INT;
                // Only on API 21 the background is set on the view again once a tint list or mode
                // is present, with its drawable state refreshed first if the drawable is stateful.
                if (sdkInt == 21) {
                    Drawable background = view.getBackground();
                    if (background != null && (ViewCompat.getBackgroundTintList(view) != null || ViewCompat.getBackgroundTintMode(view) != null)) {
                        if (background.isStateful()) {
                            background.setState(view.getDrawableState());
                        }
                        view.setBackground(background);
                    }
                }
            }
        } finally {
            badge.recycle();
        }
    }

    public RouteSelector.Selection next() {
        try {
            // When neither untried proxies nor postponed routes remain, the call ends in
            // Platform.throwNoSuchElement.
            if (hasNext()) {
                ArrayList routes = new ArrayList();
                // Proxies are walked from index until one yields at least one route that has not
                // failed before; routes that have failed before are set aside in listener.
                while (this.index < ((List) this.cache).size()) {
                    Address address = (Address) this.holder;
                    if (this.index >= ((List) this.cache).size()) {
                        throw new SocketException("No route to " + address.url().host() + "; exhausted proxy configurations: "
                                + (List) this.cache);
                    }
                    List proxies = (List) this.cache;
                    int proxyIndex = this.index;
                    // The index advances before resolving, so a proxy whose lookup throws is not
                    // tried again on the next call.
                    this.index = proxyIndex + 1;
                    Proxy proxy = (Proxy) proxies.get(proxyIndex);
                    ArrayList socketAddresses = new ArrayList();
                    // Replaced for each proxy, so pending holds the addresses of the latest proxy
                    // only.
                    this.pending = socketAddresses;
                    String hostName;
                    int port;
                    // HTTP proxies are reached at the proxy's own host and port; DIRECT and SOCKS
                    // use the target URL's host and port.
                    if (proxy.type() != Proxy.Type.DIRECT && proxy.type() != Proxy.Type.SOCKS) {
                        SocketAddress proxyAddress = proxy.address();
                        if (!(proxyAddress instanceof InetSocketAddress)) {
                            Platform.throwIllegalArgument(proxyAddress.getClass(), "Proxy.address() is not an InetSocketAddress: ");
                            return null;
                        }
                        InetSocketAddress proxySocketAddress = (InetSocketAddress) proxyAddress;
                        InetAddress inetAddress = proxySocketAddress.getAddress();
                        // An unresolved proxy address keeps its host name; a resolved one is
                        // written as its literal IP address.
                        if (inetAddress == null) {
                            hostName = proxySocketAddress.getHostName();
                            hostName.getClass();
                        } else {
                            hostName = inetAddress.getHostAddress();
                            hostName.getClass();
                        }
                        port = proxySocketAddress.getPort();
                    } else {
                        HttpUrl url = address.url();
                        hostName = url.host();
                        port = url.port();
                    }
                    // Valid ports are 1 to 65535; for example, port 0 or 65536 throws
                    // SocketException.
                    if (1 > port || port >= 65536) {
                        throw new SocketException("No route to " + hostName + ":" + port + "; port is out of range");
                    }
                    // For SOCKS the target address is left unresolved and no DNS lookup is done
                    // here.
                    if (proxy.type() == Proxy.Type.SOCKS) {
                        socketAddresses.add(InetSocketAddress.createUnresolved(hostName, port));
                    } else {
                        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                        hostName.getClass();
                        List resolved;
                        // An IP literal is parsed without a lookup; any other name goes through
                        // InetAddress.getAllByName, a NullPointerException from it is rethrown as
                        // UnknownHostException, and an empty result is rejected.
                        if (Util.canParseAsIpAddress(hostName)) {
                            resolved = ListUtils.listOf(InetAddress.getByName(hostName));
                        } else {
                            address.dns().getClass();
                            try {
                                InetAddress[] allByName = InetAddress.getAllByName(hostName);
                                allByName.getClass();
                                resolved = ArrayUtils.toList(allByName);
                            } catch (NullPointerException e) {
                                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostName));
                                unknownHostException.initCause(e);
                                throw unknownHostException;
                            }
                            if (resolved.isEmpty()) {
                                throw new UnknownHostException(address.dns() + " returned no addresses for " + hostName);
                            }
                        }
                        for (InetAddress resolvedAddress : (List<InetAddress>) resolved) {
                            socketAddresses.add(new InetSocketAddress(resolvedAddress, port));
                        }
                    }
                    // Each candidate is checked against the LinkedHashSet in DispatchHolder.target
                    // under that holder's lock; routes found there are postponed rather than
                    // returned.
                    for (InetSocketAddress socketAddress : (List<InetSocketAddress>) this.pending) {
                        Route route = new Route((Address) this.holder, proxy, socketAddress);
                        DispatchHolder dispatchHolder = (DispatchHolder) this.owner;
                        boolean failedBefore;
                        synchronized (dispatchHolder) {
                            failedBefore = ((LinkedHashSet) dispatchHolder.target).contains(route);
                        }
                        if (failedBefore) {
                            ((ArrayList) this.listener).add(route);
                        } else {
                            routes.add(route);
                        }
                    }
                    // Stops at the first proxy that produces fresh routes, leaving later proxies
                    // for the next call.
                    if (!routes.isEmpty()) {
                        break;
                    }
                }
                // If every remaining proxy gave only postponed routes, those are returned together
                // and the list is cleared, so they are tried after all fresh routes.
                if (routes.isEmpty()) {
                    CollectionUtils.addAll(routes, (ArrayList) this.listener);
                    ((ArrayList) this.listener).clear();
                }
                return new RouteSelector.Selection(routes);
            }
            Platform.throwNoSuchElement();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void onSetBackgroundDrawable() {
        // A drawable set directly has no resource id, so the id is reset and the resource-derived
        // tint is dropped before the tint is reapplied.
        this.index = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public void onSetBackgroundResource(int resId) {
        this.index = resId;
        DrawableManager drawableManager = (DrawableManager) this.owner;
        ColorStateList tintList;
        // Without a DrawableManager the tint list stays null, which clears the internal tint.
        if (drawableManager != null) {
            Context context = ((View) this.holder).getContext();
            synchronized (drawableManager) {
                tintList = drawableManager.getTintList(context, resId);
            }
        } else {
            tintList = null;
        }
        setInternalBackgroundTint(tintList);
        applySupportBackgroundTint();
    }

    /**
     * A non-null list is stored in a lazily created TintInfo that is reused across calls; null
     * discards it, which also turns off the view-tint branch above API 21 in
     * applySupportBackgroundTint.
     */
    public void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (((TintInfo) this.cache) == null) {
                this.cache = new TintInfo();
            }
            TintInfo internalTint = (TintInfo) this.cache;
            internalTint.mTintList = colorStateList;
            internalTint.mHasTintList = true;
        } else {
            this.cache = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * Builds the item background as a ripple whose content is a filled, stroked shape and whose
     * mask is a second drawable of the same shape, so the ripple stays within that shape. The
     * ripple uses the text color at alpha 30 of 255, and the whole drawable is inset by the stored
     * Rect.
     */
    public void styleItem(TextView textView) {
        ColorStateList brandColor = (ColorStateList) this.owner;
        MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable();
        MaterialShapeDrawable rippleDrawable = new MaterialShapeDrawable();
        ShapeAppearanceModel shapeModel = (ShapeAppearanceModel) this.listener;
        fillDrawable.setShapeAppearanceModel(shapeModel);
        rippleDrawable.setShapeAppearanceModel(shapeModel);
        fillDrawable.setFillColor((ColorStateList) this.cache);
        float strokeWidth = this.index;
        ColorStateList strokeColor = (ColorStateList) this.pending;
        fillDrawable.setStrokeWidth(strokeWidth);
        fillDrawable.setStrokeColor(strokeColor);
        textView.setTextColor(brandColor);
        ColorStateList rippleColor = brandColor.withAlpha(30);
        RippleDrawable rippleDrawable2 = new RippleDrawable(rippleColor, fillDrawable, rippleDrawable);
        Rect rect = (Rect) this.holder;
        InsetDrawable insetDrawable = new InsetDrawable((Drawable) rippleDrawable2, rect.left, rect.top, rect.right, rect.bottom);
        textView.setBackground(insetDrawable);
    }

    /**
     * With max size 0 every packet goes straight to the consumer. When the queue is full and
     * timeUs is below the head group's timestamp, the packet is consumed at once without
     * buffering; for example, with max 2 and a head at 10, a packet at 5 is passed through.
     * Otherwise it is buffered, and the queue is then flushed back to the max size.
     */
    public void add(long timeUs, BitReader bitReader) {
        PriorityQueue queue = (PriorityQueue) this.pending;
        int maxSize = this.index;
        if (maxSize != 0) {
            if (maxSize != -1 && queue.size() >= this.index) {
                PacketGroup oldest = (PacketGroup) queue.peek();
                if (timeUs < oldest.timeUs) {
                    ((PacketConsumer) this.holder).consume(timeUs, bitReader);
                    return;
                }
            }
            ArrayDeque arrayDeque = (ArrayDeque) this.owner;
            BitReader bitReaderPop = arrayDeque.isEmpty() ? new BitReader() : (BitReader) arrayDeque.pop();
            // The unread bytes are copied into a pooled reader, so the buffered packet does not
            // depend on the caller's reader after this call returns.
            bitReaderPop.reset(bitReader.bytesLeft());
            int length = bitReaderPop.bytesLeft();
            System.arraycopy(bitReader.data, bitReader.position, bitReaderPop.data, 0, length);
            PacketGroup middleBracket = (PacketGroup) this.listener;
            // A packet with the same timestamp as the latest group joins that group instead of
            // starting a new one.
            if (middleBracket != null && timeUs == middleBracket.timeUs) {
                middleBracket.packets.add(bitReaderPop);
                return;
            }
            ArrayDeque arrayDeque2 = (ArrayDeque) this.cache;
            PacketGroup middleBracket2 = arrayDeque2.isEmpty() ? new PacketGroup() : (PacketGroup) arrayDeque2.pop();
            Assertions.checkArgument(timeUs != -9223372036854775807L);
            ArrayList packets = middleBracket2.packets;
            // Pooled groups must come back empty; flushQueueDownToSize clears each group before
            // returning it to the pool.
            Assertions.checkState(packets.isEmpty());
            middleBracket2.timeUs = timeUs;
            packets.add(bitReaderPop);
            queue.add(middleBracket2);
            this.listener = middleBracket2;
            int size = this.index;
            if (size != -1) {
                flushQueueDownToSize(size);
            }
            return;
        }
        ((PacketConsumer) this.holder).consume(timeUs, bitReader);
    }

    public void setMaxSize(int maxSize) {
        // Negative sizes fail this check, so the unbounded -1 can only come from the constructor;
        // shrinking the size flushes the excess at once.
        Assertions.checkState(maxSize >= 0);
        this.index = maxSize;
        flushQueueDownToSize(maxSize);
    }

    /**
     * Polls head groups until at most targetSize remain, sends each packet to the consumer in
     * insertion order, and returns the readers and the emptied group to their pools.
     */
    public void flushQueueDownToSize(int targetSize) {
        while (true) {
            PriorityQueue queue = (PriorityQueue) this.pending;
            if (queue.size() > targetSize) {
                PacketGroup middleBracket = (PacketGroup) queue.poll();
                int i = 0;
                ArrayList packets;
                while (true) {
                    packets = middleBracket.packets;
                    if (i >= packets.size()) {
                        break;
                    }
                    ((PacketConsumer) this.holder).consume(middleBracket.timeUs, (BitReader) packets.get(i));
                    ((ArrayDeque) this.owner).push((BitReader) packets.get(i));
                    i++;
                }
                packets.clear();
                PacketGroup middleBracket2 = (PacketGroup) this.listener;
                // If the flushed group carries the latest group's timestamp, the reference is
                // dropped, so a later packet with that timestamp opens a new group instead of
                // joining a recycled one.
                if (middleBracket2 != null && middleBracket2.timeUs == middleBracket.timeUs) {
                    this.listener = null;
                }
                ((ArrayDeque) this.cache).push(middleBracket);
            } else {
                return;
            }
        }
    }

    public void setState(Object newState) {
        Object oldState = this.cache;
        this.cache = newState;
        // The new value is stored even when it equals the old one, but the player is notified only
        // on a real change; the constructor starts cache at 0, so the first comparison has a
        // non-null old value.
        if (!oldState.equals(newState)) {
            StateChangeCallback callback = (StateChangeCallback) this.listener;
            callback.getClass();
            int oldValue = ((Integer) oldState).intValue();
            int newValue = ((Integer) newState).intValue();
            PlayerImpl player = (PlayerImpl) callback.player;
            player.verifyThread();
            player.sendRendererMessage(1, 10, Integer.valueOf(newValue));
            player.sendRendererMessage(2, 10, Integer.valueOf(newValue));
            Message2 event = new Message2(12, Integer.valueOf(newValue));
            ListenerRegistry listeners = player.listeners;
            listeners.queueEvent(21, event);
            listeners.flushEvents();
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown as is; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
