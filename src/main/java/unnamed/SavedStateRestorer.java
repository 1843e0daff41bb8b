/*
 * When a() is called, fetches the activity's k8 delegate and passes the "androidx:appcompat" key
 * to a v32 object between two delegate calls.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public final class SavedStateRestorer implements sl1 {
    public final AppCompatActivity activity;

    public SavedStateRestorer(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        AppCompatActivity activity = this.activity;
        k8 delegate = activity.w();
        delegate.a();
        ((v32) activity.o.n).a("androidx:appcompat");
        delegate.d();
    }
}
