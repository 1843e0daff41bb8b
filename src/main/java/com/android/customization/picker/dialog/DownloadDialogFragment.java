/*
 * A dialog that shows download progress and cannot be dismissed by the user. onCreate obtains a
 * DownloadViewModel scoped to this fragment and sets a no-title style. onCreateDialog builds a
 * Material alert dialog whose content comes from onCreateView, which inflates the progress layout
 * and stores its binding. onViewCreated then observes the view model's progress, status, bytes and
 * finished data while the view lives, and attaches the two button listeners. onDestroyView drops
 * the binding.
 */
package com.android.customization.picker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import launcher.novel.launcher.app.v2.R;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.DataBindingUtil;
import unnamed.DownloadDialogBinding;
import unnamed.DownloadDialogClickListener;
import unnamed.DownloadDialogUpdater;
import unnamed.DownloadViewModel;
import unnamed.JoinTransform;
import unnamed.LiveEffectUtils;
import unnamed.Logger2;
import unnamed.ObserverWrapper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DownloadDialogFragment extends DialogFragment {

    public DownloadViewModel viewModel;

    public DownloadDialogBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The provider uses this fragment's own store, so the view model survives configuration
        // changes and is shared by every lookup with the same key on this fragment.
        ViewModelProvider badgeModel =
                new ViewModelProvider(
                        getViewModelStore(),
                        getDefaultViewModelProviderFactory(),
                        getDefaultViewModelCreationExtras());
        KClass servicesMap =
                Reflection.getOrCreateKotlinClass(DownloadViewModel.class);
        String canonicalName = servicesMap.getQualifiedName();
        // A null qualified name means a local or anonymous class, which cannot serve as a key, so
        // that branch throws instead of creating a view model.
        if (canonicalName != null) {
            // The key is the default-key prefix plus the qualified class name, the same form
            // ViewModelProvider.get(Class) builds, so both kinds of lookup reach one instance.
            this.viewModel = badgeModel.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName),
                    DownloadViewModel.class);
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to " + 1 + ", " + R.style.DownloadDialogTheme1);
            }
            // Style 1 is DialogFragment.STYLE_NO_TITLE, applied here together with the download
            // dialog theme.
            setStyle(1, R.style.DownloadDialogTheme1);
        } else {
            Logger2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Calling getClass on a reference works as a null check: it throws NullPointerException
        // when the reference is null. The same holds for the binding and root checks below.
        layoutInflater.getClass();
        int i = DownloadDialogBinding.VERSION;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        DownloadDialogBinding downloadDialogBinding = (DownloadDialogBinding)
                DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.dialog_download_progress,
                        viewGroup,
                        false);
        this.binding = downloadDialogBinding;
        downloadDialogBinding.getClass();
        View root = downloadDialogBinding.root;
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed views. Any access to binding after this
        // point finds null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        DownloadViewModel downloadViewModel = this.viewModel;
        if (downloadViewModel != null) {
            // The observers are tied to the view lifecycle owner, so they stop receiving updates
            // once the view is destroyed and are removed before the view is recreated.
            downloadViewModel.progress.observe(
                    getViewLifecycleOwner(),
                    new ObserverWrapper(new JoinTransform(1), 1));
            DownloadViewModel downloadViewModel2 = this.viewModel;
            if (downloadViewModel2 != null) {
                downloadViewModel2.status.observe(
                        getViewLifecycleOwner(),
                        new ObserverWrapper(new DownloadDialogUpdater(this, 0), 1));
                DownloadViewModel downloadViewModel3 = this.viewModel;
                if (downloadViewModel3 != null) {
                    downloadViewModel3.bytes.observe(
                            getViewLifecycleOwner(),
                            new ObserverWrapper(new DownloadDialogUpdater(this, 1), 1));
                    DownloadViewModel downloadViewModel4 = this.viewModel;
                    if (downloadViewModel4 != null) {
                        downloadViewModel4.finished.observe(
                                getViewLifecycleOwner(),
                                new ObserverWrapper(new DownloadDialogUpdater(this, 2), 1));
                        DownloadDialogBinding dialogBinding =
                                this.binding;
                        dialogBinding.getClass();
                        // The primary and secondary buttons use one listener class, told apart by
                        // the values 0 and 1.
                        dialogBinding.primaryButton.setOnClickListener(new DownloadDialogClickListener(this, 0));
                        DownloadDialogBinding dialogBinding2 =
                                this.binding;
                        dialogBinding2.getClass();
                        dialogBinding2.secondaryButton.setOnClickListener(new DownloadDialogClickListener(this, 1));
                    } else {
                        LiveEffectUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                } else {
                    LiveEffectUtils.throwUninitialized("viewModel");
                    throw null;
                }
            } else {
                LiveEffectUtils.throwUninitialized("viewModel");
                throw null;
            }
        } else {
            // throwUninitialized reports the missing viewModel. throw null guarantees the method
            // never continues, because it raises NullPointerException if that call returns.
            LiveEffectUtils.throwUninitialized("viewModel");
            throw null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        MaterialAlertDialogBuilder qaVar =
                new MaterialAlertDialogBuilder(requireContext(), R.style.Theme_Material3_Light_Dialog_Alert);
        LayoutInflater from = LayoutInflater.from(qaVar.getContext());
        from.getClass();
        // The content view is inflated with no parent, using the builder's themed context. This
        // call also assigns binding before onViewCreated uses it.
        MaterialAlertDialogBuilder builder = qaVar.setView(onCreateView(from, null, bundle));
        builder.setCancelable(false);
        // Both flags are set to false, so neither a back press nor a touch outside the dialog
        // dismisses it.
        setCancelable(false);
        return builder.create();
    }
}
