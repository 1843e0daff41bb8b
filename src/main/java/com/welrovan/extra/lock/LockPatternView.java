package com.welrovan.extra.lock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.AnimationState;
import unnamed.DispatchTask;
import unnamed.PatternAnimationListener;
import unnamed.PatternCell;
import unnamed.PatternListener;
import unnamed.ViewAnimatorUpdater;

/**
 * The 3x3 grid of dots the user draws an unlock pattern on. The finished pattern goes to
 * {@link #onPatternListener}. Display modes: 1 correct, 2 animate (the pattern replays itself),
 * 3 wrong.
 */
public class LockPatternView extends View {
    public static final int DISPLAY_MODE_CORRECT = 1;
    public static final int DISPLAY_MODE_ANIMATE = 2;
    public static final int DISPLAY_MODE_WRONG = 3;

    /** How long the replay of an animated pattern takes per dot. */
    private static final int MILLIS_PER_CIRCLE_ANIMATING = 700;
    /** Part of a cell's size around its centre that counts as a hit on its dot. */
    private static final float HIT_FACTOR = 0.6f;

    public PatternListener onPatternListener;
    public boolean inputEnabled = true;
    /** In stealth mode the drawn lines and lit dots are not shown. */
    public boolean inStealthMode;
    public boolean tactileFeedbackEnabled = true;
    /** Radius of a dot while it lights up, and of a dot at rest. */
    public final float animStartValue;
    public final float animEndValue;

    /**
     * Dots in the order drawn. Each dot appears at most once, so the list never holds more than 9.
     * patternDrawLookup marks the same dots by row and column and must change together with it.
     */
    public final ArrayList pattern = new ArrayList(9);
    public final boolean[][] patternDrawLookup = new boolean[3][3];
    /** Per dot: its radius animation (fromValue) and the end of the line growing to it. */
    public final AnimationState[][] cellStates = new AnimationState[3][3];
    public int displayMode = DISPLAY_MODE_CORRECT;
    public boolean patternInProgress;
    public float inProgressX = -1;
    public float inProgressY = -1;
    public long animatingPeriodStart;
    public float squareWidth;
    public float squareHeight;

