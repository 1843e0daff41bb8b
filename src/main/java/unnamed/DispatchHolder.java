package unnamed;

import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Logo;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment;
import com.welrovan.extra.lock.ChooseLockPattern;
import com.welrovan.extra.lock.LockPatternView;
import com.welrovan.extra.lock.UnlockPatternActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.tortadex.LiveEffectItem;
import com.tortadex.picmotion.PicMotionActivity;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.BreathLightSettingActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class DispatchHolder implements BillingStateListener, LiveEffectListener, SeekValueListener, PatternListener, AccessibilityViewCommand, ScoreEvaluator, StateObserver, CallbacksTask, RippleCompleteListener, FlowCollector, OnApplyWindowInsetsListener, ByteReader {
    public static DispatchHolder instance;
    public final int kind;
    public Object target;
    public static final DispatchHolder placeholder = new DispatchHolder('\u0000', 1);

    public static void assertEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw UnreachableCode.unexpectedElement(iterator);
        }
    }

    public static final DispatchHolder getInstance(Context context) {
        DispatchHolder result;
        synchronized (DispatchHolder.class) {
            if (instance == null) {
                instance = new DispatchHolder(context);
            }

            result = instance;
        }

        return result;
    }

    public synchronized void removeListener(UpdateListener listener) {
        ((LinkedHashSet) this.target).remove(listener);
    }

    @Override
    public double evaluate(Sample sample) {
        return AppUtils.mapAngle(sample.angle, (List) this.target);
    }

    @Override
    public void onReset() {
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        ShortcutResult result = (ShortcutResult) value;
        MainActivity activity = (MainActivity) this.target;
        String tag = activity.tag;
        Object state = activity.loadedState.getValue();
        StringBuilder sb = new StringBuilder();
        sb.append("initObserver: shortcut.collect ");
        sb.append((Object) result);
        sb.append(" ");
        sb.append(state);
        Log.i(tag, sb.toString());
        Bitmap bitmap = result != null ? result.icon : null;
        if (bitmap != null) {
            activity.getBinding().iconPreview.setImageBitmap(result.icon);
            activity.refreshIcons();
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        int kind = this.kind;
        boolean handled = true;
        switch (kind) {
            case 24: {
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
                boolean dismissible = behavior.canSwipeDismissView(view);
                int rtl = 0;
                if (dismissible) {
                    if (view.getLayoutDirection() == 1) {
                        rtl = 1;
                    }
                    int direction = swipeDirectionOf(behavior);
                    androidx.core.view.ViewCompat.offsetLeftAndRight(view, direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
                    view.setAlpha(0.0F);
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                ViewPager2 pager = (ViewPager2) view;
                PagerAccessibilityProvider provider = (PagerAccessibilityProvider) this.target;
                int nextItem = pager.getCurrentItem() + 1;
                ViewPager2 viewPager = provider.viewPager;
                if (viewPager.isUserInputEnabled()) {
                    viewPager.setCurrentItem(nextItem, true);
                }

                return true;
            }
        }
    }

    @Override
    public Object createState() {
        SampleBuffer buffer = (SampleBuffer) this.target;
        return new SampleResult((StateFactory) buffer.factory, (EventRequest) buffer.holder);
    }

    @Override
    public void dispatchList(LauncherCallbacks callbacks) {
        ArrayList items = (ArrayList) this.target;
        ((Launcher) callbacks).bindItemList(items);
    }

    @Override
    public void onComplete() {
        MineTabActivity activity = (MineTabActivity) this.target;
        activity.selectPage(activity.pages.indexOf(activity.wallpaperView));
    }

    @Override
    public void onItemSelected(LiveEffectItem item) {
        BreathLightSettingActivity activity = (BreathLightSettingActivity) this.target;
        activity.selectedItem = item;
        activity.selectedName = item.getName();
        activity.previewView.setLiveEffectItem(activity.selectedItem);

        LiveEffectItem selected = activity.selectedItem;
        if (selected instanceof BreathLightItem) {
            BreathLightItem lightItem = (BreathLightItem) selected;

            activity.colorMode = lightItem.colorMode;
            activity.lightWidth = lightItem.breathWidth;
            activity.lightSpeed = lightItem.cycleTime;
            if (activity.previewView.getRenderer() != null) {
                activity.previewView.getRenderer().setColorMode(activity.colorMode);
            }
            activity.applyColorMode(activity.colorMode);
        }
    }

    public void onIndexChanged(int index) {
    }

    public void onPageChanged(int index) {
    }

    public void onSeekChanged(int index, float percent) {
    }

    @Override
    public void onSeekValueChanged(String key, float progress) {
        switch (kind) {
            case 8: {
                ColorEditBottomSheetFragment fragment = (ColorEditBottomSheetFragment) this.target;
                switch (key) {
                    case "move_y":
                        fragment.getColorInfo().setOffsetY((progress - 50.0F) / 100.0F);
                        break;
                    case "radius":
                        fragment.getColorInfo().setRadius(progress);
                        break;
                    case "position_1":
                        if (fragment.getColorInfo().getStartPoints().length != 2) {
                            fragment.getColorInfo().setStartPoints(new float[2]);
                        }

                        fragment.getColorInfo().getStartPoints()[0] = (progress - 50.0F) / 100.0F;
                        break;
                    case "position_2":
                        if (fragment.getColorInfo().getStartPoints().length != 2) {
                            fragment.getColorInfo().setStartPoints(new float[2]);
                        }

                        fragment.getColorInfo().getStartPoints()[1] = (progress - 50.0F) / 100.0F;
                        break;
                    case "angle":
                        fragment.getColorInfo().setAngle(progress - 180.0F);
                        break;
                    case "move_x":
                        fragment.getColorInfo().setOffsetX((progress - 50.0F) / 100.0F);
                        break;
                    default:
                        break;
                }

                Log.i(fragment.sheetTag, "onSeekbarChange: " + fragment.getColorInfo());
                return;
            }
            default: {
                LogoDisplayBottomSheetFragment fragment = (LogoDisplayBottomSheetFragment) this.target;
                switch (key.hashCode()) {
                    case 1583385488:
                    case 1583385726:
                    default:
                        break;
                    case 2052883914:
                        if (key.equals("horizon_dist")) {
                            fragment.getLogo().getOffset().setDx((progress - 50.0F) / 100.0F);
                        }
                        break;
                    case -1112434481:
                        if (key.equals("vertical_dist")) {
                            fragment.getLogo().getOffset().setDy((progress - 50.0F) / 100.0F);
                        }
                        break;
                    case 109250890:
                        if (key.equals("scale")) {
                            Logo logo = fragment.getLogo();
                            float size = progress / 100.0F;
                            logo.setSize(size < 0.1F ? 0.1F : size);
                        }
                        break;
                    case 92960979:
                        if (key.equals("angle")) {
                            fragment.getLogo().setRotation(progress - 180.0F);
                        }
                }

                Log.i("BackgroundShapeBottomSheetFragment", "onSeekbarChange: " + fragment.getLogo());
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // type 2: navigation bar insets
        Insets navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        ((PicMotionActivity) this.target)
                .binding
                .bottomLayout
                .setPadding(0, 0, 0, navigationInsets.bottom);
        return insets;
    }

    @Override
    public long skip(long count) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        int skipped = (int) Math.min(buffer.remaining(), count);
        ((Buffer) buffer).position(buffer.position() + skipped);
        return skipped;
    }

    public void onRestoreState(Bundle state) {
        ((PageFragment) this.target).onRestored();
    }

    @Override
    public void cancelClearRunnable() {
        UnlockPatternActivity activity = (UnlockPatternActivity) this.target;
        activity.patternView.removeCallbacks(activity.retryRunnable);
    }

    @Override
    public void onPatternDetected(ArrayList cells) {
        String pattern = ChooseLockPattern.patternToString(cells);
        UnlockPatternActivity activity = (UnlockPatternActivity) this.target;
        boolean matches = pattern.equals(activity.storedPattern);
        LockPatternView patternView = activity.patternView;
        if (matches) {
            patternView.inputEnabled = true;
            patternView.setEnabled(true);
            activity.patternView.clearPattern();
            switch (activity.requestCode) {
                case 1101:
                    activity.setResult(-1);
                    break;
                case 1102:
                    activity.setResult(-1);
                    break;
                case 1103:
                    if (activity.componentName != null) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.LAUNCHER");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        ComponentName component = activity.componentName;
                        intent.setComponent(new ComponentName(component.getPackageName(), component.getClassName()));

                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 1104:
                    activity.setResult(-1);
                    break;
                case 1105:
                case 1106:
                    activity.setResult(-1);
                    break;
                default:
                    break;
            }

            activity.finish();
        } else {
            patternView.setDisplayMode(3);
            Toast.makeText(activity, activity.getString(R.string.unlock_false_toast), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public short readByte() throws EndOfStreamException {
        ByteBuffer buffer = (ByteBuffer) this.target;
        if (buffer.remaining() < 1) {
            throw new EndOfStreamException();
        }
        return (short) (buffer.get() & 255);
    }

    @Override
    public int readShort() throws EndOfStreamException {
        return this.readByte() << 8 | this.readByte();
    }

    public void onProgress(int progress) {
        ((PageFragment) this.target).setProgress(progress);
    }

    // Material 1.4.0 keeps the behavior's swipe direction package-private and has no getter for
    // it, so it is read by reflection; ANY (2) if it cannot be read.
    private static int swipeDirectionOf(SwipeDismissBehavior behavior) {
        try {
            java.lang.reflect.Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            return SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        }
    }

    public DispatchHolder(char marker, int kind) {
        this.kind = kind;
    }

    public DispatchHolder(int size) {
        this.kind = 15;
        ArrayDeque queue = new ArrayDeque<>(size);
        this.target = queue;

        for (int index = 0; index < size; ++index) {
            queue.offer(new PoolItem());
        }
    }

    public DispatchHolder(int kind, byte flag) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.target = ArrayUtils.listOf(new ValuePair[]{new ValuePair(0, 35), new ValuePair(41, 30), new ValuePair(61, 20),
                        new ValuePair(101, 25), new ValuePair(131, 30), new ValuePair(181, 35),
                        new ValuePair(251, 30), new ValuePair(301, 25), new ValuePair(360, 25)});
                return;
            case 23:
                this.target = new LinkedHashSet<>();
                return;
            default:
                this.target = new int[]{360, 640};
                return;
        }
    }

    public DispatchHolder(Context context) {
        this.kind = 0;
        if (ModuleBinder.instance == null) {
            ModuleBinder.instance = new ModuleBinder(context, 15);
        }

        this.target = ModuleBinder.instance;
    }

    public DispatchHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 14;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoApi25(contentUri, description, linkUri);
        } else {
            this.target = new EventRequest(contentUri, description, linkUri, 13);
        }
    }

    public DispatchHolder(ByteBuffer buffer) {
        this.kind = 9;
        this.target = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public DispatchHolder(TargetDelegate delegate) {
        this.kind = 28;
        this.target = delegate;
    }

    @Override
    public void dispatch(lg result, List purchases) {
        BillingManager.handlePurchases(((BillingClientHolder) this.target).owner, result, purchases);
    }

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void setPaidPublisherOption(boolean enabled) {
        synchronized (DispatchHolder.class) {
            ModuleBinder binder = (ModuleBinder) this.target;
            binder.putBoolean(enabled, "paidv2_publisher_option");
            if (!enabled) {
                binder.remove("paidv2_creation_time");
                binder.remove("paidv2_id");
                binder.remove("vendor_scoped_gpid_v2_id");
                binder.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    public boolean isPaidPublisherOption() {
        synchronized (DispatchHolder.class) {
            return ((SharedPreferences) ((ModuleBinder) this.target).prefs).getBoolean("paidv2_publisher_option", true);
        }
    }
}
