package unnamed;

/**
 * The data binding component a binding is created with (the layouts of this app bind no
 * adapters through one, so it is always null).
 */
public interface ComponentParent {
}
