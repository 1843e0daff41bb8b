/*
 * State holder that owns one WindowHost and one ConfigChannel, both created with it.
 */
package unnamed;

public final class SharedStateHolder extends StateHolderBase {
    public final WindowHost windowHost = new WindowHost();
    public final ConfigChannel configChannel = new ConfigChannel();
}
