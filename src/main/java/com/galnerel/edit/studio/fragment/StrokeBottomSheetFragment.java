/*
 * Bottom sheet that edits a Stroke passed in by the caller through an enable toggle, a clickable
 * label, and two sliders for width and fill opacity. The caller sets stroke before showing the
 * sheet. onCreateView inflates the layout, copies the current values into the widgets and then
 * attaches listeners. Both getters throw if their field is still null.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Stroke;

import unnamed.CheckedChangeDispatcher;
import unnamed.DataBindingUtil;
import unnamed.LiveEffectUtils;
import unnamed.OverlayBindingBase;
import unnamed.StrokeSeekBarListener;
import unnamed.ViewClickHandler;

public final class StrokeBottomSheetFragment extends BaseBottomSheetDialogFragment {
   public OverlayBindingBase binding;
   public Stroke stroke;

   public final OverlayBindingBase getBinding() {
      OverlayBindingBase binding = this.binding;
      // Either throwUninitialized or the throw null after it ends the call, so null is never
      // returned.
      if (binding == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      } else {
         return binding;
      }
   }

   public final Stroke getStroke() {
      Stroke stroke = this.stroke;
      if (stroke == null) {
         LiveEffectUtils.throwUninitialized("storke");
         throw null;
      } else {
         return stroke;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      OverlayBindingBase binding = (OverlayBindingBase) DataBindingUtil.inflate(inflater,
              launcher.novel.launcher.app.v2.R.layout.lib_stroke_bottom_container, container, false);
      this.binding = binding;
      this.getBinding().toggle.setChecked(this.getStroke().getEnabled());
      // The toggle shares the CheckedChangeDispatcher type with other sheets and is set apart by
      // code 3.
      this.getBinding().toggle.setOnCheckedChangeListener(new CheckedChangeDispatcher(3, this));
      this.getBinding().label.setOnClickListener(new ViewClickHandler(24, this));
      // One listener, built with code 17, serves both sliders and is attached after the starting
      // values are set.
      StrokeSeekBarListener seekBarListener = new StrokeSeekBarListener(17, this);
      // Width is scaled by 100 for the slider: a width of 0.25 shows as 25, and 0.257 truncates to
      // 25.
      this.getBinding().secondarySeekbar.binding.seekBar.setProgress((int) (this.getStroke().getWidth() * 100.0F));
      // Opacity is read from the stroke's fill rather than the stroke itself, and is used
      // unscaled.
      this.getBinding().primarySeekbar.binding.seekBar.setProgress((int) this.getStroke().getFill().getOpacity());
      this.getBinding().secondarySeekbar.listener = seekBarListener;
      this.getBinding().primarySeekbar.listener = seekBarListener;
      return this.getBinding().root;
   }
}
