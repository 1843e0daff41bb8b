/*
 * A preference row whose value is a Pair of rows and columns, shown as a small grid preview and a
 * summary. initAttributes reads the row and column bounds and an optional summary format, sets a 3
 * by 4 starting value and sizes the preview. Tapping opens the inherited dialog, where two number
 * pickers edit the values. On a positive dismiss, the mapper returned by createDialogView supplies
 * the new Pair, which setValue pushes into the preview and summary.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solririo.setting.preferences.preferences.widgets.MDGridPreviewView;
import com.solririo.setting.preferences.preferences.widgets.NumberPicker;

import launcher.novel.launcher.app.v2.R;

import unnamed.GridPickerListener;
import unnamed.NumberPickerPairMapper;
import kotlin.jvm.functions.Function1;
import unnamed.PrefStyleables;
import android.util.Pair;

public class MDPrefGridView extends MDPrefDialogView {

    public MDGridPreviewView previewView;
    /**
     * This field hides the inherited summaryView and holds the widget's R.id.auto text view
     * instead.
     */
    public TextView summaryView;

    public int rowMin;
    public int rowMax;
    public int colMin;
    public int colMax;
    public String summaryFormat;

    public MDPrefGridView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public MDPrefGridView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public final void updateSummary() {
        // Enabled rows, and rows without a summaryFormat, use the plain format; only a disabled
        // row with a format uses that format. With value Pair(3, 4), the plain format gives 3 x 4.
        String summaryFormat = (isEnabled() || TextUtils.isEmpty(this.summaryFormat)) ? "%d x %d" : this.summaryFormat;
        Pair vals = (Pair) value;
        setSummary(String.format(summaryFormat, new Object[]{vals.first, vals.second}));
    }

    @Override
    public final void initAttributes(AttributeSet set) {
        super.initAttributes(set);

        if (layoutRes == 0) {
            layoutRes = R.layout.md_dialog_preference_grid;
        }

        if (TextUtils.isEmpty(summary)) {
            setSummary("%d x %d");
        }

        replaceWidget(R.layout.md_pref_widget_grid);

        TypedArray ta = getContext().obtainStyledAttributes(set, PrefStyleables.GRID_VIEW);
        try {
            // Indices are positions in GRID_VIEW; when attributes are missing, both rows and
            // columns get bounds of 2 to 8.
            rowMin = ta.getInt(5, 2);
            rowMax = ta.getInt(3, 8);
            colMin = ta.getInt(4, 2);
            colMax = ta.getInt(2, 8);
            summaryFormat = ta.getString(6);
            if (widgetFrame != null) {
                previewView = (MDGridPreviewView) widgetFrame.findViewById(R.id.gridPreview);
                summaryView = (TextView) widgetFrame.findViewById(R.id.auto);
            }

            // previewView must have been found above, since setValue writes into it.
            setValue(new Pair(3, 4));

            int desiredSize = 48;
            ViewGroup.LayoutParams params = previewView.getLayoutParams();
            if (params != null) {
                // Converts 48 dp to pixels and adds 0.5 before truncating; at density 1.5 this
                // gives 72.5, which becomes 72.
                params.width = params.height = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, desiredSize, getContext().getResources().getDisplayMetrics()) + 0.5f);
                previewView.setLayoutParams(params);
                updateSummary();
            }
        } finally {
            ta.recycle();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        View views = summaryView;
        View view2 = previewView;
        if (enabled) {
            // INVISIBLE keeps the hidden view's space, so swapping the preview and the text does
            // not shift the row.
            views.setVisibility(INVISIBLE);
            view2.setVisibility(VISIBLE);
        } else {
            views.setVisibility(VISIBLE);
            view2.setVisibility(INVISIBLE);
        }
        // Run again after the swap, because the chosen format depends on isEnabled.
        updateSummary();
    }

    @Override
    public final void setValue(Object value) {
        this.value = value;
        // Value has to be a Pair of two Integers: first goes to rows and second to columns.
        Pair vals = (Pair) value;
        previewView.rows = (Integer) vals.first;
        previewView.columns = (Integer) vals.second;
        previewView.invalidate();
        updateSummary();
    }

    @Override
    public final Function1 createDialogView(View view) {
        if (view != null) {
            NumberPicker p1 = (NumberPicker) view.findViewById(R.id.cols);
            if (p1 == null) return null;
            NumberPicker p2 = (NumberPicker) view.findViewById(R.id.rows);
            if (p2 == null) return null;
            MDGridPreviewView preview = (MDGridPreviewView) view.findViewById(R.id.preview);
            if (preview == null) return null;
            MDGridPreviewView mainPreview = this.previewView;
            preview.rows = mainPreview.rows;
            preview.columns = mainPreview.columns;
            preview.invalidate();
            // A single GridPickerListener, built from the dialog preview and both pickers, is
            // shared by both pickers.
            GridPickerListener req = p1.request = new GridPickerListener(preview, p2, p1);
            p1.setMax(colMax);
            p1.setMin(colMin);
            // p1 edits columns within colMin and colMax, and p2 edits rows within rowMin and
            // rowMax.
            p1.setValue(preview.columns, false);
            p2.setMax(rowMax);
            p2.setMin(rowMin);
            p2.setValue(preview.rows, false);
            p2.request = req;
            // The rows picker comes first and the columns picker second, matching the Pair order
            // that setValue expects.
            return new NumberPickerPairMapper(p2, p1);
        }
        // Without an inflated layout there is nothing to read, so nothing is saved on dismiss.
        return null;
    }
}
