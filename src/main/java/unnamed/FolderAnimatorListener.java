package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.accessibility.AccessibilityEvent;

import launcher.novel.launcher.app.compat.AccessibilityManagerCompat;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.v2.R;

/**
 * The folder window's open (kind 0) and close (kind 1) animation. While it runs the folder is
 * animating (state 1) and refuses drops; once open it is in state 2 and its first item takes the
 * focus; once closed it finishes closing.
 */
public final class FolderAnimatorListener extends AnimatorListenerAdapter {
    public final Folder folder;
    public final int kind;

    public FolderAnimatorListener(Folder folder, int kind) {
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Folder folder = this.folder;
        // Opening announces the pager's description; closing announces the closed-folder string.
        String text = kind == 0 ? folder.contentPager.getAccessibilityDescription()
                : folder.getContext().getString(R.string.folder_closed);
        // TYPE_WINDOW_STATE_CHANGED has screen readers speak the text as a window change.
        AccessibilityManagerCompat.sendCustomAccessibilityEvent(folder,
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, text);
        // Set when either animation starts, so drops are refused while it runs.
        folder.animationState = 1;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Folder folder = this.folder;
        if (kind == 0) {
            // State 2 is set before the focus moves, so the folder already counts as open when its
            // first item takes focus.
            folder.animationState = 2;
            folder.announceAccessibilityChanges();
            folder.contentPager.focusFirstItem();
        } else {
            // The close is finished before the change is announced.
            folder.finishClose(true);
            folder.announceAccessibilityChanges();
        }
    }
}
