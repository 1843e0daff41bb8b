/*
 * Abstract base ViewModel that keeps the Application passed at construction for subclasses.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

public abstract class AppViewModel extends ViewModel {

    public final Application application;

    public AppViewModel(Application application) {
        this.application = application;
    }
}
