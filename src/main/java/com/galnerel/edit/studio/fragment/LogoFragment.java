/*
 * Routes option picks from the logo editing screen to editors for the logo inside iconConfig. The
 * constructor makes the fragment its own listener, and onOptionSelected switches on the option's
 * name. Most cases take one part of the logo, hand that object to a new bottom sheet through a
 * public field, and show the sheet on the parent fragment manager. Shadow, Stroke, InnerShadow and
 * LongShadow are switched on before their sheet opens, while Blur and Logo are not. Any other name
 * does nothing.
 */
package com.galnerel.edit.studio.fragment;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.bean.Blur;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.Logo;
import com.galnerel.edit.studio.bean.LongShadow;
import com.galnerel.edit.studio.bean.Shadow;
import com.galnerel.edit.studio.bean.Stroke;

import unnamed.DialogClickDispatcher;
import unnamed.OnOptionSelectedListener;
import unnamed.Option;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class LogoFragment extends BaseFragment implements OnOptionSelectedListener {
   public LogoFragment() {
      // The fragment is its own option listener, so selections come back to onOptionSelected.
      this.listener = this;
   }

   @Override
   public final void onOptionSelected(Option item) {
      // Matching is on the exact name string, so an option whose name changes falls through to the
      // default branch without any error.
      switch (item.name) {
         case "Shadow": {
            // Enabling comes before the sheet is shown, so opening this editor turns the shadow on
            // even if the user then changes nothing. The sheet gets a reference to the same Shadow
            // object inside iconConfig, not a copy.
            this.iconConfig.getLogo().getShadow().setEnabled(true);
            FragmentManager host = this.getParentFragmentManager();
            Shadow shadow = this.iconConfig.getLogo().getShadow();
            ShadowBottomSheetFragment fragment = new ShadowBottomSheetFragment();
            fragment.shadow = shadow;
            fragment.show(host, "ShadowBottomSheetFragment");
            break;
         }
         case "Stroke": {
            this.iconConfig.getLogo().getStroke().setEnabled(true);
            FragmentManager host = this.getParentFragmentManager();
            Stroke stroke = this.iconConfig.getLogo().getStroke();
            StrokeBottomSheetFragment fragment = new StrokeBottomSheetFragment();
            fragment.stroke = stroke;
            fragment.show(host, "StrokeBottomSheetFragment");
            break;
         }
         // Unlike the shadow and stroke cases, nothing is enabled here; the sheet receives the
         // Blur as it currently stands.
         case "Blur": {
            FragmentManager host = this.getParentFragmentManager();
            Blur blur = this.iconConfig.getLogo().getBlur();
            LogoBlurBottomSheetFragment fragment = new LogoBlurBottomSheetFragment();
            fragment.blur = blur;
            fragment.show(host, "BlurBottomSheetFragment");
            break;
         }
         // The sheet receives the whole Logo rather than one of its parts.
         case "Logo": {
            FragmentManager host = this.getParentFragmentManager();
            Logo logo = this.iconConfig.getLogo();
            LogoDisplayBottomSheetFragment fragment = new LogoDisplayBottomSheetFragment();
            fragment.logo = logo;
            fragment.show(host, "LogoDisplayBottomSheetFragment");
            break;
         }
         case "Color": {
            // Make sure there is at least one color to edit
            if (this.iconConfig.getLogo().getColors().isEmpty()) {
               ColorInfo defaultColor = new ColorInfo();
               this.iconConfig.getLogo().getColors().add(defaultColor);
            }

            FragmentManager host = this.getParentFragmentManager();
            // Only the first color is edited. The check above ensures index 0 exists, so get(0)
            // cannot fail on an empty list.
            ColorInfo colorInfo = this.iconConfig.getLogo().getColors().get(0);
            ColorEditBottomSheetFragment fragment = new ColorEditBottomSheetFragment();
            fragment.colorInfo = colorInfo;
            fragment.show(host, "ColorEditBottomSheetFragment");
            break;
         }
         case "InnerShadow": {
            this.iconConfig.getLogo().getInnerShadow().setEnabled(true);
            FragmentManager host = this.getParentFragmentManager();
            Shadow innerShadow = this.iconConfig.getLogo().getInnerShadow();
            // The inner shadow reuses the outer shadow's sheet class and tag; only the Shadow
            // object passed in differs.
            ShadowBottomSheetFragment fragment = new ShadowBottomSheetFragment();
            fragment.shadow = innerShadow;
            fragment.show(host, "ShadowBottomSheetFragment");
            break;
         }
         case "LongShadow": {
            this.iconConfig.getLogo().getLongShadow().setEnabled(true);
            FragmentManager host = this.getParentFragmentManager();
            LongShadow longShadow = this.iconConfig.getLogo().getLongShadow();
            LongShadowBottomSheetFragment fragment = new LongShadowBottomSheetFragment();
            fragment.shadow = longShadow;
            // This sheet is shown under the same tag as the plain shadow sheet.
            fragment.show(host, "ShadowBottomSheetFragment");
            break;
         }
         // The option with a Unicode-escaped label opens a plain list dialog of seven modes
         // instead of a bottom sheet, and changes nothing in iconConfig here.
         case "\u7b2c\u4e09\u65b9\u524d\u666f\u56fe": {
            String[] modes = {"\u53ea\u6709\u63cf\u8fb9", "\u8f6e\u5ed3\u63d0\u53d6\u524d\u666f\u56fe",
                    "\u539f\u56fe\u7070\u9636\u56fe\u4e0a\u8272", "Sobel\u767d\u8272\u80cc\u666f\u7ebf\u6761",
                    "Sobel\u63d0\u53d6\u63cf\u8fb9", "\u7b2c\u4e09\u65b9\u56fe\u6807\u5ef6\u4f38\u88c1\u526a",
                    "\u7b2c\u4e09\u65b9\u56fe\u6807\u5ef6\u4f38\u88c1\u526a\uff0c\u4e0d\u53d6\u524d\u666f\u56fe"};
            // A theme override of 0 keeps the dialog theme taken from the context.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext(), 0).setTitle("Select Logo Mode");
            // The value array has one entry per mode string, in the same order, so adding or
            // removing a mode means changing both.
            DialogClickDispatcher clickListener = new DialogClickDispatcher(this, 7, new int[]{0, 1, 2, 3, 4, 5, 6});
            // Single list of modes; the click listener maps the position to a mode value
            builder.setItems(modes, clickListener);
            builder.show();
            break;
         }
         default:
            break;
      }
   }
}
