package unnamed;

import java.io.IOException;

/**
 * IOException that always carries error code 6001.
 */
public final class ErrorCodeException extends IOException {

  public final int errorCode;

  /**
   * Creates an instance with the given cause.
   *
   */
  public ErrorCodeException(SourceException cause) {
    super(cause);
    this.errorCode = 6001;
  }

}
