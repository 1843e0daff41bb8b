/*
 * Helpers that build a tagged, styled TextView and give a view LinearLayout params of a set size.
 * createTextView first sizes the view through setLayoutSize and then copies those params into
 * MarginLayoutParams to add a bottom margin in dp. The final params are therefore plain
 * MarginLayoutParams, and the LinearLayout type from the first step is not kept.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

public abstract class ViewUtils {
    public static TextView createTextView(Context context, String text, int appearance, int color, float bottomMargin, String tag) {
        TextView textView = new TextView(context);
        textView.setTag(tag);
        // -2 is WRAP_CONTENT, used here for both height and width.
        setLayoutSize(-2, -2, textView);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2;
        if (layoutParams == null) {
            layoutParams2 = new TableRow.LayoutParams();
        } else {
            layoutParams2 = layoutParams;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams2);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so bottomMargin is in dp. A margin of 8 at
        // density 2.0 gives 16 pixels, and the int cast drops any fraction.
        marginLayoutParams.bottomMargin = (int) TypedValue.applyDimension(1, bottomMargin, textView.getResources().getDisplayMetrics());
        textView.setLayoutParams(marginLayoutParams);
        // The appearance is applied first so that the explicit color set next overrides its text
        // color.
        textView.setTextAppearance(context, appearance);
        textView.setTextColor(color);
        textView.setText(text);
        return textView;
    }

    /**
     * Height comes before width, with the view last.
     */
    public static void setLayoutSize(int height, int width, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2;
        if (layoutParams == null) {
            layoutParams2 = new TableRow.LayoutParams();
        } else {
            layoutParams2 = layoutParams;
        }
        // Copying from the old params keeps only width and height, which are overwritten next.
        // Margins and other settings are not carried over, and missing params are replaced by a
        // TableRow one first.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(layoutParams2);
        layoutParams3.height = height;
        layoutParams3.width = width;
        view.setLayoutParams(layoutParams3);
    }
}
