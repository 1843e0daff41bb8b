/*
 * Draws a preview of a launcher grid as rows by columns of rounded squares in the theme's
 * activated control colour. Callers set rows and columns, and each draw sizes equal square cells
 * to fit the view, spaces them evenly and centres the whole grid.
 */
package com.solririo.setting.preferences.preferences.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

public class MDGridPreviewView extends View {

    public int rows;
    public int columns;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The minimum gap between cells, 2dp converted to whole pixels, for example 4 at density 2.
     */
    public final int gridSpacing;
    /** One TypedValue shared by all instances, created on first use. */
    public static TypedValue typedValue;

    public MDGridPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDGridPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // This accent colour stays in use if the theme attribute is missing, is of another type,
        // or its lookup throws.
        int fillColor = getResources().getColor(R.color.color_accent);
        if(typedValue == null)
            typedValue = new TypedValue();

        try {
            Resources.Theme theme = context.getTheme();
            boolean found = false;
            if (theme != null) found = theme.resolveAttribute(R.attr.colorControlActivated, typedValue, true);
            if (found) {
                TypedValue typedValue = MDGridPreviewView.typedValue;
                // Integer-typed values carry the colour directly. A string-typed value is treated
                // as a reference to a colour resource.
                if (typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <=
                        TypedValue.TYPE_LAST_INT) {
                    fillColor = typedValue.data;

                } else if (typedValue.type == TypedValue.TYPE_STRING) {
                    fillColor = context.getResources().getColor(typedValue.resourceId);
                }
            }
        } catch (Exception ignored) {
        }

        paint.setColor(fillColor);
        gridSpacing = (int) (context.getResources().getDisplayMetrics().density * 2);

        // A plain View skips drawing by default, so drawing must be turned on here for onDraw to
        // run.
        setWillNotDraw(false);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no rows or columns there is nothing to draw, which also avoids dividing by zero
        // below.
        if (columns <= 0 || rows <= 0) return;
        int numX = columns + 1;
        int numY = rows + 1;

        // Cells are square, so the smaller of the width-limited and height-limited sizes is taken.
        // For a 200x100 view with 4 columns, 2 rows and spacing 4, that is min(45, 44) = 44.
        int cellWidth = Math.min(
                (getWidth() - gridSpacing * numX) / columns,
                (getHeight() - gridSpacing * numY) / rows);

        //calculates space between blocks
        final int vSpace = numX > 0 ? (getWidth() - columns * cellWidth) / numX : 0;
        // The leftover space is spread over the gaps, including both edges. In the example this
        // gives 24/5 = 4 between columns and 12/3 = 4 between rows.
        final int hSpace = numY > 0 ? (getHeight() - rows * cellWidth) / numY : 0;

        //calculates initial offset after centering
        final int xOffset = (getWidth() - columns * cellWidth - numX * vSpace) / 2;
        // The integer division remainder is split between both sides. In the example the x offset
        // is (200-176-20)/2 = 2 and the y offset is 0.
        final int yOffset = (getHeight() - rows * cellWidth - numY * hSpace) / 2;

        final float radius = cellWidth / 5f;

        // Each cell starts one gap past the offset and steps by cell plus gap. The corner radius
        // is a fifth of the cell, 8.8 in the example.
        for (int rx = 0; rx < columns; rx++) {
            for (int ry = 0; ry < rows; ry++) {
                int x = xOffset + vSpace + (cellWidth + vSpace) * rx;
                int y = yOffset + hSpace + (cellWidth + hSpace) * ry;
                canvas.drawRoundRect(x, y, x + cellWidth, y + cellWidth,
                        radius, radius, paint);
            }
        }
    }
}
