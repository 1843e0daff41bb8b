package unnamed;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import launcher.novel.launcher.app.theme.MineThemeView;
import launcher.novel.launcher.app.v2.R;

/**
 * The installed-themes grid of the Mine tab: a tap on a theme offers to apply it, to share it or
 * to rate the app.
 */
public final class MineThemeAdapter extends ThemePreviewAdapter {
    public final MineThemeView themeView;

    public MineThemeAdapter(MineThemeView themeView, Context context, List themes) {
        super(context, themes);
        this.themeView = themeView;
    }

    @Override
    public final void onItemSelected(ThemeItem item, int position) {
        Context context = themeView.getContext();
        // The click listener gets the index of the chosen item, so this order means 0 apply, 1
        // share and 2 rate.
        String[] options = new String[]{
                context.getString(R.string.theme_apply),
                context.getString(R.string.theme_share),
                context.getString(R.string.theme_rate)
        };
        // Uses the app's dialog theme; ChoiceClickListener action 3 handles the chosen option.
        new MaterialAlertDialogBuilder(context, ThemeUtils.getDialogTheme(context))
                .setTitle(item.name)
                .setItems(options, new ChoiceClickListener(themeView, item, item.name, 3))
                .show();
    }
}
