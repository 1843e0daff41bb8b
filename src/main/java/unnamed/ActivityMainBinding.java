package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the icon studio screen (activity_main): the preview with its zoom, the eight tool buttons, the app list and the Logo / Background / Global tabs.
 */
public final class ActivityMainBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout previewArea;
    public final FrameLayout previewView;
    public final ImageView iconPreview;
    public final ImageView previewImage;
    public final TextView zoomLabel;
    public final ProgressBar loadingView;
    public final RecyclerView iconList;
    public final LinearLayout contentPanel;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final Button firstToolButton;
    public final Button secondToolButton;
    public final Button thirdToolButton;
    public final Button fourthToolButton;
    public final Button fifthToolButton;
    public final Button sixthToolButton;
    public final Button seventhToolButton;
    public final Button eighthToolButton;
    /**
     * Starts as all bits set. The constructor lowers it to 1 after mapping.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.preview_area, 1);
        VIEW_IDS.put(R.id.preview_view, 2);
        VIEW_IDS.put(R.id.icon_preview, 3);
        VIEW_IDS.put(R.id.preview_image, 4);
        VIEW_IDS.put(R.id.zoom_label, 5);
        VIEW_IDS.put(R.id.loading_view, 6);
        VIEW_IDS.put(R.id.icon_list, 7);
        VIEW_IDS.put(R.id.content_panel, 8);
        VIEW_IDS.put(R.id.tab_layout, 9);
        VIEW_IDS.put(R.id.view_pager, 10);
        // The tool ids map in this order to the first through eighth tool buttons: zoom out, zoom
        // in, next custom, preview all, reload, reload all, save, apply.
        VIEW_IDS.put(R.id.tool_zoom_out, 11);
        VIEW_IDS.put(R.id.tool_zoom_in, 12);
        VIEW_IDS.put(R.id.tool_next_custom, 13);
        VIEW_IDS.put(R.id.tool_preview_all, 14);
        VIEW_IDS.put(R.id.tool_reload, 15);
        VIEW_IDS.put(R.id.tool_reload_all, 16);
        VIEW_IDS.put(R.id.tool_save, 17);
        VIEW_IDS.put(R.id.tool_apply, 18);
    }

    public ActivityMainBinding(View root) {
        super(null, root, 0);
        // 19 is the 18 mapped ids plus the root. Adding a view needs an id with the next slot, a
        // higher count, and a field read from that slot.
        Object[] views = mapBindings(root, 19, null, VIEW_IDS);
        // The casts must match the layout's view types, or construction throws ClassCastException.
        this.previewArea = (FrameLayout) views[1];
        this.previewView = (FrameLayout) views[2];
        this.iconPreview = (ImageView) views[3];
        this.previewImage = (ImageView) views[4];
        this.zoomLabel = (TextView) views[5];
        this.loadingView = (ProgressBar) views[6];
        this.iconList = (RecyclerView) views[7];
        this.contentPanel = (LinearLayout) views[8];
        this.tabLayout = (TabLayout) views[9];
        this.viewPager = (ViewPager) views[10];
        this.firstToolButton = (Button) views[11];
        this.secondToolButton = (Button) views[12];
        this.thirdToolButton = (Button) views[13];
        this.fourthToolButton = (Button) views[14];
        this.fifthToolButton = (Button) views[15];
        this.sixthToolButton = (Button) views[16];
        this.seventhToolButton = (Button) views[17];
        this.eighthToolButton = (Button) views[18];
        setRootTag(root);
        // Locked like the other flag reads and writes, so another thread sees a consistent value.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so a pass only clears the flag.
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
