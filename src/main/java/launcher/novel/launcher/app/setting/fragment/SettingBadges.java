/*
 * Notification badge settings page. onCreateView reads the stored badge preference and picks one
 * of two guide helpers: a ToastManager for devices that pass the brand and system-version checks,
 * or a NotificationAccessGuide for all others. Each helper is created lazily once, kept in its own
 * static field, and copied into a fragment field, while the other fragment field is set to null.
 * onResume puts away whichever guide is active, then turns the badge switch on only when the
 * system lists this app's notification listener and the stored preference is true.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;
import android.widget.ViewAnimator;

import launcher.novel.launcher.app.notification.NotificationListener;
import launcher.novel.launcher.app.v2.R;

import unnamed.BadgesBinding;
import unnamed.CallbackAdapter2;
import unnamed.DataBindingUtil;
import unnamed.GuideAnimatorListener;
import unnamed.HandlerTask;
import unnamed.ListTouchListener;
import unnamed.LiveEffectUtils;
import unnamed.NotificationAccessGuide;
import unnamed.PackageUtils;
import unnamed.StringUtils;
import unnamed.ToastManager;
import unnamed.ToastTask;

public final class SettingBadges extends SettingsFragment {

    public BadgesBinding binding;
    public NotificationAccessGuide badgeGuide;
    public ToastManager xiaomiGuide;
    /**
     * Holds pref_notification_enable as it was read in onCreateView; it is not re-read in
     * onResume.
     */
    public boolean notificationEnabled;

    /**
     * Checks the secure setting enabled_notification_listeners, which lists the enabled listener
     * components. A null or empty value returns false. Otherwise it looks for the flattened name
     * package/class; for example, package p with listener class p.X is searched for as "p/p.X".
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (string == null || string.length() == 0) {
            return false;
        }
        return StringUtils.contains(string, context.getPackageName() + "/" + NotificationListener.class.getName(), false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        BadgesBinding binding = (BadgesBinding) DataBindingUtil.inflate(inflater, R.layout.settings_layout_notify_badges, viewGroup, false);
        this.binding = binding;
        this.notificationEnabled = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getBoolean("pref_notification_enable", false);
        // All three conditions must hold: the brand must equal the checked string exactly
        // (TextUtils.equals is case-sensitive), the version from LiveEffectUtils must be at least
        // 8, and PackageUtils.isUnsupported must be false. If any one fails, the
        // NotificationAccessGuide branch runs instead.
        if (TextUtils.equals("Xiaomi", Build.BRAND) && LiveEffectUtils.getMiuiVersion() >= 8 && !PackageUtils.isUnsupported) {
            Context s = requireContext();
            // The guide is built only once per process. Later fragments reuse
            // ToastManager.INSTANCE, so the context stored below belongs to the first fragment
            // that reached this point.
            if (ToastManager.INSTANCE == null) {
                ToastManager guide = new ToastManager();
                guide.isShowing = false;
                guide.pendingCount = 0;
                guide.handler = new Handler();
                guide.isPending = false;
                // Three ToastTask runnables with kinds 0, 1 and 2 are stored as the show, hide and
                // timeout callbacks, and all of them share the handler created above.
                guide.showRunnable = new ToastTask(guide, 0);
                guide.hideRunnable = new ToastTask(guide, 1);
                guide.timeoutRunnable = new ToastTask(guide, 2);
                guide.context = s;
                if (guide.toast == null) {
                    guide.toast = new Toast(s);
                }
                // The guide view is inflated with no parent. The touch listener and the three view
                // lookups below all depend on it, and each getClass call fails fast if the view is
                // null.
                guide.toastView = LayoutInflater.from(s).inflate(R.layout.notification_access_guide_view, null);
                View view = guide.toastView;
                view.getClass();
                view.setOnTouchListener(new ListTouchListener(0, guide));
                View view2 = guide.toastView;
                view2.getClass();
                guide.iconView = (ImageView) view2.findViewById(R.id.iv_hand);
                View view3 = guide.toastView;
                view3.getClass();
                guide.closeView = (ImageView) view3.findViewById(R.id.iv_hand_pressed);
                View view4 = guide.toastView;
                view4.getClass();
                guide.toggleSwitch = (Switch) view4.findViewById(R.id.guide_switch);
                guide.animatorSet = new AnimatorSet();
                Resources resources = s.getResources();
                // Both animators move the hand icon by the same padding dimension: positive on X
                // and negative on Y, so it moves diagonally up. They play together for 800 ms, and
                // GuideAnimatorListener kind 7 receives the animation's events.
                ObjectAnimator translateX = ObjectAnimator.ofFloat(guide.iconView, ViewAnimator.TRANSLATION_X,
                        new float[]{resources.getDimensionPixelOffset(R.dimen.notification_guide_view_padding)});
                ObjectAnimator translateY = ObjectAnimator.ofFloat(guide.iconView, ViewAnimator.TRANSLATION_Y,
                        new float[]{-resources.getDimensionPixelOffset(R.dimen.notification_guide_view_padding)});
                guide.animatorSet.playTogether(new Animator[]{translateX, translateY});
                guide.animatorSet.addListener(new GuideAnimatorListener(guide, 7, resources));
                guide.animatorSet.setDuration(800);
                ToastManager.INSTANCE = guide;
            }
            xiaomiGuide = ToastManager.INSTANCE;
            badgeGuide = null;
        } else {
            Context s2 = requireContext();
            if (NotificationAccessGuide.mInstance == null) {
                // The guide keeps the application context, so the static singleton holds no
                // reference to the hosting activity.
                Context applicationContext = s2.getApplicationContext();
                NotificationAccessGuide notificationAccessGuide = new NotificationAccessGuide();
                notificationAccessGuide.mStep = 0;
                notificationAccessGuide.mHander = new Handler();
                notificationAccessGuide.mVisible = false;
                // Task kind 0 starts the hand animation and kind 1 takes the guide down.
                notificationAccessGuide.mShowS2Task = new HandlerTask(notificationAccessGuide, 0);
                notificationAccessGuide.mDimissTask = new HandlerTask(notificationAccessGuide, 1);
                notificationAccessGuide.mContext = applicationContext;
                // The window has to be set up before the view is inflated, and the view before the
                // animators, which target mHandImage.
                notificationAccessGuide.setupWindow();
                notificationAccessGuide.inflateGuideView();
                notificationAccessGuide.mAnimator = new AnimatorSet();
                Resources resources2 = applicationContext.getResources();
                ObjectAnimator translateX2 = ObjectAnimator.ofFloat(notificationAccessGuide.mHandImage, ViewAnimator.TRANSLATION_X,
                        new float[]{resources2.getDimensionPixelOffset(R.dimen.notification_guide_view_padding)});
                ObjectAnimator translateY2 = ObjectAnimator.ofFloat(notificationAccessGuide.mHandImage, ViewAnimator.TRANSLATION_Y,
                        new float[]{-resources2.getDimensionPixelOffset(R.dimen.notification_guide_view_padding)});
                notificationAccessGuide.mAnimator.playTogether(new Animator[]{translateX2, translateY2});
                // This is the same diagonal 800 ms hand movement as in the other branch, but it
                // targets mHandImage and uses listener kind 8.
                notificationAccessGuide.mAnimator.addListener(new GuideAnimatorListener(notificationAccessGuide, 8, resources2));
                notificationAccessGuide.mAnimator.setDuration(800);
                NotificationAccessGuide.mInstance = notificationAccessGuide;
            }
            badgeGuide = NotificationAccessGuide.mInstance;
            xiaomiGuide = null;
        }
        BadgesBinding binding2 = this.binding;
        if (binding2 != null) {
            // Changes to the badge switch go to CallbackAdapter2 kind 15, with this fragment as
            // its target.
            binding2.badgeSwitch.valueListener = new CallbackAdapter2(15, this);
            return binding2.root;
        } else {
            LiveEffectUtils.throwUninitialized("settingBadgesBinding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any guide left showing is put away when the page resumes. Only the guide chosen in
        // onCreateView is non-null here, so at most one of these two calls runs.
        NotificationAccessGuide notificationAccessGuide = this.badgeGuide;
        if (notificationAccessGuide != null) {
            notificationAccessGuide.hideGuide();
        }
        ToastManager toastManager = this.xiaomiGuide;
        if (toastManager != null) {
            toastManager.cancelPendingCallbacks();
        }
        BadgesBinding binding = this.binding;
        if (binding != null) {
            // Both conditions must be on. For example, listener access granted with
            // pref_notification_enable false still shows the switch as off.
            binding.badgeSwitch.setChecked(isNotificationListenerEnabled(requireContext()) && this.notificationEnabled);
        } else {
            LiveEffectUtils.throwUninitialized("settingBadgesBinding");
            throw null;
        }
    }

    @Override
    public final String getTitle() {
        String string = getResources().getString(R.string.pref_notification_badge);
        string.getClass();
        return string;
    }

}
