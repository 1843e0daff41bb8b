package com.welrovan.extra.lock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.Launcher;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class LockExplore {

    static void draw(LockPatternView v, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = v.getPaddingLeft() + (cells[i] % 3) * v.squareWidth + v.squareWidth / 2;
            float y = v.getPaddingTop() + (cells[i] / 3) * v.squareHeight + v.squareHeight / 2;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            v.dispatchTouchEvent(e);
        }
        MotionEvent up = MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 0, 0, 0);
        v.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explore() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChooseLockPattern.class);
        intent.putExtra("extra_requestcode_tag", 1102);
        ChooseLockPattern a = Robolectric.buildActivity(ChooseLockPattern.class, intent).setup().get();
        LockPatternView v = a.lockPatternView;
        System.out.println("size " + v.getWidth() + "x" + v.getHeight() + " sq " + v.squareWidth);
        System.out.println("header " + a.headerView.getText() + " / " + a.footerView.getText() + " / " + a.titleView.getText() + " stage " + a.uiStage);
        shot(a.getWindow().getDecorView(), "target/lock1.png");
        draw(v, 0, 1, 2);
        System.out.println("short: header " + a.headerView.getText() + " stage " + a.uiStage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        draw(v, 0, 1, 2, 5, 8);
        System.out.println("first: header " + a.headerView.getText() + " stage " + a.uiStage);
        draw(v, 0, 1, 2, 5);
        System.out.println("mismatch: header " + a.headerView.getText() + " stage " + a.uiStage);
        shot(a.getWindow().getDecorView(), "target/lock2.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        draw(v, 0, 1, 2, 5, 8);
        System.out.println("confirm: header " + a.headerView.getText() + " stage " + a.uiStage + " button " + ((TextView) a.findViewById(R.id.tv_confirm)).getText() + " shown " + a.findViewById(R.id.tv_confirm).isShown());
        shot(a.getWindow().getDecorView(), "target/lock3.png");
        a.findViewById(R.id.tv_confirm).performClick();
        System.out.println("saved " + android.preference.PreferenceManager.getDefaultSharedPreferences(a).getString("pref_unlock_pattern", null) + " result " + shadowOf(a).getResultCode() + " finishing " + a.isFinishing());

        Intent u = new Intent(a, UnlockPatternActivity.class);
        u.putExtra("extra_requestcode_tag", 1101);
        UnlockPatternActivity ua = Robolectric.buildActivity(UnlockPatternActivity.class, u).setup().get();
        shot(ua.getWindow().getDecorView(), "target/unlock.png");
        draw(ua.patternView, 0, 1, 2, 5);
        System.out.println("wrong: toast " + ShadowToast.getTextOfLatestToast() + " finishing " + ua.isFinishing() + " mode " + ua.patternView.displayMode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        System.out.println("after wait mode " + ua.patternView.displayMode + " pattern " + ua.patternView.pattern.size());
        draw(ua.patternView, 0, 1, 2, 5, 8);
        System.out.println("right: finishing " + ua.isFinishing() + " result " + shadowOf(ua).getResultCode());
    }

    @Test
    public void settings() throws Exception {
        TestHost.installApps();
        unnamed.eg.testPurchases.add(new unnamed.z92(new org.json.JSONObject("{\"productId\":\"novel_prime_feature_key\",\"purchaseState\":0}")));
        Robolectric.buildActivity(launcher.novel.launcher.app.billing.PrimeActivityShow.class).setup();
        Launcher launcher = TestHost.startLauncher();
        while (shadowOf(launcher).getNextStartedActivity() != null) { }
        launcher.findViewById(R.id.settings_button).performClick();
        Intent si = shadowOf(launcher).getNextStartedActivity();
        androidx.fragment.app.FragmentActivity settings = Robolectric.buildActivity(launcher.novel.launcher.app.setting.SettingsActivity.class, si).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.safe_privacy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("fragment " + settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        shot(settings.getWindow().getDecorView(), "target/safe.png");
        System.out.println("fp enabled " + settings.findViewById(R.id.pref_unlock_by_fingerprint).isEnabled());
        settings.findViewById(R.id.pref_unlock_by_fingerprint).performClick();
        System.out.println("fp pref " + android.preference.PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("pref_unlock_by_fingerprint", false));
        settings.findViewById(R.id.pref_safe_hidden_apps).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        System.out.println("safe row -> " + next + " " + (next != null ? next.getExtras() : null));
        // now via broadcast to hide app setting page
        Intent b = new Intent("action_go_hide_app_setting_page").setPackage(launcher.getPackageName());
        launcher.sendBroadcast(b);
        shadowOf(Looper.getMainLooper()).idle();
        Intent hs = shadowOf(launcher).getNextStartedActivity();
        System.out.println("broadcast -> " + hs + " " + (hs != null ? hs.getExtras() : null));
        androidx.fragment.app.FragmentActivity hsa = Robolectric.buildActivity(launcher.novel.launcher.app.setting.SettingsActivity.class, hs).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("fragment " + hsa.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        shot(hsa.getWindow().getDecorView(), "target/hideset.png");
        hsa.findViewById(R.id.pref_lock_hidden_apps).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(hsa).getNextStartedActivityForResult();
        System.out.println("lock switch -> " + (r != null ? r.intent + " code " + r.requestCode : null) + " pref " + android.preference.PreferenceManager.getDefaultSharedPreferences(hsa).getBoolean("pref_lock_hidden_apps", false));
    }

    static void shot(View root, String path) throws Exception {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        java.io.File f = new java.io.File(path);
        f.getParentFile().mkdirs();
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }
}
