package com.tortadex.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tortadex.LiveEffectItem;

import java.util.ArrayList;

/**
 * The effect lists of the live wallpaper editor, one per kind of effect (rain and snow, flowers,
 * leaves, particles, border lights, pictures, interactive, Newton's cradle); one list is shown at a
 * time. effects holds the effect chosen in each list.
 */
public class EffectContainerView extends FrameLayout {
    public final ArrayList<LiveEffectItem> effects = new ArrayList<>();
    public final ArrayList<LiveEffectContainerView> containerViews = new ArrayList<>();
    /** The list the user is choosing in. */
    public int selectedIndex;
    public EditActivity editActivity;

    public EffectContainerView(Context context) {
        this(context, null);
    }

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an effect list; its first entry ("none") is its starting choice. */
    public void addList(ArrayList<LiveEffectItem> items) {
        int index = containerViews.size();
        LiveEffectContainerView list = new LiveEffectContainerView(getContext(), this, items, index);
        list.setTag(index);
        // Only the list whose index equals selectedIndex starts visible, so exactly one list shows
        // while selectedIndex is in range.
        list.setVisibility(index == selectedIndex ? VISIBLE : GONE);
        containerViews.add(list);
        // effects stays index-aligned with containerViews. items must not be empty, since get(0)
        // throws on an empty list.
        effects.add(items.get(0));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the list at index. */
    public void showList(int index) {
        selectedIndex = index;
        for (int i = 0; i < containerViews.size(); i++) {
            containerViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    /** Makes item the choice of the list at index and shows the new combination. */
    public void applyItem(LiveEffectItem item, int index) {
        // An out-of-range index is ignored instead of throwing, and the preview is left as it is.
        if (index < 0 || index >= effects.size()) {
            return;
        }
        effects.set(index, item);
        if (editActivity != null) {
            editActivity.refreshPreview();
        }
    }

    /** The chosen effects, without the lists left at "none". */
    public ArrayList<LiveEffectItem> getChosenEffects() {
        ArrayList<LiveEffectItem> chosen = new ArrayList<>();
        for (LiveEffectItem item : effects) {
            // Null entries and "none" choices are left out, so an empty result means no effect is
            // chosen in any list.
            if (item != null && !"none".equals(item.getName())) {
                chosen.add(item);
            }
        }
        return chosen;
    }
}
