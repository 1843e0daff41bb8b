/*
 * Copies a KindHolder's primary as a ProductItem key and secondary as a String value.
 */
package unnamed;

public final class ProductEntry {
    public final ProductItem key;
    public final String value;

    public ProductEntry(KindHolder kindHolder) {
        this.key = (ProductItem) kindHolder.primary;
        this.value = (String) kindHolder.secondary;
    }
}
