/*
 * Stores the Matrix passed to setTransform by reference and reports its type name as "text".
 */
package unnamed;

import android.graphics.Matrix;

public final class TextDrawable extends ItemListHolder implements TextContent {
    public Matrix transform;

    @Override
    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    public final String getTypeName() {
        return "text";
    }
}
