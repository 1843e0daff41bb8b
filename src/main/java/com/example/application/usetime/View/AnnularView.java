/*
 * Draws app usage as a pie of colored wedges covered by a central disc so it reads as a ring, with
 * a label outside each wedge, one merged "other" wedge for the remaining entries and the total
 * time written in the middle. setDatas validates the lists and turns each usage value into its
 * share of 360 degrees; onDraw then lays those angles clockwise from the top of the circle. Drawn
 * angles are divided by animationSteps and multiplied by sweepScale, so the chart is complete only
 * when sweepScale equals 150, the end value of the animator that startAnimation runs. onDraw
 * passes the current wedge to drawLabel through the currentStart and currentSweep fields, so both
 * must be set before each label is drawn.
 */
package com.example.application.usetime.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import launcher.novel.launcher.app.v2.R;

import unnamed.AnimationEndListener;
import unnamed.AnimationUpdateListener;
import unnamed.PostCallback;
import unnamed.ProtoUtil;
import unnamed.UiUtils;

public class AnnularView extends View {
    public final Context context;
    public final Paint fillPaint;
    public final Paint highlightPaint;
    public final Paint strokePaint;
    public final Paint titleTextPaint;
    public final Paint subtitlePaint;
    public final Rect textBounds;
    public final Paint labelPaint;
    public int viewHeight;
    public int viewWidth;
    public float radius;
    public float diameter;
    public float otherAngle;
    public int gap;
    public int sweepScale;
    public long totalUsage;
    public int totalMinutes;
    /**
     * Eleven colors: index i colors the i-th named wedge and the other wedge takes the color at
     * otherStartIndex, so onDraw never draws more than eleven wedges.
     */
    public final String[] sliceColors;
    public final int animationSteps;
    /**
     * Maps an app label to replacement text looked up in onDraw; cleared on every successful
     * setDatas and on detach.
     */
    public final HashMap labelOverrides;
    public Float currentStart;
    public Float currentSweep;
    public ValueAnimator animator;
    public Boolean hasData;
    public ArrayList usageValues;
    /**
     * Degrees per entry, parallel to usageValues; when null, onDraw only translates the canvas and
     * draws nothing.
     */
    public Float[] angles;
    public ArrayList labels;
    public int currentColor;
    /**
     * Index from which entries are merged into the other wedge; onDraw can lower it, and the
     * lowered value stays for later draws until a caller sets it again.
     */
    public int otherStartIndex;
    public ExecutorService executor;

    public AnnularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.currentStart = this.currentSweep = Float.valueOf(0.0F);
        this.animationSteps = 150;
        this.labelOverrides = new HashMap();
        // Starting at 1 means that until sweepScale is raised every wedge is drawn at 1/150 of its
        // size, so a 90-degree share shows as 0.6 degrees.
        this.sweepScale = 1;
        this.hasData = Boolean.valueOf(false);
        this.sliceColors = new String[]{"#FF5885C1", "#FFB14643", "#FFECB831", "#FF319A6E", "#FF884F90", "#FFE27F61", "#FF29A9B5", "#FF9EA449", "#FF04F414", "#FFEDD606", "#cccccc"};
        this.context = context;
        this.fillPaint = new Paint();
        this.fillPaint.setColor(-16777216);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(1.0F);
        this.fillPaint.setAntiAlias(true);
        this.highlightPaint = new Paint();
        this.highlightPaint.setColor(-1);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setStrokeWidth(5.0F);
        this.highlightPaint.setAntiAlias(true);
        this.strokePaint = new Paint();
        this.strokePaint.setColor(-1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(2.2F);
        this.strokePaint.setAntiAlias(true);
        this.titleTextPaint = new Paint();
        this.titleTextPaint.setColor(-16777216);
        this.titleTextPaint.setStyle(Paint.Style.FILL);
        this.titleTextPaint.setTextSize(UiUtils.spToPx(context, 38.0F));
        this.titleTextPaint.setAntiAlias(true);
        this.titleTextPaint.setStrokeWidth(0.8F);
        this.subtitlePaint = new Paint();
        this.subtitlePaint.setColor(-15307298);
        this.subtitlePaint.setStyle(Paint.Style.FILL);
        this.subtitlePaint.setTextSize(UiUtils.spToPx(context, 30.0F));
        this.subtitlePaint.setAntiAlias(true);
        this.subtitlePaint.setFlags(8);
        this.subtitlePaint.setStrokeWidth(0.8F);
        this.textBounds = new Rect();
        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setTextSize(UiUtils.spToPx(context, 30.0F));
        this.labelPaint.setColor(context.getResources().getColor(R.color.text_dark_gray));
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setStrokeWidth(2.0F);
    }

