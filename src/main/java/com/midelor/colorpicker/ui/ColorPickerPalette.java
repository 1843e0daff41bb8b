/*
 * Builds a table of color swatches. setOptions supplies the column count, the swatch size and
 * margins, the selection listener and the two description formats, and populate reads all of them,
 * so setOptions has to run first; a null format would make String.format throw. populate rebuilds
 * every row from the given colors, lays the rows out in a snake order so odd rows read right to
 * left, hands each swatch the shared selectionListener, and pads the final row to full width.
 */
package com.midelor.colorpicker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import launcher.novel.launcher.app.v2.R;

import unnamed.ClickActionListener;
import unnamed.ColorCircleDrawable;
import unnamed.ColorSelectionListener;

public class ColorPickerPalette extends TableLayout {
	public ColorSelectionListener selectionListener;
	public String descriptionFormat;
	public String selectedDescriptionFormat;
	/**
	 * Read only by the last-row padding in populate; set it false to keep plain blank cells even
	 * when 23 swatches were placed.
	 */
	public boolean showOverflow = true;

	public int swatchSize;
	public int swatchMargins;
	public int columns;

	public ColorSelectionListener listener;

	public ColorPickerPalette(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Populates the colors on this palette and selects the given color. The number of
	 * rows in the palette will be updated to accommodate the given array of colors.
	 *
	 * @param colors An array of colors which will be shown as swatches in this palette.
	 *               Null will preserve the current state and an empty array will clear
	 *               the colors displayed.
	 * @param selectedColor The color which will be denoted as selected.
	 */
	public final void populate(int[] colors, int selectedColor) {
		if (colors == null) {
			return;
		}
		this.removeAllViews();
		Context context = getContext();
		TableRow row = new TableRow(context);
		row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		int rowElementCount = 0;
		int tableElementCount = 0;
		int rowNumber = 0;

		// tableElementCount is the 1-based index of the current color over the whole array,
		// rowElementCount counts the cells already in the current row, and rowNumber is the
		// 0-based row.
		for (int color : colors) {
			tableElementCount++;
			Context context1 = getContext();
			boolean isSelected = (color == selectedColor);
			ColorSelectionListener listener2 = selectionListener;
			// The three-argument constructor does not inflate the swatch layout, so the next lines
			// do the inflation, drawable and checkmark setup here. Every color equal to
			// selectedColor gets a checkmark, so duplicates of the selected color are all marked.
			ColorPickerSwatch swatch = new ColorPickerSwatch(context1, null, 0);
			swatch.color = color;
			swatch.listener = listener2;
			LayoutInflater.from(context1).inflate(R.layout.color_picker_swatch, swatch);
			ImageView swatchImage = (ImageView) swatch.findViewById(R.id.color_picker_swatch);
			ImageView checkmarkImage = (ImageView) swatch.findViewById(R.id.color_picker_checkmark);
			swatch.color = color;
			swatchImage.setImageDrawable(
					new ColorCircleDrawable(swatch.getResources(), swatch.color, 1));
			if (isSelected) {
				checkmarkImage.setVisibility(View.VISIBLE);
			} else {
				checkmarkImage.setVisibility(View.GONE);
			}
			swatch.setOnClickListener(swatch);
			ViewGroup.MarginLayoutParams params = new TableRow.LayoutParams(swatchSize, swatchSize);
			params.setMargins(swatchMargins, swatchMargins, swatchMargins, swatchMargins);
			swatch.setLayoutParams(params);
			// tableElementCount is at least 1 here, so modValue is non-zero exactly when this
			// swatch is selected, and that picks the selected description format.
			int modValue = (color == selectedColor) ? tableElementCount : 0;
			// Odd rows are laid out right to left.
			int rowDirection = rowNumber % 2;
			// The position in the description follows visual reading order. With columns 4, the
			// first color of row 1 has tableElementCount 5 and rowElementCount 0, which gives
			// 2*4-0 = 8. It is inserted at index 0, and later cells push it right, so it ends at
			// the far right: the eighth cell in reading order.
			int normalRowPosition = (rowDirection == 0) ? tableElementCount
					: (1 + rowNumber) * columns - rowElementCount;
			swatch.setContentDescription((modValue != 0) ?
					String.format(selectedDescriptionFormat, normalRowPosition) :
					String.format(descriptionFormat, normalRowPosition));
			if (rowDirection == 0) {
				row.addView(swatch);
			} else {
				row.addView(swatch, 0);
			}
			rowElementCount++;
			// A full row is committed and a fresh TableRow is started, and the incremented
			// rowNumber flips the direction for the next row.
			if (rowElementCount == columns) {
				addView(row);
				Context context2 = getContext();
				row = new TableRow(context2);
				row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				rowNumber++;
				rowElementCount = 0;
			}
		}

		// A partial last row is padded up to columns cells so every row has the same width. When
		// the number of colors is a multiple of columns, or the array is empty, nothing is pending
		// and this block is skipped.
		if (rowElementCount > 0) {
			// Fill the last row with blank cells, or with the overflow button after 23 swatches.
			while (rowElementCount != columns) {
				if (tableElementCount == 23 && showOverflow) {
					Context context1 = getContext();
					ImageView overflowButton = new ImageView(context1);
					overflowButton.setImageResource(R.drawable.colorpicker_swatch_overflow);
					// The overflow button is appended at the row end whatever the row direction,
					// and its click goes to a ClickActionListener built with this palette.
					overflowButton.setOnClickListener((new ClickActionListener(
							5, this)));
					ViewGroup.LayoutParams backupParams = new TableRow.LayoutParams(
							swatchSize, swatchSize);
					ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) backupParams;
					marginParams.setMargins(
							swatchMargins, swatchMargins, swatchMargins, swatchMargins);
					overflowButton.setLayoutParams(marginParams);
					row.addView(overflowButton);
				} else {
					View backgroundBlankSwatch = new ImageView(getContext());
					ViewGroup.LayoutParams blankParams = new TableRow.LayoutParams(
							swatchSize, swatchSize);
					ViewGroup.MarginLayoutParams blankMarginParams = (ViewGroup.MarginLayoutParams) blankParams;
					blankMarginParams.setMargins(
							swatchMargins, swatchMargins, swatchMargins, swatchMargins);
					backgroundBlankSwatch.setLayoutParams(blankMarginParams);
					// Blanks follow the row's direction, so in a right-to-left row they collect on
					// the left and the swatches stay packed to the right.
					if (rowNumber % 2 == 0) {
						row.addView(backgroundBlankSwatch);
					} else {
						row.addView(backgroundBlankSwatch, 0);
					}
				}
				rowElementCount++;
			}
			addView(row);
		}
	}

	/**
	 * sizeSpec 1 selects the large dimension resources and any other value the small ones. The
	 * listener given here is the one handed to each swatch that populate creates afterwards.
	 */
	public final void setOptions(int sizeSpec, int columns, ColorSelectionListener l) {
		this.columns = columns;
		Resources res = getResources();
		if (sizeSpec == 1) {
			swatchSize = res.getDimensionPixelSize(R.dimen.color_swatch_large);
			swatchMargins = res.getDimensionPixelSize(R.dimen.color_swatch_margins_large);
		} else {
			swatchSize = res.getDimensionPixelSize(R.dimen.color_swatch_small);
			swatchMargins = res.getDimensionPixelSize(R.dimen.color_swatch_margins_small);
		}
		selectionListener = l;
		descriptionFormat = res.getString(R.string.color_swatch_description);
		selectedDescriptionFormat = res.getString(R.string.color_swatch_description_selected);
	}
}
