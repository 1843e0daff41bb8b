package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of the download progress dialog (dialog_download_progress): the two buttons, the
 * progress bar, the message, the retry / cancel label and the title that shows the percentage.
 */
public abstract class DownloadDialogBinding extends ViewDataBinding {
    /** The data binding version the layout was compiled with. */
    public static final int VERSION = 0;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LinearProgressIndicator progressBar;
    public final TextView messageText;
    /**
     * A plain TextView, not a MaterialButton, though it carries the retry / cancel label.
     */
    public final TextView actionButton;
    public final TextView titleText;

    /**
     * Keeps each view exactly as it is passed; a null argument leaves that field null.
     */
    public DownloadDialogBinding(Object component, View root, MaterialButton primaryButton, MaterialButton secondaryButton,
            LinearProgressIndicator progressBar, TextView messageText, TextView actionButton, TextView titleText) {
        super(component, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
