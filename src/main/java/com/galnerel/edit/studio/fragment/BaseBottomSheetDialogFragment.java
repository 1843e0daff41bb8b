/*
 * Common base for the editor's bottom sheets. It builds the standard bottom-sheet dialog and sets
 * the window's dim amount to zero, so the content behind the sheet is not darkened while editing.
 */
package com.galnerel.edit.studio.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
        }
        return dialog;
    }
}
