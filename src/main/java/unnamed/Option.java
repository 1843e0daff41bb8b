package unnamed;

/**
 * One option of an icon studio page ("Logo", "Color", "Shadow", ...): its name, which the page
 * switches on, and its icon.
 */
public final class Option {
    /**
     * The page switches on this text, so it must match the page's cases exactly.
     */
    public final String name;
    public final int iconRes;

    public Option(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    @Override
    public String toString() {
        return "Option(name=" + this.name + ", iconRes=" + this.iconRes + ")";
    }
}
