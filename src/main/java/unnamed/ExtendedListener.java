/*
 * Interface that extends BaseConfig without adding members.
 */
package unnamed;

public interface ExtendedListener extends BaseConfig {
}
