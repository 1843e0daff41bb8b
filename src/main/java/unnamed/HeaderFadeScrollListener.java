/*
 * Drives the detail header's divider from the list's scroll offset, and passes every scroll event
 * on to the listener the RecyclerView already had. On each scroll it records the first child's
 * height and top in scrollPositions, two slots per adapter position. It then rebuilds the offset
 * of the first visible position by summing the stored heights above it and subtracting its stored
 * top. That offset sets the divider's width and alpha on the WallpaperDetailHeadBehavior. The
 * wrapped listener is read once, in the constructor, so it must already be set on a
 * CustomRecyclerView before this listener is built.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.WallpaperDetailHeadBehavior;

public final class HeaderFadeScrollListener extends AbstractScrollListener {
    public final WallpaperDetailHeadBehavior behavior;
    public final RecyclerView recyclerView;
    public RecyclerView.OnScrollListener wrappedListener;

    /**
     * A null recyclerView throws NullPointerException at once. For any other RecyclerView type,
     * wrappedListener is left null here.
     */
    public HeaderFadeScrollListener(WallpaperDetailHeadBehavior behavior, RecyclerView recyclerView) {
        if (recyclerView == null) throw null;
        this.behavior = behavior;
        this.recyclerView = recyclerView;
        if (recyclerView instanceof com.welrovan.theme.store.view.CustomRecyclerView) {
            com.welrovan.theme.store.view.CustomRecyclerView customRv = (com.welrovan.theme.store.view.CustomRecyclerView) recyclerView;
            this.wrappedListener = customRv.scrollListener;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // This only forwards; a state change does not touch the divider.
        RecyclerView.OnScrollListener onScrollListener = this.wrappedListener;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstPosition;
        // Two slots per item, so 10 items give 20 slots. An empty adapter gives 0, which skips the
        // divider work but still reaches the forwarding at the end.
        int size = recyclerView.getLayoutManager().getItemCount() * 2;
        update:
        if (size > 0) {
            // Each position keeps two entries: its height and its top offset.
            int[] existing = this.scrollPositions;
            if (existing == null) {
                this.scrollPositions = new int[size];
            } else if (existing.length < size) {
                int[] grown = new int[size];
                int index = 0;
                int copyIndex = 0;
                while (index < size) {
                    int current = grown[index];
                    int next = copyIndex + 1;
                    if (copyIndex < this.scrollPositions.length) {
                        grown[copyIndex] = this.scrollPositions[copyIndex];
                    }
                    index++;
                    copyIndex = next;
                }
                this.scrollPositions = grown;
            }
            // Only the first attached child is measured; its height and top go into the two slots
            // of firstPosition.
            View childAt = recyclerView.getChildAt(0);
            if (childAt != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int spanCount = staggeredGridLayoutManager.getSpanCount();
                    if (spanCount > 0) {
                        int[] spanPositions = new int[spanCount];
                        staggeredGridLayoutManager.findFirstVisibleItemPositions(spanPositions);
                        // With two spans the smaller first position is used, so spans showing 6
                        // and 7 give 6. With three or more spans only the first span is read.
                        if (spanCount == 1) {
                            firstPosition = spanPositions[0];
                        } else if (spanCount == 2) {
                            firstPosition = Math.min(spanPositions[0], spanPositions[1]);
                        } else {
                            firstPosition = spanPositions[0];
                        }
                    } else {
                        firstPosition = 0;
                    }
                } else if (layoutManager instanceof LinearLayoutManager) {
                    // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when
                    // nothing is visible, which makes doubledPosition -2.
                    firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else {
                    firstPosition = 0;
                }
                int doubledPosition = firstPosition * 2;
                // A first position below 0 leaves the labelled block. Nothing is stored and
                // the divider is not updated this frame, but the wrapped listener is still called.
                if (doubledPosition < 0) {
                    break update;
                }
                this.scrollPositions[doubledPosition] = childAt.getHeight();
                // The top is measured from inside the padding, so a child scrolled 40 px above the
                // padded edge stores -40.
                this.scrollPositions[doubledPosition + 1] = childAt.getTop() - recyclerView.getPaddingTop();
            }
            // The position is looked up again, so the offset is rebuilt even when no child was
            // recorded this frame. A negative position leaves the offset at 0.
            RecyclerView.LayoutManager currentLayoutManager = recyclerView.getLayoutManager();
            int position = 0;
            if (currentLayoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) currentLayoutManager;
                int spanCount = staggeredManager.getSpanCount();
                if (spanCount > 0) {
                    int[] spanPositions = new int[spanCount];
                    staggeredManager.findFirstVisibleItemPositions(spanPositions);
                    if (spanCount == 1) {
                        position = spanPositions[0];
                    } else if (spanCount == 2) {
                        position = Math.min(spanPositions[0], spanPositions[1]);
                    } else {
                        position = spanPositions[0];
                    }
                }
            } else if (currentLayoutManager instanceof LinearLayoutManager) {
                position = ((LinearLayoutManager) currentLayoutManager).findFirstVisibleItemPosition();
            }
            int offset = 0;
            if (this.scrollPositions != null && position >= 0) {
                int sum = 0;
                // Worked example: position 2 with stored heights of 120 and 120 and a stored top of
                // -40 gives 120 + 120 - (-40) = 280. Slots past the array end count as 0.
                for (int index = 0; index < position; index++) {
                    int topIndex = index * 2;
                    int[] stored = this.scrollPositions;
                    stored.getClass();
                    if (topIndex < stored.length) {
                        sum += stored[topIndex];
                    }
                }
                int heightIndex = (position * 2) + 1;
                int[] storedPositions = this.scrollPositions;
                storedPositions.getClass();
                if (heightIndex < storedPositions.length) {
                    offset = sum - storedPositions[heightIndex];
                } else {
                    offset = sum;
                }
            }
            WallpaperDetailHeadBehavior wallpaperDetailHeadBehavior = this.behavior;
            float scrollHeight = wallpaperDetailHeadBehavior.scrollHeight;
            View view = wallpaperDetailHeadBehavior.dividerView;
            if (view != null) {
                float abs = Math.abs(offset);
                // Worked example: scrollHeight 400 gives weight 200. An offset of 100 then gives
                // alpha 0.5 and width headerWidth - margin. At offset 0 the width is headerWidth -
                // 2 * margin with alpha 0, and at offset 200 it is the full headerWidth with alpha
                // 1. Larger offsets are not capped here.
                float weight = scrollHeight / 2.0f;
                ViewGroup.LayoutParams layoutParams = wallpaperDetailHeadBehavior.dividerLayoutParams;
                layoutParams.getClass();
                layoutParams.width = (int) (wallpaperDetailHeadBehavior.headerWidth - ((wallpaperDetailHeadBehavior.margin * 2.0f) * (1.0f - (abs / (scrollHeight - weight)))));
                // The params object is changed in place, and setLayoutParams is called so the new
                // width is applied.
                wallpaperDetailHeadBehavior.dividerView.setLayoutParams(wallpaperDetailHeadBehavior.dividerLayoutParams);
                wallpaperDetailHeadBehavior.dividerView.setAlpha(Math.abs(offset) / weight);
            }
        }
        // Forwarding runs after the divider update, and also when the labelled block is left
        // early.
        RecyclerView.OnScrollListener onScrollListener = this.wrappedListener;
        if (onScrollListener != null) {
            onScrollListener.onScrolled(recyclerView, dx, dy);
        }
    }
}
