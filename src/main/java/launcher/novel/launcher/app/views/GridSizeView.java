package launcher.novel.launcher.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Preview of the icon grid on the grid-size screen: lays its children out in {@link #rowCount}
 * rows of {@link #columnCount} equal cells inside its padding; children past the last cell are not
 * shown.
 */
public class GridSizeView extends ViewGroup {
    public int rowCount = 2;
    public int columnCount = 4;

    public GridSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Counts below 1 are treated as 1, so cell sizes never divide by zero.
        int columns = Math.max(1, columnCount);
        int rows = Math.max(1, rowCount);
        // The remainder is dropped: width 1003 with no padding and 4 columns gives 250-px cells
        // and 3 px unused. Max 0 keeps the spec valid when padding exceeds the size.
        int cellWidth = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / columns);
        int cellHeight = Math.max(0, (height - getPaddingTop() - getPaddingBottom()) / rows);
        int cellSpecW = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int cellSpecH = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpecW, cellSpecH);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The same floor of 1 as in onMeasure, so layout uses the grid that was measured.
        int columns = Math.max(1, columnCount);
        int cells = columns * Math.max(1, rowCount);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children past rows times columns get empty bounds and are not seen.
            if (i >= cells) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The child's measured size is the cell size; index 5 with 4 columns lands in row 1,
            // column 1.
            int left = getPaddingLeft() + (i % columns) * child.getMeasuredWidth();
            int top = getPaddingTop() + (i / columns) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
