/*
 * Data binding for a native ad layout with 15 view slots. Slot 0 holds the root NativeAdView, and
 * a static table maps 14 child view IDs to slots 1 to 14. The constructor resolves the views and
 * marks everything dirty, which requests a rebind. Binding has no variables, so executing it only
 * clears the dirty flags. The flags are guarded by this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import launcher.novel.launcher.app.v2.R;

public final class NativeAdViewBinding extends ViewDataBinding {

    /**
     * Numbering starts at 1 because slot 0 is the root; 14 IDs plus the root give the 15 slots
     * passed to mapBindings.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    /**
     * Starts with all bits set (-1), so bindings count as pending until executeBindings clears
     * them.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_ID_TO_INDEX.put(R.id.background, 1);
        VIEW_ID_TO_INDEX.put(R.id.media_view, 2);
        VIEW_ID_TO_INDEX.put(R.id.middle, 3);
        VIEW_ID_TO_INDEX.put(R.id.icon, 4);
        VIEW_ID_TO_INDEX.put(R.id.content, 5);
        VIEW_ID_TO_INDEX.put(R.id.headline, 6);
        VIEW_ID_TO_INDEX.put(R.id.primary, 7);
        VIEW_ID_TO_INDEX.put(R.id.row_two, 8);
        VIEW_ID_TO_INDEX.put(R.id.ad_notification_view, 9);
        VIEW_ID_TO_INDEX.put(R.id.rating_bar, 10);
        VIEW_ID_TO_INDEX.put(R.id.secondary, 11);
        VIEW_ID_TO_INDEX.put(R.id.body, 12);
        VIEW_ID_TO_INDEX.put(R.id.cta_layout, 13);
        VIEW_ID_TO_INDEX.put(R.id.cta, 14);
    }

    public NativeAdViewBinding(View[] views) {
        super(null, views[0], 0);
        final Object[] mappedBindings = ViewDataBinding.mapBindings(views, 15, null, VIEW_ID_TO_INDEX);
        TextView adNotificationView = (TextView) mappedBindings[9];
        ConstraintLayout background = (ConstraintLayout) mappedBindings[1];
        TextView body = (TextView) mappedBindings[12];
        ConstraintLayout content = (ConstraintLayout) mappedBindings[5];
        TextView cta = (TextView) mappedBindings[14];
        CardView ctaLayout = (CardView) mappedBindings[13];
        LinearLayout headline = (LinearLayout) mappedBindings[6];
        ImageView icon = (ImageView) mappedBindings[4];
        MediaView mediaView = (MediaView) mappedBindings[2];
        ConstraintLayout middle = (ConstraintLayout) mappedBindings[3];
        // The root must be a NativeAdView, or this cast throws a ClassCastException.
        View rootView = (NativeAdView) mappedBindings[0];
        TextView primary = (TextView) mappedBindings[7];
        RatingBar ratingBar = (RatingBar) mappedBindings[10];
        LinearLayout rowTwo = (LinearLayout) mappedBindings[8];
        TextView secondary = (TextView) mappedBindings[11];

        rootView.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    public final void invalidateAll() {
        // The flag is set under the lock, but the rebind request is made outside it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, or from any invalidateAll, until executeBindings
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so clearing the flags is all a rebind does.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
