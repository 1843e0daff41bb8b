/*
 * Background page of the icon editor. It registers itself as its own option listener and opens the
 * bottom sheet that matches the chosen option on the parent fragment manager. Each sheet gets the
 * same object held by iconConfig's background, not a copy, so changes made in the sheet go
 * straight into the configuration. The shadow, stroke and inner-shadow options switch their effect
 * on before the sheet opens, so choosing them enables the effect even if nothing else is changed.
 */
package com.galnerel.edit.studio.fragment;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.Shadow;
import com.galnerel.edit.studio.bean.Stroke;

import unnamed.OnOptionSelectedListener;
import unnamed.Option;

public final class BackgroundFragment extends BaseFragment implements OnOptionSelectedListener {
    public BackgroundFragment() {
        // Points the base class's listener field at this fragment, so option taps arrive in
        // onOptionSelected.
        listener = this;
    }

    @Override
    public final void onOptionSelected(Option option) {
        // Options are matched by their exact name string. An unknown name reaches default and does
        // nothing.
        switch (option.name) {
            case "Shadow": {
                iconConfig.getBackground().getShadow().setEnabled(true);
                FragmentManager fragmentManager = getParentFragmentManager();
                Shadow shadow = iconConfig.getBackground().getShadow();
                ShadowBottomSheetFragment shadowBottomSheetFragment = new ShadowBottomSheetFragment();
                shadowBottomSheetFragment.shadow = shadow;
                shadowBottomSheetFragment.show(fragmentManager, "ShadowBottomSheetFragment");
                return;
            }
            case "Stroke": {
                iconConfig.getBackground().getStroke().setEnabled(true);
                FragmentManager fragmentManager = getParentFragmentManager();
                Stroke stroke = iconConfig.getBackground().getStroke();
                StrokeBottomSheetFragment strokeBottomSheetFragment = new StrokeBottomSheetFragment();
                strokeBottomSheetFragment.stroke = stroke;
                strokeBottomSheetFragment.show(fragmentManager, "StrokeBottomSheetFragment");
                return;
            }
            case "Color": {
                // A missing fill is replaced by a new ColorInfo and stored on the background
                // before the sheet opens. The colour sheet reads its colorInfo through a getter
                // that throws when it is null.
                if (iconConfig.getBackground().getFill() == null) {
                    ColorInfo colorInfo = new ColorInfo(0, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 511, null);
                    iconConfig.getBackground().setFill(colorInfo);
                }
                FragmentManager fragmentManager = getParentFragmentManager();
                ColorInfo fill = iconConfig.getBackground().getFill();
                ColorEditBottomSheetFragment colorEditBottomSheetFragment = new ColorEditBottomSheetFragment();
                colorEditBottomSheetFragment.colorInfo = fill;
                colorEditBottomSheetFragment.show(fragmentManager, "ColorEditBottomSheetFragment");
                return;
            }
            // The shape sheet edits several Background fields (rotation, size and both offsets),
            // so it is given the whole Background rather than one nested object.
            case "Shape": {
                FragmentManager fragmentManager = getParentFragmentManager();
                Background background = iconConfig.getBackground();
                BackgroundShapeBottomSheetFragment backgroundShapeBottomSheetFragment = new BackgroundShapeBottomSheetFragment();
                backgroundShapeBottomSheetFragment.background = background;
                backgroundShapeBottomSheetFragment.show(fragmentManager, "BackgroundShapeBottomSheetFragment");
                return;
            }
            case "InnerShadow": {
                // The inner shadow uses the same sheet class and tag as the outer shadow. Setting
                // showInStroke on that sheet is the only difference.
                iconConfig.getBackground().getInnerShadow().setEnabled(true);
                FragmentManager fragmentManager = getParentFragmentManager();
                Shadow innerShadow = iconConfig.getBackground().getInnerShadow();
                ShadowBottomSheetFragment shadowBottomSheetFragment = new ShadowBottomSheetFragment();
                shadowBottomSheetFragment.shadow = innerShadow;
                shadowBottomSheetFragment.show(fragmentManager, "ShadowBottomSheetFragment");
                shadowBottomSheetFragment.showInStroke = true;
                return;
            }
            default:
                break;
        }
    }
}
