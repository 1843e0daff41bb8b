/*
 * One class serving many unrelated callbacks: every method casts the single object field to the
 * type its use needs (an input stream, SharedPreferences, a ContentResolver, a menu presenter, an
 * activity or a holder), so an instance only supports the methods matching what it was built with,
 * and other calls throw ClassCastException. Two lazily built shared instances exist, one over
 * ModuleBinder and one over the "change_icon" preferences. The stream constructor wraps a stream
 * with a 5 MiB mark so rewindStream can return to its start, while readByte, readShort and skip
 * read through the same object.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.LongShadowBottomSheetFragment;
import com.midelor.colorpicker.ColorPickerView;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.welrovan.theme.store.MineTabActivity;
import com.tortadex.LiveEffectItem;
import com.tortadex.picmotion.PicMotionActivity;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.BreathLightSettingActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.Workspace;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SharedStateHelper implements AccessibilityViewCommand, MenuPresenter.Callback, MenuBuilder.Callback, ItemHandler, ByteReader, SeekValueListener, StreamListener, LiveEffectListener, ThumbnailQuery, ResultMapper, RippleCompleteListener, StateObserver, ColorPickerView.OnColorChangedListener {
    /**
     * Built once under the class lock by getInstance, wrapping the ModuleBinder singleton.
     */
    public static SharedStateHelper sCacheInstance = null;
    /**
     * Built by getPrefsInstance over the "change_icon" preferences.
     */
    public static SharedStateHelper sPrefsInstance = null;
    public static final String[] DATA_PROJECTION = {"_data"};
    /**
     * The target every method casts; null after the no-argument constructor until a factory sets
     * it.
     */
    public Object object;

    public SharedStateHelper(InputStream inputStream, ArrayPool decodeOptions) {
        // Reads after the mark can be undone by rewindStream as long as no more than 5,242,880
        // bytes are consumed.
        this.object = new RecyclableBufferedInputStream(inputStream, decodeOptions);
        ((RecyclableBufferedInputStream) this.object).mark(5242880);
    }

    public SharedStateHelper(Object object) {
        this.object = object;
    }

    /**
     * The '_' form is where getPreferenceValue moves values found under the ':' form built below;
     * a null suffix gives the bare prefix, so both forms are then the same key.
     */
    public static String buildKey(String prefix, String suffix) {
        if (suffix == null) {
            return prefix;
        }
        return StringUtils.concat(prefix, "_", suffix);
    }

    public static String buildQualifiedKey(String prefix, String suffix) {
        if (suffix == null) {
            return prefix;
        }
        return StringUtils.concat(prefix, ":", suffix);
    }

    /**
     * prefix is only checked for null and is not part of the path; the file sits in ".changeicon"
     * under the root path, which is created on demand.
     */
    public static File getIconFile(String prefix, String fileName) {
        if (prefix == null) {
            return null;
        }
        File file = new File(ResourceReader.getRootPath().concat("/.changeicon"));
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, fileName);
    }

    public static final SharedStateHelper getInstance(Context context) {
        SharedStateHelper sharedStateHelper;
        // Class lock shared with clearVendorIds, so clearing never interleaves with first
        // creation.
        synchronized (SharedStateHelper.class) {
            if (sCacheInstance == null) {
                SharedStateHelper mediaStoreUtil = new SharedStateHelper();
                // The ModuleBinder singleton is created here if absent, and
                // DispatchHolder.getInstance runs before the helper is published.
                if (ModuleBinder.instance == null) {
                    ModuleBinder.instance = new ModuleBinder(context, 15);
                }
                mediaStoreUtil.object = ModuleBinder.instance;
                DispatchHolder.getInstance(context);
                sCacheInstance = mediaStoreUtil;
            }
            sharedStateHelper = sCacheInstance;
        }
        return sharedStateHelper;
    }

    public static SharedStateHelper getPrefsInstance(Context context) {
        if (sPrefsInstance == null) {
            SharedStateHelper mediaStoreUtil = new SharedStateHelper();
            // Mode 0 is Context.MODE_PRIVATE.
            mediaStoreUtil.object = context.getSharedPreferences("change_icon", 0);
            sPrefsInstance = mediaStoreUtil;
        }
        return sPrefsInstance;
    }

    public void clearVendorIds() {
        synchronized (SharedStateHelper.class) {
            // Only valid on the getInstance helper, whose object is the ModuleBinder.
            ModuleBinder cacheManager = (ModuleBinder) this.object;
            cacheManager.remove("vendor_scoped_gpid_v2_id");
            cacheManager.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // Returns the "_data" column of rows of kind 1 whose image_id is the URI's last path
        // segment, so a URI ending in 42 queries image 42; the caller owns the cursor.
        return ((ContentResolver) this.object).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public int readShort() throws IOException {
        // Big-endian: the first byte read is the high byte, so bytes 0x12 then 0x34 give 0x1234;
        // Java evaluates the left operand first, which fixes this order.
        return (readByte() << 8) | readByte();
    }

    @Override
    public void resetStream() {
        ((RecyclableBufferedInputStream) this.object).release();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // A closing submenu also closes its root menu (not all menus); then the presenter's
        // callback, if any, is told.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }
        MenuPresenter.Callback menuCallback = ((BaseMenuPresenter) this.object).getCallback();
        if (menuCallback != null) {
            menuCallback.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public short readByte() throws IOException {
        int read = ((InputStream) this.object).read();
        // End of stream throws instead of returning -1, so readShort fails rather than building a
        // value from -1.
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // No menu item is handled here.
        return false;
    }

    @Override
    public void onSeekValueChanged(String property, float value) {
        char c = 65535;
        // Hash codes pick the case and equals confirms it; an unknown property leaves c at 65535
        // and changes nothing.
        int hashCode = property.hashCode();
        if (hashCode != -1267206133) {
            if (hashCode != -938578798) {
                if (hashCode == 92960979 && property.equals("angle")) {
                    c = 0;
                }
            } else if (property.equals("radius")) {
                c = 1;
            }
        } else if (property.equals("opacity")) {
            c = 2;
        }
        // Angle values are shifted by 180, so seek 270 sets angle 90; radius and opacity pass
        // through unchanged.
        if (c == 0) {
            ((LongShadowBottomSheetFragment) this.object).getShadow().setAngle(value - 180.0f);
        } else if (c == 1) {
            ((LongShadowBottomSheetFragment) this.object).getShadow().setRadius(value);
        } else if (c == 2) {
            ((LongShadowBottomSheetFragment) this.object).getShadow().setOpacity(value);
        }
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerAccessibilityProvider pagerHolder = (PagerAccessibilityProvider) this.object;
        // Goes back one page from the given view's current item but moves the holder's pager, only
        // when it accepts user input, with smooth scrolling; the command always reports handled.
        int i = viewPager2.getCurrentItem() - 1;
        ViewPager2 target = pagerHolder.viewPager;
        if (target.isUserInputEnabled()) {
            target.setCurrentItem(i, true);
        }
        return true;
    }

    @Override
    public void onItemSelected(LiveEffectItem liveEffectItem) {
        BreathLightSettingActivity liveEffectSettingActivity = (BreathLightSettingActivity) this.object;
        // The selection is stored before updateSelection runs; only a BreathLightItem then hands
        // its colors array to the picker and the swatches.
        liveEffectSettingActivity.selectedItem = liveEffectItem;
        liveEffectSettingActivity.selectedName = liveEffectItem.name;
        liveEffectSettingActivity.updateSelection();
        LiveEffectItem current = liveEffectSettingActivity.selectedItem;
        if (current instanceof BreathLightItem) {
            liveEffectSettingActivity.breathColors = ((BreathLightItem) current).colors;
            liveEffectSettingActivity.colorPanel.getPicker().setColors(liveEffectSettingActivity.breathColors);
            liveEffectSettingActivity.showColors(liveEffectSettingActivity.breathColors);
        }
    }

    @Override
    public long skip(long count) throws IOException {
        InputStream inputStream = (InputStream) this.object;
        // A negative count skips nothing.
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            // When skip makes no progress, one byte is read: -1 ends the loop, otherwise that byte
            // counts as skipped. Example: asking 10 when skip returns 4, then 0 with the stream
            // ended, gives 4.
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return count - remaining;
    }

    public void fadeOutPicMotion() {
        // Fades the holder activity's surface view from opaque to transparent over 300 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((PicMotionActivity) this.object).binding.testSurfaceView, "alpha", 1.0f, 0.0f);
        ofFloat.setDuration(300);
        ofFloat.addListener(new FadeOutListener(2));
        ofFloat.start();
    }

    /**
     * The SKU details answer of the prime purchase flow (object: the PurchaseFlowRunnable): the
     * purchase is launched for the prime product; any other answer tells the purchase screen that
     * it failed.
     */
    public void x(lg result, java.util.List list) {
        BillingManager manager = ((PurchaseFlowRunnable) this.object).manager;
        Activity activity = (Activity) manager.activity;
        // Only a non-null result whose b is 0 with a non-empty list goes on, and the builder gets
        // a copy of that list; everything else goes to the failure broadcast.
        if (result != null && result.b == 0 && list != null && !list.isEmpty()) {
            wo5 builder = new wo5();
            builder.m = new o70();
            builder.l = new ArrayList(list);
            // A call result whose b is 0 ends here; any other value falls through to the failure
            // broadcast.
            if (((eg) manager.billingClient).c(activity, builder.b()).b == 0) {
                return;
            }
        }
        // The action is the activity's class name with the fail suffix appended, and the broadcast
        // is limited to the named package.
        activity.sendBroadcast(new Intent(activity.getClass().getName()
                .concat("launcher.novel.launcher.app.v2.SEND_PURCHASE_FAIL_INTENT"))
                .setPackage("launcher.novel.launcher.app.v2"));
    }

    public void onSkuDetailsResponse(lg result, ArrayList list) {
        BillingManager helper = ((PurchaseFlowRunnable) this.object).manager;
        // result is read before any check, so it must not be null here.
        Log.i("BillingManager", "onSkuDetailsResponse: " + result.b);
        if (result.b == 0 && list != null && list.size() > 0) {
            // Only the first entry is considered, and only if its c equals the prime feature key;
            // other entries are ignored.
            ks1 skuInfo = (ks1) list.get(0);
            if (TextUtils.equals("novel_prime_feature_key", skuInfo.c)) {
                wo5 builder = new wo5();
                builder.m = new o70();
                ArrayList skuList = new ArrayList<>();
                skuList.add(skuInfo);
                builder.l = skuList;
                gg params = builder.b();
                // Same rule as in x: b of 0 returns, anything else broadcasts failure.
                if (((eg) helper.billingClient).c((Activity) helper.activity, params).b == 0) {
                    return;
                }
            }
        }
        // Tell the app that the purchase could not be started
        Intent intent = new Intent(((Activity) helper.activity).getClass().getName()
                .concat("launcher.novel.launcher.app.v2.SEND_PURCHASE_FAIL_INTENT"))
                .setPackage("launcher.novel.launcher.app.v2");
        ((Activity) helper.activity).sendBroadcast(intent);
    }

    public void putValue(String prefix, String suffix, String value) {
        // An empty prefix or suffix writes nothing; commit writes synchronously.
        if (!prefix.equals("") && !suffix.equals("")) {
            ((SharedPreferences) this.object).edit().putString(buildKey(prefix, suffix), value).commit();
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        BaseMenuPresenter presenter = (BaseMenuPresenter) this.object;
        // The root menu is not recorded as an open submenu. appcompat keeps the presenter's menu
        // and its open-submenu id to itself: a root menu is known by being its own root, and the
        // id is not stored.
        if (menu == menu.getRootMenu()) {
            return false;
        }
        // Non-root submenus go to the presenter's callback; without one the answer is false.
        MenuPresenter.Callback menuCallback = presenter.getCallback();
        if (menuCallback != null) {
            return menuCallback.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) this.object;
        // Menu providers are only asked to prepare while the overflow menu is closed. The
        // Toolbar of appcompat 1.3.1 has no menu host (menu providers and the wrapped menu
        // builder callback came with appcompat 1.4), so there is nothing to pass on to here.
        if (!toolbar.isOverflowMenuShowing()) {
            toolbar.invalidate();
        }
    }

    @Override
    public void onComplete() {
        MineTabActivity mineTabActivity = (MineTabActivity) this.object;
        // Switches to the page holding liveWallpaperView, found by its position in pages.
        mineTabActivity.selectPage(mineTabActivity.pages.indexOf(mineTabActivity.liveWallpaperView));
    }

    @Override
    public void applyToWorkspace(LauncherTarget launcherTarget) {
        HashSet hashSet = (HashSet) this.object;
        Workspace workspace = ((Launcher) launcherTarget).workspace;
        // Items whose restore state changed show it again on their icon.
        workspace.mapOverItems(true, (info, view) -> {
            // Only BubbleTextView items whose info is in the set are refreshed.
            if (view instanceof launcher.novel.launcher.app.BubbleTextView && hashSet.contains(info)) {
                ((launcher.novel.launcher.app.BubbleTextView) view).reapplyItemInfo(info, true);
            }
            return false;
        });
    }

    @Override
    public Object createState() {
        TabStateSources pagerTabHolder = (TabStateSources) this.object;
        // The state is assembled from seven fields of the holder, each cast to the role TabState
        // expects.
        return new TabState((TabProvider) pagerTabHolder.logoTab, (TabProvider) pagerTabHolder.backgroundTab, (TabProvider) pagerTabHolder.globalTab, (TabProvider) pagerTabHolder.extraTab, (TabController) pagerTabHolder.themeController, (TabController) pagerTabHolder.wallpaperController, (EventRequest) pagerTabHolder.eventRequest);
    }

    /**
     * Posts a PostCallback built with 7 and this helper to the UI thread of the holder's activity.
     */
    public void runOnMain() {
        ((Activity) ((ContextHolder) this.object).context).runOnUiThread(new PostCallback(7, this));
    }

    @Override
    public Object transform(Object obj, Continuation continuation) {
        // The emitted list is not read; a fresh adapter over the activity's data source is set
        // each time, and a null data source throws NullPointerException.
        List<?> list = (List) obj;
        MainActivity mainActivity = (MainActivity) this.object;
        mainActivity.getBinding().iconList.setAdapter(new IconListAdapter(mainActivity, Objects.requireNonNull(mainActivity.getDataSource())));
        return Unit.INSTANCE;
    }

    @Override
    public void onColorChanged(int color) {
        ColorHolder colorHolder = (ColorHolder) this.object;
        colorHolder.preview.setImageDrawable(new ColorDrawable(color));
        int[] colors = colorHolder.colors;
        // The holder's colors array is edited in place at its index, and the whole array goes to
        // the picker when one exists.
        colors[colorHolder.index] = color;
        BreathLightSettingActivity breathLightSettingActivity = colorHolder.activity;
        if (breathLightSettingActivity.colorPanel.getPicker() != null) {
            breathLightSettingActivity.colorPanel.getPicker().setColors(colors);
        }
    }

    @Override
    public Object rewindStream() throws IOException {
        RecyclableBufferedInputStream markableStream = (RecyclableBufferedInputStream) this.object;
        // Returns to the mark set in the constructor; the same stream is returned, so reading
        // restarts there.
        markableStream.reset();
        return markableStream;
    }

    public void removeCachedValue(String prefix, String suffix) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.object;
        // The '_' key and its icon file go first; if that file existed the method stops, leaving
        // the ':' key and its file in place.
        sharedPreferences.edit().remove(buildKey(prefix, suffix)).commit();
        File keyFile = getIconFile(prefix, buildKey(prefix, suffix));
        if (keyFile.exists()) {
            keyFile.delete();
            return;
        }
        sharedPreferences.edit().remove(buildQualifiedKey(prefix, suffix)).commit();
        File qualifiedFile = getIconFile(prefix, buildQualifiedKey(prefix, suffix));
        if (qualifiedFile.exists()) {
            qualifiedFile.delete();
        }
    }

    public String getPreferenceValue(String prefix, String suffix) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.object;
        // A value found under the ':' key is moved to the '_' key when prefix and suffix are both
        // non-empty, and wins over any value already stored there.
        String string = sharedPreferences.getString(buildQualifiedKey(prefix, suffix), null);
        // When either part is empty, the ':' value is returned without being moved.
        if (string != null) {
            // Move a value stored under the old key format to the current one
            if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(suffix)) {
                sharedPreferences.edit().remove(buildQualifiedKey(prefix, suffix)).commit();
                putValue(prefix, suffix, string);
            }
            return string;
        }
        // Without a ':' value the '_' key is read, giving null when it is absent too.
        return sharedPreferences.getString(buildKey(prefix, suffix), null);
    }

    /**
     * Leaves object null; getInstance and getPrefsInstance fill it in.
     */
    public SharedStateHelper() {
    }
}
