package com.videoclip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * The frame strip of the clip screen: the video's frames side by side (framesPerScreen of them
 * fill the space between the handles, which stands for at most 30 s; a longer video scrolls), the
 * two handles the user drags to choose the range, kept at least 3 s apart, and the indicator of
 * the play position. Frames outside the range are shaded. LayoutReadyListener works out the sizes
 * once the strip is laid out.
 */
public class ClipContainer extends FrameLayout {
    /** Told the chosen range, in ms, when a handle is let go or the frames scrolled. */
    public interface Callback {
        void onSelectionChanged(long startMillSec, long endMillSec);
    }

    /** The picture of each frame tile; null until it is loaded. */
    public final ArrayList<Bitmap> frames = new ArrayList<>();
    public int mediaDuration;
    public int framesPerScreen = 10;
    /** The width between the handles as they start, the width of one tile and of all tiles. */
    public int framesAreaWidth;
    public int frameWidth;
    public int totalFramesWidth;
    /** The least distance between the handles: 3 s. */
    public float minSelectionWidth;
    /** The ms that framesAreaWidth stands for. */
    public long maxSelectionDuration;
    /** Where the right handle stands; 0 until initOffsets. */
    public float startOffset;
    /** The right handle's width: past startOffset + startPadding the frames are shaded. */
    public float startPadding;
    /** The shaded stretch of frames right of the right handle. */
    public int selectionStart;
    public int selectionEnd;
    public RecyclerView.Adapter adapter;
    public Callback callback;
    private RecyclerView recyclerView;
    private View leftHandle;
    private View rightHandle;
    private View progressIndicator;
    private View draggedHandle;
    private float lastX;
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint();

