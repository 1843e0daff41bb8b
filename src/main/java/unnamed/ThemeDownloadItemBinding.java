/*
 * View binding for a theme download item, holding its image, circular progress bar, text and root
 * layout. The constructor maps the views into slots, marks a dirty flag and requests a rebind.
 * executeBindings binds no values and only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.theme.store.progress.CircleProgressBar;
import com.welrovan.theme.store.view.SafeImageView;

import launcher.novel.launcher.app.v2.R;

public final class ThemeDownloadItemBinding extends ViewDataBinding {
    public final SafeImageView contentImage;
    public final CircleProgressBar progressBar;
    public final ConstraintLayout mboundView0;
    public long dirtyFlags;
    public final TextView contentText;

    /**
     * Maps view ids to slots 2 to 4. Slots 0 and 1 are not in this table.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_content, 2);
        viewIds.put(R.id.pb_download_progress, 3);
        viewIds.put(R.id.tv_download_content, 4);
    }

    public ThemeDownloadItemBinding(View[] views) {
        super(null, views[0], 0);
        // There are 5 slots: 0 is the card, 1 is the root layout and 2 to 4 come from viewIds.
        Object[] objArr = ViewDataBinding.mapBindings(views, 5, null, viewIds);
        int i = 2;
        this.contentImage = (SafeImageView) objArr[i];
        this.progressBar = (CircleProgressBar) objArr[3];
        this.mboundView0 = (ConstraintLayout) objArr[1];
        this.contentText = (TextView) objArr[4];
        // Replaced by 1 under the lock before requestRebind, so hasPendingBindings stays true
        // until executeBindings runs.
        this.dirtyFlags = -1;
        ((CardView) objArr[0]).setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(views);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the constructor and executeBindings use for writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
