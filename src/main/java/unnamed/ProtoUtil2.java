package unnamed;

import java.io.File;
import java.security.GeneralSecurityException;

import launcher.novel.launcher.app.LauncherApplication;
import launcher.novel.launcher.app.v2.R;

/**
 * One class for several small roles; kind picks the role. KEY is the creation-extras key that
 * carries the key a view model is stored under. Kind 16 is the subscription update part of
 * billing flow params.
 */
public final class ProtoUtil2 implements LayoutProvider, Titled, PreviewProvider, PriorityProvider {
    /**
     * A shared instance of kind 1, used as the creation-extras key.
     */
    public static final ProtoUtil2 KEY = new ProtoUtil2(1);

    public final int kind;

    public ProtoUtil2(int kind) {
        this.kind = kind;
    }

    /**
     * Whether a program jar the ads SDK downloaded carries Google's signature. The SDK checks it
     * against Google's signing key, which this build does not hold, so no jar counts as verified
     * and none is kept: the ads program never runs here.
     */
    public static boolean verifySignature(File jar) throws GeneralSecurityException {
        // The jar is never read, so the answer never depends on what it holds.
        return false;
    }

    // Kind 0 is the launcher's own clock widget (DigitalClockWidgetView) as the widget list offers
    // it, first among the built-in widgets.

    @Override
    public int getLayoutId() {
        // None of these answers checks kind, so every instance reports the clock widget.
        return R.layout.custom_clock_widget;
    }

    @Override
    public String getTitle() {
        // Needs LauncherApplication.appContext set before the widget list asks for the title.
        return LauncherApplication.appContext.getString(R.string.custom_widget_clock);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_custom_widget_clock;
    }

    @Override
    public int getPreviewIcon() {
        return R.drawable.custom_widget_clock_preview;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
