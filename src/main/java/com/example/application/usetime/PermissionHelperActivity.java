/*
 * Finishes itself on every resume, on back press, and whenever it is started or re-delivered with
 * the string extra action set to action_finis_self, cancelling its timer on each of these paths.
 * The static hasUsageStatsPermission check is what AppStatsApplicationActivity uses to decide
 * whether to show its permission dialog.
 */
package com.example.application.usetime;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;

import java.util.Timer;

import launcher.novel.launcher.app.v2.R;

public class PermissionHelperActivity extends Activity {
    private  static Handler handler = new Handler();
    public Timer timer;
    public PermissionHelperActivity() {
    }

    public  static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(APP_OPS_SERVICE);
        int mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
        // checkOpNoThrow returns AppOpsManager.MODE_ALLOWED, which is 0, when usage stats may be
        // read; every other mode, including the default mode, counts as not granted here.
        return mode == 0;
    }

    public final void stopTimer() {
        // The null check and clearing let the several exit paths each call this without cancelling
        // the same timer twice.
        if (this.timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void onBackPressed() {
        super.onBackPressed();
        this.stopTimer();
        this.finish();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.permissiom_helper_transparent_layout);

        Intent intent = this.getIntent();
        // Intents without extras are ignored, so only an explicit action_finis_self request closes
        // the screen at creation.
        if(intent!=null&& intent.getExtras()!=null){
            String action = intent.getStringExtra("action");
            if("action_finis_self".equals(action)){
                this.stopTimer();
                this.finish();
            }
        }
    }

    public final void onDestroy() {
        this.stopTimer();
        super.onDestroy();
    }

    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null&& intent.getExtras()!=null){
            String action = intent.getStringExtra("action");
            if("action_finis_self".equals(action)){
                this.stopTimer();
                this.finish();
            }
        }
    }

    public final void onResume() {
        super.onResume();
        // Finishes as soon as it comes to the foreground, so the screen never stays open past its
        // first resume.
        this.stopTimer();
        this.finish();
    }
}
