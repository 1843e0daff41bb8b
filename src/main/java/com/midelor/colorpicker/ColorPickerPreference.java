package com.midelor.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import unnamed.ColorSelectionListener;

/**
 * A colour setting that a screen edits with ColorPickerDialog: it holds the colour, takes the one
 * picked in the dialog, asks its change listener and stores it under its key.
 */
public class ColorPickerPreference extends Preference implements ColorSelectionListener {
    public int colorValue = Color.BLACK;
    public float density;
    public boolean alphaSliderEnabled;
    public boolean hexValueEnabled;

    public ColorPickerPreference(Context context) {
        this(context, null);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Sets the colour the picker starts from. */
    public void setColorValue(int color) {
        colorValue = color;
    }

    @Override
    public void onColorSelected(int color) {
        // The change listener can refuse the colour; then nothing is kept, stored or redrawn.
        if (!callChangeListener(color)) {
            return;
        }
        colorValue = color;
        // Stored only for a persistent preference with a key, as an int in the default shared
        // preferences.
        if (isPersistent() && getKey() != null) {
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(getKey(), color).apply();
        }
        notifyChanged();
    }

    /** Parses "#RRGGBB", "#AARRGGBB", "RRGGBB" or "AARRGGBB" (a missing alpha is opaque). */
    public static int parseColor(String text) {
        String hex = text.startsWith("#") ? text.substring(1) : text;
        if (hex.length() == 6) {
            // Six digits get an opaque alpha: "FF8800" gives 0xFFFF8800. Long parsing is needed
            // because eight digits above 7FFFFFFF overflow an int.
            return (int) (0xFF000000L | Long.parseLong(hex, 16));
        }
        if (hex.length() == 8) {
            // The cast keeps the low 32 bits: "80FF0000" becomes the negative int 0x80FF0000.
            return (int) Long.parseLong(hex, 16);
        }
        // Every other length is rejected, including an empty string and "#".
        throw new IllegalArgumentException("Not a colour: " + text);
    }
}
