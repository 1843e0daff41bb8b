package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import launcher.novel.launcher.app.v2.R;

/**
 * Progress dialog shown while the store waits for its theme list. A negative
 * {@link #progressMax} shows an endless spinner; otherwise the bar runs up to it.
 */
public final class LoadingDialog extends ProgressDialog {
    /**
     * This is read only in onCreate, so it must be set before the dialog is first shown.
     */
    public int progressMax;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setMessage(context.getString(R.string.theme_loading));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Zero is not negative, so it gives a determinate bar with a max of 0.
        if (progressMax < 0) {
            setIndeterminate(true);
        } else {
            setIndeterminate(false);
            setMax(progressMax);
        }
        // The mode is set before super.onCreate builds the progress views.
        super.onCreate(savedInstanceState);
    }
}
