package unnamed;

/**
 * Source of one tab of the icon studio (logo, background, global, extra).
 */
public interface TabProvider {
}
