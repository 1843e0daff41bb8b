package launcher.novel.launcher.app.billing;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.BillingManager;
import unnamed.BillingUpdatesListener;
import unnamed.ContextUtils;
import unnamed.CountryUtils;
import unnamed.PrefsHelper;
import unnamed.PrimeButtonListener;
import unnamed.PurchaseRecord;
import unnamed.SwitchingReceiver;

/**
 * The prime upgrade screen: what prime unlocks, and a button that buys it through Google Play
 * Billing (product "novel_prime_feature_key"). A failed purchase shows a retry dialog; a bought one
 * unlocks the prime features.
 */
public class PrimeActivityShow extends AppCompatActivity implements BillingUpdatesListener {
    public BillingManager billingManager;
    public SwitchingReceiver purchaseFailReceiver;
    public TextView statusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the views inflate with it.
        setTheme(ContextUtils.isBlackTheme(this) ? R.style.Launcher_Dark : R.style.Launcher_DayNight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prime_activity_show);
        statusView = findViewById(R.id.prime_status);
        findViewById(R.id.prime_buy).setOnClickListener(new PrimeButtonListener(this, 0));
        findViewById(R.id.prime_close).setOnClickListener(new PrimeButtonListener(this, 1));
        // The purchase flow reports a failure with this broadcast; the receiver offers a retry.
        purchaseFailReceiver = new SwitchingReceiver(14, this);
        // The action is this class name joined to the suffix; a sender has to build exactly the
        // same string, or the broadcast never arrives.
        IntentFilter filter = new IntentFilter(getClass().getName()
                + "launcher.novel.launcher.app.v2.SEND_PURCHASE_FAIL_INTENT");
        // From API 33 the export flag is passed; RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps out.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(purchaseFailReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(purchaseFailReceiver, filter);
        }
        // Created last, once statusView exists, because purchase callbacks refresh the status.
        billingManager = new BillingManager(this, this);
        updateStatus();
    }

    public final void updateStatus() {
        boolean prime = PrefsHelper.isPrimeUser(this);
        statusView.setText(prime ? R.string.prime_user : R.string.prime_not_bought);
        // A prime user gets no buy button.
        findViewById(R.id.prime_buy).setVisibility(prime ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBillingSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(ArrayList purchases) {
        // A null list leaves the prime state and the status as they were.
        if (purchases == null) {
            return;
        }
        for (Object item : purchases) {
            PurchaseRecord purchase = (PurchaseRecord) item;
            // Only a record holding the prime product and in purchase state 1 unlocks; any other
            // record is skipped.
            if (purchase.getProductIds().contains(BillingManager.PRIME_PRODUCT) && purchase.getPurchaseState() == 1) {
                CountryUtils.unlockPrimeFeature(this);
            }
        }
        if (statusView != null) {
            updateStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared so the receiver is never unregistered twice, since that call throws
        // for a receiver that is not registered.
        if (purchaseFailReceiver != null) {
            unregisterReceiver(purchaseFailReceiver);
            purchaseFailReceiver = null;
        }
    }
}
