/*
 * Immutable id and type pair, copied from a product details query builder when constructed.
 */
package unnamed;

public final class ProductParams {
    public final String id;
    public final String type;

    public ProductParams(final QueryProductDetailsParamsBuilder productParams) {
        this.id = productParams.id;
        this.type = productParams.type;
    }
}
