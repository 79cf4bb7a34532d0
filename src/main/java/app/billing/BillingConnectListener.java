package app.billing;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.communication.OnBroadCastConnectListener;

/**
 * Stores the helper and the listener to notify once billing setup finishes, and tells that
 * listener whether the link to the store came up.
 */
public final class BillingConnectListener implements OnBroadCastConnectListener {
        public final IabHelper helper;
        public final IabHelper.OnIabSetupFinishedListener setupListener;

    public BillingConnectListener(IabHelper iabHelper, IabHelper.OnIabSetupFinishedListener onIabSetupFinishedListener) {
        this.helper = iabHelper;
        this.setupListener = onIabSetupFinishedListener;
    }

    @Override
    public void connected() {
        setupListener.onIabSetupFinished(new IabResult(IabHelper.RESULT_OK, "Setup successful."));
    }

    @Override
    public void couldNotConnect() {
        helper.logger.logError("could not connect to Myket");
        setupListener.onIabSetupFinished(new IabResult(IabHelper.RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }
}
