/*
 * Activity for the theme store's label filter screen. onCreate requests the theme config, loads
 * the four label lists from the label config, builds both adapters, and binds the views. It then
 * registers a receiver for the label-downloaded and theme-uninstalled actions, which onDestroy
 * unregisters. Chosen labels live in selectedItems; clicking a delete icon removes one and rebinds
 * the views. addFilterLabels fills a flow layout with animated, clickable label views.
 */
package com.welrovan.theme.store;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapUtil;
import unnamed.ClickActionListener;
import unnamed.FilterClickListener;
import unnamed.MultiTypeHandler;
import unnamed.ReceiverCompat;
import unnamed.SwitchingReceiver;
import unnamed.ThemeFilterAdapter;
import unnamed.ThemeTabAdapter;

public class NewThemeTabActivity extends AppCompatActivity implements View.OnClickListener {

    /** The tab the store opens on; read by the filter popup's handlers. */
    public static int tabIndex;

    public ImageView headerImage;

    /**
     * The chosen labels; its size decides in initViews whether the style container is shown.
     */
    public ArrayList<String> selectedItems;

    /**
     * Each list starts empty in onCreate and is replaced only when the label config parses.
     */
    public ArrayList<String> colorOptions;
    public ArrayList<String> shapeOptions;
    public ArrayList<String> styleOptions;
    public ArrayList<String> lifeOptions;

    public RecyclerView styleRecycler;
    public RecyclerView shapeRecycler;

    public String selectedStyle;
    public String selectedShape;
    public String selectedColor;
    public String selectedLife;

    public ThemeTabAdapter adapter;
    public ThemeFilterAdapter filterAdapter;

    public HandlerThread animationThread;

    public MultiTypeHandler animationHandler;

    public LinearLayout styleContainer;
    public LinearLayout shapeContainer;
    public LinearLayout colorContainer;

    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;

