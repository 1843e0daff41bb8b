/*
 * Lists per-app usage statistics for one of the last seven days, with two arrows stepping between
 * today and six days back. dayOffset is the only navigation state: 0 is today, 6 is the oldest
 * day, and it indexes the dates list built in onCreate. Each arrow click changes dayOffset, pushes
 * it into the shared StatsManager with setDayOffset and then calls showDay, which reads
 * getStatistics and rebinds the list. The push has to come first so that the fetch sees the newly
 * chosen day.
 */
package com.example.application.usetime;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;

import java.text.Format;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.StatisticsAdapter;
import unnamed.StatsManager;
import unnamed.UiUtils;

public class AppsDetailActivity extends ToolbarActivity implements View.OnClickListener {
    public StatsManager statsManager;
    public ImageView leftArrow;
    public ImageView rightArrow;
    public TextView dateTitle;
    public RecyclerView statisticsList;
    /**
     * Days back from today, kept within 0..6 by onClick; starts at 0 because of the field default.
     */
    public int dayOffset;

    public AppsDetailActivity() {
    }

    public ArrayList dates;

    public void onClick(View v) {
        int i = v.getId();
        // Left moves one day further back, right one day forward; the bounds are checked here as
        // well, so a click can never move past either end even while an arrow is still enabled.
        if(R.id.arrow_left == i && this.dayOffset < 6) {
            ++this.dayOffset;
            this.statsManager.setDayOffset(this.dayOffset);
            this.showDay(this.dayOffset);
        } else {
            if(R.id.arrow_right == i && this.dayOffset > 0) {
                --this.dayOffset;
                this.statsManager.setDayOffset(this.dayOffset);
                this.showDay(this.dayOffset);
            }

        }
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_apps_details);
        // Date strings of today and the six days before
        ArrayList dateList = new ArrayList();
        for (int i = 0; i < 7; i++) {
            // Entry i is the time i days before now, so dates.get(0) is today and dates.get(6) is
            // six days ago.
            long time = System.currentTimeMillis() - i * 86400000L;
            Format dateFormat = UiUtils.DATE_FORMAT;
            Log.i("Kestrel", " DateTransUtils-getDateString()  \u83b7\u53d6\u67e5\u8be2\u7684\u65e5\u671f :" + dateFormat.format(Long.valueOf(time)));
            dateList.add(dateFormat.format(Long.valueOf(time)));
        }
        dates = dateList;
        this.statsManager = StatsManager.getInstance(this.getApplicationContext());
        this.statsManager.setDayOffset(this.dayOffset);
        this.leftArrow = (ImageView)this.findViewById(R.id.arrow_left);
        this.rightArrow = (ImageView)this.findViewById(R.id.arrow_right);
        this.dateTitle = (TextView)this.findViewById(R.id.title_date);
        this.statisticsList = (RecyclerView)this.findViewById(R.id.rv_show_statistics);
        this.showDay(this.dayOffset);
    }

    public final void showDay(int dayOffset) {
        // Only the arrow at the reached end is switched off; the other arrow keeps the enabled
        // state set when an in-between day was shown, which holds because each click moves the
        // offset by exactly one.
        if(dayOffset == 6) {
            this.leftArrow.setImageResource(R.drawable.turn_left_off);
            this.leftArrow.setEnabled(false);
        } else if(dayOffset == 0) {
            this.rightArrow.setEnabled(false);
            this.rightArrow.setImageResource(R.drawable.turn_right_off);
        } else {
            this.leftArrow.setImageResource(R.drawable.turn_left);
            this.rightArrow.setImageResource(R.drawable.turn_right);
            this.leftArrow.setEnabled(true);
            this.rightArrow.setEnabled(true);
        }

        // Needs dates to be filled already, which onCreate does before its first showDay call.
        this.dateTitle.setText((CharSequence)dates.get(dayOffset));
        this.leftArrow.setOnClickListener(this);
        this.rightArrow.setOnClickListener(this);
        // A fresh adapter and layout manager are attached on every call, replacing the previous
        // day's list.
        ArrayList records = this.statsManager.getStatistics();
        StatisticsAdapter statisticsAdapter = new StatisticsAdapter();

        statisticsAdapter.records = records;
        StatsManager.getInstance(this);
        this.statisticsList.setAdapter(statisticsAdapter);
        this.statisticsList.setLayoutManager(new LinearLayoutManager(this));

    }
}
