package unnamed;

/**
 * Where a spring-driven value is after a time step: its value and its velocity.
 */
public final class MassState {
    /**
     * Both fields are final; each time step makes a new state.
     */
    public final float value;
    public final float velocity;

    public MassState(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