    /**
     * Only the size of dayTimes is used; timesList must hold Long values treated as milliseconds
     * and matched by index with appNameList, and the animate flag is stored in hasData.
     */
    public void setDatas(ArrayList dayTimes, ArrayList timesList, ArrayList appNameList, Boolean animate) {
        // Empty or mismatched input returns before any field changes, so the previous chart stays
        // on screen.
        if (timesList.isEmpty()) {
            Log.w("AnnularView", "setDatas: empty data");
            return;
        }
        if (dayTimes.size() != timesList.size() || timesList.size() != appNameList.size()) {
            Log.w("AnnularView", "setDatas: data size mismatch");
            return;
        }

        this.usageValues = timesList;
        this.labels = appNameList;
        this.hasData = animate;

        try {
            // 初始化数组
            if (this.angles == null) {
                this.angles = new Float[timesList.size()];
            }

            this.totalUsage = 0;
            // 计算总使用时间
            for (int i = 0; i < timesList.size(); i++) {
                // A non-Long element throws ClassCastException here, and the catch below nulls
                // angles so onDraw draws no chart.
                totalUsage += (Long) timesList.get(i);
            }

            // A zero total would leave every share undefined, so the method stops before computing
            // angles.
            if (totalUsage == 0) {
                Log.w("AnnularView", "Total usage time is zero");
                return;
            }

            // 计算总分钟数
            this.totalMinutes = (int) (totalUsage / 60000);

            // 预计算每个扇形的角度
            if (this.angles.length != timesList.size()) {
                this.angles = new Float[timesList.size()];
            }
            for (int i = 0; i < timesList.size(); i++) {
                // Each share is value / total * 360; for example 30, 60 and 90 minutes give 60,
                // 120 and 180 degrees, which sum to a full circle.
                this.angles[i] = (float) (Long) timesList.get(i) / totalUsage * 360.0F;
            }

            // One worker thread is created lazily and reused across calls; onDetachedFromWindow
            // shuts it down and nulls it, so the next call here creates a new one.
            if (this.executor == null) {
                this.executor = Executors.newSingleThreadExecutor();
            }
            // Overrides belonging to the previous data set are dropped before the PostCallback is
            // queued for this data.
            labelOverrides.clear();
            this.executor.execute(new PostCallback(6, this));

            invalidate();

        } catch (Exception e) {
            Log.e("AnnularView", "Error in setDatas", e);
            // With angles null, onDraw returns right after translating, so a failed update leaves
            // an empty chart instead of half-computed wedges.
            angles = null;
            totalUsage = 0;
            totalMinutes = 0;
        }
    }

    /**
     * Cancels any running animation first so only one animator drives the view, then counts from 1
     * to animationSteps (150) over one second on a decelerating curve, with update and end
     * listeners built around the view.
     */
    public static void startAnimation(AnnularView view) {
        if (view.animator != null && view.animator.isRunning()) {
            view.animator.cancel();
        }

        view.animator = ValueAnimator.ofInt(1, view.animationSteps);
        view.animator.setDuration(1000L);
        view.animator.addUpdateListener(new AnimationUpdateListener(0, view));
        view.animator.addListener(new AnimationEndListener(5, view));
        view.animator.setInterpolator(new DecelerateInterpolator(1.5F));
        view.animator.start();
    }

