/*
 * Abstract Dispatcher base that defines NO_FLAGS as zero in a static initializer.
 */
package unnamed;

public abstract class DefaultFlagsHolder implements Dispatcher {
	public static final int NO_FLAGS;

	static {
		NO_FLAGS = 0;
	}
}
