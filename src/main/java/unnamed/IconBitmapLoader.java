/*
 * Delivers an icon bitmap that has already been rendered. The bitmap is cached in the preview
 * fragment and shown in the holder's icon view only while that view is attached and still tagged
 * for the same app.
 */
package unnamed;

import android.graphics.Bitmap;

import com.galnerel.edit.studio.preview.IconPreviewFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.novel.launcher.app.v2.R;

/**
 * A coroutine body on the main thread: an app's icon drawn in the style reaches its entry of the
 * icon studio's all-icons sheet.
 */
public final class IconBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holder whose icon view and tagged item view are checked and updated.
    */
   public final PreviewViewHolder owner;

   /**
    * Its previewCache receives the bitmap, keyed by the app.
    */
   public final IconPreviewFragment previewFragment;

   public final AppInfo2 key;

   public final Bitmap val;

   public IconBitmapLoader(PreviewViewHolder owner, IconPreviewFragment previewFragment, AppInfo2 key, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.previewFragment = previewFragment;
      this.key = key;
      this.val = bitmap;
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      CoroutineScope scope = (CoroutineScope) scopeArg;
      // Builds a fresh copy bound to the given completion and runs its body at once; Unit is
      // returned whatever invokeSuspend yields.
      IconBitmapLoader loader = (IconBitmapLoader) this.create(scope, (Continuation) completionArg);
      loader.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AppInfo2 appInfo = this.key;
      Bitmap bitmap = this.val;
      return new IconBitmapLoader(this.owner, this.previewFragment, appInfo, bitmap, completion);
   }

   @Override
   protected final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure.
      ResultKt.throwOnFailure(result);
      PreviewViewHolder binding = this.owner;
      // A detached icon view skips both caching and display.
      if (binding.icon.isAttachedToWindow()) {
         this.previewFragment.previewCache.put(this.key, this.val);
         // The item view's tag_job tag is compared with key, so a holder rebound to another app in
         // the meantime keeps its own image.
         Object tag = binding.itemView.getTag(R.id.tag_job);
         if (LiveEffectUtils.equalsNullable(tag, this.key)) {
            binding.icon.setImageBitmap(this.val);
         }
      }

      return Unit.INSTANCE;
   }
}
