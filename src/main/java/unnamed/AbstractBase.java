/*
 * Abstract type that adds no members to BaseHolder.
 */
package unnamed;

public abstract class AbstractBase extends BaseHolder {}
