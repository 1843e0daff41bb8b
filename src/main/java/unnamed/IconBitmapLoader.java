package unnamed;

import android.graphics.Bitmap;

import com.galnerel.edit.studio.preview.IconPreviewFragment;

import launcher.novel.launcher.app.v2.R;

public final class IconBitmapLoader extends SuspendLambda implements CoroutineFunction {
   public final PreviewOwner owner;

   public final IconPreviewFragment previewFragment;

   public final AppInfo2 key;

   public final Bitmap val;

   public IconBitmapLoader(PreviewOwner owner, IconPreviewFragment previewFragment, AppInfo2 key, Bitmap bitmap, Continuation completion) {
      super(completion);
      this.owner = owner;
      this.previewFragment = previewFragment;
      this.key = key;
      this.val = bitmap;
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      CoroutineScope scope = (CoroutineScope) scopeArg;
      // Builds a fresh copy bound to the given continuation and runs it at once; the result is
      // always Unit.
      IconBitmapLoader loader = (IconBitmapLoader) this.create((Continuation) completionArg, scope);
      loader.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      AppInfo2 appInfo = this.key;
      Bitmap bitmap = this.val;
      return new IconBitmapLoader(this.owner, this.previewFragment, appInfo, bitmap, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the result passed in carries a failure.
      Parcelables.throwIfFailure(result);
      PreviewBinding binding = this.owner.binding;
      // A view that has left the window gets nothing, and the bitmap is not cached for it.
      if (binding.imageView.isAttachedToWindow()) {
         this.previewFragment.previewCache.put(this.key, this.val);
         Object tag = binding.jobHolder.getTag(R.id.tag_job);
         // The view may have been rebound since loading began. The bitmap is cached either way but
         // shown only if the job tag still matches this key.
         if (LiveEffectUtils.equalsNullable(tag, this.key)) {
            binding.imageView.setImageBitmap(this.val);
         }
      }

      return Unit.INSTANCE;
   }
}
