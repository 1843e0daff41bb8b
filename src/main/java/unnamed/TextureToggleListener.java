package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.bean.Texture;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

/**
 * The texture sheet's switches; kind picks one: 0 turns the texture on or off, 1 paints it in its
 * fill colour, 2 gives every icon its own random turn, 3 and 4 lay it over the background (bit
 * 0x1 of its target) and over the logo (bit 0x100).
 */
public final class TextureToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TextureBottomSheetFragment fragment;
    public final int kind;

    public TextureToggleListener(TextureBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        Texture texture = this.fragment.getTexture();
        switch (this.kind) {
            case 0:
                texture.setEnabled(checked);
                break;
            case 1:
                texture.setFillColor(checked);
                break;
            case 2:
                texture.setRandomRotation(checked);
                break;
            case 3:
                // Only bit 0x1 is set or cleared; the other target bits stay as they are. For
                // example, target 0x101 unchecked gives 0x100.
                texture.setTarget(checked ? texture.getTarget() | 0x1 : texture.getTarget() & ~0x1);
                break;
            // Every kind other than 0 to 3 lands here, not only kind 4.
            default:
                texture.setTarget(checked ? texture.getTarget() | 0x100 : texture.getTarget() & ~0x100);
                break;
        }
        // Sent after every change, so the icons are drawn with the new texture settings.
        BootStateHelper.sendUpdateIconsBroadcast(this.fragment.requireContext());
    }
}
