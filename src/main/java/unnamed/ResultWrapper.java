/*
 * A builder that only hands the given default message instance to BaseBuilder.
 */
package unnamed;

public final class ResultWrapper extends BaseBuilder {

  public ResultWrapper(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
