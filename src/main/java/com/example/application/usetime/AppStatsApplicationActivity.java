/*
 * Shows a ring chart of app usage for day offset 0 (today, in AppsDetailActivity's dates list) and
 * one stored integer from shared preferences, and opens the per-day detail screen when the chart
 * is tapped. onCreate only checks the usage-access permission and, when it is missing, shows a
 * dialog that cannot be cancelled. All data loading happens in onStart, so the chart and the
 * counter are rebuilt every time the screen becomes visible again. The StatsManager singleton is
 * shared with AppsDetailActivity, which moves its day offset, so onStart sets the offset back to
 * zero before reading statistics.
 */
package com.example.application.usetime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.application.usetime.View.AnnularView;
import com.midelor.ToolbarActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.PermissionDialogListener;
import unnamed.PrefKeys;
import unnamed.StatsManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.UsageRecord;

public class AppStatsApplicationActivity extends ToolbarActivity implements View.OnClickListener {
    public AnnularView annularView;
    public StatsManager statsManager;
    /**
     * Parallel lists filled in onStart: index i of days, usageTimes and labels comes from the same
     * UsageRecord, and AnnularView.setDatas rejects them unless all three have the same size.
     */
    public ArrayList days;
    public ArrayList usageTimes;
    public ArrayList labels;
    public final static int DEFAULT_INDEX=0;
    public TextView unlockTimeView;
    public SharedPreferences unlockPreferences;
    @Override
    public final void setToolbarColor(int color) {
        // The color argument is ignored; the toolbar always gets R.color.blue.
        super.setToolbarColor(getResources().getColor(R.color.blue));
    }
    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, AppsDetailActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_main);
        if (!PermissionHelperActivity.hasUsageStatsPermission(this)) {

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Lib_M3_Light_Dialog);
                builder.setMessage(R.string.use_time_request_permission_toast);
                builder.setCancelable(false);
                // Cancelling is disabled, so the dialog can only be left through the positive
                // button and its PermissionDialogListener.
                builder.setPositiveButton(R.string.got_it,new PermissionDialogListener(0, this)).show();

        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();

    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.d("MainActivity1","onResume");
    }

    @Override
    public final void onStart() {
        super.onStart();
        annularView = findViewById(R.id.annular);
        unlockTimeView= findViewById(R.id.unlock_time);
        // New lists on every start, so records from an earlier start are not appended to again.
        usageTimes = new ArrayList<Long>();
        days = new ArrayList<Integer>();
        labels = new ArrayList<String>();
        statsManager = StatsManager.getInstance(getApplicationContext());
        statsManager.setDayOffset(0);
        ArrayList<UsageRecord> records = statsManager.getStatistics();

        for (UsageRecord record : records) {
            days.add(record.day);
            usageTimes.add(Long.valueOf(record.usageTime));
            labels.add(record.label);
        }
        // An empty record list makes setDatas return without touching the view, which then keeps
        // whatever chart it had before.
        annularView.setDatas(days, usageTimes, labels, true);
        // Set after setDatas because onDraw lowers this index when it meets a wedge under 17
        // degrees; resetting it to 10 on each start lets up to ten named wedges be tried again.
        annularView.otherStartIndex = 10;
        annularView.invalidate();
        annularView.setOnClickListener(AppStatsApplicationActivity.this);



        unlockPreferences = getApplicationContext().getSharedPreferences("unlock_preferences",
                Context.MODE_PRIVATE);
        // Reads the int under the second key of PrefKeys.keys(), shown as 0 when nothing is stored
        // yet.
        unlockTimeView.setText(""+unlockPreferences.getInt(String.valueOf(PrefKeys.keys()[DEFAULT_INDEX+1]),0));
        Log.d("MainActivity1","onStart");

    }

}
