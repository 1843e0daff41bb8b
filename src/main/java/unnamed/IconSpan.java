package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import launcher.novel.launcher.app.v2.R;

/**
 * The magnifier glass drawn in front of a search box's hint, as large as the hint text.
 */
public final class IconSpan extends ImageSpan {

    public IconSpan(Context context) {
        // ALIGN_BOTTOM puts the icon's bottom on the bottom of the line.
        super(makeIcon(context), ImageSpan.ALIGN_BOTTOM);
    }

    private static Drawable makeIcon(Context context) {
        Drawable icon = context.getResources().getDrawable(R.drawable.ic_allapps_search, context.getTheme());
        int size = context.getResources().getDimensionPixelSize(R.dimen.all_apps_search_hint_icon_size);
        // ImageSpan sizes and draws the drawable by its bounds, so it gets a square of the hint
        // icon size.
        icon.setBounds(0, 0, size, size);
        return icon;
    }
}