    /**
     * Draws the wedge with useCenter true, so the arc is closed through the center; the fill goes
     * first and the strokePaint outline second, so the outline lies on top and separates
     * neighbouring wedges. The color argument recolors the shared fillPaint, which is why onDraw
     * must set it again before drawing the center disc.
     */
    public final void drawSlice(Canvas canvas, RectF ovalBounds, float startAngle, float sweepAngle, int color) {
        Path path = new Path();
        path.moveTo((float) Math.cos(Math.toRadians(startAngle)) * this.diameter / 4.0F, (float) Math.sin(Math.toRadians(startAngle)) * this.diameter / 4.0F);
        path.lineTo((float) Math.cos(Math.toRadians(startAngle)) * (this.radius + (float) this.gap), (float) Math.sin(Math.toRadians(startAngle)) * (this.radius + (float) this.gap));
        RectF gapBounds = new RectF(-(this.radius + (float) this.gap), -(this.radius + (float) this.gap), this.radius + (float) this.gap, this.radius + (float) this.gap);
        path.addArc(gapBounds, startAngle, sweepAngle);
        path.lineTo((float) Math.cos(Math.toRadians(startAngle)) * this.diameter / 4.0F, (float) Math.sin(Math.toRadians(startAngle)) * this.diameter / 4.0F);
        path.close();
        path.computeBounds(gapBounds, true);
        this.fillPaint.setColor(color);
        canvas.drawArc(ovalBounds, startAngle, sweepAngle, true, this.fillPaint);
        canvas.drawArc(ovalBounds, startAngle, sweepAngle, true, this.strokePaint);
    }

    /**
     * (x, y) is the anchor point and the placement depends on the wedge held in currentStart and
     * currentSweep. In canvas angles 90 degrees points straight down, so wedges on the right half
     * keep the text starting at the anchor, while wedges whose middle reaches the left half move
     * it left by its full measured width, so it ends at the anchor, and shift it vertically by
     * yOffset.
     */
    public final void drawLabel(Canvas canvas, String label, Float x, Float y) {
        Rect bounds = this.textBounds;
        Paint paint = this.labelPaint;
        paint.getTextBounds(label, 0, label.length(), bounds);
        float labelWidth = paint.measureText(label);
        float xOffset = 0.0F;
        float yOffset = 0.0F;
        FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        yOffset = (float) ProtoUtil.centerOffset(fontMetricsInt.bottom, fontMetricsInt.top, 2, (-fontMetricsInt.descent));
        xOffset = -labelWidth;
        // Catches wedges that cross 90 degrees while their middle is still on the right: start 60
        // with sweep 50 ends at 110, below 180 - 60 = 120, so the text is not shifted.
        if (this.currentStart < 90.0F && this.currentStart + this.currentSweep > 90.0F && 180.0F - this.currentStart > this.currentStart + this.currentSweep) {
            canvas.drawText(label, x.floatValue(), y.floatValue(), paint);
        } else if (this.currentStart >= 90.0F || this.currentStart + this.currentSweep > 90.0F) {
            canvas.drawText(label, x.floatValue() + xOffset, y.floatValue() + yOffset, paint);
        } else {
            canvas.drawText(label, x.floatValue(), y.floatValue(), paint);
        }
    }

    /**
     * Stacks three lines around the origin: the duration, then the use_today and use_detail
     * strings beneath it. All baselines come from the title paint's font metrics: the duration's
     * baseline sits at -descent, just above center, and each following line is one title line
     * height (bottom - top) lower. Each line is centered horizontally by starting at minus half
     * its measured width.
     */
    public final void drawCenterText(Canvas canvas, String centerText) {
        Rect bounds = this.textBounds;
        Paint paint = this.titleTextPaint;
        paint.getTextBounds(centerText, 0, centerText.length(), bounds);
        float centerTextWidth = paint.measureText(centerText);
        FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int centerTextY = -fontMetricsInt.descent;
        float centerTextX = -centerTextWidth / 2.0F;
        paint = this.labelPaint;
        String useToday = this.getResources().getString(R.string.use_today);
        paint.getTextBounds(useToday, 0, useToday.length(), bounds);
        float useTodayWidth = paint.measureText(useToday);
        int useTodayY = -fontMetricsInt.descent + (fontMetricsInt.bottom - fontMetricsInt.top);
        float useTodayX = -useTodayWidth / 2.0F;
        paint = this.subtitlePaint;
        String useDetail = this.getResources().getString(R.string.use_detail);
        paint.getTextBounds(useDetail, 0, useDetail.length(), bounds);
        float useDetailWidth = paint.measureText(useDetail);
        int useDetailY = fontMetricsInt.bottom - fontMetricsInt.top + useTodayY;
        float useDetailX = -useDetailWidth / 2.0F;
        canvas.drawText(centerText, centerTextX, (float) centerTextY, this.titleTextPaint);
        canvas.drawText(useToday, useTodayX, (float) useTodayY, this.labelPaint);
        canvas.drawText(useDetail, useDetailX, (float) useDetailY, this.subtitlePaint);
    }

