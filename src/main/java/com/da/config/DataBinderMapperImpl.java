/*
 * Resolves the data binding class for two ad layouts. LAYOUT_CODES turns a layout resource id into
 * an internal code of 1 or 2. Both getDataBinder overloads look up that code, check that the root
 * view's tag names the expected layout variant, and build GntAdNativeLayoutBinding or
 * NativeAdViewBinding. Any layout the table does not know gives null. collectDependencies returns
 * two further mappers, which handle layouts this table does not.
 */
package com.da.config;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.DataBinderMapper;
import unnamed.GntAdNativeLayoutBinding;
import unnamed.Log2;
import unnamed.NativeAdViewBinding;
import unnamed.StringUtils;
import unnamed.ViewDataBinding;
import unnamed.Assertions;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the internal codes. SparseIntArray.get returns 0
     * for a missing key, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray LAYOUT_CODES = new SparseIntArray(2);

    static {
        LAYOUT_CODES.put(R.layout.gnt_ad_native_layout, 1);
        LAYOUT_CODES.put(R.layout.gnt_medium_template_view, 2);
    }

    @Override
    public final List collectDependencies() {
        // Sized for exactly the two mappers added below, in a fixed order.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.midelor.util.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(int i, View[] viewArray) {
        // An empty view array yields null, and only element 0 is checked. The local named layoutId
        // holds the internal code 1 or 2, not a resource id.
        if (viewArray.length != 0) {
            int layoutId = LAYOUT_CODES.get(i);
            if (layoutId > 0) {
                String str2;
                Object tag = viewArray[0].getTag();
                // With a null tag the message goes to Assertions.fail, and if that call returns,
                // the method falls through to null.
                if (tag != null) {
                    switch (layoutId) {
                        case 1:
                            String str3 = "layout/gnt_ad_native_layout_0";
                            // The tag must equal this exact string. A tag ending in any other
                            // variant suffix is rejected.
                            if (str3.equals(tag)) {
                                return new GntAdNativeLayoutBinding(viewArray);
                            }
                            // A mismatched tag is logged and null is returned, so callers must
                            // handle a null binding.
                            str2 = "The tag for gnt_ad_native_layout is invalid. Received: " + tag;
                            Log2.log(str2);
                            return null;
                        case 2:
                            str2 = "layout/gnt_medium_template_view_0";
                            if (str2.equals(tag)) {
                                return new NativeAdViewBinding(viewArray);
                            }
                            str2 = "The tag for gnt_medium_template_view is invalid. Received: " + tag;
                            Log2.log(str2);
                            return null;
                        default:
                            break;
                    }
                } else {
                    str2 = "view must have a tag";
                    Assertions.fail(str2);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        // Stays null unless a tag matches, so an unknown code or a wrong tag both return null.
        ViewDataBinding viewDataBinding = null;
        int layoutId = LAYOUT_CODES.get(i);
        if (layoutId > 0) {
            String str;
            Object tag = view.getTag();
            if (tag != null) {
                switch (layoutId) {
                    case 1:
                        String str2 = "layout/gnt_ad_native_layout_0";
                        if (str2.equals(tag)) {
                            // The single view is wrapped in a one-element array, so both overloads
                            // construct bindings the same way.
                            viewDataBinding = new GntAdNativeLayoutBinding(new View[]{view});
                            break;
                        }
                        str2 = "The tag for gnt_ad_native_layout is invalid. Received: " + tag;
                        Log2.log(str2);
                        break;
                    case 2:
                        str = "layout/gnt_medium_template_view_0";
                        if (str.equals(tag)) {
                            viewDataBinding = new NativeAdViewBinding(new View[]{view});
                            break;
                        }
                        str = "The tag for gnt_medium_template_view is invalid. Received: " + tag;
                        Log2.log(str);
                        break;
                    default:
                        break;
                }
            } else {
                str = "view must have a tag";
                Assertions.fail(str);
            }
        }
        return viewDataBinding;
    }
}
