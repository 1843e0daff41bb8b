/*
 * Handles options picked on the global settings screen by opening the matching bottom sheet over
 * the shared icon configuration. The constructor registers this fragment as the inherited
 * listener. onOptionSelected matches the option name and gives the matching part of iconConfig's
 * global section to a new sheet, which it shows with the parent fragment manager. The texture and
 * glossy options switch their effect on before the sheet opens. Names that match no case do
 * nothing.
 */
package com.galnerel.edit.studio.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Global;
import com.galnerel.edit.studio.bean.Glossy;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Texture;

import java.util.ArrayList;

import unnamed.OnOptionSelectedListener;
import unnamed.Option;
import unnamed.SettingsModel;

public final class GlobalFragment extends BaseFragment implements OnOptionSelectedListener {
    public GlobalFragment() {
        // Registers itself in the inherited listener field before any view exists.
        listener = this;
    }

    @Override
    public final void onOptionSelected(Option option) {
        String str = option.name;
        // Switches on the hash of the name and then confirms with equals, so another name that
        // happens to share a hash falls through and does nothing.
        switch (str.hashCode()) {
            case 246836475:
                if (str.equals("Texture")) {
                    IconConfig config = this.iconConfig;
                    // Turns texture on first, so the sheet opens on an enabled effect.
                    config.getGlobal().getTexture().setEnabled(true);
                    FragmentManager manager = getParentFragmentManager();
                    IconConfig currentConfig = this.iconConfig;
                    Texture texture = currentConfig.getGlobal().getTexture();
                    TextureBottomSheetFragment textureBottomSheetFragment = new TextureBottomSheetFragment();
                    textureBottomSheetFragment.texture = texture;
                    textureBottomSheetFragment.show(manager, "TextureBottomSheetFragment");
                    return;
                }
                return;
            case 1182766288:
                if (str.equals("Decoration")) {
                    FragmentManager manager = getParentFragmentManager();
                    IconConfig config = this.iconConfig;
                    Global global = config.getGlobal();
                    IconConfig currentConfig = this.iconConfig;
                    ArrayList<Decoration> decorations = currentConfig.getGlobal().getDecorations();
                    Context context = getContext();
                    // The context is cast to MainActivity, so this branch throws
                    // ClassCastException under any other host; the settings value is passed to the
                    // sheet as mainViewModel.
                    SettingsModel settings = (SettingsModel) ((MainActivity) context).getSettings().getValue();
                    DecorationBottomSheetFragment decorationBottomSheetFragment = new DecorationBottomSheetFragment();
                    decorationBottomSheetFragment.decorations = decorations;
                    decorationBottomSheetFragment.global = global;
                    // Seeds an empty list with a decoration built from default arguments, so
                    // decorations.get(0) below always finds an entry.
                    if (decorations.isEmpty()) {
                        decorations.add(new Decoration(false, 0.0f, null, 0.0f, null, 0.0f, 0, 0, false, null, 1023, null));
                    }
                    Object obj = decorations.get(0);
                    decorationBottomSheetFragment.decoration = (Decoration) obj;
                    decorationBottomSheetFragment.mainViewModel = settings;
                    decorationBottomSheetFragment.show(manager, "GlossyBottomSheetFragment");
                    return;
                }
                return;
            case 2135830991:
                if (str.equals("Glossy")) {
                    IconConfig config = this.iconConfig;
                    // Like the texture case, glossy is enabled before its sheet opens.
                    config.getGlobal().getGlossy().setEnabled(true);
                    FragmentManager manager = getParentFragmentManager();
                    IconConfig currentConfig = this.iconConfig;
                    Glossy glossy = currentConfig.getGlobal().getGlossy();
                    GlossyBottomSheetFragment glossyBottomSheetFragment = new GlossyBottomSheetFragment();
                    glossyBottomSheetFragment.glossy = glossy;
                    glossyBottomSheetFragment.show(manager, "GlossyBottomSheetFragment");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