    /**
     * Stops the view's background and animation work: the animator is cancelled, hasData is reset,
     * the executor is shut down and dropped and the overrides are cleared, so setDatas has to run
     * again before another PostCallback is queued.
     */
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }

        this.hasData = Boolean.valueOf(false);
        if (this.executor != null) {
            this.executor.shutdown();
            this.executor = null;
        }

        this.labelOverrides.clear();
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (float) this.viewWidth / 2.0F;
        float centerY = (float) this.viewHeight / 2.0F;
        // Moving the origin to the view center lets every wedge, label and text position below be
        // computed around (0, 0).
        canvas.translate(centerX, centerY);
        if (angles == null) {
            return;
        }

        float startAngle = 0.0F;
        RectF ovalBounds = new RectF();
        // Labels sit at 0.4 of this radius; at a density of 1, 412 + 200 = 612 gives 244.8 from
        // the center, about 39 beyond the 206 wedge radius.
        float labelRadius = this.diameter + UiUtils.dpToPx(this.context, 200.0F);

        // 绘制主要扇形区域
        for (int i = 0; i < (this.otherStartIndex < this.usageValues.size() ? this.otherStartIndex : this.usageValues.size()) && i < this.angles.length && i < this.sliceColors.length && i < this.labels.size(); i++) {
            // Wedges are laid end to end starting at -90 degrees, the top of the circle, each
            // start adding the previous wedge's angle; the loop runs to the smallest of
            // otherStartIndex, the entry count, the number of angles, the colors and the labels.
            if (i > 0) {
                startAngle += this.angles[i - 1].floatValue();
            } else {
                startAngle = -90.0F;
            }

            currentStart = Float.valueOf(startAngle);
            currentSweep = this.angles[i];

            // The first wedge under 17 degrees ends the named wedges: otherStartIndex drops to i,
            // so this and every later entry join the other wedge. For example angles 180, 120, 10
            // and 50 give two named wedges and a 60-degree other wedge.
            if (currentSweep.floatValue() < 17.0F) {
                otherStartIndex = i;
                break;
            }

            currentColor = Color.parseColor(this.sliceColors[i]);
            // Start and sweep are both scaled by sweepScale / animationSteps, so at sweepScale 75
            // every wedge is drawn at half its start angle and half its sweep.
            float scaledCurrentStart = currentStart.floatValue() * (float) sweepScale;
            float scaledCurrentSweep = currentSweep.floatValue() * (float) sweepScale;
            float animationSteps = (float) this.animationSteps;

            ovalBounds.set(-this.radius, -this.radius, this.radius, this.radius);
            drawSlice(canvas, ovalBounds, scaledCurrentStart / animationSteps, scaledCurrentSweep / animationSteps, currentColor);

            if (i >= this.labels.size()) {
                break;
            }

            String label = (String) this.labels.get(i);
            String overrideLabel = (String) this.labelOverrides.get(label);
            if (overrideLabel != null) {
                label = overrideLabel;
            }

            // Labels of 12 or more characters are cut to their first 10 plus "...", so a
            // 15-character name becomes 13 characters.
            if (label.length() < 12) {
                // The anchor uses the unscaled middle angle of the wedge, so labels sit at their
                // final positions whatever sweepScale is.
                Float labelX = (float) Math.cos(Math.toRadians((double) (currentStart.floatValue() + currentSweep.floatValue() / 2.0F))) * labelRadius * 4.0F / 10.0F;
                Float labelY = (float) Math.sin(Math.toRadians((double) (currentStart.floatValue() + currentSweep.floatValue() / 2.0F))) * labelRadius * 4.0F / 10.0F;
                drawLabel(canvas, label, labelX, labelY);
            } else {
                label = label.substring(0, 10) + "...";
                Float labelX = (float) Math.cos(Math.toRadians((double) (currentStart.floatValue() + currentSweep.floatValue() / 2.0F))) * labelRadius * 4.0F / 10.0F;
                Float labelY = (float) Math.sin(Math.toRadians((double) (currentStart.floatValue() + currentSweep.floatValue() / 2.0F))) * labelRadius * 4.0F / 10.0F;
                drawLabel(canvas, label, labelX, labelY);
            }
        }

        // 处理"其他"部分
        if (otherStartIndex < this.usageValues.size() && otherStartIndex < this.angles.length && otherStartIndex < this.sliceColors.length) {
            // Runs only when otherStartIndex falls inside the data, the angles and the colors;
            // with the default of 10 and ten or fewer entries, no other wedge appears unless the
            // loop lowered the index.
            otherAngle = 0.0F;
            for (int i = otherStartIndex; i < this.usageValues.size() && i < this.angles.length; i++) {
                otherAngle += this.angles[i].floatValue();
            }

            // Starts where the main slices end; together with the "other" sweep it closes the
            // circle at -90 degrees.
            currentStart = Float.valueOf(270.0F - otherAngle);
            currentSweep = Float.valueOf(otherAngle);
            // The other wedge takes the color at otherStartIndex, for example the eleventh and
            // last color when the index is 10.
            currentColor = Color.parseColor(this.sliceColors[otherStartIndex]);

            float currentStartScaleAnimation = currentStart.floatValue() * (float) sweepScale;
            float currentSweepScaleAnimation = currentSweep.floatValue() * (float) sweepScale;
            float scaleAnimationSteps = (float) this.animationSteps;

            ovalBounds.set(-this.radius, -this.radius, this.radius, this.radius);
            drawSlice(canvas, ovalBounds, currentStartScaleAnimation / scaleAnimationSteps, currentSweepScaleAnimation / scaleAnimationSteps, currentColor);

            // The wedge is labelled with the use_other string instead of an app name and is never
            // truncated.
            String other = getResources().getString(R.string.use_other);
            Float labelX = (float) Math.cos(Math.toRadians((double) (currentStart.floatValue() + currentSweep.floatValue() / 2.0F))) * labelRadius * 4.0F / 10.0F;
            Float labelY = (float) Math.sin(Math.toRadians((double) (currentStart.floatValue() + currentSweep.floatValue() / 2.0F))) * labelRadius * 4.0F / 10.0F;
            drawLabel(canvas, other, labelX, labelY);
        }

        // 绘制中心文字
        float tmpRadius = this.diameter * 3.0F / 10.0F;
        // A disc of radius 0.3 × 1.58 = 0.474 of the diameter covers the inner part of the wedges,
        // leaving a ring 0.026 of the diameter wide; with a diameter of 412 that is about 195.3
        // against a 206 radius. fillPaint is recolored here because drawSlice left it at the last
        // wedge color.
        fillPaint.setColor(-1);
        canvas.drawCircle(0.0F, 0.0F, tmpRadius * 1.58F, fillPaint);

        // Above 60 minutes the total shows as hours and minutes, so 135 shows as 2 and 15; exactly
        // 60 still shows as 60 minutes.
        if (totalMinutes > 60) {
            int hours = totalMinutes / 60;
            int mins = totalMinutes % 60;
            String duration = hours + "" + " " + getResources().getString(R.string.use_hour) + " " + mins + " " + getResources().getString(R.string.use_mins);
            drawCenterText(canvas, duration);
        } else {
            drawCenterText(canvas, totalMinutes + " " + getResources().getString(R.string.use_mins) + " ");
        }
    }
    /**
     * The measured size only fixes the center used by onDraw; the chart itself is always 412 dp
     * across, with a 206 dp radius, whatever size the view gets.
     */
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.diameter = UiUtils.dpToPx(this.context, 412.0F);
        this.radius = this.diameter / 2.0F;
        this.gap = UiUtils.dpToPx(this.context, 60.0F);
    }
}
