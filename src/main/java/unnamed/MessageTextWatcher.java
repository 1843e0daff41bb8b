/*
 * A TextWatcher shared by several owners, where mode decides both the concrete type callback is
 * cast to and what a text change does. In afterTextChanged, mode 0 updates a drawer search, mode 1
 * a character counter, and mode 2 a search activity's results. In onTextChanged, mode 3 and the
 * default instead adjust button visibility on a SearchView. A callback that does not match the
 * type its mode expects fails with ClassCastException at the first event handled for that mode.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.example.feedback_client.MainActivity;
import com.tortadex.search.SearchActivity;

import launcher.novel.launcher.app.DrawerSearchView;

public final class MessageTextWatcher implements TextWatcher {

    // Selects which kind of owner view this watcher serves.
    public final int mode;

    public final KeyEvent.Callback callback;

    public MessageTextWatcher(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    private final void onAfterEditable(Editable s) {}

    private final void onBeforeEditable(Editable s) {}

    private final void onChangeCancelA(int start, int before, int count, CharSequence s) {}

    private final void onChangeCommitA(int start, int before, int count, CharSequence s) {}

    private final void onChangeEndA(int start, int before, int count, CharSequence s) {}

    private final void onChangeIgnoreA(int start, int before, int count, CharSequence s) {}

    private final void onChangeResetA(int start, int before, int count, CharSequence s) {}

    private final void onChangeStartA(int start, int before, int count, CharSequence s) {}

    private final void onAfterChangeA(int start, int before, int count, CharSequence s) {}

    private final void onBeforeChangeA(int start, int before, int count, CharSequence s) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        int i = this.mode;
        KeyEvent.Callback callback = this.callback;
        switch (i) {
            case 0:
                ((DrawerSearchView) callback).updateSearch(false);
                // This re-runs the drawer search on each edit, passing false.
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) callback;
                // The counter shows the current length as "n / 1000". For example, typing the
                // 1001st character shows "1001 / 1000" and changes the counter's text color.
                mainActivity.countText.setText(s.length() + " / 1000");
                if (s.length() >= 1001) {
                    mainActivity.countText.setTextColor(-65536);
                    break;
                }
                break;
            case 2:
                SearchActivity searchActivity = (SearchActivity) callback;
                // The full text is stored as the query before filterResults runs, and the view
                // gets the results list only after filtering.
                searchActivity.query = s.toString();
                searchActivity.filterResults();
                searchActivity.resultView.setWallpapers(searchActivity.results);
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No mode does anything before a change.
        int i = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.mode;
        // View.GONE is the hidden state used below, so hidden buttons take no layout space.
        int hidden = View.GONE;
        KeyEvent.Callback callback = this.callback;
        switch (i) {
            case 0:
            case 1:
            case 2:
                // Modes 0 to 2 only react after the change, in afterTextChanged.
                return;
            case 3:
                SearchView searchView = (SearchView) callback;
                android.widget.TextView queryText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                // The emptiness check reads the SearchView's own query field rather than the
                // CharSequence passed to this callback.
                boolean empty = TextUtils.isEmpty(queryText.getText());
                // Mode 3 hides these views on every change, whether or not the field is empty.
                searchView.findViewById(androidx.appcompat.R.id.search_go_btn).setVisibility(View.GONE);
                searchView.findViewById(androidx.appcompat.R.id.search_voice_btn).setVisibility(View.GONE);
                // The close button shows only while there is text.
                searchView.findViewById(androidx.appcompat.R.id.search_close_btn).setVisibility(empty ? hidden : View.VISIBLE);
                searchView.findViewById(androidx.appcompat.R.id.submit_area).setVisibility(View.GONE);
                s.toString();
                break;
            default:
                // Material's SearchView shows its clear button only while there is text.
                ((com.google.android.material.search.SearchView) callback).findViewById(com.google.android.material.R.id.search_view_clear_button).setVisibility(s.length() > 0 ? View.VISIBLE : hidden);
                break;
        }
    }
}
