package launcher.novel.launcher.app.allapps.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import launcher.novel.launcher.app.v2.R;

import unnamed.Binding;
import unnamed.ClickActionListener;
import unnamed.GestureClickListener;

/**
 * The row under the drawer search results that sends the query on: to a web search
 * (GestureClickListener type 0) or to the app market (ClickActionListener action 3). inputRow is
 * the search box the query is read from.
 */
public class AppSearchView extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;

    public Binding inputRow;

    public AppSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.search_market).setOnClickListener(new ClickActionListener(3, this));
    }

    /**
     * The web search sends the query typed when it was last set.
     */
    public void setQuery(String query) {
        // Each call replaces the web button's listener, so that button always sends the query from
        // the latest call.
        findViewById(R.id.search_web).setOnClickListener(new GestureClickListener(this, 0, query));
    }
}
