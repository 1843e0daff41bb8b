package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Effects over the whole icon: the texture, the shine and the decorations. shuffle_decoration
 * gives each icon one decoration of the list, picked by the app, instead of all of them.
 */
@Keep
public final class Global {
    /**
     * Each Global gets its own Texture, Glossy and empty list, so two new Globals never share
     * them.
     */
    private Texture texture = new Texture();
    private Glossy glossy = new Glossy();
    private ArrayList<Decoration> decorations = new ArrayList<>();
    /**
     * Off by default. With an empty decorations list there is nothing to pick from.
     */
    private boolean shuffle_decoration;

    public final Texture getTexture() {
        return this.texture;
    }

    public final void setTexture(Texture texture) {
        this.texture = texture;
    }

    public final Glossy getGlossy() {
        return this.glossy;
    }

    public final void setGlossy(Glossy glossy) {
        this.glossy = glossy;
    }

    /**
     * The stored list itself is returned, so adding to it adds decorations to this style.
     */
    public final ArrayList<Decoration> getDecorations() {
        return this.decorations;
    }

    public final void setDecorations(ArrayList<Decoration> decorations) {
        this.decorations = decorations;
    }

    public final boolean getShuffle_decoration() {
        return this.shuffle_decoration;
    }

    public final void setShuffle_decoration(boolean shuffle) {
        this.shuffle_decoration = shuffle;
    }

    @Override
    public String toString() {
        return "Global(texture=" + this.texture + ", glossy=" + this.glossy + ", decorations=" + this.decorations
                + ", shuffle_decoration=" + this.shuffle_decoration + ")";
    }
}
