/*
 * Immutable pairing of a view with its binding.
 */
package unnamed;

public final class ViewBindingPair {
    public final Binding binding;
    public final vh5 view;

    public ViewBindingPair(vh5 view, Binding binding) {
        this.binding = binding;
        this.view = view;
    }
}
