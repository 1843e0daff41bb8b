package unnamed;

import android.content.Context;

import launcher.novel.launcher.app.v2.R;

/**
 * The launcher's own search bar widget (SearchWidgetView), as the widget list offers it.
 */
public final class ContextWidgetSpec implements LayoutProvider, Titled, PreviewProvider, PriorityProvider {
    public final Context context;

    public ContextWidgetSpec(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_search_widget;
    }

    @Override
    public String getTitle() {
        // Looked up on each call, so the title follows the context's current locale.
        return context.getString(R.string.custom_widget_search);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_custom_widget_search;
    }

    @Override
    public int getPreviewIcon() {
        return R.drawable.custom_widget_search_preview;
    }

    @Override
    public int getPriority() {
        // A fixed priority; how it ranks depends on whoever sorts by it.
        return 1;
    }
}
