package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state of a download the download dialog shows, set by whoever runs the download: the bytes
 * so far (progress), the percentage (status), the state (bytes, and state as a flow), whether the
 * retry / cancel button shows (finished) and a message.
 */
public final class DownloadViewModel extends ViewModel {
    /** Bytes downloaded so far. */
    public final MutableLiveData<Long> progress = new MutableLiveData<>();
    /** Percentage downloaded, 0 to 100. */
    public final MutableLiveData<Integer> status = new MutableLiveData<>();
    /** The state as the dialog observes it. */
    public final MutableLiveData<DownloadState> bytes = new MutableLiveData<>();
    /** Whether the retry / cancel button shows. */
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();
    /** The state as the buttons read it. */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(DownloadState.DOWNLOADING);
    /** What the dialog says under the progress; set with the state. */
    public String message = "";

    public final String getMessageText() {
        return this.message;
    }

    /** Sets the state, seen both by the dialog's observer and the flow. */
    public final void setState(DownloadState newState, String newMessage) {
        // A null message is stored as empty, so setState never leaves the message null.
        this.message = newMessage != null ? newMessage : "";
        // Both copies of the state get the same value. The live data's setValue must run on the
        // main thread.
        this.state.setValue(newState);
        this.bytes.setValue(newState);
        // The retry / cancel button shows while downloading or failed, and hides once completed or
        // cancelled.
        this.finished.setValue(newState == DownloadState.FAILED || newState == DownloadState.DOWNLOADING);
    }
}
