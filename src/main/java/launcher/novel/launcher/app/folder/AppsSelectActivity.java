/*
 * A dialog-styled activity that lets the user pick apps and returns the chosen component names.
 * onCreate reads the start type, the preselected apps, the selection type and the folder id from
 * the intent, and builds the app list with selected apps first. It sizes SimpleAllAppsView's pages
 * by orientation and tablet flag. OK returns the selection with result -1 together with appSelType
 * and appDrawerFolderId; tapping the root or Cancel returns 0. finish() plays a shrink-and-fade
 * animation unless finishDirectly is set, and only the direct path really finishes the activity.
 */
package launcher.novel.launcher.app.folder;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;
import launcher.novel.launcher.app.v2.R;

import unnamed.AppInfo;
import unnamed.ContextUtils;
import unnamed.FinishAnimationListener;
import unnamed.FontLoader;
import unnamed.IndexCallback;
import unnamed.PostCallback;
import unnamed.TaskRunnable;
import unnamed.TweenInterpolator;

public class AppsSelectActivity extends Activity implements View.OnClickListener {
    public View rootView;
    public TextView titleView;
    public LinearLayout appsContainer;
    public Button okButton;
    public Button cancelButton;
    /**
     * Static, so it is shared by every instance; set in onCreate from a color resource and used
     * for buttons and the page indicator.
     */
    public static int confirmColor;
    public static int titleTextColor = -16777216;
    public int startType;
    /**
     * -100 matches the intent default read in onCreate.
     */
    public int appSelType = -100;
    public long appDrawerFolderId = -1;
    /**
     * While false, finish() only animates the container and returns without finishing the
     * activity.
     */
    public boolean finishDirectly = false;
    public int themeResId = R.style.dialogActivityStyle;
    public SimpleAllAppsView appsView;
    public static Typeface typeface;
    public static int typefaceStyle;

