package unnamed;

/**
 * Base of the state holders such as SharedStateHolder, which create their own parts.
 */
public abstract class StateHolderBase {
}
