/*
 * Adapts one ViewPager2 page-change callback to one of three behaviours chosen by callbackType.
 * Type 0 fans each event out to a list of callbacks held in payload. Type 1 makes a
 * FragmentVisibilityEnforcer refresh fragment visibility on state changes and selections. Type 2
 * records an absolute pixel scroll offset on a WallpaperDetailPagerActivity and moves its preview
 * strip. Each type ignores the events its switch has no case for, such as scrolling for type 1,
 * and any other type ignores every event.
 */
package unnamed;

import android.util.DisplayMetrics;

import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class CallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    
    /**
     * Fixed at construction, and chooses the branch in every callback. The runtime type of payload
     * must match it, or the casts below throw ClassCastException.
     */
    public final int callbackType;
    public final Object payload;
    
    public CallbackDispatcher() {
        
        super();
        this.callbackType = 0;
        // The no-argument form is the fan-out dispatcher. It starts with an empty list of capacity
        // 3, which callers fill with OnPageChangeCallback instances.
        this.payload = new ArrayList(3);
        
    }

    public CallbackDispatcher(int localFieldCount, Object root) {

        super();
        this.callbackType = localFieldCount;
        this.payload = root;

    }
    
    @Override
    public void onPageScrollStateChanged(int i) {
        int callbackType = this.callbackType;
        Object payload = this.payload;
        switch (callbackType) {
            case 0: {
                try {
                    // The list iterator fails fast. If a callback adds or removes entries while
                    // the loop runs, ConcurrentModificationException is reported instead of
                    // rethrown, and the remaining callbacks miss that event.
                    java.util.Iterator it3 = ((ArrayList) payload).iterator();
                    while (it3.hasNext()) {
                        ViewPager2.OnPageChangeCallback callback = (ViewPager2.OnPageChangeCallback) it3.next();
                        callback.onPageScrollStateChanged(i);
                    }
                } catch (ConcurrentModificationException e) {
                    ErrorReporter.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
            }
            // Type 1 calls updateFragmentVisibility(false) both here and in onPageSelected.
            case 1: {
                ((FragmentVisibilityEnforcer) payload).updateFragmentVisibility(false);
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
        int callbackType = this.callbackType;
        Object payload = this.payload;
        switch (callbackType) {
            case 0:
                try {
                    java.util.Iterator it3 = ((ArrayList) payload).iterator();
                    while (it3.hasNext()) {
                        ViewPager2.OnPageChangeCallback callback = (ViewPager2.OnPageChangeCallback) it3.next();
                        callback.onPageScrolled(position, offset, positionOffsetPixels);
                    }
                } catch (ConcurrentModificationException e) {
                    ErrorReporter.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
            case 2:
                WallpaperDetailPagerActivity activity = (WallpaperDetailPagerActivity) payload;
                DisplayMetrics displayMetrics = activity.displayMetrics;
                // A missing displayMetrics throws through throwUninitialized with the name "dm";
                // the throw null only marks the path as ending.
                if (displayMetrics == null) {
                    LiveEffectUtils.throwUninitialized("dm");
                    throw null;
                }
                // Treats each page as one screen wide to get an absolute pixel offset. For
                // example, position 2, width 1080 and offset 300 give 2*1080+300 = 2460.
                int currentIndex = (position * displayMetrics.widthPixels) + positionOffsetPixels;
                activity.currentIndex = currentIndex;
                // The preview strip follows a swipe of the detail pager.
                WpHeaderScrollListener.followPager(activity);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onPageSelected(int i) {
        int callbackType = this.callbackType;
        Object payload = this.payload;
        switch (callbackType) {
            case 0: {
                try {
                    java.util.Iterator it3 = ((ArrayList) payload).iterator();
                    while (it3.hasNext()) {
                        ViewPager2.OnPageChangeCallback callback = (ViewPager2.OnPageChangeCallback) it3.next();
                        callback.onPageSelected(i);
                    }
                } catch (ConcurrentModificationException e) {
                    ErrorReporter.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
            }
            case 1: {
                ((FragmentVisibilityEnforcer) payload).updateFragmentVisibility(false);
                break;
            }
            default:
                break;
        }
    }
    
}
