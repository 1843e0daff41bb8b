/*
 * A bottom sheet that inflates the icon-shadow editing layout through data binding and gives each
 * of its five seek bars a change listener. Every listener receives this fragment plus an integer
 * that tells the listeners apart. The binding is stored before any listener is attached. The
 * sheet's dialog dims the screen behind it only lightly.
 */
package com.android.customization.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import launcher.novel.launcher.app.v2.R;

import unnamed.DataBindingUtil;
import unnamed.IconShadowBinding;
import unnamed.IconShadowSeekBarListener;

public class IconShadowBottomSheetFragment extends BottomSheetDialogFragment {
    public IconShadowBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = IconShadowBinding.VERSION;
        // The layout is inflated unattached (false) because the fragment framework attaches the
        // returned root itself.
        IconShadowBinding iconShadowBinding = (IconShadowBinding)
                DataBindingUtil.inflate(layoutInflater, R.layout.icon_shadow_edit_bottom_layout, viewGroup, false);
        this.binding = iconShadowBinding;
        Log.i("IconShadowBottomSheet", "onCreateView: ");
        // This single instance is built ahead and handed to the horizontal-offset bar. Each of the
        // other bars gets its own new instance.
        IconShadowSeekBarListener valueListener = new IconShadowSeekBarListener(
                this, 3
        );
        this.binding.radiusSeekBar.setOnSeekBarChangeListener(new IconShadowSeekBarListener(
                this, 0
        ));
        this.binding.offsetXSeekBar.setOnSeekBarChangeListener(valueListener);
        this.binding.offsetYSeekBar.setOnSeekBarChangeListener(new IconShadowSeekBarListener(
                this, 1
        ));
        this.binding.alphaSeekBar.setOnSeekBarChangeListener(new IconShadowSeekBarListener(
                this, 4
        ));
        this.binding.sizeSeekBar.setOnSeekBarChangeListener(new IconShadowSeekBarListener(
                this, 5
        ));
        return this.binding.root;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        // Dim amount runs from 0 (no dimming) to 1 (opaque), so 0.1 darkens whatever lies behind
        // the sheet by a tenth.
        dialogOnCreateDialog.getWindow().setDimAmount(0.1f);
        return dialogOnCreateDialog;
    }
}
