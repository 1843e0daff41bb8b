/*
 * A popup over a menu that works with the presenter b and comes in two kinds chosen by the
 * constructor: kind 0 from a SubMenuModel and kind 1 from a MenuModel. Both constructors store the
 * presenter's F as the callback and pass it to the popup when one exists. dismiss clears the
 * presenter fields that belong to its kind before running the base dismiss.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

public final class OverflowMenuPopup extends MenuPopupController {
    public final int kind;
    public final androidx.appcompat.widget.b presenter;

    public OverflowMenuPopup(androidx.appcompat.widget.b presenter, Context context, SubMenuModel menu, View anchor) {
        super(context, menu, anchor, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.presenter = presenter;
        // When bit 0x20 of the item flags is clear, the anchor becomes presenter.t, or presenter.r
        // if t is null. With the bit set, the passed anchor stays.
        if ((menu.item.flags & 0x20) != 32) {
            if (presenter.t != null) {
                anchor = presenter.t;
            } else {
                anchor = (View) presenter.r;
            }
            this.anchorView = anchor;
        }
        MenuCallback callback = (MenuCallback) (this.presenterCallback = presenter.F);
        MenuPopupView popup = this.popup;
        // The popup may be null here, and then the callback is only kept in presenterCallback.
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    public OverflowMenuPopup(androidx.appcompat.widget.b presenter, Context context, MenuModel menu, View anchor) {
        super(context, menu, anchor, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.presenter = presenter;
        this.dropDownGravity = 8388613;
        MenuCallback callback = (MenuCallback) (this.presenterCallback = presenter.F);
        MenuPopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        androidx.appcompat.widget.b presenter = this.presenter;
        switch (this.kind) {
            // Kind 0 clears presenter.C and sets G to 0. Kind 1 closes presenter.m with true when
            // it exists and clears B.
            case 0:
                presenter.C = null;
                presenter.G = 0;
                super.dismiss();
                break;
            default:
                MenuModel menuModel = presenter.m;
                if (menuModel != null) {
                    menuModel.close(true);
                }
                presenter.B = null;
                super.dismiss();
                break;
        }
    }
}
