package com.midelor.launcherguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import launcher.novel.launcher.app.v2.R;

import unnamed.TopClickListener;

/**
 * Shows how to make the launcher the default home app, then sends the user to the system's home-app
 * settings; returning from there lands on the settings again.
 */
public class GuideSetDefaultActivity extends AppCompatActivity {
    public static final String EXTRA_LAUNCHER_NAME = "launcher_name";

    public View contentView;
    public GuideSetDefaultView guideView;
    public Animator introAnimator;
    public Animator hintAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_set_default_activity);
        contentView = findViewById(R.id.guide_content);
        guideView = findViewById(R.id.guide_set_default_view);
        String name = getIntent().getStringExtra(EXTRA_LAUNCHER_NAME);
        // A missing or empty extra keeps the view's own name, the app name.
        if (!TextUtils.isEmpty(name)) {
            guideView.launcherName = name;
        }
        // This must run after the name is set, since both tips include it.
        setupViews();
        findViewById(R.id.guide_set_default_button).setOnClickListener(v -> {
            TopClickListener.openHomeSettings(this);
            // The guide closes so that returning from the system settings does not show it again.
            finish();
        });
        findViewById(R.id.guide_close).setOnClickListener(v -> finish());
        // The content stays hidden until the delayed start, then slides up from 48 dp below over
        // 300 ms.
        contentView.setAlpha(0f);
        introAnimator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y,
                getResources().getDisplayMetrics().density * 48, 0f).setDuration(300);
        hintAnimator = ObjectAnimator.ofFloat(findViewById(R.id.default_launcher_tap_2), View.ALPHA, 0f, 1f)
                .setDuration(500);
        contentView.postDelayed(() -> {
            contentView.setAlpha(1.0f);
            introAnimator.start();
            hintAnimator.start();
            // The first play counts as one repeat. With 2, it plays here and once more from the
            // end listener. If onDestroy has already set the count to 0, the animation does not
            // start.
            if (guideView.remainingRepeats != 0 && guideView.animatorSet != null) {
                guideView.animatorSet.start();
                guideView.remainingRepeats--;
            }
        }, 200L);
    }

    /** Fills the tips with the launcher's name. */
    public void setupViews() {
        TextView tap1 = findViewById(R.id.default_launcher_tap_1);
        if (tap1 != null) {
            tap1.setText(getString(R.string.guide_set_default_desktop_tip1, guideView.launcherName));
        }
        TextView tap2 = findViewById(R.id.default_launcher_tap_2);
        if (tap2 != null) {
            tap2.setText(getString(R.string.guide_set_default_desktop_tip2, guideView.launcherName));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (guideView != null && guideView.animatorSet != null) {
            // The count is zeroed before cancelling, so the end listener that cancel fires does
            // not schedule another play.
            guideView.remainingRepeats = 0;
            guideView.animatorSet.cancel();
        }
    }
}
