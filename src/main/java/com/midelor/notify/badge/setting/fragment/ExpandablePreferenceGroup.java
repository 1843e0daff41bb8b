/*
 * A preference group that shows its child preferences on the same screen only while expanded. Each
 * click toggles the state and calls notifyHierarchyChanged so the list is rebuilt. onBindView
 * shows an up or down arrow to match. When the group expands, ScrollToPositionTask is posted on
 * the enclosing ListView with the group's row position.
 */
package com.midelor.notify.badge.setting.fragment;

import android.content.Context;
import android.preference.PreferenceGroup;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.lang.ref.WeakReference;

import launcher.novel.launcher.app.v2.R;

import unnamed.ScrollToPositionTask;

public class ExpandablePreferenceGroup extends PreferenceGroup {

    public boolean expanded;

    /**
     * Held weakly so the group does not keep the last bound row view alive; it can read back null.
     */
    public WeakReference boundView;

    @Override // android.preference.PreferenceGroup
    public final boolean isOnSameScreenAsChildren() {
        return this.expanded;
    }

    @Override // android.preference.Preference
    public final void onBindView(View view) {
        this.boundView = new WeakReference(view);
        super.onBindView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.expander);
        if (imageView != null) {
            imageView.setImageResource(this.expanded ? R.drawable.ic_action_arrow_up : R.drawable.ic_action_arrow_down);
        }
    }

    @Override // android.preference.Preference
    public final void onClick() {
        super.onClick();
        this.expanded = !this.expanded;
        notifyHierarchyChanged();
        if (this.expanded && this.boundView != null) {
            ListView listView = null;
            // Walks up the parent chain from the bound view until it reaches a ListView or runs
            // out of parents.
            for (Object obj = this.boundView.get(); obj != null; obj = ((View) obj).getParent()) {
                if (obj instanceof ListView) {
                    listView = (ListView) obj;
                    break;
                }
            }
            if (listView != null) {
                // getPositionForView returns -1 when the view is not in the list, and the clamp
                // turns that into 0; the task is posted 100 ms later instead of running now.
                int max = Math.max(0, listView.getPositionForView((View) this.boundView.get()));
                listView.postDelayed(new ScrollToPositionTask(max, 2, listView), 100L);
            }
        }
    }

    public ExpandablePreferenceGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
