/*
 * A cell layout for the all-apps container. It recycles removed icon views into the container's
 * view pool and keeps its own padding across background changes. It also fills logging targets
 * with an item's cell position and a fixed container type.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.FocusIndicatorView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.allapps.AllAppsContainerView;

public final class AllAppsCellLayout extends CellLayout implements ContainerInfoProvider {
   /**
    * Supplies the view pool and the launcher used when icons are recycled.
    */
   public final AllAppsContainerView appsContainer;
   /**
    * Scratch rectangle reused to save the padding around setBackgroundDrawable.
    */
   public final Rect paddingRect = new Rect();

   public AllAppsCellLayout(AllAppsContainerView appsContainer) {
      super(appsContainer.getContext(), null);
      // A focus indicator is inserted as the first child with a fixed 100 by 100 layout size;
      // drawing of the layout itself is turned off below.
      View indicator = new FocusIndicatorView(this.getContext(), null);
      this.addView(indicator, 0);
      indicator.getLayoutParams().width = 100;
      indicator.getLayoutParams().height = 100;
      this.appsContainer = appsContainer;
      LayoutInflater.from(appsContainer.getContext());
      this.setWillNotDraw(true);
   }

   @Override
   public final void removeAllViews() {
      ViewGroup container = childContainer;
      int count = container.getChildCount();

      for (int index = count; index >= 0; --index) {
         View child = container.getChildAt(index);
         container.removeView(child);
         // Non-icon children are only removed. Icons have their item info and animation state
         // reset, so a pooled view carries nothing over to its next use.
         if (child instanceof BubbleTextView) {
            BubbleTextView icon = (BubbleTextView) child;
            AllAppsContainerView appsContainer = this.appsContainer;
            icon.itemInfo = null;
            icon.animationProgress = 0.0F;
            icon.animating = false;
            ArrayList pool = appsContainer.viewPool;
            int size = pool.size();
            // With a 5 by 5 grid the cap is 5 × 5 × 4 = 100 pooled icons; once the pool holds that
            // many, further icons are not kept.
            Launcher launcher = appsContainer.launcher;
            // Recycle icons, up to four grids' worth
            if (size < AppComponentHolder.getInstance(launcher).invariantProfile.numColumns * AppComponentHolder.getInstance(launcher).invariantProfile.numRows * 4) {
               pool.add(icon);
            }
         }
      }

      super.removeAllViews();
   }

   @Override
   public final void setBackgroundDrawable(Drawable drawable) {
      // Padding is saved first because setting a background drawable can replace it with the
      // drawable's own padding; it is restored after the super call.
      int paddingLeft = this.getPaddingLeft();
      Rect padding = this.paddingRect;
      padding.left = paddingLeft;
      padding.top = this.getPaddingTop();
      padding.right = this.getPaddingRight();
      padding.bottom = this.getPaddingBottom();
      super.setBackgroundDrawable(drawable);
      this.setPadding(padding.left, padding.top, padding.right, padding.bottom);
   }

   @Override
   public final void applyLayout(View view, ItemInfo info, ProtoMessageInts target, ProtoMessageInts parent) {
      // Fields 4 and 5 of the log target hold the cell, field 6 the container type.
      target.field4 = info.cellX;
      target.field5 = info.cellY;
      parent.field6 = 8;
   }

   static {
      new Paint();
   }
}
