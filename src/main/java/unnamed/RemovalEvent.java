package unnamed;

/**
 * Says that a registration is being removed.
 */
public class RemovalEvent {
}
