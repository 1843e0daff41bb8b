package unnamed;

/**
 * The outcome of one piece of work: whether it succeeded and, if not, with which error.
 */
public final class ResultRecord {
    public Throwable error;
    public boolean successful = true;
}
