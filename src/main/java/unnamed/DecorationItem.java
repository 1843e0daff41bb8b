package unnamed;

/**
 * A decoration of the icon studio's catalogue: a built-in drawable or a picture file by name.
 * drawableRes is the built-in drawable, 0 for a picture file.
 */
public final class DecorationItem {
    public final String name;
    public final int drawableRes;

    public DecorationItem(String name, int drawableRes) {
        this.name = name;
        this.drawableRes = drawableRes;
    }

    /**
     * Equal only when both name and drawable match; name must be non-null or equals and hashCode
     * throw.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DecorationItem && ((DecorationItem) obj).name.equals(name) && ((DecorationItem) obj).drawableRes == drawableRes;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + drawableRes;
    }
}
