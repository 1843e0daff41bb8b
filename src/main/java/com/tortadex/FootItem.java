package com.tortadex;

/**
 * One track of foot prints: how many steps it takes and how long one walk across the screen lasts.
 */
public class FootItem {
    /**
     * stepCount and duration are fixed here; start time, position and angle stay settable.
     */
    public final int stepCount;
    public final long duration;
    public long startTime;
    public float startX;
    public float startY;
    public float angle;

    public FootItem(int stepCount, long duration) {
        this.stepCount = stepCount;
        this.duration = duration;
    }
}
