package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Ends an animation for its owner; kind picks the owner. Kind 2: the fade-out of an action mode
 * bar has ended (owner the TaggedHolder whose secondary is appcompat's AppCompatDelegateImpl): the
 * bar is hidden and cleared and the fade animation dropped.
 */
public final class AnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimationListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        // Every kind runs this path: owner must be a TaggedHolder whose secondary has these
        // members.
        Object delegate = ((TaggedHolder) this.owner).secondary;
        ActionBarContextView modeView = (ActionBarContextView) TaggedHolder.delegateMember(delegate, "mActionModeView");
        modeView.setVisibility(View.GONE);
        PopupWindow popup = (PopupWindow) TaggedHolder.delegateMember(delegate, "mActionModePopup");
        if (popup != null) {
            popup.dismiss();
        } else if (modeView.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) modeView.getParent());
        }
        modeView.killMode();
        ((ViewPropertyAnimatorCompat) TaggedHolder.delegateMember(delegate, "mFadeAnim")).setListener(null);
        TaggedHolder.setDelegateMember(delegate, "mFadeAnim", null);
        ViewCompat.requestApplyInsets((View) TaggedHolder.delegateMember(delegate, "mSubDecor"));
    }
}
