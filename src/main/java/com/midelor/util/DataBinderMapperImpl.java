/*
 * A data-binding mapper whose layout table is empty. Both getDataBinder overloads return null on
 * every path. collectDependencies supplies a single mapper from the base adapters library.
 */
package com.midelor.util;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.Assertions;
import unnamed.DataBinderMapper;
import unnamed.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIds;

  @Override
  public final List collectDependencies() {
    ArrayList list = new ArrayList<>(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] view) {
    if (view.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for absent keys. With the empty table built in the static
    // block, this check is not entered and null follows.
    if (layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
      Assertions.fail("view must have a tag");
      return null;
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
      Assertions.fail("view must have a tag");
      return null;
    }
    return null;
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray(0);
    layoutIds = sparseIntArray;
  }
}
