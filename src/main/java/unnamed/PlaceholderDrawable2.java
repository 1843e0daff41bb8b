/*
 * Final subclass of PlaceholderDrawable that adds no members of its own.
 */
package unnamed;

public final class PlaceholderDrawable2 extends PlaceholderDrawable {
}
