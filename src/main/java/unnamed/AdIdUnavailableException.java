/*
 * A final checked exception whose only constructor passes its message string to Exception.
 */
package unnamed;

public final class AdIdUnavailableException extends Exception {
	public AdIdUnavailableException(String str) {
		super(str);
	}
}
