package app.billing

import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.IabResult
import ir.myket.billingclient.util.Purchase
import ir.norvizo.payment.MyPurchaseInfo

/** Hands the owned items of a finished inventory query to [callback] as a Result of MyPurchaseInfo list; a failed query gives a failure. */
class IabListenerAdapter(private val callback: Function1<Any?, Any?>) : IabHelper.QueryInventoryFinishedListener {
    override fun onQueryInventoryFinished(result: IabResult, purchases: List<Purchase>?) {
        if (result.response != 0 || purchases == null) {
            callback(Result.failure<List<MyPurchaseInfo>>(Throwable(result.message)))
            return
        }
        callback(Result.success(purchases.map {
            MyPurchaseInfo(it.orderId, it.token, it.developerPayload, it.packageName, it.purchaseTime, it.sku, it.originalJson, it.signature)
        }))
    }
}
