/*
 * Relays adapter data-set events to the widget chosen by type. A ListPopupWindow is shown again on
 * change only while its popup is showing, and dismissed on invalidation; a TabLayout repopulates
 * its tabs from the pager adapter and a ViewPager refreshes, on both events alike.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ObserverAdapter extends DataSetObserver {
	// 0: popup window, 1: tab layout, otherwise: view pager
	public final int type;
	/**
	 * Must be an instance of the class that type selects, or the cast in either callback throws
	 * ClassCastException.
	 */
	public final Object target;

	public ObserverAdapter(final int type, final Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onChanged() {
		switch (this.type) {
			case 0:
				final ListPopupWindow listPopupWindow = (ListPopupWindow) this.target;
				if (listPopupWindow.mPopup.isShowing()) {
					listPopupWindow.show();
				}
				break;
			case 1:
				final TabLayout tabLayout = (TabLayout) this.target;
				tabLayout.populateFromPagerAdapter();
				break;
			default:
				final ViewPager viewPager = (ViewPager) this.target;
				viewPager.dataSetChanged();
				break;
		}
	}

	@Override
	public final void onInvalidated() {
		switch (this.type) {
			case 0:
				((ListPopupWindow) this.target).dismiss();
				break;
			case 1:
				((TabLayout) this.target).populateFromPagerAdapter();
				break;
			default:
				((ViewPager) this.target).dataSetChanged();
				break;
		}
	}}
