/*
 * When run, hands the stored intent to the host's onActivityResult with code 2; a null intent does
 * nothing.
 */
package unnamed;

import android.content.Intent;

public final class IntentLaunchTask extends TaskBase {

  public final Intent intent;
  public final ActivityHost listener;

  public IntentLaunchTask(Intent intent, ActivityHost activityHost) {
    this.intent = intent;
    this.listener = activityHost;
  }

  @Override
  public final void run() {
    Intent intent = this.intent;
    if (intent != null) {
      this.listener.onActivityResult(2, intent);
    }
  }
}
