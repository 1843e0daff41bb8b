/*
 * Click handler for the prime purchase screen, where kind picks the action: 0 either starts a
 * purchase or reports that the user is already prime, and any other value closes the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import launcher.novel.launcher.app.billing.PrimeActivityShow;
import launcher.novel.launcher.app.v2.R;


public final class PrimeButtonListener implements View.OnClickListener {
    public final int kind;
    public final PrimeActivityShow activity;

    public PrimeButtonListener(PrimeActivityShow activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PrimeActivityShow activity = this.activity;
                activity.getApplicationContext();
                // With no billing manager the click does nothing, because the break below leaves
                // the switch instead of reaching finish.
                if (activity.billingManager != null) {
                    if (PrefsHelper.isPrimeUser(activity)) {
                        Toast.makeText(activity, R.string.prime_user, 0).show();
                    } else {
                        BillingManager billingManager = activity.billingManager;
                        billingManager.getClass();
                        PurchaseFlowRunnable runnable = new PurchaseFlowRunnable(billingManager);
                        // A ready manager runs the purchase flow at once; otherwise the runnable
                        // is handed to executeAfterConnect instead of running against a connection
                        // that is not ready.
                        if (billingManager.ready) {
                            runnable.run();
                        } else {
                            billingManager.executeAfterConnect(runnable);
                        }
                    }
                    break;
                }
                break;
            }
            default:
                this.activity.finish();
        }
    }
}
