package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.midelor.notify.badge.setting.NotificationBadgeActivity;

import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A callback shared by several owners; kind picks the role. Kind 4: the product details answer of
 * the prime purchase flow (owner the PurchaseFlowRunnable): with the prime product known the flow
 * runs again and launches the purchase; otherwise the purchase screen is told it failed.
 */
public final class MultiTaskHandler implements ResultMapper {
    public final Object owner;
    public final Object data;
    public final int kind;
    /** The value (kind 29: a described value) or the downstream collector (kind 7). */
    public Object first;
    /** Kind 29: the next value of the description. */
    public Object second;

    public MultiTaskHandler(int kind) {
        this.owner = null;
        this.data = null;
        this.kind = kind;
    }

    public MultiTaskHandler(Object first, int kind, Object second) {
        this.owner = null;
        this.data = null;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public MultiTaskHandler(Object owner, Object data, int kind, boolean unused) {
        this.owner = owner;
        this.data = data;
        this.kind = kind;
    }

    /** The product details answer: result and the products found. */
    public final void f(lg result, ArrayList products) {
        if (kind != 4) {
            return;
        }
        PurchaseFlowRunnable flow = (PurchaseFlowRunnable) owner;
        BillingManager manager = flow.manager;
        if (result.b == 0 && products != null) {
            for (Object product : products) {
                if (product instanceof ks1 && TextUtils.equals(BillingManager.PRIME_PRODUCT, ((ks1) product).c)) {
                    manager.inAppProducts.add(product);
                }
            }
            if (!manager.inAppProducts.isEmpty()) {
                flow.run();
                return;
            }
        }
        Activity activity = (Activity) manager.activity;
        activity.sendBroadcast(new Intent(activity.getClass().getName()
                + "launcher.novel.launcher.app.v2.SEND_PURCHASE_FAIL_INTENT")
                .setPackage("launcher.novel.launcher.app.v2"));
    }

    /**
     * Kind 10: the letter ruler of the badge app list (owner the NotificationBadgeActivity, data
     * each letter's first index in the common apps) scrolls the list to that letter's first app;
     * "2" goes to the top and anything else unknown ("cancel_ruler") does nothing.
     */
    public final void scrollToSection(String section) {
        NotificationBadgeActivity activity = (NotificationBadgeActivity) owner;
        if (TextUtils.equals(section, "2")) {
            activity.recyclerView.scrollToPosition(0);
            return;
        }
        Integer index = (Integer) ((HashMap) data).get(section);
        if (index != null && index >= 0 && activity.commonApps.size() > index) {
            Object app = activity.commonApps.get(index);
            // Rows above the common apps: switch, style row, common header, and with recommended
            // apps their header and rows too.
            ArrayList recommended = activity.adapter.recommendedApps;
            int headerRows = recommended != null && !recommended.isEmpty() ? recommended.size() + 4 : 3;
            int position = activity.commonApps.indexOf(app) + headerRows;
            if (position >= 0) {
                activity.layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Kind 7: of each window layout only the first folding feature goes on to the collector
     * (first); a layout without one sends nothing.
     */
    @Override
    public Object transform(Object value, Continuation continuation) {
        for (Object feature : ((WindowLayoutInfo) value).getDisplayFeatures()) {
            if (feature instanceof FoldingFeature) {
                return ((ResultMapper) first).transform(feature, continuation);
            }
        }
        return Unit.INSTANCE;
    }
}
