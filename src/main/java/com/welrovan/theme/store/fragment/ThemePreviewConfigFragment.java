/*
 * Builds the icon-theme settings screen from the hosting activity's theme state. The icon-shape
 * picker lists one entry per icon back set (or one placeholder when there are none) followed by
 * thirty built-in shapes, paged eight at a time in a ViewPager2 with one indicator dot per page.
 * The radio groups, size bar and buttons are set from that state, and their listeners are attached
 * afterwards. Changing the cover choice writes the shared state and starts loadTheme, a coroutine
 * on this fragment's main scope. getBinding throws until onCreateView has inflated the layout, so
 * every view access must come after that.
 */
package com.welrovan.theme.store.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.theme.store.ThemePreviewActivity;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;

import unnamed.AdIdHelper;
import unnamed.BitmapUtil;
import unnamed.ButtonClickListener;
import unnamed.DataBindingUtil;
import unnamed.FragmentThemePreviewBinding;
import unnamed.IconLayerSet;
import unnamed.IconShape;
import unnamed.IconThemeLoader;
import unnamed.LoadThemeCoroutine;
import unnamed.MultiSeekBarListener;
import unnamed.PageChangeListener2;
import unnamed.PageCount;
import unnamed.PageSelectedListener;
import unnamed.RadioCheckListener;
import unnamed.ShapeItem;
import unnamed.ThemePreviewAdapter4;
import unnamed.UiCallbackDispatcher;
import unnamed.ViewDataBinding;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

public final class ThemePreviewConfigFragment extends Fragment implements CoroutineScope, RadioGroup.OnCheckedChangeListener {

    /**
     * The fragment is its own CoroutineScope by handing back this scope's context, so every
     * launch(this, ...) runs under this scope's job.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public ThemePreviewAdapter4 adapter;
    public FragmentThemePreviewBinding binding;
    /**
     * Cleared and refilled from the activity's cached previews on each onCreateView, so a
     * recreated view does not show duplicates.
     */
    public final ArrayList themes = new ArrayList();
    /**
     * Rebuilt on each onCreateView: back-set entries first, then the fixed shapes; selectedIndex
     * and the page count are derived from it.
     */
    public final ArrayList shapeItems = new ArrayList();
    /**
     * Position in shapeItems of the shape shown as selected; set in onCreateView from the theme state or by
     * key lookup.
     */
    public int selectedIndex;

    /**
     * Shared with the hosting activity, so writes here, such as autoFitStroke[0], are visible to
     * it and to loadTheme.
     */
    public IconThemeLoader themeState;
    /**
     * Together with pageRows this gives 2 * 4 = 8 shape items per page.
     */
    public final int spanCount = 2;
    public final int pageRows = 4;
    public float scale = 1.0f;
    public DisplayMetrics displayMetrics;

