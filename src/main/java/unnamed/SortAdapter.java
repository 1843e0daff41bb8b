package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;

/**
 * The rows of a sort dialog: one label per sort type, the current type checked.
 */
public final class SortAdapter extends BaseAdapter {
    public final AlertDialog.Builder builder;
    public final int[] sortTypes;
    public final int currentType;
    public final String[] labels;
    public final int kind;

    public SortAdapter(AlertDialog.Builder builder, int[] sortTypes, int currentType, String[] labels, int kind) {
        this.builder = builder;
        this.sortTypes = sortTypes;
        this.currentType = currentType;
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public int getCount() {
        // Counts only rows that have both a sort type and a label, so arrays of unequal length
        // never index past the shorter one.
        return Math.min(this.sortTypes.length, this.labels.length);
    }

    @Override
    public Object getItem(int position) {
        return this.labels[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is the sort type itself, so a click handler can read the chosen type from the
        // id.
        return this.sortTypes[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. It must be a CheckedTextView, like the inflated
        // single-choice layout.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(this.builder.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        row.setText(this.labels[position]);
        // Checked by type, not by position, so the current type is marked wherever it sits.
        row.setChecked(this.sortTypes[position] == this.currentType);
        return row;
    }
}
