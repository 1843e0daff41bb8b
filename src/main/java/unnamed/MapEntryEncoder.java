/*
 * Encodes a value according to the type chosen at construction. Type 1 writes a Map.Entry's key
 * and value as two fields of the given ValueWriter, and any other type rejects the value with an
 * EncodingFailedException that names its class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ValueEncoder {
   public final int type;

   public MapEntryEncoder(int type) {
      this.type = type;
   }

   @Override
   public final void encode(Object object, Object encoder) throws IOException {
      switch(this.type) {
      case 0:
         throw new EncodingFailedException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
      case 1:
         Map.Entry entry = (Map.Entry)object;
         ValueWriter writer = (ValueWriter)encoder;
         writer.writeValue(FieldKey.KEY, entry.getKey());
         writer.writeValue(FieldKey.VALUE, entry.getValue());
         return;
      default:
         throw new EncodingFailedException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
      }
   }
}
