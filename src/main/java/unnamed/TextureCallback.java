package unnamed;

import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The texture sheet's callbacks: kind 0, a texture of the list was tapped: it becomes the style's
 * texture and the preview is drawn again; kind 1, the pictures the user added arrived: the list
 * shows the built-in textures and then them.
 */
public final class TextureCallback implements TextureSelectListener, Function1 {
    public final TextureBottomSheetFragment fragment;
    public final int kind;

    public TextureCallback(TextureBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onTextureSelected(TextureItem item) {
        // The tapped texture's name becomes the style's type, and choosing one also turns the
        // texture on.
        this.fragment.getTexture().setType(item.name);
        this.fragment.getTexture().setEnabled(true);
        // The switch is checked as well, so that it matches the now-enabled texture.
        this.fragment.getBinding().enableSwitch.setChecked(true);
        // The icons are drawn again with the new texture through this broadcast.
        BootStateHelper.sendUpdateIconsBroadcast(this.fragment.requireContext());
    }

    @Override
    public final Object invoke(Object value) {
        // For kind 0 the value is a TextureItem; for any other kind it is a list of IconItem.
        if (this.kind == 0) {
            onTextureSelected((TextureItem) value);
            return Unit.INSTANCE;
        }
        // This works on a copy, so the added pictures never end up in fragment.textures.
        ArrayList<TextureItem> items = new ArrayList<>(this.fragment.textures);
        for (Object added : (List) value) {
            // Added pictures have no drawable (0), so they are looked up by name.
            items.add(new TextureItem(((IconItem) added).name, 0));
        }
        this.fragment.adapter.submitList(items);
        return Unit.INSTANCE;
    }
}
