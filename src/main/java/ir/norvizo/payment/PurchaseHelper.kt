package ir.norvizo.payment

import android.app.Activity
import app.billing2.PurchaseResultHandler
import app.callback.MultiCallback
import ir.norvizo.PaymentRepositoryImpl
import ir.norvizo.app.ui.training.courseDetail.presentation.PurchaseListener
import java.util.UUID

/**
 * Myket billing of one course screen: [setup] links it to the host activity and hands the items
 * the user already owns to [purchaseListener]; purchases are started by the screen's buy click.
 */
class PurchaseHelper(val purchaseListener: PurchaseListener) {

    @JvmField
    var paymentRepository: PaymentRepositoryImpl? = null

    /** Developer payload sent with each purchase of this screen. */
    val payload: Lazy<String> = lazy { UUID.randomUUID().toString() }

    fun setup(activity: Activity) {
        val repository = PaymentRepositoryImpl(activity)
        paymentRepository = repository
        // Once connected, PurchaseResultHandler kind 1 queries the owned items.
        repository.iabHelper?.startSetup(MultiCallback(PurchaseResultHandler(this, 1), 28))
    }
}
