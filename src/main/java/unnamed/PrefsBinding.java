/*
 * Data binding for a settings screen whose ScrollView root holds six MDPrefView rows. The static
 * map gives each row's view id a slot in the array mapBindings fills, and the constructor reads
 * the rows from those slots, with the root in slot 0. dirtyBits is set to 2 to ask for one rebind;
 * executeBindings only clears it, so hasPendingBindings turns false after that first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

public final class PrefsBinding extends ViewDataBinding {
	public static final SparseIntArray idIndexMap = new SparseIntArray();

	public final MDPrefView feedbackPref;
	public final MDPrefView licensesPref;
	public final MDPrefView privacyPref;
	public final MDPrefView termsPref;
	public final MDPrefView versionPref;
	public final MDPrefView ratePref;

	public long dirtyBits;

	static {
		idIndexMap.put(R.id.pref_version, 1);
		idIndexMap.put(R.id.pref_terms_of_service, 2);
		idIndexMap.put(R.id.pref_privacy_policy, 3);
		idIndexMap.put(R.id.pref_notice_licenses, 4);
		idIndexMap.put(R.id.rate, 5);
		idIndexMap.put(R.id.feedback, 6);
	}

	public PrefsBinding(final View view) {
		super(null, view, 0);
		// 7 slots: the root in slot 0 plus the six ids mapped above.
		final Object[] views = ViewDataBinding.mapBindings(view, 7, null, PrefsBinding.idIndexMap);
		this.feedbackPref = (MDPrefView) views[6];
		this.licensesPref = (MDPrefView) views[4];
		this.privacyPref = (MDPrefView) views[3];
		this.termsPref = (MDPrefView) views[2];
		this.versionPref = (MDPrefView) views[1];
		this.ratePref = (MDPrefView) views[5];
		final ScrollView scrollView = (ScrollView) views[0];
		this.dirtyBits = -1L;
		scrollView.setTag((Object) null);
		this.setRootTag(view);
		// Written under the same lock that executeBindings and hasPendingBindings use, so a rebind
		// on another thread sees a consistent value.
		synchronized (this) {
			this.dirtyBits = 2L;
		}
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyBits = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyBits != 0L;
		}
	}
}
