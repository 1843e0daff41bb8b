// Stand-in for AndroidSVG (com.caverock.androidsvg), which the registry here does not serve: the
// part the resource previews use, a parsed SVG document (SVG).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A parsed SVG document: the root element's attributes and its drawable elements (rect, circle,
 * ellipse, line), each as its tag and attributes.
 */
public final class SvgDocument {
    /** Attributes of the root &lt;svg&gt;, or null when the file had none. */
    public HashMap<String, String> root;
    public final List<Element> elements = new ArrayList<>();

    /** One drawable element of the document. */
    public static final class Element {
        public final String tag;
        public final HashMap<String, String> attributes;

        public Element(String tag, HashMap<String, String> attributes) {
            this.tag = tag;
            this.attributes = attributes;
        }
    }

    /** The document's size from the root's width and height (or its viewBox); 0 when unknown. */
    public ViewBox documentSize() {
        float width = SvgParser.length(root != null ? root.get("width") : null);
        float height = SvgParser.length(root != null ? root.get("height") : null);
        ViewBox viewBox = viewBox();
        if (width <= 0 && viewBox != null) {
            width = viewBox.width;
        }
        if (height <= 0 && viewBox != null) {
            height = viewBox.height;
        }
        return new ViewBox(0, 0, width, height);
    }

    /** The root's viewBox, or null. */
    public ViewBox viewBox() {
        String value = root != null ? root.get("viewBox") : null;
        if (value == null) {
            return null;
        }
        String[] parts = value.trim().split("[\\s,]+");
        if (parts.length != 4) {
            return null;
        }
        try {
            return new ViewBox(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]),
                    Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
