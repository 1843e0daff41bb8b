// Stand-in for AndroidSVG (com.caverock.androidsvg), which the registry here does not serve: the
// part the resource previews use, drawing a document onto a canvas (SVG.renderToCanvas). It draws
// the shapes SvgParser reads, filled or stroked with plain colours, scaled from the document's
// viewBox to the viewport of the render options.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class SvgRenderer {
    public final Canvas canvas;

    public SvgRenderer(Canvas canvas) {
        this.canvas = canvas;
    }

    /** Draws the document into the viewport held by the options (a ViewBox), or the whole canvas. */
    public void render(SvgDocument document, TaggedHolder options) {
        ViewBox viewport = options != null && options.secondary instanceof ViewBox
                ? (ViewBox) options.secondary : new ViewBox(0, 0, canvas.getWidth(), canvas.getHeight());
        ViewBox source = document.viewBox();
        if (source == null) {
            source = document.documentSize();
        }
        canvas.save();
        canvas.translate(viewport.minX, viewport.minY);
        if (source.width > 0 && source.height > 0) {
            // Each axis is scaled on its own here, unlike AndroidSVG, which keeps the aspect ratio
            // by default (xMidYMid meet).
            canvas.scale(viewport.width / source.width, viewport.height / source.height);
            canvas.translate(-source.minX, -source.minY);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (SvgDocument.Element element : document.elements) {
            String fill = element.attributes.get("fill");
            String stroke = element.attributes.get("stroke");
            if (!"none".equals(fill)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color(fill, Color.BLACK));
                draw(element, paint);
            }
            if (stroke != null && !"none".equals(stroke)) {
                paint.setStyle(Paint.Style.STROKE);
                // Stroke widths below 1, including 0, are drawn 1 wide here, unlike AndroidSVG,
                // which uses the width as given.
                paint.setStrokeWidth(Math.max(1f, SvgParser.length(element.attributes.get("stroke-width"))));
                paint.setColor(color(stroke, Color.BLACK));
                draw(element, paint);
            }
        }
        canvas.restore();
    }

    private void draw(SvgDocument.Element element, Paint paint) {
        java.util.HashMap<String, String> a = element.attributes;
        switch (element.tag) {
            case "rect": {
                float x = SvgParser.length(a.get("x"));
                float y = SvgParser.length(a.get("y"));
                float rx = SvgParser.length(a.get("rx"));
                RectF rect = new RectF(x, y, x + SvgParser.length(a.get("width")), y + SvgParser.length(a.get("height")));
                canvas.drawRoundRect(rect, rx, rx, paint);
                return;
            }
            case "circle":
                canvas.drawCircle(SvgParser.length(a.get("cx")), SvgParser.length(a.get("cy")),
                        SvgParser.length(a.get("r")), paint);
                return;
            case "ellipse": {
                float cx = SvgParser.length(a.get("cx"));
                float cy = SvgParser.length(a.get("cy"));
                float rx = SvgParser.length(a.get("rx"));
                float ry = SvgParser.length(a.get("ry"));
                canvas.drawOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), paint);
                return;
            }
            default:
                canvas.drawLine(SvgParser.length(a.get("x1")), SvgParser.length(a.get("y1")),
                        SvgParser.length(a.get("x2")), SvgParser.length(a.get("y2")), paint);
        }
    }

    private static int color(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
