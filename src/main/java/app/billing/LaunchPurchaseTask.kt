package app.billing

import android.app.Activity
import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.IabResult

/** Starts the purchase flow of [sku] once billing setup has finished; a failed setup ends with code 3 and no purchase. */
class LaunchPurchaseTask(
    private val iabHelper: IabHelper,
    private val activity: Activity,
    private val sku: String,
    private val listener: IabHelper.OnIabPurchaseFinishedListener,
    private val payload: String?,
) : IabHelper.OnIabSetupFinishedListener {
    override fun onIabSetupFinished(result: IabResult) {
        if (result.response != 0) {
            iabHelper.logger.logError("launchPurchaseFlow: Finish setup with an error: $result")
            listener.onIabPurchaseFinished(IabResult(3, "launchPurchaseFlow: Finish setup with an error: $result"), null)
            return
        }
        iabHelper.connection.launchPurchaseFlow(iabHelper.context, activity, sku, listener, payload)
    }
}
