/*
 * Bottom sheet for editing a Texture passed in by the caller, with a horizontal picker of twenty
 * built-in textures. The constructor builds the texture items and the adapter, so both exist
 * before any view does. onCreateView inflates the layout and gets an IconStudioViewModel from this
 * fragment's own ViewModelStore. It then copies the texture's enabled flag, rotation, scale,
 * opacity, random rotation, target bits, fill color and swatch into widgets, attaches listeners,
 * and observes the view model's items while the view lives. The texture field must be set before
 * the sheet is created.
 */
package com.galnerel.edit.studio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnerel.edit.studio.bean.Texture;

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
import unnamed.IconStudioViewModel;
import unnamed.ListUtils;
import unnamed.LiveEffectUtils;
import unnamed.Logger2;
import unnamed.ObserverWrapper;
import unnamed.StudioViewModelFactory;
import unnamed.TextureCallback;
import unnamed.TextureConfigBottomContainerBinding;
import unnamed.TextureIconAdapter;
import unnamed.TextureItem;
import unnamed.TextureOptionClickListener;
import unnamed.TextureToggleListener;

public final class TextureBottomSheetFragment extends BaseBottomSheetDialogFragment {
   public TextureConfigBottomContainerBinding binding;
   public Texture texture;
   /**
    * Built once per fragment instance and reused by every view the fragment creates.
    */
   public final TextureIconAdapter adapter;
   public IconStudioViewModel viewModel;
   /**
    * Filled only in the constructor; the field is final, so the list object never changes after
    * construction.
    */
   public final ArrayList<TextureItem> textures;