    public ClipContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0xAA000000);
        borderPaint.setColor(0xFFFFC107);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.clip_frames);
        leftHandle = findViewById(R.id.clip_handle_left);
        rightHandle = findViewById(R.id.clip_handle_right);
        progressIndicator = findViewById(R.id.clip_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new FrameAdapter();
        recyclerView.setAdapter(adapter);
        // The range is reported once scrolling settles, not on every scroll step.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    updateSelection();
                }
            }
        });
    }

    public View getLeftHandle() {
        return leftHandle;
    }

    public View getRightHandle() {
        return rightHandle;
    }

    public View getProgressIndicator() {
        return progressIndicator;
    }

    public void initOffsets() {
        // Call only after layout, since getWidth() is 0 before. Example: a width of 1080 and a
        // handle 60 wide give startOffset 1020 and startPadding 60.
        startOffset = getWidth() - rightHandle.getWidth();
        startPadding = rightHandle.getWidth();
    }

    /** Where the first frame is drawn: right of the left handle, less the scrolled distance. */
    public int getFramesStart() {
        // Example: a left handle 60 wide, scrolled by 200, puts the first frame at -140.
        return leftHandle.getWidth() - recyclerView.computeHorizontalScrollOffset();
    }

    /** Works out the shading and tells the callback the range between the handles. */
    public void updateSelection() {
        startOffset = rightHandle.getX();
        selectionStart = (int) (startOffset + startPadding);
        // The shading ends at the last frame or the view's edge, whichever is nearer.
        selectionEnd = Math.min(getFramesStart() + totalFramesWidth, getWidth());
        // framesAreaWidth is 0 until the sizes are worked out; the check keeps the ms division
        // from dividing by zero.
        if (callback != null && framesAreaWidth > 0) {
            float left = leftHandle.getX() + leftHandle.getWidth() - getFramesStart();
            // Pixels to ms: px * maxSelectionDuration / framesAreaWidth. Example: 900 px standing
            // for 30000 ms, with the left edge 300 px past the first frame, gives 10000 ms.
            long start = Math.round(left * maxSelectionDuration / (double) framesAreaWidth);
            // The end is measured at the right handle's left edge. It is capped at mediaDuration
            // because the last tile can reach past the video's end.
            long end = Math.round((startOffset - getFramesStart()) * maxSelectionDuration / (double) framesAreaWidth);
            callback.onSelectionChanged(start, Math.min(end, mediaDuration));
        }
        invalidate();
    }

    /** Puts the indicator at x, kept between the handles. */
    public void moveIndicator(View indicator, float x) {
        // The indicator stays between the left handle's right edge and the right handle's left
        // edge, less its own width.
        float min = leftHandle.getX() + leftHandle.getWidth();
        indicator.setTranslationX(Math.max(min, Math.min(x, rightHandle.getX() - indicator.getWidth())));
    }

    /** Moves the indicator to the frame shown at the play position. */
    public void showPlayPosition(long millSec) {
        if (maxSelectionDuration > 0) {
            // The inverse of the ms conversion. Example: 15000 ms with 900 px per 30000 ms puts it
            // 450 px past the first frame.
            moveIndicator(progressIndicator, getFramesStart() + millSec * framesAreaWidth / (float) maxSelectionDuration);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Shading and border are drawn after the children, so they lie over the frames.
        super.dispatchDraw(canvas);
        float left = leftHandle.getX();
        float border = getResources().getDisplayMetrics().density * 2;
        // The frames left of the left handle are shaded, starting at x 0 once the first frame has
        // scrolled off.
        if (left > getFramesStart()) {
            canvas.drawRect(Math.max(0, getFramesStart()), 0, left, getHeight(), shadePaint);
        }
        if (selectionEnd > selectionStart) {
            canvas.drawRect(selectionStart, 0, selectionEnd, getHeight(), shadePaint);
        }
        // A border 2 dp thick runs along the top and bottom between the handles.
        canvas.drawRect(left, 0, rightHandle.getX(), border, borderPaint);
        canvas.drawRect(left, getHeight() - border, rightHandle.getX(), getHeight(), borderPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a down near a handle is taken from the children; any other touch reaches the
        // RecyclerView so the frames can scroll.
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && handleAt(event.getX()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedHandle = handleAt(event.getX());
                lastX = event.getX();
                // Returning false lets a down that is not on a handle go elsewhere.
                return draggedHandle != null;
            case MotionEvent.ACTION_MOVE:
                if (draggedHandle != null) {
                    // Moves the handle by the distance since the last event, not to the finger's
                    // absolute position.
                    moveHandle(draggedHandle, event.getX() - lastX);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedHandle != null) {
                    draggedHandle = null;
                    // The range is reported only when the handle is let go, not on every move.
                    updateSelection();
                }
                return true;
            default:
                return true;
        }
    }

    /** The handle nearest to x, if x is within a handle's width of it. */
    private View handleAt(float x) {
        // Measured from each handle's centre.
        float toLeft = Math.abs(x - leftHandle.getX() - leftHandle.getWidth() / 2f);
        float toRight = Math.abs(x - rightHandle.getX() - rightHandle.getWidth() / 2f);
        View handle = toLeft < toRight ? leftHandle : rightHandle;
        // A touch counts within a handle's full width of its centre, so the hit area is twice as
        // wide as the handle. Ties go to the right handle.
        return Math.min(toLeft, toRight) <= handle.getWidth() ? handle : null;
    }

    /** Drags a handle by dx, keeping it inside the strip and minSelectionWidth from the other. */
    private void moveHandle(View handle, float dx) {
        if (handle == leftHandle) {
            // getX() is getLeft() plus translation, so subtracting getLeft() turns the limit into
            // a translation. The left handle moves from its laid-out place (translation 0) until
            // its right edge is minSelectionWidth short of the right handle.
            float max = rightHandle.getX() - minSelectionWidth - leftHandle.getWidth() - leftHandle.getLeft();
            leftHandle.setTranslationX(Math.max(0, Math.min(max, leftHandle.getTranslationX() + dx)));
        } else {
            float min = leftHandle.getX() + leftHandle.getWidth() + minSelectionWidth - rightHandle.getLeft();
            // The right handle only moves left of its laid-out place (translation at most 0). It
            // stops minSelectionWidth right of the left handle's right edge.
            rightHandle.setTranslationX(Math.min(0, Math.max(min, rightHandle.getTranslationX() + dx)));
        }
        startOffset = rightHandle.getX();
        // Clamps the indicator into the new range.
        moveIndicator(progressIndicator, progressIndicator.getTranslationX());
        invalidate();
    }

    /** One tile per frame, frameWidth wide; a frame not yet loaded shows as a grey tile. */
    private final class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView tile = new ImageView(parent.getContext());
            tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.setLayoutParams(new RecyclerView.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView tile = (ImageView) holder.itemView;
            // The width is set again on bind, since frameWidth can differ from when the tile was
            // created.
            tile.getLayoutParams().width = frameWidth;
            // Alternating greys tell apart tiles that have no picture yet.
            tile.setBackgroundColor(position % 2 == 0 ? 0xFF3C3C3C : 0xFF505050);
            // A null frame clears any picture a recycled tile still shows.
            tile.setImageBitmap(frames.get(position));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
