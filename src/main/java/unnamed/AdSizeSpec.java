/*
 * Turns a JSON array of size objects into immutable width, height and fluid-height records.
 * parseList expects the reader to be positioned at the array start and consumes it through the
 * closing bracket, building one record per object.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Represents an ad size.
 */
public final class AdSizeSpec {
    public final int width;
    public final int height;
    public final boolean isFluidHeight;

    public AdSizeSpec(final int width, final int height, final boolean isFluidHeight) {
        this.width = width;
        this.height = height;
        this.isFluidHeight = isFluidHeight;
    }

    /**
     * Returns a raw list of AdSizeSpec in input order, one per array element; an empty array gives
     * an empty list.
     */
    public static ArrayList parseList(final JsonReader jsonReader) throws IOException {
        final ArrayList list = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();

            // Keys missing from an object keep these defaults, so {"width":320} yields a 320 by 0
            // size that is not fluid.
            int width = 0;
            int height = 0;
            boolean isFluidHeight = false;
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                if ("width".equals(nextName)) {
                    width = jsonReader.nextInt();
                }
                else if ("height".equals(nextName)) {
                    height = jsonReader.nextInt();
                }
                else if ("is_fluid_height".equals(nextName)) {
                    isFluidHeight = jsonReader.nextBoolean();
                }
                else {
                    // Unknown keys are skipped so that the reader stays aligned on the next name
                    // and endObject still matches.
                    jsonReader.skipValue();
                }
            }

            jsonReader.endObject();

            list.add(new AdSizeSpec(width, height, isFluidHeight));
        }

        jsonReader.endArray();

        return list;
    }
}
