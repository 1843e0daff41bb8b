package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that observers follow: the latest value set or posted is handed to every active
 * observer (a LiveData that any thread can post to).
 */
public final class ConfigChannel extends MutableLiveData<Object> {
}
