package launcher.novel.launcher.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontLoader;

/**
 * A text view in the launcher's chosen font.
 */
public class TypefaceTextView extends TextView {

    public TypefaceTextView(Context context, AttributeSet attrs) {
        // defStyle 0 means no default style attribute.
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface typeface = FontLoader.getTypeface(context);
        // Without a loaded typeface the view keeps the font from its style.
        if (typeface != null) {
            setTypeface(typeface, FontLoader.getTypefaceStyle(context));
        }
    }
}
