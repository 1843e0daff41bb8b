/*
 * Empty abstract base; subclasses supply whatever TaskHandler requires of them.
 */
package unnamed;

public abstract class AbstractTaskHandler implements TaskHandler {
}
