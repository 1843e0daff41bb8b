/*
 * Data binding for a download dialog: the root view is scanned for eight ids, the found views go
 * to the base binding, and since no variables are bound, executeBindings only clears the dirty
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import launcher.novel.launcher.app.v2.R;

public final class FileDownloadBinding extends DownloadDialogBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the array mapBindings returns; slot 0 is the root.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvFileName, 2);
        sViewsWithIds.put(R.id.tvFileSize, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.tvProgress, 5);
        sViewsWithIds.put(R.id.layoutButtons, 6);
        sViewsWithIds.put(R.id.btnSecondary, 7);
        sViewsWithIds.put(R.id.btnPrimary, 8);
    }

    public FileDownloadBinding(View view) {
        // Nine slots: the root plus the eight ids.
        this(view, ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds));
    }

    private FileDownloadBinding(View view, Object[] objArr) {
        // Slots 1 and 6 are mapped but not passed on.
        super(null, view, (MaterialButton) objArr[8], (MaterialButton) objArr[7], (LinearProgressIndicator) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[5]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Setting a flag and calling requestRebind leaves a binding pending until
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