    /**
     * Snapshot of selectedItems' size taken at the last initViews call.
     */
    public int selectedCount;
    public SwitchingReceiver filterReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_theme_tab_activity);
        // 1 is the portrait orientation constant.
        setRequestedOrientation(1);
        ThemeConfigService.requestThemeConfig(this);
        // finish() only schedules the close, so the rest of onCreate still runs and the receiver
        // is still registered, which onDestroy then undoes.
        if (Build.VERSION.SDK_INT >= 23 && !BitmapUtil.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this.getApplicationContext(), R.string.network_error, Toast.LENGTH_LONG).show();
            this.finish();
        }

        Display display = this.getWindowManager().getDefaultDisplay();
        display.getMetrics(new DisplayMetrics());
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        Math.sqrt(screenHeight * screenHeight + screenWidth * screenWidth);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        // The lists are created before loadFilterOptions so they are non-null and empty when no
        // label config exists.
        this.selectedItems = new ArrayList<>();
        this.colorOptions = new ArrayList<>();
        this.shapeOptions = new ArrayList<>();
        this.styleOptions = new ArrayList<>();
        this.lifeOptions = new ArrayList<>();
        loadFilterOptions();
        this.adapter = new ThemeTabAdapter(this);
        this.filterAdapter = new ThemeFilterAdapter(this);
        initViews();
        // The labels come again when the store has downloaded them, or a theme was uninstalled.
        this.filterReceiver = new SwitchingReceiver(13, this);
        IntentFilter filter = new IntentFilter(getPackageName() + ".action_theme_download_label");
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        ReceiverCompat.registerReceiver(this, this.filterReceiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.filterReceiver);
    }

    /**
     * An empty array gives an empty list; getString throws JSONException for an index that has no
     * value.
     */
    public static ArrayList<String> parseStringArray(JSONArray array) throws JSONException {
        ArrayList<String> arrayList = new ArrayList<>();

        for (int i = 0; i < array.length(); ++i) {
            arrayList.add(array.getString(i));
        }

        return arrayList;
    }

    /**
     * Looks up the views and binds them: the filter button opens the filter popup, the selected
     * labels show only while there are some, the labels on offer only while the config has some.
     */
    public final void initViews() {
        this.headerImage = findViewById(R.id.new_theme_header_image);
        this.shapeContainer = findViewById(R.id.new_theme_shape_container);
        this.styleContainer = findViewById(R.id.new_theme_style_container);
        this.colorContainer = findViewById(R.id.new_theme_color_container);
        this.styleRecycler = findViewById(R.id.new_theme_style_recycler);
        this.shapeRecycler = findViewById(R.id.new_theme_shape_recycler);
        this.headerImage.setOnClickListener(new ClickActionListener(18, this));
        this.styleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.styleRecycler.setAdapter(this.adapter);
        this.shapeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.shapeRecycler.setAdapter(this.filterAdapter);
        // initViews runs again after every delete, so this recomputes the visibility; the
        // listeners and layout managers are set again too.
        this.selectedCount = this.selectedItems.size();
        this.styleContainer.setVisibility(this.selectedCount > 0 ? View.VISIBLE : View.GONE);
        this.colorContainer.setVisibility(this.filterAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one TextView per label and returns with no effect on labels when the list is empty.
     * The layout params (-2 is WRAP_CONTENT) put margins only on the right and bottom.
     */
    public final void addFilterLabels(List labels, FlowLayout container, String selectedLabel) {
        int paddingLeft = (int) this.getResources().getDimension(R.dimen.new_theme_label_padding_left);
        int paddingTop = (int) this.getResources().getDimension(R.dimen.new_theme_label_padding_top);
        int margins = (int) this.getResources().getDimension(R.dimen.new_theme_label_margins);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(0, 0, margins, margins);
        if (container != null) {
            container.removeAllViews();
        }

        for (int i = 0; i < labels.size(); ++i) {
            TextView label = new TextView(this);
            label.setTextSize(14.0F);
            label.setText((CharSequence) labels.get(i));
            label.setMaxEms(10);
            label.setSingleLine();
            label.setTextColor(Color.rgb(66, 66, 66));
            label.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
            label.setLayoutParams(params);
            label.setBackgroundResource(R.drawable.new_theme_filter_selector);
            scaleXAnimator = ObjectAnimator.ofFloat(label, "scaleX", new float[]{0.0F, 1.0F, 1.0F});
            scaleYAnimator = ObjectAnimator.ofFloat(label, "scaleY", new float[]{0.0F, 1.0F, 1.0F});
            AnimatorSet set = new AnimatorSet();
            set.play(scaleXAnimator).with(scaleYAnimator);
            // The animations are staggered, 600 ms plus 80 ms per index, so the third label (i =
            // 2) takes 760 ms to scale from 0 to full size.
            set.setDuration(i * 80 + 600);
            set.start();
            // Each listener gets the label's index in the container.
            label.setOnClickListener(new FilterClickListener(i, 1, container));
            container.addView(label);
        }

        // selectedLabel holds a child index in decimal, so "2" highlights the third label with
        // white text (-1 is opaque white). A non-numeric value throws NumberFormatException.
        if (selectedLabel != null) {
            TextView selected = (TextView) container.getChildAt(Integer.valueOf(selectedLabel));
            selected.setSelected(true);
            selected.setTextColor(-1);
        }

    }

    /**
     * All four keys are fetched before any list is replaced, so a missing key leaves every list as
     * it was.
     */
    public final void loadFilterOptions() {
        String config = null;
        try {
            config = ThemeConfigService.readThemeLabelConfig();
        } catch (Exception e) {
        }

        if (config != null) {
            try {
                JSONObject data = new JSONObject(config).getJSONObject("data");
                JSONArray style = data.getJSONArray("Style");
                JSONArray shape = data.getJSONArray("Shape");
                JSONArray color = data.getJSONArray("Color");
                JSONArray life = data.getJSONArray("Life");
                this.styleOptions = parseStringArray(style);
                this.shapeOptions = parseStringArray(shape);
                this.colorOptions = parseStringArray(color);
                this.lifeOptions = parseStringArray(life);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_new_theme_delete) {
            // The tag must be an Integer; unboxing it to int makes remove drop the item at that
            // index rather than an equal value.
            int index = (Integer) view.getTag();
            this.selectedItems.remove(index);
            this.adapter.notifyDataSetChanged();
            initViews();
        }
    }
}
