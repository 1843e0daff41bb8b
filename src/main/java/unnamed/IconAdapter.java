/*
 * List adapter that shows each IconItem as a row with its label and icon, reusing the recycled row
 * when the list offers one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import launcher.novel.launcher.app.v2.R;

public final class IconAdapter extends ArrayAdapter {
	/**
	 * Layout inflated for new rows; the constructor's layout resource goes only to ArrayAdapter,
	 * so this must be set before the first getView.
	 */
	public int layoutResId;
	public IconAdapter(Context context, int layoutResource, List objects) {
		super(context, layoutResource, objects);
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
        	LayoutInflater inflater = LayoutInflater.from(this.getContext());
        	convertView = inflater.inflate(this.layoutResId, null, false);
        }

        IconItem item = (IconItem)this.getItem(position);
        ((TextView)convertView.findViewById(R.id.text)).setText(item.label);
        ImageView v = (ImageView)convertView.findViewById(R.id.icon);
        // The icon is cleared first, so a recycled row does not keep the previous item's image if
        // setting the new one throws; such a failure leaves the icon blank.
        v.setImageDrawable(null);
        try {
            v.setImageDrawable(item.icon);
        } catch(Exception e) {
        }

        return convertView;
	}
}
