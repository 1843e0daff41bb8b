/*
 * Holds a media-metrics LogSessionId inside a holder that exists only on Android S and later, with
 * get and set synchronized on each wrapper. setLogSessionId checks that the held id still equals
 * LOG_SESSION_ID_NONE before replacing it.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

import j$.util.Objects;

/**
 * A wrapper around {@link LogSessionId}. The holder for the id is only created on devices running
 * Android S or later.
 */
public final class LogSessionWrapper {
  public final LogSessionHolder sessionHolder;

  public final String tag;
  public final Object lock;

  static {
    new LogSessionWrapper("");
  }

  public LogSessionWrapper(final String tag) {
    this.tag = tag;
    this.sessionHolder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new LogSessionHolder() : null;
    this.lock = new Object();
  }

  /**
   * On releases before S the holder is null, so both accessors throw NullPointerException.
   */
  public final synchronized LogSessionId getLogSessionId() {
    LogSessionHolder holder = this.sessionHolder;
    if (holder == null) {
      throw new NullPointerException();
    }
    return (LogSessionId) holder.logSessionId;
  }

  public final synchronized void setLogSessionId(LogSessionId logSessionId) {
    LogSessionHolder holder = this.sessionHolder;
    if (holder == null) {
      throw new NullPointerException();
    }
    Preconditions.checkState(((LogSessionId) holder.logSessionId).equals(LogSessionId.LOG_SESSION_ID_NONE));
    holder.logSessionId = logSessionId;
  }

  /**
   * Each wrapper creates its own lock, and Object compares by identity, so two distinct wrappers
   * never compare equal.
   */
  @Override
  public final boolean equals(Object other) {
      if (this == other) {
          return true;
      }
      if (!(other instanceof LogSessionWrapper)) {
          return false;
      }
      LogSessionWrapper wrapper = (LogSessionWrapper) other;
      return Objects.equals(this.tag, wrapper.tag)
              && Objects.equals(this.sessionHolder, wrapper.sessionHolder)
              && Objects.equals(this.lock, wrapper.lock);
  }

  @Override
  public final int hashCode() {
      return Objects.hash(tag, sessionHolder, lock);
  }
}
