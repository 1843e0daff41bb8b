/*
 * Packs many unrelated callbacks into one class: the kind chosen at construction decides what the
 * payload holds, and each interface method casts the payload to the type it expects. An instance
 * therefore works only for the callbacks that match its payload. The int constructor builds the
 * payload itself, while the two-argument and ViewGroup constructors take it from the caller.
 * Static log methods send a message to every instance in SharedPoolHolder.pools, and each instance
 * formats the message and writes it through log.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.preview.IconPreviewFragment;
import com.galnerel.edit.studio.bean.Blur;
import com.galnerel.edit.studio.fragment.LogoBlurBottomSheetFragment;
import com.welrovan.theme.store.MineTabActivity;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.rgbLight.RGBLightSettingActivity;
import com.tortadex.wallpaper.WallpaperItem;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import android.util.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CallbackAdapter3 implements Callback, OnApplyWindowInsetsListener, Listener, Action, ScoreEvaluator, Receiver, ResultMapper, SeekValueListener, AccessibilityViewCommand, Hook, CompleteCallback, RippleCompleteListener, PacketConsumer, Notifier {
    public static volatile CallbackAdapter3 instance;
    public static final Lock onPressed = new Lock(11);
    /**
     * Chooses which payload the int constructor builds and which branch onApplyWindowInsets and
     * toString take.
     */
    public final int kind;
    /**
     * Every callback method reads this field, so its runtime type must match the callback that is
     * called, or the cast throws ClassCastException; kind 24 leaves it null.
     */
    public Object payload;

    /**
     * Kinds 11, 13, 23 and 24 get fixed payloads, and any other kind passed here gets a new
     * ConfigChannel.
     */
    public CallbackAdapter3(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                Integer num = 18;
                Integer num2 = 15;
                Integer num3 = 12;
                // Nine pairs whose first values rise from 0 to 360; the repeated second values
                // share the boxed Integers declared just above.
                this.payload = ArrayUtils.arrayListOf(new Pair[]{new Pair(0, num), new Pair(41, num2), new Pair(61, 10), new Pair(101, num3), new Pair(131, num2), new Pair(181, num), new Pair(251, num2), new Pair(301, num3), new Pair(360, num3)});
                return;
            case 13:
                this.payload = new HashMap();
                return;
            case 23:
                // Each instance gets its own ThreadLocal, which setTag later writes into.
                this.payload = new ThreadLocal();
                return;
            case 24:
                // Kind 24 keeps payload null, so any callback that casts and dereferences it
                // throws.
                return;
            default:
                this.payload = new ConfigChannel();
                return;
        }
    }

    public CallbackAdapter3(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 25 stores the group's ViewGroupOverlay as payload.
     */
    public CallbackAdapter3(ViewGroup group) {
        this.kind = 25;
        this.payload = group.getOverlay();
    }

    /**
     * As a planted log tree: the first argument is the message, formatted with the others when
     * there are more, and goes to the system log at that priority.
     */
    public final void log(int priority, Object[] args) {
        // An empty argument array writes nothing. With one argument it is written as is, so a
        // stray % is not interpreted; with more, the first is a format string, e.g. {"%d items",
        // 3} writes "3 items".
        if (args.length == 0) {
            return;
        }
        String message = String.valueOf(args[0]);
        if (args.length > 1) {
            message = String.format(message, Arrays.copyOfRange(args, 1, args.length));
        }
        Log.println(priority, "CallbackAdapter3", message);
    }

    // Each of the following hands a copy of the arguments to every planted tree.
    public static void logVerbose(Object... args) {
        // When the pool holds no instances, nothing is written.
        for (CallbackAdapter3 tree : SharedPoolHolder.pools) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.log(Log.VERBOSE, copy);
        }
    }

    public static void logDebug(Object... args) {
        for (CallbackAdapter3 tree : SharedPoolHolder.pools) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.log(Log.DEBUG, copy);
        }
    }

    public static void logInfo(Object... args) {
        for (CallbackAdapter3 tree : SharedPoolHolder.pools) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.log(Log.INFO, copy);
        }
    }

    public static void logWarn(Object... args) {
        for (CallbackAdapter3 tree : SharedPoolHolder.pools) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.log(Log.WARN, copy);
        }
    }

    public static void logError(Object... args) {
        for (CallbackAdapter3 tree : SharedPoolHolder.pools) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.log(Log.ERROR, copy);
        }
    }

    public static void logAssert(Object... args) {
        for (CallbackAdapter3 tree : SharedPoolHolder.pools) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.log(Log.ASSERT, copy);
        }
    }

    /**
     * Writes at ASSERT priority, the same as logAssert.
     */
    public static void logWtf(Object... args) {
        for (CallbackAdapter3 tree : SharedPoolHolder.pools) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.log(Log.ASSERT, copy);
        }
    }

    @Override
    public final void onColorChanged(int i) {
        // The payload must be a ColorSlot whose preview is an ImageView and whose activity is an
        // RGBLightSettingActivity.
        ColorSlot slot = (ColorSlot) this.payload;
        ((ImageView) slot.preview).setImageDrawable(new ColorDrawable(i));
        RGBLightSettingActivity activity = (RGBLightSettingActivity) slot.activity;
        activity.item.colors[slot.index] = i;
        // Slot 0 is mirrored into the last element, so the first and last colours stay equal: with
        // colours {a, b, c}, setting slot 0 to x gives {x, b, x}.
        if (slot.index == 0) {
            int[] colors = activity.item.colors;
            colors[colors.length - 1] = i;
        }
        // The preview shows the light again with its new colours.
        activity.update();
    }

    @Override
    public final double evaluate(Sample sample) {
        // The payload must be a List; Scoring.score receives it together with the sample's angle.
        return Scoring.score(sample.angle, (List) this.payload);
    }

    @Override
    public final void onError() {
        PreviewActivity previewActivity = (PreviewActivity) this.payload;
        // Makes the progress button tappable again and sets it to state 0 before showing a long
        // "error" toast.
        previewActivity.progressButton.setClickable(true);
        previewActivity.progressButton.setState(0);
        Toast.makeText(previewActivity, "error", Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing, whatever the kind.
     */
    @Override
    public final void execute() {
    }

    @Override
    public final Object transform(Object obj, Continuation continuation) {
        List<AppInfo2> list = (List) obj;
        // The payload must be the MainActivity; the method completes without suspending and
        // returns Unit.INSTANCE.
        MainActivity mainActivity = (MainActivity) this.payload;
        // Confirm (the apply button) is enabled only while the list is non-empty.
        mainActivity.getBinding().eighthToolButton.setEnabled(!list.isEmpty());
        AppInfo2 match = null;
        // Only the first app that has an edited icon or is already selected is queued; later
        // matches are ignored. The apps with an edited icon are the keys of the settings icon map.
        for (AppInfo2 candidate : list) {
            // Checks the settings icon map first and the selected apps second; both are keyed by
            // the component name's string form.
            if (((SettingsModel) mainActivity.getSettings().getValue()).getIconMap().containsKey(candidate.componentName.toString()) || ((UiState) mainActivity.getUiState().getValue()).getSelectedApps().containsKey(candidate.componentName.toString())) {
                match = candidate;
                break;
            }
        }
        Log.i(mainActivity.tag, "initObserver:apps change " + list.size() + " " + match);
        if (match != null) {
            // Nothing is queued when no app qualifies, which includes an empty list.
            mainActivity.iconQueue.enqueue(match);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.payload;
        // A drawer is a child with a left or right (absolute) gravity.
        int gravity = GravityCompat.getAbsoluteGravity(((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity,
                ViewCompat.getLayoutDirection(view));
        // For example, START gravity in a right-to-left layout resolves to RIGHT, so that view
        // still counts as a drawer.
        boolean isDrawer = (gravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
        // A drawer in lock mode 2 (DrawerLayout.LOCK_MODE_LOCKED_OPEN) stays open, and returning
        // false reports that the accessibility action was not handled.
        if (!isDrawer || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        // Closes the drawer with animation and reports the action as handled.
        drawerLayout.closeDrawer(view, true);
        return true;
    }

    @Override
    public final void consume(long time, BitReader reader) {
        // The payload must be a Track whose secondValue is a SampleSource array.
        BitmapUtils.process(time, reader, (SampleSource[]) ((Track) this.payload).secondValue);
    }

    @Override
    public final void onSuccess(ArrayList arrayList) {
        PreviewActivity previewActivity = (PreviewActivity) this.payload;
        previewActivity.progressButton.setClickable(true);
        previewActivity.progressButton.setState(3);
        previewActivity.progressButton.setVisibility(View.GONE);
        ArrayList files = LiveEffectUtils.loadWallpaperEffects(previewActivity, previewActivity.wallpaperItem.type, previewActivity.wallpaperItem.name);
        // The effect files are bound to the particle view when hasParticleLikeEffect accepts them
        // and to the earth view otherwise; the other view is bound to null.
        boolean valid = LiveEffectUtils.hasParticleLikeEffect(files);
        previewActivity.particleView.bind(valid ? files : null);
        previewActivity.earthView.bind(valid ? null : files);
        // The item is marked ready and given its effect directory before it is saved, so the saved
        // record carries both values.
        previewActivity.wallpaperItem.ready = true;
        WallpaperItem item = previewActivity.wallpaperItem;
        String path = LiveEffectUtils.getEffectDirectory(previewActivity, item.name);
        WallpaperItem current = previewActivity.wallpaperItem;
        current.path = path;
        LiveEffectUtils.saveMineWallpaper(previewActivity, current);
        // The wallpaper is applied at once only when the preferences mark its name as selected.
        if (PrefsHelper.isSelected(previewActivity, previewActivity.wallpaperItem.name)) {
            LiveEffectUtils.apply(previewActivity, previewActivity.wallpaperItem);
        }
    }

    @Override
    public final Object get() {
        return this.payload;
    }

    @Override
    public final void onProgress(int i) {
        ((PreviewActivity) this.payload).progressButton.showProgress("", i);
    }

    @Override
    public final long now(long time) {
        FrameIndex frameIndex = (FrameIndex) this.payload;
        String description = Constants.DESCRIPTION;
        // Turns a time into a frame index: time times rate, divided by 1,000,000, clamped to
        // 0..count-1. With rate 30 and time 2,500,000 this gives frame 75, or 49 if count is 50; a
        // count of 0 makes the upper bound -1, so the result is 0.
        long scaled = time * frameIndex.rate;
        return Math.max(0L, Math.min(scaled / 1000000L, frameIndex.count - 1L));
    }

    @Override
    public final void dispatch(lg result, List list) {
        PurchaseHandler handler = (PurchaseHandler) this.payload;
        BillingManager.handlePurchases(handler.manager, result, list);
    }

    @Override
    public final void onComplete() {
        MineTabActivity mineTabActivity = (MineTabActivity) this.payload;
        // If the theme tab view is not in pages, indexOf returns -1 and selectPage receives -1.
        mineTabActivity.selectPage(mineTabActivity.pages.indexOf(mineTabActivity.themeTabView));
    }

    public final float getAnimatedValue(View view, String str) {
        // Expects a map from views to maps of property name to float arrays; the empty HashMap
        // that kind 13 creates fits this cast. Returns the first stored element, or NaN when the
        // view, the name or a non-empty array is missing: {view: {"alpha": [0.5, 1]}} yields 0.5
        // for "alpha" and NaN for "scaleX".
        HashMap hashMap = (HashMap) this.payload;
        if (hashMap.containsKey(view)) {
            HashMap values = (HashMap) hashMap.get(view);
            if (values != null && values.containsKey(str)) {
                float[] fArr = (float[]) values.get(str);
                if (!(fArr == null || fArr.length <= 0)) {
                    return fArr[0];
                }
            }
        }
        return Float.NaN;
    }

    @Override
    public final void onSeekValueChanged(String str, float f) {
        LogoBlurBottomSheetFragment fragment = (LogoBlurBottomSheetFragment) this.payload;
        // Offsets subtract 50 and the angle subtracts 180, so 50 and 180 give zero. Scale divides
        // by 100 with a floor of 0.1, so 25 gives 0.25 and 5 gives 0.1. Unknown keys change
        // nothing, and a null key throws NullPointerException from the string switch.
        switch (str) {
            case "vertical_dist":
                fragment.getBlur().setOffsetY(f - 50.0F);
                return;
            case "angle":
                fragment.getBlur().setAngle(f - 180.0F);
                return;
            case "scale": {
                Blur blur = fragment.getBlur();
                float size = f / 100.0F;
                blur.setSize(size < 0.1F ? 0.1F : size);
                return;
            }
            case "horizon_dist":
                fragment.getBlur().setOffsetX(f - 50.0F);
                return;
            default:
                break;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 26: {
                // The icon studio's screen: padded clear of the status and navigation bars.
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
            case 5:
                CloseOnTouchDialog closeOnTouchDialog = (CloseOnTouchDialog) this.payload;
                // Removes any earlier insets callback before building a new one from these insets,
                // so repeated inset passes leave only one callback registered on the behavior.
                InsetsSheetCallback callback = closeOnTouchDialog.insetsCallback;
                if (callback != null) {
                    closeOnTouchDialog.behavior.removeBottomSheetCallback(callback);
                }
                callback = new InsetsSheetCallback(closeOnTouchDialog.bottomSheet, insets);
                closeOnTouchDialog.insetsCallback = callback;
                callback.attach(closeOnTouchDialog.getWindow());
                callback = closeOnTouchDialog.insetsCallback;
                BottomSheetBehavior bottomSheetBehavior = closeOnTouchDialog.behavior;
                // addBottomSheetCallback guards against adding the same callback twice.
                bottomSheetBehavior.addBottomSheetCallback(callback);
                return insets;
            default:
                // Any kind other than 5 and 26 treats the payload as a CollapsingToolbarLayout.
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.payload;
                WeakHashMap weakHashMap = ViewHelper.viewMap;
                // appliedInsets is null when the layout does not fit system windows, and then no
                // relayout is requested.
                WindowInsetsCompat appliedInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
                // Material 1.4.0 keeps the layout's last insets to itself, so there is nothing to
                // compare with: a layout that takes the insets is laid out again.
                if (appliedInsets != null) {
                    collapsingToolbarLayout.requestLayout();
                }
                // The system window insets come back consumed whether or not the layout fits
                // system windows.
                return insets.consumeSystemWindowInsets();
        }
    }

    @Override
    public final String toString() {
        // Only kind 22 appends its SupportRequestManagerFragment payload; every other kind returns
        // Object's default string.
        switch (this.kind) {
            case 22:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The payload must be an IconPreviewFragment whose adapter is asked to refresh.
     */
    public final void reload() {
        ((IconPreviewFragment) this.payload).adapter.refresh();
    }

    /**
     * Ignores this instance's own payload unless it is pooled, and sets the tag for the calling
     * thread only in each pooled instance. Each pooled payload must be a ThreadLocal, as kind 23
     * creates, or the cast throws ClassCastException.
     */
    public final void setTag(String str) {
        for (CallbackAdapter3 callbackAdapter3 : SharedPoolHolder.pools) {
            ((ThreadLocal) callbackAdapter3.payload).set(str);
        }
    }
}
