package unnamed;

public abstract class DefaultFlagsHolder extends Dispatcher {
	public static final int NO_FLAGS;

	static {
		NO_FLAGS = 0;
	}
}
