/*
 * Shows the unlock screen and chooses its title and icon from the request-code extra: fingerprint
 * or pattern prompts, guest-mode enter or exit, or the icon and label of a target app for 1103.
 * When the fingerprint preference is on, onCreate creates a FingerprintAuthHelper that reaches
 * fingerprintCallback only through a weak reference. It also wires the pattern view's listener and
 * loads the stored pattern. onDestroy cancels any running fingerprint request and drops the
 * helper's references. finish adds a fade transition for request codes 1101 and 1104.
 */
package com.welrovan.extra.lock;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelor.ToolbarActivity;

import java.lang.ref.WeakReference;

import launcher.novel.launcher.app.v2.R;

import unnamed.ActionBarHelper;
import unnamed.DispatchHolder;
import unnamed.FingerprintAuthHelper;
import unnamed.FingerprintUnlockCallback;
import unnamed.RetryController;
import unnamed.TaskRunnable;

public class UnlockPatternActivity extends ToolbarActivity {
    public LockPatternView patternView;
    public String storedPattern;
    public ComponentName componentName;
    /**
     * Read from the intent in onCreate and consulted again in finish to pick the exit animation.
     */
    public int requestCode;
    public final TaskRunnable retryRunnable = new TaskRunnable(10, this);
    public FingerprintAuthHelper fingerprintHelper;
    /**
     * This field is the strong reference that keeps the callback alive, since the helper holds it
     * only weakly; onDestroy releases it.
     */
    public FingerprintUnlockCallback fingerprintCallback = new FingerprintUnlockCallback(this);

    @Override
    public final void onDestroy() {
        if (fingerprintHelper != null) {
            CancellationSignal cs = fingerprintHelper.cancellationSignal;
            // Sets state to 1 before cancelling, and cancels only a signal that exists while state
            // is not already 1. The helper's handler, callbacks, manager and crypto objects are
            // then cleared.
            if (cs != null && fingerprintHelper.state != 1) {
                fingerprintHelper.state = 1;
                cs.cancel();
                fingerprintHelper.cancellationSignal = null;
            }
            fingerprintHelper.handler = null ;
            fingerprintHelper.authCallback = null ;
            fingerprintHelper.callbackRef = null ;
            fingerprintHelper.cancellationSignal = null ;
            fingerprintHelper.fingerprintManager = null ;
            RetryController controller = fingerprintHelper.retryController;
            if (controller != null) {
                controller.cipher = null ; controller.cryptoObject = null ; controller.keyStore = null ; fingerprintHelper.retryController = null ;
            }
            fingerprintHelper = null ;
        }
         fingerprintCallback = null ;
        super.onDestroy();
    }

    /**
     * Tags the launch 1101 and passes a bundle whose icon entry is null. If the first start
     * throws, it retries with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, UnlockPatternActivity.class);
        intent.putExtra("extra_requestcode_tag", 1101);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_icon_bitmap", null);
        intent.putExtra("extra_bundle", bundle);
        try {
            activity.startActivityForResult(intent, 1101);
        } catch (Exception e) {
            e.printStackTrace();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, 1101);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // The transition is applied after super.finish and only for codes 1101 and 1104.
        if (requestCode == 1101 || requestCode == 1104) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.unlock_activity_out);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("pref_unlock_by_fingerprint", false)) {
            fingerprintHelper = new FingerprintAuthHelper(this);
            fingerprintHelper.callbackRef = new WeakReference(fingerprintCallback);
        }
        setContentView(R.layout.unlock_pattren_activity_layout);

        View top = findViewById(R.id.top_container);

        if (top != null) {
            insetViews.add(top);
        }
        ImageView titleIcon = (ImageView) findViewById(R.id.titleIcon);
        TextView titleText = (TextView) findViewById(R.id.titleText);
        // A missing extra gives 1100, which matches no case, so the layout's own title and icon
        // stay.
        int requestCode = getIntent().getIntExtra("extra_requestcode_tag", 1100);
        this.requestCode = requestCode;
        switch (requestCode) {
            case 1101:
            case 1104:
                if (prefs.getBoolean("pref_unlock_by_fingerprint", false)) {
                    titleText.setText(R.string.unlock_by_fingerprint);
                    titleIcon.setImageResource(R.drawable.unlock_hide_apps_use_fingerprint);
                } else {
                    titleText.setText(R.string.unlock_draw_pattern);
                    titleIcon.setImageResource(R.drawable.unlock_hide_apps);
                }
                break;
            case 1102:
                if (prefs.getBoolean("pref_unlock_by_fingerprint", false)) {
                    titleText.setText(R.string.unlock_by_fingerprint);
                    titleIcon.setImageResource(R.drawable.unlock_hide_apps_use_fingerprint);
                } else {
                    titleText.setText(R.string.unlock_draw_pattern);
                    titleIcon.setImageResource(R.drawable.setting_security_and_privacy_white);
                }
                break;
            case 1105:
                titleIcon.setImageResource(R.drawable.guest_mode_on);
                titleText.setText(R.string.guest_mode_enter);
                titleText.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                break;
            case 1106:
                titleIcon.setImageResource(R.drawable.guest_mode_off);
                titleText.setText(R.string.guest_mode_exit);
                titleText.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                break;
            case 1103:
                // The target component comes from a flattened-name extra. If the package lookup
                // fails, the stack trace is printed and the title keeps its layout defaults; the
                // case then falls into default.
                this.componentName = ComponentName.unflattenFromString(getIntent().getStringExtra("extra_componentname"));
                PackageManager pm;
                try {
                    pm = getPackageManager();
                    ApplicationInfo info = pm.getApplicationInfo(this.componentName.getPackageName(), 0);
                    Drawable icon = pm.getApplicationIcon(info);
                    String label = pm.getApplicationLabel(info).toString();
                    titleIcon.setImageDrawable(icon);
                    titleText.setText(label);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            default:
                break;
        }
        patternView = (LockPatternView) findViewById(R.id.unlockPattern);
        // Saving is disabled so the pattern view's drawn state is not restored after recreation.
        patternView.setSaveEnabled(false);
        patternView.setFocusable(false);
        patternView.onPatternListener = new DispatchHolder(26, this);
        // Loads the saved pattern once, when the activity is created.
        storedPattern = ActionBarHelper.getLockPattern(this);
    }

}
