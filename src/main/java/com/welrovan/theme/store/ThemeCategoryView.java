/*
 * Shows the theme categories as a grid of icons and names, and opens the category activity for a
 * tapped cell. The constructor inflates the layout into this view, and onCreate, which must come
 * after it, finds the grid and builds a MultiTypeAdapter from six drawables and a string array
 * resource. refresh redraws through that adapter only once onCreate has set it. A tap passes the
 * tapped view's tag to ThemeEachCategoryActivity and starts it for a result with request code 1.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.Serializable;

import launcher.novel.launcher.app.v2.R;

import unnamed.MultiTypeAdapter;

public class ThemeCategoryView extends TabView implements AdapterView.OnItemClickListener {

    public final Context context;
    /**
     * Stays null until onCreate, which is why refresh checks it.
     */
    public MultiTypeAdapter adapter;
    public GridView gridView;
    @Override
    public final void onCreate(Bundle resumeState) {
        this.gridView = (GridView) findViewById(R.id.rv);
        this.gridView.setOnItemClickListener(this);

        MultiTypeAdapter catIconAdapter = new MultiTypeAdapter(2);
        catIconAdapter.items = new int[]{
                R.drawable.theme_categories_cool,
                R.drawable.theme_categories_cartoon,
                R.drawable.theme_categories_simple,
                R.drawable.theme_categories_fresh_and_natural,
                R.drawable.theme_categories_realism,
                R.drawable.theme_categories_more
        };
        // This six-slot array is replaced a few lines below by the category names from resources.
        catIconAdapter.source = new String[6];
        final Context context = this.context;
        catIconAdapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context.getResources().getInteger(R.integer.theme_grid_columns_latest);
        catIconAdapter.source = context.getResources().getStringArray(R.array.theme_categories_name);
        this.adapter = catIconAdapter;

        this.gridView.setAdapter(catIconAdapter);
    }

    public ThemeCategoryView(Context context) {
        this(context, null, 0);
    }

    public ThemeCategoryView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ThemeCategoryView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        // Inflating with attachToRoot true makes the grid a child of this view, so findViewById in
        // onCreate can find it.
        LayoutInflater.from(context).inflate(R.layout.theme_category_view, this, true);
    }

    @Override
    public final void refresh() {
        MultiTypeAdapter catIconAdapter = this.adapter;
        if (catIconAdapter != null) {
            catIconAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        final Intent intent = new Intent(getContext(), ThemeEachCategoryActivity.class);
        // The cast throws ClassCastException if the tag is not Serializable, and the context must
        // be an Activity for the launch below.
        intent.putExtra("wallpaper_data", (Serializable) view.getTag());
        ((Activity) getContext()).startActivityForResult(intent, 1);
    }
}
