package unnamed;

import android.graphics.Matrix;

/**
 * An SVG text element that takes a transform (TextDrawable).
 */
public interface TextContent {
    /**
     * Called with the matrix that the element's text is then drawn with.
     */
    void setTransform(Matrix matrix);
}
