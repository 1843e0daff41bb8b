package launcher.novel.launcher.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

import unnamed.AppComponentHolder;
import unnamed.Insettable;
import unnamed.MultiTypeHolder;
import unnamed.SheetAnimator;
import unnamed.WidgetSectionAdapter;

/**
 * The widget picker: a sheet over the whole launcher listing the widgets of every app, grouped by
 * app. A widget is put on the desktop by long-pressing and dragging it.
 */
public class WidgetsFullSheet extends BaseWidgetSheet implements Insettable {
    private static final long DEFAULT_OPEN_DURATION = 267;
    /**
     * Slide progress the open animation starts from, used only when there is a bottom inset.
     */
    private static final float VERTICAL_START_POSITION = 0.3f;

    /** The floating view type of this sheet. */
    public static final int sheetState = AbstractFloatingView.TYPE_WIDGETS_FULL_SHEET;

    /** The widgets of all apps, loaded on a worker thread the first time the sheet opens. */
    private static MultiTypeHolder widgetsModel;
    /**
     * A single worker thread, so loads run one after another and never use widgetsModel at the
     * same time.
     */
    private static final Executor LOADER = Executors.newSingleThreadExecutor();

    public final WidgetSectionAdapter adapter;
    public RecyclerView recyclerView;
    /** Faded in while the sheet slides up. */
    public View fadeInView;

    public WidgetsFullSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetsFullSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppComponentHolder app = AppComponentHolder.getInstance(context);
        adapter = new WidgetSectionAdapter(context, LayoutInflater.from(context), app.previewStore, app.iconCache,
                this, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = findViewById(R.id.container);
        fadeInView = content;
        recyclerView = findViewById(R.id.widgets_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Previews stay back while the sheet opens, so the animation runs smoothly.
        adapter.setPreviewsEnabled(recyclerView, true);
        // Fills the list from what the launcher holds now; this starts a load when it holds
        // nothing.
        onWidgetsBound();
    }

    /**
     * The list scrolls under the navigation bar; the sheet keeps clear of the side insets.
     */
    @Override
    public void setInsets(Rect insets) {
        setPadding(insets.left, insets.top, insets.right, 0);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), insets.bottom);
        // Clipping is off only when there is a bottom inset; otherwise rows stop at the padding
        // edge.
        recyclerView.setClipToPadding(insets.bottom == 0);
    }

    @Override
    public Pair<View, String> getAccessibilityTarget() {
        return Pair.create((View) recyclerView, getContext().getString(R.string.widget_button_text));
    }

    /**
     * Shows the widgets the launcher holds, and loads them when it holds none yet.
     */
    public void onWidgetsBound() {
        ArrayList widgets = launcher.popupDataProvider.allWidgets;
        adapter.sectionMapper.process(adapter.mWidgetSections, widgets);
        // An empty list starts a load; the load calls back here only when it found widgets, so an
        // empty result does not start another load.
        if (widgets.isEmpty()) {
            loadWidgets(launcher);
        }
    }

    @Override
    public void onItemsBound() {
        onWidgetsBound();
    }

    /**
     * Reads the widget providers and shortcut activities of all apps on a worker thread, hands
     * them to the launcher's popup data, and refreshes an open widget sheet.
     */
    public static void loadWidgets(final Launcher launcher) {
        final Context context = launcher.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                // Created on the loader thread only, so this null check needs no lock.
                if (widgetsModel == null) {
                    widgetsModel = new MultiTypeHolder(8);
                }
                widgetsModel.loadWidgetProviders(AppComponentHolder.getInstance(context), null);
                final ArrayList sections = widgetsModel.buildSections(context);
                // The results go back to the main thread, where the popup data and views are
                // updated.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        launcher.popupDataProvider.setAllWidgets(sections);
                        // The sheet may have closed, or never opened, by the time the load ends.
                        WidgetsFullSheet sheet = (WidgetsFullSheet) getOpenView(launcher, sheetState);
                        if (sheet != null && !sections.isEmpty()) {
                            sheet.onWidgetsBound();
                        }
                    }
                });
            }
        });
    }

    private void open(boolean animate) {
        if (animate) {
            // With a bottom inset the content starts hidden and part of the way down; without one
            // it slides from where it is.
            if (launcher.dragLayer.insets.bottom > 0) {
                content.setAlpha(0);
                setSlideProgress(VERTICAL_START_POSITION);
            }
            openCloseAnimator.setValues(PropertyValuesHolder.ofFloat(TRANSLATION_SHIFT, SLIDE_OPENED));
            openCloseAnimator.setDuration(DEFAULT_OPEN_DURATION).setInterpolator(
                    AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.linear_out_slow_in));
            // The listener removes itself on end, since openCloseAnimator is reused by later
            // animations and would run it again.
            openCloseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    recyclerView.suppressLayout(false);
                    adapter.setPreviewsEnabled(recyclerView, false);
                    openCloseAnimator.removeListener(this);
                }
            });
            // Posted, so it runs only after the sheet has been added and laid out.
            post(new SheetAnimator(this, 0));
        } else {
            setSlideProgress(SLIDE_OPENED);
            adapter.setPreviewsEnabled(recyclerView, false);
            post(new SheetAnimator(this, 1));
        }
    }

    @Override
    public void closeWithAnimation(boolean animate) {
        // Closing uses the open duration, 267 ms.
        handleClose(animate, DEFAULT_OPEN_DURATION);
    }

    @Override
    public boolean hasDragFlag(int type) {
        return (type & sheetState) != 0;
    }

    @Override
    public int getSheetType() {
        return 1;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        // Decided once per gesture, on the down event; the later events of that gesture reuse it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A swipe on the list scrolls the list unless it is already at its top.
            noIntercept = launcher.dragLayer.isEventOverView(ev, content) && recyclerView.canScrollVertically(-1);
        }
        return super.onInterceptTouch(ev);
    }

    /**
     * Opens the widget picker over the launcher.
     */
    public static WidgetsFullSheet show(Launcher launcher, boolean animate) {
        WidgetsFullSheet sheet = (WidgetsFullSheet) launcher.getLayoutInflater()
                .inflate(R.layout.widgets_full_sheet, launcher.dragLayer, false);
        sheet.isOpen = true;
        launcher.dragLayer.addView(sheet);
        sheet.open(animate);
        return sheet;
    }
}