   public TextureBottomSheetFragment() {
      ArrayList names = ArrayUtils.arrayListOf(new String[]{"texture01", "texture02", "texture03", "texture04", "texture05",
              "texture06", "texture07", "texture08", "texture09", "texture10", "texture11", "texture12", "texture13",
              "texture14", "texture15", "texture16", "texture17", "texture18", "texture19", "texture20"});
      // Presized to the number of names, twenty here.
      ArrayList<TextureItem> items = new ArrayList<>(ListUtils.collectionSizeOrDefault(names));
      for (String name : (ArrayList<String>) names) {
         // Every name gets the same second argument, 0.
         items.add(new TextureItem(name, 0));
      }
      this.textures = items;
      // The adapter gets this fragment and a TextureCallback with code 0; the items observer in
      // onCreateView uses code 1.
      this.adapter = new TextureIconAdapter(this, new TextureCallback(this, 0));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      TextureConfigBottomContainerBinding binding = (TextureConfigBottomContainerBinding) DataBindingUtil.inflate(inflater,
              launcher.novel.launcher.app.v2.R.layout.lib_texture_config_bottom_container, container, false);
      this.binding = binding;
      // Objects.requireNonNull throws a NullPointerException if the activity has no application;
      // the factory also receives the string "texture".
      StudioViewModelFactory factory = new StudioViewModelFactory(Objects.requireNonNull(this.requireActivity().getApplication()), "texture");
      // The store belongs to this fragment, not the activity, so the view model is scoped to this
      // sheet and is not shared with other fragments.
      ViewModelStore store = this.getViewModelStore();
      CreationExtras extras = this.getDefaultViewModelCreationExtras();
      ViewModelProvider resolver = new ViewModelProvider(store, factory, extras);
      KClass modelClass = Reflection.getOrCreateKotlinClass(IconStudioViewModel.class);
      String qualifiedName = modelClass.getQualifiedName();
      // getQualifiedName is null for local and anonymous classes; in that case none of the setup
      // below runs.
      if (qualifiedName != null) {
         // The view model is keyed by its class name, like the default lifecycle key
         this.viewModel = resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                 IconStudioViewModel.class);
         this.getBinding().enableSwitch.setChecked(this.getTexture().getEnabled());
         this.getBinding().enableSwitch.setOnCheckedChangeListener(new TextureToggleListener(this, 0));
         CallbackAdapter2 seekBarListener = new CallbackAdapter2(19, this);
         this.getBinding().rotationSlider.binding.seekBar.setProgress((int) this.getTexture().getRotation());
         // Scale is shifted by 0.5 and scaled by 100: a scale of 1.0 gives (1.0 + 0.5) * 100 =
         // 150, and -0.5 gives 0.
         this.getBinding().scaleSlider.binding.seekBar.setProgress((int) ((this.getTexture().getScale() + 0.5F) * 100.0F));
         this.getBinding().opacitySlider.binding.seekBar.setProgress((int) this.getTexture().getFill().getOpacity());
         // The random-rotation toggle is looked up by id inside the rotation slider; if the layout
         // lacks it, that option is skipped without error.
         CompoundButton randomRotation = (CompoundButton) this.getBinding().rotationSlider
                 .findViewById(launcher.novel.launcher.app.v2.R.id.random_rotation);
         if (randomRotation != null) {
            randomRotation.setChecked(this.getTexture().getRandomRotation());
            randomRotation.setOnCheckedChangeListener(new TextureToggleListener(this, 2));
         }

         // The target is a bit mask: bit 0x1 and bit 0x100 each have their own switch
         this.getBinding().firstTargetSwitch.setChecked((this.getTexture().getTarget() & 1) > 0);
         this.getBinding().firstTargetSwitch.setOnCheckedChangeListener(new TextureToggleListener(this, 3));
         this.getBinding().secondTargetSwitch.setChecked((this.getTexture().getTarget() & 0x100) > 0);
         this.getBinding().secondTargetSwitch.setOnCheckedChangeListener(new TextureToggleListener(this, 4));
         this.getBinding().rotationSlider.listener = seekBarListener;
         this.getBinding().scaleSlider.listener = seekBarListener;
         this.getBinding().opacitySlider.listener = seekBarListener;
         // Orientation 0 is horizontal, and false keeps the list in normal, non-reversed order.
         this.getBinding().textureList.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
         this.getBinding().textureList.setAdapter(this.adapter);
         View colorView = this.getBinding().colorView;
         // Only the first hex code of the fill is shown. get(0) throws on an empty list, and
         // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
         String hexCode = this.getTexture().getFill().getHexCode().get(0);
         colorView.setBackgroundColor(Color.parseColor(hexCode));
         this.getBinding().colorView.setOnClickListener(new TextureOptionClickListener(this, 1));
         // Both click targets share TextureOptionClickListener and are told apart by 1 for the
         // swatch and 0 for the action button.
         this.getBinding().actionButton.setOnClickListener(new TextureOptionClickListener(this, 0));
         this.getBinding().fillColorSwitch.setChecked(this.getTexture().getFillColor());
         this.getBinding().fillColorSwitch.setOnCheckedChangeListener(new TextureToggleListener(this, 1));
         // The view model was assigned above, so this check only guards the nullable field.
         IconStudioViewModel viewModel = this.viewModel;
         if (viewModel == null) {
            LiveEffectUtils.throwUninitialized("viewModel");
            throw null;
         }
         TextureCallback itemsCallback = new TextureCallback(this, 1);
         // Using the view lifecycle owner ends the observation when the view is destroyed, even if
         // the fragment itself lives on.
         viewModel.itemsLiveData.observe(this.getViewLifecycleOwner(), new ObserverWrapper(itemsCallback, 4));
         return this.getBinding().root;
      }
      // Reached only when the class has no qualified name; the return null after it runs only if
      // that call returns.
      Logger2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
      return null;
   }

   public final TextureConfigBottomContainerBinding getBinding() {
      TextureConfigBottomContainerBinding binding = this.binding;
      // Either throwUninitialized or the throw null below ends the call, so null is never
      // returned.
      if (binding == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      }
      return binding;
   }

   public final Texture getTexture() {
      Texture texture = this.texture;
      // A texture must be assigned before onCreateView, which reads it through this getter.
      if (texture == null) {
         LiveEffectUtils.throwUninitialized("texture");
         throw null;
      }
      return texture;
   }
}
