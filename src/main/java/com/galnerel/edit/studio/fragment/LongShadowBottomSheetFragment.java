/*
 * Bottom sheet that shows and edits a LongShadow passed in by the caller. The caller must set
 * shadow before the view is created. onCreateView inflates the layout, stores the binding, loads
 * the enable switch and three sliders from the shadow's current values and attaches listeners.
 * Both getters throw when their field is still null, so any use before creation or without a
 * shadow fails at once.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.LongShadow;

import unnamed.CheckedChangeDispatcher;
import unnamed.DataBindingUtil;
import unnamed.LiveEffectUtils;
import unnamed.LongShadowBottomContainerBinding;
import unnamed.SharedStateHelper;

public final class LongShadowBottomSheetFragment extends BaseBottomSheetDialogFragment {
   public LongShadowBottomContainerBinding binding;
   public LongShadow shadow;

   public final LongShadow getShadow() {
      LongShadow shadow = this.shadow;
      if (shadow == null) {
         // If throwUninitialized returned, the throw null below would still throw, so this getter
         // never returns null.
         LiveEffectUtils.throwUninitialized("shadow");
         throw null;
      } else {
         return shadow;
      }
   }

   public final LongShadowBottomContainerBinding getBinding() {
      LongShadowBottomContainerBinding binding = this.binding;
      if (binding == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      } else {
         return binding;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding is stored before anything else because every later step reads it through
      // getBinding.
      LongShadowBottomContainerBinding binding = (LongShadowBottomContainerBinding) DataBindingUtil.inflate(inflater,
              launcher.novel.launcher.app.v2.R.layout.lib_long_shadow_bottom_container, container, false);
      this.binding = binding;
      this.getBinding().enableSwitch.setChecked(this.getShadow().getEnabled());
      this.getBinding().enableSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(2, this));
      SharedStateHelper seekBarListener = new SharedStateHelper(this);
      // The angle slider starts at zero for -180 degrees
      this.getBinding().angleSlider.binding.seekBar.setProgress((int) (this.getShadow().getAngle() + 180.0F));
      // Opacity and radius are used as progress unscaled, with any fraction dropped.
      this.getBinding().opacitySlider.binding.seekBar.setProgress((int) this.getShadow().getOpacity());
      this.getBinding().radiusSlider.binding.seekBar.setProgress((int) this.getShadow().getRadius());
      // Listeners are assigned after the starting progress values are set, and one
      // SharedStateHelper instance serves all three sliders.
      this.getBinding().radiusSlider.listener = seekBarListener;
      this.getBinding().angleSlider.listener = seekBarListener;
      this.getBinding().opacitySlider.listener = seekBarListener;
      return this.getBinding().root;
   }
}
