/*
 * Full-height overlay view drawn through WindowManager over other apps. setupWindow picks an
 * overlay window type and builds the layout params, and inflateGuideView loads the layout and
 * finds the hand images and switch. hideGuide removes the view when it is visible and rebuilds any
 * missing piece first. mInstance is a static slot for a shared instance, and mHander posts timed
 * tasks such as mShowS2Task.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;

import launcher.novel.launcher.app.v2.R;

public final class NotificationAccessGuide {

    public View mGuideView;
    public WindowManager mWindowManager;
    public WindowManager.LayoutParams mLayoutParams;

    public Context mContext;

    public Handler mHander;
    public HandlerTask mShowS2Task;
    public HandlerTask mDimissTask;

    public ImageView mHandImage;
    public ImageView mHandPressedImage;
    public Switch guideSwitch;
    public AnimatorSet mAnimator;

    /**
     * Current guide step; hideGuide resets it to 0.
     */
    public int mStep;

    public static NotificationAccessGuide mInstance;

    /**
     * hideGuide does nothing unless this flag is true.
     */
    public boolean mVisible;

    public final void setupWindow() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int LAYOUT_FLAG;
        // When SdkLevels.ATLEAST_NOUGAT_MR1 holds, level N_MR1 itself uses TYPE_SYSTEM_OVERLAY and
        // later levels TYPE_APPLICATION_OVERLAY; otherwise TYPE_TOAST is used.
        if (SdkLevels.ATLEAST_NOUGAT_MR1) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // Not focusable, so key input stays with the window beneath. No-limits and in-screen let
        // the overlay cover the whole display, and a translucent format keeps the uncovered parts
        // see-through.
        mLayoutParams = new WindowManager.LayoutParams(
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        DisplayMetrics dm = new DisplayMetrics();
        Display display = mWindowManager.getDefaultDisplay();
        display.getMetrics(dm);
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full display width and pixel height, anchored at the bottom center by the gravity set
        // above.
        mLayoutParams.height = dm.heightPixels;
    }

    public final void inflateGuideView() {
        mGuideView = LayoutInflater.from(mContext).inflate(R.layout.notification_access_guide_view, null);
        mGuideView.setOnTouchListener(new ListTouchListener(3, this));
        mHandImage = (ImageView) mGuideView.findViewById(R.id.iv_hand);
        mHandPressedImage = (ImageView) mGuideView.findViewById(R.id.iv_hand_pressed);
        guideSwitch = (Switch) mGuideView.findViewById(R.id.guide_switch);
    }

    public final void hideGuide() {
        if (mVisible) {
            // Any null piece is rebuilt so that the removeView call below has a window manager and
            // a view to work with.
            if (mWindowManager == null || mLayoutParams == null || mGuideView == null) {
                inflateGuideView();
                setupWindow();
            }
            mStep = 0;
            // Drops any pending mShowS2Task post before the guide is marked hidden.
            mHander.removeCallbacks(mShowS2Task);
            mVisible = false;
            try {
                // The view is removed only while it is attached.
                if (mGuideView.getParent() != null)
                    mWindowManager.removeView(mGuideView);
            } catch (Exception ex) {
                // failures while removing the overlay are ignored
            }
        }
    }
}
