package unnamed;

/**
 * A posted step that carries a target, a value and a tag; the kind says what the step does.
 * Kind 3 hands the colours extracted for a wallpaper change to the {@link ColorChangeTarget}.
 */
public final class TaggedRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int tag;
    public final int kind;

    public TaggedRunnable(Object target, Object value, int tag, int kind) {
        this.target = target;
        this.value = value;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                ((ColorChangeTarget) this.target).onColorsExtracted((WallpaperColorInfo) this.value, this.tag);
                return;
            default:
                return;
        }
    }
}
