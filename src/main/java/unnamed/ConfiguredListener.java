package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderIcon;

/**
 * Animation listener of the folder window. Kind 4 tracks the folder's running open or close
 * animation (target the folder, data the animator set); kind 5 ends the folder icon's preview
 * picture after a close (target the icon, data the PreviewTag).
 */
public final class ConfiguredListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;
    public final Object data;

    public ConfiguredListener(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Only kind 4 acts at the start; kind 5 waits for the end.
        if (kind == 4) {
            Folder folder = (Folder) target;
            // State 1 is set here; the end callback clears only the animator, not this state.
            folder.animationState = 1;
            folder.currentAnimator = (AnimatorSet) data;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Any kind but 4 lands in else, so its target must be a FolderIcon and its data a
        // PreviewTag.
        if (kind == 4) {
            ((Folder) target).currentAnimator = null;
        } else {
            ((PreviewTag) data).removeFromParent();
            FolderIcon icon = (FolderIcon) target;
            icon.setVisibility(View.VISIBLE);
            icon.invalidate();
        }
    }
}