    @Override
    public final void finish() {
        if (!this.finishDirectly) {
            // Over 300ms the container scales from 1.0 to 0.4 on both axes and fades from 1 to 0.
            PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[] {1.0f, 0.4f});
            PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[] {1.0f, 0.4f});
            PropertyValuesHolder ofFloat3 = PropertyValuesHolder.ofFloat(View.ALPHA, new float[] {1.0f, 0.0f});
            ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.appsContainer, new PropertyValuesHolder[] {ofFloat, ofFloat2, ofFloat3});
            ofPropertyValuesHolder.setDuration(300);
            ofPropertyValuesHolder.setInterpolator(new TweenInterpolator(1));
            ofPropertyValuesHolder.start();
            ofPropertyValuesHolder.addListener(new FinishAnimationListener(6, this));
            return;
        }
        // Finishing is immediate here, with app_select_activity_out as the exit animation.
        super.finish();
        overridePendingTransition(0, R.anim.app_select_activity_out);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // 0 is RESULT_CANCELED; tapping outside the dialog cancels in the same way as the Cancel
        // button.
        if (id == R.id.root || id == R.id.button_cancel) {
            setResult(0);
            finish();
        } else if (id != R.id.button_ok) {
        } else {
            // OK builds a result only for start type 201; for other start types the tap has no
            // effect.
            if (this.startType == 201) {
                SimpleAllAppsView simpleAllAppsView = this.appsView;
                simpleAllAppsView.getClass();
                ArrayList arrayList = new ArrayList();
                // Copies the selected components into an ArrayList, because
                // putParcelableArrayListExtra needs one.
                Iterator it = simpleAllAppsView.selectedComponents.iterator();
                while (it.hasNext()) {
                    arrayList.add((ComponentName) it.next());
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("apps", arrayList);
                intent.putExtra("appSelType", this.appSelType);
                intent.putExtra("appDrawerFolderId", this.appDrawerFolderId);
                // -1 is RESULT_OK.
                setResult(-1, intent);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // In the black theme the dark dialog style is used; setTheme runs before setContentView so
        // the layout takes the theme.
        int theme = this.themeResId;
        if (ContextUtils.isBlackTheme(this)) {
            theme = R.style.dialogActivityStyle_Dark;
        }
        if (this.themeResId != theme) {
            this.themeResId = theme;
            setTheme(theme);
        }
        setContentView(R.layout.apps_selected_activity);
        this.rootView = findViewById(R.id.root);
        this.rootView.setOnClickListener(this);
        this.appsContainer = (LinearLayout) findViewById(R.id.root_apps_content);
        ImageView backgroundView = (ImageView) findViewById(R.id.iv_background);
        getIntent().getIntExtra("screen_length_extra", 4);
        getIntent().getIntExtra("screen_index_extra", 0);
        confirmColor = getResources().getColor(R.color.apps_select_confirm_color);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        // Stored in a static field, so the value read here from the title view applies to all
        // instances.
        titleTextColor = this.titleView.getCurrentTextColor();
        this.appsView = (SimpleAllAppsView) findViewById(R.id.apps_content);
        SimpleAllAppsView simpleAllAppsView = this.appsView;
        // The apps view needs its container and page indicator set before initParentViews runs.
        simpleAllAppsView.cellLayout = this.appsContainer;
        simpleAllAppsView.pageIndicator = (IndexCallback) this.appsContainer.findViewById(R.id.simple_page_indicator);
        simpleAllAppsView.initParentViews(simpleAllAppsView.cellLayout);
        ((PageIndicatorDots) simpleAllAppsView.pageIndicator).activeColor = confirmColor;
        this.appsView.activity = this;
        // The container starts fully transparent.
        this.appsContainer.setAlpha(0.0f);
        this.appsContainer.postDelayed(new PostCallback(9, this), 0);
        Intent intent = getIntent();
        // With the default of 201, a plain launch takes the selection path.
        this.startType = intent.getIntExtra("intent_start_type", 201);
        if (this.startType == 201) {
            List parcelableArrayListExtra = intent.getParcelableArrayListExtra("apps");
            this.appSelType = intent.getIntExtra("appSelType", -100);
            this.appDrawerFolderId = intent.getLongExtra("appDrawerFolderId", -1);
            // Preselected components go into the apps view's selection, so they start out checked
            // and appear first in the list.
            if (parcelableArrayListExtra != null) {
                simpleAllAppsView = this.appsView;
                simpleAllAppsView.getClass();
                for (int i2 = 0; i2 < parcelableArrayListExtra.size(); i2++) {
                    ComponentName componentName = (ComponentName) parcelableArrayListExtra.get(i2);
                    simpleAllAppsView.selectedComponents.add(componentName);
                }
            }
            simpleAllAppsView = this.appsView;
            ArrayList arrayList;
            // Only types -100 to -102 build a list; any other type leaves apps null.
            switch (this.appSelType) {
                case -102:
                case -101:
                case -100:
                    LauncherModel launcherModel = simpleAllAppsView.model;
                    AbstractCollection abstractCollection = simpleAllAppsView.selectedComponents;
                    // A shallow clone, so the sorting below reorders this copy and not the model's
                    // list.
                    arrayList = (ArrayList) launcherModel.appListManager.data.clone();
                    ArrayList arrayList2 = new ArrayList();
                    for (int i = 0; i < arrayList.size(); i++) {
                        AppInfo appInfo = (AppInfo) arrayList.get(i);
                        // Selected apps are collected from the full list before filterApps runs.
                        if (abstractCollection.contains(appInfo.componentName)) {
                            arrayList2.add(appInfo);
                        }
                    }
                    Launcher.filterApps(simpleAllAppsView.getContext(), arrayList);
                    simpleAllAppsView.getContext();
                    ArrayList arrayList3 = new ArrayList();
                    for (ComponentName componentName : (AbstractCollection<ComponentName>) abstractCollection) {
                        arrayList3.add(componentName);
                    }
                    // Selected apps are moved to the front, each part sorted by name
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        AppInfo appInfo2 = (AppInfo) it.next();
                        int i = 0;
                        while (i < arrayList3.size()) {
                            if (((ComponentName) arrayList3.get(i)).compareTo(appInfo2.componentName) != 0) {
                                i++;
                            } else {
                                arrayList4.add(appInfo2);
                                break;
                            }
                        }
                    }
                    // Example: apps C, A, B, D with B and D selected leaves A, C after sorting;
                    // prepending the sorted B, D gives B, D, A, C.
                    arrayList.removeAll(arrayList4);
                    arrayList4.clear();
                    Collections.sort(arrayList, LauncherModel.getAppNameComparator());
                    Collections.sort(arrayList2, LauncherModel.getAppNameComparator());
                    arrayList.addAll(0, arrayList2);
                    break;
                default:
                    arrayList = null;
                    break;
            }
            simpleAllAppsView.apps = arrayList;
            int columns = 4;
            int rows;
            // Orientation 2 is landscape, which gets 2 rows instead of 4; tablets always use 7
            // columns by 4 rows.
            if (simpleAllAppsView.getResources().getConfiguration().orientation == 2) {
                rows = 2;
            } else {
                rows = 4;
            }
            if (simpleAllAppsView.getResources().getBoolean(R.bool.is_tablet)) {
                columns = 7;
                rows = 4;
            }
            // Example: 50 apps at 4x4 gives ceil(3.125) = 4 pages; in landscape, 4x2, the same
            // apps give 7 pages.
            simpleAllAppsView.pageCount = (int) Math.ceil(((double) simpleAllAppsView.apps.size()) / ((double) (columns * rows)));
            int padding = simpleAllAppsView.getResources().getDimensionPixelSize(R.dimen.folder_select_view_padding);
            simpleAllAppsView.setPadding(padding, 0, padding, 0);
            // The gap between pages equals the side padding.
            simpleAllAppsView.pageSpacing = padding;
            simpleAllAppsView.requestLayout();
            simpleAllAppsView.post(new TaskRunnable(0, (Object) simpleAllAppsView));
            simpleAllAppsView.updateTitle();
        }
        typeface = FontLoader.getTypeface(this);
        typefaceStyle = FontLoader.getTypefaceStyle(this);
        this.okButton = (Button) findViewById(R.id.button_ok);
        this.okButton.setTextColor(confirmColor);
        this.okButton.setOnClickListener(this);
        this.cancelButton = (Button) findViewById(R.id.button_cancel);
        this.cancelButton.setTextColor(confirmColor);
        this.cancelButton.setOnClickListener(this);
        // The custom typeface is applied to both buttons only when FontLoader returns one.
        if (typeface != null) {
            this.cancelButton.setTypeface(typeface, typefaceStyle);
            this.okButton.setTypeface(typeface, typefaceStyle);
        }
        Window window = getWindow();
        if (window != null && window.getDecorView() != null) {
            View decorView = window.getDecorView();
            // Clears the decor view's left and right padding and keeps its top and bottom padding.
            decorView.setPadding(0, decorView.getPaddingTop(), 0, decorView.getPaddingBottom());
        }
    }
}
