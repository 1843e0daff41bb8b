package unnamed;

/**
 * The image asset of a node of a native ad template, as a ResultHolder of kind 2 holds it under
 * its key.
 */
public interface ResultSource {
}
