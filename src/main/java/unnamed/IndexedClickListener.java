package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;

import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

/**
 * A click on the item at a position; kind 2: the delete mark of a decoration in the decoration
 * sheet removes that decoration from the style. Kind 3, a choice of the cropper's "which
 * wallpaper" dialog (target the WallpaperClickListener): the cropped picture is set on the home
 * screen, the lock screen, or both.
 */
public final class IndexedClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public IndexedClickListener(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    public IndexedClickListener(int kind, Object target) {
        // Takes no position: kind 3 gets the choice through which instead.
        this(-1, kind, target);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each instance serves only its kind's role. A call for another role fails at once.
        if (this.kind != 3) {
            throw new IllegalStateException("IndexedClickListener kind " + this.kind);
        }
        // 0 home (FLAG_SYSTEM), 1 lock (FLAG_LOCK), 2 both.
        int screen = which == 0 ? 1 : which == 1 ? 2 : 3;
        // Dismissed before the work starts, so the dialog is gone while the wallpaper is set.
        dialog.dismiss();
        WallpaperClickListener listener = (WallpaperClickListener) this.target;
        // Run on the shared thread pool because setting a wallpaper is slow.
        new ApplyWallpaperTask(listener.activity, listener.activity, screen).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void onClick(View v) {
        if (this.kind != 2) {
            throw new IllegalStateException("IndexedClickListener kind " + this.kind);
        }
        DecorationAdapter adapter = (DecorationAdapter) this.target;
        // The position was fixed when the item was bound. If the list has shrunk since then, the
        // stale click does nothing.
        if (this.position < 0 || this.position >= adapter.decorations.size()) {
            return;
        }
        Decoration removed = (Decoration) adapter.decorations.remove(this.position);
        DecorationBottomSheetFragment fragment = adapter.fragment;
        if (fragment.decorations != null) {
            // Also taken out of the fragment's list, so the style no longer holds it.
            fragment.decorations.remove(removed);
        }
        if (!adapter.decorations.isEmpty()) {
            // The next item takes the freed position, or the new last one: removing index 3 of 4
            // selects index 2.
            int next = Math.min(this.position, adapter.decorations.size() - 1);
            adapter.selectedIndex = next;
            fragment.decoration = (Decoration) adapter.decorations.get(next);
            fragment.bindDecorationSettings();
        } else {
            // -1 means nothing is selected, since the list is empty.
            adapter.selectedIndex = -1;
        }
        adapter.refresh();
        // Asks the icons to redraw without the removed decoration.
        BootStateHelper.sendUpdateIconsBroadcast(v.getContext());
    }
}
