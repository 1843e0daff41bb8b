/*
 * Lists the host MainActivity's apps in a four-column grid and draws a styled icon preview for
 * each one. onCreateView fills the adapter with a sorted copy of the activity's app list.
 * loadPreview paints a bitmap on the Default dispatcher and then launches an IconBitmapLoader in
 * this fragment's main-thread scope to hand the bitmap to the entry. Each launched job is kept in
 * jobs, which is guarded by its own monitor because the background runnable writes it while
 * onDestroyView on the main thread reads it. onDestroyView cancels every recorded job.
 */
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

import android.graphics.Bitmap;

import com.galnerel.edit.studio.IconPainter;
import com.galnerel.edit.studio.bean.IconConfig;

import unnamed.AppInfo2;
import unnamed.ViewDataBinding;
import unnamed.DataBindingUtil;

import unnamed.DepthComparator;
import unnamed.IconBitmapLoader;
import unnamed.IconPreviewAdapter;
import unnamed.JoinTransform;
import unnamed.LibIconPreviewLayoutBinding;
import unnamed.PreviewViewHolder;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import unnamed.LiveEffectUtils;

public final class IconPreviewFragment extends BaseBottomSheetDialogFragment {
   public LibIconPreviewLayoutBinding binding;
   public IconPreviewAdapter adapter;
   /**
    * Built on the Main dispatcher, so loaders launched here run on the main thread; onDestroyView
    * cancels the recorded jobs, not this scope.
    */
   public final CoroutineScope scope;
   public final HashMap previewCache;
   public Function1 iconSource;
   public Function1 iconFilter;
   /**
    * Shared between the Default-dispatcher runnable in loadPreview and onDestroyView; every access
    * synchronizes on the list itself.
    */
   public final ArrayList jobs;

   public IconPreviewFragment() {
      CoroutineDispatcher dispatcher = Dispatchers.getMain();
      // Created once per fragment instance and reused across view recreations.
      this.scope = CoroutineScopeKt.CoroutineScope(dispatcher);
      this.previewCache = new HashMap();
      this.iconSource = new JoinTransform(4);
      this.iconFilter = new JoinTransform(5);
      this.jobs = new ArrayList();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int bindingFlag = LibIconPreviewLayoutBinding.BINDING_FLAG;
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.lib_icon_preview_layout, container, false);
      this.binding = (LibIconPreviewLayoutBinding)inflated;
      // The adapter is given this fragment.
      this.adapter = new IconPreviewAdapter(this);
      LibIconPreviewLayoutBinding currentBinding = this.binding;
      if (currentBinding == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      } else {
         int spanCount = 4;
         // Four columns per row.
         currentBinding.recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), spanCount));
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
               // The same adapter, read again as a ListAdapter so its submitList can be called.
               ListAdapter listAdapter = this.adapter;
               if (listAdapter == null) {
                  LiveEffectUtils.throwUninitialized("adapter");
                  throw null;
               } else {
                  // The host must be a MainActivity whose app list is non-null, or the cast or sort
                  // fails. The list is a sorted copy, so the activity's own order is untouched.
                  listAdapter.submitList(CollectionsKt.sortedWith((Iterable)((MainActivity)this.requireActivity()).packsState.getValue(), new DepthComparator(9)));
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
   public final void onDestroyView() {
      // The fragment's own teardown runs before the jobs are cancelled.
      super.onDestroyView();
      // Held while iterating so a job added from a background paint cannot change the list
      // mid-loop.
      synchronized (this.jobs) {
         Iterator iterator = this.jobs.iterator();

         while(iterator.hasNext()) {
            Job job = (Job)iterator.next();
            // Cancelling a job that has already finished has no effect, so old entries are
            // harmless here.
            job.cancel(null);
         }
      }

   }

   /**
    * Draws the app's icon in the host's style off the main thread and hands it to the entry; the
    * entry is tagged with the app, so a recycled entry drops a late picture.
    */
   public final void loadPreview(final AppInfo2 item, final PreviewViewHolder holder) {
      // Set before the config check, so the entry carries its app even when no picture is drawn.
      holder.itemView.setTag(launcher.novel.launcher.app.v2.R.id.tag_job, item);
      final MainActivity activity = (MainActivity) this.requireActivity();
      // Read on the main thread now; the runnable paints with this captured config even if the
      // activity's value changes meanwhile.
      final IconConfig config = (IconConfig) activity.configState.getValue();
      // Without a config nothing is painted and no job is recorded.
      if (config == null) {
         return;
      }
      // A fifth of the screen width, at least 48 px; a 1080 px wide screen gives 216, while a 200
      // px width gives 40, raised to 48.
      final int size = Math.max(48, holder.itemView.getResources().getDisplayMetrics().widthPixels / 5);
      // Dispatched straight onto the Default pool, so painting never blocks the main thread.
      Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
         @Override
         public void run() {
            Bitmap bitmap = IconPainter.paint(activity, config, item, size);
            // The finished bitmap crosses back to the main-thread scope through this loader, which
            // also gets the holder and item to match against.
            Job job = BuildersKt.launch(IconPreviewFragment.this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                  new IconBitmapLoader(holder, IconPreviewFragment.this, item, bitmap, null));
            // Uses the same lock as onDestroyView.
            synchronized (IconPreviewFragment.this.jobs) {
               IconPreviewFragment.this.jobs.add(job);
            }
         }
      });
   }
}
