/*
 * Maps one Resource to another through transform.
 */
package unnamed;

public interface Transformer {

    Resource transform(Resource resource);
}
