/*
 * Groups a color state list, a configuration and a theme reduced to its hash code; a null theme is
 * stored as hash 0.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ResourceCacheKey {
   public final ColorStateList colorStateList;
   public final Configuration configuration;
   public final int themeHash;

   public ResourceCacheKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
      this.colorStateList = colorStateList;
      this.configuration = configuration;
      int hash;
      if (theme == null) {
         hash = 0;
      } else {
         hash = theme.hashCode();
      }

      this.themeHash = hash;
   }
}
