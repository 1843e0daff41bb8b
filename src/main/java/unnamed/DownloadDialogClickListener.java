package unnamed;

import android.view.View;

import com.android.customization.picker.dialog.DownloadDialogFragment;

/**
 * The download dialog's buttons: kind 0 (primary) starts a failed download again, kind 1
 * (secondary) cancels it, which closes the dialog.
 */
public final class DownloadDialogClickListener implements View.OnClickListener {
    public final DownloadDialogFragment fragment;
    public final int kind;

    public DownloadDialogClickListener(DownloadDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DownloadViewModel model = this.fragment.viewModel;
        // A click before the fragment has its view model does nothing.
        if (model == null) {
            return;
        }
        if (this.kind == 0) {
            // Retry works only from FAILED. A click while downloading, completed or cancelled
            // leaves the state alone. The message is kept.
            if (model.state.getValue() == DownloadState.FAILED) {
                model.setState(DownloadState.DOWNLOADING, model.getMessageText());
            }
        } else {
            // Any kind other than 0 cancels, whatever the current state, even a completed
            // download.
            model.setState(DownloadState.CANCELLED, model.getMessageText());
        }
    }
}
