/*
 * Maps a Map.Entry to its key when kind is 0 and to its value for any other kind. The result is
 * cast to String, so a non-String key or value throws ClassCastException.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class EntryExtractor implements Function
{
   public final int kind;

   public EntryExtractor(int kind)
   {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object object)
   {
      Map.Entry entry = (Map.Entry)object;
      Object result;
      switch(kind)
      {
         case 0:
            result = entry.getKey();
            break;
         default:
            result = entry.getValue();
            break;
      }
      return (String) result;
   }
}
