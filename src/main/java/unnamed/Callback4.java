package unnamed;

/**
 * Interface with two no-argument void methods, run and reset, for implementers to define.
 */
public interface Callback4 {
    void run();

    void reset();
}
