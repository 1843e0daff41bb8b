package com.midelor.launcherguide;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

import unnamed.GuideSetDefaultAnimatorListener;
import unnamed.GuideViewAnimationListener;

/**
 * Animated picture of the system's "default home app" screen: a hand ({@link #guideView}) moves to
 * the launcher's entry, taps it, and the picture ({@link #foregroundView}) changes to show the
 * launcher picked. The animation plays {@link #remainingRepeats} more times.
 */
public class GuideSetDefaultView extends FrameLayout {
    public View foregroundView;
    public View scrollView;
    public View scrollIndicator;
    /** The hand that moves and taps. */
    public View guideView;
    public View pointerView;
    public String launcherName;
    public AnimatorSet animatorSet;
    public int remainingRepeats = 2;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.guide_set_default_view, this, true);
        foregroundView = findViewById(R.id.guide_foreground);
        scrollView = findViewById(R.id.guide_scroll);
        scrollIndicator = findViewById(R.id.guide_scroll_indicator);
        guideView = findViewById(R.id.guide_hand);
        // The pointer and the hand are one view.
        pointerView = guideView;
        // This is the default name; the activity may replace launcherName with its extra.
        launcherName = context.getString(R.string.app_name);
        TextView label = findViewById(R.id.guide_launcher_label);
        if (label != null) {
            label.setText(launcherName);
        }
        // The animation is built here so animatorSet exists before the activity's delayed start
        // reads it.
        buildAnimation();
    }

    public final void buildAnimation() {
        float density = getResources().getDisplayMetrics().density;
        // The steps run one after another: grow 300 ms, move from 80 dp 600 ms, press 300 ms, a
        // 400 ms pause, release 300 ms, scroll 200 ms. That is 2100 ms per play.
        ValueAnimator grow = ValueAnimator.ofFloat(0.6f, 1.0f);
        grow.setDuration(300);
        grow.addUpdateListener(new GuideViewAnimationListener(this, 0));
        ValueAnimator move = ValueAnimator.ofFloat(80 * density, 0f);
        move.setDuration(600);
        move.addUpdateListener(new GuideViewAnimationListener(this, 2));
        ValueAnimator press = ValueAnimator.ofFloat(1.0f, 0.85f, 1.0f);
        press.setDuration(300);
        press.addUpdateListener(new GuideViewAnimationListener(this, 1));
        press.addListener(new GuideSetDefaultAnimatorListener(this, 0));
        ValueAnimator release = ValueAnimator.ofFloat(1.0f, 0.9f, 1.0f);
        release.setStartDelay(400);
        release.setDuration(300);
        release.addUpdateListener(new GuideViewAnimationListener(this, 3));
        release.addListener(new GuideSetDefaultAnimatorListener(this, 1));
        // From 0 to 0 changes nothing; this is a 200 ms step that exists for its listener.
        ValueAnimator scroll = ValueAnimator.ofFloat(0f, 0f);
        scroll.setDuration(200);
        scroll.addListener(new GuideSetDefaultAnimatorListener(this, 2));
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(grow, move, press, release, scroll);
        animatorSet.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                // Each play starts from the first picture, with the hand back at its place and the
                // scroll indicator off.
                guideView.setTranslationX(0f);
                guideView.setTranslationY(0f);
                foregroundView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground);
                scrollIndicator.setBackgroundResource(R.drawable.guide_set_default_desktop_scroll_off);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Repeats only while attached to a window, 1 s apart; each repeat uses up one
                // count.
                if (remainingRepeats != 0 && isAttachedToWindow()) {
                    remainingRepeats--;
                    postDelayed(animatorSet::start, 1000L);
                }
            }
        });
    }
}
