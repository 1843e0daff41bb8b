/*
 * DrawableController made with 1, whose LinkedHashMap state starts as a copy of every entry of
 * another controller's state; the no-argument form copies DefaultDecorator.DEFAULT.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapWrapper extends DrawableController {
    public LinkedMapWrapper() {
        this(DefaultDecorator.DEFAULT);
    }

    public LinkedMapWrapper(DrawableController drawableController) {
        super(1);
        // getClass() throws NullPointerException on a null source before any copying starts.
        drawableController.getClass();
        ((LinkedHashMap) this.state).putAll((LinkedHashMap) drawableController.state);
    }
}
