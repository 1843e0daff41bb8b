/*
 * Serves as the base class for the settings pages and supplies a default title and back icon.
 * onCreate reads an optional target preference id from the intentArgs bundle in the arguments. The
 * first onResume then makes that preference visible and posts runnables that scroll to it.
 * Subclasses provide onCreateView, and those that override onResume call super.onResume so this
 * logic still runs.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

import unnamed.DispatchRunnable;
import unnamed.Logger2;
import unnamed.ViewRunnable;
import unnamed.LiveEffectUtils;

public class SettingsFragment extends Fragment {
  /**
   * Starts true and is cleared by the first onResume, so the scroll to targetPref happens at most
   * once per fragment instance.
   */
  public boolean needsScroll = true;
  public int targetPref;

  /**
   * Sums getX and getY up the parent chain until it reaches viewParent. For example, a view at
   * (10, 20) inside a group at (5, 5) whose parent is viewParent yields (15, 25). If the chain
   * reaches a non-ViewGroup parent first, it calls Logger2.throwIllegalArgument.
   */
  public static PointF offsetFromParent(View view, ViewParent viewParent) {
    viewParent.getClass();
    ViewParent parent = view.getParent();
    if (LiveEffectUtils.equalsNullable(parent ,viewParent)) {
      return new PointF(view.getX(), view.getY());
    } else if (parent instanceof ViewGroup) {
      PointF offsetFromParent = offsetFromParent((View) parent, viewParent);
      return new PointF(view.getX() + offsetFromParent.x, view.getY() + offsetFromParent.y);
    } else {
      Logger2.throwIllegalArgument("View.offsetFromParent must be called with an actual parent");
      return null;
    }
  }

  /**
   * Walks the view tree depth-first through every ViewGroup child, but does not descend into
   * MDPrefView instances.
   */
  public static void traverseViews(View view) {
    if (view instanceof MDPrefView) {
      return;
    }
    if (view instanceof ViewGroup) {
      int i = 0;
      do {
        ViewGroup viewGroup = (ViewGroup) view;
        if (i >= viewGroup.getChildCount()) {
          return;
        }
        View childAt = viewGroup.getChildAt(i);
        childAt.getClass();
        traverseViews(childAt);
        i++;
      } while (true);
    }
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    PreferenceManager.getDefaultSharedPreferences(requireContext());
    Bundle bundle2 = getArguments();
    if (bundle2 != null) {
      Bundle bundle3 = bundle2.getBundle("intentArgs");
      if (bundle3 != null) {
        String str = "targetPref";
        // If the key is absent, this gives 0, which onResume treats as "no target".
        this.targetPref = bundle3.getInt(str);
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (this.needsScroll) {
      int i = 5;
      if (this.targetPref != 0) {
        View view = getView();
        ScrollView scrollView = null;
        if (view != null) {
          int id = R.id.scrollview;
          scrollView = (ScrollView) view.findViewById(id);
        }
        View view2 = getView();
        View findViewById = null;
        if (view2 != null) {
          findViewById = view2.findViewById(this.targetPref);
        }
        // If the target id is not in this layout, scrolling is given up for good by clearing
        // needsScroll.
        if (findViewById == null) {
          this.needsScroll = false;
          return;
        }
        findViewById.setVisibility(View.VISIBLE);
        for (ViewParent parent = findViewById.getParent(); parent != null && parent instanceof ViewGroup;
            parent = ((ViewGroup) parent).getParent()) {
        }
        // The scroll runnable is posted to run after the current layout pass, and a second
        // runnable follows 700 ms later.
        findViewById.post(new DispatchRunnable(this, findViewById, scrollView));
        findViewById.postDelayed(new ViewRunnable(findViewById,i), 700);
      }
      this.needsScroll = false;
    }
    View view3 = getView();
    // getClass() throws if getView() returned null, so onResume needs onCreateView to have
    // returned a view.
    view3.getClass();
    traverseViews(view3);
  }

  public int getIconRes() {
    return R.drawable.ic_back;
  }
   public String getTitle() {
    return getResources().getString(R.string.launcher_setting);
  }
}
