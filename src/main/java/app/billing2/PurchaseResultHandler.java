/*
 * Routes a kotlin Result from the payment flow to one of two handlers, chosen by the kind given at
 * construction: a nonzero kind runs onPurchaseCompleted and zero runs onPurchaseInfo. Both
 * handlers first ask PaymentRepositoryImpl.errorOf for a Throwable and act on the PurchaseHelper
 * only when it returns null. The completion path asks the IabHelper to query inventory with a
 * LambdaDispatcher that carries the helper and the result. When the IabHelper is missing or
 * throws, it passes that dispatcher to the repository's fallback instead.
 */
package app.billing2;

import app.billing.IabListenerAdapter;
import app.ui.callbacks.LambdaDispatcher;

import ir.myket.billingclient.IabHelper;
import ir.norvizo.PaymentRepositoryImpl;
import ir.norvizo.payment.MyPurchaseInfo;
import ir.norvizo.payment.PurchaseHelper;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseResultHandler implements Function1 {
    /**
     * Selects the handler in invoke: 0 means purchase info, and any other value means purchase
     * completed.
     */
    public final int kind;
    public final PurchaseHelper helper;

    // On success, hands the result to the billing helper, or to the repository's fallback when no helper is available.
    private static final Unit onPurchaseCompleted(PurchaseHelper helper, Result result) {
        Throwable error = PaymentRepositoryImpl.errorOf(result);
        if (error == null) {
            PaymentRepositoryImpl paymentRepositoryImpl = helper.paymentRepository;
            // With no repository on the helper, nothing is queried and the successful result goes
            // no further.
            if (paymentRepositoryImpl != null) {
                // One dispatcher is built before the try, so the inventory query and both fallback
                // branches hand on the same helper and result.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(11, helper, result);
                try {
                    IabHelper iabHelper = paymentRepositoryImpl.iabHelper;
                    if (iabHelper != null) {
                        iabHelper.queryInventory(new IabListenerAdapter(lambdaDispatcher));
                    } else {
                        PaymentRepositoryImpl.deliverFallback(lambdaDispatcher);
                    }
                } catch (Exception unused) {
                    PaymentRepositoryImpl.deliverFallback(lambdaDispatcher);
                }
            }
        } else {
            error.getMessage();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onPurchaseInfo(PurchaseHelper helper, Result result) {
        Throwable error = PaymentRepositoryImpl.errorOf(result);
        if (error == null) {
            // A successful Result whose value is null is ignored, and the listener is not called.
            MyPurchaseInfo myPurchaseInfo = (MyPurchaseInfo) PaymentRepositoryImpl.valueOf(result);
            if (myPurchaseInfo != null) {
                helper.getPurchaseListener().onPurchase(myPurchaseInfo);
            }
        } else {
            error.getMessage();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            return onPurchaseCompleted(this.helper, (Result) obj);
        }
        return onPurchaseInfo(this.helper, (Result) obj);
    }

    public PurchaseResultHandler(PurchaseHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }
}
