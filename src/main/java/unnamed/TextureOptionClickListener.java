/*
 * Click handler for a texture bottom sheet. Kind 0 opens an image picker for the "texture" folder,
 * and every other kind opens a color picker seeded with the texture's current fill. Both dialogs
 * are shown through the fragment's child fragment manager.
 */
package unnamed;

import android.view.View;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;
import com.galnerel.edit.studio.images.ImageSelectFragment;

public final class TextureOptionClickListener implements View.OnClickListener {

    public final TextureBottomSheetFragment fragment;

    public TextureOptionClickListener(TextureBottomSheetFragment fragment, int i) {
        super();
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int sw = kind;
        TextureBottomSheetFragment target = fragment;
        WorkRunner callback;

        switch (sw) {
            case 0:

                androidx.fragment.app.FragmentManager context = target.getChildFragmentManager();
                ImageSelectFragment dialog = new ImageSelectFragment();
                dialog.folderName = "texture";
                dialog.show(context, "ImageSelectDialog");
                return;
            default:

                androidx.fragment.app.FragmentManager context2 = target.getChildFragmentManager();
                ColorInfo currentColor = target.getTexture().getFill();
                callback = new WorkRunner(5, target);
                // Null check: a null fill throws NullPointerException here, before the color
                // dialog is built.
                currentColor.getClass();

                ColorSelectFragment colorDialog = new ColorSelectFragment();
                colorDialog.position = 0;
                colorDialog.colorInfo = currentColor;
                // Color changes are reported to a WorkRunner built with 5 and this fragment.
                colorDialog.onColorChangeListener = callback;
                colorDialog.show(context2, "ColorSelectFragment");
                return;
        }
    }

    /**
     * Set once in the constructor from its second argument.
     */
    public final int kind;
}
