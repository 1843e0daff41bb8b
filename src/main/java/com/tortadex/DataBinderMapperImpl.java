package com.tortadex;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.Assertions;
import unnamed.DataBinderMapper;
import unnamed.PicMotionEditorBinding;
import unnamed.ViewDataBinding;

/**
 * Data-binding lookup for the live wallpaper module's layouts: the picture-motion editor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Any positive value marks a known layout. A missing key reads as 0 from SparseIntArray,
        // so it means unknown.
        layoutIds.put(R.layout.activity_pic_motion, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList<>(1);
        // Lets bindings from the base-adapters mapper be found too.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // A view without a tag can't be matched to a layout, so no binding is returned.
            Assertions.fail("view must have a tag");
            return null;
        }
        if ("layout/activity_pic_motion_0".equals(tag)) {
            return new PicMotionEditorBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_pic_motion is invalid. Received: " + tag);
    }

    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked.
        return getDataBinder(views[0], layoutId);
    }
}