    private final Paint paint = new Paint();
    private final Paint pathPaint = new Paint();
    private final Path currentPath = new Path();
    private final int regularColor;
    private final int errorColor;
    private final int successColor;
    private final Interpolator interpolator;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        regularColor = context.getResources().getColor(R.color.lock_pattern_regular);
        errorColor = context.getResources().getColor(R.color.lock_pattern_error);
        successColor = context.getResources().getColor(R.color.lock_pattern_success);

        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setColor(regularColor);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.lock_pattern_dot_line_width));
        paint.setAntiAlias(true);
        paint.setDither(true);

        animEndValue = context.getResources().getDimensionPixelSize(R.dimen.lock_pattern_dot_size) / 2f;
        animStartValue = context.getResources().getDimensionPixelSize(R.dimen.lock_pattern_dot_size_activated) / 2f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                AnimationState state = new AnimationState();
                // fromValue is the radius onDraw draws the dot with, so every dot starts at the
                // rest radius.
                state.fromValue = animEndValue;
                // Float.MIN_VALUE in toValue or currentValue means no growing line end, and onDraw
                // then draws the segment straight to the dot centre. Otherwise onDraw reads them
                // as the x and y of the line end.
                state.toValue = Float.MIN_VALUE;
                state.currentValue = Float.MIN_VALUE;
                cellStates[row][column] = state;
            }
        }
        interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in);
        // The safe settings' "pattern visible" switch (on unless turned off) decides whether the
        // drawn pattern shows.
        inStealthMode = !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_pattern_visible", true);
    }

    /** Shows the given pattern in the given display mode. */
    public void setPattern(int mode, List cells) {
        pattern.clear();
        pattern.addAll(cells);
        // The old marks go before the new cells are marked, so the lookup holds exactly the given
        // cells. Every element must be a PatternCell or the cast throws.
        clearPatternDrawLookup();
        for (Object o : cells) {
            PatternCell cell = (PatternCell) o;
            patternDrawLookup[cell.row][cell.column] = true;
        }
        setDisplayMode(mode);
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
        if (mode == DISPLAY_MODE_ANIMATE) {
            // The replay needs a first dot to start from.
            if (pattern.isEmpty()) {
                throw new IllegalStateException("you must have a pattern to animate if you want to set the display mode to animate");
            }
            // onDraw measures the replay position from this moment.
            animatingPeriodStart = SystemClock.elapsedRealtime();
            PatternCell first = (PatternCell) pattern.get(0);
            inProgressX = getCenterXForColumn(first.column);
            inProgressY = getCenterYForRow(first.row);
            // The replay starts with no dot lit, and onDraw marks the dots again as their turn
            // comes.
            clearPatternDrawLookup();
        }
        invalidate();
    }

    /** Removes the pattern and shows the grid at rest. */
    public void clearPattern() {
        resetPattern();
    }

    private void resetPattern() {
        pattern.clear();
        clearPatternDrawLookup();
        displayMode = DISPLAY_MODE_CORRECT;
        invalidate();
    }

    private void clearPatternDrawLookup() {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                patternDrawLookup[row][column] = false;
            }
        }
    }

    /**
     * Animates the radius of a cell's dot from start to end; endRunnable, if any, runs when it
     * ends.
     */
    public void startCellAnimation(float start, float end, long duration, PatternCell cell, final Runnable endRunnable) {
        AnimationState state = cellStates[cell.row][cell.column];
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ViewAnimatorUpdater(this, 0, state));
        if (endRunnable != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endRunnable.run();
                }
            });
        }
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.start();
    }

    /** A dot lights up (grows, then shrinks back) and the line grows from the finger to it. */
    private void startCellActivatedAnimation(PatternCell cell) {
        // Takes 96 ms, from the rest radius up to the lit radius.
        startCellAnimation(animEndValue, animStartValue, 96L, cell, new DispatchTask(this, 0, cell));
        // The line end starts at the finger's last known position and reaches the dot centre in
        // 100 ms.
        startLineEndAnimation(cellStates[cell.row][cell.column], inProgressX, inProgressY,
                getCenterXForColumn(cell.column), getCenterYForRow(cell.row));
    }

    private void startLineEndAnimation(final AnimationState state, float startX, float startY, float targetX, float targetY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new PatternAnimationListener(this, state, startX, targetX, startY, targetY));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state.animator = null;
            }
        });
        animator.setInterpolator(interpolator);
        animator.setDuration(100L);
        animator.start();
        // Kept while running and cleared at the end, so cancelLineAnimations finds only animations
        // still in progress.
        state.animator = animator;
    }

    private void cancelLineAnimations() {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                AnimationState state = cellStates[row][column];
                if (state.animator != null) {
                    state.animator.cancel();
                    // Back to the sentinel so that onDraw draws this segment to the dot centre.
                    state.toValue = Float.MIN_VALUE;
                    state.currentValue = Float.MIN_VALUE;
                }
            }
        }
    }

    private void addCellToPattern(PatternCell cell) {
        patternDrawLookup[cell.row][cell.column] = true;
        pattern.add(cell);
        // In stealth mode nothing is animated, so cellStates keep their rest radius and sentinel
        // line ends.
        if (!inStealthMode) {
            startCellActivatedAnimation(cell);
        }
        if (onPatternListener != null) {
            // Called after every added dot, the jumped-over dot included.
            onPatternListener.onReset();
        }
    }

    /** Adds the dot under the point, and a dot it jumped over on the way, to the pattern. */
    private PatternCell detectAndAddHit(float x, float y) {
        PatternCell cell = checkForNewHit(x, y);
        if (cell == null) {
            return null;
        }
        PatternCell fillInGapCell = null;
        if (!pattern.isEmpty()) {
            PatternCell lastCell = (PatternCell) pattern.get(pattern.size() - 1);
            int dRow = cell.row - lastCell.row;
            int dColumn = cell.column - lastCell.column;
            int fillInRow = lastCell.row;
            int fillInColumn = lastCell.column;
            // Example: last (0,0) and new (2,2) fill in (1,1), and last (0,0) and new (0,2) fill
            // in (0,1). Last (0,0) and new (2,1) pass no dot. The fill-in then stays the last
            // cell, which the lookup check below skips.
            if (Math.abs(dRow) == 2 && Math.abs(dColumn) != 1) {
                fillInRow = lastCell.row + (dRow > 0 ? 1 : -1);
            }
            if (Math.abs(dColumn) == 2 && Math.abs(dRow) != 1) {
                fillInColumn = lastCell.column + (dColumn > 0 ? 1 : -1);
            }
            fillInGapCell = PatternCell.of(fillInRow, fillInColumn);
        }
        // The jumped-over dot goes in first, so the pattern keeps the order the finger passed the
        // dots in. A dot already drawn is not added twice.
        if (fillInGapCell != null && !patternDrawLookup[fillInGapCell.row][fillInGapCell.column]) {
            addCellToPattern(fillInGapCell);
        }
        addCellToPattern(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        return cell;
    }

    private PatternCell checkForNewHit(float x, float y) {
        int row = getRowHit(y);
        if (row < 0) {
            return null;
        }
        int column = getColumnHit(x);
        if (column < 0) {
            return null;
        }
        // A dot already in the pattern cannot be hit again.
        if (patternDrawLookup[row][column]) {
            return null;
        }
        return PatternCell.of(row, column);
    }

    private int getRowHit(float y) {
        // Only the middle 60% of a cell counts. Example: with squareHeight 100 and no padding,
        // rows are hit for y in 20–80, 120–180 and 220–280. A y between them hits nothing.
        float hitSize = squareHeight * HIT_FACTOR;
        float offset = getPaddingTop() + (squareHeight - hitSize) / 2f;
        for (int i = 0; i < 3; i++) {
            float hitTop = offset + squareHeight * i;
            if (y >= hitTop && y <= hitTop + hitSize) {
                return i;
            }
        }
        return -1;
    }

    private int getColumnHit(float x) {
        float hitSize = squareWidth * HIT_FACTOR;
        float offset = getPaddingLeft() + (squareWidth - hitSize) / 2f;
        for (int i = 0; i < 3; i++) {
            float hitLeft = offset + squareWidth * i;
            if (x >= hitLeft && x <= hitLeft + hitSize) {
                return i;
            }
        }
        return -1;
    }

    private float getCenterXForColumn(int column) {
        return getPaddingLeft() + column * squareWidth + squareWidth / 2f;
    }

    private float getCenterYForRow(int row) {
        return getPaddingTop() + row * squareHeight + squareHeight / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false so that a disabled view lets the events pass on.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                return true;
            case MotionEvent.ACTION_UP:
                handleActionUp();
                return true;
            case MotionEvent.ACTION_MOVE:
                handleActionMove(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only clears a pattern being drawn, and a finished one stays on screen.
                if (patternInProgress) {
                    patternInProgress = false;
                    resetPattern();
                    if (onPatternListener != null) {
                        onPatternListener.cancelClearRunnable();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void handleActionDown(MotionEvent event) {
        // Every down starts a fresh pattern and drops whatever was shown.
        resetPattern();
        float x = event.getX();
        float y = event.getY();
        PatternCell hitCell = detectAndAddHit(x, y);
        if (hitCell != null) {
            patternInProgress = true;
            displayMode = DISPLAY_MODE_CORRECT;
            if (onPatternListener != null) {
                onPatternListener.onPatternReset();
            }
        } else if (patternInProgress) {
            patternInProgress = false;
            if (onPatternListener != null) {
                onPatternListener.cancelClearRunnable();
            }
        }
        inProgressX = x;
        inProgressY = y;
        invalidate();
    }

    private void handleActionMove(MotionEvent event) {
        int historySize = event.getHistorySize();
        // One move may batch several points. Taking the historical ones in order, then the current
        // one, keeps a fast swipe from skipping dots.
        for (int i = 0; i < historySize + 1; i++) {
            float x = i < historySize ? event.getHistoricalX(i) : event.getX();
            float y = i < historySize ? event.getHistoricalY(i) : event.getY();
            PatternCell hitCell = detectAndAddHit(x, y);
            // When the down landed beside the dots, the pattern starts here with the first dot hit
            // during a move.
            if (hitCell != null && pattern.size() == 1) {
                patternInProgress = true;
                if (onPatternListener != null) {
                    onPatternListener.onPatternReset();
                }
            }
            inProgressX = x;
            inProgressY = y;
        }
        invalidate();
    }

    private void handleActionUp() {
        // A lift with no dot in the pattern changes nothing and reports nothing.
        if (!pattern.isEmpty()) {
            patternInProgress = false;
            // Ending the line animations makes every segment reach its dot centre in the finished
            // drawing.
            cancelLineAnimations();
            if (onPatternListener != null) {
                // The listener gets a copy, so later resets of pattern do not change it.
                onPatternListener.onPatternDetected(new ArrayList(pattern));
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six lit-dot sizes, two per cell. Example: a lit dot of 24 px gives at least 144 px.
        int minimum = getResources().getDimensionPixelSize(R.dimen.lock_pattern_dot_size_activated) * 6;
        int width = resolveSize(minimum, widthMeasureSpec);
        int height = resolveSize(minimum, heightMeasureSpec);
        // The grid is square: the smaller side sets the size.
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The content area is split into three cells each way. Hit tests and dot centres rely on
        // these, so both stay 0 until the first layout.
        squareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3f;
        squareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private int getCurrentColor(boolean partOfPattern) {
        // Dots outside the pattern, drawing in progress and stealth mode all use the regular
        // colour. A finished pattern shows the error colour when wrong and the success colour
        // otherwise, animate mode included.
        if (!partOfPattern || inStealthMode || patternInProgress) {
            return regularColor;
        }
        if (displayMode == DISPLAY_MODE_WRONG) {
            return errorColor;
        }
        return successColor;
    }

    private float calculateLastSegmentAlpha(float x, float y, float lastX, float lastY) {
        float diffX = x - lastX;
        float diffY = y - lastY;
        float dist = (float) Math.sqrt(diffX * diffX + diffY * diffY);
        // The line to the finger fades in with distance from the last dot. Example: with
        // squareWidth 100 it is invisible up to 30 px, at alpha 0.4 at 40 px, and fully opaque
        // from 55 px.
        float frac = dist / squareWidth;
        return Math.min(1f, Math.max(0f, (frac - 0.3f) * 4f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pattern.size();
        boolean[][] drawLookup = patternDrawLookup;

        if (displayMode == DISPLAY_MODE_ANIMATE) {
            // The replay lights one more dot every 700 ms and moves the line end towards the next.
            int oneCycle = (count + 1) * MILLIS_PER_CIRCLE_ANIMATING;
            // The cycle has count + 1 steps, with none lit first and all lit last. Example: 4 dots
            // give 3500 ms. At 1750 ms in, 2 dots are lit and the line end is halfway from the
            // second dot to the third.
            int spotInCycle = (int) (SystemClock.elapsedRealtime() - animatingPeriodStart) % oneCycle;
            int numCircles = spotInCycle / MILLIS_PER_CIRCLE_ANIMATING;
            clearPatternDrawLookup();
            for (int i = 0; i < numCircles; i++) {
                PatternCell cell = (PatternCell) pattern.get(i);
                drawLookup[cell.row][cell.column] = true;
            }
            // The line end moves only between a lit dot and the next unlit one. With none or all
            // lit it stays put.
            if (numCircles > 0 && numCircles < count) {
                float percentageOfNextCircle = ((float) (spotInCycle % MILLIS_PER_CIRCLE_ANIMATING)) / MILLIS_PER_CIRCLE_ANIMATING;
                PatternCell currentCell = (PatternCell) pattern.get(numCircles - 1);
                float centerX = getCenterXForColumn(currentCell.column);
                float centerY = getCenterYForRow(currentCell.row);
                PatternCell nextCell = (PatternCell) pattern.get(numCircles);
                inProgressX = centerX + percentageOfNextCircle * (getCenterXForColumn(nextCell.column) - centerX);
                inProgressY = centerY + percentageOfNextCircle * (getCenterYForRow(nextCell.row) - centerY);
            }
            // Requests the next frame, so the replay keeps running while in this mode.
            invalidate();
        }

        for (int row = 0; row < 3; row++) {
            float centerY = getCenterYForRow(row);
            for (int column = 0; column < 3; column++) {
                float centerX = getCenterXForColumn(column);
                paint.setColor(getCurrentColor(drawLookup[row][column]));
                // The radius comes from the dot's animation state, so lit dots grow and shrink.
                canvas.drawCircle(centerX, centerY, cellStates[row][column].fromValue, paint);
            }
        }

        if (inStealthMode) {
            return;
        }
        Path path = currentPath;
        pathPaint.setColor(getCurrentColor(true));
        // The last segment lowered the alpha of this shared paint in the previous draw, and this
        // restores it.
        pathPaint.setAlpha(255);
        boolean anyCircles = false;
        float lastX = 0f;
        float lastY = 0f;
        for (int i = 0; i < count; i++) {
            PatternCell cell = (PatternCell) pattern.get(i);
            // Only the part of the pattern in the lookup is drawn; it differs only while animating.
            if (!drawLookup[cell.row][cell.column]) {
                break;
            }
            anyCircles = true;
            float centerX = getCenterXForColumn(cell.column);
            float centerY = getCenterYForRow(cell.row);
            if (i != 0) {
                AnimationState state = cellStates[cell.row][cell.column];
                path.rewind();
                path.moveTo(lastX, lastY);
                // While the line to this dot is still growing, the segment ends at the animated
                // point instead of the centre.
                if (state.toValue != Float.MIN_VALUE && state.currentValue != Float.MIN_VALUE) {
                    path.lineTo(state.toValue, state.currentValue);
                } else {
                    path.lineTo(centerX, centerY);
                }
                canvas.drawPath(path, pathPaint);
            }
            lastX = centerX;
            lastY = centerY;
        }
        // The segment to the finger is drawn only while drawing or replaying, and only once a dot
        // is lit.
        if ((patternInProgress || displayMode == DISPLAY_MODE_ANIMATE) && anyCircles) {
            path.rewind();
            path.moveTo(lastX, lastY);
            path.lineTo(inProgressX, inProgressY);
            pathPaint.setAlpha((int) (calculateLastSegmentAlpha(inProgressX, inProgressY, lastX, lastY) * 255f));
            canvas.drawPath(path, pathPaint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            PatternCell cell = (PatternCell) pattern.get(i);
            // One byte per dot, row * 3 + column, from 0 to 8. Example: (1, 2) gives 5. These are
            // ASCII values, so getBytes on restore gives the same bytes back.
            bytes[i] = (byte) (cell.row * 3 + cell.column);
        }
        state.serializedPattern = new String(bytes);
        state.displayMode = displayMode;
        state.inputEnabled = inputEnabled;
        state.inStealthMode = inStealthMode;
        state.tactileFeedbackEnabled = tactileFeedbackEnabled;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The state must be one made by onSaveInstanceState, or the cast throws.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        ArrayList cells = new ArrayList();
        if (ss.serializedPattern != null) {
            for (byte b : ss.serializedPattern.getBytes()) {
                // Reverses the encoding: 5 gives row 1, column 2.
                cells.add(PatternCell.of(b / 3, b % 3));
            }
        }
        setPattern(DISPLAY_MODE_CORRECT, cells);
        // Set directly rather than through setDisplayMode, so restoring animate mode with an empty
        // pattern does not throw.
        displayMode = ss.displayMode;
        inputEnabled = ss.inputEnabled;
        inStealthMode = ss.inStealthMode;
        tactileFeedbackEnabled = ss.tactileFeedbackEnabled;
    }

    /** The pattern and the switches of the view, kept across a configuration change. */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        public String serializedPattern;
        public int displayMode;
        public boolean inputEnabled;
        public boolean inStealthMode;
        public boolean tactileFeedbackEnabled;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Fields are read in the order writeToParcel writes them, and the two must change
            // together.
            serializedPattern = in.readString();
            displayMode = in.readInt();
            // Booleans travel through the parcel as 1 or 0.
            inputEnabled = in.readInt() != 0;
            inStealthMode = in.readInt() != 0;
            tactileFeedbackEnabled = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(serializedPattern);
            dest.writeInt(displayMode);
            dest.writeInt(inputEnabled ? 1 : 0);
            dest.writeInt(inStealthMode ? 1 : 0);
            dest.writeInt(tactileFeedbackEnabled ? 1 : 0);
        }
    }
}
