/*
 * Resolves data-binding classes for this module's layouts. A static table maps each layout
 * resource id to a code from 1 to 12. getDataBinder looks up that code, checks that the root view
 * carries the expected layout tag, and constructs the matching binding. Layouts absent from the
 * table yield null here and are left to the four mappers listed in collectDependencies. A tag that
 * is present but does not match is reported through Logger2 with the received tag appended.
 */
package com.android.wallpaper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.Assertions;
import unnamed.ColorPickerHueBottomBinding;
import unnamed.ColorSchemeDialogTestBinding;
import unnamed.ColorSchemeDialogTestItemBinding;
import unnamed.DataBinderMapper;
import unnamed.FileDownloadBinding;
import unnamed.IconBackLayoutItemBinding;
import unnamed.IconDecLayoutItemBinding;
import unnamed.IconDecLocationBottomBinding;
import unnamed.IconPackEditItemBinding;
import unnamed.IconShadowBindingImpl;
import unnamed.IconShapeEditItemBinding;
import unnamed.IconStrokeEditItemBinding;
import unnamed.ImageBinding;
import unnamed.Logger2;
import unnamed.ProtoUtil;
import unnamed.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are switch codes. get returns 0 for an id that was
     * never put here, and every lookup treats 0 as not handled.
     */
    public static final SparseIntArray sparseLayoutIds = new SparseIntArray(12);

    static {
        sparseLayoutIds.put(R.layout.color_picker_hue_bottom_layout, 1);
        sparseLayoutIds.put(R.layout.color_scheme_dialog_test_layout, 2);
        sparseLayoutIds.put(R.layout.color_scheme_dialog_test_layout_item, 3);
        sparseLayoutIds.put(R.layout.dialog_download_progress, 4);
        sparseLayoutIds.put(R.layout.icon_back_layout_item, 5);
        sparseLayoutIds.put(R.layout.icon_dec_layout_item, 6);
        sparseLayoutIds.put(R.layout.icon_dec_location_bottom_layout, 7);
        sparseLayoutIds.put(R.layout.icon_mask_layout_item, 8);
        sparseLayoutIds.put(R.layout.icon_pack_edit_item, 9);
        sparseLayoutIds.put(R.layout.icon_shadow_edit_bottom_layout, 10);
        sparseLayoutIds.put(R.layout.icon_shape_edit_item, 11);
        sparseLayoutIds.put(R.layout.icon_stroke_edit_item, 12);
    }

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList(4);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.solririo.iconshape.DataBinderMapperImpl());
        list.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
        list.add(new com.midelor.util.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(int i, View[] viewArr) {
        // An empty array skips the tag check, because there is no first view to inspect.
        if (viewArr.length != 0 && sparseLayoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            Assertions.fail("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        // Example: the id of R.layout.icon_shadow_edit_bottom_layout gives 10, and a view tagged
        // "layout/icon_shadow_edit_bottom_layout_0" then yields an IconShadowBindingImpl.
        int i2 = sparseLayoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            // The root of a binding layout carries a "layout/<name>_0" tag. A known layout with a
            // null tag fails further down rather than being guessed at.
            if (tag != null) {
                switch (i2) {
                    case 1:
                        if ("layout/color_picker_hue_bottom_layout_0".equals(tag)) {
                            return new ColorPickerHueBottomBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for color_picker_hue_bottom_layout is invalid. Received: "));
                        break;
                    case 2:
                        if ("layout/color_scheme_dialog_test_layout_0".equals(tag)) {
                            return new ColorSchemeDialogTestBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for color_scheme_dialog_test_layout is invalid. Received: "));
                        break;
                    case 3:
                        if ("layout/color_scheme_dialog_test_layout_item_0".equals(tag)) {
                            return new ColorSchemeDialogTestItemBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for color_scheme_dialog_test_layout_item is invalid. Received: "));
                        break;
                    case 4:
                        if ("layout/dialog_download_progress_0".equals(tag)) {
                            // This layout's tag maps to FileDownloadBinding, not to a class named
                            // after the layout.
                            return new FileDownloadBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for dialog_download_progress is invalid. Received: "));
                        break;
                    case 5:
                        if ("layout/icon_back_layout_item_0".equals(tag)) {
                            return new IconBackLayoutItemBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for icon_back_layout_item is invalid. Received: "));
                        break;
                    case 6:
                        if ("layout/icon_dec_layout_item_0".equals(tag)) {
                            return new IconDecLayoutItemBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for icon_dec_layout_item is invalid. Received: "));
                        break;
                    case 7:
                        if ("layout/icon_dec_location_bottom_layout_0".equals(tag)) {
                            return new IconDecLocationBottomBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for icon_dec_location_bottom_layout is invalid. Received: "));
                        break;
                    case 8:
                        if ("layout/icon_mask_layout_item_0".equals(tag)) {
                            return new ImageBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for icon_mask_layout_item is invalid. Received: "));
                        break;
                    case 9:
                        if ("layout/icon_pack_edit_item_0".equals(tag)) {
                            return new IconPackEditItemBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for icon_pack_edit_item is invalid. Received: "));
                        break;
                    case 10:
                        if ("layout/icon_shadow_edit_bottom_layout_0".equals(tag)) {
                            return new IconShadowBindingImpl(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for icon_shadow_edit_bottom_layout is invalid. Received: "));
                        break;
                    case 11:
                        if ("layout/icon_shape_edit_item_0".equals(tag)) {
                            return new IconShapeEditItemBinding(view);
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for icon_shape_edit_item is invalid. Received: "));
                        break;
                    case 12:
                        if ("layout/icon_stroke_edit_item_0".equals(tag)) {
                            Object mapBindings = IconStrokeEditItemBinding.sViewsWithIds;
                            // Unlike the other cases, this binding is assembled here. mapBindings
                            // walks the view tree and fills an array of four views: index 0 is the
                            // root RelativeLayout, 1 and 2 are ImageViews, and 3 is a TextView,
                            // matched through sViewsWithIds.
                            Object[] objectsMapBindings = ViewDataBinding.mapBindings(
                                    view, 4, null, IconStrokeEditItemBinding.sViewsWithIds);
                            ImageView imageViewP1 = (ImageView) objectsMapBindings[2];
                            ImageView imageViewP2 = (ImageView) objectsMapBindings[1];
                            TextView textViewP3 = (TextView) objectsMapBindings[3];
                            // The dirty flags start at -1, with every bit set, while the binding
                            // is being set up.
                            IconStrokeEditItemBinding iconStrokeEditItemBinding = new IconStrokeEditItemBinding(null, view, 0);
                            iconStrokeEditItemBinding.dirtyFlags = -1L;
                            ((RelativeLayout) objectsMapBindings[0]).setTag(null);
                            iconStrokeEditItemBinding.setRootTag(view);
                            // The dirty flag is written while holding the binding's monitor.
                            // executeBindings then applies the pending bindings right away rather
                            // than at a later frame.
                            synchronized (iconStrokeEditItemBinding) {
                                iconStrokeEditItemBinding.dirtyFlags = 1L;
                            }
                            iconStrokeEditItemBinding.executeBindings();
                            return iconStrokeEditItemBinding;
                        }
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for icon_stroke_edit_item is invalid. Received: "));
                        break;
                }
                // This is reached only when a mismatch report returns without throwing, in which
                // case the caller gets null.
                return null;
            }
            // A known layout with no tag on its root fails here. The return null that follows runs
            // only if fail does not throw.
            Assertions.fail("view must have a tag");
            return null;
        }
        // An unknown layout id returns null so that another mapper can answer for it.
        return null;
    }
}
