package unnamed;

/**
 * The launcher activity as a target of queued work (see ItemHandler).
 */
public interface LauncherTarget {
}
