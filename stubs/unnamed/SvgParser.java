// Stand-in for AndroidSVG (com.caverock.androidsvg), which the registry here does not serve: the
// part the resource previews use, reading an SVG file (SVG.getFromInputStream). It reads the root
// element and the basic shapes (rect, circle, ellipse, line); paths, text and styles are not read.
package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class SvgParser {

    /** Reads an SVG document; a file that is not XML gives a document without a root. */
    public SvgDocument parse(InputStream stream) throws IOException {
        SvgDocument document = new SvgDocument();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                HashMap<String, String> attributes = new HashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if ("svg".equals(tag) && document.root == null) {
                    document.root = attributes;
                } else if ("rect".equals(tag) || "circle".equals(tag) || "ellipse".equals(tag) || "line".equals(tag)) {
                    document.elements.add(new SvgDocument.Element(tag, attributes));
                }
            }
        } catch (XmlPullParserException e) {
            // A file that is not well-formed XML gives a document without a root here, unlike
            // AndroidSVG, whose getFromInputStream throws SVGParseException.
            document.root = null;
        } finally {
            stream.close();
        }
        return document;
    }

    /** A length in user units ("12", "12px"); 0 for a missing or unreadable one. */
    public static float length(String value) {
        if (value == null) {
            return 0;
        }
        String number = value.trim().replaceAll("[a-zA-Z%]+$", "");
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
