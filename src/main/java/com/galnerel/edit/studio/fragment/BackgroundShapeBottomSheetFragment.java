/*
 * Bottom sheet for the background's geometry. Four sliders for rotation, size and the X and Y
 * offsets start from the Background's values, and all of them report to one MenuAnimatorHolder. A
 * two-row horizontal grid lists the shapes. The caller must set background before the view is
 * created, because onCreateView reads it through getBackground, which throws when it is unset.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Background;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;
import unnamed.AdIdHelper;
import unnamed.ArrayUtils;
import unnamed.IconShape;
import unnamed.LibShapeEditBottomContainerBinding;
import unnamed.LiveEffectUtils;
import unnamed.MenuAnimatorHolder;
import unnamed.ShapeAdapter;
import unnamed.DataBindingUtil;

public final class BackgroundShapeBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public Background background;
    public LibShapeEditBottomContainerBinding binding;
    public final ArrayList<IconShape> shapeIcons = new ArrayList<>();
    public final ShapeAdapter shapeAdapter = new ShapeAdapter(this);
    /**
     * This order becomes the order of shapeIcons. Names that shapeFromName cannot resolve are
     * skipped, so shapeIcons can be shorter than this list.
     */
    public final ArrayList<String> shapeNames = ArrayUtils.arrayListOf(new String[]{"circle", "squircle", "ios_roundsq", "teardrop", "hexagon", "amber", "stamp", "octagon", "lemon", "hive", "round_pentagon", "round_rectangle", "heart", "star", "shape1", "shape2", "shape3", "shape4", "shape5", "shape6", "shape7", "shape8", "shape9", "shape10", "shape11", "shape12", "shape13", "shape14", "shape15"});

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (LibShapeEditBottomContainerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.lib_shape_edit_bottom_container, viewGroup, false);
        MenuAnimatorHolder menuAnimatorHolder = new MenuAnimatorHolder(5, this);
        // Rotation is shifted by 180 into slider progress, so -180 becomes 0 and 0 becomes 180.
        // The int cast truncates first: -45.7 gives -45, which gives 135.
        getBinding().rotationSlider.binding.seekBar.setProgress(((int) getBackground().getRotation()) + 180);
        // offsets are shown centred, so 50 means no offset
        getBinding().offsetXSlider.binding.seekBar.setProgress((int) (getBackground().getOffset().getDx() * 100.0f + 50.0f));
        // With a max of 100, the two ends of the slider stand for offsets of -0.5 and 0.5.
        getBinding().offsetXSlider.binding.seekBar.setMax(100);
        getBinding().offsetYSlider.binding.seekBar.setProgress((int) (getBackground().getOffset().getDy() * 100.0f + 50.0f));
        getBinding().offsetYSlider.binding.seekBar.setMax(100);
        // A size of 1.0 becomes progress 100. The size slider's max is not set here.
        getBinding().sizeSlider.binding.seekBar.setProgress((int) (getBackground().getSize() * 100.0f));
        // All four sliders share one listener, which was built with this fragment.
        getBinding().rotationSlider.listener = menuAnimatorHolder;
        getBinding().sizeSlider.listener = menuAnimatorHolder;
        getBinding().offsetXSlider.listener = menuAnimatorHolder;
        getBinding().offsetYSlider.listener = menuAnimatorHolder;
        Iterator<String> it = this.shapeNames.iterator();
        while (it.hasNext()) {
            // Each name is resolved through AdIdHelper.shapeFromName, and null results are
            // dropped.
            IconShape shape = AdIdHelper.shapeFromName(it.next());
            if (shape != null) {
                this.shapeIcons.add(shape);
            }
        }
        getBinding().shapeList.setAdapter(this.shapeAdapter);
        // Two rows that scroll sideways, so the shapes fill columns of two from left to right.
        getBinding().shapeList.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        return getBinding().root;
    }

    /**
     * Returns the assigned background, or fails through LiveEffectUtils.throwUninitialized with
     * the field name.
     */
    public final Background getBackground() {
        Background background = this.background;
        if (background != null) {
            return background;
        }
        LiveEffectUtils.throwUninitialized("background");
        throw null;
    }

    public final LibShapeEditBottomContainerBinding getBinding() {
        LibShapeEditBottomContainerBinding shapeBinding = this.binding;
        if (shapeBinding != null) {
            return shapeBinding;
        }
        LiveEffectUtils.throwUninitialized("binding");
        throw null;
    }
}
