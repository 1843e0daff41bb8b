package unnamed;

/**
 * A builder that starts from the given default instance.
 */
public final class ResultWrapper extends BaseBuilder {

  public ResultWrapper(vi5 defaultInstance) {
    super(defaultInstance);
  }
}
