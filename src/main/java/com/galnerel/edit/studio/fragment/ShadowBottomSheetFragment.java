/*
 * Bottom sheet for editing a Shadow passed in by reference; it is used for both outer and inner
 * shadows. Before showing it, a caller sets shadow and may set showInStroke. onCreateView inflates
 * the layout, mirrors the shadow's enabled flag, optional in-stroke flag, offsets, opacity and
 * radius into switches and sliders, and then attaches listeners. The getters throw when their
 * field is still null.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Shadow;

import unnamed.DataBindingUtil;
import unnamed.LiveEffectUtils;
import unnamed.ShadowBottomContainerBinding;
import unnamed.ShadowSwitchListener;
import unnamed.StrokeSeekBarListener;
import unnamed.ViewClickHandler;

public final class ShadowBottomSheetFragment extends BaseBottomSheetDialogFragment {
   public ShadowBottomContainerBinding binding;
   /**
    * Read only in onCreateView, so it must be set before the sheet is shown; the default false
    * hides the in-stroke row.
    */
   public boolean showInStroke;
   public Shadow shadow;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      ShadowBottomContainerBinding binding = (ShadowBottomContainerBinding) DataBindingUtil.inflate(inflater,
              launcher.novel.launcher.app.v2.R.layout.lib_shadow_bottom_container, container, false);
      this.binding = binding;
      this.getBinding().enableSwitch.setChecked(this.getShadow().getEnabled());
      // Both switches use ShadowSwitchListener and are told apart by the second argument: 0 here,
      // 1 for the in-stroke switch.
      this.getBinding().enableSwitch.setOnCheckedChangeListener(new ShadowSwitchListener(this, 0));
      if (this.showInStroke) {
         // The in-stroke row is hidden with GONE, so it takes no space.
         this.getBinding().inStrokeLayout.setVisibility(View.VISIBLE);
         this.getBinding().inStrokeSwitch.setChecked(this.getShadow().getInStroke());
         this.getBinding().inStrokeSwitch.setOnCheckedChangeListener(new ShadowSwitchListener(this, 1));
      } else {
         // In this branch the in-stroke switch gets no listener.
         this.getBinding().inStrokeLayout.setVisibility(View.GONE);
      }

      this.getBinding().actionButton.setOnClickListener(new ViewClickHandler(23, this));
      // One StrokeSeekBarListener instance, built with code 15, serves all four sliders and is
      // assigned only after their starting values are set.
      StrokeSeekBarListener seekBarListener = new StrokeSeekBarListener(15, this);
      // Offsets are stored as fractions and shown shifted by 16 on the slider
      this.getBinding().offsetXSlider.binding.seekBar.setProgress((int) (this.getShadow().getOffsetX() * 100.0F + 16.0F));
      this.getBinding().offsetYSlider.binding.seekBar.setProgress((int) (this.getShadow().getOffsetY() * 100.0F + 16.0F));
      // Opacity and radius are used as progress directly; the int cast drops any fraction, so 42.9
      // shows as 42.
      this.getBinding().opacitySlider.binding.seekBar.setProgress((int) this.getShadow().getOpacity());
      this.getBinding().radiusSlider.binding.seekBar.setProgress((int) this.getShadow().getRadius());
      this.getBinding().radiusSlider.listener = seekBarListener;
      this.getBinding().offsetXSlider.listener = seekBarListener;
      this.getBinding().offsetYSlider.listener = seekBarListener;
      this.getBinding().opacitySlider.listener = seekBarListener;
      return this.getBinding().root;
   }

   public final ShadowBottomContainerBinding getBinding() {
      ShadowBottomContainerBinding binding = this.binding;
      // Either throwUninitialized or the following throw null ends the call, so this getter never
      // returns null.
      if (binding == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      }
      return binding;
   }

   public final Shadow getShadow() {
      Shadow shadow = this.shadow;
      if (shadow == null) {
         LiveEffectUtils.throwUninitialized("shadow");
         throw null;
      }
      return shadow;
   }
}
