package com.galnerel.edit.studio;

import android.util.SparseIntArray;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

import unnamed.ActivityMainBinding;
import unnamed.ColorEditBottomBinding;
import unnamed.ColorEditBottomBinding2;
import unnamed.DataBinderMapper;
import unnamed.DecorationPanelBinding;
import unnamed.ItemBinding;
import unnamed.LibColorEditBottomContainerBinding;
import unnamed.LibColorSelectFragmentLayoutBinding;
import unnamed.LibIconEditFragmentContainerBinding;
import unnamed.LibIconPreviewLayoutBinding;
import unnamed.LibIconpackSelectLayoutBinding;
import unnamed.LibImageSelectContainerBinding;
import unnamed.LibLogoEditBottomContainerBinding;
import unnamed.LibSeekbarContainerBinding;
import unnamed.LibShapeEditBottomContainerBinding;
import unnamed.LongShadowBottomContainerBinding;
import unnamed.OverlayTintBinding;
import unnamed.ShadowBottomContainerBinding;
import unnamed.TextureConfigBottomContainerBinding;
import unnamed.ViewDataBinding;

/**
 * Bindings of the icon studio's layouts. A layout gets a case here together with its binding
 * class; a layout of another module gives null, so the next mapper is asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1 and 0 stays free. SparseIntArray.get returns 0 for a layout that is
     * not in LAYOUTS, so such a layout falls through to the default case.
     */
    private static final int LAYOUT_ACTIVITY_MAIN = 1;
    private static final int LAYOUT_ICON_EDIT_FRAGMENT_CONTAINER = 2;
    private static final int LAYOUT_SEEKBAR_CONTAINER = 3;
    private static final int LAYOUT_LOGO_EDIT = 4;
    private static final int LAYOUT_SHADOW = 5;
    private static final int LAYOUT_STROKE = 6;
    private static final int LAYOUT_LONG_SHADOW = 7;
    private static final int LAYOUT_LOGO_BLUR = 8;
    private static final int LAYOUT_SHAPE_EDIT = 9;
    private static final int LAYOUT_GLOSSY = 10;
    private static final int LAYOUT_TEXTURE = 11;
    private static final int LAYOUT_DECORATION = 12;
    private static final int LAYOUT_DECORATION_ITEM = 13;
    private static final int LAYOUT_COLOR_EDIT = 14;
    private static final int LAYOUT_COLOR_SELECT = 15;
    private static final int LAYOUT_IMAGE_SELECT = 16;
    private static final int LAYOUT_ICONPACK_SELECT = 17;
    private static final int LAYOUT_ICON_PREVIEW = 18;

    /**
     * Maps layout resource ids to the case numbers above. It is filled once, when the class loads.
     */
    private static final SparseIntArray LAYOUTS = new SparseIntArray();

    static {
        LAYOUTS.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
        LAYOUTS.put(R.layout.lib_icon_edit_fragment_container, LAYOUT_ICON_EDIT_FRAGMENT_CONTAINER);
        LAYOUTS.put(R.layout.lib_seekbar_container, LAYOUT_SEEKBAR_CONTAINER);
        LAYOUTS.put(R.layout.lib_logo_edit_bottom_container, LAYOUT_LOGO_EDIT);
        LAYOUTS.put(R.layout.lib_shadow_bottom_container, LAYOUT_SHADOW);
        LAYOUTS.put(R.layout.lib_stroke_bottom_container, LAYOUT_STROKE);
        LAYOUTS.put(R.layout.lib_long_shadow_bottom_container, LAYOUT_LONG_SHADOW);
        LAYOUTS.put(R.layout.lib_logo_blur_bottom_container, LAYOUT_LOGO_BLUR);
        LAYOUTS.put(R.layout.lib_shape_edit_bottom_container, LAYOUT_SHAPE_EDIT);
        LAYOUTS.put(R.layout.lib_glossy_config_bottom_container, LAYOUT_GLOSSY);
        LAYOUTS.put(R.layout.lib_texture_config_bottom_container, LAYOUT_TEXTURE);
        LAYOUTS.put(R.layout.lib_decoration_config_bottom_container, LAYOUT_DECORATION);
        LAYOUTS.put(R.layout.lib_decoration_display_item, LAYOUT_DECORATION_ITEM);
        LAYOUTS.put(R.layout.lib_color_edit_bottom_container, LAYOUT_COLOR_EDIT);
        LAYOUTS.put(R.layout.lib_color_select_fragment_layout, LAYOUT_COLOR_SELECT);
        LAYOUTS.put(R.layout.lib_image_select_container, LAYOUT_IMAGE_SELECT);
        LAYOUTS.put(R.layout.lib_iconpack_select_layout, LAYOUT_ICONPACK_SELECT);
        // A new layout needs an entry here, a constant and a case in getDataBinder. If any of the
        // three is missing, the layout gets null.
        LAYOUTS.put(R.layout.lib_icon_preview_layout, LAYOUT_ICON_PREVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // Unknown ids map to 0, so layouts of other modules reach the default case.
        switch (LAYOUTS.get(layoutId)) {
            case LAYOUT_ACTIVITY_MAIN:
                return new ActivityMainBinding(view);
            case LAYOUT_ICON_EDIT_FRAGMENT_CONTAINER:
                return new LibIconEditFragmentContainerBinding(view);
            case LAYOUT_SEEKBAR_CONTAINER:
                return new LibSeekbarContainerBinding(view);
            case LAYOUT_LOGO_EDIT:
                return new LibLogoEditBottomContainerBinding(view);
            case LAYOUT_SHADOW:
                return new ShadowBottomContainerBinding(view);
            // Binding class names need not match layout names: the stroke layout binds with
            // ColorEditBottomBinding, the logo blur layout with ColorEditBottomBinding2, and the
            // glossy layout with OverlayTintBinding.
            case LAYOUT_STROKE:
                return new ColorEditBottomBinding(view);
            case LAYOUT_LONG_SHADOW:
                return new LongShadowBottomContainerBinding(view);
            case LAYOUT_LOGO_BLUR:
                return new ColorEditBottomBinding2(view);
            case LAYOUT_SHAPE_EDIT:
                return new LibShapeEditBottomContainerBinding(view);
            case LAYOUT_GLOSSY:
                return new OverlayTintBinding(view);
            case LAYOUT_TEXTURE:
                return new TextureConfigBottomContainerBinding(view);
            case LAYOUT_DECORATION:
                return new DecorationPanelBinding(view);
            case LAYOUT_DECORATION_ITEM:
                return new ItemBinding(view);
            case LAYOUT_COLOR_EDIT:
                return new LibColorEditBottomContainerBinding(view);
            case LAYOUT_COLOR_SELECT:
                return new LibColorSelectFragmentLayoutBinding(view);
            case LAYOUT_IMAGE_SELECT:
                return new LibImageSelectContainerBinding(view);
            case LAYOUT_ICONPACK_SELECT:
                return new LibIconpackSelectLayoutBinding(view);
            case LAYOUT_ICON_PREVIEW:
                return new LibIconPreviewLayoutBinding(view);
            default:
                // Null hands the layout on to the next mapper of the merged mapper.
                return null;
        }
    }

    /**
     * An array of any other length gives null, and an empty array never reaches views[0].
     */
    @Override
    public ViewDataBinding getDataBinder(int layoutId, View[] views) {
        // Every studio layout has a single root view.
        return views.length == 1 ? getDataBinder(views[0], layoutId) : null;
    }
}
