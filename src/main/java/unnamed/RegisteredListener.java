package unnamed;

/**
 * A listener as it stands in a registry's listener map; it is the key its registration is removed
 * by.
 */
public class RegisteredListener {
}
