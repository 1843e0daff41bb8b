package unnamed;

import android.app.Application;

/**
 * View model that keeps the application it was created with.
 */
public abstract class AppViewModel extends BaseViewModel {

    public final Application application;

    public AppViewModel(Application application) {
        this.application = application;
    }
}
