/*
 * Routes many unrelated broadcasts through one receiver class. An integer kind, fixed when the
 * receiver is built, picks a branch in onReceive and sets the type that branch casts the stored
 * target to. Each branch reads the intent's action and extras, then updates or calls into its
 * target: widgets, effect editors, live wallpaper engines, a connectivity monitor, package
 * watchers, a feedback list, theme and wallpaper tabs, scheduling helpers, and screen and audio
 * handlers. The caller must pair each kind with a target of the matching type, because a mismatch
 * only fails with ClassCastException when the first broadcast arrives. Kind 23 fans one broadcast
 * out to a registry of other receivers, and kind 24 hands work to an executor.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.google.android.gms.ads.internal.util.zzci;
import com.google.android.gms.ads.internal.util.zzs;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperCategoryView;
import com.welrovan.theme.store.WallpaperLatestView;
import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.tortadex.LiveEffectItem;
import com.tortadex.blooba.WaterDropItem;
import com.tortadex.edit.EditActivity;
import com.tortadex.edit.EffectContainerView;
import com.tortadex.edit.LiveEffectContainerView;
import com.tortadex.wallpaper.MineWallpaperRecyclerView;
import com.weather.widget.BatteryClockWeather4x2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import launcher.novel.launcher.app.billing.PrimeActivityShow;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.custom.DigitalClockWidgetView;
import launcher.novel.launcher.app.widget.custom.SearchWidgetView;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

// Broadcast receiver whose behaviour is selected by the kind given at construction.
public final class SwitchingReceiver extends BroadcastReceiver {
    /**
     * Holds the object the current kind acts on. Every branch casts it without an instanceof
     * check, so its runtime type must match the kind stored next to it for the whole life of the
     * receiver.
     */
    public final Object target;
    /**
     * Chooses the onReceive branch. Kinds 0 through 27 each have their own case, and any other
     * value, negative ones included, goes to the default branch.
     */
    public final int kind;

    /**
     * No-argument form for screen on and off handling: kind 25 with the shared ScreenStateHandler
     * instance as the target.
     */
    public SwitchingReceiver() {
        this.kind = 25;
        this.target = ScreenStateHandler.INSTANCE;
    }

    /**
     * General form. The caller supplies both the branch selector and the object that branch will
     * cast target to, and nothing here checks that they agree.
     */
    public SwitchingReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 26, and only audioSource is kept as the target, so the AUDIO_BECOMING_NOISY
     * branch sends its event to that source.
     */
    public SwitchingReceiver(BroadcastSource source, AudioEventSource audioSource) {
        this.kind = 26;
        this.target = audioSource;
    }

    // Forwards the broadcast to every registered receiver whose filter matches the action.
    private final void dispatchToRegistered(Context context, Intent intent) {
        // Kind 23's target is a registry that maps each registered receiver to the IntentFilter it
        // was registered with.
        zzci registry = (zzci) this.target;
        // The registry's monitor is held for both the scan and the calls. Another thread that
        // tries to change the registry waits until dispatch ends, while the dispatching thread can
        // re-enter because Java monitors are reentrant.
        synchronized (registry) {
            // Matches are copied into a local list before any receiver runs, so no receiver is
            // called while the map's entry set is being iterated.
            ArrayList matching = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) registry.b.entrySet()) {
                // Only the action is tested, so categories, data types and schemes in a filter are
                // ignored. IntentFilter.hasAction returns false for a null action, so an intent
                // without an action reaches no one.
                if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                    matching.add((BroadcastReceiver) entry.getKey());
                }
            }
            // The list is local and cannot change during the loop. Receivers run on the calling
            // thread in the order the map yielded them, each with the same context and intent.
            int size = matching.size();
            for (int i = 0; i < size; i++) {
                ((BroadcastReceiver) matching.get(i)).onReceive(context, intent);
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every case ends in return, so exactly one branch runs per broadcast and none falls
        // through to the next.
        switch (this.kind) {
            // Kind 0 refreshes its target for any broadcast at all, whatever the action or extras.
            case 0:
                ((Refreshable) this.target).refresh();
                return;
            case 1:
                // Only battery broadcasts reach the widget. A missing level extra reads as 100 and
                // a missing status as 2, and status 2, BatteryManager's charging value, is
                // reported as charging, so an intent without extras shows a full, charging
                // battery.
                if (TextUtils.equals(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
                    ((BatteryClockWeather4x2) this.target).updateBattery(intent.getIntExtra("level", 100), intent.getIntExtra("status", 2) == 2);
                    return;
                }
                return;
            // Kind 2 serves two actions on the same editor. change_blooba rebuilds the bubble
            // bitmap from a file path, and change_border_path copies settings from a JSON config
            // into the editor's drop item. Other actions are ignored.
            case 2:
                BubbleEditor dropEffect = (BubbleEditor) this.target;
                String action = intent.getAction();
                if (TextUtils.equals(action, "change_blooba")) {
                    // Without a path extra the branch returns at once and the previous bitmap
                    // stays in use.
                    if (intent.getStringExtra("blooba_path") != null) {
                        // Tinting needs both a drop item and its colour array. If either is null,
                        // the file is decoded as it is.
                        if (dropEffect.dropItem != null && dropEffect.dropItem.bubbleColors != null) {
                            Bitmap source = BitmapFactory.decodeFile(intent.getStringExtra("blooba_path"));
                            // In the tinted path a file that cannot be decoded leaves the current
                            // holder untouched.
                            if (source == null) {
                                return;
                            }
                            Bitmap tinted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(tinted);
                            Paint paint = new Paint();
                            int[] colors = dropEffect.dropItem.bubbleColors;
                            // With one colour, a MULTIPLY colour filter scales every source pixel
                            // by that colour. With two or more, a horizontal gradient from the
                            // first colour to the second is painted first and the image is
                            // multiplied onto it. Colours after the second are not read.
                            if (colors.length == 1) {
                                paint.setColorFilter(new PorterDuffColorFilter(colors[0], PorterDuff.Mode.MULTIPLY));
                            } else {
                                paint.setShader(new LinearGradient(0.0f, 0.0f, (float) source.getWidth(), 0.0f, colors[0], colors[1], Shader.TileMode.CLAMP));
                                // The gradient covers the whole canvas before the source is drawn.
                                // The shader is then removed so the next draw paints the bitmap,
                                // and the MULTIPLY transfer mode combines each source pixel with
                                // the gradient already underneath.
                                canvas.drawRect(0.0f, 0.0f, (float) source.getWidth(), (float) source.getHeight(), paint);
                                paint.setShader(null);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                            }
                            // Both tint modes finish with this draw: the colour filter applies in
                            // the one-colour case and the transfer mode in the gradient case.
                            canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                            dropEffect.bitmapHolder = new BitmapHolder(tinted);
                        } else {
                            // Untinted path. The decode result is wrapped without a null check, so
                            // an unreadable file gives a holder around null.
                            dropEffect.bitmapHolder = new BitmapHolder(BitmapFactory.decodeFile(intent.getStringExtra("blooba_path")));
                        }
                        if (dropEffect.dropItem != null) {
                            // A size of 0 counts as unset and is replaced with 0.4, which is
                            // written back to the item so later broadcasts see 0.4 as well.
                            if (dropEffect.dropItem.bubbleSize == 0.0d) {
                                dropEffect.dropItem.bubbleSize = 0.4d;
                            }
                            // Example: width 1080, height 1920 and size 0.4 give min 1080 times
                            // 0.4, which is 432, so the bitmap becomes 432 by 432. The int cast
                            // drops any fraction.
                            int size = (int) (Math.min(dropEffect.width, dropEffect.height) * dropEffect.dropItem.bubbleSize);
                            BitmapHolder holder = dropEffect.bitmapHolder;
                            // The holder's bitmap is replaced by a square copy scaled without
                            // filtering, so a source that is not square gets stretched to fit.
                            holder.target = Bitmap.createScaledBitmap((Bitmap) holder.target, size, size, false);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (TextUtils.equals(action, "change_border_path")) {
                    try {
                        // A missing edit_config, malformed JSON, a missing key or a bad number all
                        // throw. The catch prints the stack trace, and settings already copied
                        // from earlier array entries stay in place.
                        JSONArray effects = new JSONObject(intent.getStringExtra("edit_config")).getJSONArray("effects");
                        // Each entry overwrites the same drop item, so after the loop only the
                        // last entry's values remain, and a toast is shown once for each entry.
                        for (int i = 0; i < effects.length(); i++) {
                            JSONObject effect = effects.getJSONObject(i);
                            String quality = effect.getString("quality");
                            // Border paths are split on semicolons, while orientation, compareType
                            // and bubbleColor are split on commas.
                            String[] borderPaths = effect.getString("borderPath").split(";");
                            int dividePoint = effect.getInt("dividePoint");
                            String divideType = effect.getString("divideType");
                            int bgWidth = effect.getInt("bgWidth");
                            int bgHeight = effect.getInt("bgHeight");
                            String[] orientations = effect.getString("orientation").split(",");
                            String[] compareTypes = effect.getString("compareType").split(",");
                            String[] colorParts = effect.getString("bubbleColor").split(",");
                            int[] bubbleColors = new int[colorParts.length];
                            // A single empty part stores null colours, so a later change_blooba
                            // skips tinting. One or two parts are parsed as decimal ints, and a
                            // non-numeric part throws NumberFormatException, which the catch below
                            // handles.
                            if (colorParts.length == 1) {
                                if (!TextUtils.equals(colorParts[0], "")) {
                                    // Colours come as signed decimal ints, so a packed ARGB value
                                    // with alpha set reads negative. For example -16777216 is
                                    // 0xFF000000, opaque black.
                                    bubbleColors[0] = Integer.parseInt(colorParts[0]);
                                } else {
                                    bubbleColors = null;
                                }
                            } else if (colorParts.length == 2) {
                                bubbleColors[0] = Integer.parseInt(colorParts[0]);
                                bubbleColors[1] = Integer.parseInt(colorParts[1]);
                            }
                            double bubbleSize = effect.getDouble("bubbleSize");
                            double bubbleSpeed = effect.getDouble("bubbleSpeed");
                            // The drop item must already exist. A null item throws
                            // NullPointerException at the first assignment, the catch handles it,
                            // and nothing from that entry is applied.
                            WaterDropItem item = dropEffect.dropItem;
                            item.quality = quality;
                            item.borderPaths = borderPaths;
                            item.dividePoint = dividePoint;
                            item.divideType = divideType;
                            item.bgWidth = bgWidth;
                            item.bgHeight = bgHeight;
                            item.orientations = orientations;
                            item.compareTypes = compareTypes;
                            item.bubbleColors = bubbleColors;
                            item.bubbleSize = bubbleSize;
                            item.bubbleSpeed = bubbleSpeed;
                            // The confirmation toast uses the editor's own context, not the
                            // receiver's context.
                            Toast.makeText(dropEffect.context, "设置成功", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // Kind 3 stores the fresh state before comparing it with the old one, so only a real
            // change between connected and disconnected is logged or acted on. Repeated broadcasts
            // with an unchanged state do nothing.
            case 3:
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
                boolean wasConnected = monitor.isConnected;
                monitor.isConnected = ConnectivityMonitor.checkConnected(context);
                if (wasConnected != ((ConnectivityMonitor) this.target).isConnected) {
                    // Priority 3 is Log.DEBUG, so the message is written only when debug logging
                    // is enabled for this tag.
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((ConnectivityMonitor) this.target).isConnected);
                    }
                    ConnectivityMonitor current = (ConnectivityMonitor) this.target;
                    ConnectivityListener listener = current.listener;
                    // On reconnect, every request that is neither complete nor cleared is cleared
                    // and then started again, or queued instead when the tracker is paused.
                    if (current.isConnected) {
                        // The listener's lock is held for the whole pass, so the tracker's request
                        // sets are not changed by other code that takes the same lock while
                        // requests are restarted.
                        SyncLock lock = (SyncLock) listener.lock;
                        synchronized (lock) {
                            ConnectionHolder tracker = (ConnectionHolder) listener.tracker;
                            // The loop walks the collection that CollectionUtil.snapshot builds
                            // from the request set, not the set itself.
                            for (PendingRequest pendingRequest : (ArrayList<PendingRequest>) CollectionUtil.snapshot((Set) tracker.requests)) {
                                if (!pendingRequest.isComplete() && !pendingRequest.isCleared()) {
                                    pendingRequest.clear();
                                    // A paused tracker keeps the request in pendingRequests
                                    // instead of starting it now.
                                    if (!tracker.paused) {
                                        pendingRequest.begin();
                                    } else {
                                        ((ArrayList) tracker.pendingRequests).add(pendingRequest);
                                    }
                                }
                            }
                        }
                        return;
                    }
                    // Losing connectivity starts no work. The getClass call only fails fast with
                    // NullPointerException when listener is null.
                    listener.getClass();
                    return;
                }
                return;
            // Kind 4 updates the clock widget's date for any broadcast it receives.
            case 4:
                ((DigitalClockWidgetView) this.target).updateDate();
                return;
            case 5:
                // Kind 5 applies the parcelable item to the slot selected in the edit screen. An
                // intent with another action or without the item changes nothing.
                if (TextUtils.equals(intent.getAction(), "action_change_live_effect_item")) {
                    LiveEffectItem liveEffectItem = (LiveEffectItem) intent.getParcelableExtra("extra_rgb_light_item");
                    if (liveEffectItem != null) {
                        EffectContainerView effectContainerView = ((EditActivity) this.target).effectContainer;
                        effectContainerView.applyItem(liveEffectItem, effectContainerView.selectedIndex);
                        // The loop looks for the container view tagged with the selected index and
                        // stops at the first match. If no view carries that tag, the item is still
                        // applied but no highlight changes.
                        Iterator iterator = effectContainerView.containerViews.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                LiveEffectContainerView liveEffectContainerView = (LiveEffectContainerView) iterator.next();
                                // Each container view's tag must be an Integer. A null tag or one
                                // of another type throws here.
                                if (((Integer) liveEffectContainerView.getTag()).intValue() == effectContainerView.selectedIndex) {
                                    String effectName = liveEffectItem.getName();
                                    LiveEffectItemAdapter renderer = liveEffectContainerView.adapter;
                                    // The adapter is redrawn only when the highlighted name really
                                    // changes, which avoids a needless notifyDataSetChanged.
                                    if (!TextUtils.equals(renderer.selectedEffectName, effectName)) {
                                        renderer.selectedEffectName = effectName;
                                        renderer.notifyDataSetChanged();
                                    }
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Kind 6 serves two actions. A changed item list reloads the effects and reapplies
            // both sensitivities, while a sensitivity change only reapplies the sensitivities.
            // Neither does anything while the engine has no renderer.
            case 6:
                LiveWallpaperEngine wallpaperHandler = (LiveWallpaperEngine) this.target;
                String wallpaperAction = intent.getAction();
                if (TextUtils.equals(wallpaperAction, "action_changed_live_wallpaper_items")) {
                    if (wallpaperHandler.renderer != null) {
                        // Name and type are read from preferences tied to the live wallpaper
                        // service, and the type reads 0 when it was never saved.
                        String wallpaperName = PrefsHelper.getWallpaperName(wallpaperHandler.liveService);
                        int wallpaperType = PrefsHelper.getPrefs(wallpaperHandler.liveService).getInt("pref_live_wallpaper_type", 0);
                        ArrayList effectItems = LiveEffectUtils.loadWallpaperEffects(wallpaperHandler.liveService, wallpaperType, wallpaperName);
                        // Both axes default to 0.5 when the preference was never written.
                        float sensitivityX = PrefsHelper.getPrefs(wallpaperHandler.liveService).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                        float sensitivityY = PrefsHelper.getPrefs(wallpaperHandler.liveService).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                        wallpaperHandler.renderer.sensitivityX = sensitivityX;
                        ArrayList factories = wallpaperHandler.renderer.layers;
                        // The same first-match search runs once per axis. Both therefore stop on
                        // the same layer, so X and Y change together on one ParallaxLayer.
                        ParallaxLayer parallaxX = null;
                        if (factories != null) {
                            Iterator iterator = factories.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                // The search stops at the first factory whose effect is a
                                // ParallaxLayer. Only that renderer gets the new sensitivity,
                                // and later parallax effects keep their old value.
                                AbstractEffect effect = ((LayerWrapper) iterator.next()).engine;
                                if (effect instanceof ParallaxLayer) {
                                    parallaxX = (ParallaxLayer) effect;
                                } else {
                                    parallaxX = null;
                                }
                                if (parallaxX != null) {
                                    break;
                                }
                            }
                        }
                        // When no factory holds a ParallaxLayer, only the engine-level
                        // sensitivity changes.
                        if (parallaxX != null) {
                            parallaxX.scaleX = sensitivityX;
                        }
                        // The Y axis follows the X pattern: first the engine-level value, then the
                        // first ParallaxLayer found in the layer list.
                        wallpaperHandler.renderer.sensitivityY = sensitivityY;
                        ArrayList factoriesY = wallpaperHandler.renderer.layers;
                        ParallaxLayer parallaxY = null;
                        if (factoriesY != null) {
                            Iterator iterator = factoriesY.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                AbstractEffect effect = ((LayerWrapper) iterator.next()).engine;
                                if (effect instanceof ParallaxLayer) {
                                    parallaxY = (ParallaxLayer) effect;
                                } else {
                                    parallaxY = null;
                                }
                                if (parallaxY != null) {
                                    break;
                                }
                            }
                        }
                        if (parallaxY != null) {
                            parallaxY.scaleY = sensitivityY;
                        }
                        // All sensitivity fields and pendingItems are written before reload is
                        // called, so nothing set in this branch is still missing when reload runs.
                        wallpaperHandler.renderer.pendingItems = effectItems;
                        wallpaperHandler.renderer.reload();
                        return;
                    }
                    return;
                } else if (TextUtils.equals(wallpaperAction, "action_parallax_sensitivity_change") && wallpaperHandler.renderer != null) {
                    // This branch repeats the sensitivity update from above but loads no effects
                    // and does not call reload.
                    float sensitivityX = PrefsHelper.getPrefs(wallpaperHandler.liveService).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                    float sensitivityY = PrefsHelper.getPrefs(wallpaperHandler.liveService).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                    wallpaperHandler.renderer.sensitivityX = sensitivityX;
                    ArrayList factories = wallpaperHandler.renderer.layers;
                    ParallaxLayer parallaxX = null;
                    if (factories != null) {
                        Iterator iterator = factories.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            AbstractEffect effect = ((LayerWrapper) iterator.next()).engine;
                            if (effect instanceof ParallaxLayer) {
                                parallaxX = (ParallaxLayer) effect;
                            } else {
                                parallaxX = null;
                            }
                            if (parallaxX != null) {
                                break;
                            }
                        }
                    }
                    if (parallaxX != null) {
                        parallaxX.scaleX = sensitivityX;
                    }
                    wallpaperHandler.renderer.sensitivityY = sensitivityY;
                    ArrayList factoriesY = wallpaperHandler.renderer.layers;
                    ParallaxLayer parallaxY = null;
                    if (factoriesY != null) {
                        Iterator iterator = factoriesY.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            AbstractEffect effect = ((LayerWrapper) iterator.next()).engine;
                            if (effect instanceof ParallaxLayer) {
                                parallaxY = (ParallaxLayer) effect;
                            } else {
                                parallaxY = null;
                            }
                            if (parallaxY != null) {
                                break;
                            }
                        }
                    }
                    if (parallaxY != null) {
                        parallaxY.scaleY = sensitivityY;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Kind 7 reacts to package add, remove and change broadcasts whose data names a
            // package, and to external application availability changes. Each of these paths ends
            // by checking the watcher's callback list.
            case 7:
                PackageWatcher packageWatcher = (PackageWatcher) this.target;
                String watcherAction = intent.getAction();
                LogHelper.currentUser();
                // No callback is ever registered, so any element found is treated as a failure.
                if ("android.intent.action.PACKAGE_CHANGED".equals(watcherAction) || "android.intent.action.PACKAGE_REMOVED".equals(watcherAction) || "android.intent.action.PACKAGE_ADDED".equals(watcherAction)) {
                    // Package broadcasts must carry a data Uri. A null Uri would throw
                    // NullPointerException here, before the empty-name check.
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    // REPLACING is the platform extra set when the event is part of updating a
                    // package that is already installed.
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    if (schemeSpecificPart != null && schemeSpecificPart.length() != 0) {
                        if ("android.intent.action.PACKAGE_CHANGED".equals(watcherAction)) {
                            Iterator callbacks = packageWatcher.getCallbacks().iterator();
                            if (callbacks.hasNext()) {
                                throw UnreachableCode.unexpectedElement(callbacks);
                            }
                            return;
                        } else if ("android.intent.action.PACKAGE_REMOVED".equals(watcherAction)) {
                            // A removal that belongs to an update returns early without checking
                            // callbacks, so only a true uninstall goes on.
                            if (replacing) {
                                return;
                            }
                            Iterator callbacks = packageWatcher.getCallbacks().iterator();
                            if (callbacks.hasNext()) {
                                throw UnreachableCode.unexpectedElement(callbacks);
                            }
                            return;
                        } else if ("android.intent.action.PACKAGE_ADDED".equals(watcherAction)) {
                            if (!replacing) {
                                Iterator callbacks = packageWatcher.getCallbacks().iterator();
                                if (callbacks.hasNext()) {
                                    throw UnreachableCode.unexpectedElement(callbacks);
                                }
                                return;
                            }
                            Iterator callbacks = packageWatcher.getCallbacks().iterator();
                            if (callbacks.hasNext()) {
                                throw UnreachableCode.unexpectedElement(callbacks);
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(watcherAction)) {
                    // The REPLACING default depends on BitmapUtil.isModernSdk. Both extras are
                    // read, and the callback check comes next.
                    intent.getBooleanExtra("android.intent.extra.REPLACING", !BitmapUtil.isModernSdk);
                    intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator callbacks = packageWatcher.getCallbacks().iterator();
                    if (callbacks.hasNext()) {
                        throw UnreachableCode.unexpectedElement(callbacks);
                    }
                    return;
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(watcherAction)) {
                    intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator callbacks = packageWatcher.getCallbacks().iterator();
                    if (callbacks.hasNext()) {
                        throw UnreachableCode.unexpectedElement(callbacks);
                    }
                    return;
                } else {
                    return;
                }
            // Kind 8 mirrors kind 7 step for step against a PackageTracker target, and reads the
            // calling process's user handle first.
            case 8:
                PackageTracker packageTracker = (PackageTracker) this.target;
                String trackerAction = intent.getAction();
                android.os.Process.myUserHandle();
                if ("android.intent.action.PACKAGE_CHANGED".equals(trackerAction) || "android.intent.action.PACKAGE_REMOVED".equals(trackerAction) || "android.intent.action.PACKAGE_ADDED".equals(trackerAction)) {
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    // As in kind 7, REPLACING tells an update apart from a plain install or
                    // uninstall, and an empty or null package name returns at once.
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    if (schemeSpecificPart != null && schemeSpecificPart.length() != 0) {
                        if ("android.intent.action.PACKAGE_CHANGED".equals(trackerAction)) {
                            Iterator callbacks = packageTracker.getCallbacks().iterator();
                            if (callbacks.hasNext()) {
                                throw UnreachableCode.unexpectedElement(callbacks);
                            }
                            return;
                        } else if ("android.intent.action.PACKAGE_REMOVED".equals(trackerAction)) {
                            // A removal that is part of an update is skipped here too.
                            if (replacing) {
                                return;
                            }
                            Iterator callbacks = packageTracker.getCallbacks().iterator();
                            if (callbacks.hasNext()) {
                                throw UnreachableCode.unexpectedElement(callbacks);
                            }
                            return;
                        } else if ("android.intent.action.PACKAGE_ADDED".equals(trackerAction)) {
                            if (!replacing) {
                                Iterator callbacks = packageTracker.getCallbacks().iterator();
                                if (callbacks.hasNext()) {
                                    throw UnreachableCode.unexpectedElement(callbacks);
                                }
                                return;
                            }
                            Iterator callbacks = packageTracker.getCallbacks().iterator();
                            if (callbacks.hasNext()) {
                                throw UnreachableCode.unexpectedElement(callbacks);
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(trackerAction)) {
                    intent.getBooleanExtra("android.intent.extra.REPLACING", !BitmapUtil.isModernSdk);
                    intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator callbacks = packageTracker.getCallbacks().iterator();
                    if (callbacks.hasNext()) {
                        throw UnreachableCode.unexpectedElement(callbacks);
                    }
                    return;
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(trackerAction)) {
                    intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator callbacks = packageTracker.getCallbacks().iterator();
                    if (callbacks.hasNext()) {
                        throw UnreachableCode.unexpectedElement(callbacks);
                    }
                    return;
                } else {
                    return;
                }
            // Kind 9 reloads its engine's effects only for the item change action. Any other
            // action is ignored.
            case 9:
                if (TextUtils.equals(intent.getAction(), "action_changed_live_wallpaper_items")) {
                    ((LiveWallpaperEngine2) this.target).reloadEffects();
                    return;
                }
                return;
            // Kind 10 puts new records at the front of the list. The largest timestamp in the
            // whole list, not just among the new records, is saved under time.
            case 10:
                MainActivity mainActivity = (MainActivity) this.target;
                if (TextUtils.equals(intent.getAction(), GetFeedBackService.ACTION_UPDATE)) {
                    String feedbackData = intent.getStringExtra("data");
                    // Null or empty data is ignored: the list, the saved time and the adapter all
                    // stay as they are.
                    if (!TextUtils.isEmpty(feedbackData)) {
                        mainActivity.messages.addAll(0, FileUtils.parseRecords(feedbackData));
                        if (!mainActivity.messages.isEmpty()) {
                            Iterator<RecordInfo> records = ((ArrayList<RecordInfo>) mainActivity.messages).iterator();
                            // Starting from 0 means timestamps of 0 or less are never saved. For
                            // example, records at 42 and 37 save 42.
                            long latest = 0;
                            while (records.hasNext()) {
                                long timestamp = records.next().timestamp;
                                if (latest < timestamp) {
                                    latest = timestamp;
                                }
                            }
                            // commit writes the value to disk synchronously on the thread that
                            // received the broadcast, and its boolean result is ignored.
                            mainActivity.cacheEditor.putLong("time", latest).commit();
                        }
                        // The adapter is notified even when parsing added no records, as long as
                        // the data string was not empty.
                        mainActivity.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            // Kind 11 covers four actions: theme install or uninstall, download and apply, mine
            // data change and favourite data change. Anything else is ignored.
            case 11:
                MineTabActivity mineTabActivity = (MineTabActivity) this.target;
                String mineAction = intent.getAction();
                if (TextUtils.equals(mineAction, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(mineAction, "com.welrovan.themeaction_installed_theme")) {
                    // pendingRefresh is true exactly while the two refresh calls run and is reset
                    // after both return.
                    mineTabActivity.pendingRefresh = true;
                    mineTabActivity.themeTabView.refresh();
                    mineTabActivity.iconPackView.refresh();
                    mineTabActivity.pendingRefresh = false;
                    return;
                } else if (TextUtils.equals(mineAction, "action_download_and_apply_theme")) {
                    String themePackage = intent.getStringExtra("extra_theme_package_name");
                    // The package is stored on the activity first. Each view is then given it and
                    // refreshed only if that view exists, so a missing view is skipped without
                    // error.
                    if (themePackage != null) {
                        mineTabActivity.currentThemePackage = themePackage;
                        TabView themeTabView = mineTabActivity.themeTabView;
                        if (themeTabView != null) {
                            themeTabView.setThemePackage(themePackage);
                            mineTabActivity.themeTabView.refresh();
                        }
                        MineIconPackView iconPackView = mineTabActivity.iconPackView;
                        if (iconPackView != null) {
                            iconPackView.setThemePackage(mineTabActivity.currentThemePackage);
                            mineTabActivity.iconPackView.refresh();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (TextUtils.equals(mineAction, "action_mine_data_change")) {
                    // Both data actions save the wallpaper extra with false as the last argument.
                    // Only the mine-data action reloads the live wallpaper list, and only if that
                    // list view exists.
                    String mineData = intent.getStringExtra("extra_wallpaper_data");
                    Log.d("MineTabActivity", "onReceive: ACTION_MINE_DATA_CHANGE");
                    PrefsHelper.saveMineData(mineTabActivity, mineData, false);
                    MineWallpaperRecyclerView wallpaperRecycler = mineTabActivity.liveWallpaperRecycler;
                    if (wallpaperRecycler != null) {
                        wallpaperRecycler.reloadWallpapers();
                        return;
                    }
                    return;
                } else if (TextUtils.equals(mineAction, "action_favorite_data_change")) {
                    String favoriteData = intent.getStringExtra("extra_wallpaper_data");
                    Log.d("MineTabActivity", "onReceive: ACTION_FAVORITE_DATA_CHANGE");
                    PrefsHelper.saveFavoriteData(mineTabActivity, favoriteData, false);
                    return;
                } else {
                    return;
                }
            // Kind 12 rebuilds the local wallpaper items from the current thumbnail paths and
            // redraws them for any broadcast.
            case 12:
                MineWallpaperView mineWallpaperView = (MineWallpaperView) this.target;
                mineWallpaperView.wallpaperPaths = WallpaperUtils.listThumbnails();
                mineWallpaperView.localWallpapers = MineWallpaperView.buildWallpaperItems(mineWallpaperView.wallpaperPaths);
                mineWallpaperView.wallpaperAdapter.notifyDataSetChanged();
                return;
            // The download action name is built from this app's own package name, so only that
            // exact action string matches. Both accepted actions run the same three steps in the
            // same order.
            case 13:
                String themeAction = intent.getAction();
                NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) this.target;
                String packageName = newThemeTabActivity.getPackageName();
                if (TextUtils.equals(themeAction, packageName + ".action_theme_download_label")) {
                    newThemeTabActivity.loadFilterOptions();
                    newThemeTabActivity.initViews();
                    newThemeTabActivity.filterAdapter.refresh();
                    return;
                } else if (TextUtils.equals(themeAction, "com.welrovan.themeaction_uninstalled_theme")) {
                    newThemeTabActivity.loadFilterOptions();
                    newThemeTabActivity.initViews();
                    newThemeTabActivity.filterAdapter.refresh();
                    return;
                } else {
                    return;
                }
            // Kind 14 shows a failure dialog with a retry button when a non-null intent arrives
            // and a billing manager exists. The positive button passes that manager to
            // DialogClickListener with kind 4.
            case 14:
                if (intent != null) {
                    PrimeActivityShow primeActivity = (PrimeActivityShow) this.target;
                    BillingManager billingManager = primeActivity.billingManager;
                    if (billingManager != null) {
                        // Index 2 of the styled attributes may name a dialog theme. A missing or
                        // non-positive value keeps LibTheme_MD_Dialog.
                        TypedArray obtainStyledAttributes = primeActivity.getTheme().obtainStyledAttributes(ThemeAttrs.dialogAttrs);
                        int themeId = R.style.LibTheme_MD_Dialog;
                        try {
                            // getInt throws for a value of an incompatible type, and that case
                            // also falls back to the default theme.
                            int styledTheme = obtainStyledAttributes.getInt(2, -1);
                            if (styledTheme > 0) {
                                themeId = styledTheme;
                            }
                        } catch (Exception e) {
                            // keep the default dialog theme
                        }
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(primeActivity, themeId);
                        dialogBuilder.setTitle(R.string.prime_fail);
                        dialogBuilder.setMessage(R.string.prime_fail_msg);
                        dialogBuilder.setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.lockpattern_retry_button_text, new DialogClickListener(4, billingManager));
                        // The corner radius is applied only when the builder has a shape background.
                        Drawable background = dialogBuilder.getBackground();
                        if (background instanceof MaterialShapeDrawable) {
                            ((MaterialShapeDrawable) background).setCornerSize(primeActivity.getResources().getDimension(R.dimen.card_round_corner));
                        }
                        dialogBuilder.show();
                        return;
                    }
                    return;
                }
                return;
            // Only background styles 3 and 4 get their date texts updated. Any other stored style
            // leaves the widget unchanged.
            case 15:
                SearchWidgetView searchWidgetView = (SearchWidgetView) this.target;
                int backgroundStyle = FileUtils.getInt(searchWidgetView.getContext(), 1, "ui_desktop_search_bar_background");
                if (backgroundStyle == 3 || backgroundStyle == 4) {
                    searchWidgetView.updateDateTexts();
                    return;
                }
                return;
            case 16:
                if (TextUtils.equals(intent.getPackage(), ((ThemeDownloadActivity) this.target).getPackageName())) {
                    int initialState = ThemeDownloadActivity.INITIAL_STATE;
                    return;
                }
                return;
            // Kind 17 acts only on theme install and uninstall. When nothing has loaded yet and no
            // dialog exists, it shows a progress dialog and posts TaskRunnable kind 6 to run
            // later, or shows a toast when there is no network. It then always reloads the themes
            // and redraws.
            case 17:
                ThemeEachCategoryActivity categoryActivity = (ThemeEachCategoryActivity) this.target;
                intent.getDataString();
                String categoryAction = intent.getAction();
                if (TextUtils.equals(categoryAction, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(categoryAction, "com.welrovan.themeaction_installed_theme")) {
                    int zeroValue = ThemeEachCategoryActivity.ZERO_VALUE;
                    if (categoryActivity.progressDialog == null && categoryActivity.themeJson == null && categoryActivity.themes.size() == 0) {
                        if (!com.welrovan.theme.ThemeLoader.isNetworkConnected(categoryActivity)) {
                            Toast.makeText(categoryActivity, "Network is not available, please check", Toast.LENGTH_SHORT).show();
                        } else {
                            categoryActivity.progressDialog = new ProgressDialog(categoryActivity);
                            categoryActivity.progressDialog.setMessage("Loading...");
                            categoryActivity.progressDialog.show();
                            // postDelayed takes milliseconds, so the task runs ten seconds later
                            // on the activity's handler.
                            categoryActivity.handler.postDelayed(new TaskRunnable(6, categoryActivity), 10000);
                        }
                    }
                    categoryActivity.loadThemes();
                    BaseAdapter baseAdapter = categoryActivity.adapter;
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                    }
                    Dialog dialog = categoryActivity.progressDialog;
                    // The dialog is dismissed here only if loadThemes left themeJson set.
                    // Otherwise it stays open until other code closes it.
                    if (dialog != null && dialog.isShowing() && categoryActivity.themeJson != null) {
                        Dialog shownDialog = categoryActivity.progressDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Kind 18 refreshes the latest and category views on theme install or uninstall, with
            // pendingRefresh true for the duration of both calls.
            case 18:
                ThemeTabActivity themeTabActivity = (ThemeTabActivity) this.target;
                String tabAction = intent.getAction();
                if (TextUtils.equals(tabAction, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(tabAction, "com.welrovan.themeaction_installed_theme")) {
                    themeTabActivity.pendingRefresh = true;
                    themeTabActivity.latestView.refresh();
                    themeTabActivity.categoryView.refresh();
                    themeTabActivity.pendingRefresh = false;
                    return;
                }
                return;
            // Kind 19 refreshes the list and then unregisters its own receiver, so it handles one
            // broadcast. themeReceiver is set to null afterwards, because unregistering the same
            // receiver twice throws IllegalArgumentException.
            case 19:
                WallpaperLocalView localView = (WallpaperLocalView) this.target;
                localView.wallpapers = WallpaperUtils.listThumbnails();
                localView.adapter.notifyDataSetChanged();
                localView.activity.unregisterReceiver(localView.themeReceiver);
                localView.themeReceiver = null;
                return;
            // Kind 20 handles only the online wallpaper action. Either view may be null and is
            // then skipped, while needsRefresh is still set and cleared around the calls.
            case 20:
                WallpaperTabActivity wallpaperTabActivity = (WallpaperTabActivity) this.target;
                if (TextUtils.equals(intent.getAction(), "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) {
                    wallpaperTabActivity.needsRefresh = true;
                    WallpaperCategoryView wallpaperCategoryView = wallpaperTabActivity.categoryView;
                    if (wallpaperCategoryView != null) {
                        wallpaperCategoryView.refresh();
                    }
                    WallpaperLatestView wallpaperLatestView = wallpaperTabActivity.latestView;
                    if (wallpaperLatestView != null) {
                        wallpaperLatestView.refresh();
                    }
                    wallpaperTabActivity.needsRefresh = false;
                    return;
                }
                return;
            // Kind 21 triggers its task for any broadcast, whatever the action.
            case 21:
                ((ScheduledTask) this.target).trigger();
                return;
            // Kind 22 calls update with 3 for any broadcast.
            case 22:
                ((SchedulerHelper) this.target).update(3);
                return;
            // Kind 23 dispatches synchronously on the receiving thread to every registered
            // receiver whose filter matches the action.
            case 23:
                dispatchToRegistered(context, intent);
                return;
            // Kind 24 moves the work off the broadcast thread: it builds a ReceiverTask from this
            // receiver, the context, 23 and false, and runs it on the target's executor.
            case 24:
                ExecutorHolder executorHolder = (ExecutorHolder) this.target;
                executorHolder.executor.execute(new ReceiverTask(this, context, 23, false));
                return;
            // SCREEN_OFF reports true and SCREEN_ON reports false to the listeners. screenOff
            // changes only after the listeners return, so during the callback it still holds the
            // previous state.
            case 25:
                ScreenStateHandler screenHandler = (ScreenStateHandler) this.target;
                // getAction is used without a null check, so an intent with no action throws
                // NullPointerException here.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    screenHandler.onScreenStateChanged(true, screenHandler.listeners);
                    screenHandler.screenOff = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenHandler.onScreenStateChanged(false, screenHandler.listeners);
                    screenHandler.screenOff = false;
                    return;
                } else {
                    return;
                }
            // Kind 26 sends an IntCallback built with 15 to the audio source when output is about
            // to become noisy. With the constant on the left of equals, a null action is simply
            // ignored.
            case 26:
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((AudioEventSource) this.target).sendEvent(new IntCallback(15));
                    return;
                }
                return;
            // isInitialStickyBroadcast is true for the sticky value delivered at registration
            // time, so only later broadcasts are parsed and published.
            case 27:
                if (!isInitialStickyBroadcast()) {
                    ContentPublisher publisher = (ContentPublisher) this.target;
                    publisher.publish(IntentParser.parse(context, intent, publisher.attributes, publisher.device));
                    return;
                }
                return;
            // Any kind outside 0 to 27 lands here. Objects.equals tolerates a null action.
            // USER_PRESENT sets e to true, SCREEN_OFF sets it to false, and every other action
            // leaves it unchanged.
            default:
                zzs adState = (zzs) this.target;
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    adState.e = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    adState.e = false;
                }
                return;
        }
    }
}
