package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.solririo.setting.preferences.colorpicker.colorpicker.ui.ColorPickerPalette;
import com.solririo.setting.preferences.colorpicker.colorpicker.ui.ColorPickerSwatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import launcher.novel.launcher.app.v2.R;

/**
 * The theme config's colour picker (ColorPickerDialogFragment): a swatch click reports its colour,
 * the overflow button opens the advanced picker, the transparency bar fades the palette.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogFragmentTest {
    @Test
    public void pickAndFade() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents_DayNight);
        ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title_id", R.string.default_select_color);
        args.putInt("columns", 4);
        args.putInt("size", 0);
        fragment.setArguments(args);
        int[] colors = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffffff, 0xff000000};
        fragment.updateColors(colors, 0xffffffff);
        final int[] picked = {0};
        fragment.colorSelectedListener = color -> picked[0] = color;
        fragment.show(activity.getFragmentManager(), "colorDialog");
        activity.getFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ColorPickerPalette palette = fragment.colorPalette;
        assertNotNull(palette);
        // two rows of swatches, the overflow button in the last
        assertEquals(2, palette.getChildCount());
        ViewGroup firstRow = (ViewGroup) palette.getChildAt(0);
        ViewGroup lastRow = (ViewGroup) palette.getChildAt(1);
        assertEquals(2, lastRow.getChildCount());

        // transparency 50 %: every colour keeps its RGB, alpha 127
        SeekBar bar = fragment.transparencySeekBar;
        bar.setProgress(50);
        new MultiSeekBarListener(0, fragment).onStopTrackingTouch(bar);
        assertEquals(0x7fff0000, fragment.colors[0]);
        assertEquals("50%", fragment.transparencyLabel.getText().toString());

        // overflow opens the advanced picker
        lastRow.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog advanced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(advanced.isShowing());
        advanced.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, picked[0]);

        // the fade drew the palette again
        firstRow = (ViewGroup) fragment.colorPalette.getChildAt(0);
        ((ColorPickerSwatch) firstRow.getChildAt(1)).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0x7f00ff00, picked[0]);
        // every pick closes the picker
        assertTrue(fragment.getDialog() == null || !fragment.getDialog().isShowing());
    }

    @Test
    public void advancedPickerDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents_DayNight);
        ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
        fragment.setupArguments(R.string.default_select_color, 4);
        fragment.updateColors(new int[]{0xffff0000, 0xff3366cc}, 0xff3366cc);
        final int[] picked = {0};
        fragment.colorSelectedListener = color -> picked[0] = color;
        fragment.show(activity.getFragmentManager(), "colorDialog");
        activity.getFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup row = (ViewGroup) fragment.colorPalette.getChildAt(0);
        row.getChildAt(2).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog advanced = (AlertDialog) ShadowDialog.getLatestDialog();
        advanced.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the advanced picker starts on the selected colour and hands it back unchanged
        assertEquals(0xff3366cc, picked[0]);
        assertEquals(0xff3366cc, fragment.selectedColor);
    }
}
