package com.galnerel.edit.studio.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.BaseBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;

import unnamed.AdUtils;
import unnamed.ViewDataBinding;
import unnamed.DataBindingUtil;

import unnamed.ContextTaskScope;
import unnamed.DepthComparator;
import unnamed.IconPreviewAdapter;
import unnamed.IterableHelpers;
import unnamed.JoinTransform;
import unnamed.LibIconPreviewLayoutBinding;
import unnamed.MainDispatchers;
import kotlin.jvm.functions.Function1;
import unnamed.TaskDispatcher;
import unnamed.TaskJob;
import unnamed.UiDispatcher;
import unnamed.LiveEffectUtils;

/**
 * Bottom sheet that previews the host activity's icons in a four-column grid and keeps track of
 * jobs it starts so they can be cancelled.
 */
public final class IconPreviewFragment extends BaseBottomSheetDialogFragment {
   public LibIconPreviewLayoutBinding binding;
   public IconPreviewAdapter adapter;
   public final ContextTaskScope scope;
   public final HashMap previewCache;
   public Function1 iconSource;
   public Function1 iconFilter;
   public final ArrayList jobs;

   public IconPreviewFragment() {
      TaskDispatcher dispatcher = MainDispatchers.dispatcher;
      // A UI-dispatcher scope owned by the fragment, not by a view model, so its work is not
      // cancelled for it by configuration changes.
      this.scope = AdUtils.createScope(UiDispatcher.INSTANCE);
      this.previewCache = new HashMap();
      this.iconSource = new JoinTransform(4);
      this.iconFilter = new JoinTransform(5);
      // Jobs placed here are cancelled in L(); any job not added is left running.
      this.jobs = new ArrayList();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int bindingFlag = LibIconPreviewLayoutBinding.BINDING_FLAG;
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.lib_icon_preview_layout, container, false);
      this.binding = (LibIconPreviewLayoutBinding)inflated;
      this.adapter = new IconPreviewAdapter(this);
      LibIconPreviewLayoutBinding currentBinding = this.binding;
      if (currentBinding == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      } else {
         int spanCount = 4;
         currentBinding.recyclerView.setLayoutManager(new GridLayoutManager(spanCount));
         currentBinding = this.binding;
         if (currentBinding == null) {
            LiveEffectUtils.throwUninitialized("binding");
            throw null;
         } else {
            RecyclerView recyclerView = currentBinding.recyclerView;
            IconPreviewAdapter previewAdapter = this.adapter;
            if (previewAdapter == null) {
               LiveEffectUtils.throwUninitialized("adapter");
               throw null;
            } else {
               recyclerView.setAdapter(previewAdapter);
               ListAdapter listAdapter = this.adapter;
               if (listAdapter == null) {
                  LiveEffectUtils.throwUninitialized("adapter");
                  throw null;
               } else {
                  // W() must be a MainActivity whose icons value is non-null, or the cast or sort
                  // fails. The list is a sorted copy, so the activity's own order is untouched.
                  listAdapter.submitList(IterableHelpers.sortedWith((Iterable)((MainActivity)this.W()).icons.getValue(), new DepthComparator(9)));
                  ViewDataBinding rootBinding = this.binding;
                  if (rootBinding == null) {
                     LiveEffectUtils.throwUninitialized("binding");
                     throw null;
                  } else {
                     View root = rootBinding.root;
                     return root;
                  }
               }
            }
         }
      }
   }

   @Override
   public final void L() {
      // The flag is set before the jobs are cancelled.
      Q = true;
      Iterator iterator = this.jobs.iterator();

      while(iterator.hasNext()) {
         TaskJob job = (TaskJob)iterator.next();
         // Cancels but does not remove, so the list keeps the cancelled jobs.
         job.cancel(null);
      }

   }
}
