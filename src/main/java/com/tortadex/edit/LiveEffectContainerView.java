package com.tortadex.edit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.LiveEffectItem;

import java.util.ArrayList;

import unnamed.LiveEffectItemAdapter;

/** One effect list of the editor, scrolled sideways; its tag is its index in the container. */
public class LiveEffectContainerView extends RecyclerView {
    public final EffectContainerView container;
    public final LiveEffectItemAdapter adapter;

    public LiveEffectContainerView(Context context, EffectContainerView container, ArrayList<LiveEffectItem> items, int index) {
        super(context);
        this.container = container;
        this.adapter = new LiveEffectItemAdapter(this, items, index);
        // Marks the first item as chosen, matching the starting choice addList puts in effects. It
        // is null for an empty list.
        adapter.selectedEffectName = items.isEmpty() ? null : items.get(0).getName();
        // Horizontal and not reversed, so the first item sits at the left.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }
}
