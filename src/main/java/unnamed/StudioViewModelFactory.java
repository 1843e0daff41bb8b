package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the icon studio's {@link IconStudioViewModel} for one set of pictures ("texture",
 * "decoration").
 */
public final class StudioViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String iconSet;

    public StudioViewModelFactory(Application application, String iconSet) {
        this.application = application;
        this.iconSet = iconSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored. Every request yields an IconStudioViewModel, and a request for
        // any other type fails at the caller's cast.
        return (T) new IconStudioViewModel(this.application, this.iconSet);
    }
}
