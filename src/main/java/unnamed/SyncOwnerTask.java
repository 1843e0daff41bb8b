/*
 * Runnable with an empty run; setOwner exposes AbstractOwnableSynchronizer's owner-thread slot,
 * and toString reports the wrapped owner's text.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class SyncOwnerTask extends AbstractOwnableSynchronizer implements Runnable {

  public final SyncTask owner;

  public SyncOwnerTask(SyncTask owner) {
    this.owner = owner;
  }

  public static void setOwner(SyncOwnerTask task, Thread thread) {
    task.setExclusiveOwnerThread(thread);
  }

  @Override
  public final String toString() {
    return owner.toString();
  }

  @Override
  public final void run() {
  }
}