    public ThemePreviewConfigFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics1 = this.getResources().getDisplayMetrics();
        this.displayMetrics = displayMetrics1;
    }

    public CompoundButton checkedButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only fetched when unset, so a state assigned before the view is created is kept; the
        // cast throws ClassCastException if the host is another activity.
        if(this.themeState == null) {
            FragmentActivity activity = this.getActivity();
            this.themeState = ((ThemePreviewActivity)activity).getThemeUtil();
        }

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.theme_preview_config_layout, container, false);
        this.binding = (FragmentThemePreviewBinding)binding;

        // The top padding becomes the status bar height, keeping the header below the status bar.
        this.getBinding().header.setPadding(this.getBinding().header.getLeft(), BitmapUtil.getStatusBarHeight(getActivity()), this.getBinding().header.getRight(), this.getBinding().header.getBottom());
        ArrayList cachedPreviews = ThemePreviewActivity.cachedPreviews;
        this.themes.clear();
        this.shapeItems.clear();
        if(cachedPreviews.size() > 0) {
            this.themes.addAll(cachedPreviews);
        }

        // Maps the content size onto the bar: 1.0 gives 100 - 80 = 20, 0.8 gives 0, and the int
        // cast truncates any fraction.
        this.getBinding().iconSizeBar.setProgress((int)(this.themeState.iconContentSize * 100.0f - 80.0f));
        // Read before the lists are built; it decides at the end whether the settings controls are
        // enabled.
        IconShape iconShape = this.themeState.iconShape;
        Context context = this.requireContext();
        this.adapter = new ThemePreviewAdapter4(this, context);
        RecyclerView recyclerView = this.getBinding().previewList;
        ThemePreviewAdapter4 adapter1 = this.adapter;
        if(adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // The same adapter also supplies the layout manager and the item decoration set below.
        recyclerView.setAdapter(adapter1);
        RecyclerView recyclerView2 = this.getBinding().previewList;
        final ThemePreviewAdapter4 adapter = this.adapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        recyclerView2.setLayoutManager(adapter.layoutManager);
        RecyclerView recyclerView3 = this.getBinding().previewList;
        final ThemePreviewAdapter4 adapter1_1 = this.adapter;

        if(adapter1_1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        recyclerView3.addItemDecoration(adapter1_1.dataSource);
        // An empty string disables every settings control; they are re-enabled further down only
        // when the theme has a real shape.
        this.setControlsEnabled("");
        // This and the later cover checks are made before the cover listener is attached, so none
        // of them starts loadTheme.
        this.getBinding().coverByThemeRadio.setChecked(true);
        ArrayList iconBackSets = this.themeState.iconBackSets;
        if(!iconBackSets.isEmpty()) {
            int index = 0;

            // One item per back set, labelled "Theme1", "Theme2" and so on, with the back drawable
            // as icon and an empty key, so key lookup never selects it.
            while(true) {
                if(index >= iconBackSets.size()) {
                    break;
                }

                int nextIndex = index + 1;
                String name1 = "Theme" + nextIndex;
                Drawable drawable = ((IconLayerSet)iconBackSets.get(index)).back;
                ShapeItem itemShapeItem = new ShapeItem();
                itemShapeItem.label = name1;
                itemShapeItem.icon = drawable;
                itemShapeItem.key = "";
                itemShapeItem.iconBackSet = (IconLayerSet)iconBackSets.get(index);
                this.shapeItems.add(itemShapeItem);
                index = nextIndex;
            }
        } else {
            // Without back sets a single placeholder with an empty key takes index 0, leaving 31
            // items in all.
            this.shapeItems.add(new ShapeItem("Default Shape", R.drawable.ic_none, ""));
        }

        // Keys of these fixed shapes are what getShapeKey is compared with when the selection is
        // searched by key.
        String value2 = getString(R.string.icon_shape_square);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_square, "square"));
        value2 = getString(R.string.icon_shape_round);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_circle, "circle"));
        value2 = getString(R.string.icon_shape_squircle);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_square_round, "squircle"));
        value2 = getString(R.string.icon_shape_rounded_square);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_round_square, "round_square"));
        value2 = getString(R.string.icon_shape_teardrop);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_teardrop, "teardrop"));
        value2 = getString(R.string.icon_shape_hexagon);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_hexagon, "hexagon"));
        value2 = getString(R.string.icon_shape_4);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_4, "shape4"));
        value2 = getString(R.string.icon_shape_amber);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_amber, "amber"));
        value2 = getString(R.string.icon_shape_stamp);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_stamp, "stamp"));
        value2 = getString(R.string.icon_shape_octagon);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_octagon, "octagon"));
        value2 = getString(R.string.icon_shape_lemon);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_lemon, "lemon"));
        value2 = getString(R.string.icon_shape_hive);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_hive, "hive"));
        value2 = getString(R.string.icon_shape_round_pentagon);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_round_pentagon, "round_pentagon"));
        value2 = getString(R.string.icon_shape_round_rectangle);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_round_rectangle, "round_rectangle"));
        value2 = getString(R.string.icon_shape_heart);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_heart, "heart"));
        value2 = getString(R.string.icon_shape_star);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_star, "star"));
        value2 = getString(R.string.icon_shape_1);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_1, "shape1"));
        value2 = getString(R.string.icon_shape_2);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_2, "shape2"));
        value2 = getString(R.string.icon_shape_3);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_3, "shape3"));
        value2 = getString(R.string.icon_shape_5);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_5, "shape5"));
        value2 = getString(R.string.icon_shape_6);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_6, "shape6"));
        value2 = getString(R.string.icon_shape_7);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_7, "shape7"));
        value2 = getString(R.string.icon_shape_8);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_8, "shape8"));
        value2 = getString(R.string.icon_shape_9);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_9, "shape9"));
        value2 = getString(R.string.icon_shape_10);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_10, "shape10"));
        value2 = getString(R.string.icon_shape_11);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_11, "shape11"));
        value2 = getString(R.string.icon_shape_12);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_12, "shape12"));
        value2 = getString(R.string.icon_shape_13);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_13, "shape13"));
        value2 = getString(R.string.icon_shape_14);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_14, "shape14"));
        value2 = getString(R.string.icon_shape_15);
        this.shapeItems.add(new ShapeItem(value2, R.drawable.ic_adaptive_shape_15, "shape15"));
        IconShape currentShape = this.themeState.iconShape;

        // A positive matchIndex is used as-is, and so is matchIndex when there is no shape or it
        // is NONE; only a real shape with matchIndex 0 or less falls through to key lookup.
        if(this.themeState.matchIndex > 0 || currentShape == null || currentShape == IconShape.NONE) {
            this.selectedIndex = this.themeState.matchIndex;
        }else {
            String shapeKey = AdIdHelper.getShapeKey(currentShape);

            // The last item whose key matches the current shape wins
            Iterator iterator = this.shapeItems.iterator();
            // If no key matches, selectedIndex keeps the value it already had.
            while(iterator.hasNext()) {
                ShapeItem item = (ShapeItem)iterator.next();
                if(Intrinsics.areEqual(item.key, shapeKey)) {
                    this.selectedIndex = this.shapeItems.indexOf(item);
                }
            }

        }

        ((ViewPager2)this.getBinding().viewPager).setAdapter((new PageChangeListener2(this)));

        PageCount pageCount = new PageCount();
        int itemCount = this.shapeItems.size();
        int itemsPerPage = this.pageRows * this.spanCount;
        // Ceiling division: 31 items give 31 / 8 = 3 remainder 7, so 4 pages; 38 items give 4
        // remainder 6, so 5 pages.
        pageCount.pages = itemCount / itemsPerPage;
        if(this.shapeItems.size() % itemsPerPage > 0) {
            ++pageCount.pages;
        }

        int pages = pageCount.pages;
        // One indicator dot per page, all using the same selector drawable; pageCount is shared
        // with the page listener.
        for(int i = 0; i < pages; ++i) {
            FragmentActivity activity = this.getActivity();
            ImageView view = new ImageView(activity);

            this.getBinding().pageIndicator.addView(view);
            view.setImageResource(R.drawable.theme_shape_page_indicator_selector);
        }

        ViewPager2 viewPager = this.getBinding().viewPager;
        PageSelectedListener pageSelectedListener = new PageSelectedListener(pageCount, this);
        viewPager.registerOnPageChangeCallback(pageSelectedListener);
        // Auto-fit takes priority over any colour; otherwise 0 selects none, two specific colour
        // values select the translucent and white options, and any other colour selects
        // stroke_more.
        if(this.themeState.strokeAutoFit) {
            this.getBinding().strokeGroup.check(R.id.stroke_auto_fit);
        }else {
            if(this.themeState.strokeColor == 0) {
                this.getBinding().strokeGroup.check(R.id.none);
            }else {
                if(this.themeState.strokeColor == -1996488705) {
                    this.getBinding().strokeGroup.check(R.id.translucent);
                }else {
                    if(this.themeState.strokeColor == -1) {
                        this.getBinding().strokeGroup.check(R.id.stroke_white);
                    }else {
                        this.getBinding().strokeGroup.check(R.id.stroke_more);
                    }

                }
            }
        }

        Boolean applyToAllApps = this.themeState.autoFitStroke[0];
        // A null entry counts as false, so the cover-by-theme option is checked.
        if(applyToAllApps != null ? applyToAllApps.booleanValue() : false) {
            this.getBinding().allAppsRadio.setChecked(true);
        }else {
            this.getBinding().coverByThemeRadio.setChecked(true);
        }

        // The fragment handles cover changes itself in onCheckedChanged; attaching it only now
        // means the checks above did not trigger a reload.
        this.getBinding().coverGroup.setOnCheckedChangeListener(((RadioGroup.OnCheckedChangeListener)this));
        this.getBinding().strokeGroup.setOnCheckedChangeListener((RadioCheckListener)(new RadioCheckListener(2, this)));
        // The second argument tells ButtonClickListener which of the three buttons it serves.
        this.getBinding().strokeColorButton.setOnClickListener((new ButtonClickListener(this, 0)));
        this.getBinding().backButton.setOnClickListener((new ButtonClickListener(this, 1)));
        this.getBinding().applyButton.setOnClickListener((new ButtonClickListener(this, 2)));
        // Re-enables the settings controls only when the theme already carries a shape other than
        // NONE.
        if(!(Intrinsics.areEqual(iconShape, IconShape.NONE) ||
              iconShape == null)) {
            this.setControlsEnabled("hasShape");
        }

        this.getBinding().iconSizeBar.setOnSeekBarChangeListener((MultiSeekBarListener)(new MultiSeekBarListener(4, this)));
        View root = this.getBinding().root;
        return root;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    /**
     * Throws an uninitialized-property exception when called before onCreateView has assigned the
     * binding.
     */
    public final FragmentThemePreviewBinding getBinding() {
        FragmentThemePreviewBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Only emptiness matters: any non-empty text, such as "hasShape", enables all eleven controls
     * and an empty string disables them.
     */
    public final void setControlsEnabled(String state) {
        if(state.length() > 0) {
            this.getBinding().coverGroup.setEnabled(true);
            this.getBinding().strokeGroup.setEnabled(true);
            this.getBinding().allAppsRadio.setEnabled(true);
            this.getBinding().coverByThemeRadio.setEnabled(true);
            this.getBinding().strokeTitle.setEnabled(true);
            this.getBinding().sizeTitle.setEnabled(true);
            this.getBinding().sizeMinLabel.setEnabled(true);
            this.getBinding().sizeMaxLabel.setEnabled(true);
            this.getBinding().strokeColorButton.setEnabled(true);
            this.getBinding().coverTitle.setEnabled(true);
            this.getBinding().coverHint.setEnabled(true);
        }else {
            this.getBinding().coverGroup.setEnabled(false);
            this.getBinding().strokeGroup.setEnabled(false);
            this.getBinding().allAppsRadio.setEnabled(false);
            this.getBinding().coverByThemeRadio.setEnabled(false);
            this.getBinding().strokeTitle.setEnabled(false);
            this.getBinding().sizeTitle.setEnabled(false);
            this.getBinding().sizeMinLabel.setEnabled(false);
            this.getBinding().sizeMaxLabel.setEnabled(false);
            this.getBinding().strokeColorButton.setEnabled(false);
            this.getBinding().coverTitle.setEnabled(false);
            this.getBinding().coverHint.setEnabled(false);
        }
    }

    /**
     * Starts LoadThemeCoroutine on the main dispatcher under this fragment's scope;
     * invokeOnCompletion runs UiCallbackDispatcher once the job ends, whether it finished, failed
     * or was cancelled.
     */
    public final void loadTheme() {
        ThemePreviewConfigFragment fragment = this;
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadThemeCoroutine(fragment, null, 4))
                .invokeOnCompletion((Function1) new UiCallbackDispatcher(8, fragment));

    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The choice is stored in the shared state before the reload, so loadTheme sees it; any
        // other id leaves the state unchanged but still reloads.
        if(checkedId == R.id.all_apps_radio) {
            this.themeState.autoFitStroke[0] = Boolean.TRUE;
        }else if(checkedId == R.id.cover_by_theme) {
            this.themeState.autoFitStroke[0] = Boolean.FALSE;
        }

        Log.i("测试", "ThemePreviewConfigActivity onCheckedChanged: "+checkedId);
        this.loadTheme();
    }
}
