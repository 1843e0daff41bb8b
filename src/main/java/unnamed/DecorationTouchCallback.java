package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Dragging a decoration of the style sideways in the decoration sheet changes the order in which
 * the decorations are drawn. The add button after the last one does not move.
 */
public final class DecorationTouchCallback extends ItemTouchHelper.Callback {
    public final DecorationAdapter adapter;
    public final ArrayList decorations;
    public final DecorationBottomSheetFragment fragment;

    public DecorationTouchCallback(DecorationAdapter adapter, ArrayList decorations, DecorationBottomSheetFragment fragment) {
        this.adapter = adapter;
        this.decorations = decorations;
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Positions at or after the adapter's decorations are the add button, which takes no drag.
        if (viewHolder.getAdapterPosition() >= this.adapter.decorations.size()) {
            return 0;
        }
        // Sideways drags only; there are no swipe directions, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        int count = this.adapter.decorations.size();
        // A position of -1 (view not bound) or one past the decorations refuses the move.
        if (from < 0 || to < 0 || from >= count || to >= count) {
            return false;
        }
        Collections.swap(this.adapter.decorations, from, to);
        // The style's list is swapped too when it holds both positions, so the drawing order
        // follows the list.
        if (from < this.decorations.size() && to < this.decorations.size()) {
            Collections.swap(this.decorations, from, to);
        }
        // The selection follows the dragged item; if the selected item was the one moved over, it
        // now sits at from.
        if (this.adapter.selectedIndex == from) {
            this.adapter.selectedIndex = to;
        } else if (this.adapter.selectedIndex == to) {
            this.adapter.selectedIndex = from;
        }
        this.adapter.notifyItemMoved(from, to);
        BootStateHelper.sendUpdateIconsBroadcast(recyclerView.getContext());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
