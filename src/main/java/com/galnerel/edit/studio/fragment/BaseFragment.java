/*
 * Shared base for editor pages. It inflates a container whose option list is a four-column grid
 * backed by OptionAdapter, and it holds the option items, the icon configuration and the listener
 * that subclasses set. Callers fill the grid through setItems.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galnerel.edit.studio.bean.IconConfig;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;
import unnamed.LibIconEditFragmentContainerBinding;
import unnamed.LiveEffectUtils;
import unnamed.OnOptionSelectedListener;
import unnamed.Option;
import unnamed.OptionAdapter;
import unnamed.DataBindingUtil;

public class BaseFragment extends Fragment {
    public LibIconEditFragmentContainerBinding binding;
    public IconConfig iconConfig;
    /**
     * A subclass such as BackgroundFragment assigns itself here to receive option selections.
     */
    public OnOptionSelectedListener listener;
    public final ArrayList<Option> items = new ArrayList<>();
    /**
     * The adapter is built with this fragment. setItems changes the contents of items and never
     * replaces the list itself.
     */
    public final OptionAdapter adapter = new OptionAdapter(this);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.lib_icon_edit_fragment_container, viewGroup, false);
        LibIconEditFragmentContainerBinding containerBinding = (LibIconEditFragmentContainerBinding) DataBindingUtil.bind(inflate, R.layout.lib_icon_edit_fragment_container);
        this.binding = containerBinding;
        containerBinding.optionList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        LibIconEditFragmentContainerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.optionList.setAdapter(this.adapter);
            return inflate;
        }
        LiveEffectUtils.throwUninitialized("binding");
        throw null;
    }

    public final void setItems(ArrayList<Option> list) {
        // The new items are copied into the existing list, and then the adapter is told that all
        // data changed. Passing items itself would clear it before the copy and leave it empty.
        this.items.clear();
        this.items.addAll(list);
        this.adapter.notifyDataSetChanged();
    }
}
