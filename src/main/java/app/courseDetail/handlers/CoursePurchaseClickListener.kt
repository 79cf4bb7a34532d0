/*
 * Handles taps on the course presentation screen: kind 0 hands off to the fragment's session
 * navigation, and any other kind starts an in-app purchase of the course's product name through
 * the fragment's purchase helper and its payment repository. The purchase path reads the
 * repository's IAB helper and activity reference, and sends results back through a
 * PurchaseResultHandler wrapped in a MultiCallback. If the Myket app is missing, a dialog activity
 * opens and the listener gets a failure result at once. If billing setup is not done yet, the
 * launch waits until setup runs.
 */
package app.courseDetail.handlers

import android.content.Intent
import android.view.View
import app.billing.LaunchPurchaseTask
import app.billing2.PurchaseResultHandler
import app.callback.MultiCallback
import ir.myket.billingclient.util.DialogActivity
import ir.myket.billingclient.util.IabResult
import ir.norvizo.PaymentRepositoryImpl
import ir.norvizo.app.ui.training.courseDetail.presentation.PresentationFragment

/**
 * Click listeners of the course presentation screen, selected by [kind]:
 *  - 0 runs the fragment's [PresentationFragment.navigateToSession] callback
 *  - anything else starts the Myket purchase flow for the course's product.
 */
internal class CoursePurchaseClickListener(
    private val kind: Int,
    private val fragment: PresentationFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.navigateToSession()
            else -> {
                val sku = fragment.courseDetail?.course?.cafeBazaarProductName
                // The isAdded check keeps the later requireActivity call from throwing, and a null
                // or empty product name skips the purchase entirely.
                if (fragment.isAdded && !sku.isNullOrEmpty()) {
                    with(fragment.purchaseHelper) {
                        // requireActivity() throws when the fragment is not attached
                        fragment.requireActivity().activityResultRegistry
                        // return@with leaves only the with block, so without a repository the tap
                        // does nothing and no callback fires.
                        val paymentRepository = this.paymentRepository ?: return@with
                        val payloadValue = payload.value
                        val callback = PurchaseResultHandler(this, 0)
                        val iabHelper = paymentRepository.iabHelper
                        if (iabHelper != null) {
                            // activityRef is read through get(), and the !! throws if it no longer
                            // holds an activity.
                            val activity = paymentRepository.activityRef.get()!!
                            val listener = MultiCallback(callback, 28)
                            if (iabHelper.isMyketMissing()) {
                                val intent = Intent(activity, DialogActivity::class.java)
                                intent.putExtra("SKU", sku)
                                activity.startActivity(intent)
                                // The failure is reported straight away with code 3 and a null
                                // purchase, so the caller finishes as if the flow had failed.
                                listener.onIabPurchaseFinished(IabResult(3, "Myket not installed"), null)
                            } else {
                                val iab = iabHelper.connection
                                // When iab is non-null with setup done, the flow is launched here;
                                // otherwise the same arguments are passed to iabHelper.startSetup inside a
                                // LaunchPurchaseTask.
                                if (iab != null && iab.isSetupDone) {
                                    iabHelper.checkSetupDone("launchPurchaseFlow")
                                    iabHelper.connection.launchPurchaseFlow(iabHelper.context, activity, sku, listener, payloadValue)
                                } else {
                                    iabHelper.startSetup(LaunchPurchaseTask(iabHelper, activity, sku, listener, payloadValue))
                                }
                            }
                        } else {
                            // Without an IAB helper, the bare PurchaseResultHandler is passed on,
                            // not the MultiCallback wrapper.
                            PaymentRepositoryImpl.onHelperUnavailable(callback)
                        }
                    }
                }
            }
        }
    }
}
