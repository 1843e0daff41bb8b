package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * The dropdown list of a spinner: a popup that shows the spinner's items, whose picks are handed
 * on to the spinner (host).
 */
public class PopupMenuHolder extends ListPopupWindow {
    public final AdapterView host;
    public ListAdapter adapter;

    public PopupMenuHolder(Context context, AdapterView host) {
        super(context);
        this.host = host;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Stored only after super.setAdapter returns, so a rejected adapter is never kept here.
        this.adapter = adapter;
    }
}
