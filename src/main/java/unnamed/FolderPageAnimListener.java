package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AnimationUtils;

import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;

/**
 * The end of the first open of a folder with several pages: the title slides back to its place,
 * the page dots appear, and (kind 2, unless a drag is going on) the folder is stored as having
 * shown this once.
 */
public final class FolderPageAnimListener extends AnimatorListenerAdapter {
    /**
     * Milliseconds, as ViewPropertyAnimator.setDuration takes them.
     */
    public static final int FOLDER_NAME_ANIMATION_DURATION = 633;

    public final Folder folder;
    public final boolean updateAnimationFlag;
    public final int kind;

    public FolderPageAnimListener(Folder folder, boolean updateAnimationFlag, int kind) {
        this.folder = folder;
        this.updateAnimationFlag = updateAnimationFlag;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Folder folder = this.folder;
        // translationX 0 puts the title back at its laid-out position.
        folder.folderNameEdit.animate().setDuration(FOLDER_NAME_ANIMATION_DURATION).translationX(0.0f)
                .setInterpolator(AnimationUtils.loadInterpolator(folder.getContext(), android.R.interpolator.fast_out_slow_in));
        PageIndicatorDots dots = folder.pageIndicator;
        // A folder without page dots only moves its title.
        if (dots != null) {
            dots.playEntryAnimation();
        }
        // setMultiPage writes only when the flag changes, so this store happens at most once.
        if (updateAnimationFlag) {
            folder.folderInfo.setMultiPage(true, folder.launcher.modelWriter);
        }
    }
}
