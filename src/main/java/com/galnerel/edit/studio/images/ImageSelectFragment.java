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

import unnamed.AdUtils;
import unnamed.ViewDataBinding;
import unnamed.DataBindingUtil;

import unnamed.EmptyTaskContext;
import unnamed.FactoryProducer;
import unnamed.ImageDiffCallback;
import unnamed.ImageSelectAdapter;
import unnamed.ImageSelectViewModel;
import unnamed.ImagesCallback;
import unnamed.IntentExtensions;
import unnamed.KClassFactory;
import unnamed.KClassReference;
import unnamed.LazyOwnerProducer;
import unnamed.LazyValue;
import unnamed.LibImageSelectContainerBinding;
import unnamed.LoadWallpapersCoroutine;
import unnamed.MainDispatchers;
import unnamed.OwnerProducer;
import unnamed.PreferenceHelper;
import unnamed.TaskDispatcher;
import unnamed.TaskScope;
import unnamed.UninitializedMarker;
import unnamed.ViewModelScopes;
import unnamed.LiveEffectUtils;

/**
 * Bottom sheet that shows the images found in one folder under the shared Pictures directory as a
 * four-column grid.
 */
public final class ImageSelectFragment extends BaseBottomSheetDialogFragment {
   public final PreferenceHelper viewModel;
   public final String iconDirPath;
   public String folderName;
   public LibImageSelectContainerBinding binding;
   public ImageSelectAdapter adapter;

   /**
    * Only producers are wired here; the view model itself is created on first getValue(), after
    * the fragment is attached.
    */
   public ImageSelectFragment() {
      OwnerProducer ownerProducer = new OwnerProducer(1, this);
      OwnerProducer storeOwnerProducer = new OwnerProducer(2, ownerProducer);
      UninitializedMarker marker = UninitializedMarker.INSTANCE;
      // Lazily resolved view model store owner
      LazyValue storeOwner = new LazyValue();
      storeOwner.initializer = storeOwnerProducer;
      storeOwner.value = marker;
      KClassReference modelClass = KClassFactory.get(ImageSelectViewModel.class);
      LazyOwnerProducer storeProducer = new LazyOwnerProducer(storeOwner, 0);
      LazyOwnerProducer extrasProducer = new LazyOwnerProducer(storeOwner, 1);
      FactoryProducer factoryProducer = new FactoryProducer(this, 0, storeOwner);
      this.viewModel = new PreferenceHelper(modelClass, storeProducer, factoryProducer, extrasProducer);
      // Resolved once at construction, so every instance reads the same public icon_studio
      // directory.
      this.iconDirPath = (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "icon_studio")).getAbsolutePath();
      // The folder defaults to iconpack; changing it after onCreateView has no effect, because the
      // path is built only there.
      this.folderName = "iconpack";
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int bindingFlag = LibImageSelectContainerBinding.BINDING_FLAG;
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.lib_image_select_container, container, false);
      this.binding = (LibImageSelectContainerBinding)inflated;
      ImageDiffCallback diffCallback = new ImageDiffCallback();
      this.adapter = new ImageSelectAdapter(diffCallback);
      LibImageSelectContainerBinding currentBinding = this.binding;
      // Throws when binding is null rather than going on with a missing view; the same check
      // recurs before every later use of a field.
      if (currentBinding == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      } else {
         RecyclerView recyclerView = currentBinding.recyclerView;
         this.Y();
         int spanCount = 4;
         recyclerView.setLayoutManager(new GridLayoutManager(spanCount));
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
               ((ImageSelectViewModel)this.viewModel.getValue()).images.observe(this.z(), new IntentExtensions(new ImagesCallback(3, this), 3));
               String folder = this.folderName;
               // For example, iconDirPath plus "/" plus iconpack gives the pictures folder's
               // icon_studio/iconpack.
               String wallpaperFilePath = this.iconDirPath + "/" + folder;
               ImageSelectViewModel model = (ImageSelectViewModel)this.viewModel.getValue();
               TaskScope scope = ViewModelScopes.scopeOf(model);
               TaskDispatcher dispatcher = MainDispatchers.dispatcher;
               // The load runs in the view model's scope, so it can finish and fill images even if
               // this view is recreated meanwhile.
               AdUtils.launch(scope, EmptyTaskContext.INSTANCE, new LoadWallpapersCoroutine(model, wallpaperFilePath, null, 2), 2);
               ViewDataBinding rootBinding = this.binding;
               if (rootBinding == null) {
                  LiveEffectUtils.throwUninitialized("binding");
                  throw null;
               } else {
                  View root = rootBinding.root;
                  // Returned only after the adapter and observer are in place.
                  return root;
               }
            }
         }
      }
   }
}
