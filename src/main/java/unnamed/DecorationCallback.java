package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Offset;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The decoration sheet's callbacks; kind picks one.
 * <ul>
 * <li>0: the pictures the user added arrived: the catalogue shows the built-in decorations and
 * then them.</li>
 * <li>1: a catalogue entry was tapped: the decoration being edited takes it.</li>
 * <li>2: a decoration of the style was tapped (its position): it becomes the one being
 * edited.</li>
 * <li>3: the add button was tapped: a new decoration is added to the style and edited.</li>
 * </ul>
 */
public final class DecorationCallback implements Function1 {
    public final DecorationBottomSheetFragment fragment;
    public final ArrayList decorations;
    public final RecyclerView list;
    public final int kind;

    /**
     * For kinds 0 and 1, which need only the sheet; decorations and list stay null, so kinds 2 and
     * 3 must use their own constructors.
     */
    public DecorationCallback(DecorationBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.decorations = null;
        this.list = null;
        this.kind = kind;
    }

    /** Kind 2: the style's decorations, the sheet and the list that shows them. */
    public DecorationCallback(ArrayList decorations, DecorationBottomSheetFragment fragment, RecyclerView list) {
        this.fragment = fragment;
        this.decorations = decorations;
        this.list = list;
        this.kind = 2;
    }

    /** Kind 3: the style's decorations, the list that shows them and the sheet. */
    public DecorationCallback(ArrayList decorations, RecyclerView list, DecorationBottomSheetFragment fragment) {
        this.fragment = fragment;
        this.decorations = decorations;
        this.list = list;
        this.kind = 3;
    }

    @Override
    public final Object invoke(Object value) {
        DecorationBottomSheetFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // A new list each time: the built-in items stay unchanged, and ListAdapter only
                // diffs when handed a different list.
                ArrayList items = new ArrayList(fragment.decorationItems);
                for (Object added : (List) value) {
                    // Added pictures have no drawable resource (0), so the catalogue loads them
                    // from file by name.
                    items.add(new DecorationItem(((IconItem) added).name, 0));
                }
                fragment.decorationAdapter.submitList(items);
                return Unit.INSTANCE;
            }
            case 1: {
                DecorationItem item = (DecorationItem) value;
                fragment.getDecoration().setName(item.name);
                fragment.getDecoration().setEnabled(true);
                fragment.getDecorationListAdapter().refresh();
                BootStateHelper.sendUpdateIconsBroadcast(fragment.requireContext());
                return Unit.INSTANCE;
            }
            case 2: {
                // Positions outside the style's decorations are ignored and change nothing.
                int position = (Integer) value;
                if (position < 0 || position >= this.decorations.size()) {
                    return Unit.INSTANCE;
                }
                fragment.decoration = (Decoration) this.decorations.get(position);
                fragment.getDecorationListAdapter().selectedIndex = position;
                fragment.bindDecorationSettings();
                fragment.getDecorationListAdapter().refresh();
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 and 2 adds a decoration.
            default: {
                Decoration added = new Decoration(true, 0.0f, "decoration01", 0.5f, new Offset(0.25f, -0.25f), 255.0f, 0, 0, false, null, 512, null);
                this.decorations.add(added);
                // The adapter keeps a list of its own, so the new decoration goes into both.
                fragment.getDecorationListAdapter().decorations.add(added);
                fragment.decoration = added;
                // The new decoration is last, so its index is the size minus one.
                fragment.getDecorationListAdapter().selectedIndex = this.decorations.size() - 1;
                fragment.bindDecorationSettings();
                fragment.getDecorationListAdapter().refresh();
                // decorations.size() is one past the new decoration, so the list scrolls to just
                // after it.
                this.list.scrollToPosition(this.decorations.size());
                BootStateHelper.sendUpdateIconsBroadcast(fragment.requireContext());
                return Unit.INSTANCE;
            }
        }
    }
}
