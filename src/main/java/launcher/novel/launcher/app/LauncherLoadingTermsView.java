package launcher.novel.launcher.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.dragndrop.DragLayer;
import launcher.novel.launcher.app.v2.R;

import unnamed.ClickActionListener;
import unnamed.ViewClickHandler;

/**
 * The welcome screen shown over the launcher on its first start, with the terms of use. Accepting
 * opens the quick setup and shows the home screen (the drag layer) behind it; declining leaves the
 * launcher.
 */
public class LauncherLoadingTermsView extends FrameLayout {

    public Activity activity;
    /** Hidden while the terms show; shown again when they are accepted. */
    public DragLayer dragLayer;

    public LauncherLoadingTermsView(Context context) {
        this(context, null);
    }

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherLoadingTermsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = BaseActivity.fromContext(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain both terms_accept and terms_decline. Otherwise setting
        // the listener fails on null.
        View accept = findViewById(R.id.terms_accept);
        // Both handlers are given this view; its activity and dragLayer fields are public.
        accept.setOnClickListener(new ClickActionListener(12, this));
        View decline = findViewById(R.id.terms_decline);
        decline.setOnClickListener(new ViewClickHandler(7, this));
        // Taps on the welcome screen do not reach the launcher below it.
        setClickable(true);
    }
}
