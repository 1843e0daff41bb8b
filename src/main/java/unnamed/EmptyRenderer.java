package unnamed;

/**
 * A layer that draws nothing; the canvas engine gives it to the clock item, whose layer still
 * counts for the frame rate.
 */
public final class EmptyRenderer extends AbstractEffect {
}
