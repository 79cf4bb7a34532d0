package app.billing;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.communication.OnBroadCastConnectListener;

/**
 * Only stores the helper and the listener to notify once billing setup finishes.
 */
public final class BillingConnectListener implements OnBroadCastConnectListener {
        public final IabHelper helper;
        public final IabHelper.OnIabSetupFinishedListener setupListener;

    public BillingConnectListener(IabHelper iabHelper, IabHelper.OnIabSetupFinishedListener onIabSetupFinishedListener) {
        this.helper = iabHelper;
        this.setupListener = onIabSetupFinishedListener;
    }
}
