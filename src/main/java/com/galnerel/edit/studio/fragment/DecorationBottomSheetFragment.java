/*
 * Shows a bottom sheet for editing a style's list of decorations and the settings of one
 * decoration in it. onCreateView gets a view model held in this fragment's own store. It then
 * builds the horizontal list of the style's decorations with drag support and calls
 * bindDecorationSettings to copy the current decoration's values into switches and seek bars and
 * attach their listeners. Last, it observes the view model's items. The caller must set
 * decorations, global and decoration before the view is created, because the getters and checks
 * here throw when they are unset.
 */
package com.galnerel.edit.studio.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Global;

import java.util.ArrayList;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.ArrayUtils;
import unnamed.CallbackAdapter2;
import unnamed.DataBindingUtil;
import unnamed.DecorationAdapter;
import unnamed.DecorationCallback;
import unnamed.DecorationCheckedListener;
import unnamed.DecorationClickListener;
import unnamed.DecorationItem;
import unnamed.DecorationItemAdapter;
import unnamed.DecorationTouchCallback;
import unnamed.IconPackManager;
import unnamed.IconStudioViewModel;
import unnamed.LibDecorationConfigBottomContainerBinding;
import unnamed.LiveEffectUtils;
import unnamed.Logger2;
import unnamed.ObserverWrapper;
import unnamed.SettingsModel;
import unnamed.StudioViewModelFactory;

public final class DecorationBottomSheetFragment extends BaseBottomSheetDialogFragment {
    /**
     * Set in onCreateView and read through getBinding, which throws until then.
     */
    public LibDecorationConfigBottomContainerBinding binding;
    /** The catalogue of decorations to pick from. */
    public DecorationItemAdapter decorationAdapter;
    /**
     * The decoration whose values the controls show; GlobalFragment passes the first entry of the
     * list.
     */
    public Decoration decoration;
    /** The style's own decorations, with the add button after them. */
    public DecorationAdapter decorationListAdapter;
    public IconStudioViewModel viewModel;
    /**
     * Held by reference from the caller: the callbacks and the drag helper get this list itself,
     * while the list adapter gets a copy of it.
     */
    public ArrayList decorations;
    /**
     * Supplies the shuffle flag that the shuffle switch starts from.
     */
    public Global global;
    public SettingsModel mainViewModel;
    /** Loads the built-in decorations of the app's own package by name. */
    public final IconPackManager iconPackManager = new IconPackManager();
    /**
     * Catalogue entries for the picker, each pairing a name with one of the app's drawables; they
     * are submitted in this order.
     */
    public final ArrayList decorationItems = ArrayUtils.arrayListOf(new DecorationItem[]{new DecorationItem("decoration01", launcher.novel.launcher.app.v2.R.drawable.decoration01), new DecorationItem("decoration02", launcher.novel.launcher.app.v2.R.drawable.decoration02), new DecorationItem("decoration03", launcher.novel.launcher.app.v2.R.drawable.decoration03), new DecorationItem("decoration04", launcher.novel.launcher.app.v2.R.drawable.decoration04), new DecorationItem("decoration05", launcher.novel.launcher.app.v2.R.drawable.decoration05), new DecorationItem("decoration06", launcher.novel.launcher.app.v2.R.drawable.decoration06)});

    /**
     * Returns the inflated binding, or throws if it is read before onCreateView has set it.
     */
    public final LibDecorationConfigBottomContainerBinding getBinding() {
        LibDecorationConfigBottomContainerBinding current = this.binding;
        if (current != null) {
            return current;
        }
        LiveEffectUtils.throwUninitialized("binding");
        throw null;
    }

    /**
     * Throws instead of returning null when the caller never set a decoration.
     */
    public final Decoration getDecoration() {
        Decoration decoration2 = this.decoration;
        if (decoration2 != null) {
            return decoration2;
        }
        LiveEffectUtils.throwUninitialized("decoration");
        throw null;
    }

