package unnamed;

/**
 * A texture of the icon studio's texture list: a built-in drawable or a picture file by name.
 * drawableRes is the built-in drawable, 0 when it is looked up by name.
 */
public final class TextureItem {
    public final String name;
    public final int drawableRes;

    public TextureItem(String name, int drawableRes) {
        this.name = name;
        this.drawableRes = drawableRes;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when both the name and the drawable match. The other item's name must not be
        // null.
        return obj instanceof TextureItem && ((TextureItem) obj).name.equals(name) && ((TextureItem) obj).drawableRes == drawableRes;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal items get equal hashes.
        return name.hashCode() * 31 + drawableRes;
    }
}
