package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The pictures the icon studio's picture sheet shows, loaded in the model's own scope so that a
 * load goes on while the sheet's view is made anew.
 */
public final class ImageSelectViewModel extends ViewModel {
    public final MutableLiveData<List<File>> images = new MutableLiveData<>();
    /** Lives as long as the model; cancelled when the model is cleared. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    @Override
    protected void onCleared() {
        // Ends every load still running. With a SupervisorJob, one failed load does not cancel the
        // scope, so only this call stops it.
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
