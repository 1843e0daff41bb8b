/*
 * Data binding for a layout whose views are looked up by id and handed to the base class. The
 * constructor marks bindings dirty and requests a rebind. executeBindings then only clears
 * dirtyFlags, since nothing here binds a variable, and hasPendingBindings reports whether the
 * flags are nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.novel.launcher.app.v2.R;

public final class SourceChoiceBinding extends SourceChoiceBindingBase
{
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1 are filled
   * without an id entry here.
   */
  public static final SparseIntArray sViewsWithIds;
  public long dirtyFlags;

  static {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.group, 2);
    sViewsWithIds.put(R.id.fixed, 3);
    sViewsWithIds.put(R.id.source, 4);
    sViewsWithIds.put(R.id.confirm, 5);
  }

  public SourceChoiceBinding(View paramView)
  {

    this(paramView, ViewDataBinding.mapBindings(paramView, 6, null, sViewsWithIds));
  }

  private SourceChoiceBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slot 1 is cast to LinearLayout, slot 5 (confirm) to Button and slot 2 (group) to RadioGroup,
    // matching the id table.
    super(null, paramView, (LinearLayout)paramArrayOfObject[1], (Button)paramArrayOfObject[5], (RadioGroup)paramArrayOfObject[2]);
    this.dirtyFlags = -1L;

    this.contentLayout.setTag(null);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    setRootView(paramView);
    // The flags are written under the same lock that executeBindings and hasPendingBindings use,
    // so a rebind sees the dirty bit.
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // There are no bound variables, so executing just clears every flag and leaves nothing
      // pending.
      this.dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }
}
