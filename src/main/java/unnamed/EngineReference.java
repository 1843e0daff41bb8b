package unnamed;

/**
 * The ads SDK's JavaScript engine as its references see it: each reference tells it once that it
 * is released, so the engine can be destroyed when no reference is left.
 */
public interface EngineReference {
    /**
     * Call once per reference, after that reference's last use of the engine.
     */
    void releaseReference();
}
