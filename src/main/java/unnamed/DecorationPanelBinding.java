/*
 * Binds an inflated decoration panel layout to its child views. The public constructor asks
 * ViewDataBinding.mapBindings for 22 slots, using sViewsWithIds to place each id-bearing view at
 * its slot index, and the private constructor casts chosen slots and passes them to the
 * superclass. No variables are bound, so rebinding only clears a dirty flag: the constructor sets
 * mDirtyFlags to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class DecorationPanelBinding extends LibDecorationConfigBottomContainerBinding {
	public DecorationPanelBinding(View view) {
		// The count 22 must cover slot indices 0 to 21: slot 0 holds the root view and the static
		// map fills slots 1 to 21.
		this(view, ViewDataBinding.mapBindings(view, 22, null, sViewsWithIds));
	}

	private DecorationPanelBinding(View view, Object[] bindings) {
		// The argument order must match the superclass constructor's parameters. Slots 1, 4, 7, 8,
		// 11, 12 and 15 are mapped but not passed on.
		super(null, view,
				(SwitchCompat) bindings[16],
				(SeekbarContainerView) bindings[17],
				(TextView) bindings[10],
				(CheckBox) bindings[9],
				(RecyclerView) bindings[3],
				(SeekbarContainerView) bindings[20],
				(SeekbarContainerView) bindings[21],
				(SeekbarContainerView) bindings[19],
				(SwitchMaterial) bindings[5],
				(SwitchMaterial) bindings[6],
				(SwitchMaterial) bindings[2],
				(RecyclerView) bindings[14],
				(SeekbarContainerView) bindings[18],
				(AppCompatButton) bindings[13]);
		((CoordinatorLayout) bindings[0]).setTag(null);
		setRootTag(view);
		synchronized (this) {
			// Writes go through the same lock that executeBindings and hasPendingBindings use, so
			// a pending rebind is never missed between threads.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}
	/**
	 * The initial -1 is overwritten with 1 in the constructor before any rebind can run.
	 */
	public long mDirtyFlags = -1L;
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Each value is the slot index in the array that mapBindings returns, and it must agree
		// with the casts in the private constructor.
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.decoration_top, 1);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.random_decoration, 2);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.decoration_rv, 3);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.top_container, 4);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.overwrite_background, 5);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.overwrite_logo, 6);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.enable_switch, 7);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.color_container, 8);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.color_filter, 9);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.color, 10);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.rv_parent, 11);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.rv_tv, 12);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.select_dec, 13);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.rv, 14);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.relation, 15);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.adapter_place, 16);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.angle, 17);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.scale, 18);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.opacity, 19);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.offset_x, 20);
		sViewsWithIds.put(launcher.novel.launcher.app.v2.R.id.offset_y, 21);
	}
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
}
