// Stands in for Myket's in-app billing client (not served here): sets up the link to the store,
// lists owned items and starts purchases. Its store (IabConnection) answers unpaid.
package ir.myket.billingclient;

import android.content.Context;
import android.content.pm.PackageManager;

import app.billing.BillingConnectListener;

import ir.myket.billingclient.util.IABLogger;
import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Purchase;

import java.util.List;

public class IabHelper {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    static final String MYKET_PACKAGE = "ir.mservices.market";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, List<Purchase> purchases);
    }

    public final IABLogger logger = new IABLogger();
    public IabConnection connection = new IabConnection();
    public final Context context;

    public IabHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    static boolean isMyketInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MYKET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isMyketMissing() {
        return !isMyketInstalled(context);
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        connection.connect(context, new BillingConnectListener(this, listener));
    }

    public void checkSetupDone(String operation) {
        if (!connection.isSetupDone()) {
            logger.logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    public void queryInventory(QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        // Answers at once with the connection's list, which this stub's IabConnection leaves
        // empty, whereas Myket's client asks the store for the owned items.
        listener.onQueryInventoryFinished(new IabResult(RESULT_OK, "Inventory refresh successful."), connection.getPurchases());
    }
}
