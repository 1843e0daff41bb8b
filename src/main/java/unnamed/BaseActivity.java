/*
 * Abstract Activity2 subtype; each subclass must supply its ViewModel.
 */
package unnamed;

public abstract class BaseActivity extends Activity2 {
    public abstract ViewModel getViewModel();
}