    public final DecorationAdapter getDecorationListAdapter() {
        DecorationAdapter listAdapter = this.decorationListAdapter;
        if (listAdapter != null) {
            return listAdapter;
        }
        LiveEffectUtils.throwUninitialized("decorationListAdapter");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LibDecorationConfigBottomContainerBinding inflated = (LibDecorationConfigBottomContainerBinding) DataBindingUtil.inflate(inflater, launcher.novel.launcher.app.v2.R.layout.lib_decoration_config_bottom_container, container, false);
        this.binding = inflated;
        // The provider combines this fragment's own store with a factory given the application and
        // the string "decoration", so the model is kept for as long as the fragment's store.
        StudioViewModelFactory factory = new StudioViewModelFactory(Objects.requireNonNull(requireActivity().getApplication()), "decoration");
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(IconStudioViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // View models are stored under the default key built from the class name
            IconStudioViewModel model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, IconStudioViewModel.class);
            this.viewModel = model;
            RecyclerView recyclerView = getBinding().decorationList;
            // decorations must be set before the view is created; otherwise the uninitialized
            // branch below throws.
            ArrayList arrayList = this.decorations;
            if (arrayList != null) {
                Context context = recyclerView.getContext();
                // The adapter shows a copy of the list, while both callbacks get the original list
                // and the recycler view.
                DecorationAdapter listAdapter = new DecorationAdapter(this, Objects.requireNonNull(context), new ArrayList(arrayList), new DecorationCallback(arrayList, this, recyclerView), new DecorationCallback(arrayList, recyclerView, this));
                this.decorationListAdapter = listAdapter;
                // Orientation 0 is horizontal, so the decorations scroll sideways.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
                recyclerView.setAdapter(listAdapter);
                // Drag and swipe gestures go through the touch callback, which gets the same
                // adapter and the original list.
                new ItemTouchHelper(new DecorationTouchCallback(listAdapter, arrayList, this)).attachToRecyclerView(recyclerView);
                // Must run after the binding is set; it also needs global and decoration.
                bindDecorationSettings();
                IconStudioViewModel iconStudioViewModel = this.viewModel;
                if (iconStudioViewModel != null) {
                    // Observing with the view lifecycle owner stops updates once this view is
                    // destroyed.
                    iconStudioViewModel.itemsLiveData.observe(getViewLifecycleOwner(), new ObserverWrapper(new DecorationCallback(this, 0), 0));
                    return getBinding().root;
                }
                LiveEffectUtils.throwUninitialized("viewModel");
                throw null;
            }
            LiveEffectUtils.throwUninitialized("decorations");
            throw null;
        }
        // Reached only when the class has no qualified name, which Kotlin reflection reports for
        // local and anonymous classes.
        Logger2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View view2;
        // The content view sits inside the sheet's container; when its parent is not a View, the
        // method stops here.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            view2 = (View) parent;
        } else {
            view2 = null;
        }
        if (view2 == null) {
            return;
        }
        // BottomSheetBehavior.from throws IllegalArgumentException if the parent's layout params
        // carry no BottomSheetBehavior.
        BottomSheetBehavior.from(view2);
    }

    /**
     * Copies the current decoration and the global shuffle flag into the controls, then attaches
     * the listeners. Each switch is set before its listener is attached, so the starting state
     * does not reach the listener.
     */
    public final void bindDecorationSettings() {
        SwitchCompat shuffleSwitch = getBinding().shuffleSwitch;
        Global currentGlobal = this.global;
        if (currentGlobal == null) {
            LiveEffectUtils.throwUninitialized("global");
            throw null;
        }
        shuffleSwitch.setChecked(currentGlobal.getShuffle_decoration());
        getBinding().shuffleSwitch.setOnCheckedChangeListener(new DecorationCheckedListener(this, 1));
        // One listener object serves all five seek bars.
        CallbackAdapter2 seekBarListener = new CallbackAdapter2(2, this);
        // Rotation is shifted by 180 so negative angles fit the bar, e.g. a rotation of -45 gives
        // progress 135.
        getBinding().titleRotate.binding.seekBar.setProgress(((int) getDecoration().getRotation()) + 180);
        // Scale 1.0 gives 100 - 50 = 50, and scale 0.5 gives 0; the cast truncates any fraction.
        getBinding().titleScale.binding.seekBar.setProgress((int) ((getDecoration().getScale() * 100.0f) - 50.0f));
        getBinding().titleOpacity.binding.seekBar.setProgress((int) getDecoration().getOpacity());
        // Offsets are scaled by 100 and centred on 50, e.g. dx -0.5 gives 0, dx 0 gives 50 and dx
        // 0.25 gives 75.
        getBinding().titleXOffset.binding.seekBar.setProgress((int) ((getDecoration().getOffset().getDx() * 100.0f) + 50.0f));
        getBinding().titleYOffset.binding.seekBar.setProgress((int) ((getDecoration().getOffset().getDy() * 100.0f) + 50.0f));
        // Each target switch shows one bit of the target mask, e.g. a target of 257 turns both
        // this switch and the bit-1 switch on.
        getBinding().targetFlag256Switch.setChecked((getDecoration().getTarget() & 256) > 0);
        getBinding().targetFlag256Switch.setOnCheckedChangeListener(new DecorationCheckedListener(this, 3));
        getBinding().targetFlag1Switch.setChecked((getDecoration().getTarget() & 1) > 0);
        getBinding().targetFlag1Switch.setOnCheckedChangeListener(new DecorationCheckedListener(this, 4));
        // The switch is on only when the display mode equals exactly 1.
        getBinding().displayModeSwitch.setChecked(getDecoration().getDisplaymode() == 1);
        getBinding().displayModeSwitch.setOnCheckedChangeListener(new DecorationCheckedListener(this, 0));
        // The shared seek bar listener is assigned only after every starting progress above has
        // been set.
        getBinding().titleRotate.listener = seekBarListener;
        getBinding().titleScale.listener = seekBarListener;
        getBinding().titleOpacity.listener = seekBarListener;
        getBinding().titleXOffset.listener = seekBarListener;
        getBinding().titleYOffset.listener = seekBarListener;
        getBinding().decorationPicker.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        // A new picker adapter is built on each call and kept in decorationAdapter before it is
        // attached below.
        DecorationItemAdapter newAdapter = new DecorationItemAdapter(this, new DecorationCallback(this, 1));
        this.decorationAdapter = newAdapter;
        newAdapter.submitList(this.decorationItems);
        RecyclerView recyclerView = getBinding().decorationPicker;
        DecorationItemAdapter currentAdapter = this.decorationAdapter;
        if (currentAdapter != null) {
            recyclerView.setAdapter(currentAdapter);
            getBinding().fillColorSwitch.setChecked(getDecoration().getFillColor());
            getBinding().fillColorSwitch.setOnCheckedChangeListener(new DecorationCheckedListener(this, 2));
            View view = getBinding().fillColorView;
            // The swatch shows only the first hex code of the fill; Color.parseColor throws
            // IllegalArgumentException for a malformed code, and an empty list fails at get(0).
            Object obj = getDecoration().getFill().getHexCode().get(0);
            view.setBackgroundColor(Color.parseColor((String) obj));
            getBinding().fillColorView.setOnClickListener(new DecorationClickListener(this, 1));
            getBinding().actionButton.setOnClickListener(new DecorationClickListener(this, 0));
            return;
        }
        LiveEffectUtils.throwUninitialized("decorationAdapter");
        throw null;
    }
}
