package ir.norvizo

import android.app.Activity
import ir.myket.billingclient.IabHelper
import java.lang.ref.WeakReference

/**
 * The billing client of one activity. Without it (iabHelper null) every request ends with a
 * failed result.
 */
class PaymentRepositoryImpl(activity: Activity) {
    @JvmField
    val activityRef: WeakReference<Activity> = WeakReference(activity)

    @JvmField
    var iabHelper: IabHelper? = IabHelper(activity)

    companion object {
        /** Answers a purchase-list request that cannot run with a failure. */
        @JvmStatic
        fun deliverFallback(callback: Function1<Any?, Any?>) {
            callback(Result.failure<Any>(IllegalStateException("billing is not available")))
        }

        /** Answers a purchase that cannot start with a failure. */
        @JvmStatic
        fun onHelperUnavailable(callback: Function1<Any?, Any?>) = deliverFallback(callback)

        /** The value of a boxed kotlin.Result (null on failure), for the Java result handlers. */
        @JvmStatic
        fun valueOf(result: Any): Any? = (result as Result<*>).getOrNull()

        /** The error of a boxed kotlin.Result (null on success). */
        @JvmStatic
        fun errorOf(result: Any): Throwable? = (result as Result<*>).exceptionOrNull()
    }
}
