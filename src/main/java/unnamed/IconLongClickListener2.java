/*
 * On a long press, passes the bound app item to the fragment's iconSource callback and then
 * dismisses the preview dialog. It returns false, so the long click is not reported as consumed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galnerel.edit.studio.preview.IconPreviewFragment;

public final class IconLongClickListener2 implements View.OnLongClickListener {
    public final IconPreviewFragment fragment;
    public final AppInfo2 item;

    public IconLongClickListener2(IconPreviewFragment fragment, AppInfo2 item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        
        this.fragment.iconSource.invoke(this.item);
        
        Dialog shownDialog = this.fragment.getDialog();
        if (shownDialog instanceof CloseOnTouchDialog) {
            CloseOnTouchDialog dialog = (CloseOnTouchDialog) shownDialog;
            // behavior is created lazily, so ensureBehavior must run before it is read.
            if (dialog.behavior == null) dialog.ensureBehavior();
            boolean enableTouchInside = dialog.behavior.isHideable();
        }
        
        this.fragment.dismiss();
        return false;
    }
}
