/*
 * ViewFloatSetter whose setViewAlpha does nothing, so views keep their current alpha.
 */
package unnamed;

import android.view.View;

public final class NoOpViewFloatSetter extends ViewFloatSetter {
   @Override
   public final void setViewAlpha(View view, float alpha) {
   }
}
