// Stands in for Myket's in-app billing client (not served here): the link to the Myket store.
// There is no store behind it: it answers unpaid, so nothing is owned and no purchase is paid.
package ir.myket.billingclient;

import android.app.Activity;
import android.content.Context;

import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Purchase;
import ir.myket.billingclient.util.communication.OnBroadCastConnectListener;

import java.util.ArrayList;
import java.util.List;

public class IabConnection {
    private boolean setupDone;

    public boolean isSetupDone() {
        return setupDone;
    }

    /** Connects when the Myket app is on the device. */
    public void connect(Context context, OnBroadCastConnectListener listener) {
        if (IabHelper.isMyketInstalled(context)) {
            setupDone = true;
            listener.connected();
        } else {
            listener.couldNotConnect();
        }
    }

    public void launchPurchaseFlow(Context context, Activity activity, String sku,
                                   IabHelper.OnIabPurchaseFinishedListener listener, String developerPayload) {
        if (!IabHelper.isMyketInstalled(context)) {
            listener.onIabPurchaseFinished(new IabResult(IabHelper.RESULT_BILLING_UNAVAILABLE, "Myket not installed"), null);
            return;
        }
        Purchase purchase = pay(sku, developerPayload);
        if (purchase == null) {
            listener.onIabPurchaseFinished(new IabResult(IabHelper.RESULT_USER_CANCELED, "Purchase of " + sku + " was not paid"), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IabHelper.RESULT_OK, "Success"), purchase);
        }
    }

    /** The store's record of what the user owns: nothing here. */
    protected List<Purchase> getPurchases() {
        return new ArrayList<>();
    }

    /** The store's answer to a purchase: never paid here. */
    protected Purchase pay(String sku, String developerPayload) {
        return null;
    }
}
