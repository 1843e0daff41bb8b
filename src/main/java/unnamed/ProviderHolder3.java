/*
 * Interface constants holding one shared DefaultState and one shared InProgressState instance.
 */
package unnamed;

public interface ProviderHolder3 {
    DefaultState firstHolder = new DefaultState();
    InProgressState secondHolder = new InProgressState();
}
