/*
 * Shows a bottom sheet with a four-column grid of images read from a folder under the public
 * Pictures directory. The view model is wired lazily in the constructor and is first resolved when
 * onCreateView reads it. onCreateView inflates the binding and attaches a new adapter to the grid.
 * It then observes the view model's images for as long as the view lives and starts a load of
 * iconDirPath plus folderName in the view model's own scope. The observed images go to a callback
 * bound to this fragment.
 */
package com.galnerel.edit.studio.images;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.fragment.BaseBottomSheetDialogFragment;

import java.io.File;

import launcher.novel.launcher.app.v2.R;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ViewDataBinding;
import unnamed.DataBindingUtil;

import unnamed.FactoryProducer;
import unnamed.ImageDiffCallback;
import unnamed.ImageSelectAdapter;
import unnamed.ImageSelectViewModel;
import unnamed.LazyOwnerProducer;
import unnamed.LibImageSelectContainerBinding;
import unnamed.LoadWallpapersCoroutine;
import unnamed.ObserverWrapper;
import unnamed.OwnerProducer;
import unnamed.UiCallbackDispatcher;
import unnamed.LiveEffectUtils;

public final class ImageSelectFragment extends BaseBottomSheetDialogFragment {
   /**
    * Holds an androidx ViewModelLazy, so the store, factory and extras producers run only on the
    * first getValue, and later reads return that same view model.
    */
   public final Lazy viewModel;
   /**
    * Fixed when the fragment is constructed, as the absolute path of an icon_studio folder inside
    * the public Pictures directory.
    */
   public final String iconDirPath;
   /**
    * Read only in onCreateView, so a new name must be set before the view is created to load a
    * different subfolder.
    */
   public String folderName;
   /**
    * Null until onCreateView assigns it; every read below goes through a null check that reports
    * the field by name.
    */
   public LibImageSelectContainerBinding binding;
   public ImageSelectAdapter adapter;

   /**
    * Only builds the producer chain here; no owner, store or view model is looked up until
    * viewModel is first read.
    */
   public ImageSelectFragment() {
      OwnerProducer ownerProducer = new OwnerProducer(1, this);
      OwnerProducer storeOwnerProducer = new OwnerProducer(2, ownerProducer);
      // Lazily resolved view model store owner
      Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
      KClass modelClass = Reflection.getOrCreateKotlinClass(ImageSelectViewModel.class);
      LazyOwnerProducer storeProducer = new LazyOwnerProducer(storeOwner, 0);
      LazyOwnerProducer extrasProducer = new LazyOwnerProducer(storeOwner, 1);
      FactoryProducer factoryProducer = new FactoryProducer(this, 0, storeOwner);
      // Store and extras both come from the same lazily resolved owner, and the factory gets that
      // owner as well.
      this.viewModel = new ViewModelLazy(modelClass, storeProducer, factoryProducer, extrasProducer);
      this.iconDirPath = (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "icon_studio")).getAbsolutePath();
      this.folderName = "iconpack";
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int bindingFlag = LibImageSelectContainerBinding.BINDING_FLAG;
      // Inflated with attachToRoot false, because the fragment returns the root itself and the
      // container adds it.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.lib_image_select_container, container, false);
      this.binding = (LibImageSelectContainerBinding)inflated;
      ImageDiffCallback diffCallback = new ImageDiffCallback();
      this.adapter = new ImageSelectAdapter(diffCallback);
      LibImageSelectContainerBinding currentBinding = this.binding;
      // On null, throwUninitialized reports the field and the following throw null keeps the
      // branch from falling through; the same pattern repeats below.
      if (currentBinding == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      } else {
         RecyclerView recyclerView = currentBinding.recyclerView;
         int spanCount = 4;
         // Four columns per row.
         recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), spanCount));
         currentBinding = this.binding;
         if (currentBinding == null) {
            LiveEffectUtils.throwUninitialized("binding");
            throw null;
         } else {
            RecyclerView listView = currentBinding.recyclerView;
            ImageSelectAdapter imageAdapter = this.adapter;
            if (imageAdapter == null) {
               LiveEffectUtils.throwUninitialized("adapter");
               throw null;
            } else {
               listView.setAdapter(imageAdapter);
               ((ImageSelectViewModel)this.viewModel.getValue()).images.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new UiCallbackDispatcher(3, this), 3));
               String folder = this.folderName;
               // With the default name, this ends in Pictures/icon_studio/iconpack.
               String wallpaperFilePath = this.iconDirPath + "/" + folder;
               ImageSelectViewModel model = (ImageSelectViewModel)this.viewModel.getValue();
               CoroutineScope scope = model.scope;
               CoroutineDispatcher dispatcher = Dispatchers.getMain();
               // Launched with an empty context, so it runs in whatever context model.scope
               // carries, and each call to onCreateView starts another load.
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWallpapersCoroutine(model, wallpaperFilePath, null, 2));
               ViewDataBinding rootBinding = this.binding;
               if (rootBinding == null) {
                  LiveEffectUtils.throwUninitialized("binding");
                  throw null;
               } else {
                  View root = rootBinding.root;
                  // The binding's root becomes the fragment's view.
                  return root;
               }
            }
         }
      }
   }
}
