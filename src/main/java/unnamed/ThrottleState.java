package unnamed;

/**
 * When a throttled action last ran, in milliseconds; kind names the action (1: the icon studio's
 * preview refresh).
 */
public final class ThrottleState {
    public final int kind;
    public long lastTime;

    public ThrottleState(int kind) {
        this.kind = kind;
    }
}
