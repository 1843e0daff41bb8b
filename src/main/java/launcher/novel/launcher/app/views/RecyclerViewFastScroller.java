package launcher.novel.launcher.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll track beside a list: a bar trackWidth pixels wide with a thumb that shows which part
 * of the list is on screen. trackWidth is animated (ViewPropertyAccessor kind 4) to widen the bar
 * while it is dragged.
 */
public class RecyclerViewFastScroller extends View {
    public int trackWidth;
    public RecyclerView recyclerView;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 dp in pixels: 6 px at density 3.
        trackWidth = Math.round(2 * getResources().getDisplayMetrics().density);
        trackPaint.setColor(Color.argb(48, 255, 255, 255));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call adds another listener, so it should be called once per list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getWidth() - getPaddingRight() - trackWidth;
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // The track is drawn even with no list or nothing to scroll.
        canvas.drawRect(left, top, right, bottom, trackPaint);
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange();
        int extent = recyclerView.computeVerticalScrollExtent();
        // No thumb when everything fits; this also keeps range minus extent above zero for the
        // division below.
        if (range <= extent || range == 0) {
            return;
        }
        float height = bottom - top;
        // In proportion to the visible share, but at least four track widths: a 1000-px track,
        // extent 500 and range 5000 give 100 px.
        float thumbHeight = Math.max(trackWidth * 4, height * extent / range);
        // Offset 0 puts the thumb at the top, and offset range minus extent puts its bottom at the
        // track's bottom.
        float thumbTop = top + (height - thumbHeight) * recyclerView.computeVerticalScrollOffset() / (range - extent);
        canvas.drawRect(left, thumbTop, right, thumbTop + thumbHeight, thumbPaint);
    }
}
