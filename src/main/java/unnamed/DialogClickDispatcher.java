package unnamed;

import android.content.DialogInterface;

import com.galnerel.edit.studio.fragment.LogoFragment;
import com.midelor.colorpicker.ColorPickerLayout;
import com.welrovan.theme.store.fragment.LiveFragment;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Workspace;

/**
 * One dialog button listener for several dialogs; kind picks the dialog, owner and data hold its
 * objects. Kind 0: OK on "Delete Screen?" of the edit mode (owner the page, data the workspace)
 * removes the page and its items. Kind 2: the done button of ColorPickerDialog's advanced picker
 * (owner the dialog, data the picker layout) hands the picked colour to the dialog's listeners. Kind 6: the sort choice of
 * the store's Live tab (owner the sort types, data the LiveFragment) is saved and applied. Kind 7:
 * the icon studio's logo mode list (owner the logo page, data the modes by row) sets the logo's mode.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object data;

    public DialogClickDispatcher(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // As an empty page is deleted (ViewClickHandler kind 2), with its items.
                CellLayout cellLayout = (CellLayout) owner;
                Workspace workspace = (Workspace) data;
                // The screen id is taken now, before the posted removal runs, so the item delete
                // below still targets this page.
                long screenId = workspace.getIdForScreen(cellLayout);
                // Posted to the page's queue, so the page is removed from the workspace after this
                // click handler returns.
                cellLayout.post(new DispatchTask(workspace, 3, cellLayout));
                cellLayout.launcher.modelWriter.deleteItems(new ComponentIdFilter(screenId, 1));
                return;
            }
            case 2:
                ((ColorPickerDialog) owner).deliverColor(((ColorPickerLayout) data).color);
                return;
            case 6: {
                // which is the picked row; owner holds the sort type of each row in the same
                // order. A row outside that array throws.
                int sortType = ((int[]) owner)[which];
                LiveFragment fragment = (LiveFragment) data;
                // Saved under live_wallpaper_sort in store_pref_file; apply() writes in the
                // background, so the click does not wait on disk.
                fragment.requireContext().getSharedPreferences("store_pref_file", 0).edit()
                        .putInt("live_wallpaper_sort", sortType).apply();
                dialog.dismiss();
                fragment.applySortOrder(sortType, fragment.wallpaperItems);
                return;
            }
            case 7: {
                // The icon studio's logo mode list: the picked row's mode becomes the logo's mode
                // and the preview is drawn again.
                LogoFragment fragment = (LogoFragment) owner;
                // which indexes the modes array by row; an index outside it throws instead of
                // setting a mode.
                fragment.iconConfig.getLogo().setMode(((int[]) data)[which]);
                BootStateHelper.sendUpdateIconsBroadcast(fragment.requireContext());
                dialog.dismiss();
                return;
            }
            default:
                // Any other kind throws, so each new kind handed to this class needs a case here.
                throw new IllegalStateException("DialogClickDispatcher kind " + kind + " has no branch yet");
        }
    }
}
