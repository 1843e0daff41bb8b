package unnamed;

/**
 * Told when a texture of the icon studio's texture list is tapped.
 */
public interface TextureSelectListener {
    /**
     * The item is the tapped entry as the list holds it.
     */
    void onTextureSelected(TextureItem item);
}
