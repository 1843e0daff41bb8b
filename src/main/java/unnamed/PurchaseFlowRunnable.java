/*
 * A Runnable that starts a purchase of the "novel_prime_feature_key" item through BillingManager's
 * client. It first checks a feature on the client and uses the response code to pick one of two
 * paths. On code 0 it either queries product details (when the manager holds none) or launches the
 * billing flow from the cached in-app product. On any other code it launches the flow from a
 * matching owned or restored purchase, or, failing that, queries SKU details. When a launch fails,
 * it broadcasts a purchase-failure intent from the manager's activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

public final class PurchaseFlowRunnable implements Runnable {
    public final BillingManager manager;

    public PurchaseFlowRunnable(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void run() {
        gg build = null;
        Log.d("BillingManager", "Launching in-app purchase flow. Replace old SKU? " + false);
        // billingParams collects the flow inputs as the branches run: k receives product details
        // and l receives purchases. b() then builds the gg that is handed to the client's launch
        // call c.
        wo5 billingParams = new wo5();
        billingParams.m = new o70();
        // Only the response code b of this call is used. A code of 0 selects the product-details
        // path, and any other code selects the purchase path below.
        lg featureResult = ((eg) this.manager.billingClient).a("fff");
        int responseCode = featureResult.b;
        if (responseCode != 0) {
            Log.w("BillingManager", "areProductsDetailsSupported() got an error response: " + responseCode);
        }
        if (responseCode == 0) {
            // The query runs only when both the in-app and the subscription lists are empty. If
            // either list holds something, the cached branch below is used instead.
            if (this.manager.inAppProducts.isEmpty() && this.manager.subsProducts.isEmpty()) {
                Log.i("BillingManager", "PurchaseFlowRunnable no ProductDetails");
                String str = "inapp";
                ArrayList productList = new ArrayList();
                qt1 productBuilder = new qt1();
                if (TextUtils.equals(str, "inapp")) {
                    str = "inapp";
                } else {
                    str = "subs";
                }
                productBuilder.l = str;
                productBuilder.k = "novel_prime_feature_key";
                // The checks run in this order: first-party type, missing id, missing type. Only
                // when all three pass is the product added and the query built.
                if ("first_party".equals(productBuilder.l)) {
                    Logger2.throwIllegalArgument("Serialized doc id must be provided for first party products.");
                } else if (productBuilder.k == null) {
                    Logger2.throwIllegalArgument("Product id must be provided.");
                } else if (productBuilder.l == null) {
                    Logger2.throwIllegalArgument("Product type must be provided.");
                } else {
                    productList.add(new rt1(productBuilder));
                    tx2 paramsBuilder = new tx2(20);
                    if (productList.isEmpty()) {
                        Logger2.throwIllegalArgument("Product list cannot be empty.");
                        return;
                    }
                    // Collects the distinct product types, leaving out "play_pass_subs". For
                    // example, two "inapp" products give a set of size 1 and are accepted, while
                    // an "inapp" product plus a "subs" product give size 2 and are rejected.
                    HashSet productTypes = new HashSet();
                    for (rt1 product : (ArrayList<rt1>) productList) {
                        if (!"play_pass_subs".equals(product.b)) {
                            productTypes.add(product.b);
                        }
                    }
                    if (productTypes.size() > 1) {
                        Logger2.throwIllegalArgument("All products should be of the same product type.");
                        return;
                    }
                    paramsBuilder.l = v93.i(productList);
                    hk4 queryParams = new hk4(paramsBuilder);
                    eg billingClient = (eg) this.manager.billingClient;
                    MultiTaskHandler detailsListener = new MultiTaskHandler(this, billingParams, 4, false);
                    // Each failure is logged through billingClient.i and also passed to
                    // detailsListener with an empty list: a client for which b() is false, a null
                    // result from h, or a client without the t flag. The listener therefore sees
                    // the failure case through the same callback as success.
                    if (!billingClient.b()) {
                        billingClient.i(u24.a(2, 7, h44.k));
                        detailsListener.onProductDetailsResponse(h44.k, new ArrayList());
                    } else if (billingClient.t) {
                        // h schedules the c63 task with the 30000L argument and the a81 fallback
                        // on executor e(). A null return is treated as an immediate failure,
                        // reported with the g() result.
                        if (billingClient.h(new c63(billingClient, queryParams, detailsListener, 1), 30000L, new a81(billingClient, detailsListener, 19, false), billingClient.e()) == null) {
                            lg failure = billingClient.g();
                            billingClient.i(u24.a(25, 7, failure));
                            detailsListener.onProductDetailsResponse(failure, new ArrayList());
                        }
                    } else {
                        mk3.e("BillingClient", "Querying product details is not supported.");
                        billingClient.i(u24.a(20, 7, h44.s));
                        detailsListener.onProductDetailsResponse(h44.s, new ArrayList());
                    }
                }
            } else {
                if (TextUtils.equals("inapp", "inapp")) {
                    // Only the first product whose c equals the key is used. Its details are built
                    // by jd5, then billingParams.b() is built and the loop stops.
                    for (int index = 0; index < this.manager.inAppProducts.size(); index++) {
                        ks1 productItem = (ks1) this.manager.inAppProducts.get(index);
                        Log.i("BillingManager", "Launching run: " + productItem.c);
                        if (TextUtils.equals("novel_prime_feature_key", productItem.c)) {
                            ArrayList detailsParams = new ArrayList();
                            jd5 detailsBuilder = new jd5(3);
                            detailsBuilder.F(productItem);
                            Log.i("BillingManager", "Launching run: build " + productItem);
                            detailsParams.add(detailsBuilder.c());
                            billingParams.k = new ArrayList(detailsParams);
                            build = billingParams.b();
                            break;
                        }
                    }
                } else {
                    for (int index = 0; index < this.manager.subsProducts.size(); index++) {
                        ks1 productItem = (ks1) this.manager.subsProducts.get(index);
                        Log.i("BillingManager", "Launching run: " + productItem.c);
                        if (TextUtils.equals("novel_prime_feature_key", productItem.c)) {
                            ArrayList detailsParams = new ArrayList();
                            jd5 detailsBuilder = new jd5(3);
                            detailsBuilder.F(productItem);
                            if (CollectionUtils.isNotEmpty(productItem.h)) {
                                String offerToken = ((js1) productItem.h.get(0)).a;
                                if (TextUtils.isEmpty(offerToken)) {
                                    Logger2.throwIllegalArgument("offerToken can not be empty");
                                    return;
                                }
                                detailsBuilder.m = offerToken;
                            }
                            Log.i("BillingManager", "Launching run: build " + productItem);
                            detailsParams.add(detailsBuilder.c());
                            billingParams.k = new ArrayList(detailsParams);
                            build = billingParams.b();
                            break;
                        }
                    }
                }
                Log.i("BillingManager", "run: launchBillingFlow");
                lg launchResult = null;
                // build remains null when no cached product matched. launchResult is then null
                // too, and the failure broadcast below is sent without the client being called.
                if (build != null) {
                    launchResult = ((eg) this.manager.billingClient).c((Activity) this.manager.activity, build);
                }
                // The action is the activity's class name with the fail-intent suffix appended.
                // setPackage limits delivery to that one package. A non-zero response code and a
                // missing launch both lead here.
                if (launchResult == null || launchResult.b != 0) {
                    ((Activity) this.manager.activity).sendBroadcast(new Intent(((Activity) this.manager.activity).getClass().getName() + "launcher.novel.launcher.app.v2.SEND_PURCHASE_FAIL_INTENT").setPackage("launcher.novel.launcher.app.v2"));
                    return;
                }
            }
        } else {
            boolean found = false;
            // restoredPurchases is searched only when ownedPurchases is empty, not when it holds
            // items that fail to match. The size check itself happens before the lock is taken.
            if (this.manager.ownedPurchases.size() > 0) {
                // The search runs while holding the list's own monitor, and it stops at the first
                // purchase whose productId matches the key.
                synchronized (this.manager.ownedPurchases) {
                    int index = 0;
                    while (index < this.manager.ownedPurchases.size()) {
                        if (TextUtils.equals("novel_prime_feature_key", ((z92) this.manager.ownedPurchases.get(index)).b.optString("productId"))) {
                            z92 purchase = (z92) this.manager.ownedPurchases.get(index);
                            ArrayList purchases = new ArrayList();
                            purchases.add(purchase);
                            billingParams.l = purchases;
                            found = true;
                            break;
                        }
                        index++;
                    }
                }
            } else if (this.manager.restoredPurchases.size() > 0) {
                synchronized (this.manager.restoredPurchases) {
                    for (int index = 0; index < this.manager.restoredPurchases.size(); index++) {
                        if (TextUtils.equals("novel_prime_feature_key", ((z92) this.manager.restoredPurchases.get(index)).b.optString("productId"))) {
                            z92 purchase = (z92) this.manager.restoredPurchases.get(index);
                            ArrayList purchases = new ArrayList();
                            purchases.add(purchase);
                            billingParams.l = purchases;
                            found = true;
                            break;
                        }
                    }
                }
            }
            // A matched purchase is passed in l and the flow is launched. A non-zero code sends
            // the failure broadcast. Either way the method returns here, so the SKU query below
            // runs only when no purchase matched.
            if (found) {
                Log.i("BillingManager", "run: launchBillingFlow");
                lg launchBillingFlow = ((eg) this.manager.billingClient).c((Activity) this.manager.activity, billingParams.b());
                Log.i("BillingManager", "run: launchBillingFlow " + launchBillingFlow.b);
                if (launchBillingFlow.b != 0) {
                    ((Activity) this.manager.activity).sendBroadcast(new Intent(((Activity) this.manager.activity).getClass().getName() + "launcher.novel.launcher.app.v2.SEND_PURCHASE_FAIL_INTENT").setPackage("launcher.novel.launcher.app.v2"));
                    return;
                }
                return;
            }
            // The fallback is a one-item SKU details query for the key, with SharedStateHelper as
            // its callback.
            ArrayList skuList = new ArrayList();
            skuList.add("novel_prime_feature_key");
            ArrayList skus = new ArrayList(skuList);
            eg billingClient = (eg) this.manager.billingClient;
            SharedStateHelper purchaseCallback = new SharedStateHelper(this);
            // Each failure is logged through billingClient.i and then passed to purchaseCallback.x
            // with a null list: a client for which b() is false, an empty type, or a null result
            // from h.
            if (!billingClient.b()) {
                billingClient.i(u24.a(2, 8, h44.k));
                purchaseCallback.x(h44.k, null);
            } else if (TextUtils.isEmpty("inapp")) {
                mk3.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                lg invalidParams = h44.e;
                billingClient.i(u24.a(49, 8, invalidParams));
                purchaseCallback.x(invalidParams, null);
            } else if (billingClient.h(new c63(billingClient, skus, purchaseCallback, 0), 30000L, new a81(billingClient, purchaseCallback, 17, false), billingClient.e()) == null) {
                lg failure = billingClient.g();
                billingClient.i(u24.a(25, 8, failure));
                purchaseCallback.x(failure, null);
            }
        }
    }
}
