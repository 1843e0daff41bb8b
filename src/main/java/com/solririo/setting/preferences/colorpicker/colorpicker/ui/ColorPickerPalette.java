/*
 * Lays out a table of tappable colour circles. configure must run first: it fixes the column
 * count, each swatch's pixel size and margin, the listener handed to every swatch, and the two
 * accessibility description formats. populate then clears the table and fills rows of columns
 * cells. It can start with an auto swatch and end with an overflow button, each wired to a
 * PaletteClickListener on this palette. The showAuto, autoSelected and showOverflow flags are read
 * when populate runs, so set them before calling it.
 */
package com.solririo.setting.preferences.colorpicker.colorpicker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import launcher.novel.launcher.app.v2.R;

import unnamed.ColorCircleDrawable;
import unnamed.ColorPickerDialogFragment;
import unnamed.PaletteClickListener;

/**
 * Generic, simple Color Picker.
 */
public class ColorPickerPalette extends TableLayout {

    public int swatchSize, swatchMargin;

    public int columns;

    public String descriptionFormat, selectedDescriptionFormat;
    // Listener to set to the individual color swatches.
    public ColorPickerDialogFragment listener;
    public ColorPickerDialogFragment swatchListener;
    public boolean showOverflow = true;
    public ColorPickerDialogFragment overflowListener;
    public boolean showAuto = false;
    public boolean autoSelected = false;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Initialize the size, columns, and listener. A size of 1 selects large swatches, any other
     * value small ones.
     */
    public final void configure(int size, int columns, ColorPickerDialogFragment listener) {



        this.columns = columns;
        Resources res = getResources();

        // Any size other than 1, including 0 or negative values, gets the small dimensions.
        if (size == 1) {
            this.swatchSize = res.getDimensionPixelSize(R.dimen.color_swatch_large);
            this.swatchMargin = res.getDimensionPixelSize(R.dimen.color_swatch_margins_large);
        } else {
            this.swatchSize = res.getDimensionPixelSize(R.dimen.color_swatch_small);
            this.swatchMargin = res.getDimensionPixelSize(R.dimen.color_swatch_margins_small);
        }

        this.listener = listener;
        this.descriptionFormat = res.getString(R.string.color_swatch_description);
        this.selectedDescriptionFormat = res.getString(R.string.color_swatch_description_selected);
    }

    /**
     * Populate the palette with color swatches, marking the selected color.
     */
    public final void populate(
            int[] colors, int selectedColor) {
        // A null array leaves any earlier swatches in place, since this return comes before
        // removeAllViews.
        if (colors == null) {
            return;
        }

        // Remove all existing views from the table, in case we've been here before.
        removeAllViews();

        Context context = getContext();
        TableRow row = new TableRow(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // tableElements counts cells across the whole table, rowElements counts cells in the
        // current row, and rowNumber counts completed rows; together they drive row wrapping and
        // the spoken positions.
        int tableElements = 0;
        int rowElements = 0;
        int rowNumber = 0;
        if (showAuto) {
            AutoSwatch auto;
            auto = new AutoSwatch(context);
            auto.color = Color.BLACK;
            // The context-only AutoSwatch constructor inflates nothing, so the layout is inflated
            // and its parts are set up here, drawing a black circle.
            LayoutInflater.from(context).inflate(R.layout.md_color_picker_swatch, auto);
            ImageView autoColorSwatch = (ImageView) auto.findViewById(R.id.color_picker_swatch);
            ImageView autoCheckmark = (ImageView) auto.findViewById(R.id.color_picker_checkmark);
            auto.autoView = auto.findViewById(R.id.auto);
            auto.autoView.setVisibility(View.VISIBLE);
            auto.color = Color.BLACK;
            autoColorSwatch.setImageDrawable(new ColorCircleDrawable(auto.getResources(), auto.color, 0));
            if (autoSelected) {
                autoCheckmark.setVisibility(View.VISIBLE);
            } else {
                autoCheckmark.setVisibility(View.GONE);
            }
            // The auto cell takes the first slot, so both counters start at 1 and the first colour
            // is described as position 2.
            auto.setOnClickListener(new PaletteClickListener(this, 1));
            addSwatchToRow(row, auto);
            rowElements = 1;
            tableElements = 1;
        }
        // Fills the table with swatches based on the array of colors.
        for (int color : colors) {
            tableElements++;
            boolean selected = (color == selectedColor);
            ColorPickerSwatch swatch = new ColorPickerSwatch(context);
            swatch.color = color;
            swatch.listener = listener;
            // As with the auto cell, the context-only constructor leaves the swatch empty, so
            // swatchView must be assigned before setColor draws into it.
            LayoutInflater.from(context).inflate(R.layout.md_color_picker_swatch, swatch);
            swatch.swatchView = (ImageView) swatch.findViewById(R.id.color_picker_swatch);
            ImageView checkmark = (ImageView) swatch.findViewById(R.id.color_picker_checkmark);
            swatch.setColor(color);
            if (selected) {
                checkmark.setVisibility(View.VISIBLE);
            } else {
                checkmark.setVisibility(View.GONE);
            }
            swatch.setOnClickListener(swatch);

            // Odd rows are numbered in reverse order.
            int position;
            if (rowNumber % 2 == 0) {
                position = tableElements;
            } else {
                // Example with columns 4 and no auto cell: row 0 gets positions 1 to 4 from
                // tableElements. In row 1, rowElements runs from 0 to 3, giving (1+1)*4 minus it,
                // so the positions read 8, 7, 6, 5 from left to right.
                position = (rowNumber + 1) * columns - rowElements;
            }
            swatch.setContentDescription(selected
                    ? String.format(selectedDescriptionFormat, position)
                    : String.format(descriptionFormat, position));
            addSwatchToRow(row, swatch);
            rowElements++;
            // A full row is attached and a fresh one started, and the incremented rowNumber flips
            // the numbering direction for the next row.
            if (rowElements == columns) {
                addView(row);
                row = new TableRow(context);
                row.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rowNumber++;
                rowElements = 0;
            }
        }
        // Add the last row if it has not been filled.
        if (rowElements < columns) {
            addView(row);
        }
        // Add the overflow button.
        if (showOverflow) {
            ImageView overFlowButton = new ImageView(context);
            overFlowButton.setImageResource(R.drawable.colorpicker_swatch_overflow);
            overFlowButton.setOnClickListener(new PaletteClickListener(this, 0));
            // The button goes into the row attached just above, so it appears after the last
            // colour.
            addSwatchToRow(row, overFlowButton);

        }
    }

    private void addSwatchToRow(
            TableRow row, View swatchView) {
        // Create an appropriately sized LayoutParams to ensure the swatches display properly.
        TableRow.LayoutParams params = new TableRow.LayoutParams(this.swatchSize, this.swatchSize);
        params.setMargins(this.swatchMargin, this.swatchMargin, this.swatchMargin, this.swatchMargin);
        swatchView.setLayoutParams(params);

        row.addView(swatchView);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any exception thrown while TableLayout measures is printed, and the palette then reports
        // zero width and height instead of passing the exception on.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            e.printStackTrace();
            setMeasuredDimension(0, 0);
        }
    }
}
