package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapWrapper extends DrawableController {
    public LinkedMapWrapper() {
        this(DefaultDecorator.DEFAULT);
    }

    public LinkedMapWrapper(DrawableController drawableController) {
        drawableController.getClass();
        super(1);
        ((LinkedHashMap) this.state).putAll((LinkedHashMap) drawableController.state);
    }
}
