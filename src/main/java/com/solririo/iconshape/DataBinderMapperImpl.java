package com.solririo.iconshape;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapper;
import unnamed.ViewDataBinding;

/**
 * Data-binding lookup of the icon shape module. The theme module's mapper lists it among its
 * dependencies; this tree holds no layout of that module, so it binds none and only passes on to
 * the mapper of the data-binding library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList<>(1);
        // The only dependency is the data-binding library's base mapper, and lookups pass on to
        // it.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // No layout of this module is bound, so every lookup here returns null.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
        return null;
    }
}
