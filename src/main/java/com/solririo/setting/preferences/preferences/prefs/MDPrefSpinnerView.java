/*
 * Summary-list preference that opens its choices as a drop-down popup under a spinner label
 * instead of a dialog. initAttributes swaps the widget area for the spinner layout and finds the
 * label, and setSummary writes the selected entry into it. showDialog builds a RecyclerView over a
 * PopupAdapter and gives the popup a rounded, surface-coloured Material background. It sizes the
 * popup from at most 15 measured rows plus the background padding, shifts it sideways to respect a
 * 16dp screen margin, and stores it as the row's dialog.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import unnamed.DismissListener;
import unnamed.DropdownPopup;
import unnamed.ListTouchListener;
import unnamed.PopupAdapter;
import unnamed.SettingsViewHolder;
import unnamed.ThemeUtils;
import unnamed.ComponentFilter;

public class MDPrefSpinnerView extends MDPrefSummaryListView {

    public TextView spinnerText;
    public MDPrefSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDPrefSpinnerView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }


    @Override
    public final void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        // This runs after the base setup, so it replaces whatever widget layout the base class
        // installed.
        widgetLayoutRes = R.layout.md_pref_summaryspinner_row;
        replaceWidget(R.layout.md_pref_summaryspinner_row);
        if (widgetFrame != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) widgetFrame.getLayoutParams();
            if (params != null)
            {
                // 8dp rounded to pixels: at density 2.75 this is 22 + 0.5, which truncates to 22.
                int dp_8 = (int) (8 * this.getResources().getDisplayMetrics().density + 0.5f);
                params.setMarginEnd(dp_8);
                widgetFrame.setLayoutParams(params);
                // spinnerText is found only when the frame has margin params; otherwise it stays
                // null and setSummary shows nothing.
                spinnerText = (TextView) findViewById(R.id.spinner);
            }
        }

    }



    @Override
    public final void setSummary(CharSequence summary) {
        // Ignores the passed text and shows the entry at selectedIndex. The guard means an index
        // outside entries leaves the label as it was.
        if (this.selectedIndex >= 0 && this.entries != null && this.entries.length > this.selectedIndex) {
            if (spinnerText != null)
                spinnerText.setText(this.entries[selectedIndex]);
        }

    }


    @Override
    public final DialogInterface showDialog() {
        // Row layout for each popup item; it must be set before the adapter below creates rows.
        itemLayout = R.layout.md_pref_spinner_row;
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.pref_layout_spinner_summary_list, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PopupAdapter adapter2 = new PopupAdapter(this);
        recyclerView.setAdapter(adapter2);

        DropdownPopup dropdownPopup = new DropdownPopup(recyclerView);
        // The same Rect is reused to read the background padding for both the height and the width
        // passes.
        Rect paddingRect = dropdownPopup.paddingRect = new Rect();
        dropdownPopup.setFocusable(true);

        dropdownPopup.setOutsideTouchable(true);


        dropdownPopup.setTouchInterceptor(new ListTouchListener(5, dropdownPopup));
        dropdownPopup.getMaxAvailableHeight(this.widgetFrame);


        // Material's shape classes: default edges, rounded corners of one radius.
        EdgeTreatment edgeTreatment = new EdgeTreatment();
        EdgeTreatment edgeTreatment7 = new EdgeTreatment();
        EdgeTreatment edgeTreatment6 = new EdgeTreatment();
        EdgeTreatment edgeTreatment5 = new EdgeTreatment();

        CornerTreatment cornerTreatment4 = new RoundedCornerTreatment();
        CornerTreatment cornerTreatment3 = new RoundedCornerTreatment();
        CornerTreatment cornerTreatment2 = new RoundedCornerTreatment();
        CornerTreatment cornerTreatment1 = new RoundedCornerTreatment();

        float cornerRadius = this.getResources().getDimension(R.dimen.round_corner_20);

        AbsoluteCornerSize cornerSize4 = new AbsoluteCornerSize(cornerRadius);
        AbsoluteCornerSize cornerSize3 = new AbsoluteCornerSize(cornerRadius);
        AbsoluteCornerSize cornerSize2 = new AbsoluteCornerSize(cornerRadius);
        AbsoluteCornerSize cornerSize1 = new AbsoluteCornerSize(cornerRadius);

        ShapeAppearanceModel model = ShapeAppearanceModel.builder()
                .setTopEdge(edgeTreatment)
                .setRightEdge(edgeTreatment7)
                .setBottomEdge(edgeTreatment6)
                .setLeftEdge(edgeTreatment5)
                .setTopLeftCornerSize(cornerSize4)
                .setTopRightCornerSize(cornerSize3)
                .setBottomRightCornerSize(cornerSize2)
                .setBottomLeftCornerSize(cornerSize1)
                .setTopLeftCorner(cornerTreatment4)
                .setTopRightCorner(cornerTreatment3)
                .setBottomRightCorner(cornerTreatment2)
                .setBottomLeftCorner(cornerTreatment1)
                .build();


        MaterialShapeDrawable background = new MaterialShapeDrawable(model);
        // A value of 0 means the theme gave no surface colour; -1 is opaque white as an ARGB int.
        int popUp = ComponentFilter.getAttrColor(getContext(), R.attr.colorSurface);
        if (popUp != 0)
            background.setFillColor(ColorStateList.valueOf(popUp));
        else
            background.setFillColor(ColorStateList.valueOf(-1));


        dropdownPopup.setBackgroundDrawable(background);
        dropdownPopup.setElevation(10F);



        // measure the height of at most 15 rows
        View anchor = this.widgetFrame;
        Drawable popupBackground = dropdownPopup.getBackground();
        int widthSpec = MeasureSpec.makeMeasureSpec(anchor.getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(anchor.getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
        int end = Math.min(adapter2.getItemCount(), 15);
        // end caps the count at 15. start works out to 0 for any end of 15 or less, so rows 0 to
        // end-1 are measured.
        int start = Math.max(0, 0 - (15 - end));
        int popupHeight = 0;

        View itemView;

        for (; start < end; start++) {
            // Rows in the height pass are created but not bound, so each is measured with the
            // layout's default content.
            itemView = adapter2.onCreateViewHolder((ViewGroup) null, 0).itemView;
            if (itemView.getLayoutParams() == null) {
                // -2 is WRAP_CONTENT for both sides; a detached view needs parameters before it
                // can be measured.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            }

            // UNSPECIFIED lets each row take its natural size; the anchor's dimensions are only
            // hints.
            itemView.measure(widthSpec, heightSpec);
            popupHeight += itemView.getMeasuredHeight();
        }


        if (popupBackground != null) {
            popupBackground.getPadding(paddingRect);
            // For example, 5 rows of 48px with 8px padding top and bottom give 256px.
            popupHeight += paddingRect.top + paddingRect.bottom;
        }

        dropdownPopup.setHeight(popupHeight);




        // measure the widest of at most 15 bound rows
        anchor = this.widgetFrame;
        popupBackground = dropdownPopup.getBackground();
        Rect rect = dropdownPopup.paddingRect;
        widthSpec = MeasureSpec.makeMeasureSpec(anchor.getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
        heightSpec = MeasureSpec.makeMeasureSpec(anchor.getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
        end = Math.min(adapter2.getItemCount(), 15);
        start = Math.max(0, 0 - (15 - end));
        int popupWidth = 0;
        SettingsViewHolder vh;


        for (; start < end; start++) {
            vh = adapter2.onCreateViewHolder((ViewGroup) null, 0);
            // Unlike the height pass, these rows are bound, so the widest real entry text decides
            // the width.
            adapter2.onBindViewHolder(vh, start);
            itemView = vh.itemView;
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            }

            itemView.measure(widthSpec, heightSpec);
            popupWidth = Math.max(popupWidth, itemView.getMeasuredWidth());
        }

        if (popupBackground != null) {
            popupBackground.getPadding(rect);
            popupWidth += rect.left + rect.right;
        }

        popupWidth += 48;
        dropdownPopup.setWidth(popupWidth);



        int[] xPos = new int[2];

        int dialogX;

        spinnerText.getLocationInWindow(xPos);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();

        int marginEdge = (int) (16 * metrics.density);
        // Left clamp: a label at x=10 with a 16dp margin of 44px at density 2.75 gets an offset of
        // 34.
        if (xPos[0] < marginEdge) {
            dialogX = marginEdge - xPos[0];
        } else {
            // Right clamp: a label at x=900 that is 200px wide on a 1080px screen reaches the
            // edge, so the offset becomes 1080 - 900 - 44 = 136.
            if (spinnerText.getWidth() + xPos[0] + marginEdge >= metrics.widthPixels) {
                dialogX = metrics.widthPixels - xPos[0] - marginEdge;
            } else {
                dialogX = 0;
            }
        }

        dropdownPopup.showAsDropDown(spinnerText, dialogX, 0);

        dropdownPopup.setOnDismissListener(new DismissListener(0, this));

        // The popup is kept in dialog and returned, so callers hold the popup itself as the
        // DialogInterface.
        this.dialog = dropdownPopup;

        return dropdownPopup;
    }



}
